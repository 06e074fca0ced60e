/*
 * Static helpers for Camera2 code: ordering and measuring output sizes, deciding whether the
 * device should take the Camera2 path, and flattening a YUV image's planes into one byte array.
 * The methods share no state and can be called in any order.
 */
package de.torlalor.doxisafe.android.camera2;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.media.Image;
import android.os.Build;
import android.util.Size;

import de.torlalor.doxisafe.android.common.log.Log;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class Camera2Utils {
    public static final String LOG_TAG = Camera2Utils.class.getSimpleName();

    /**
     * Sorts the caller's list in place by pixel area, largest first, so 1920x1080 (2073600) comes
     * before 1280x720 (921600). Sizes of equal area keep their relative order because
     * Collections.sort is stable.
     */
    public static void sortSizesDescending(List<Size> sizes) {
        Collections.sort(sizes, new Comparator<Size>() {
            @Override
            public int compare(Size lhs, Size rhs) {
                int lhsArea = lhs.getHeight() * lhs.getWidth();
                int rhsArea = rhs.getHeight() * rhs.getWidth();
                if (lhsArea > rhsArea) {
                    return -1;
                }
                if (lhsArea < rhsArea) {
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Divides the shorter side by the longer one, so the result is at most 1 and is the same for
     * portrait or landscape; 1920x1080 gives 1080/1920 = 0.5625.
     */
    private static float calculateRatio(Point size) {
        float wth = size.x > size.y ? size.y : size.x;
        float hgt = size.x > size.y ? size.x : size.y;

        return Math.abs(wth / hgt);
    }

    public static float calculateRatio(Size size) {
        return calculateRatio(new Point(size.getWidth(), size.getHeight()));
    }

    /**
     * Integer division truncates, so 1920x1080 (2073600 over 1048576) yields 1, not 2.
     */
    public static int calculateMegaPixels(Size size) {
        return (size.getHeight() * size.getWidth()) / (1024 * 1024);
    }

    /**
     * Returns true only on API 21 or later, with a manufacturer other than samsung, at least one
     * camera, every camera id non-blank and no camera reporting the LEGACY hardware level. A
     * camera with no reported level does not block the result, and any exception is logged and
     * gives false.
     */
    public static boolean hasCamera2(final Activity activity) {
        if (Build.VERSION.SDK_INT < 21) return false;
        if ("samsung".equals(Build.MANUFACTURER.toLowerCase())) {
            return false;
        }

        try {
            CameraManager cManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
            String[] cameraIds = cManager.getCameraIdList();

            if (cameraIds.length == 0) {
                return false;
            }

            for (String id : cameraIds) {
                if (id == null || id.trim().isEmpty()) {
                    return false;
                }

                CameraCharacteristics cc = cManager.getCameraCharacteristics(id);
                Integer level = cc.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

                if (level != null && level == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    return false;
                }
            }

            return true;
        } catch (Throwable e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }

        return false;
    }

    /**
     * Converts a raw {@link Image} to a byte array.
     *
     * @param image the {@code Image} to convert to a byte array
     *
     * @return the byte array
     */
    public static byte[] imageToData(Image image) {
        byte[] buffer;

        int codec = ImageFormat.YUV_420_888;
        int imgWidth = image.getWidth();
        int imgHeight = image.getHeight();

        Image.Plane[] planes = image.getPlanes();

        // Sized for YUV_420_888 at 12 bits per pixel: a full-size Y plane plus two quarter-size
        // chroma planes, so 640x480 gives 460800 bytes.
        buffer = new byte[((imgWidth * imgHeight) * ImageFormat.getBitsPerPixel(codec)) / 8];
        byte[] rowData = new byte[planes[0].getRowStride()];

        int channelOffset = 0;
        int outputStride = 1;

        int pixelsCopied;
        int rowStride;
        int rowLength;
        int pixelStride;

        // Planes are appended back to back in the order returned, so the Y plane fills the first
        // width*height bytes and each half-width, half-height chroma plane follows it.
        for (int i = 0; i < planes.length; ++i) {
            ByteBuffer srcBuffer = planes[i].getBuffer();
            rowStride = planes[i].getRowStride();
            pixelStride = planes[i].getPixelStride();

            rowLength = i == 0 ? imgWidth : imgWidth / 2;
            pixelsCopied = i == 0 ? imgHeight : imgHeight / 2;

            for (int row = 0; row < pixelsCopied; ++row) {
                // 12/8 is 1 in integer arithmetic, so this branch handles tightly packed planes
                // and copies a whole row at once.
                if (pixelStride == ImageFormat.getBitsPerPixel(codec) / 8) {
                    srcBuffer.get(buffer, channelOffset,
                        rowLength * (ImageFormat.getBitsPerPixel(codec) / 8));
                    // position() throws if moved past the buffer's limit, so the padding skip is
                    // left out after the last row, which may have no trailing padding.
                    if (pixelsCopied - row != 1) {
                        srcBuffer.position(srcBuffer.position() + (rowStride - (rowLength * (ImageFormat.getBitsPerPixel(codec) / 8))));
                    }
                    channelOffset += rowLength * (ImageFormat.getBitsPerPixel(codec) / 8);
                } else {
                    // The last interleaved row is read only up to its final sample: with
                    // pixelStride 2 and width 640, the last chroma sample sits at index 638, so
                    // 639 bytes are read.
                    if (pixelsCopied - row == 1) {
                        srcBuffer.get(rowData, 0, imgWidth - pixelStride + 1);
                    } else {
                        srcBuffer.get(rowData, 0, rowStride);
                    }

                    // Takes every pixelStride-th byte of the row, de-interleaving one chroma
                    // channel into the planar output.
                    for (int col = 0; col < rowLength; ++col) {
                        buffer[channelOffset] = rowData[col * pixelStride];
                        channelOffset += outputStride;
                    }
                }
            }
        }

        return buffer;
    }
}
