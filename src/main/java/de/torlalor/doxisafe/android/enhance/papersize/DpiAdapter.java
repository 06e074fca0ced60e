/*
 * Spinner adapter for the output DPI of the shared source image. The source is the selected images
 * when selection callbacks exist, or otherwise the stream's current image. notifyOptionsChanged
 * builds the list: a -1 placeholder when there is no shared DPI, the fixed candidates below the
 * bound from getMinDpi, and then the source's own computed DPI. The list is built once in the
 * constructor and changes only when notifyOptionsChanged is called again. dpi2Text shows -1 as
 * either a "different values" label or a "default" label.
 */
package de.torlalor.doxisafe.android.enhance.papersize;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;

import java.util.ArrayList;
import java.util.List;

class DpiAdapter extends ArrayAdapter<Integer> {

    private final ScannedImageStreamContract scannedImageStreamContract;
    private final EnhanceCallbacks.Selection selectionCallbacks;
    /**
     * The fixed candidate values; getSupportedDPIs hands out this same list object.
     */
    private ArrayList<Integer> supportedDPIs;

    DpiAdapter(
            final Context context,
            final ScannedImageStreamContract scannedImageStreamContract,
            final EnhanceCallbacks.Selection selectionCallbacks
    ) {
        super(context, R.layout.list_item_spinner_dpi);
        this.scannedImageStreamContract = scannedImageStreamContract;
        this.selectionCallbacks = selectionCallbacks;

        supportedDPIs = new ArrayList<>();
        supportedDPIs.add(96);
        supportedDPIs.add(150);
        supportedDPIs.add(300);
        supportedDPIs.add(400);
        supportedDPIs.add(600);

        notifyOptionsChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        boolean disabled = false;
        ScannedImage scannedImageForDpi = getSourceScannedImageForDpi();
        if (scannedImageForDpi != null) {
            // An item is disabled when getItemId(position) is greater than the rounded computed
            // DPI of the shared source. With no shared source, the base adapter decides.
            int maxSaneDPI = Math.round(scannedImageForDpi.calculateDPI(scannedImageForDpi.getPaperSize()));

            long itemValue = getItemId(position);
            disabled = itemValue > maxSaneDPI;
        }
        return disabled ? false : super.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item layout must inflate an AppCompatTextView, or this cast throws.
        AppCompatTextView view = (AppCompatTextView) super.getView(position, convertView, parent);
        long itemValue = getItem(position);
        java.lang.String dpiText = dpi2Text((int) getItem(position));
        view.setText(dpiText);

        view.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    public AppCompatTextView getDropDownView(int position, View convertView, ViewGroup parent) {
        // Uses super.getView, so the drop-down rows use the same layout and white text as the
        // closed spinner.
        AppCompatTextView view = (AppCompatTextView) super.getView(position, convertView, parent);

        int itemValue = getItem(position);
        java.lang.String dpiText = dpi2Text(itemValue);
        view.setText(dpiText);

        view.setTextColor(Color.WHITE);
        return view;
    }

    /**
     * With callbacks, returns the first selected image only when every later image has the same
     * DPI and paper size and no later image has DPI -1. Otherwise it returns null. Example: two
     * images at 300 on A4 give the first one; 300 and 150 give null. A single image is always
     * returned, and an empty list gives null.
     */
    ScannedImage getSourceScannedImageForDpi() {
        ScannedImage scannedImage = null;
        if (selectionCallbacks != null) {
            List<ScannedImage> images = selectionCallbacks.getSelectedScannedImages();
            if (images != null) {
                for (ScannedImage image : images) {
                    if (scannedImage == null) {
                        scannedImage = image;
                    } else if ((scannedImage.getDpi() != image.getDpi() || image.getDpi() == -1) ||
                            !scannedImage.getPaperSize().equals(image.getPaperSize())) {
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
     * Upper bound for listed values. DPI_DEPENDENT images count as unbounded (Integer.MAX_VALUE),
     * and the smallest value wins. The result is -1, meaning no bound, for a null or empty
     * selection list, or for no current image when there are no selection callbacks.
     */
    int getMinDpi() {
        // Math.round on a float caps at Integer.MAX_VALUE, so the unbounded case stays at that
        // value. Example: computed DPIs 212.4 and 350 give 212.
        float min = Integer.MAX_VALUE;
        if (selectionCallbacks != null) {
            List<ScannedImage> images = selectionCallbacks.getSelectedScannedImages();
            if (images != null) {
                min = -1;
                for (ScannedImage image : images) {
                    float dpi = image.calculateDPI(image.getPaperSize());
                    if (image.getPaperSize().equals("DPI_DEPENDENT")) {
                        dpi = Integer.MAX_VALUE;
                    }
                    if (min == -1 || min > dpi) {
                        min = dpi;
                    }
                }
            } else {
                min = -1;
            }
        } else {
            ScannedImage scannedImage = scannedImageStreamContract.getCurrentImage();
            min = scannedImage == null ? -1 : scannedImage.calculateDPI(scannedImage.getPaperSize());
            if (scannedImage != null && scannedImage.getPaperSize().equals("DPI_DEPENDENT")) {
                min = Integer.MAX_VALUE;
            }
        }
        return Math.round(min);
    }

    /**
     * Compares by value after unboxing and returns the first matching index. A DPI that is not
     * listed falls back to position 0.
     */
    int dpi2position(int dpi) {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i) == dpi) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Example: a source computing 250.4 gives 250, and a bound of 250 gives 96, 150, 250. The
     * check is strictly below the bound, so the bound appears only as the appended source value.
     * With no shared source, -1 is placed first. A DPI_DEPENDENT source does not get its own value
     * appended.
     */
    void notifyOptionsChanged() {
        clear();
        int sourceDpi = -1;

        ScannedImage sourceScannedImageForDpi = getSourceScannedImageForDpi();
        if (sourceScannedImageForDpi != null) {
            sourceDpi = Math.round(sourceScannedImageForDpi.calculateDPI(sourceScannedImageForDpi.getPaperSize()));
        }
        if (sourceDpi == -1) {
            add(sourceDpi);
        }

        int maxDpi = getMinDpi();
        for (Integer dpi : supportedDPIs) {
            if (maxDpi != -1) {
                if (dpi < maxDpi) {
                    add(dpi);
                }
            } else {
                add(dpi);
            }
        }

        if (sourceDpi != -1) {
            if (sourceScannedImageForDpi.getPaperSize().equals("DPI_DEPENDENT")) {
                // do nothing
            } else {
                add(sourceDpi);
            }
        }
    }

    ArrayList<Integer> getSupportedDPIs() {
        return supportedDPIs;
    }

    /**
     * Only -1 is shown as a label; every other value is shown as a number followed by " dpi".
     */
    private String dpi2Text(final int dpi) {
        if (dpi != -1) {
            return dpi + " dpi";
        }
        if (isDifferentValues()) {
            return getContext().getString(R.string.enhance_paper_size_different_values);
        } else {
            return getContext().getString(R.string.enhance_paper_size_default_dpi);
        }
    }

    /**
     * Compares the stored getDpi values, not the computed ones, and needs more than one selected
     * image. Zero counts as unset, so an image with DPI 0 never becomes the reference. Example:
     * 300, 300, 150 gives true.
     */
    public boolean isDifferentValues() {
        boolean differentValues = false;
        if (selectionCallbacks != null &&
                selectionCallbacks.getSelectedScannedImages() != null &&
                selectionCallbacks.getSelectedScannedImages().size() > 1) {
            int dpi = 0;
            for (ScannedImage image : selectionCallbacks.getSelectedScannedImages()) {
                if (dpi == 0) {
                    dpi = image.getDpi();
                } else if (dpi != image.getDpi()) {
                    differentValues = true;
                    break;
                }
            }
        }
        return differentValues;
    }

}
