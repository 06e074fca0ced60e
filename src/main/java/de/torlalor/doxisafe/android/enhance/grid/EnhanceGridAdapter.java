/*
 * Feeds a RecyclerView grid with one cell per scanned image from a ScannedImageStreamContract,
 * plus a trailing add-page cell, so the count is the stream size plus one, or zero when the stream
 * is empty. Binding sizes each thumbnail from the display width, column count and paper ratio. It
 * starts a thumbnail load job only when the holder's remembered position or image string no longer
 * matches. A list of selected image ids drives selection mode: while it is empty a tap reports the
 * position to the listener, and otherwise taps toggle membership. Drag support marks one moving
 * holder with the selection count.
 */
package de.torlalor.doxisafe.android.enhance.grid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.app.scan.R;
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
import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class EnhanceGridAdapter extends RecyclerView.Adapter<EnhanceGridAdapter.ViewHolder> {

    public static String LOG_TAG = EnhanceGridAdapter.class.getSimpleName();

    /**
     * Returned as the id of any position for which the contract yields no image, such as the
     * add-page cell one past the last image. selectItem treats this id as a request to add a page.
     */
    private static final int UNDEFINED_ITEM_ID = -1;

    /**
     * Given only to the last position; every other position keeps the default type from the
     * superclass.
     */
    private static final int ITEM_VIEW_TYPE_ADD_PAGE = 2;

    private final Context context;

    private final Resources resources;

    private final OnListInteractionListener listener;

    private ScannedImageStreamContract scannedImagesInterface;

    /**
     * The holder being dragged while several pages are selected; setMovingViewHolder sets it and
     * resetMovingViewHolder clears it.
     */
    private EnhanceGridAdapter.ViewHolder movingViewHolder;

    /**
     * Ids in the order they were selected; an empty list means the grid is not in selection mode.
     * selectItem avoids duplicates, but setSelection does not.
     */
    private ArrayList<Long> selectedIds = new ArrayList<>();

    /**
     * Height-to-width factor used only for the provisional cell height at creation; binding
     * recomputes the height from the image's own paper ratio.
     */
    private static final float A4_ASPECT_RATIO = 1.4f;

    private final Fragment fragment;

    interface OnListInteractionListener {

        void addPage();

        void onItemClicked(int position);

        void onItemsSelectionChanged();
    }

    EnhanceGridAdapter(Fragment fragment, Context context, ScannedImageStreamContract scannedImagesInterface, OnListInteractionListener listener, Resources resources) {
        this.fragment = fragment;
        this.context = context;
        this.scannedImagesInterface = scannedImagesInterface;
        this.listener = listener;
        this.resources = resources;
        // Stable ids let RecyclerView keep cells matched to images across notifyDataSetChanged,
        // which every selection change triggers.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        ScannedImage scannedImage = this.scannedImagesInterface.getScannedImage(position);
        if (scannedImage != null) {
            return scannedImage.getId();
        } else {
            return UNDEFINED_ITEM_ID;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 images getItemCount is 4, so position 3 is the add-page cell; with no images the
        // count is 0 and no position reaches this check.
        if (position == getItemCount() - 1) {
            return ITEM_VIEW_TYPE_ADD_PAGE;
        }

        return super.getItemViewType(position);
    }

    @Override
    public EnhanceGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view;
        EnhanceGridAdapter.ViewHolder viewHolder;
        if (viewType != ITEM_VIEW_TYPE_ADD_PAGE) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_preview_page, parent,
                    false);
            viewHolder = new EnhanceGridAdapter.ViewHolder(view);

            // Provisional A4-based height so cells have a size before their first bind.
            setProperThumbnailHeightConsideringPaperSize(parent, viewHolder);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_preview_add_page, parent,
                    false);
            viewHolder = new EnhanceGridAdapter.ViewHolder(view);

            ImageView plus = view.findViewById(R.id.plus);
            TextView plusTxt = view.findViewById(R.id.plus_txt);

            // The add-page cell gets the same height so it lines up with the page cells.
            setProperThumbnailHeightConsideringPaperSize(parent, viewHolder);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final EnhanceGridAdapter.ViewHolder holder, int position) {
        if (this.scannedImagesInterface == null) {
            return;
        }

        if (getItemViewType(position) == ITEM_VIEW_TYPE_ADD_PAGE) {
            // This holder's id is UNDEFINED_ITEM_ID, so selectItem turns the click into
            // listener.addPage.
            holder.view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectItem(holder.getId(), false);
                }
            });
        } else {
            // Uses the holder's current adapter position rather than the bound position, which can
            // lag behind after moves.
            final ScannedImage scannedImage = this.scannedImagesInterface.getScannedImage(holder.getAdapterPosition());
            if (scannedImage == null) {
                return;
            }

            holder.borders.setVisibility(isItemSelected(scannedImage.getId()) ? View.VISIBLE : View.GONE);

            // Captured once so both click handlers below toggle the image this holder was bound
            // to.
            final long id = holder.getItemId();

            holder.view.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    // A long press only enters selection mode. It acts when nothing is selected
                    // and at least two pages exist, because the count above 2 includes the
                    // add-page cell.
                    if ((EnhanceGridAdapter.this.selectedIds.isEmpty())
                            && (EnhanceGridAdapter.this.getItemCount() > 2)) {
                        EnhanceGridAdapter.this.selectItem(id, (EnhanceGridAdapter.this.isItemSelected(id) == false));
                    }

                    return true;
                }
            });
            holder.view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Outside selection mode a tap opens the page through the listener; in
                    // selection mode, or with no listener, the tap toggles the page's selection.
                    if ((EnhanceGridAdapter.this.listener != null)
                            && (EnhanceGridAdapter.this.selectedIds.isEmpty())) {
                        EnhanceGridAdapter.this.listener.onItemClicked(holder.getAdapterPosition());
                    } else {
                        EnhanceGridAdapter.this.selectItem(id, (EnhanceGridAdapter.this.isItemSelected(id) == false));
                    }
                }
            });

            // Cleared first so a recycled holder never keeps the previous image's size text.
            holder.guessedSizeTextView.setText("");

            // Without an assigned paper size, the label falls back to A4.
            final String assignedPaperSize = scannedImage.getPaperSize();
            if (assignedPaperSize != null) {
                holder.paperSizeTextView.setText(
                        PaperSizes.paperSize2StringRes(
                                assignedPaperSize,
                                scannedImage.calculatePhysicalSize(assignedPaperSize),
                                false)
                );
            } else {
                holder.paperSizeTextView.setText(
                        PaperSizes.paperSize2StringRes(
                                "A4",
                                scannedImage.calculatePhysicalSize("A4"),
                                false)
                );
            }

            // The cache returns -1 when it has no estimate; the size line is then hidden.
            final long guessedSize = ScanCacheManager.guessScannedImageSizeCache().get(scannedImage, position);

            if (guessedSize != -1) {
                holder.guessedSizeTextView.setText(
                        context.getString(R.string.guessed_file_size_prefix) +
                                FileSizeUtil.humanReadableByteCount(
                                        guessedSize,
                                        ApplicationSettings.getInstance().getSizeMeasure(),
                                        true)
                );
                holder.guessedSizeTextView.setVisibility(View.VISIBLE);
            } else {
                holder.guessedSizeTextView.setVisibility(View.GONE);
            }

            String textPrefix = context.getResources().getString(R.string.enhance_page_number);
            // Pages are numbered from 1, so position 0 shows the prefix followed by 1.
            holder.pageTextView.setText(textPrefix + " " + String.valueOf(position + 1));

            final int gridColumnCount = context.getResources().getInteger(R.integer.enhance_grid_column_count);
            final int gridMargin = context.getResources().getDimensionPixelSize(R.dimen.enhance_grid_margin);
            // Example: a display 1080 wide, margin 8 and 2 columns gives 1080 - 2*8*2*2 = 1016,
            // divided by 2 is 508 pixels per cell.
            final int maxWidth = Math.round(((float) (ScreenUtils.getDisplaySize().x - 2 * gridMargin * gridColumnCount * 2)) / gridColumnCount);
            float aspectRatio = PaperSizes.ratio(assignedPaperSize);

            float width = maxWidth;
            float height;
            // Portrait divides by the ratio and landscape multiplies by it. With a ratio of 0.7
            // and width 508, height is about 726 portrait and about 356 landscape.
            if (scannedImage.isPortrait()) {
                height = width / aspectRatio;
            } else {
                height = width * aspectRatio;
            }
            // A zero width or height leaves the height set at creation untouched.
            if (width != 0 && height != 0) {
                holder.thumbnail.getLayoutParams().height = Math.round(height);
                holder.borders.getLayoutParams().height = Math.round(height);
            }

            // The image's toString is compared with the string stored after the last successful
            // load to decide whether the bitmap is stale.
            String currentHashcode = scannedImage.toString();
            // Reloads when this holder was last bound at another position, no load has succeeded
            // yet or the hashcode was reset, or the image's toString changed since the last
            // successful load.
            if (position != holder.position || holder.hashcode == null || !holder.hashcode.equals(currentHashcode)) {
                // For a PDF page whose original file is missing, a holder rebound at a new
                // position is blanked so it does not keep showing the old page.
                if (scannedImage.isScannedPdfPage() && !scannedImage.getOriginalImage().exists()) {
                    if (position != holder.position) {
                        holder.getImageView().setImageBitmap(null);
                    }
                }
                ScannedImageThumbnailDisplayJob job = new ScannedImageThumbnailDisplayJobForGrid(fragment, holder, scannedImage);
                job.setRequestListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's default behaviour.
                        Log.e(LOG_TAG, e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Stored only on success, so a failed load never marks the holder as up to
                        // date.
                        holder.hashcode = scannedImage.toString();
                        return false;
                    }
                });
                UniversalImageLoader.load(job);
                // Position is recorded immediately, so a later bind at the same position reloads
                // only when the hashcode check fails.
                holder.position = position;
            }

            // The text marker appears only for images that have an HOCR file.
            boolean isTextVisible = (scannedImage.getHocrFile() != null);
            holder.text.setVisibility(isTextVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A size of 0 yields 0 so an empty stream shows no add-page cell; a size of 3 yields 4.
        return this.scannedImagesInterface.getSize() != 0 ? this.scannedImagesInterface.getSize() + 1 : 0;
    }

    public void moveItem(int fromPosition, int toPosition) {
        // The add-page cell at the last position cannot be moved; every other move is passed
        // straight to the contract.
        if (fromPosition != getItemCount() - 1) {
            this.scannedImagesInterface.moveItem(fromPosition, toPosition);
        }
    }

    public void moveItems(int fromPosition, List<ScannedImage> sourceList) {
        this.scannedImagesInterface.moveItems(fromPosition, sourceList);
    }

    public ArrayList<Long> getSelectedItemsIds() {
        // Returns the live list, so any change a caller makes alters the selection itself.
        return this.selectedIds;
    }

    long[] getSelectedItemsIdsAsPrimitiveArray() {
        // Unboxes the ids in selection order; an empty selection gives an empty array.
        return ArrayUtils.toPrimitive(this.selectedIds.toArray(new Long[this.selectedIds.size()]));
    }

    public void clearSelection() {
        selectedIds.clear();

        notifyDataSetChanged();

        this.listener.onItemsSelectionChanged();
    }

    /**
     * Appends ids without clearing, deduplicating, redrawing or notifying the listener; null or
     * empty input changes nothing.
     */
    void setSelection(long[] itemIds) {
        if (itemIds != null && itemIds.length > 0) {
            for (long id : itemIds) {
                selectedIds.add(id);
            }
        }
    }

    public List<ScannedImage> getSelectedScannedImages() {
        List<ScannedImage> selectedScannedImages = new ArrayList<ScannedImage>();

        if (this.selectedIds == null || this.selectedIds.isEmpty() ||
                this.scannedImagesInterface == null) {
            //do nothing
        } else {
            ScannedImage scannedImage;
            // Walks the stream in order, so the result follows page order rather than selection
            // order.
            for (int i = 0; i < this.scannedImagesInterface.getSize(); i++) {
                scannedImage = this.scannedImagesInterface.getScannedImage(i);
                if (scannedImage != null && this.selectedIds.contains(scannedImage.getId())) {
                    selectedScannedImages.add(scannedImage);
                }
            }
        }

        // Returns null instead of an empty list when nothing is selected or matched.
        return selectedScannedImages.isEmpty() ? null : selectedScannedImages;
    }

    private void setProperThumbnailHeightConsideringPaperSize(ViewGroup parent, EnhanceGridAdapter.ViewHolder viewHolder) {
        float gridMargin = context.getResources().getDimensionPixelSize(R.dimen.enhance_grid_margin);
        final int gridColumnCount = ContextProvidingApplication.context().getResources().getInteger(R.integer.enhance_grid_column_count);
        final float imageWidth = parent.getWidth();

        // Example: a parent 1080 wide, margin 8 and 2 columns gives (1080 - 32) / 2 = 524; times
        // 1.4 is 733.6, truncated to 733.
        int height = (int) ((imageWidth - (2 * gridMargin * gridColumnCount)) / gridColumnCount * A4_ASPECT_RATIO);
        viewHolder.thumbnail.getLayoutParams().height = height;
        viewHolder.borders.getLayoutParams().height = height;
    }

    private void selectItem(long id, boolean show) {
        // An UNDEFINED_ITEM_ID request adds a page and skips the selection update below.
        if (id == UNDEFINED_ITEM_ID) {
            this.listener.addPage();
        }

        if ((getItemCount() > 0) && (id != UNDEFINED_ITEM_ID)) {
            if (show && (isItemSelected(id) == false)) {
                this.selectedIds.add(id);
            } else if (show == false) {
                // id is a primitive long, which cannot widen to int, so it is boxed and
                // remove(Object) drops the matching value rather than an index.
                this.selectedIds.remove(id);
            }

            notifyDataSetChanged();

            this.listener.onItemsSelectionChanged();
        }
    }

    private boolean isItemSelected(long id) {
        return this.selectedIds.contains(id);
    }

    void selectAllItems() {
        // Runs only from an empty selection; if any id is already selected, nothing happens.
        if (selectedIds.isEmpty()
                && this.scannedImagesInterface != null) {
            ScannedImage scannedImage;
            for (int i = 0; i < this.scannedImagesInterface.getSize(); i++) {
                scannedImage = this.scannedImagesInterface.getScannedImage(i);
                if (scannedImage != null) {
                    this.selectedIds.add(scannedImage.getId());
                }
            }
            notifyDataSetChanged();
            this.listener.onItemsSelectionChanged();
        }
    }

    public void setMovingViewHolder(EnhanceGridAdapter.ViewHolder viewHolder) {
        if (viewHolder != null) {
            //selected element is now moving
            if (this.selectedIds.size() > 1) {
                if (this.selectedIds.contains(viewHolder.getItemId())) {
                    this.movingViewHolder = viewHolder;
                    this.movingViewHolder.selectedPagesView.setVisibility(View.VISIBLE);
                    this.movingViewHolder.selectedPagesView.setText(String.valueOf(getSelectedItemsIds().size()));
                }
            }
        }
    }

    public void resetMovingViewHolder() {
        // Hides and empties the badge before dropping the reference, so a recycled holder does not
        // keep showing the count.
        if (this.movingViewHolder != null) {
            //move is ended, reset moving holders state.
            this.movingViewHolder.selectedPagesView.setVisibility(View.GONE);
            this.movingViewHolder.selectedPagesView.setText("");
            this.movingViewHolder = null;
        }
    }

    /**
     * Holds a cell's views plus bind state; hashcode and position let onBindViewHolder skip
     * reloading a thumbnail that is already current.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ImageViewHolder {

        public final View view;

        public final TextView paperSizeTextView;

        public final TextView guessedSizeTextView;

        public final TextView selectedPagesView;

        public final ImageView borders;

        public TextView pageTextView;

        public View thumbnail;

        public ImageView text;

        public String hashcode;

        /**
         * -1 means the holder was never bound, so its first bind always loads.
         */
        public int position = -1;

        public int page;

        public ViewHolder(View view) {
            super(view);
            this.view = view;

            borders = view.findViewById(R.id.borders);
            thumbnail = view.findViewById(R.id.thumbnail);
            pageTextView = view.findViewById(R.id.page);
            paperSizeTextView = view.findViewById(R.id.paper_size);
            guessedSizeTextView = view.findViewById(R.id.guessed_size);
            selectedPagesView = view.findViewById(R.id.selected_pages);
            text = view.findViewById(R.id.text);
        }

        @Override
        public long getId() {
            // Returns the adapter's stable id, which is UNDEFINED_ITEM_ID for the add-page cell.
            return getItemId();
        }

        @Override
        public ImageView getImageView() {
            // The cast relies on the layout's thumbnail view being an ImageView.
            return (ImageView) thumbnail;
        }

        @Override
        public void resetId() {
            // A null hashcode forces the next bind to reload the thumbnail.
            this.hashcode = null;
        }
    }
}
