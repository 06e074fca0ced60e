package com.selveza.gobmobile.login;

import android.os.Bundle;

public class ChangePasswordActivity extends KanzleiAuthorizationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void biometricAuth() {
        //biometric authentication is impossible in this case
    }

    @Override
    public void showDocumentsScreen(boolean fingerprintAuthorize) {
        //if you change password, documents screen is impossible in this case
    }

    @Override
    public void showSignInForm(Bundle data) {
        showChangePasswordForm(data);
    }
}
