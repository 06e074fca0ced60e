package de.torlalor.doxisafe.android.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.torlalor.doxisafe.android.common.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static helpers for decoding, sampling, rotating, scaling and saving bitmaps; the class is
 * abstract so it cannot be instantiated.
 */
public abstract class BitmapUtils {
    /**
     * BitmapUtils log tag.
     */
    public static final String LOG_TAG = BitmapUtils.class.getSimpleName();

    /**
     * @param bitmap  The bitmap to be compressed and stored.
     * @param dstFile File to store the bitmap.
     * @param format  The format of the compressed image
     * @param quality Hint to the compressor, 0-100.
     * @throws IOException The directory for the file was not created successfully.
     */
    public static void createFileAndSaveBitmap(File dstFile, Bitmap bitmap, @NonNull Bitmap.CompressFormat format,
                                               @IntRange(from = 0, to = 100) int quality) throws IOException {
        // dstFile must have a parent path; getParent() returns null otherwise and this constructor
        // then throws NullPointerException.
        File parent = new File(dstFile.getParent());
        if (!parent.exists() && !parent.mkdirs()) {
            throw new IOException("Directory was not created successfully.");
        }
        // The image is compressed fully in memory first, so the destination file is opened only
        // after encoding has finished.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, stream);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(dstFile);
            stream.writeTo(fileOutputStream);
        } finally {
            // The stream is null when the FileOutputStream constructor itself threw, so there is
            // nothing to close.
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }

    /**
     * @param filenameDir filenameDir and filename without extension
     * @param format      The format of the compressed image
     * @param quality     Hint to the compressor, 0-100.
     * @throws IOException The directory for the file was not created successfully.
     */
    public static File createFileAndSaveBitmap(String filenameDir, String filename, String extension, Bitmap bitmap,
                                               @NonNull Bitmap.CompressFormat format,
                                               @IntRange(from = 0, to = 100) int quality) throws IOException {
        File parent = new File(filenameDir);
        if (!parent.exists() && !parent.mkdirs()) {
            throw new IOException("Directory was not created successfully.");
        }
        // The extension is appended as given and must carry its own dot, e.g. "scan" + ".png"
        // gives filenameDir/scan.png.
        File file = new File(filenameDir + "/" + filename + extension);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, stream);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            stream.writeTo(fileOutputStream);
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
        return file;
    }

    /**
     * Compute the maximal sample size.<p/>
     * The {@code inSampleSize} calculated is always a power of 2 (a value of either 1, 2, 4, 8, 16, etc), therefore
     * verifying that the {@code image dimension} is higher than the {@code extend}: For example, if there is a 2048x1536
     * image with reqWidth 374 and reqHeight 374, the preserve the image ratio and height, the height of 374 requires a
     * inSampleSize of 8, resulting in a resampled result of 256x192. Such image will not be used to generate the canvas
     * because its both dimensions are lower than requirements. Compute canvas in such case requires a inSampleSize of 4,
     * allowing the generation of a 512x384 image.<p/>
     *
     * @param options          Holding sampling options for decoding.
     * @param reqWidth         A width that the <i>resampled</i> image must surpass.
     * @param reqHeight        A height that the <i>resampled</i> image must surpass.
     * @param keepImageOrigent True to reverse the height and width.
     * @return the maximal sample size.
     */
    private static int calculateSampleSizeAboveExtends(BitmapFactory.Options options, int reqWidth, int reqHeight,
                                                       boolean keepImageOrigent) {
        // After this swap reqWidth bounds the image height and reqHeight bounds the width. With
        // keepImageOrigent both are always swapped; otherwise reqWidth ends up as the smaller
        // request.
        if (keepImageOrigent || reqWidth >= reqHeight) {
            int tmp = reqWidth;
            reqWidth = reqHeight;
            reqHeight = tmp;
        }

        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        // Without keepImageOrigent, height holds the shorter image side and width the longer, so
        // short side meets short bound regardless of orientation.
        if (!keepImageOrigent && (options.outWidth < options.outHeight)) {
            height = options.outWidth;
            width = options.outHeight;
        }
        int inSampleSize = 1;
        // An image already within both bounds keeps a sample size of 1 unless the texture limit
        // below forces more.
        if (height > reqWidth || width > reqHeight) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // Choose the smallest ratio as inSampleSize value, this will guarantee a final image with both dimensions
            // larger than or equal to the requested height and width.
            while ((heightRatio / inSampleSize) >= reqWidth && (widthRatio / inSampleSize) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        // The texture limit wins over the requested bounds and may push the result below them. A
        // side exactly equal to the limit also doubles, e.g. limit 4096 and height 8000 gives 2.
        int MAX_TEXTURE_SIZE = OpenGlUtils.getMaxTextureSize();
        while ((height / inSampleSize) >= MAX_TEXTURE_SIZE || (width / inSampleSize) >= MAX_TEXTURE_SIZE) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Decode the image file, optimizing memory resources, while respecting the extends.<p/> First decode with
     * inJustDecodeBounds=true to check dimensions. Calculate inSampleSize and decode bitmap with inSampleSize set.<p/>
     *
     * @param imgFilePath Path to the file to load the bitmap.
     * @param reqWidth    A width that the <i>resampled</i> image must surpass.
     * @param reqHeight   A height that the <i>resampled</i> image must surpass.
     * @param config      The bitmap config to create.
     * @return Decoded and scaled (down) bitmap.
     */
    public static Bitmap decodeDownSampledBitmapAboveExtends(String imgFilePath, int reqWidth, int reqHeight,
                                                             Bitmap.Config config) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass: decodeFile allocates no pixels and only fills outWidth and
        // outHeight, so its null return is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFilePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSizeAboveExtends(options, reqWidth, reqHeight, true);

        // Decode bitmap with inSampleSize set
        options.inPreferQualityOverSpeed = false;
        // The config is a preference; the decoder may pick another one.
        options.inPreferredConfig = config;
        // Must be reset, otherwise the second decode returns null again.
        options.inJustDecodeBounds = false;
        Log.d(LOG_TAG, "Decode file: (" + reqWidth + ": " + reqHeight + ")" + " -> resample: " + options
                .inSampleSize);
        return BitmapFactory.decodeFile(imgFilePath, options);
    }

    /**
     * Rotate an image if required.
     *
     * @param bitmap           The bitmap to rotate.
     * @param degrees          The number of degrees to rotate the image.
     * @return The rotated bitmap.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        // The source is recycled whenever a new bitmap is produced; with 0 degrees the same
        // instance comes back untouched.
        return rotateAndMirror(bitmap, degrees, false, true);
    }

    /**
     * Rotate an image if required.
     *
     * @param source           The bitmap to rotate.
     * @param degrees          The number of degrees to rotate the image.
     * @param mirror           Flag whether the bitmap should be mirrored.
     * @param shouldBeRecycled Specify whether the source bitmap should be recycled or not if the orientation has to be
     *                         corrected.
     * @return The rotated bitmap.
     */
    private static Bitmap rotateAndMirror(Bitmap source, int degrees, boolean mirror, boolean shouldBeRecycled) {
        // Nothing to rotate or mirror.
        if (degrees == 0 && !mirror) {
            // The source itself is returned, not a copy, and nothing is recycled.
            return source;
        }
        // Create matrix
        Matrix matrix = new Matrix();
        if (mirror) {
            /** Creates a transformation matrix for mirroring an image by {@code -1}
             *  <br>[-1, 0]
             *  <br>[ 0, 1]
             */
            matrix.postScale(-1, 1);

            // Bitmap is mirrored around the Y axis, and therefore it needs to be translated
            // within bounds to compensate the shift.
            degrees = (degrees + DEGREES_360) % DEGREES_360;
            // Normalised into 0..359 for inputs above -360, e.g. -90 becomes 270. When mirroring,
            // only multiples of 90 are accepted; inputs of -360 or lower stay negative and throw.
            switch (degrees) {
                case DEGREES_90:
                case DEGREES_270:
                    matrix.postTranslate(source.getHeight(), 0F);
                    break;
                case DEGREES_180:
                case 0:
                    matrix.postTranslate(source.getWidth(), 0F);
                    break;
                default:
                    throw new IllegalArgumentException("Invalid rotation degrees=" + degrees);
            }
        }
        // Without mirroring any angle reaches postRotate unnormalised.
        if (degrees != 0) {
            // Rotate around the bitmap center.
            matrix.postRotate(degrees, source.getWidth() / 2F, source.getHeight() / 2F);
        }
        // createBitmap can return the source instance itself when the matrix leaves it unchanged.
        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // The identity check keeps the returned bitmap from being recycled when it is the source.
        if (source != scaledBitmap && shouldBeRecycled) {
            source.recycle();
        }
        source = scaledBitmap;
        return source;
    }

    /**
     * Reads only the header; the returned options carry outWidth, outHeight and outMimeType.
     * Throws FileNotFoundException when the file cannot be opened.
     */
    public static BitmapFactory.Options getImageExtends(File file) throws FileNotFoundException {
        FileInputStream fileStream = new FileInputStream(file);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(fileStream, null, options);
        } finally {
            try {
                fileStream.close();
            } catch (IOException e) {
                Log.w(LOG_TAG, "Unable to close image stream.", e);
            }
        }
        return options;
    }

    /**
     * @param filePath The path to the file to decode.
     * @return Bitmap size extends.
     */
    public static Point getImageSize(@NonNull String filePath) {
        // Returns the stored pixel size as x = width and y = height, without applying EXIF
        // orientation.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * Helper method to debug bitmap size.
     *
     * @param bitmap The bitmap to debug.
     * @param text   Cusom message to display during the debug.
     */
    public static void debug(Bitmap bitmap, String text) {
        // A null bitmap logs nothing.
        if (bitmap != null) {
            Log.d(LOG_TAG, "BitmapDebug: + " + text + " + w:" + bitmap.getWidth() + " h:" + bitmap.getHeight()
                    + " s:" + FileSizeUtil.humanReadableByteCount(bitmap.getByteCount()));
        }
    }

    /**
     * Scales down the bitmap by maintaining its aspect ratio.
     *
     * @param bitmap        the Bitmap to be scaled.
     * @param maxWidth      the maximum allowable width.
     * @param maxHeight     the maximum allowable height.
     * @param recycleSource True to recycle the {@param bitmap} immediately if it is not the same object as the scaled
     *                      version, or if scaling fails.
     * @param filter        True to filter the image.
     * @return the new scaled Bitmap.
     * @throws OutOfMemoryError The image may be too large to be scaled.
     * @throws IllegalArgumentException The bitmap has a zero width or height.
     */
    public static Bitmap createScaledBitmap(Bitmap bitmap, int maxWidth, int maxHeight, boolean recycleSource,
                                            boolean filter) throws OutOfMemoryError {
        // Checked first because the ratio below would otherwise divide by zero.
        if (bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
            throw new IllegalArgumentException("Divide by 0");
        }

        float bitmapHeight = bitmap.getHeight();
        float bitmapWidth = bitmap.getWidth();

        // Determine how much to scale: the dimension requiring less scaling is
        // closer to the its side. This way the image always stays inside your
        // bounding box AND either x/y axis touches it.
        float ratio = Math.min((float) maxWidth / bitmapWidth, (float) maxHeight / bitmapHeight);

        // Holds the source until scaling succeeds, so the comparison below is meaningful.
        Bitmap dstBmp = bitmap;
        try {
            Log.d(LOG_TAG, "Scale bitmap: (" + (int) bitmapWidth + " :" + (int) bitmapHeight + ") to ("
                    + (int) (bitmapWidth * ratio) + ":" + (int) (bitmapHeight * ratio) + ")");
            // SCALE
            // Calculate the new scaled bitmap's width and height, and use it to execute the scaling.
            int width = (int) (bitmapWidth * ratio);
            int height = (int) (bitmapHeight * ratio);
            dstBmp = Bitmap.createScaledBitmap(bitmap, width, height, filter);
        } catch (Throwable e) {
            if (recycleSource && bitmap != null) {
                bitmap.recycle();
            }
            throw e;
        }
        // createScaledBitmap may return the same instance when the size is unchanged; recycling it
        // then would return a dead bitmap.
        if (recycleSource && dstBmp != bitmap) {
            bitmap.recycle();
        }
        return dstBmp;
    }

    /**
     * Allocates a second full-size bitmap; the source is not recycled and the caller owns both.
     */
    public static Bitmap convert(@NonNull Bitmap bitmap, Bitmap.Config config) {
        Log.w(LOG_TAG, "Unexpected increase in memory consumption.");

        Bitmap convertedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);

        Canvas canvas = new Canvas(convertedBitmap);
        Paint paint = new Paint();
        // Black is fully opaque, so the paint's alpha does not fade the copied pixels.
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return convertedBitmap;
    }

    /**
     * A BitmapDrawable yields its own bitmap, not a copy. Any other drawable type, or a null
     * drawable, throws IllegalArgumentException.
     */
    public static Bitmap getBitmapFromDrawable(Context context, @DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            return getBitmapFromVectorDrawable((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("Unable to convert to bitmap");
        }
    }

    /**
     * Rendered at the drawable's intrinsic pixel size for the current density, in ARGB_8888.
     */
    private static Bitmap getBitmapFromVectorDrawable(VectorDrawable vectorDrawable) {
        @SuppressLint("VectorDrawableUsage") Bitmap bitmap = Bitmap.createBitmap(
                vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        @SuppressLint("VectorDrawableUsage") Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);

        return bitmap;
    }

    /**
     * Writes into the cache directory and returns null after logging on any failure. PNG is
     * lossless, so the quality of 0 is ignored. An existing file of that name is overwritten.
     */
    public static File getPngFile(Context context, Bitmap bitmap, String filename) {
        File pngPhoto = null;
        try {
            String cacheDir = DirectoryUtils.getCacheDirectory(context);
            pngPhoto = new File(cacheDir, filename + ".png");

            pngPhoto.createNewFile();
            //write the bytes in file
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byte[] bitmapdata = bos.toByteArray();
            try (FileOutputStream fos = new FileOutputStream(pngPhoto)) {
                fos.write(bitmapdata);
                fos.flush();
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            return null;
        }
        return pngPhoto;
    }

    /**
     * Right angles accepted by rotateAndMirror when mirroring.
     */
    private static final int DEGREES_360 = 360;
    private static final int DEGREES_270 = 270;
    private static final int DEGREES_180 = 180;
    private static final int DEGREES_90 = 90;
}
