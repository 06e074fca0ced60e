/*
 * Supplies a fixed list of seven detail rows for one PDF file to a RecyclerView, each row built
 * from the same layout with an icon, a main text and a secondary text. The file on disk supplies
 * the date, path and size. The already-built PdfMetadata supplies the page count, text origins,
 * version, producer, page dimensions and location, while OCR timing and language come from static
 * PdfMetadata lookups on the file. Every bind rescans the page text origins, then fills or hides
 * views by row position. Taps on the path and location rows are passed to the presenter.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.R;
import com.google.android.gms.maps.model.LatLng;

import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;
import de.torlalor.doxisafe.android.common.util.TimeUtils;

import java.io.File;
import java.text.DateFormat;

class PdfMetadataAdapter extends RecyclerView.Adapter<PdfMetadataAdapter.ViewHolder> {

    public static String LOG_TAG = "PdfMetadataAdapter";

    /**
     * Must match the number of position constants below, since getItemCount returns it and every
     * position from 0 to 6 gets a case in onBindViewHolder.
     */
    private static final int ITEM_COUNT = 7;
    private static final int FILE_DATE_POSITION = 0;
    private static final int FILE_PATH_POSITION = 1;
    private static final int PDF_INFO_POSITION = 2;
    private static final int PDF_PAGE_SIZE_POSITION = 3;
    private static final int FILE_SIZE_POSITION = 4;
    private static final int TIME_INFO_POSITION = 5;
    private static final int LOCATION_INFO_POSITION = 6;

    /**
     * Receives the openFile and openMap calls triggered by row clicks in ViewHolder.
     */
    private final FileDetailContract.Presenter presenter;
    private final File file;
    /**
     * Read on every bind, so it must be fully populated before the adapter is attached.
     */
    private final PdfMetadata pdfMetadata;

    PdfMetadataAdapter(File file, FileDetailContract.Presenter presenter, PdfMetadata pdfMetadata) {
        this.presenter = presenter;
        this.file = file;
        this.pdfMetadata = pdfMetadata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; rows differ only in which views onBindViewHolder fills
        // or hides.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kanzlei_list_item_file_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every view is reset to VISIBLE first, because a recycled holder may still carry GONE or
        // INVISIBLE states set by an earlier bind of another row.
        Context context = holder.imageView.getContext();
        holder.imageView.setVisibility(View.VISIBLE);
        holder.textView.setVisibility(View.VISIBLE);
        holder.secondaryTextView.setVisibility(View.VISIBLE);

        // Merges the text origins of all pages into two flags. For example, pages with "TEXT" and
        // "OCR" set both flags, just as one "TEXT+OCR" page would; null or other values such as
        // "NONE" add nothing.
        boolean hasText = false;
        boolean hasOcr = false;
        for (PdfPageMetadata pageMetadata : pdfMetadata.pages) {
            String textOrigin = pageMetadata.getTextOrigin();
            if (textOrigin != null) {
                switch (textOrigin) {
                    case "TEXT+OCR":
                        hasText = true;
                        hasOcr = true;
                        break;
                    case "OCR":
                        hasOcr = true;
                        break;
                    case "TEXT":
                        hasText = true;
                        break;
                }
            }
        }

        String text;
        switch (position) {
            case FILE_DATE_POSITION:
                if (ThemesUtils.isLighterTheme()) {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_event_grey_32px);
                } else {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_event_white_32px);
                }
                // Date and time come from the same lastModified value, formatted separately with
                // the default-locale date and time formats.
                text = TimeUtils.getDate(file.lastModified(), DateFormat.getDateInstance());
                holder.textView.setText(text);
                text = TimeUtils.getDate(file.lastModified(), DateFormat.getTimeInstance());
                holder.secondaryTextView.setText(text);
                break;
            case FILE_PATH_POSITION:
                if (ThemesUtils.isLighterTheme()) {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_picture_as_pdf_grey_32dp);
                } else {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_picture_as_pdf_white_32dp);
                }
                // The secondary line is hidden because the path row has a single line; this row is
                // also the one that opens the file when tapped.
                text = file.getAbsolutePath();
                holder.textView.setText(text);
                holder.secondaryTextView.setVisibility(View.GONE);
                break;
            case FILE_SIZE_POSITION:
                // Joins the human-readable size, in the unit chosen in the application settings,
                // with the exact byte count in parentheses.
                text = FileSizeUtil.humanReadableByteCount(
                        file.length(),
                        ApplicationSettings.getInstance().getSizeMeasure())
                        + " ("
                        + FileSizeUtil.humanReadableExactByteCount(file.length())
                        + ")";

                // With pages present, the page count takes the main line and the size moves to the
                // secondary line; with an empty page list the size alone stays on the main line.
                if (pdfMetadata.pages.size() != 0) {
                    holder.textView.setText(context.getString(R.string.file_detail_number_of_pages, pdfMetadata.pages.size()));
                    holder.secondaryTextView.setText(text);
                } else {
                    holder.textView.setText(text);
                    holder.secondaryTextView.setVisibility(View.GONE);
                }
                holder.imageView.setImageResource(R.drawable.kanzlei_ic_picture_as_pdf_white_32dp);
                // INVISIBLE, unlike GONE, keeps the icon's space, so this text lines up with rows
                // that do show an icon.
                holder.imageView.setVisibility(View.INVISIBLE);
                break;
            case PDF_INFO_POSITION:
                holder.imageView.setImageResource(R.drawable.kanzlei_ic_picture_as_pdf_white_32dp);
                holder.imageView.setVisibility(View.INVISIBLE);
                String results = "";
                // Picks one searchable label: both flags give the combined label, otherwise OCR or
                // text alone; with neither, results stays empty and only the version is shown.
                if (hasText && hasOcr) {
                    results = context.getString(R.string.file_detail_pdf_searchable_ocr_txt);
                } else if (hasOcr) {
                    results = context.getString(R.string.file_detail_pdf_searchable_ocr);
                } else if(hasText) {
                    results = context.getString(R.string.file_detail_pdf_searchable_txt);
                }
                // The two-space gap is added only when a label exists, so a non-searchable file
                // shows the version text with no leading spaces.
                if (!TextUtils.isEmpty(results)) {
                    results += "  ";
                }
                results += context.getString(R.string.file_detail_pdf_version, pdfMetadata.version);
                holder.textView.setText(results);
                // Without a producer the secondary line is collapsed rather than left blank.
                if (!TextUtils.isEmpty(pdfMetadata.producer)) {
                    text = context.getString(R.string.file_detail_pdf_producer, pdfMetadata.producer);
                    holder.secondaryTextView.setText(text);
                } else {
                    holder.secondaryTextView.setVisibility(View.GONE);
                }
                break;
            case TIME_INFO_POSITION:
                String ocrInfo = "";
                String pdfCreationTime = "";
                if (ThemesUtils.isLighterTheme()) {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_timer_grey_32dp);
                } else {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_timer_white_32dp);
                }
                // Timing is looked up only when some page reports OCR, and both durations must be
                // non-zero; otherwise the strings stay empty and the whole row is hidden below.
                if (hasOcr) {
                    long ocrDuration = PdfMetadata.getOcrDuration(file);
                    long pdfCreationDuration = PdfMetadata.getPdfCreationDuration(file);
                    if (ocrDuration != 0 && pdfCreationDuration != 0) {
                        pdfCreationTime = context.getString(R.string.file_detail_creation_time, TimeUtils.formatTime(context, (int) pdfCreationDuration));
                        ocrInfo = context.getString(R.string.file_detail_ocr_time, TimeUtils.formatTime(context, (int) ocrDuration));
                    }
                }
                if (!TextUtils.isEmpty(ocrInfo) && !TextUtils.isEmpty(pdfCreationTime)) {
                    // The stored language value is shortened by OcrManager and appended in
                    // parentheses after the OCR time.
                    String limit = PdfMetadata.getLanguage(file);
                    if (limit != null) {
                        ocrInfo += " (" + OcrManager.getLanguageShortList(limit) + ")";
                    }
                    holder.textView.setText(ocrInfo);
                    holder.secondaryTextView.setText(pdfCreationTime);
                } else {
                    holder.imageView.setVisibility(View.GONE);
                    holder.textView.setVisibility(View.GONE);
                    holder.secondaryTextView.setVisibility(View.GONE);
                }
                break;
            case LOCATION_INFO_POSITION:
                if (ThemesUtils.isLighterTheme()) {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_place_grey_32dp);
                } else {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_place_white_32dp);
                }
                LatLng location = pdfMetadata.location;
                if (location != null) {
                    // Shows raw decimal degrees joined by a comma, e.g. 48.1 and 11.5 give "48.1,
                    // 11.5"; a tap on this row opens the map through the presenter.
                    holder.textView.setText(location.latitude + ", " + location.longitude);
                    holder.secondaryTextView.setText("");
                    holder.secondaryTextView.setVisibility(View.GONE);
                } else {
                    holder.imageView.setVisibility(View.GONE);
                    holder.textView.setVisibility(View.GONE);
                    holder.secondaryTextView.setVisibility(View.GONE);
                }
                break;
            case PDF_PAGE_SIZE_POSITION:
                // Starts fully hidden and is shown only when both page dimensions are positive, so
                // a missing or zero size removes the row.
                holder.secondaryTextView.setVisibility(View.GONE);
                holder.textView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);
                if (pdfMetadata.widthInMilimeters > 0 && pdfMetadata.heightInMilimeters > 0) {
                    holder.textView.setVisibility(View.VISIBLE);
                    holder.secondaryTextView.setVisibility(View.VISIBLE);
                    // Both strings take the page number first, then the width or height in
                    // millimetres.
                    holder.textView.setText(context.getString(R.string.file_detail_page_width, pdfMetadata.page, pdfMetadata.widthInMilimeters));
                    holder.secondaryTextView.setText(context.getString(R.string.file_detail_page_height, pdfMetadata.page, pdfMetadata.heightInMilimeters));
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_picture_as_pdf_white_32dp);
                    holder.imageView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                holder.imageView.setVisibility(View.GONE);
                holder.textView.setVisibility(View.GONE);
                holder.secondaryTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Constant, so the list always has seven rows; rows with no data are hidden, not removed.
        return ITEM_COUNT;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView textView;
        private final TextView secondaryTextView;

        ViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.thumbnail);
            textView = view.findViewById(R.id.text);
            secondaryTextView = view.findViewById(R.id.secondary_text);
            // The position is read when the click happens, not when the holder is created, so the
            // right row reacts after rebinding; only the path and location rows respond.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == FILE_PATH_POSITION) {
                        presenter.openFile();
                    } else if (getAdapterPosition() == LOCATION_INFO_POSITION) {
                        presenter.openMap();
                    }
                }
            });
        }
    }
}
