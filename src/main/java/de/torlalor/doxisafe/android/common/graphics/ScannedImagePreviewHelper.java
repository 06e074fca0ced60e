/*
 * Computes the thumbnail target size for a scanned image. It starts from the device-based size in
 * ImagePreviewHelper and multiplies it when the crop rectangle is small relative to the whole
 * image. The result then goes through the same texture-limit and SIZE_ORIGINAL rules as
 * ImagePreviewHelper.getPreviewSize.
 */
package de.torlalor.doxisafe.android.common.graphics;

import android.graphics.Point;
import android.graphics.Rect;

import com.bumptech.glide.request.target.Target;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.OpenGlUtils;

import java.io.File;

public class ScannedImagePreviewHelper extends ImagePreviewHelper {

   public static int getThumbnailSize(final ScannedImage scannedImage, final File imageFile) {
      int thumbnailSize = ImagePreviewHelper.getThumbnailSize();

      final Point imageSize = BitmapUtils.getImageSize(imageFile.getAbsolutePath());

      // Only crop origins 1 and 2 can enlarge the thumbnail; for any other origin the base size is
      // kept.
      if (scannedImage.getCropOrigin() == 2 ||
            scannedImage.getCropOrigin() == 1) {
         final int spec = Math.min(imageSize.x, imageSize.y);
         final Rect cropRect = scannedImage.getCropParameters().getRect(imageSize.x, imageSize.y);
         final int cropRectMin = Math.min(cropRect.width(), cropRect.height());
         final int cropRectMax = Math.max(cropRect.width(), cropRect.height());
         // The zero checks guard the division by cropRectMax and skip enlargement for empty images
         // or crops.
         if (spec != 0 && cropRectMin != 0 && cropRectMax != 0) {
            final float inputAspect = (float) Math.min(imageSize.x, imageSize.y) / cropRectMax;
            float cropRectAspect = inputAspect;
            // The ratio uses the image's short side first and switches to its long side when that
            // ratio is below 2. For a 3000x4000 image with a 1000x1200 crop, 3000/1200 = 2.5, so
            // 1024 doubles to 2048. With a 1000x1600 crop the first ratio is 1.875, and the second
            // is 4000/1600 = 2.5.
            if (cropRectAspect < 2.0f) {
               cropRectAspect = (float) Math.max(imageSize.x, imageSize.y) / cropRectMax;
            }

            // enlarge the thumbnail the smaller the crop area is relative to the image
            if (cropRectAspect > 10.0f) {
               thumbnailSize *= 10.0f;
            } else if (cropRectAspect > 4.0f) {
               thumbnailSize *= 4.0f;
            } else if (cropRectAspect > 2.0f) {
               thumbnailSize *= 2.0f;
            }
         }
      }

      // The size enlarged by the crop can exceed the texture limit; that case is handled by the
      // checks below.
      final int maxTexture = OpenGlUtils.getMaxTextureSize();
      final int largestSide = Math.max(imageSize.x, imageSize.y);
      final int smallestSide = Math.min(imageSize.x, imageSize.y);
      if (largestSide > maxTexture && smallestSide < thumbnailSize) {
         return maxTexture;
      } else if (imageSize.x < thumbnailSize || imageSize.y < thumbnailSize) {
         return Target.SIZE_ORIGINAL;
      }

      return thumbnailSize;
   }
}
