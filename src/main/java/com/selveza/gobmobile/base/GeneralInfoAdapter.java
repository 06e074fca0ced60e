/*
 * Binds a fixed two-row list describing one file. Row 0 shows the file's last-modified date and
 * time. Row 1 shows its absolute path, its size and, for non-TIFF images, its pixel dimensions.
 * Each row's icon has a grey and a white variant, picked by ThemesUtils.isLighterTheme(). Clicking
 * the path row hands control back to the presenter through openFile().
 */
package com.selveza.gobmobile.base;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.TimeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DateFormat;

/**
 * Adapter for file details
 */
class GeneralInfoAdapter extends RecyclerView.Adapter<GeneralInfoAdapter.ViewHolder> {

    public static String LOG_TAG = "GeneralInfoAdapter";

    /**
     * getItemCount returns this fixed value, so only positions 0 and 1 are bound.
     */
    private static final int ITEM_COUNT = 2;

    private static final int FILE_DATE_POSITION = 0;
    private static final int FILE_INFO_POSITION = 1;

    /**
     * Held so the row click listener in ViewHolder can call openFile().
     */
    private final FileDetailContract.Presenter presenter;

    private final File file;

    GeneralInfoAdapter(final File file, final FileDetailContract.Presenter presenter) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.kanzlei_list_item_file_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A recycled holder may have been hidden by the default branch, so visibility is restored
        // before each bind.
        holder.imageView.setVisibility(View.VISIBLE);
        holder.textView.setVisibility(View.VISIBLE);
        holder.secondaryTextView.setVisibility(View.VISIBLE);

        switch (position) {
            case FILE_DATE_POSITION:
                if(ThemesUtils.isLighterTheme()) {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_event_grey_32px);
                }
                else {
                    holder.imageView.setImageResource(R.drawable.kanzlei_ic_event_white_32px);
                }
                // Date and time both come from the same lastModified() value. They are formatted
                // separately, with the default date format for the primary text and the default
                // time format for the secondary text.
                String date = TimeUtils.getDate(file.lastModified(), DateFormat.getDateInstance());
                holder.textView.setText(date);

                String time = TimeUtils.getDate(file.lastModified(), DateFormat.getTimeInstance());
                holder.secondaryTextView.setText(time);
                break;
            // TIFF files get the generic file icon even though they count as images, which matches
            // the dimension check below that also skips TIFF.
            case FILE_INFO_POSITION:
                // icon
                if(FileTypeUtils.isTiffFile(file) || !FileTypeUtils.isImageFile(file)) {
                    if(ThemesUtils.isLighterTheme()) {
                        holder.imageView.setImageResource(R.drawable.kanzlei_ic_insert_drive_file_grey_32dp);
                    }
                    else {
                        holder.imageView.setImageResource(R.drawable.kanzlei_ic_insert_drive_file_white_32dp);
                    }
                } else {
                    if(ThemesUtils.isLighterTheme()) {
                        holder.imageView.setImageResource(R.drawable.kanzlei_ic_image_grey_32dp);
                    }
                    else {
                        holder.imageView.setImageResource(R.drawable.kanzlei_ic_image_white_32dp);
                    }
                }

                // locationName
                String locationName = file.getAbsolutePath();
                holder.textView.setText(locationName);

                // size
                try {
                    String fileSize = FileSizeUtil.humanReadableByteCount(file.length(), ApplicationSettings.getInstance().getSizeMeasure());
                    // The secondary text combines the human-readable size, in the unit chosen in
                    // ApplicationSettings, with the exact byte count in parentheses.
                    String sizeString = fileSize + " (" + FileSizeUtil.humanReadableExactByteCount(file.length()) + ")";

                    if(FileTypeUtils.isImageFile(file) && !FileTypeUtils.isTiffFile(file)) {
                        // Reads only the image bounds; for 800 x 600 pixels the text becomes "800
                        // x 600   " followed by the size string.
                        BitmapFactory.Options imageExtends = BitmapUtils.getImageExtends(file);
                        final String width =  String.valueOf(imageExtends.outWidth);
                        final String height =  String.valueOf(imageExtends.outHeight);
                        sizeString = width + " x " + height + "   " + sizeString;
                    }

                    holder.secondaryTextView.setText(sizeString);

                } catch (FileNotFoundException e) {
                    Log.e(LOG_TAG, e.getMessage(), e);
                }
                break;
            // Hides every view in the row for any position other than the two known ones.
            default:
                holder.imageView.setVisibility(View.GONE);
                holder.textView.setVisibility(View.GONE);
                holder.secondaryTextView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    /**
     * Non-static inner class so its click listener can reach the adapter's presenter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView textView;
        private final TextView secondaryTextView;

        ViewHolder(final View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.thumbnail);
            textView = itemView.findViewById(R.id.text);
            secondaryTextView = itemView.findViewById(R.id.secondary_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Reads the holder's adapter position at click time, so a reused holder reacts
                    // to the row it now shows. Only the path row opens the file; clicks on the
                    // date row do nothing.
                    switch (getAdapterPosition()) {
                        case FILE_INFO_POSITION:
                            presenter.openFile();
                            break;
                    }
                }
            });
        }
    }
}
