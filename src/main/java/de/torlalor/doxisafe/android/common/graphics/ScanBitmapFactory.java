/*
 * Decodes scanned image files into RGB_565 bitmaps within the megapixel range inherited from
 * DeviceDependentBitmapFactory. decodeFile reads only the bounds to count the input megapixels,
 * decodes at full resolution, and downscales when the count is above MAX_MEGA_PIXELS. On
 * OutOfMemoryError it falls back to a down-sampled decode sized for MIN_MEGA_PIXELS, and
 * scaleToMegaPixel retries itself with smaller targets when an allocation runs out of memory.
 */
package de.torlalor.doxisafe.android.common.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import de.torlalor.doxisafe.android.common.data.PaperSizes;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;

public class ScanBitmapFactory extends DeviceDependentBitmapFactory {

   public static final String LOG_TAG = ScanBitmapFactory.class.getSimpleName();
   public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.RGB_565;

   public static Bitmap decodeFile(String pathName) throws OutOfMemoryError {
      // Megapixels here are counted as 1024*1024 pixels with integer division, so a 4000x3000
      // image counts as 11 MP.
      int inputMegaPixel = findImageMegaPixels(pathName);
      Point size = BitmapUtils.getImageSize(pathName);
      float inputRatio = (float) size.x / (float) size.y;
      Log.d(LOG_TAG, "Incoming image megapixels:" + inputMegaPixel + " ratio: " + inputRatio +
            " width: " + (float) size.x + " height: " + (float) size.y + " dpi:" +
            PaperSizes.calculateDPI("A4", (float) size.x, (float) size.y));

      Bitmap result;
      try {

         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inPreferredConfig = DEFAULT_CONFIG;

         result = BitmapFactory.decodeFile(pathName, options);

         // The comparison uses the floored count, so with a maximum of 9 an image of 9.9 MP is
         // kept as decoded, while the 11 MP example is rescaled.
         if (inputMegaPixel > MAX_MEGA_PIXELS) {
            result = scaleToMegaPixel(result, MAX_MEGA_PIXELS);
         }

         if (result != null) {
            final int outputMegaPixel = findImageMegaPixels(result.getWidth(), result.getHeight());
            final float outputRatio = (float) result.getWidth() / (float) result.getHeight();
            Log.d(LOG_TAG, "Output image megapixels:" + outputMegaPixel + " ratio: " + outputRatio +
                  " width: " + (float) size.x + " height: " + (float) size.y + " dpi:" +
                  PaperSizes.calculateDPI("A4", result.getWidth(), result.getHeight()));
         }
      } catch (OutOfMemoryError e) {
         Log.w(LOG_TAG, "Cannot decode file. Downscale image to min megapixels " + MIN_MEGA_PIXELS, e);
         // The file is decoded again, because no full-size bitmap exists after the failure; the
         // target dimensions for MIN_MEGA_PIXELS are handed to BitmapUtils.
         Point minMegaPixelSize = findSizeByMegaPixels(MIN_MEGA_PIXELS, inputRatio);
         result = BitmapUtils.decodeDownSampledBitmapAboveExtends(pathName, minMegaPixelSize.x, minMegaPixelSize.y, DEFAULT_CONFIG);
      }

      if (result != null) {
         return result;
      } else {
         return null;
      }
   }

   /**
    * scale image down to megaPixels
    */
   private static Bitmap scaleToMegaPixel(Bitmap inputImage, int megaPixels) {
      final float inputRatio = (float) inputImage.getWidth() / (float) inputImage.getHeight();
      Log.d(LOG_TAG, "Downscale image to " + megaPixels + "MP");

      // This solves w*h = megaPixels*1024*1024 with w = h*ratio, so h = sqrt(pixels/ratio). For 9
      // MP at a ratio of 4/3, that is 9437184/1.3333 = 7077888, which gives a height of 2660 and a
      // width of 3546.
      final double targetPixels = megaPixels * 1024 * 1024 / inputRatio;

      try {
         final int targetPixelsOneSite = (int) Math.sqrt(targetPixels);
         final Bitmap scaledBitmap = Bitmap.createScaledBitmap(inputImage, (int) (targetPixelsOneSite * inputRatio), targetPixelsOneSite, false);
         return scaledBitmap;
      } catch (OutOfMemoryError e) {
         // Each OutOfMemoryError lowers the target by one megapixel and retries on the same input.
         // The pre-decrement makes the log show the value about to be tried.
         Log.w(LOG_TAG, "Cannot decode file. Trying again with max MP " + --megaPixels, e);
         return scaleToMegaPixel(inputImage, megaPixels);
      }
   }

   private static Bitmap scaleToLongestSide(Bitmap inputImage, int longestSideLength) {
      final float width = inputImage.getWidth();
      final float height = inputImage.getHeight();
      // Keeps the aspect ratio while fitting the longer side to longestSideLength; a square image
      // takes the portrait branch and gets longestSideLength on both sides.
      final float inputRatio = width / height;
      Log.d(LOG_TAG, "Downscale image to fit longest side " + longestSideLength + "px");

      int targetWidth;
      int targetHeight;
      final boolean isLandscape = width > height;
      if (isLandscape) {
         targetHeight = (int) (longestSideLength / inputRatio);
         targetWidth = longestSideLength;
      } else {
         targetWidth = (int) (longestSideLength * inputRatio);
         targetHeight = longestSideLength;
      }

      try {
         return Bitmap.createScaledBitmap(inputImage, targetWidth, targetHeight, false);
      } catch (OutOfMemoryError e) {
         // Halving rounds up, so 3001 becomes 1501, and each out-of-memory retry roughly quarters
         // the pixel count.
         longestSideLength = (longestSideLength + 1) / 2;
         Log.w(LOG_TAG, "Cannot decode file. Trying again with longest side " + longestSideLength, e);
         return scaleToLongestSide(inputImage, longestSideLength);
      }
   }

   /**
    * use inJustBounds Of BitmapFactory.Options to get width and height of the image
    */
   private static BitmapFactory.Options decodeFileInJustDecodeBounds(String imagePath) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // With inJustDecodeBounds set, only outWidth and outHeight are filled in, and no pixel
      // memory is allocated.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(imagePath, options); // returns null
      return options;
   }

   private static int findImageMegaPixels(String imagePath){
      BitmapFactory.Options options = decodeFileInJustDecodeBounds(imagePath);
      // The count is floored, so 1920x1080 = 2,073,600 pixels counts as 1 MP.
      return (options.outWidth * options.outHeight) / 1024 / 1024;
   }

   private static int findImageMegaPixels(int width, int height){
      return (width * height) / 1024 / 1024;
   }

   private static Point findSizeByMegaPixels(int megaPixels, float inputRatio) {
      // This uses decimal megapixels, unlike the 1024*1024 elsewhere: the width is
      // sqrt(mp*1e6*ratio) and the height is width/ratio. For example, 4 MP at a ratio of 1 gives
      // 2000x2000.
      final double inputRatioSqrt = Math.sqrt(megaPixels * 1000000 * inputRatio);
      return new Point((int) Math.round(inputRatioSqrt), (int) Math.round(inputRatioSqrt / inputRatio));
   }
}
