/*
 * Binds rows of a document cursor to list items by reading fixed column positions: id, file name,
 * folder, size, date, encryption, origin markers and upload-state flags. onBindViewHolder sets the
 * visibility of each part of the row and picks one upload status text. getMovementFlags later
 * reads those same visibilities to limit swipe directions, so a row must be bound before it is
 * swiped. Thumbnails load through KanzleiDocumentImageLoader. The holder's id records which
 * document's image is showing, so the image is not reloaded when the same document is rebound.
 */
package com.selveza.gobmobile.documents;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.CompatDocumentProvider;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentListLoaderResult;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.base.ImageTextViewHolder;
import com.selveza.gobmobile.base.PdfCoverDisplayJob;
import com.selveza.gobmobile.base.SelectableRecyclerViewCursorAdapter;

import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.NetworkUtils;

import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class KanzleiLocalDocumentsAdapter extends SelectableRecyclerViewCursorAdapter<KanzleiLocalDocumentsAdapter.ViewHolder> {

    private static final String LOG_TAG = KanzleiLocalDocumentsAdapter.class.getSimpleName();
    private final FragmentActivity context;

    /**
     * This text is shown as the secondary line of dummy rows. setProgressMessage changes it, and
     * the new text appears from the next bind.
     */
    private String progressMessage;

    KanzleiLocalDocumentsAdapter(FragmentActivity context, Cursor cursor, OnListInteractionListener onListInteractionListener) {
        super(cursor, onListInteractionListener);
        this.context = context;
        // Stable ids let getItemId return the document id, which the swipe handler uses to look up
        // the document.
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kanzlei_document_list_content, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The holder is stored as the view's tag, so code holding only the view can reach it.
        view.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Cursor cursor) {
        long id = cursor.getLong(0);
        String filename = cursor.getString(1);
        holder.filename.setText(filename);
        String path = cursor.getString(2);
        // Despite its name, this is the document file itself. It drives the thumbnail, the
        // visibility checks that need a non-empty file, and the date fallback.
        File thumbnail = new File(path + File.separator + filename);

        // A row counts as a dummy when its folder path contains the scan-service path segment.
        boolean fakeDocument = isDummyDocument(cursor);

        if (!fakeDocument) {
            holder.secondaryTextView.setText("");
            holder.secondaryTextView.setVisibility(View.GONE);
            holder.date.setVisibility(View.VISIBLE);
            holder.size.setVisibility(View.VISIBLE);
            // Both icon groups need a non-empty file. When it is missing, the cloud group is GONE
            // but the metadata group is INVISIBLE, so the metadata group keeps its space.
            holder.cloudIconGroup.setVisibility(path != null && thumbnail.length() != 0 ? View.VISIBLE : View.GONE);
            holder.metadataIconGroup.setVisibility(path != null && thumbnail.length() != 0 ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.secondaryTextView.setText(progressMessage);
            holder.secondaryTextView.setVisibility(View.VISIBLE);
            // On dummy rows, size and date appear only once the size column is positive.
            if (cursor.getInt(4) > 0) {
                holder.size.setVisibility(View.VISIBLE);
                holder.date.setVisibility(View.VISIBLE);
            } else {
                holder.size.setVisibility(View.INVISIBLE);
                holder.date.setVisibility(View.INVISIBLE);
            }
            holder.cloudIconGroup.setVisibility(View.INVISIBLE);
            holder.metadataIconGroup.setVisibility(View.GONE);
            // Setting NO_ID makes the next bind's holder.id != id check true, which forces a
            // thumbnail reload.
            holder.id = RecyclerView.NO_ID;
        }

        // Column 4 is formatted with the size measure from the application settings.
        String size = FileSizeUtil.humanReadableByteCount(cursor.getInt(4), ApplicationSettings.getInstance().getSizeMeasure());
        holder.size.setText(size);

        long dateLong = cursor.getLong(5);
        // A stored date of 0 or less falls back to the file's modification time. File.lastModified
        // returns 0 for a missing file, which leaves the date blank below.
        if (dateLong <= 0) {
            dateLong = thumbnail.lastModified();
        }

        if (dateLong > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(dateLong));
            String date = DateFormat.getDateTimeInstance().format(calendar.getTime());
            // A valid date is still hidden when the file is missing or empty.
            holder.date.setText(path != null && thumbnail.length() != 0 ? date : "");
        } else {
            holder.date.setText("");
        }


        // A refresh is forced when the holder last showed a different document, or when the file
        // is absent or empty. Column 9 holds the encryption state.
        loadThumbnail(id, thumbnail, holder, (holder.id != id || path == null || thumbnail.length() == 0), cursor, EncryptionState.valueOf(cursor.getInt(9)) == EncryptionState.ENCRYPTED);

        String original = cursor.getString(16);
        boolean hasOriginal = original != null;

        String archived = cursor.getString(17);
        boolean hasArchived = archived != null;

        String springer = cursor.getString(18);
        boolean hasSpringer = springer != null;

        String ocr = cursor.getString(19);
        // The OCR marker is never shown for PDF files.
        boolean hasOcr = ocr != null && !FileTypeUtils.isPdfFile(thumbnail);

        // Columns 16 to 18 pick the origin icons. Original shows the OCR icon, archived shows the
        // text icon, and the third marker shows both.
        holder.textViewOriginOcr.setVisibility(hasOriginal || hasSpringer ? View.VISIBLE : View.GONE);
        holder.textViewOriginText.setVisibility(hasArchived || hasSpringer ? View.VISIBLE : View.GONE);

        // Only when none of the three markers is set does the OCR icon follow column 19 instead.
        if (!hasOriginal && !hasArchived && !hasSpringer) {
            holder.textViewOriginOcr.setVisibility(hasOcr ? View.VISIBLE : View.GONE);
        }

        int pageCount = cursor.getInt(15);
        holder.pageCountView.setText(String.valueOf(pageCount));
        holder.pageCountView.setVisibility(View.VISIBLE);

        // This column is looked up by name, unlike the others. The MRC badge shows for any
        // non-empty level except "REFRESH".
        String compressionLevel = cursor.getString(cursor.getColumnIndex("mcr_compression_level"));
        boolean hasMrc = !TextUtils.isEmpty(compressionLevel) && !compressionLevel.equals("REFRESH");
        // Columns 25 to 30 are flags, where any nonzero value counts as true.
        boolean isUploading = cursor.getLong(27) != 0;
        boolean uploadPending = cursor.getLong(26) != 0;
        boolean uploadFailed = cursor.getLong(28) != 0;
        boolean isErrorPending = cursor.getLong(25) != 0;
        boolean isWaitingForLogin = cursor.getLong(29) != 0;
        boolean uploadAfterWifi = cursor.getLong(30) != 0;

        // Holders are recycled, so the flag is cleared on every bind. Only the failed branch below
        // sets it again. The swipe handler and getMovementFlags both read it.
        holder.uploadFailed = false;

        holder.imageViewOriginMrc.setVisibility(hasMrc ? View.VISIBLE : View.GONE);

        // Precedence is uploading, then pending or waiting for login, then failed (unless an error
        // is pending), then waiting for Wi-Fi, then idle. The third child of cloudIconGroup shows
        // only when idle with an error pending.
        if (isUploading) {
            holder.uploadStatusTextView.setText(R.string.kanzlei_uploading);
            holder.uploadStatusTextView.setVisibility(View.VISIBLE);
            holder.cloudIconGroup.getChildAt(2).setVisibility(View.GONE);
        } else if (uploadPending || isWaitingForLogin) {
            holder.uploadStatusTextView.setText(R.string.kanzlei_waiting_for_upload);
            holder.uploadStatusTextView.setVisibility(View.VISIBLE);

            // The offline text replaces the waiting text.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                holder.uploadStatusTextView.setText(R.string.kanzlei_upload_offline);
            }
            // The login text is applied last, so a row both offline and waiting for login shows
            // the login text.
            if (isWaitingForLogin) {
                holder.uploadStatusTextView.setText(R.string.kanzlei_waiting_for_login);
            }
            holder.cloudIconGroup.getChildAt(2).setVisibility(View.GONE);
        } else {
            // A pending error suppresses the failed text and falls through to the Wi-Fi or idle
            // branch, where the error icon can appear.
            if (uploadFailed && !isErrorPending) {
                holder.uploadStatusTextView.setText(R.string.kanzlei_upload_failed);
                holder.uploadStatusTextView.setVisibility(View.VISIBLE);
                holder.uploadFailed = true;
                holder.cloudIconGroup.getChildAt(2).setVisibility(View.GONE);
            } else {
                if (uploadAfterWifi) {
                    holder.uploadStatusTextView.setText(R.string.kanzlei_waiting_for_wifi);
                    holder.uploadStatusTextView.setVisibility(View.VISIBLE);
                    holder.cloudIconGroup.getChildAt(2).setVisibility(View.GONE);
                } else {
                    holder.uploadStatusTextView.setVisibility(View.GONE);
                    holder.cloudIconGroup.getChildAt(2).setVisibility(isErrorPending ? View.VISIBLE : View.GONE);
                }
            }
        }

        // The background colour is chosen by theme and applied to the front layout before the base
        // class binding runs.
        int backgroundRes = KanzleiThemesUtils.isLighterTheme() ? R.color.kanzlei_background : R.color.kanzlei_background_dark;
        setBackgroundColor(holder, context.getResources().getColor(backgroundRes));
        super.onBindViewHolder(holder, cursor);
    }

    /**
     * There are two load cases. A forced refresh clears Glide, records the new id and loads with
     * the stored cover blob from column 22. An encrypted document with no stored cover is loaded
     * through a PDF cover job with a null cover. In every other case the current image stays, and
     * holder.id changes only in the forced case.
     */
    private void loadThumbnail(long id, File document, ViewHolder holder, boolean forceRefresh, Cursor cursor, boolean encrypted) {
        if (forceRefresh) {
            Glide.with(context).clear(holder.thumbnail);
            holder.id = id;
            KanzleiDocumentImageLoader.load(id, document, cursor.getBlob(22), holder, true);
        } else if (encrypted && cursor.getBlob(22) == null) {
            Glide.with(context).clear(holder.thumbnail);
            KanzleiDocumentImageLoader.load(new PdfCoverDisplayJob(id, document, null, holder, true));
        }
    }

    /**
     * This overload checks the cursor's path. The long overload below checks the stored Document
     * instead.
     */
    private boolean isDummyDocument(Cursor cursor) {
        String path = cursor.getString(2);
        return path != null && path.contains(CompatDocumentProvider.CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT_DOXISAFE_SCAN_SERVICE);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 instead of an id when the cursor is missing, closed or empty, or the position
        // cannot be reached. The cursor is left moved to the position otherwise.
        if (getCursor() == null || getCursor().isClosed() || getCursor().getCount() == 0 || !moveToPosition(position)) {
            return 0;
        } else {
            return getCursor().getLong(0);
        }
    }

    @Override
    public int getItemCount() {
        return getCursor() == null ? 0 : getCursor().getCount();
    }

    @Override
    protected boolean moveToPosition(int position) {
        // mCursor is the base class's cursor field.
        return mCursor != null && mCursor.moveToPosition(position);
    }

    void setProgressMessage(String progressMessage) {
        this.progressMessage = progressMessage;
    }

    /**
     * A null result, or a result without a cursor, is ignored and the current cursor stays in
     * place.
     */
    void swapCursor(DocumentListLoaderResult documentProviderHelpers) {
        if (documentProviderHelpers != null && documentProviderHelpers.getCursor() != null) {
            super.swapCursor(documentProviderHelpers.getCursor());
        }
    }

    private void setBackgroundColor(ViewHolder viewHolder, int color) {
        viewHolder.clickedBackgroundIndicator.setBackgroundColor(color);
    }

    private void setBackgroundColor(ViewHolder viewHolder, Drawable resource) {
        viewHolder.clickedBackgroundIndicator.setBackground(resource);
    }


    /**
     * Returns RIGHT (delete only) when a status text other than "failed" is visible, or when the
     * error icon is visible. Examples are uploading, pending, waiting for login and waiting for
     * Wi-Fi. Failed and idle rows keep the defaults, so a failed row can be swiped left to retry.
     */
    int getMovementFlags(RecyclerView.ViewHolder holder, int defaultMovementFlags) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if ((viewHolder.uploadStatusTextView.getVisibility() == View.VISIBLE && !viewHolder.uploadFailed) ||
                viewHolder.cloudIconGroup.getChildAt(2).getVisibility() == View.VISIBLE) {
            return ItemTouchHelper.RIGHT;
        } else {
            return defaultMovementFlags;
        }
    }

    /**
     * Returns false when no Document has this id.
     */
    boolean isDummyDocument(long id) {
        Document doc = DocumentProviderHelper.findDocumentById(id);
        return doc != null && doc.isDummyDocument();
    }

    /**
     * Implements ImageTextViewHolder, so image loader jobs can show either the thumbnail image or
     * its text through getImageView and getTextView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ImageTextViewHolder {
        public final View view;
        ImageView thumbnail;
        View imageViewOriginMrc;
        ImageView textViewOriginText;
        ImageView textViewOriginOcr;
        LinearLayout cloudIconGroup;
        private final LinearLayout metadataIconGroup;
        TextView thumbnailText;
        TextView filename;
        private final TextView pageCountView;
        private final TextView secondaryTextView;
        private final TextView uploadStatusTextView;
        TextView date;
        TextView size;
        Button expandButton;
        Button showMoreResultsButton;
        /**
         * The id of the document whose thumbnail was last loaded here, or NO_ID. onBindViewHolder
         * compares it to the row id to decide whether to reload.
         */
        public long id;
        /**
         * Set only when the failed status text is shown. It decides whether a left swipe first
         * moves a failed deposit back before retrying.
         */
        boolean uploadFailed;
        View clickedBackgroundIndicator;
        TextView searchResultsTextView;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            thumbnail = view.findViewById(R.id.state);
            imageViewOriginMrc = view.findViewById(R.id.document_origin_mrc);
            thumbnailText = view.findViewById(R.id.thumbnail_text);
            filename = view.findViewById(R.id.textViewFilename);
            secondaryTextView = view.findViewById(R.id.secondary_text_view);
            uploadStatusTextView = view.findViewById(R.id.upload_status);
            date = view.findViewById(R.id.textViewDate);
            size = view.findViewById(R.id.textViewSize);
            clickedBackgroundIndicator = view.findViewById(R.id.front_layout);
            cloudIconGroup = view.findViewById(R.id.cloud_icon_group);
            textViewOriginText = view.findViewById(R.id.document_origin_text);
            textViewOriginOcr = view.findViewById(R.id.document_origin_ocr);
            metadataIconGroup = view.findViewById(R.id.metadata_icon_group);
            pageCountView = view.findViewById(R.id.document_origin_page_count);
        }

        @Override
        public void resetId() {
            // Clearing the id makes the next bind of any document reload its thumbnail.
            id = RecyclerView.NO_ID;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public ImageView getImageView() {
            return thumbnail;
        }

        @Override
        public TextView getTextView() {
            return thumbnailText;
        }
    }
}
