package de.torlalor.doxisafe.android.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torlalor.doxisafe.android.common.data.CropImage;
import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.data.Enhancement;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.metadata.MetadataProcessor;
import de.torlalor.imageprocessing.CibIpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image processing utility.
 *
 */
public class IplUtils {
    public static String LOG_TAG = IplUtils.class.getSimpleName();

    /**
     * Checks whether crop and image correction is necessary.
     *
     * @param img
     *            Image to be corrected
     * @param bitmap
     *            bitmap to be corrected
     * @return {@code true} if necessary
     */
    public static boolean isCropNeeded(@NonNull final ScannedImage img, @NonNull final Bitmap bitmap) {
        // Crop origin 0 runs border detection, which writes the detected corners into img's crop
        // parameters as a side effect.
        if (img.getCropOrigin() == 0) {
            ScanUtils.borderDetection(img, bitmap);
        }
        CropParameters cp = img.getCropParameters();
        final Point a = new Point(cp.fx0, cp.fy0);
        final Point b = new Point(cp.fx1, cp.fy1);
        final Point c = new Point(cp.fx2, cp.fy2);
        final Point d = new Point(cp.fx3, cp.fy3);

        CropImage context = new CropImage(bitmap, cp.fwidth, cp.fheight, a, b, c, d);

        boolean cropNeeded = true;

        // A crop is skipped only when CropImage needs none, there is no rotation, and the only
        // enhancement is 0.
        if (!context.isCropNeeded() && img.getRotation() == 0 && img.getEnhancements().size() == 1
                && img.containsEnhancement(0)) {
            cropNeeded = false;
        }

        if (cropNeeded) {
            Bitmap.Config config = bitmap.getConfig();
            // Configurations other than ARGB_8888 and RGB_565 report false. A null (unknown)
            // configuration passes.
            if (config != null && config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.RGB_565) {
                Log.w(LOG_TAG, "Bitmap has unusual configuration: " + config);
                cropNeeded = false;
            }
        }

        return cropNeeded;
    }

    /**
     * Crops a bitmap according to the crop parameters of the scanned image.
     *
     * @param img
     *            the scanned image providing the crop parameters
     * @param inputBitmap
     *            the input bitmap
     * @param recycleInput
     *            true for recycling the input bitmap
     * @return the resulting cropped bitmap
     */
    public static Bitmap crop(@NonNull final ScannedImage img, @NonNull final Bitmap inputBitmap,
            final boolean recycleInput) {
        if (img.getCropOrigin() == 0) {
            ScanUtils.borderDetection(img, inputBitmap);
        } else if (img.getCropOrigin() == 3) {
            img.getCropParameters().fwidth = inputBitmap.getWidth();
            img.getCropParameters().fheight = inputBitmap.getHeight();

            img.getCropParameters().removeCrop();

            img.setCropOrigin(2);
        }

        // Load Params
        CropParameters cp = img.getCropParameters();

        // With origin 4, the stored width and height are swapped when they describe a landscape
        // shape, so fheight ends up the larger value.
        if (img.getCropOrigin() == 4 && cp.fheight < cp.fwidth) {
            // Swap
            int temp = cp.fwidth;
            cp.fwidth = cp.fheight;
            cp.fheight = temp;
        }

        final Point a = new Point(cp.fx0, cp.fy0);
        final Point b = new Point(cp.fx1, cp.fy1);
        final Point c = new Point(cp.fx2, cp.fy2);
        final Point d = new Point(cp.fx3, cp.fy3);

        CropImage context = new CropImage(inputBitmap, cp.fwidth, cp.fheight, a, b, c, d);
        boolean cropNeeded = true;

        if (!context.isCropNeeded() && img.getRotation() == 0 && img.getEnhancements().size() == 1
                && img.containsEnhancement(0)) {
            cropNeeded = false;
        }

        if (cropNeeded) {
            final Bitmap.Config config = inputBitmap.getConfig();
            if (config != null && config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.RGB_565) {
                Log.w(LOG_TAG, "Bitmap has unusual configuration: " + config);
                return inputBitmap;
            }
            // cropDocument image
            Bitmap outputBitmap = context.crop();

            // The input is recycled only after a crop succeeds, so a failed crop can still return
            // the intact input.
            if (outputBitmap == null) {
                // cropping failed, keep the input
                return inputBitmap;
            }

            if (recycleInput) {
                inputBitmap.recycle();
            }

            final int w = outputBitmap.getWidth();
            final int h = outputBitmap.getHeight();
            if (w != 0 && h != 0) {
                // Check whether it is close to DIN A4 proportions
                float ratio = (float) h / w;

                // The two distances are the edge from corner 0 to 1 and the edge from corner 2 to
                // 3. Deviation is the longer edge divided by the shorter one.
                double distLeftLine = Math.sqrt((cp.fx1 - cp.fx0) * (cp.fx1 - cp.fx0) + (cp.fy1 - cp.fy0) * (cp.fy1 - cp.fy0));
                double distRightLine = Math.sqrt((cp.fx3 - cp.fx2) * (cp.fx3 - cp.fx2) + (cp.fy3 - cp.fy2) * (cp.fy3 - cp.fy2));
                float deviation = (float) (Math.max(distLeftLine, distRightLine) / Math.min(distLeftLine, distRightLine));
                // For a height/width ratio between √2 and 1.6 with an edge deviation between 1.2
                // and 1.4, height is reset to w·√2. Example: a 1000x1500 crop with edges 1300 and
                // 1000 (deviation 1.3) becomes 1000x1414.
                if (ratio > Math.sqrt(2) && ratio < 1.6f // Values for DIN A4
                        && deviation > 1.2f && deviation < 1.4f) {
                    outputBitmap = Bitmap.createScaledBitmap(outputBitmap, w, (int) (w * Math.sqrt(2)), true);
                }
            }

            final int textureSize = OpenGlUtils.getMaxTextureSize();

            // Downscales so the longer side equals the maximum texture size, keeping the aspect
            // ratio. Example: 5000x3000 with a limit of 4096 uses factor 0.8192 and gives
            // 4096x2457.
            if (Math.max(outputBitmap.getWidth(), outputBitmap.getHeight()) > textureSize) {
                final float factor = textureSize / (float) Math.max(outputBitmap.getWidth(), outputBitmap.getHeight());
                final Bitmap tmp = BitmapUtils.createScaledBitmap(outputBitmap,
                        (int) (outputBitmap.getWidth() * factor), (int) (outputBitmap.getHeight() * factor), true, true);
                if (tmp == null) {
                    // A null scaling result is reported as an out-of-memory condition.
                    throw new OutOfMemoryError();
                }
                outputBitmap = tmp;
            }
            return outputBitmap;
        } else {
            return inputBitmap;
        }

    }


    /**
     * Enhance a bitmap using dedicated enhancement algorithms.
     *
     * @param img
     *            the scanImage
     * @param aEnhance
     *            the enhancement algorithm that needs applying
     * @param inputBitmap
     *            the input bitmap
     * @param recycleInput
     *            true for recycling the input bitmap
     * @return the resulting enhanced bitmap
     */
    public static Bitmap enhance(@NonNull final ScannedImage img, @NonNull final Enhancement aEnhance,
            @NonNull final Bitmap inputBitmap, final boolean recycleInput) {
        Bitmap outputBitmap = EnhanceUtils.enhance(aEnhance, inputBitmap);
        // When recycleInput is true, the input is recycled once enhancement returns, so the caller
        // must not use it again.
        if (recycleInput) {
            inputBitmap.recycle();
        }
        return outputBitmap;
    }

    /**
     * Adds a border to the provided bitmap.
     *
     * @param bitmap        The bitmap that should get a border.
     * @param borderWidth   The width of the border.
     * @param borderColor   The color of the border.
     * @return A bitmap with the border.
     */
    public static Bitmap addBorder(@NonNull final Bitmap bitmap, final int borderWidth, final int borderColor) {
        // The output has the same size as the input. The border is drawn over the image edges; the
        // stroke is centred on the edge, so about half the border width shows.
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);
        // Filling with white first makes transparent areas white in the result.
        canvas.drawColor(0xFFFFFFFF);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
        return outputBitmap;
    }

    /**
     * Rotates the file with given filepath and saves the new image.
     * @param filepath The file path.
     * @param result The result path.
     * @param rotation The rotation angle.
     */
    public static void rotateAndSave(@Nullable String filepath, @Nullable String result, int rotation) {
        if (filepath == null || result == null) {
            return;
        }
        // Silently returns if either path is null or the file cannot be decoded.
        Bitmap bmp = BitmapFactory.decodeFile(filepath);

        if (bmp == null) {
            return;
        }

        ExifMetadata metadata = null;
        final boolean isJpegFile = FileTypeUtils.isJpegFile(new File(filepath));

        if (isJpegFile) {
            // Metadata is read from the source before rotating and written to the result
            // afterwards, since the re-encoded JPEG carries none.
            metadata = MetadataProcessor.readMetadata(filepath, true);
        }

        // Normalizing the angle
        rotation = (rotation + 360) % 360;

        // The normalization above maps -90 to 270 and 450 to 90. It yields 0 to 359 only for
        // rotations of -360 or more.
        bmp = CibIpl.rotate(bmp, rotation);

        if (bmp != null && !bmp.isRecycled()) {
            try (FileOutputStream fout = new FileOutputStream(new File(result))) {
                // Output is always JPEG at quality 80, even for non-JPEG sources.
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fout);
            } catch (IOException e) {
                Log.e(LOG_TAG, e);
            }
        }

        if (metadata != null) {
            MetadataProcessor.writeMetadata(result, metadata);
        }
    }
}
