/*
 * Feeds a RecyclerView grid with one tile per scanned page from the contract, followed by a final
 * tile that asks the listener for a new page. Selection is a list of image ids held here: long
 * press on an idle grid starts it, taps toggle it while it is non-empty, and every change
 * refreshes the grid and calls onItemsSelectionChanged. Binding sets the paper-size,
 * estimated-size and page-number labels and the thumbnail height, then starts a thumbnail load
 * only when the holder's position or image changed. Moves are passed to the contract, and a moving
 * holder can show a badge with the selection count.
 */
package com.selveza.gobmobile.scan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.data.PaperSizes;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.job.display.ScannedImageThumbnailDisplayJobForGrid;
import de.torlalor.doxisafe.android.common.job.display.base.ScannedImageThumbnailDisplayJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.ScanCacheManager;
import de.torlalor.doxisafe.android.common.operation.UniversalImageLoader;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;
import de.torlalor.doxisafe.android.common.util.ScreenUtils;
import de.torlalor.doxisafe.android.enhance.grid.EnhanceGridAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class KanzleiEnhanceGridAdapter extends RecyclerView.Adapter<EnhanceGridAdapter.ViewHolder> {


    public static String LOG_TAG = "KanzleiEnhanceGridAdapter";

    private static final float A4_ASPECT_RATIO = 1.4F;
    private final Context context;
    private final Fragment fragment;
    private final OnListInteractionListener listener;
    /**
     * The holder showing the selection-count badge while a multi-page selection is moved; null
     * when none is shown.
     */
    private EnhanceGridAdapter.ViewHolder movingViewHolder;
    private static final int ITEM_VIEW_TYPE_ADD_PAGE = 2;
    /**
     * Returned by getItemId when the contract has no image at a position; selectItem reads this
     * value as a request for a new page.
     */
    private static final int UNDEFINED_ITEM_ID = -1;

    private ScannedImageStreamContract scannedImagesInterface;

    /**
     * Ids of selected images; selectItem never adds an id twice, but setSelection appends without
     * checking.
     */
    private ArrayList<Long> selectedIds = new ArrayList<>();


    KanzleiEnhanceGridAdapter(Fragment fragment, Context context, ScannedImageStreamContract scannedImagesInterface,
                              OnListInteractionListener listener, Resources resources) {

        this.fragment = fragment;
        this.context = context;
        this.scannedImagesInterface = scannedImagesInterface;
        this.listener = listener;
        // Stable ids come from getItemId, letting RecyclerView match holders to images across the
        // many notifyDataSetChanged calls.
        setHasStableIds(true);
    }


    @Override
    public long getItemId(int position) {
        ScannedImage item = scannedImagesInterface.getScannedImage(position);
        if (item != null)
            return item.getId();
        return UNDEFINED_ITEM_ID;
    }

    @Override
    public int getItemViewType(int position) {

        // The last position is always the add-page tile, since getItemCount() is the page count
        // plus one.
        if (position == getItemCount() - 1)
            return ITEM_VIEW_TYPE_ADD_PAGE;

        return super.getItemViewType(position);
    }

    @Override
    public EnhanceGridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        if (viewType != ITEM_VIEW_TYPE_ADD_PAGE) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.kanzlei_list_item_preview_page, parent, false);
            EnhanceGridAdapter.ViewHolder holder = new EnhanceGridAdapter.ViewHolder(view);
            setProperThumbnailHeightConsideringPaperSize(parent, holder);
            return holder;
        }

        View view = LayoutInflater.from(context)
                .inflate(R.layout.kanzlei_list_item_preview_add_page, parent, false);
        EnhanceGridAdapter.ViewHolder holder = new EnhanceGridAdapter.ViewHolder(view);

        // Only the add-page tile's plus icon and label take the customization styling.
        ImageView plusImg = view.findViewById(R.id.plus);
        Customization.getInstance().customize(plusImg);

        TextView plusTxt = view.findViewById(R.id.plus_txt);
        Customization.getInstance().customize(plusTxt);

        // Both kinds of tile start with the A4 portrait height; page tiles are resized per page on
        // bind.
        setProperThumbnailHeightConsideringPaperSize(parent, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull EnhanceGridAdapter.ViewHolder holder, int position) {
        if (scannedImagesInterface != null) {

            if (getItemViewType(position) == ITEM_VIEW_TYPE_ADD_PAGE) {


                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // selectItem calls listener.addPage() only when this id equals
                        // UNDEFINED_ITEM_ID, and it never adds that id to the selection.
                        selectItem(holder.getId(), false);
                    }
                });
                return;

            }

            // Reads the image at the holder's current adapter position; a null image returns early
            // and leaves the holder as last bound.
            final ScannedImage scannedImage = scannedImagesInterface.getScannedImage(holder.getAdapterPosition());

            if (scannedImage == null) {
                return;
            }

            holder.borders.setVisibility(isItemSelected(scannedImage.getId()) ? View.VISIBLE : View.GONE);

            // The id is captured once per bind, so both listeners below toggle the image this
            // holder was bound to.
            final long id = holder.getItemId();

            holder.view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Long press starts a selection only when none exists and there are at least
                    // two pages; with one page getItemCount() is 2 and the press is consumed
                    // without effect.
                    if (selectedIds.isEmpty() && getItemCount() > 2) {

                        selectItem(id, !isItemSelected(id));
                    }
                    return true;
                }
            });

            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no selection a tap opens the page through the listener; once anything
                    // is selected a tap toggles this page instead.
                    if (listener != null && selectedIds.isEmpty()) {
                         listener.onItemClicked(holder.getAdapterPosition());
                     }else{

                        selectItem(id, !isItemSelected(id));
                     }
                }
            });


            holder.guessedSizeTextView.setText("");

            String paperSize = scannedImage.getPaperSize();


            // Pages without a paper size are labelled as A4.
            if (paperSize != null) {
                holder.paperSizeTextView.setText(PaperSizes.paperSize2StringRes(paperSize, scannedImage.calculatePhysicalSize(paperSize), false));
            } else {
                holder.paperSizeTextView.setText(PaperSizes.paperSize2StringRes("A4", scannedImage.calculatePhysicalSize("A4"), false));
            }

            // The cache returns -1 when no size estimate exists, and the label is then hidden.
            long guessedSize = ScanCacheManager.guessScannedImageSizeCache().get(scannedImage, position);

            if (guessedSize != -1) {
                holder.guessedSizeTextView.setText(context.getString(R.string.guessed_file_size_prefix) + FileSizeUtil.humanReadableByteCount(guessedSize, ApplicationSettings.getInstance().getSizeMeasure(), true));
                holder.guessedSizeTextView.setVisibility(View.VISIBLE);
            } else {
                holder.guessedSizeTextView.setVisibility(View.GONE);
            }

            // Page numbers are one-based: position 0 shows "1".
            holder.pageTextView.setText(context.getResources()
                    .getString(R.string.enhance_page_number) + " "  +
                    String.valueOf(position + 1));

            int enhanceGridColumnCount = context.getResources().getInteger(R.integer.enhance_grid_column_count);
            int enhanceGridMargin = context.getResources().getDimensionPixelSize(R.dimen.enhance_grid_margin);
            // Width is the display width minus margin × 2 × columns × 2, split across columns; a
            // 1080 px display with an 8 px margin and 2 columns gives (1080 − 64) / 2 = 508.
            int imageViewWidth = Math.round((float) (ScreenUtils.getDisplaySize().x - enhanceGridMargin * 2 * enhanceGridColumnCount * 2) / enhanceGridColumnCount);
            float imageViewHeight;
            float aspectRatio = PaperSizes.ratio(paperSize);
            // For a ratio r, a portrait page of width 508 gets height 508 / r and a landscape page
            // 508 × r.
            if (scannedImage.isPortrait())
                imageViewHeight = (float) imageViewWidth / aspectRatio;
            else
                imageViewHeight = (float) imageViewWidth * aspectRatio;
            // A zero width or height leaves the layout heights as they were.
            if (imageViewWidth != 0 && imageViewHeight != 0) {
                holder.thumbnail.getLayoutParams().height = Math.round(imageViewHeight);
                holder.borders.getLayoutParams().height = Math.round(imageViewHeight);
            }


            // toString() is the change marker; it is stored only on a successful load, so a failed
            // load is retried on the next bind.
            String hashcode = scannedImage.toString();

            // The thumbnail reloads when the holder moves to a new position, when no load has
            // succeeded yet or the hashcode was reset, or when the image's toString differs from
            // the one last loaded.
            if (position != holder.position || holder.hashcode == null || !holder.hashcode.equals(hashcode)) {
                // a scanned PDF page without its original image file loses its old thumbnail when the holder changed position
                if (scannedImage.isScannedPdfPage() && !scannedImage.getOriginalImage().exists() &&
                        position != holder.position) {
                    holder.getImageView().setImageBitmap(null);
                }
                ScannedImageThumbnailDisplayJob jobDisplay = new ScannedImageThumbnailDisplayJobForGrid(fragment, holder, scannedImage);
                jobDisplay.setRequestListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.e(LOG_TAG, e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        holder.hashcode = scannedImage.toString();
                        return false;
                    }
                });
                UniversalImageLoader.load(jobDisplay);
                // The position is recorded when the load starts, so rebinding at the same position
                // skips the reload unless the marker is missing or differs.
                holder.position = position;
            }
            // The text indicator shows only for pages that have an hOCR file.
            holder.text.setVisibility(scannedImage.getHocrFile() != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // No pages gives 0 items, so the add-page tile appears only once at least one page exists.
        return scannedImagesInterface.getSize() != 0 ? scannedImagesInterface.getSize() + 1 : 0;
    }


    public void moveItem(int fromPosition, int toPosition) {
        // Drags that start on the add-page tile are ignored.
        if (fromPosition != getItemCount() - 1)
            scannedImagesInterface.moveItem(fromPosition, toPosition);

    }

    public void moveItems(int toPosition, List<ScannedImage> items) {
        scannedImagesInterface.moveItems(toPosition, items);

    }

    public ArrayList<Long> getSelectedItemsIds() {
        // The adapter's own list is returned, so the action-mode callback reads the live
        // selection.
        return selectedIds;

    }

    long[] getSelectedItemsIdsAsPrimitiveArray() {
        // Unboxes the selected ids in selection order into a long array, the same shape
        // setSelection accepts.
        return ArrayUtils.toPrimitive(selectedIds.toArray(new Long[selectedIds.size()]));
    }

    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
        listener.onItemsSelectionChanged();
    }

    /**
     * Appends ids without clearing or refreshing the grid; a null or empty array changes nothing.
     */
    void setSelection(long[] ids) {
        if (ids != null && ids.length > 0) {
            for (long id : ids) {
                selectedIds.add(id);
            }
        }
    }

    /**
     * Collects selected images in contract order, not selection order, and returns null instead of
     * an empty list.
     */
    public List<ScannedImage> getSelectedScannedImages() {
        List<ScannedImage> list = new ArrayList<>();

        if (selectedIds != null && !selectedIds.isEmpty() && scannedImagesInterface != null) {
            for (int i = 0; i < scannedImagesInterface.getSize(); i++) {
                ScannedImage image = scannedImagesInterface.getScannedImage(i);
                if (image != null && selectedIds.contains(image.getId())) {
                    list.add(image);
                }
            }
        }

        return list.isEmpty() ? null : list;
    }

    /**
     * Sizes a new holder as A4 portrait with the same width formula used on bind.
     */
    private void setProperThumbnailHeightConsideringPaperSize(@NonNull ViewGroup parent, EnhanceGridAdapter.ViewHolder holder) {
        int enhanceGridColumnCount = context.getResources().getInteger(R.integer.enhance_grid_column_count);
        int enhanceGridMargin = context.getResources().getDimensionPixelSize(R.dimen.enhance_grid_margin);
        int imageViewWidth = Math.round((float) (ScreenUtils.getDisplaySize().x - enhanceGridMargin * 2 * enhanceGridColumnCount * 2) / enhanceGridColumnCount);
        float aspectRatio = PaperSizes.ratio("A4");
        float imageViewHeight = (float) imageViewWidth / aspectRatio;
        if (imageViewWidth != 0 && imageViewHeight != 0) {
            holder.thumbnail.getLayoutParams().height = Math.round(imageViewHeight);
            holder.borders.getLayoutParams().height = Math.round(imageViewHeight);
        }
    }

    private void selectItem(long id, boolean add) {
        // An id of UNDEFINED_ITEM_ID requests a new page and is then excluded from the selection by the check
        // below.
        if (id == UNDEFINED_ITEM_ID)
            listener.addPage();

        // Toggling needs at least one item; adding skips ids already present.
        if (getItemCount() > 0 && id != UNDEFINED_ITEM_ID) {
            if (add && !isItemSelected(id)) {
                selectedIds.add(id);
            } else if (!add) {
                // The long argument is boxed to Long, so this removes by value rather than by
                // index.
                selectedIds.remove(id);
            }
            notifyDataSetChanged();
            listener.onItemsSelectionChanged();
        }
    }

    private boolean isItemSelected(long id) {
        return selectedIds.contains(id);
    }

    /**
     * Works only when nothing is selected yet; with an existing selection it does nothing.
     */
    void selectAllItems() {
        if (selectedIds.isEmpty() && scannedImagesInterface != null) {
            for (int i = 0; i < scannedImagesInterface.getSize(); i++) {
                ScannedImage image = scannedImagesInterface.getScannedImage(i);
                if (image != null) {
                    selectedIds.add(image.getId());
                }
            }
            notifyDataSetChanged();
            listener.onItemsSelectionChanged();
        }
    }



    interface OnListInteractionListener {

        void onItemClicked(int position);

        void onItemsSelectionChanged();


        void addPage();


    }

    public void setMovingViewHolder(EnhanceGridAdapter.ViewHolder holder) {
        // The badge appears only when the moved holder is part of a selection of more than one
        // page.
        if (holder != null && selectedIds.size() > 1 && selectedIds.contains(holder.getItemId())) {
            movingViewHolder = holder;
            movingViewHolder.selectedPagesView.setVisibility(View.VISIBLE);
            movingViewHolder.selectedPagesView.setText(String.valueOf(getSelectedItemsIds().size()));
        }
    }

    /**
     * Hides and clears the badge and forgets the holder; a second call does nothing.
     */
    public void resetMovingViewHolder() {
        if (movingViewHolder != null) {
            movingViewHolder.selectedPagesView.setVisibility(View.GONE);
            movingViewHolder.selectedPagesView.setText("");
            movingViewHolder = null;
        }
    }


}
