/*
 * Presenter for the Datev login setting. It either logs out through DCALService or launches
 * DatevLoginActivity to log in, and it acts as the DCAL delegate that receives auth-state changes.
 * Both entry points first check that the SmartLogin app is present; if it is missing, they ask the
 * view for an alert and stop. Each auth-state change sends the matching status string to the view
 * for redrawing and then starts DatevSyncService.
 */
package com.selveza.gobmobile.settings;

import android.content.Context;
import android.content.Intent;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.dcal.DCALService;
import com.selveza.gobmobile.dcal.DatevSyncService;
import com.selveza.gobmobile.documents.DatevLoginActivity;

import datev.de.dcal.DCALError;
import datev.de.dcal.DCALState;
import datev.de.dcal.DCALapiDelegate;

import de.torlalor.doxisafe.android.common.log.Log;

public class DatevPresenter implements DatevContract.Presenter, DCALapiDelegate {

    private static final String LOG_TAG = "DatevPresenter";

    /**
     * Supplies the context, alerts and activity launching for every method, and is dereferenced
     * without a null check.
     */
    private DatevContract.View view;

    public DatevPresenter(DatevContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // do nothing
    }

    /**
     * The current login flag picks the branch. When logged in, logout is called with this
     * presenter as delegate, so dcalAuthStateChanged reports the outcome. When logged out, the
     * call is handed to loginFromNonMainActivity, which repeats the SmartLogin check.
     */
    public void toggleLoginLogout() {

        if (checkThatSmartLoginAvailable() == false) {

            return;
        }

        if (DCALService.getInstance().isLoggedIn()) {

            DCALService.getInstance().logout(this);
        } else {

            loginFromNonMainActivity();
        }
    }

    public void loginFromNonMainActivity() {

        if (checkThatSmartLoginAvailable() == false) {

            return;
        }

        // If already logged in, nothing happens, so this path never opens the login screen for an
        // active session.
        if ((DCALService.getInstance().isLoggedIn() == false)) {

            Context context = view.getContext();
            Intent intent = new Intent(context, DatevLoginActivity.class);

            // open the login screen without a transition animation
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            // The custom action and request code 303 are the markers of this flow. The view's
            // result handler must check for 303 to recognise the returning login screen.
            intent.setAction("ACTION_LOGIN_TO_DATEV_AND_RETURN_TO_PREVIOUS_SCREEN");
            view.startActivityForResult(intent, 303);
        }
    }

    // region DCALapiDelegate

    @Override
    public void dcalAuthStateChanged(DCALState dcalState, DCALError dcalError) {

        // dcalError is null-checked before use, and a null error is logged as "No error!".
        Log.i(LOG_TAG, "dcalAuthStateChanged: " + dcalState.toString() + " " + (dcalError != null ? dcalError.getErrorMessage() : "No error!"));

        // The text follows DCALService's own login flag, not the dcalState argument, so what is
        // shown matches the service's session.
        int stringIDToDisplay = DCALService.getInstance().isLoggedIn()
                ? R.string.kanzlei_settings_dcal_state_logged_in
                : R.string.kanzlei_settings_dcal_state_logged_out;

        view.invalidateDatevLoginPreferenceState(stringIDToDisplay);

        // Runs after every state change, login and logout alike.
        DatevSyncService.start(view.getContext());
    }

    // endregion


    // region UI

    /**
     * Check's that the SmartLogin app is available and shows an alert if it isn't.
     *
     * @return true if it's available, false otherwise.
     */
    private boolean checkThatSmartLoginAvailable() {

        boolean smartLoginAvailable = DCALService.getInstance().isSmartLoginAvailable();
        if (smartLoginAvailable == true){

            return true;
        } else {

            // The view gets only the package name from kanzlei_smartlogin_package_name and builds
            // the message itself. Returning false makes both callers stop before touching
            // DCALService.
            view.showMissingSmartLoginAppAlert(view.getContext().getResources().getString(R.string.kanzlei_smartlogin_package_name));
            return false;
        }
    }

    // endregion
}
