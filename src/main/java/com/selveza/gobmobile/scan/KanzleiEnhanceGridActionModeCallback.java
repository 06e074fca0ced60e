/*
 * Runs the contextual action bar shown while pages in the enhance grid are selected, reading the
 * selection from the adapter it is given and discarding pages through the scanned-image contract.
 * On creation it inflates the menu, shows the number of selected ids as the title and swaps in a
 * tinted back icon. Each prepare decides whether discard is shown, and a discard click removes the
 * selected pages, clears the selection and ends the mode. The live mode is kept so finish() can
 * end it from outside until destroy resets it.
 */
package com.selveza.gobmobile.scan;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.lang.reflect.Field;
import java.util.List;

public class KanzleiEnhanceGridActionModeCallback implements ActionMode.Callback {


    private final AppCompatActivity activity;
    private final KanzleiEnhanceGridAdapter adapter;
    private ActionMode actionMode;
    /**
     * Receives the selected images on discard; the adapter reads from the same contract, so its
     * item count changes after a discard.
     */
    private ScannedImageStreamContract scannedImagesInterface;

    public KanzleiEnhanceGridActionModeCallback(AppCompatActivity activity, KanzleiEnhanceGridAdapter adapter,
                                          ScannedImageStreamContract scannedImagesInterface) {
        this.activity = activity;
        this.adapter = adapter;
        this.scannedImagesInterface = scannedImagesInterface;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.enhance_grid_fragment_action_mode, menu);
        // Stored so getActionMode() and finish() can reach the mode until onDestroyActionMode
        // resets it.
        actionMode = mode;

        // The title is only the count, so two selected pages show "2".
        actionMode.setTitle(String.valueOf(adapter.getSelectedItemsIds().size()));
        // The back icon is tinted with the customization colour before it replaces the default
        // close image.
        Drawable drawable = Utils.changeDrawableColor(activity.getResources().getDrawable(R.drawable.kanzlei_back), Customization.getInstance().getColor());
        setActionCloseDrawable(mode, drawable);

        return true;
    }

    /**
     * Reaches the close button through the private fields mWrappedObject, mContextView and mClose
     * and sets the drawable on it. It returns true only when that last field holds an ImageView; a
     * missing field or any exception gives false and leaves the default icon in place.
     */
    private boolean setActionCloseDrawable(ActionMode actionMode, Drawable drawable) {
        if (actionMode != null) {
            try {
                Field mWrappedObjectField = actionMode.getClass().getDeclaredField("mWrappedObject");
                mWrappedObjectField.setAccessible(true);
                Object toolbarActionBarActionModeImpl = mWrappedObjectField.get(actionMode);
                Field mContextViewField = toolbarActionBarActionModeImpl.getClass().getDeclaredField("mContextView");
                mContextViewField.setAccessible(true);
                Object actionBarContextView = mContextViewField.get(toolbarActionBarActionModeImpl);
                // this should be where the source of x button lives
                Field mCloseButtonField = actionBarContextView.getClass().getDeclaredField("mClose");
                mCloseButtonField.setAccessible(true);
                Object closeButton = mCloseButtonField.get(actionBarContextView);
                // change the source to the drawable
                if (closeButton instanceof ImageView) {
                    ImageView closeImageView = (ImageView) closeButton;
                    closeImageView.setImageDrawable(drawable);
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        List<Long> selectedIds = adapter.getSelectedItemsIds();

        MenuItem discard = menu.findItem(R.id.action_discard);
        // getItemCount() counts one add-page tile after the pages, so with 3 pages it is 4 and
        // discard hides once all 3 ids are selected, so at least one page always remains.
        discard.setVisible(selectedIds != null && selectedIds.size() != adapter.getItemCount() - 1);

        // The tinted delete icon is rebuilt on every prepare.
        Drawable drawable = Utils.changeDrawableColor(activity.getResources().getDrawable(R.drawable.kanzlei_delete), Customization.getInstance().getColor());
        menu.findItem(R.id.action_discard).setIcon(drawable);

        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        List<Long> selectedIdsList = adapter.getSelectedItemsIds();

        // With nothing selected the click is not handled and the mode stays open.
        if (selectedIdsList == null || selectedIdsList.size() < 1) {
            return false;
        }

        if (item.getItemId() == R.id.action_discard) {

            scannedImagesInterface.discardImages(adapter.getSelectedScannedImages());
            // The adapter is refreshed right after the contract drops the discarded images so the
            // grid no longer shows them.
            adapter.notifyDataSetChanged();
        }


        // Any handled click ends selection mode: ids are cleared first, then the mode is finished
        // and the activity is told it ended.
        if (mode != null && activity != null) {
            adapter.clearSelection();
            mode.finish();
            activity.onSupportActionModeFinished(mode);
        }

        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The selection is cleared even when the mode is closed by the back button rather than by
        // a menu item.
        if (mode != null) {
            adapter.clearSelection();
        }
        // Reset so a later finish() does nothing instead of finishing a mode that has already
        // ended.
        actionMode = null;
    }

    public ActionMode getActionMode() {
        return actionMode;
    }

    public void finish() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

}
