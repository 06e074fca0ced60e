/*
 * Builds the filter bar of the enhance screen: a horizontal list of filter previews plus a seek
 * bar control area. The constructor chooses pager mode when selectionCallbacks is null, where
 * filters act on the stream's current image, and grid mode otherwise. It then pairs the adapter
 * with the matching filter listener and seek bar listener, and that seek bar listener also handles
 * taps on the auto text. Visibility drives refreshes: notifyDataSetChanged rebuilds the previews
 * and refreshes the seek bar only while the list is visible, and otherwise hides the control
 * layout.
 */
package de.torlalor.doxisafe.android.enhance.filters;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.callback.BackupCallback;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.view.StartPointSeekBar;
import de.torlalor.doxisafe.android.enhance.BottomToolbarSetting;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;
import de.torlalor.doxisafe.android.enhance.grid.listener.EnhanceGridFilterListener;
import de.torlalor.doxisafe.android.enhance.grid.listener.EnhanceGridFilterSeekBarListener;
import de.torlalor.doxisafe.android.enhance.pager.listener.EnhanceImageFilterListener;
import de.torlalor.doxisafe.android.enhance.pager.listener.EnhanceImageFilterSeekBarListener;

public class FilterSetting implements BottomToolbarSetting {

    private RecyclerView recyclerView;
    private RelativeLayout enhancementControlLayout;
    private FilterListAdapter adapter;
    /**
     * Holds either the pager listener or the grid variant assigned to this type, chosen once in
     * the constructor.
     */
    private final EnhanceImageFilterSeekBarListener enhanceImageFilterSeekBarListener;
    private final EnhanceCallbacks.Selection selectionCallbacks;

    public FilterSetting(View rootView, Fragment fragment, EnhanceCallbacks enhanceCallbacks, EnhanceCallbacks.Selection selectionCallbacks,
                         ScannedImageStreamContract scannedImageStreamContract, BackupCallback callbackListener) {
        Context context = rootView.getContext();
        final StartPointSeekBar seekBar = (StartPointSeekBar) rootView.findViewById(R.id.seek_bar);
        final TextView autoTextView = (TextView) rootView.findViewById(R.id.action_auto_text_view);
        final TextView currentValueTextView = (TextView) rootView.findViewById(R.id.current_value_text_view);
        enhancementControlLayout = (RelativeLayout) rootView.findViewById(R.id.enhanceImageControlsLayout);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_for_filters);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        this.selectionCallbacks = selectionCallbacks;
        if (selectionCallbacks == null) {  // single image (pager) mode
            adapter = new FilterListAdapter(fragment, context, scannedImageStreamContract, true);
            // The adapter is created first because the seek bar listener receives it.
            enhanceImageFilterSeekBarListener = new EnhanceImageFilterSeekBarListener(
                scannedImageStreamContract, enhanceCallbacks, callbackListener, autoTextView, seekBar, currentValueTextView, enhancementControlLayout, adapter
            );
            adapter.setListener(new EnhanceImageFilterListener(scannedImageStreamContract, enhanceCallbacks, enhanceImageFilterSeekBarListener));
        } else { // Gridview mode
            adapter = new FilterListAdapter(fragment, context, scannedImageStreamContract, selectionCallbacks);
            // In grid mode the filter listener also receives the adapter and the selection, unlike
            // the pager listener.
            EnhanceGridFilterSeekBarListener gridSeekBarListener = new EnhanceGridFilterSeekBarListener(
                scannedImageStreamContract, enhanceCallbacks, callbackListener, autoTextView, seekBar, currentValueTextView, enhancementControlLayout, adapter, selectionCallbacks
            );
            enhanceImageFilterSeekBarListener = gridSeekBarListener;
            adapter.setListener(new EnhanceGridFilterListener(scannedImageStreamContract, enhanceCallbacks, gridSeekBarListener, selectionCallbacks, adapter));
        }

        autoTextView.setOnClickListener(enhanceImageFilterSeekBarListener);
        seekBar.setOnSeekBarChangeListener(enhanceImageFilterSeekBarListener);
        recyclerView.setAdapter(adapter);

        // Previews are built during construction only if the layout already shows the list;
        // otherwise show() builds them.
        if (isShown()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // nothing to do here
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // nothing to do here
    }

    @Override
    public void onPageSelected(int position) {
        // A page change drops the old highlight before the previews are rebuilt, so the
        // preselection starts fresh for the newly selected page.
        adapter.resetSelectedPosition();
        notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // An open filter bar is closed and the back event consumed; when the bar is hidden, false
        // leaves the event unconsumed.
        if (isShown()) {
            hide();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void hide() {
        // Hiding leaves the adapter untouched; show() rebuilds the previews through
        // notifyDataSetChanged.
        recyclerView.setVisibility(View.GONE);
        enhancementControlLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isShown() {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
        return (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE);
    }

    @Override
    public void show() {
        recyclerView.setVisibility(View.VISIBLE);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        if (isShown()) { // the filters are currently shown
            enhanceImageFilterSeekBarListener.refresh();
            adapter.updateScannedImagesForFilters();
        } else {
            enhancementControlLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelectionChanged() {
        notifyDataSetChanged();
        // Pager mode never enters this branch, because selectionCallbacks is null there.
        if (isShown() && selectionCallbacks != null && selectionCallbacks.getSelectedScannedImages() == null) {
            // no images are selected anymore, so hide the additional settings, but leave the filter-bar visible
            enhancementControlLayout.setVisibility(View.GONE);
        }
    }
}
