/*
 * RecyclerView adapter for the fixed list of paper sizes. Each row shows a thumbnail, a selection
 * border and a label that includes the physical size. The selected row is the one matching the
 * shared source image: the selected images when they all share a paper size, or otherwise the
 * stream's current image. A click only passes the paper size key to the Listener; the adapter
 * never changes an image itself. The DPI_DEPENDENT row is drawn as a white rectangle shaped to the
 * image's aspect ratio.
 */
package de.torlalor.doxisafe.android.enhance.papersize;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.data.PaperSizes;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;

import java.util.List;

class PaperSizeAdapter extends RecyclerView.Adapter<PaperSizeAdapter.ViewHolder> {

    public static String LOG_TAG = "PaperSizeAdapter";

    private final Context context;
    private final ScannedImageStreamContract scannedImageStreamContract;
    private final Listener listener;

    /**
     * The array order sets the row positions, and its length sets the item count.
     */
    private String[] paperSizes = {
            "A4",
            "A5",
            "BUSINESS_CARD",
            "LETTER",
            "LEGAL",
            "DPI_DEPENDENT"
    };

    private EnhanceCallbacks.Selection selectionCallbacks;

    PaperSizeAdapter(final Context context,
                     final ScannedImageStreamContract scannedImageStreamContract,
                     final Listener listener,
                     final EnhanceCallbacks.Selection selectionCallbacks) {

        this.context = context;
        this.scannedImageStreamContract = scannedImageStreamContract;
        this.listener = listener;
        this.selectionCallbacks = selectionCallbacks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_paper_size, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // With no stream contract the holder is left unbound, including its click listener.
        if (scannedImageStreamContract == null) return;

        final String paperSize = paperSizes[position];
        // Captures this position's paper size; rebinding a recycled holder replaces the listener.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(paperSize);
            }
        });

        ScannedImage scannedImage = getSourceScannedImageForPaperSize();
        String currentPaperSize = null;
        if (scannedImage != null) {
            currentPaperSize = scannedImage.getPaperSize();
        }
        // With a mixed selection there is no shared source, so no row is marked as selected.
        boolean selected = currentPaperSize != null && currentPaperSize.equals(paperSize);
        boolean showAsDefault = "DPI_DEPENDENT".equals(paperSize);
        if (!showAsDefault) {
            // Holders are recycled, so layout, scale type and background are reset here in case
            // the view last showed the DPI_DEPENDENT row's styling.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            holder.thumbnail.setLayoutParams(layoutParams);
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.thumbnail.setBackgroundResource(android.R.color.transparent);
            holder.thumbnail.setImageResource(PaperSizes.paperSize2DrawableRes(paperSize, false));
            holder.borders.setImageResource(PaperSizes.paperSize2DrawableRes(paperSize, true));
            holder.borders.setVisibility(selected ? View.VISIBLE : View.GONE);
        } else {
            float size = holder.view.getContext().getResources().getDimension(R.dimen.enhance_paper_size_preview_size);

            float aspectRatio = 1.0f;
            if (scannedImage != null) {
                aspectRatio = scannedImage.calculateAspectRatio();
            }
            // Example: a preview size of 100 with aspect ratio 0.7 gives a 70 by 100 rectangle.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (size * aspectRatio), (int) size);
            // Resource 0 clears the image, so only the white background shows when the row is not
            // selected.
            holder.thumbnail.setImageResource(selected ? R.drawable.rectangle_cib_green_olive : 0);
            holder.thumbnail.setBackgroundResource(android.R.color.white);
            holder.thumbnail.setLayoutParams(layoutParams);
            holder.borders.setVisibility(View.GONE);
        }

        PointF physicalSize = null;
        if (scannedImage != null) {
            physicalSize = scannedImage.calculatePhysicalSize(paperSize);
            if (!scannedImage.isPortrait() && physicalSize != null) {
                // For landscape images the axes are swapped, so 210 by 297 is shown as 297 by 210.
                physicalSize = new PointF(physicalSize.y, physicalSize.x);
            }
        }

        // Together with the next block, showAsDefault ends up true when there are no callbacks or
        // exactly one image is selected, and false otherwise. The DPI_DEPENDENT-based value above
        // is used only for the thumbnail styling.
        if (selectionCallbacks == null) {
            showAsDefault = true;
        }

        if (selectionCallbacks != null) {
            if (selectionCallbacks == null || selectionCallbacks.getSelectedScannedImages().size() != 1) {
                showAsDefault = false;
            } else {
                showAsDefault = true;
            }
        }

        // The label is built from the key, the oriented physical size (null when there is no
        // shared source) and the showAsDefault flag.
        holder.name.setText(PaperSizes.paperSize2StringRes(paperSize, physicalSize, showAsDefault));
        holder.name.setTextColor(selected ?
                context.getResources().getColor(R.color.cib_green_olive) :
                context.getResources().getColor(android.R.color.white)
        );
    }

    @Override
    public int getItemCount() {
        return paperSizes.length;
    }

    /**
     * Same rule as the DPI adapter's lookup, except that only paper sizes must match: the first
     * selected image if all share one size, otherwise null.
     */
    private ScannedImage getSourceScannedImageForPaperSize() {
        ScannedImage scannedImage = null;
        if (selectionCallbacks != null) {
            List<ScannedImage> images = selectionCallbacks.getSelectedScannedImages();
            if (images != null) {
                for (ScannedImage image : images) {
                    if (scannedImage == null) {
                        scannedImage = image;
                    } else if (!scannedImage.getPaperSize().equals(image.getPaperSize())) {
                        scannedImage = null;
                        break;
                    }
                }
            }
        } else {
            scannedImage = scannedImageStreamContract.getCurrentImage();
        }
        return scannedImage;
    }

    /**
     * Looks up its child views once, when the row layout is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View view;
        public ImageView thumbnail, borders;
        private final TextView name;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            borders = (ImageView) view.findViewById(R.id.borders);
            name = (TextView) view.findViewById(R.id.paper_size_name);
        }

    }

    /**
     * Receives the key of the tapped row, such as "A4" or "DPI_DEPENDENT".
     */
    interface Listener {

        void onItemClicked(String paperSize);

    }

}
