/*
 * Drives a bottom-toolbar panel with a horizontal list of paper sizes and a DPI spinner, and
 * writes each choice through ScannedImageStreamContract, either to the current image or, when
 * selection callbacks are given, to the selected images. Picking a paper size resets DPI to -1,
 * which the refresh step treats as "derive DPI from the paper size". Every refresh goes through
 * notifyDataSetChanged. That method does nothing while the recycler view is hidden, so show() must
 * make the views visible before it refreshes.
 */
package de.torlalor.doxisafe.android.enhance.papersize;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.enhance.BottomToolbarSetting;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;

public class PaperSizeSetting implements BottomToolbarSetting {

    private final DpiAdapter dpiAdapter;
    private Spinner dpiSpinner;
    private RecyclerView recyclerView;
    private PaperSizeAdapter adapter;

    public PaperSizeSetting(View view, final EnhanceCallbacks enhanceCallbacks, final EnhanceCallbacks.Selection selectionCallbacks, final ScannedImageStreamContract scannedImagesInterface) {
        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_for_paper_sizes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // With no selection callbacks the panel edits only the current image. Otherwise it edits
        // the selected images, which is also the adapter's only source of selection state.
        if (selectionCallbacks == null) {
            adapter = new PaperSizeAdapter(context, scannedImagesInterface, new PaperSizeAdapter.Listener() {
                @Override
                public void onItemClicked(String paperSize) {
                    if (scannedImagesInterface.getCurrentImage() != null) {
                        // The current image's DPI is cleared before the paper size is set, so the
                        // next refresh shows the DPI computed from the new size rather than an old
                        // explicit value.
                        scannedImagesInterface.getCurrentImage().setDpi(-1);
                    }
                    scannedImagesInterface.setPaperSize(paperSize, scannedImagesInterface.getCurrentImage());
                    notifyDataSetChanged();
                }
            }, null);
        } else {
            adapter = new PaperSizeAdapter(context, scannedImagesInterface, new PaperSizeAdapter.Listener() {
                @Override
                public void onItemClicked(String paperSize) {
                    if (scannedImagesInterface.getCurrentImage() != null) {
                        scannedImagesInterface.getCurrentImage().setDpi(-1);
                    }
                    // In selection mode the reset reaches every selected image as well as the
                    // current one.
                    scannedImagesInterface.setDpi(-1, selectionCallbacks.getSelectedScannedImages());
                    scannedImagesInterface.setPaperSize(paperSize, selectionCallbacks.getSelectedScannedImages());
                    notifyDataSetChanged();
                }
            }, selectionCallbacks);
        }
        recyclerView.setAdapter(adapter);

        dpiSpinner = view.findViewById(R.id.dpi_selection);
        dpiAdapter = new DpiAdapter(context, scannedImagesInterface, selectionCallbacks);
        dpiSpinner.setAdapter(dpiAdapter);
        dpiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int dpi = (Integer) dpiAdapter.getItem(position);
                // The spinner may show a value that is not among the supported DPIs.
                if (!dpiAdapter.getSupportedDPIs().contains(dpi)) {
                    // If isDifferentValues() is true, the unsupported value is ignored and nothing
                    // is written. Otherwise it becomes -1, which stands for a DPI derived from the
                    // paper size.
                    if (dpiAdapter.isDifferentValues()) {
                        // do not change anything
                        return;
                    }
                    dpi = -1;
                }
                // Only the single-image path calls refreshPreview after a DPI change.
                if (selectionCallbacks == null) {
                    scannedImagesInterface.setDpi(dpi, scannedImagesInterface.getCurrentImage());
                    adapter.notifyDataSetChanged();
                    enhanceCallbacks.refreshPreview();
                } else {
                    scannedImagesInterface.setDpi(dpi, selectionCallbacks.getSelectedScannedImages());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // isShown also guards against a null recycler view, so the initial refresh runs only if
        // the layout starts out visible.
        if (isShown()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPageSelected(int position) {
        notifyDataSetChanged();
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onSelectionChanged() {
        notifyDataSetChanged();
    }

    @Override public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onBackPressed() {
        // The back press is consumed only to close a visible panel; returning false leaves it to
        // the caller.
        if (isShown()) {
            hide();
            return true;
        }
        return false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (isShown()) {
            adapter.notifyDataSetChanged();
            dpiAdapter.notifyOptionsChanged();
            ScannedImage current = dpiAdapter.getSourceScannedImageForDpi();
            if (current != null) {
                // An explicit DPI is shown as it is. The value -1 is replaced by the DPI computed
                // for the image's paper size and rounded, so 299.6 becomes 300, and dpi2position
                // turns that into a spinner index. With no source image the spinner falls back to
                // position 0.
                int dpi = current.getDpi() != -1 ? current.getDpi() :  Math.round(current.calculateDPI(current.getPaperSize()));
                dpiSpinner.setSelection(dpiAdapter.dpi2position(dpi));
            } else {
                dpiSpinner.setSelection(0);
            }
        }
    }

    @Override
    public void hide() {
        // Hiding does not refresh; show() does that when the panel returns.
        recyclerView.setVisibility(View.GONE);
        dpiSpinner.setVisibility(View.GONE);
    }

    @Override
    public boolean isShown() {
        return recyclerView != null && recyclerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void show() {
        recyclerView.setVisibility(View.VISIBLE);
        dpiSpinner.setVisibility(View.VISIBLE);
        // Visibility is set first because notifyDataSetChanged skips all work while the panel is
        // hidden.
        notifyDataSetChanged();
    }
}
