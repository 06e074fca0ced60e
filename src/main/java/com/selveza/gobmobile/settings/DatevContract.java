package com.selveza.gobmobile.settings;

import android.content.Intent;

import com.selveza.gobmobile.base.BasePresenter;
import com.selveza.gobmobile.base.BaseView;

/**
 * Pairs the presenter and view of the login setting shown by DatevLoginPreference. The presenter
 * reaches Android only through View.
 */
public class DatevContract {

    public interface Presenter extends BasePresenter {
        /**
         * toggleLoginLogout switches the current session state. loginFromNonMainActivity only
         * starts a login and does nothing when already logged in.
         */
        void toggleLoginLogout();
        void loginFromNonMainActivity();
    }

    public interface View extends BaseView {

        /**
         * Invalidates the {@link DatevLoginPreference} state and redraws it accordingly.
         */
        void invalidateDatevLoginPreferenceState(int stringIDToDisplay);

        /**
         * Shows an alert that the SmartLogin application is missing.
         */
        void showMissingSmartLoginAppAlert(String packageName);

        /**
         * Calls {@link #startActivityForResult(Intent, int)} on the real Android activity.
         * @param intent the intent to fire
         * @param requestCode request code
         */
        void startActivityForResult(Intent intent, int requestCode);
    }
}
