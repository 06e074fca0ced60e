/*
 * Changes how the PDF cover job shows its placeholder. When the placeholder flag is set, it hides
 * the text view and shows a PDF placeholder image tinted by the customization. The size argument
 * is not used.
 */
package com.selveza.gobmobile.documents;

import android.view.View;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.ImageTextViewHolder;
import com.selveza.gobmobile.base.PdfCoverDisplayJob;
import com.selveza.gobmobile.mycib.Customization;

import java.io.File;

public class KanzleiPdfCoverDisplayJob extends PdfCoverDisplayJob {
    KanzleiPdfCoverDisplayJob(long documentId, File documentFile, byte[] coverDothumbnail, ImageTextViewHolder viewHolder, boolean saveToDb) {
        super(documentId, documentFile, coverDothumbnail, viewHolder, saveToDb);
    }

    @Override
    protected void showPlaceholder(int size) {
        if (placeholder) {
            getViewHolder().getImageView().setVisibility(View.VISIBLE);
            getViewHolder().getTextView().setVisibility(View.GONE);
            getViewHolder().getImageView().setImageResource(R.drawable.kanzlei_pdf_placeholder);
            Customization.getInstance().customize(getViewHolder().getImageView());
        }
    }
}
