/*
 * Declares the contract between the login screen and its presenter. The presenter decides which
 * form or screen to show and calls the View methods to show it. The View forwards user input to
 * the Presenter methods. Because Presenter extends BiometricCallback, the same object also
 * receives the results of biometric authentication.
 */
package com.selveza.gobmobile.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.selveza.gobmobile.base.BasePresenter;
import com.selveza.gobmobile.base.BaseView;
import com.selveza.gobmobile.login.biometric.BiometricCallback;

public class AuthorizationContract {

    public interface View extends BaseView {

        void showSignInForm(Bundle data);

        void showProgressBar();

        void hideProgressBar();

        void showTaxOfficeView();

        void showCreatePasswordForm(Bundle data);

        void showChangePasswordForm(Bundle data);

        void showDocumentsScreen(boolean shouldAuthorize);

        void showAlertDialogForResetPassword();

        void showError(EditText editText, int stringResourceId);

        void hideFingerprintButton();

        void back();

       void showDoxigateLoginView(Bundle data);

       void showDoxigate2faView(Bundle data);

       void startActivityForResult(Intent intent, int requestCode);

       void finishWithResultCodeOk();

        void biometricAuth();
    }

    public interface Presenter extends BasePresenter, BiometricCallback {

        void confirmCode(EditText editText);

        /**
         * The field may be null. Errors are only set on it when it is present, while an empty code
         * makes the call do nothing.
         */
        void confirmCode(String code, EditText textView);

        void createPassword(EditText editText, EditText repeadPasswordEditText);

        void changePassword(Bundle activityData);

        void signIn(EditText editText);

        void changePassword(EditText oldPassword, EditText newPassword, EditText repeatPassword);

        /**
         * Passing true asks the view for a confirmation dialog, and passing false performs the
         * reset itself.
         */
        void resetPassword(boolean showAlertDialog);

        boolean isProtectedWithPassword();

        void biometricAuth();

        void useStandardVersion();
    }
}
