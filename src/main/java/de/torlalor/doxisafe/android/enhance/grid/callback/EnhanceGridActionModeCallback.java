/*
 * Drives the contextual action bar used while grid items are selected. On creation it inflates the
 * menu and shows the number of selected ids as the title. Before the menu is shown, it hides
 * discard when the selection size equals the adapter count minus one. A click with a non-empty
 * selection discards the selected images through the stream contract if discard was chosen, then
 * clears the selection and ends the mode. The mode is kept in a field from create to destroy so
 * that finish() can end it from outside.
 */
package de.torlalor.doxisafe.android.enhance.grid.callback;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.enhance.grid.EnhanceGridAdapter;

import java.util.List;

public class EnhanceGridActionModeCallback implements ActionMode.Callback {
    private final AppCompatActivity activity;
    private final EnhanceGridAdapter adapter;
    /**
     * Set in onCreateActionMode and nulled in onDestroyActionMode; while it is null, finish() does
     * nothing.
     */
    private ActionMode actionMode;

    private ScannedImageStreamContract scannedImageStreamContract;


    public EnhanceGridActionModeCallback(final AppCompatActivity activity,
                                         final EnhanceGridAdapter adapter,
                                         final ScannedImageStreamContract scannedImageStreamContract
    ) {
        this.activity = activity;
        this.adapter = adapter;
        this.scannedImageStreamContract = scannedImageStreamContract;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {

        //inflate contextual menu
        mode.getMenuInflater().inflate(R.menu.enhance_grid_fragment_action_mode, menu);
        this.actionMode = mode;

        //set the count
        mode.setTitle(String.valueOf(adapter.getSelectedItemsIds().size()));
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        final List<Long> selected = adapter.getSelectedItemsIds();

        //Hide discard action when all images is selected
        final MenuItem discard = menu.findItem(R.id.action_discard);
        // Example: with an adapter count of 5, four selected ids hide discard and three show it; a
        // null selection also hides it.
        discard.setVisible(selected != null && selected.size() != this.adapter.getItemCount() - 1);

        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        final List<Long> selected = adapter.getSelectedItemsIds();

        // A null or empty selection returns false, so the click is not consumed and the mode stays
        // open.
        if (selected != null && selected.size() >= 1) {
            if (item.getItemId() == R.id.action_discard) {
                this.scannedImageStreamContract.discardImages(this.adapter.getSelectedScannedImages());

                // Discarding changes the set of images, so the whole grid is rebound rather than
                // single positions.
                this.adapter.notifyDataSetChanged();
            }

            // Any consumed item, not only discard, clears the selection and closes the mode, but
            // only when both the mode and the activity are present.
            if (mode != null) {

                if (this.activity != null) {

                    this.adapter.clearSelection();

                    mode.finish();

                    this.activity.onSupportActionModeFinished(mode);
                }
            }
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing here also covers a mode closed by the system or by finish(), so no selection
        // outlives the bar.
        if (mode != null) {
            this.adapter.clearSelection();
        }
        this.actionMode = null;
    }


    /**
     * Returns the action mode used
     */
    public ActionMode getActionMode() {
        return this.actionMode;
    }

    /**
     * Finish Contextual action mode
     */
    public void finish() {
        if (this.actionMode != null) {
            this.actionMode.finish();
        }
    }
}
