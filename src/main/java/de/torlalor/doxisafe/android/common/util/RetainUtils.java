/*
 * Finds a fragment registered under its class name, or creates and adds one, so callers can reach
 * the same instance again through the FragmentManager.
 */
package de.torlalor.doxisafe.android.common.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.torlalor.doxisafe.android.common.log.Log;

public abstract class RetainUtils {
    private static final String LOG_TAG = "RetainUtils";

    public static <T extends Fragment> T findRetainFragment(FragmentManager fm, Class<T> retainClass) {
        Fragment fragment = null;
        // When the manager has saved its state, nothing is looked up or added and null is
        // returned. If reflection fails, the result also stays null; newInstance needs an
        // accessible no-argument constructor.
        if (!fm.isStateSaved()) {
            try {
                fragment = fm.findFragmentByTag(retainClass.getName());
                if (fragment == null) {
                    fragment = retainClass.newInstance();
                    if (null != fragment) {
                        fm.beginTransaction().add(fragment, retainClass.getName()).commit();
                    }
                }
            } catch (InstantiationException e) {
                Log.e(LOG_TAG, "Cannot create an instance of the retainClass. The memory was not enough");
            } catch (IllegalAccessException e) {
                Log.e(LOG_TAG, "Cannot call constructor of the the fragment");
            }
        }

        return (T)fragment;
    }
}
