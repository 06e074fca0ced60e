/*
 * Derives Glide loading parameters from the device year class: a thumbnail edge length, a preview
 * size for a given image file, and a decode pixel format. Newer devices get larger sizes and
 * 32-bit ARGB, while older ones get smaller sizes and 16-bit RGB_565.
 */
package de.torlalor.doxisafe.android.common.graphics;

import android.graphics.Point;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.Target;
import com.facebook.device.yearclass.YearClass;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.OpenGlUtils;

import java.io.File;

public class ImagePreviewHelper {

   public static int getThumbnailSize() {
      final int yearClass = YearClass.get(ContextProvidingApplication.context());
      if (yearClass >= 2014) {
         return 1024;
      } else {
         return 512;
      }
   }

   public static int getPreviewSize(final File imageFile) {
      final int yearClass = YearClass.get(ContextProvidingApplication.context());
      int previewSize;
      if (yearClass >= 2014) {
         previewSize = 2500;
      } else if (yearClass >= 2013) {
         previewSize = 2000;
      } else if (yearClass >= 2011 && yearClass < 2013) {
         previewSize = 1500;
      } else {
         previewSize = 1000;
      }

      // Reads the file's width and height through BitmapUtils, so only the bounds are needed and
      // not a decoded bitmap.
      final Point imageSize = BitmapUtils.getImageSize(imageFile.getAbsolutePath());

      final int maxTexture = OpenGlUtils.getMaxTextureSize();
      final int largestSide = Math.max(imageSize.x, imageSize.y);
      final int smallestSide = Math.min(imageSize.x, imageSize.y);
      // If the long side is over the GPU texture limit and the short side is below the target, the
      // texture limit is returned; for example, an 8000x1200 image with previewSize 2500 and a
      // 4096 limit gives 4096. Otherwise, if either side is below the target, Glide's
      // SIZE_ORIGINAL keeps the native size. Only images with both sides at or above the target
      // get previewSize.
      if (largestSide > maxTexture && smallestSide < previewSize) {
         return maxTexture;
      } else if (imageSize.x < previewSize || imageSize.y < previewSize) {
         return Target.SIZE_ORIGINAL;
      }

      return previewSize;
   }

   public static DecodeFormat getDecodeFormat() {
      if (YearClass.get(ContextProvidingApplication.context()) >= 2014) {
         return DecodeFormat.PREFER_ARGB_8888;
      } else {
         return DecodeFormat.PREFER_RGB_565;
      }
   }
}
