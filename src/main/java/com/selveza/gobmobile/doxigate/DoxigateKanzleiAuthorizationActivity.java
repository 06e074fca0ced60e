/*
 * Runs the Doxigate sign-in on the inherited Kanzlei authorization screen. A two-factor code from
 * saved state or the launch intent goes into predefinedTwofaCode before the presenter starts the
 * Doxigate login, and it is saved again on recreation. Back finishes the activity; the biometric,
 * documents-screen and sign-in-form callbacks do nothing.
 */
package com.selveza.gobmobile.doxigate;

import android.os.Bundle;

import com.selveza.gobmobile.login.KanzleiAuthorizationActivity;

public class DoxigateKanzleiAuthorizationActivity extends KanzleiAuthorizationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the intent extra, so a code kept across recreation is
        // not replaced.
        if (savedInstanceState != null) {
            predefinedTwofaCode = savedInstanceState.getString("EXTRA_TWO_FA_CODE");
        } else if (getIntent() != null && getIntent().hasExtra("EXTRA_TWO_FA_CODE")) {
            predefinedTwofaCode = getIntent().getStringExtra("EXTRA_TWO_FA_CODE");
        }

        presenter.startDoxigateLogin(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EXTRA_TWO_FA_CODE", predefinedTwofaCode);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void biometricAuth() {
        // do nothing
    }

    @Override
    public void showDocumentsScreen(boolean isFinishDialog) {
        // do nothing
    }

    @Override
    public void showSignInForm(Bundle savedInstanceState) {
        // do nothing
    }
}
