/*
 * Starts a DATEV login through DCALService and takes in the result intent coming back from the
 * DATEV SmartLogin app. A launch carrying the login action starts the login. A later intent
 * without that action is handed to DCALService as the login result. If the original launch carried
 * the login action, the activity then sets RESULT_OK and finishes on its next resume.
 */
package com.selveza.gobmobile.documents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selveza.gobmobile.dcal.DCALService;

public class DatevLoginActivity extends Activity {
    /**
     * Set in onNewIntent when a result arrives for an activity launched with the login action, and
     * read in onResume.
     */
    private boolean returnToPreviousScreenAfterIntentFromDatevSmartLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handle the launch intent only on first creation, not when recreated
        if(savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the launch intent because setIntent is not called, so the new
        // intent can be compared with the original.
        onNewIntent(intent, getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onNewIntent runs before onResume when the activity is brought back, so the flag set
        // there is already visible here.
        if (returnToPreviousScreenAfterIntentFromDatevSmartLogin) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public void handleIntent(Intent intent) {
        if (startedOnlyforDatevLogin(intent)) {
            DCALService.getInstance().login(null);
        }
    }

    public void onNewIntent(Intent intent, Intent previousIntent) {
        // A second login-action intent restarts the login instead of being treated as a result.
        if (startedOnlyforDatevLogin(intent)) {
            DCALService.getInstance().login(null);
        }
        else if (intent != null) {
            DCALService.getInstance().handleResultIntentFromDatevSmartLoginApp(intent);
            if (startedOnlyforDatevLogin(previousIntent)) {
                returnToPreviousScreenAfterIntentFromDatevSmartLogin = true;
            }
        }
    }

    private boolean startedOnlyforDatevLogin(Intent intent) {
        // Null intents and intents with no action never count as a login request.
        return intent != null && intent.getAction() != null && intent.getAction().equals("ACTION_LOGIN_TO_DATEV_AND_RETURN_TO_PREVIOUS_SCREEN");
    }

}
