package de.torlalor.doxisafe.android.common.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Helpers that work with either the support action bar or the framework action bar.
 */
public final class ActivityUtils {

    public static final int RESULT_USER_DEFINED_CAMERA_BACK = 2;
    public static final String ARG_PREVIOUS_ACTIVITY_NAME = "PREVIOUS_ACTIVITY_NAME";

    /**
     * AppCompat activities go to the support-bar overload. Otherwise only the framework bar is
     * tried, and nothing happens when it is absent.
     */
    public static void setTitle(FragmentActivity fragmentActivity, final int titleId) {
        if (fragmentActivity instanceof AppCompatActivity) {
            ActivityUtils.setTitle((AppCompatActivity) fragmentActivity, titleId);
        } else {
            //Utilize actionBar because there is no support action bar for FragmentActivity type
            if (fragmentActivity.getActionBar() != null) {
                //Set only the title
                fragmentActivity.getActionBar().setTitle(titleId);

            }
        }
    }

    public static void setTitle(AppCompatActivity appCompatActivity, final int titleId) {

        // When neither action bar exists, the call does nothing.
        if (appCompatActivity.getSupportActionBar() != null) {
            appCompatActivity
                    .getSupportActionBar()
                    .setTitle(titleId);

        } else if (appCompatActivity.getActionBar() != null) {
            //Fall back to the framework action bar
            appCompatActivity
                    .getActionBar()
                    .setTitle(titleId);
        }
    }

    public static void setDisplayHomeAsUpEnabled(AppCompatActivity appCompatActivity) {

        if (appCompatActivity.getSupportActionBar() != null) {
            appCompatActivity
                    .getSupportActionBar()
                    .setDisplayHomeAsUpEnabled(true);

        } else if (appCompatActivity.getActionBar() != null) {
            //Fall back to the framework action bar
            appCompatActivity
                    .getActionBar()
                    .setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Checks whether the fragment currently shown in the container is not an instance of the desired fragment class.
     *
     * @param fragmentActivity   - the current activity hosting the container element.
     * @param desiredFragmentClass   - the fragment class type which is checked against the current fragment.
     * @param mFragmentContainerId - the id of the container in which fragments are set.
     * @return true - if the container does not hold an instance of the desired fragment class, else false.
     */
    public static boolean isPendingShowFragment(FragmentActivity fragmentActivity, final Class<?> desiredFragmentClass, int mFragmentContainerId) {
        // findFragmentById returns null for an empty container, and isInstance(null) is false, so
        // an empty container counts as pending.
        final Fragment currentFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(mFragmentContainerId);
        return !desiredFragmentClass.isInstance(currentFragment);
    }
}
