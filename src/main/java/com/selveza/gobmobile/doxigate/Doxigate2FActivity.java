/*
 * A second-factor login screen built on the authorization activity. It collects a code from saved
 * state, from the launching intent's "EXTRA_TWO_FA_CODE" extra, from a token click, or from a
 * result with request code 804. The code is held in predefinedTwofaCode and written into the
 * password field at the next onResume. The sign-in form, documents screen and biometric hooks do
 * nothing, and back() closes the screen.
 */
package com.selveza.gobmobile.doxigate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.login.KanzleiAuthorizationActivity;

import de.torlalor.totp.android.onetimepasswords.TokenLayout;

public class Doxigate2FActivity extends KanzleiAuthorizationActivity implements TokenLayout.Callback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent, so a recreated screen restores its own
        // pending code rather than the original extra.
        if(savedInstanceState != null){
            predefinedTwofaCode = savedInstanceState.getString("EXTRA_TWO_FA_CODE");
        }
        else {
            if(getIntent() != null && getIntent().hasExtra("EXTRA_TWO_FA_CODE")){
                predefinedTwofaCode = getIntent().getStringExtra("EXTRA_TWO_FA_CODE");
            }
        }
        presenter.startDoxigate2FALogin(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EditText code = findViewById(R.id.sign_in_password);
        if(!TextUtils.isEmpty(predefinedTwofaCode)) {
            code.setText(predefinedTwofaCode);
            // Cleared after use so later resumes do not overwrite what the user has typed since.
            predefinedTwofaCode = null;
        }
    }

    @Override
    public void showSignInForm(Bundle extras) {
        // do not show now
    }

    @Override
    public void showDocumentsScreen(boolean startedByAppLink) {
        // do not show now
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void biometricAuth() {
        // no biometric logic
    }

    @Override
    public void onTokenClicked(String code) {
        // Only stored here; the field is filled in onResume, which runs after onActivityResult
        // when returning from the token screen.
        predefinedTwofaCode = code;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 804 supplies a code.
        if(resultCode==RESULT_OK&&requestCode==804){
            onTokenClicked(data.getStringExtra("EXTRA_TWO_FA_CODE"));
        }
    }
}
