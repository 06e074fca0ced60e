/*
 * A RecyclerView adapter that shows either the top-level transactions or the contents of an opened
 * folder, chosen by whether folderTree is empty. folderTree holds the path of opened entries. Its
 * first entry is the opened transaction, used for upload checks, and its last entry is the parent
 * passed to downloads. Every row inflates one layout holding transaction, folder and file
 * sections, and binding shows the section that matches the item's kind (transaction, folder, slot
 * or file) and hides the others. Taps go to the ClickListener, except download taps, which call
 * Doxigate directly.
 */
package com.selveza.gobmobile.doxigate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;
import com.selveza.gobmobile.doxigate.server.Doxigate;
import com.selveza.gobmobile.doxigate.server.DoxigateAccount;
import com.selveza.gobmobile.doxigate.server.DoxigateService;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoxigateContentAdapter extends RecyclerView.Adapter<DoxigateContentAdapter.DoxigateItemViewHolder> {

    /**
     * Implemented by the hosting screen: onItemClick opens transactions and folders, viewDocument
     * opens a downloaded document, and uploadDocument serves upload buttons and empty slots.
     */
    public interface ClickListener {
        void onItemClick(DoxigateFolder item, View view);
        void viewDocument(Document document, View view);
        void uploadDocument(DoxigateFolder item, View view);
    }

    /**
     * Holds the views of all three sections at once. Because a row can be recycled for a different
     * kind of item, each bind must reset the visibility and listeners of every section it uses.
     */
    static class DoxigateItemViewHolder extends RecyclerView.ViewHolder {

        TextView transactionHeaderTextView;

        View transactionView;
        TextView transactionNameView;
        ImageView transactionStateView;
        TextView transactionDateView;
        View transactionUploadView;
        ImageView transactionUploadIconView;
        TextView transactionStateTextView;
        TextView transactionUploadStatusView;

        View folderView;
        ImageView folderIconView;
        TextView folderNameView;
        TextView folderUploadStatusView;
        View folderUploadView;
        ImageView folderUploadIconView;

        View fileView;

        TextView fileNameView;
        ImageView fileSlotIconView;
        ImageView fileStateView;
        TextView fileSizeView;
        TextView fileDateView;
        TextView fileUploadStatusView;
        View fileUploadView;
        ImageView fileUploadIconView;
        ImageView fileDocumentView;
        View fileDocumentLine;

        View fileActions;
        ImageView fileActionsIcon;

        DoxigateItemViewHolder(View itemView) {
            super(itemView);

            transactionHeaderTextView = itemView.findViewById(R.id.transaction_header_text);

            transactionView = itemView.findViewById(R.id.transaction);
            transactionNameView = itemView.findViewById(R.id.transaction_name);
            transactionStateView = itemView.findViewById(R.id.transaction_state);
            transactionDateView = itemView.findViewById(R.id.transaction_date);
            transactionUploadView = itemView.findViewById(R.id.transaction_upload_button);
            transactionUploadIconView = itemView.findViewById(R.id.transaction_upload_icon);
            transactionStateTextView = itemView.findViewById(R.id.transaction_status);
            transactionUploadStatusView = itemView.findViewById(R.id.transaction_upload_status);

            folderView = itemView.findViewById(R.id.folder);
            folderIconView = itemView.findViewById(R.id.folder_icon);
            folderNameView = itemView.findViewById(R.id.folder_name);
            folderUploadStatusView = itemView.findViewById(R.id.folder_upload_status);
            folderUploadView = itemView.findViewById(R.id.folder_upload_button);
            folderUploadIconView = itemView.findViewById(R.id.folder_upload_icon);

            fileView = itemView.findViewById(R.id.file);
            fileNameView = itemView.findViewById(R.id.file_name);
            fileSlotIconView = itemView.findViewById(R.id.file_slot_icon);
            fileStateView = itemView.findViewById(R.id.file_state);
            fileSizeView = itemView.findViewById(R.id.file_size);
            fileDateView = itemView.findViewById(R.id.file_date);
            fileUploadStatusView = itemView.findViewById(R.id.file_upload_status);
            fileUploadView = itemView.findViewById(R.id.file_upload_button);
            fileUploadIconView = itemView.findViewById(R.id.file_upload_icon);
            fileDocumentView = itemView.findViewById(R.id.file_document);
            fileDocumentLine = itemView.findViewById(R.id.line);

            fileActions = itemView.findViewById(R.id.file_actions);
            fileActionsIcon = itemView.findViewById(R.id.file_action_icon);
        }
    }

    private final ClickListener clickListener;

    /**
     * The list shown while folderTree is empty.
     */
    private List<DoxigateFolder> transactions;
    /**
     * The opened path: index 0 is the opened transaction and the last index is the folder whose
     * contents are in folders.
     */
    private List<DoxigateFolder> folderTree;
    /**
     * Contents of the current folder, kept sorted by setFolders.
     */
    private List<DoxigateFolder> folders;

    DoxigateContentAdapter(ClickListener clickListener) {
        transactions = new ArrayList<>();
        folderTree = new ArrayList<>();
        folders = new ArrayList<>();

        this.clickListener = clickListener;
    }

    @Override
    public DoxigateItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doxigate_list_item, parent, false);
        return new DoxigateItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DoxigateItemViewHolder holder, int position) {
        // Null at top level; hasUpload receives it to decide whether uploading is offered for each
        // item.
        final DoxigateFolder openedTransaction = getOpenedTransaction();
        final Context context = holder.itemView.getContext();
        final Resources resources = context.getResources();

        // Uses the same test as getItemCount, so position always indexes the list that was
        // counted.
        final DoxigateFolder item = (folderTree.size() == 0 ? transactions : folders).get(position);

        // Hidden first because rows are recycled; only the transaction branch may show it again.
        holder.transactionHeaderTextView.setVisibility(View.GONE);

        if(item.isTransaction()) {
            // Shown only above row 0, so it acts as a single title for the transaction list.
            holder.transactionHeaderTextView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.transactionHeaderTextView.setTextColor(Customization.getInstance().getColor());

            holder.transactionView.setVisibility(View.VISIBLE);
            holder.fileView.setVisibility(View.GONE);
            holder.folderView.setVisibility(View.GONE);

            holder.transactionNameView.setText(item.name);
            holder.transactionNameView.setTextColor(KanzleiThemesUtils.isLighterTheme() ? Color.BLACK : Color.WHITE);
            holder.transactionStateView.setImageResource(item.getStateIcon(context));
            // The icon is set but hidden; the state is shown by the tinted status text below
            // instead.
            holder.transactionStateView.setVisibility(View.GONE);

            holder.transactionStateTextView.setText(item.getState(resources));
            holder.transactionStateTextView.setTextColor(KanzleiThemesUtils.isLighterTheme() ? Color.BLACK : Color.WHITE);

            int colorInt = item.getStateIconColor(resources);
            // Both colours are colorInt, so the tint resolves to the state colour whatever state
            // the view is in.
            ColorStateList colorStateList = new ColorStateList(new int[][] {
                    new int[]{android.R.attr.state_checked},
                    {colorInt}
            }, new int[] {colorInt, colorInt});
            holder.transactionStateTextView.setBackgroundTintList(colorStateList);

            holder.transactionDateView.setText("Letzte Änderung am " + item.getFormattedDate(item.lastChanged));

            holder.transactionView.setOnClickListener(v -> clickListener.onItemClick(item, v));
            // When no upload is allowed the listener is set to null, so a recycled row cannot keep
            // another item's upload action. Visibility follows the same check.
            holder.transactionUploadView.setOnClickListener(item.hasUpload(openedTransaction) ? v -> clickListener.uploadDocument(item, v) : null);
            holder.transactionUploadView.setVisibility(item.hasUpload(openedTransaction) ? View.VISIBLE : View.GONE);
            // The status line appears only when the item carries a non-empty message.
            holder.transactionUploadStatusView.setText(!TextUtils.isEmpty(item.message) ? item.message : "");
            holder.transactionUploadStatusView.setVisibility(!TextUtils.isEmpty(item.message) ? View.VISIBLE : View.GONE);
        } else if(item.isFolder()) {
            holder.transactionView.setVisibility(View.GONE);
            holder.fileView.setVisibility(View.GONE);
            holder.folderView.setVisibility(View.VISIBLE);

            holder.folderNameView.setText(item.name);
            holder.folderNameView.setTextColor(KanzleiThemesUtils.isLighterTheme() ? Color.BLACK : Color.WHITE);

            holder.folderView.setOnClickListener(v -> clickListener.onItemClick(item, v));

            holder.folderIconView.setVisibility(View.VISIBLE);
            holder.folderIconView.setImageResource(R.drawable.doxigate_folder);

            holder.folderUploadStatusView.setText(!TextUtils.isEmpty(item.message) ? item.message : "");
            holder.folderUploadStatusView.setVisibility(!TextUtils.isEmpty(item.message) ? View.VISIBLE : View.GONE);

            holder.folderUploadView.setOnClickListener(item.hasUpload(openedTransaction) ? v -> clickListener.uploadDocument(item, v) : null);
            holder.folderUploadView.setVisibility(item.hasUpload(openedTransaction) ? View.VISIBLE : View.GONE);
        } else if(item.isSlot()) {
            holder.folderView.setVisibility(View.GONE);
            holder.transactionView.setVisibility(View.GONE);
            holder.fileView.setVisibility(View.VISIBLE);

            holder.fileNameView.setText(item.name);
            holder.fileUploadStatusView.setText(!TextUtils.isEmpty(item.message) ? item.message : "");
            holder.fileUploadStatusView.setVisibility(!TextUtils.isEmpty(item.message) ? View.VISIBLE : View.GONE);
            holder.fileUploadView.setOnClickListener(item.hasUpload(openedTransaction) ? v -> clickListener.uploadDocument(item, v) : null);
            holder.fileUploadView.setVisibility(item.hasUpload(openedTransaction)? View.VISIBLE : View.GONE);

            // Size and row click are reset before branching, so a recycled row starts with no size
            // and no action; the branches set them again where needed.
            holder.fileSizeView.setText("");
            holder.fileSizeView.setVisibility(View.GONE);
            holder.fileStateView.setImageResource(item.getStateIcon(context));
            holder.fileView.setOnClickListener(null);

            // Filled slot: a coloured line in the state colour, a thumbnail, and a date.
            if(item.slotIsNotEmpty()) {
                holder.fileDocumentLine.setVisibility(View.VISIBLE);
                holder.fileDocumentLine.setBackgroundColor(item.getStateIconColor(resources));

                // A downloaded document opens on tap and shows its size; otherwise a tap starts a
                // download.
                if(item.hasDocumentDownloaded()) {
                    holder.fileSizeView.setText(item.getSize());
                    holder.fileSizeView.setVisibility(View.VISIBLE);
                    holder.fileView.setOnClickListener(v -> clickListener.viewDocument(item.getDocument(), v));
                } else {
                    holder.fileSizeView.setText("");
                    holder.fileSizeView.setVisibility(View.GONE);
                    // The download hint is shown only when there is no message, so it never
                    // replaces one.
                    boolean hasUploadStatusMessage = !TextUtils.isEmpty(item.message);
                    if (!hasUploadStatusMessage) {
                        holder.fileUploadStatusView.setText(R.string.kanzlei_tap_to_download);
                        holder.fileUploadStatusView.setVisibility(View.VISIBLE);
                    }
                    holder.fileView.setOnClickListener(v -> {
                        // folderTree is read at tap time, and its last entry is the folder
                        // currently shown, passed as the download's parent.
                        DoxigateFolder parentFolder = folderTree.get(folderTree.size() - 1);
                        Doxigate.getInstance().download(context, parentFolder, item);
                    });
                }

                holder.fileSlotIconView.setVisibility(View.GONE);

                holder.fileDocumentView.setVisibility(View.VISIBLE);

                // The thumbnail request sends the account token in an Authorization header. For a
                // slot, the document is addressed by childId rather than the slot's own id.
                String authToken = DoxigateAccount.getInstance().getAuthToken(context);
                String populatedChildId = item.childId;
                if (!TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(populatedChildId)) {
                    Glide.with(holder.fileDocumentView.getContext())
                        .load(new GlideUrl(
                                DoxigateService.thumbnail(context, populatedChildId),
                                new LazyHeaders.Builder().addHeader("Authorization", authToken).build()
                        ))
                        .into(holder.fileDocumentView);
                } else {
                    // Without a token or childId, any pending Glide load is cancelled and the
                    // image removed, so the recycled row shows no earlier thumbnail.
                    Glide.with(holder.fileDocumentView.getContext()).clear(holder.fileDocumentView);
                    holder.fileDocumentView.setImageDrawable(null);
                }

                holder.fileDateView.setText(item.getFormattedDate(item.lastChanged));
            } else {
                // Empty slot: the whole row starts an upload when one is allowed, and the upload
                // icon stands in for a thumbnail.
                holder.fileDocumentLine.setVisibility(View.GONE);
                holder.fileView.setOnClickListener(item.hasUpload(openedTransaction) ? v -> clickListener.uploadDocument(item, v) : null);

                holder.fileDocumentView.setVisibility(View.GONE);

                holder.fileSlotIconView.setVisibility(View.VISIBLE);
                holder.fileSlotIconView.setImageResource(R.drawable.doxigate_upload);
                holder.fileSlotIconView.setBackgroundResource(R.drawable.doxigate_document_thumbnail_background);

                holder.fileDateView.setText("");
            }

            // Runs after either branch. In the filled case the icon is hidden but still tinted.
            int iconColor = resources.getColor(R.color.cib_anthrazit_mittel);
            holder.fileSlotIconView.setImageDrawable(Utils.changeDrawableColor(holder.fileSlotIconView.getDrawable(), iconColor));
        } else if(item.isFile()) {
            holder.folderView.setVisibility(View.GONE);
            holder.transactionView.setVisibility(View.GONE);
            holder.fileView.setVisibility(View.VISIBLE);
            holder.fileDocumentLine.setVisibility(View.VISIBLE);
            holder.fileDocumentLine.setBackgroundColor(item.getStateIconColor(resources));

            holder.fileNameView.setText(item.name);
            holder.fileUploadStatusView.setText(!TextUtils.isEmpty(item.message) ? item.message : "");
            holder.fileUploadStatusView.setVisibility(!TextUtils.isEmpty(item.message) ? View.VISIBLE : View.GONE);
            holder.fileUploadView.setOnClickListener(item.hasUpload(openedTransaction) ? v -> clickListener.uploadDocument(item, v) : null);
            holder.fileUploadView.setVisibility(item.hasUpload(openedTransaction) ? View.VISIBLE : View.GONE);

            if(item.hasDocumentDownloaded()) {
                holder.fileSizeView.setText(item.getSize());
                holder.fileSizeView.setVisibility(View.VISIBLE);
                holder.fileView.setOnClickListener(v -> clickListener.viewDocument(item.getDocument(), v));
            } else {
                holder.fileSizeView.setText("");
                holder.fileSizeView.setVisibility(View.GONE);
                boolean hasUploadStatusMessage = !TextUtils.isEmpty(item.message);
                if (!hasUploadStatusMessage) {
                    holder.fileUploadStatusView.setText(R.string.kanzlei_tap_to_download);
                    holder.fileUploadStatusView.setVisibility(View.VISIBLE);
                }
                holder.fileView.setOnClickListener(v -> {
                    DoxigateFolder parentFolder = folderTree.get(folderTree.size() - 1);
                    Doxigate.getInstance().download(context, parentFolder, item);
                });
            }

            holder.fileDateView.setText(item.getFormattedDate(item.lastChanged));
            holder.fileStateView.setImageResource(item.getStateIcon(context));

            holder.fileSlotIconView.setVisibility(View.GONE);

            holder.fileDocumentView.setVisibility(View.VISIBLE);

            // Same token handling as for slots. A missing token clears the image so no stale
            // thumbnail remains.
            String authToken = DoxigateAccount.getInstance().getAuthToken(context);
            if (!TextUtils.isEmpty(authToken)) {
                Glide.with(holder.fileDocumentView.getContext())
                        .load(new GlideUrl(
                                DoxigateService.thumbnail(context, item.id),
                                new LazyHeaders.Builder().addHeader("Authorization", authToken).build()
                        ))
                        .into(holder.fileDocumentView);
            } else {
                Glide.with(holder.fileDocumentView.getContext()).clear(holder.fileDocumentView);
                holder.fileDocumentView.setImageDrawable(null);
            }
        }

        // Applied after every branch, whatever the item's kind.
        holder.fileNameView.setTextColor(KanzleiThemesUtils.isLighterTheme() ? Color.BLACK : Color.WHITE);
        holder.fileDateView.setTextColor(Color.GRAY);
    }

    @Override
    public int getItemCount() {
        // Zero while at top level with no transactions, or inside a folder with no contents.
        return folderTree.size() == 0 ? transactions.size() : folders.size();
    }

    /**
     * The entries are copied into the adapter's own list, and notifyDataSetChanged rebinds every
     * row.
     */
    void setTransactions(List<DoxigateFolder> transactions) {
        this.transactions.clear();
        this.transactions.addAll(transactions);
        notifyDataSetChanged();
    }

    /**
     * A non-empty path switches the adapter to folder mode; an empty path returns it to the
     * transaction list.
     */
    void setFolderTree(List<DoxigateFolder> folderTree) {
        this.folderTree.clear();
        this.folderTree.addAll(folderTree);
        notifyDataSetChanged();
    }

    void setFolders(List<DoxigateFolder> folders) {
        this.folders.clear();

        // Both sorts reorder the caller's list in place. Collections.sort is stable, so the second
        // sort puts folders first (key 1, all others 2) while keeping the name order inside each
        // group. Example: [Zeta folder, alpha file, Beta folder] sorted by name gives alpha, Beta,
        // Zeta, and sorted by kind gives Beta, Zeta, alpha. Slots and files share key 2, so they
        // stay mixed in name order.
        Collections.sort(folders, (l1, l2) -> l1.name.compareToIgnoreCase(l2.name));
        Collections.sort(folders, (l1, l2) -> (l1.isFolder() ? 1 : 2) - (l2.isFolder() ? 1 : 2));

        this.folders.addAll(folders);
        notifyDataSetChanged();
    }

    /**
     * Null at top level, which hasUpload receives in place of a transaction.
     */
    private DoxigateFolder getOpenedTransaction() {
        return folderTree != null && folderTree.size() > 0 ? folderTree.get(0) : null;
    }

    /**
     * Swaps in new empty lists, so the adapter returns to transaction mode with zero rows.
     */
    void reset() {
        transactions = new ArrayList<>();
        folderTree = new ArrayList<>();
        folders = new ArrayList<>();
        notifyDataSetChanged();
    }
}
