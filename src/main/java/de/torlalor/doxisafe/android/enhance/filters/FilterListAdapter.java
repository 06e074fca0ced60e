/*
 * Shows ten filter previews in a horizontal list, each a new ScannedImage built from the source's
 * original image, carrying the source's crop, rotation and deskew settings, with its first
 * enhancement set to one filter method. updateScannedImagesForFilters rebuilds these previews from
 * the pager's current image or the first selected grid image, and preselects the filter already
 * applied. onBindViewHolder sets the border, title color and remove button of each item from one
 * shared preview image. Taps reach the Listener as select, reset or remove calls, and
 * selectedPosition tracks the highlighted item. The list stays empty until
 * updateScannedImagesForFilters runs.
 */
package de.torlalor.doxisafe.android.enhance.filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.data.Enhancement;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.job.display.ScannedImageThumbnailDisplayJobForFilters;
import de.torlalor.doxisafe.android.common.operation.UniversalImageLoader;
import de.torlalor.doxisafe.android.common.util.EnhanceUtils;
import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;

import java.util.ArrayList;
import java.util.List;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.ViewHolder> {

    /**
     * Method 0 never reaches onFilterSelected; a tap on that item calls onResetFilters instead.
     */
    public interface Listener {
        void onFilterSelected(int method);

        void onFilterRemoved(int method);

        void onResetFilters();
    }

    public static final String LOG_TAG = "FilterListAdapter";
    /**
     * Fixed display order of the filter list; position2Method turns each position into its method
     * id.
     */
    private static final int FILTER_POSITION_0 = 0;
    private static final int FILTER_POSITION_1 = 1;
    private static final int FILTER_POSITION_2 = 2;
    private static final int FILTER_POSITION_3 = 3;
    private static final int FILTER_POSITION_4 = 4;
    private static final int FILTER_POSITION_5 = 5;
    private static final int FILTER_POSITION_6 = 6;
    private static final int FILTER_POSITION_7 = 7;
    private static final int FILTER_POSITION_8 = 8;
    private static final int FILTER_POSITION_9 = 9;
    /**
     * Must match the positions handled by position2Method; any extra position would fall through
     * to method 0.
     */
    private static final int NUMBER_OF_FILTERS = 10;

    private final Context context;
    private final ScannedImageStreamContract scannedImageStreamContract;
    private List<ScannedImage> scannedImages = new ArrayList<>();
    /**
     * -1 means no item is highlighted. Taps and the preselection in updateScannedImagesForFilters
     * set it; resetSelectedPosition and the remove button clear it.
     */
    private int selectedPosition = -1;
    private EnhanceCallbacks.Selection selectionCallbacks;
    private Listener listener;
    private Fragment fragment;
    /**
     * True in pager mode, where the stream's current image is the source; selectionCallbacks stays
     * null in that case.
     */
    private boolean useCurrentIndex;

    // filters are applied to the images of the given selection
    FilterListAdapter(Fragment fragment, final Context context, ScannedImageStreamContract scannedImageStreamContract, EnhanceCallbacks.Selection selectionCallbacks) {
        this.fragment = fragment;
        this.context = context;
        this.scannedImageStreamContract = scannedImageStreamContract;
        this.selectionCallbacks = selectionCallbacks;
    }

    // filters are applied to the current image of the stream if useCurrentIndex is set
    FilterListAdapter(Fragment fragment, final Context context, ScannedImageStreamContract scannedImageStreamContract, boolean useCurrentIndex) {
        this.fragment = fragment;
        this.context = context;
        this.scannedImageStreamContract = scannedImageStreamContract;
        this.useCurrentIndex = useCurrentIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (scannedImageStreamContract == null) {
            return;
        }

        // get the filter preview image to display in the list
        ScannedImage scannedImage = scannedImages.get(holder.getAdapterPosition());
        if (scannedImage == null) {
            return;
        }

        // Each preview holds its filter's method in its first enhancement, as set in
        // updateScannedImagesForFilters.
        final Enhancement enhancement = scannedImage.getEnhancements().get(0);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Stores the position captured at bind time; the full rebind that follows
                    // moves the border to this item.
                    selectedPosition = position;
                    if (enhancement.getMethod() == 0) {
                        listener.onResetFilters();
                    } else {
                        listener.onFilterSelected(enhancement.getMethod());
                    }
                    notifyDataSetChanged();
                }
            }
        });

        // use preview enhancements to check if a filter was selected before
        ScannedImage previewScannedImage = null;
        // In grid mode the preview is the common source of the selection, which is null when the
        // selected images differ in their enhancements.
        if (useCurrentIndex) {
            previewScannedImage = scannedImageStreamContract.getScannedImage(scannedImageStreamContract.getCurrentIndex());
        } else if (selectionCallbacks != null && selectionCallbacks.getSelectedScannedImages() != null && getSourceScannedImageForFilters() != null) {
            previewScannedImage = getSourceScannedImageForFilters();
        }
        // Item 0, the no-filter entry, also gets a border without a tap when the preview holds
        // exactly one enhancement and that one is method 0. A title gets the highlight color when
        // the preview contains its filter, and item 0 also gets it when the preview has no
        // enhancements or only method 0.
        if (previewScannedImage != null) {
            // Set the selected borders
            holder.borders.setVisibility((position == selectedPosition || (enhancement.getMethod() == 0 && previewScannedImage.getEnhancements().size() == 1 &&
                previewScannedImage.containsEnhancement(0))) ? View.VISIBLE : View.GONE);

            // Set the selected title color
            holder.name.setTextColor((previewScannedImage.containsEnhancement(enhancement) && enhancement.getMethod() != 0) ||
                (previewScannedImage.getEnhancements().size() == 0 && enhancement.getMethod() == 0) || (previewScannedImage.getEnhancements().size() == 1 &&
                previewScannedImage.getEnhancements().get(0).getMethod() == 0 && enhancement.getMethod() == 0) ?
                context.getResources().getColor(R.color.cib_green_olive) : context.getResources().getColor(android.R.color.white));

            // set the remove button for each filter
            if (previewScannedImage.containsEnhancement(enhancement) && enhancement.getMethod() != 0) {
                // Only a filter present on the preview, other than method 0, gets a remove button.
                holder.removeButton.setVisibility(View.VISIBLE);
                holder.removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Clearing selectedPosition before the callback and then rebuilding
                            // lets the preselection pick the highlight again from the source's
                            // remaining enhancements.
                            selectedPosition = -1;
                            listener.onFilterRemoved(enhancement.getMethod());
                        }
                        updateScannedImagesForFilters();
                    }
                });
            } else {
                holder.removeButton.setVisibility(View.GONE);
            }
        } else {
            // no common source image: show no selection state
            holder.removeButton.setVisibility(View.GONE);
            holder.borders.setVisibility(View.GONE);
            holder.name.setTextColor(context.getResources().getColor(android.R.color.white));
        }

        int imageWidth = context.getResources().getDimensionPixelSize(R.dimen.enhance_grid_filter_preview_width);
        int imageHeight = context.getResources().getDimensionPixelSize(R.dimen.enhance_grid_filter_preview_height);

        // load the filter preview into the thumbnail
        holder.position = position;
        UniversalImageLoader.load(new ScannedImageThumbnailDisplayJobForFilters(fragment, holder, scannedImage));

        String filterName = method2String(enhancement.getMethod());
        holder.name.setText(filterName);
    }

    @Override
    public int getItemCount() {
        return scannedImages.size();
    }

    /**
     * A selectedPosition of -1 falls to the default branch and returns 0, the same method as the
     * no-filter item.
     */
    public int getSelectedMethod() {
        return position2Method(selectedPosition);
    }

    void resetSelectedPosition() {
        selectedPosition = -1;
    }

    /**
     * The source is the stream's image 0 by default; pager mode replaces it with the current
     * index, and grid mode with the first selected image.
     */
    void updateScannedImagesForFilters() {
        // the selectedScannedImage is needed to receive the source image, which is not enhanced and to find the last selected filter
        ScannedImage selectedScannedImage = this.scannedImageStreamContract.getScannedImage(0);
        if (useCurrentIndex) {
            selectedScannedImage = this.scannedImageStreamContract.getScannedImage(scannedImageStreamContract.getCurrentIndex());
        } else if (selectionCallbacks != null && selectionCallbacks.getSelectedScannedImages() != null) {
            selectedScannedImage = this.selectionCallbacks.getSelectedScannedImages().get(0);
        }

        if (selectedScannedImage != null) {
            scannedImages.clear();

            for (int i = 0; i < NUMBER_OF_FILTERS; i++) {
                // Each preview starts from the source's original image, not its enhanced result,
                // and only its method differs between items.
                ScannedImage scannedImageForFilter = new ScannedImage(selectedScannedImage.getOriginalImage());
                Enhancement enhancement = scannedImageForFilter.getEnhancements().get(0);

                // copy crop, rotation and deskew settings of the source image
                if (selectedScannedImage.getCropOrigin() == 0) {
                    // A source with crop origin 0 gives the copy origin 3 instead of copying its
                    // crop parameters.
                    scannedImageForFilter.setCropOrigin(3);
                } else {
                    scannedImageForFilter.getCropParameters().set(selectedScannedImage.getCropParameters());
                }
                scannedImageForFilter.setRotation(selectedScannedImage.getRotation());
                scannedImageForFilter.setApplyDeskew(selectedScannedImage.isApplyDeskew());
                // Example: i = 4 yields method 14, so that preview's first enhancement becomes 14.
                enhancement.setMethod(position2Method(i));
                scannedImages.add(scannedImageForFilter);

                // select the filter which is already applied to the source image
                if (selectedPosition == -1 && selectedScannedImage.getEnhancements().size() == 2 && selectedScannedImage.getEnhancements().get(1).getMethod() == scannedImageForFilter.getEnhancements().get(0).getMethod()) {
                    // Only a source with exactly two enhancements is matched, using its second
                    // enhancement's method; the first match wins, since selectedPosition is then
                    // no longer -1.
                    selectedPosition = i;
                }
            }
        }

        // Runs even when no source was found; in that case the list keeps its previous items and
        // redraws them.
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * @param method Enumeration value which defines which enhance method will be used
     * @return display name of the method
     */
    private String method2String(int method) {
        // Ids without a case, including 0, return the action_no string; for example, position 1
        // yields method 5, which shows the action_threshold string.
        switch (method) {
            case 1:
                return context.getString(R.string.action_gray);
            case 5:
                return context.getString(R.string.action_threshold);
            case 9:
                return context.getString(R.string.action_white_balance_custom);
            case 11:
                return context.getString(R.string.action_threshold_2);
            case 12:
                return context.getString(R.string.action_threshold_3);
            case 2:
                return context.getString(R.string.action_contrast);
            case 3:
                return context.getString(R.string.action_color);
            case 13:
                return context.getString(R.string.action_invert_colours);
            case 14:
                return context.getString(R.string.action_whiteboard);
            case 15:
                return context.getString(R.string.action_whiteboard_reflection);
            default:
                return context.getString(R.string.action_no);
        }
    }

    /**
     * Returns the first selected image only when EnhanceUtils.compare finds the same enhancements
     * on every selected image. A single selection returns that image; an empty list or any
     * mismatch returns null.
     */
    public ScannedImage getSourceScannedImageForFilters() {
        if (selectionCallbacks != null) {
            List<ScannedImage> selectedImages = selectionCallbacks.getSelectedScannedImages();
            if (selectedImages != null) {
                ScannedImage referenceScannedImage = null;
                for (ScannedImage scannedImage : selectedImages) {
                    if (referenceScannedImage == null) {
                        referenceScannedImage = scannedImage;
                        continue;
                    }
                    if (!EnhanceUtils.compare(referenceScannedImage.getEnhancements(), scannedImage.getEnhancements())) {
                        // as soon as one of the images does not show the same filter settings,
                        // no filter is active
                        referenceScannedImage = null;
                        break;
                    }
                }
                return referenceScannedImage;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        ScannedImage scannedImage = scannedImages.get(position);
        return (scannedImage != null) ? scannedImage.getId() : -1;
    }

    /**
     * Positions outside 0 to 9, including -1, return 0.
     */
    private int position2Method(int position) {
        switch (position) {
            case FILTER_POSITION_0:
                return 0;
            case FILTER_POSITION_1:
                return 5;
            case FILTER_POSITION_2:
                return 11;
            case FILTER_POSITION_3:
                return 1;
            case FILTER_POSITION_4:
                return 14;
            case FILTER_POSITION_5:
                return 15;
            case FILTER_POSITION_6:
                return 2;
            case FILTER_POSITION_7:
                return 3;
            case FILTER_POSITION_8:
                return 9;
            case FILTER_POSITION_9:
                return 13;
            default:
                return 0;
        }
    }

    /**
     * Holds the item views and exposes the thumbnail to the image loader through ImageViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements ImageViewHolder {
        public final View view;
        public ImageView thumbnail;
        private final TextView name;
        public int position = -1;
        View removeButton;
        View borders;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            name = (TextView) view.findViewById(R.id.name);
            removeButton = view.findViewById(R.id.remove_button);
            borders = view.findViewById(R.id.borders);
        }

        @Override
        public void resetId() {
            position = -1;
        }

        @Override
        public long getId() {
            // Looks up the current adapter position, so it returns the id of the preview image now
            // bound to this holder.
            return scannedImages.get(getAdapterPosition()).getId();
        }

        @Override
        public ImageView getImageView() {
            return thumbnail;
        }
    }
}
