/*
 * Shows DialogFragments only when it is still possible: the activity is not finishing or destroyed
 * and the FragmentManager has not saved its state. The activity overloads check the activity and
 * hand its support FragmentManager to the matching FragmentManager overload. A call returns the
 * transaction id from DialogFragment.show, or 0 when nothing was shown. Dialogs without their own
 * tag share GENERAL_DIALOG_TAG, so each new one replaces the previous one, and dismissDialog
 * removes it.
 */
package de.torlalor.doxisafe.android.common.manager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Manges the creation and showing of the ke dialogs of the system.
 */
public abstract class DialogManager {
    
    public static final String GENERAL_DIALOG_TAG = "dialog";
    public static final String CONNECTION_PROBLEMS_DIALOG_TAG = "CONNECTION_PROBLEMS_DIALOG_TAG";
    
    public static int showDialog(final FragmentManager fragmentManager, final DialogFragment dialogFragment) {
        int ret = 0;
        // show commits the transaction normally, which the FragmentManager rejects once state is
        // saved, so such calls are skipped and return 0.
        if ((fragmentManager != null) && (dialogFragment != null) && !fragmentManager.isStateSaved()) {
            final Fragment alreadyOpenDialog = fragmentManager.findFragmentByTag(GENERAL_DIALOG_TAG);
            // The old dialog is removed in its own transaction before the new one is added under
            // the same tag.
            if (alreadyOpenDialog != null) {
                // only one dialog
                fragmentManager.beginTransaction().remove(alreadyOpenDialog).commitAllowingStateLoss();
            }

            ret = dialogFragment.show(fragmentManager.beginTransaction(), GENERAL_DIALOG_TAG);
        }
        return ret;
    }

    /**
     * Tries to show a dialog in the provide activity.
     *
     * @param activity The activity the dialog should be shown in.
     * @param dialogFragment  The dialog fragment to be shown.
     */
    public static int showDialog(final FragmentActivity activity, final DialogFragment dialogFragment) {
        int ret = 0;
        // Already finishing
        if ((activity != null) && (dialogFragment != null) && !activity.isFinishing()) {
            // Already destroyed
            if (!isActivityDestroyed(activity)) {
                final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                ret = showDialog(fragmentManager, dialogFragment);
            }
        }
        return ret;
    }

    private static  boolean isActivityDestroyed(final FragmentActivity activity) {
        return activity.isDestroyed();
    }
    
    /**
     * Unlike the two-argument version, a null tag makes this return 0 without touching the
     * activity.
     */
    public static int showDialog(final FragmentActivity activity, final DialogFragment dialogFragment, final String tag) {
        int ret = 0;
        // Already finishing
        if ((activity != null) && (dialogFragment != null) && (tag != null) && !activity.isFinishing()) {
            // Already destroyed
            if (!isActivityDestroyed(activity)) {
                final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                ret = showDialog(fragmentManager, dialogFragment, tag);
            }
        }
        return ret;
    }
    
    public static int showDialog(final FragmentManager fragmentManager, final DialogFragment dialogFragment, final String tag) {
        int ret = 0;
        if ((fragmentManager != null) && (dialogFragment != null) && (tag != null) && !fragmentManager.isStateSaved()) {
            final Fragment alreadyOpenDialog = fragmentManager.findFragmentByTag(tag);

            // For any tag except CONNECTION_PROBLEMS_DIALOG_TAG, an open dialog with that tag is
            // removed and replaced. With the connection tag the open one stays and the new one is
            // not shown. For example, "x" with an open "x" dialog gives replace and show, while
            // the connection tag with an open one returns 0.
            if (alreadyOpenDialog != null && !tag.equals(CONNECTION_PROBLEMS_DIALOG_TAG)) {
                fragmentManager.beginTransaction().remove(alreadyOpenDialog).commitAllowingStateLoss();
            }

            if (alreadyOpenDialog == null || !tag.equals(CONNECTION_PROBLEMS_DIALOG_TAG)) {
                ret = dialogFragment.show(fragmentManager.beginTransaction(), tag);
            }
        }
        return ret;
    }

    /**
     * Closes all open dialogs of the activity.
     *
     * @param currentMainActivity the activity
     */
    public static void dismissDialog(FragmentActivity currentMainActivity) {
        // Only the dialog under GENERAL_DIALOG_TAG is looked up, so dialogs shown with their own
        // tag stay open. Removal allows state loss and has no saved-state check.
        Fragment alreadyOpenDialog = currentMainActivity.getSupportFragmentManager().findFragmentByTag(
                DialogManager.GENERAL_DIALOG_TAG);
        if (alreadyOpenDialog != null) {
            currentMainActivity.getSupportFragmentManager().beginTransaction().remove(alreadyOpenDialog)
                    .commitAllowingStateLoss();
        }
    }
}
