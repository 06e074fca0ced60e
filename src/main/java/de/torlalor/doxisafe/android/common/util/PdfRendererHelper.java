package de.torlalor.doxisafe.android.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.IOException;

/**
 * Renders PDF pages with the platform's {@link PdfRenderer} (API 21+), as an alternative to the
 * PDF toolbox.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public abstract class PdfRendererHelper {

    public static final String LOG_TAG = PdfRendererHelper.class.getSimpleName();

    /**
     * Renders one page on a white background (no transparency, so it can be stored as JPEG),
     * scaled so that its longer side is size pixels. For example, an A4 page (595x842 pt) with
     * size 512 gives a 362x512 bitmap.
     *
     * @param file       the PDF file
     * @param pageNumber the page, counted from 1 as for the PDF toolbox
     * @param size       length of the longer side in pixels
     * @throws IOException       if the file cannot be read or has no such page
     * @throws SecurityException if the document is password protected
     */
    public static Bitmap convert2Jpeg(File file, int pageNumber, int size) throws IOException {
        if (file == null || !file.exists()) {
            throw new IOException("PDF file does not exist: " + file);
        }
        if (size <= 0) {
            throw new IOException("Invalid size " + size);
        }

        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = null;
        try {
            renderer = new PdfRenderer(descriptor);
            int pageIndex = pageNumber - 1;
            if (pageIndex < 0 || pageIndex >= renderer.getPageCount()) {
                throw new IOException("Page " + pageNumber + " not in 1.." + renderer.getPageCount()
                        + " of " + file.getAbsolutePath());
            }

            PdfRenderer.Page page = renderer.openPage(pageIndex);
            try {
                int pageWidth = Math.max(1, page.getWidth());
                int pageHeight = Math.max(1, page.getHeight());
                float scale = (float) size / Math.max(pageWidth, pageHeight);
                int width = Math.max(1, Math.round(pageWidth * scale));
                int height = Math.max(1, Math.round(pageHeight * scale));

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            } finally {
                page.close();
            }
        } finally {
            if (renderer != null) {
                renderer.close();
            } else {
                descriptor.close();
            }
        }
    }
}
