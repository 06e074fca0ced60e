/*
 * Renders one PDF page into a preview bitmap for a PdfPreviewDisplayJob, reading the file, page,
 * password, render mode and cache key from the job and handing the result back through
 * job.setBitmap. On Lollipop or newer in NATIVE mode with no disk-cached image, the platform
 * renderer draws the page and its bitmap is written to the disk cache. Otherwise a toolbox-made
 * PNG, or an image already in the disk cache, is decoded through Glide at a size bounded by the
 * device year class and the OpenGL texture limit. Encrypted documents get a placeholder drawable,
 * and I/O or memory failures get one retry through the platform renderer.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.device.yearclass.YearClass;
import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.PdfRenderMode;
import de.torlalor.doxisafe.android.common.data.PdfToolboxStatus;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.operation.PdfToImageConverter;
import de.torlalor.doxisafe.android.common.strategy.decode.DecodeStrategy;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.OpenGlUtils;
import de.torlalor.doxisafe.android.common.util.PdfRendererHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

public class PdfPreviewDecodeStrategy extends DecodeStrategy<PdfPreviewDisplayJob> {

    private static String LOG_TAG = "PdfPreviewDecodeStrategy";

    public PdfPreviewDecodeStrategy(PdfPreviewDisplayJob job) {
        super(job);
    }

    @Override
    public boolean execute() {
        final String password = job.getPassword();
        final File file = job.getFile();
        // An empty file returns false before any cache lookup or rendering, leaving the job's
        // bitmap as it was.
        if (file.length() == 0) {
            return false;
        }
        int pageNumber = job.getPageNumber();
        PdfRenderMode renderMode = job.getRenderMode();
        String bitmapCacheKey = job.getBitmapCacheKey();
        // A null path means no page image is cached on disk for this key; it decides between
        // native rendering and the Glide branch, and later holds the file that Glide decodes.
        String absolutePath = DoxisafeCacheManager.bitmapDiskCache().getAbsolutePath(bitmapCacheKey);

        try {
            // A cached image is decoded through Glide even in NATIVE mode, so the renderer runs
            // only for the first load of a page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && renderMode == PdfRenderMode.NATIVE && absolutePath == null) {
                Log.d(LOG_TAG, "Loading preview for PDF via PDF renderer!");
                Bitmap bitmap = PdfRendererHelper.convert2Jpeg(file, pageNumber, getPreviewSize());
                // Writing the rendered page to the disk cache lets the next call find absolutePath
                // and take the Glide branch instead.
                DoxisafeCacheManager.bitmapDiskCache().add(bitmapCacheKey, bitmap);
                job.setBitmap(bitmap);
            } else {
                // The toolbox conversion fills status; when the image came from the disk cache no
                // conversion runs and status keeps its initial values.
                PdfToolboxStatus status = new PdfToolboxStatus();

                if (absolutePath == null) {
                    Log.d(LOG_TAG, "Loading preview for PDF via PDF toolbox!");
                    File file1 = PdfToImageConverter.convert2Png(file, pageNumber, password, status);
                    // The encryption check comes before caching, so an encrypted document's output
                    // is never added; the SecurityException leads to the placeholder handler.
                    if (status.encrypted()) {
                        throw new SecurityException();
                    }
                    DoxisafeCacheManager.bitmapDiskCache().add(bitmapCacheKey, file1);
                    // The path is read back from the cache after adding; if the cache yields none,
                    // the converted file is used directly, and a missing file becomes an
                    // IOException that triggers the renderer retry.
                    absolutePath = DoxisafeCacheManager.bitmapDiskCache().getAbsolutePath(bitmapCacheKey);
                    if (absolutePath == null) {
                        if (file1 == null || !file1.exists()) {
                            throw new IOException();
                        }
                        absolutePath = file1.getAbsolutePath();
                    }
                }

                File file1 = new File(absolutePath);
                if (file1.exists()) {
                    // Putting the path and cache key into the signature makes Glide keep separate
                    // cached results whenever either of them differs.
                    RequestOptions requestOptions = new RequestOptions()
                            .dontAnimate()
                            .fitCenter()
                            .signature(new ObjectKey(absolutePath + "@" + bitmapCacheKey));

                    // Devices of year class 2014 or newer decode in ARGB_8888; older ones keep
                    // Glide's default format.
                    if (YearClass.get(ContextProvidingApplication.context()) >= YearClass.CLASS_2014) {
                        requestOptions = requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
                    }

                    int maxTextureSize = OpenGlUtils.getMaxTextureSize();
                    Point bounds = BitmapUtils.getImageSize(file1.getAbsolutePath());
                    int previewSize = getPreviewSize();

                    // Example, assuming a preview size of 1500 and a texture limit of 4096: a
                    // 1000x800 image keeps its original size, a 2000x1500 image is fitted into a
                    // 1500 box, and a 5000x3000 image is fitted into a 4096 box.
                    if (bounds.x <= maxTextureSize && bounds.y <= maxTextureSize) {
                        if (bounds.x < previewSize && bounds.y < previewSize) {
                            requestOptions = requestOptions.override(SIZE_ORIGINAL, SIZE_ORIGINAL);
                        } else {
                            requestOptions = requestOptions.override(previewSize, previewSize);
                        }
                    } else {
                        requestOptions = requestOptions.override(maxTextureSize, maxTextureSize);
                    }

                    FutureTarget<Bitmap> futureTarget = Glide.with(ContextProvidingApplication.context())
                            .asBitmap()
                            .load(absolutePath)
                            .apply(requestOptions)
                            .submit(getPreviewSize(), getPreviewSize());

                    try {
                        // get() blocks the current thread until Glide has finished decoding.
                        job.setBitmap((futureTarget.get()));
                    } catch (InterruptedException | ExecutionException e) {
                        // Interruption and decode failures are turned into IOException so they
                        // reach the platform-renderer retry below.
                        Log.e(LOG_TAG, "Cannot create bitmap", e);
                        throw new IOException();
                    }
                }

                if (status.encrypted()) {
                    throw new SecurityException();
                }
            }
        } catch (SecurityException e) {
            // The placeholder is decoded in RGB_565 and is not written to either cache.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            job.setBitmap(BitmapFactory.decodeResource(ContextProvidingApplication.context().getResources(), R.drawable.ic_pdf_encrypted, options));
        } catch (IOException | OutOfMemoryError e) {
            // The retry uses the platform renderer only on Lollipop or newer: non-native modes
            // render at the preview size, NATIVE renders at a fixed 512. Below Lollipop nothing is
            // retried. Retry results are not cached, and retry failures are only logged.
            Log.e(LOG_TAG, e.getMessage(), e);
            try {
                if (job.getRenderMode() != PdfRenderMode.NATIVE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Log.d(LOG_TAG, "Loading preview for PDF via PDF rendered after OOM!");
                    Bitmap bitmap = PdfRendererHelper.convert2Jpeg(file, pageNumber, getPreviewSize());
                    job.setBitmap(bitmap);
                } else if (job.getRenderMode() == PdfRenderMode.NATIVE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Log.d(LOG_TAG, "Loading preview for PDF via PDF rendered after OOM!");
                    Bitmap bitmap = PdfRendererHelper.convert2Jpeg(file, pageNumber, 512);
                    job.setBitmap(bitmap);
                }
            } catch (IOException | OutOfMemoryError | SecurityException e2) {
                Log.e(LOG_TAG, e2.getMessage(), e2);
            }
        }

        return job.getBitmap() != null;
    }

    /**
     * Picks the preview edge length from the device year class; for example, a 2013 device gets
     * 1200. It is queried again on each call, and execute calls it several times.
     */
    private int getPreviewSize() {
        int size;
        int yearClass = YearClass.get(ContextProvidingApplication.context());

        if (yearClass >= YearClass.CLASS_2014) {
            size = 1500;
        } else if (yearClass >= YearClass.CLASS_2013) {
            size = 1200;
        } else {
            size = 1000;
        }

        if (job.getRenderMode() == PdfRenderMode.TOOLBOX) {
        }

        return size;
    }

}
