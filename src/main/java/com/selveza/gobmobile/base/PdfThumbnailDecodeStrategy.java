/*
 * Renders one PDF page into a thumbnail bitmap for a PdfThumbnailDisplayJob, using a fixed size of
 * 512. On Lollipop or newer in NATIVE mode with no disk-cached image, the platform renderer draws
 * the page and the result is disk-cached. Otherwise the toolbox converts the page to a
 * 512x512-bounded PNG, which is disk-cached and decoded through Glide. Encrypted documents get a
 * placeholder drawable, and I/O or memory failures get one retry through the platform renderer.
 * execute reports success by whether the job holds a bitmap.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import de.torlalor.doxisafe.android.common.util.PdfRendererHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class PdfThumbnailDecodeStrategy extends DecodeStrategy<PdfThumbnailDisplayJob> {

    private static String LOG_TAG = "PdfThumbnailDecodeStrategy";

    public PdfThumbnailDecodeStrategy(PdfThumbnailDisplayJob job) {
        super(job);
    }

    @Override
    public boolean execute() {
        int thumbnailSize = getThumbnailSize();
        File file = job.getFile();
        int pageNumber = job.getPageNumber();
        PdfRenderMode renderMode = job.getRenderMode();
        String bitmapCacheKey = job.getBitmapCacheKey();
        String absolutePath = DoxisafeCacheManager.bitmapDiskCache().getAbsolutePath(bitmapCacheKey);

        try {
            final String password = job.getPassword();
            // The disk cache lookup above has already run, but an empty file still returns false
            // here without setting a bitmap.
            if (file.length() == 0) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && renderMode == PdfRenderMode.NATIVE && absolutePath == null) {
                Log.d(LOG_TAG, "Loading thumbnail for PDF via PDF renderer!");
                Bitmap bitmap = PdfRendererHelper.convert2Jpeg(file, pageNumber, getThumbnailSize());
                DoxisafeCacheManager.bitmapDiskCache().add(bitmapCacheKey, bitmap);
                job.setBitmap(bitmap);
            } else {
                PdfToolboxStatus status = new PdfToolboxStatus();

                if (absolutePath == null) {
                    Log.d(LOG_TAG, "Loading thumbnail for PDF via PDF toolbox!");
                    // The toolbox gets the thumbnail size as target width and height, and its
                    // output is cached before encryption is checked at the end of this branch.
                    File file1 = PdfToImageConverter.convert2Png(file, pageNumber, password, status, getThumbnailSize(), getThumbnailSize());
                    DoxisafeCacheManager.bitmapDiskCache().add(bitmapCacheKey, file1);
                    absolutePath = DoxisafeCacheManager.bitmapDiskCache().getAbsolutePath(bitmapCacheKey);
                    // If the cache yields no path after adding, there is no fallback to the
                    // converted file; the IOException leads to the renderer retry.
                    if (absolutePath == null) {
                        throw new IOException();
                    }
                }

                File file1 = new File(absolutePath);
                if (file1.exists()) {
                    RequestOptions requestOptions = new RequestOptions()
                            .dontAnimate()
                            .fitCenter()
                            .signature(new ObjectKey(absolutePath + "@" + bitmapCacheKey));

                    if (YearClass.get(ContextProvidingApplication.context()) >= YearClass.CLASS_2014) {
                        requestOptions = requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
                    }

                    // fitCenter into 512x512 keeps the aspect ratio; a 1024x768 page image would
                    // come out about 512x384.
                    FutureTarget<Bitmap> futureTarget = Glide.with(ContextProvidingApplication.context())
                            .asBitmap()
                            .load(absolutePath)
                            .apply(requestOptions)
                            .submit(thumbnailSize, thumbnailSize);

                    try {
                        job.setBitmap((futureTarget.get()));
                    } catch (InterruptedException | ExecutionException e) {
                        Log.e(LOG_TAG, "Cannot create bitmap", e);
                        throw new IOException();
                    }
                }

                // For an encrypted result, the SecurityException makes the handler replace any
                // bitmap Glide produced with the placeholder.
                if (status.encrypted()) {
                    throw new SecurityException();
                }
            }

        } catch (SecurityException e) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // The placeholder is decoded in RGB_565 and is not cached.
            job.setBitmap(BitmapFactory.decodeResource(ContextProvidingApplication.context().getResources(), R.drawable.ic_pdf_encrypted, options));

        } catch (IOException | OutOfMemoryError e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            try {
                // Non-native modes retry at the thumbnail size of 512 and NATIVE at 256; below
                // Lollipop nothing is retried and the job keeps whatever bitmap it had.
                if (job.getRenderMode() != PdfRenderMode.NATIVE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Log.d(LOG_TAG, "Loading thumbnail for PDF via PDF rendered after OOM!");
                    Bitmap bitmap = PdfRendererHelper.convert2Jpeg(file, pageNumber, getThumbnailSize());
                    job.setBitmap(bitmap);
                } else if (job.getRenderMode() == PdfRenderMode.NATIVE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Log.d(LOG_TAG, "Loading preview for PDF via PDF rendered after OOM!");
                    Bitmap bitmap = PdfRendererHelper.convert2Jpeg(file, pageNumber, 256);
                    job.setBitmap(bitmap);
                }
            } catch (IOException | OutOfMemoryError | SecurityException e2) {
                Log.e(LOG_TAG, e2.getMessage(), e2);
            }
        }

        return job.getBitmap() != null;
    }

    /**
     * This single value sizes the native render, the toolbox output, the Glide target and the
     * non-native retry.
     */
    private int getThumbnailSize() {
        return 512;
    }

}
