/*
 * Drives the login flow and stores the local app password as the password of a single Android
 * account of the app's account type. start(Bundle) picks the screen in a fixed order: first it
 * checks whether a tax office is set, then whether security is on, then whether that account
 * exists. confirmCode fetches a customization over Retrofit and then reruns start(). signIn,
 * changePassword and createPassword check or replace the stored account password. resetPassword
 * restores default settings, logs out of the other services, removes the account and returns to
 * the tax office view. The view supplies the Context for every lookup.
 */
package com.selveza.gobmobile.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.EditText;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.DatabaseHandler;
import com.selveza.gobmobile.dcal.DCALService;
import com.selveza.gobmobile.doxigate.Doxigate2FActivity;
import com.selveza.gobmobile.doxigate.DoxigateAuthListener;
import com.selveza.gobmobile.doxigate.server.Doxigate;
import com.selveza.gobmobile.doxigate.server.DoxigateAccount;
import com.selveza.gobmobile.login.biometric.BiometricManager;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.mycib.CustomizationSyncService;
import com.selveza.gobmobile.mycib.MyCibService;
import com.selveza.gobmobile.mycib.ResponseCustomization;
import com.selveza.gobmobile.settings.KanzleiSettings;

import de.torlalor.doxisafe.android.camera.CameraActivity;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.NetworkUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Passes itself to biometricManager.authenticate, so the BiometricCallback methods at the end of
 * this class receive the biometric results.
 */
public class AuthorizationPresenter implements AuthorizationContract.Presenter {

    private String LOG_TAG = AuthorizationPresenter.class.getSimpleName();

    /**
     * Every UI change goes through this field, and it also supplies the Context used for
     * resources, settings and accounts.
     */
    private final AuthorizationContract.View view;

    private AccountManager accountManager;

    private BiometricManager biometricManager;

    /**
     * The view must already have a Context here, because both managers are created from it.
     */
    public AuthorizationPresenter(AuthorizationContract.View view) {
        this.view = view;
        this.accountManager = AccountManager.get(view.getContext());
        Context context = view.getContext();
        biometricManager = new BiometricManager.BiometricBuilder(context)
                .setTitle(context.getString(R.string.kanzlei_biometric_auth_title))
                .setNegativeButtonText(context.getString(R.string.kanzlei_biometric_auth_cancel))
                .build();
    }

    @Override
    public void start() {
        start(null);
    }

    public void startDoxigateLogin(Bundle data) {
        view.showDoxigateLoginView(data);
    }

    public void startDoxigate2FALogin(Bundle data) {
        view.showDoxigate2faView(data);
    }

    /**
     * Makes the same decision as start(Bundle), with two differences: it never opens the biometric
     * prompt, and it does nothing when security is turned off.
     */
    public void onCustomizationLoaded(Bundle data) {
        final Context context = view.getContext();
        final Resources res = context.getResources();
        KanzleiSettings settings = KanzleiSettings.getInstance(context);
        // A tax office value of -1 sends the user to the tax office view before any password
        // handling takes place.
        if (Customization.getInstance().getTaxOffice(context) == -1) {
            view.showTaxOfficeView();
            return;
        }

        // Security counts as on when the setting has never been stored, because the default is
        // true.
        if (settings.getBoolean(res.getString(R.string.kanzlei_settings_key_security), true)) {
            if (!isProtectedWithPassword()) {
                view.showCreatePasswordForm(data);
            } else {
                view.showSignInForm(data);
                if (!settings.getBoolean(res.getString(R.string.kanzlei_settings_key_security_touch_id), false)) {
                    view.hideFingerprintButton();
                }
            }
        }
    }

    /**
     * Example: the tax office is set, security is on, the account exists and touch id is on, so
     * the sign-in form is shown and the biometric prompt starts right away. If the account is
     * missing, the create-password form is shown instead.
     */
    public void start(Bundle data) {
        final Context context = view.getContext();
        final Resources res = context.getResources();
        KanzleiSettings settings = KanzleiSettings.getInstance(context);

        if (Customization.getInstance().getTaxOffice(context) == -1) {
            view.showTaxOfficeView();
            return;
        }

        if (settings.getBoolean(res.getString(R.string.kanzlei_settings_key_security), true)) {
            if (!isProtectedWithPassword()) {
                view.showCreatePasswordForm(data);
            } else {
                view.showSignInForm(data);
                // Touch id defaults to false, so when the setting is unset the fingerprint button
                // is hidden.
                if (settings.getBoolean(res.getString(R.string.kanzlei_settings_key_security_touch_id), false)) {
                    view.biometricAuth();
                } else {
                    view.hideFingerprintButton();
                }
            }
        } else {
            // When security is off, ChangePasswordActivity still gets the sign-in form. Every
            // other context goes straight to the documents screen with shouldAuthorize set to
            // false.
            if (context instanceof ChangePasswordActivity) {
                view.showSignInForm(data);
            } else {
                view.showDocumentsScreen(false);
            }
        }
    }

    @Override
    public void biometricAuth() {
        biometricManager.authenticate(this);
    }

    @Override
    public void useStandardVersion() {
        // Setting the tax office to 0 lets the -1 check in start() pass without a code, and then
        // the flow restarts.
        final Context context = view.getContext();
        Customization.getInstance().setTaxOffice(context, 0);
        start();
    }

    @Override
    public void confirmCode(String code, final EditText editText) {
        // An empty code returns without showing the progress bar or an error.
        if (!TextUtils.isEmpty(code)) {
            // Each call builds a new client that logs full request and response bodies.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            httpClientBuilder.addInterceptor(loggingInterceptor);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MyCibService.url(view.getContext()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClientBuilder.build())
                    .build();

            MyCibService service = retrofit.create(MyCibService.class);
            Call<ResponseCustomization> call = service.code(code);

            // The progress bar is hidden only in the error and failure branches. On success,
            // start() moves on to the next screen instead.
            view.showProgressBar();

            call.enqueue(new Callback<ResponseCustomization>() {
                @Override
                public void onResponse(Call<ResponseCustomization> call, Response<ResponseCustomization> response) {
                    final Context context = view.getContext();
                    final Resources res = context.getResources();
                    if (response.isSuccessful()) {
                        // The tax office is set to 1 before calling start(), so that start()
                        // passes the -1 check. The sync service is started first so that the
                        // customization keeps being refreshed.
                        Customization.getInstance().setTaxOffice(context, 1);
                        Customization.getInstance().saveCustomizationFromMyCIB(response.body(), false);
                        CustomizationSyncService.start(context);
                        start();
                    } else {
                        view.hideProgressBar();
                        if (editText != null) {
                            editText.setError(res.getString(R.string.kanzlei_code_not_found));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseCustomization> call, Throwable t) {
                    final Context context = view.getContext();
                    final Resources res = context.getResources();
                    if (editText != null) {
                        editText.setError(res.getString(R.string.kanzlei_no_connection));
                    }
                    view.hideProgressBar();
                }
            });
        }
    }

    @Override
    public void confirmCode(EditText editText) {
        String code = editText.getText().toString();
        confirmCode(code, editText);
    }

    @Override
    public void createPassword(EditText passwordEditText, EditText repeatPasswordEditText) {
        String password = passwordEditText.getText().toString().trim();
        String repeatPassword = repeatPasswordEditText.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            view.showError(passwordEditText, R.string.kanzlei_password_dialog_placeholder);
            return;
        }

        if (!password.equals(repeatPassword)) {
            view.showError(repeatPasswordEditText, R.string.kanzlei_passwords_not_match);
            return;
        }

        // Any old account of this type is removed first, so that at most one account holds the
        // password. getAccount and signIn later read the password back from this account.
        removeExistingAccounts("com.selveza.gobmobile");
        final String account = view.getContext().getString(R.string.app_name);
        final Account newAccount = new Account(account, "com.selveza.gobmobile");
        final Bundle bundle = new Bundle();

        // If adding the account fails, the failure is only logged and the view stays on the form.
        // On success, the documents screen opens with authorization and contacts sync is enabled
        // for the account.
        if (!accountManager.addAccountExplicitly(newAccount, password, bundle)) {
            Log.e(LOG_TAG, "Account has been not added successfully.");
        } else {
            view.showDocumentsScreen(true);
            ContentResolver.setSyncAutomatically(newAccount, ContactsContract.AUTHORITY, true);
        }
    }

    /**
     * The first sign-in attempt sends no two-factor code; twoFaCode is only forwarded to the
     * two-factor screen. The context is null when no field is given.
     */
    void signInToDoxigate(EditText editText, EditText passwordEditText,
                          String username, String password, String twoFaCode) {
        view.showProgressBar();
        Context context = editText != null ? editText.getContext() : null;

        Doxigate.getInstance().signInToDoxigate(context, username, password,
                null,
                new DoxigateAuthListener() {
            @Override
            public void onSuccess() {
                view.finishWithResultCodeOk();
            }

            // When the server asks for a second factor, Doxigate2FActivity is launched with the
            // credentials in extras and request code 404, which is used to match its result.
            @Override
            public void on2FA() {
                view.hideProgressBar();
                Intent i = new Intent(view.getContext(), Doxigate2FActivity.class);
                i.putExtra("EXTRA_USERNAME", username);
                i.putExtra("EXTRA_PASSWORD", password);
                i.putExtra("EXTRA_TWO_FA_CODE", twoFaCode);
                view.startActivityForResult(i, 404);
            }

            @Override
            public void onFailure() {
                final Context context = view.getContext();
                final Resources res = context.getResources();

                if (NetworkUtils.isNetworkAvailable(context)) {
                    passwordEditText.setError(res.getString(R.string.kanzlei_login_error_incorrect_password));
                } else {
                    passwordEditText.setError(res.getString(R.string.kanzlei_no_connection));
                }
                view.hideProgressBar();
            }
        });
    }

    /**
     * This is the second step, which resends the credentials together with the one-time code. A
     * failure sets a single-space error, which marks the field without showing any text. A further
     * two-factor request is ignored.
     */
    void signInToDoxigate2Fa(String username, String password, String twoFaCode, EditText otpCodeEditText) {
        view.showProgressBar();
        Context context = otpCodeEditText.getContext();

        Doxigate.getInstance().signInToDoxigate(context, username, password, twoFaCode, new DoxigateAuthListener() {
            @Override
            public void onSuccess() {
                view.finishWithResultCodeOk();
            }

            @Override
            public void onFailure() {
                otpCodeEditText.setError(" ");
                view.hideProgressBar();
            }

            @Override
            public void on2FA() { }
        });
    }

    @Override
    public void signIn(EditText editText) {
        String password = editText.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            view.showError(editText, R.string.kanzlei_password_dialog_placeholder);
            return;
        }

        Account account = getAccount("com.selveza.gobmobile");
        if (account != null) {
            String originPassword = accountManager.getPassword(account);
            if (originPassword.equals(password)) {
                view.showDocumentsScreen(true);
            } else {
                view.showError(editText, R.string.kanzlei_password_dialog_not_valid_message);
            }
        }
    }

    @Override
    public void changePassword(Bundle data) {
        view.showChangePasswordForm(data);
    }

    @Override
    public void changePassword(EditText oldPasswordEditText, EditText newPasswordEditText, EditText repeatPasswordEditText) {
        String oldPassword = oldPasswordEditText.getText().toString().trim();
        String newPassword = newPasswordEditText.getText().toString().trim();
        String repeatPassword = repeatPasswordEditText.getText().toString().trim();

        if (TextUtils.isEmpty(oldPassword)) {
            view.showError(oldPasswordEditText, R.string.kanzlei_password_dialog_placeholder);
            return;
        }

        Account account = getAccount("com.selveza.gobmobile");
        if (account != null) {
            String password = accountManager.getPassword(account);
            if (password.equals(oldPassword)) {

                if (TextUtils.isEmpty(newPassword)) {
                    view.showError(newPasswordEditText, R.string.kanzlei_password_dialog_placeholder);
                    return;
                }

                if (!newPassword.equals(repeatPassword)) {
                    view.showError(repeatPasswordEditText, R.string.kanzlei_passwords_not_match);
                    return;
                }

                // The account is replaced the same way createPassword does it. On success, the
                // view navigates back instead of opening the documents screen.
                removeExistingAccounts("com.selveza.gobmobile");
                final String accountName = view.getContext().getString(R.string.app_name);
                final Account newAccount = new Account(accountName, "com.selveza.gobmobile");
                final Bundle bundle = new Bundle();

                if (!accountManager.addAccountExplicitly(newAccount, newPassword, bundle)) {
                    Log.e(LOG_TAG, "Account has been not added successfully.");
                } else {
                    view.back();
                    ContentResolver.setSyncAutomatically(newAccount, ContactsContract.AUTHORITY, true);
                }
            } else {
                view.showError(oldPasswordEditText, R.string.kanzlei_password_dialog_not_valid_message);
            }
        }
    }

    @Override
    public void resetPassword(boolean showAlertDialog) {
        if (showAlertDialog) {
            view.showAlertDialogForResetPassword();
        } else {
            Context context =  view.getContext();
            if (context != null) {
                final Resources res = context.getResources();
                KanzleiSettings settings = KanzleiSettings.getInstance(context);
                Customization.getInstance().reset(context);

                // The theme setting is stored as light, and the active theme is switched as well.
                settings.setString(res.getString(R.string.kanzlei_settings_key_theme),
                        res.getString(R.string.kanzlei_settings_theme_light));

                KanzleiThemesUtils.switchTo(2);

                // The upload, OCR and touch id options are cleared and security is turned back on.
                // Together with removing the account below, this makes the next start() show the
                // tax office view and then the create-password form.
                settings.setBoolean(res.getString(R.string.kanzlei_settings_key_upload_autoupload), false);
                settings.setBoolean(res.getString(R.string.kanzlei_settings_key_upload_wlanupload), false);
                settings.setBoolean(res.getString(R.string.kanzlei_settings_key_upload_auto_delete_after_upload), false);
                settings.setBoolean(res.getString(R.string.kanzlei_settings_key_upload_show500k), true);
                settings.setBoolean(res.getString(R.string.kanzlei_settings_key_security_touch_id), false);
                settings.setBoolean(res.getString(R.string.kanzlei_settings_key_security), true);
                settings.setString(res.getString(R.string.kanzlei_settings_key_camera_resolution), null);
                settings.setString(CameraActivity.SETTING_RESOLUTION, null);
                settings.setString(res.getString(R.string.kanzlei_settings_key_doxigate_server), null);
                settings.setBoolean(res.getString(R.string.kanzlei_settings_key_ocr), false);
                settings.setBoolean(res.getString(R.string.kanzlei_settings_key_ocr_deeper), false);


                // The database is cleared before the Doxigate logout. It is cleared again below
                // whether or not the user was logged in.
                if (DoxigateAccount.getInstance().isLoggedIn(context)) {
                    DatabaseHandler.getInstance(view.getContext()).clearDB();
                    Doxigate.getInstance().logout(context);
                }

                if (DCALService.getInstance().isLoggedIn()) {
                    // The DCAL logout result is ignored by its empty callback.
                    DCALService.getInstance().logout((dcalState, dcalError) -> {
                    });
                }

                DatabaseHandler.getInstance(view.getContext()).clearDB();
                removeExistingAccounts("com.selveza.gobmobile");
                view.showTaxOfficeView();
            }
        }
    }

    @Override
    public boolean isProtectedWithPassword() {
        return getAccount("com.selveza.gobmobile") != null;
    }

    /**
     * Returns the first account whose type matches, or null if there is none. It uses a fresh
     * AccountManager taken from the view's current context.
     */
    private Account getAccount(String accountType) {
        AccountManager accountManager = AccountManager.get(view.getContext());
        Account[] accounts = accountManager.getAccountsByType(accountType);
        if (accounts.length > 0) {
            for (Account account : accounts) {
                if (account.type.equals(accountType)) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * On API 22 and above, each account is removed synchronously and a failure is logged. On older
     * versions, removeAccount runs asynchronously without a callback, and its outcome is not
     * awaited.
     */
    private void removeExistingAccounts(String accountType) {
        Account[] accounts = accountManager.getAccountsByType(accountType);
        Handler handler = new Handler();
        for (Account account : accounts) {
            if (account.type.equals(accountType)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (!accountManager.removeAccountExplicitly(account)) {
                        Log.e(LOG_TAG, "Cannot remove account did not exist,the account is null, or another error occurs.");
                    }
                } else {
                    AccountManagerCallback callback = null;
                    accountManager.removeAccount(account, callback, handler);
                }
            }
        }
    }

    /**
     * When biometrics are unsupported, unavailable, missing permission or hit an internal error,
     * no action is taken and the sign-in form stays in place for entering the password.
     */
    @Override
    public void onBiometricAuthenticationNotSupported() {

    }

    @Override
    public void onBiometricAuthenticationNotAvailable() {

    }

    @Override
    public void onBiometricAuthenticationPermissionNotGranted() {

    }

    @Override
    public void onBiometricAuthenticationInternalError(String error) {

    }

    /**
     * Failed attempts, help messages and errors are not handled here.
     */
    @Override
    public void onAuthenticationFailed() {

    }

    @Override
    public void onAuthenticationCancelled() {
        // Cancelling also stops the manager's ongoing authentication.
        biometricManager.cancel();
    }

    @Override
    public void onAuthenticationSuccessful() {
        // A successful biometric check leads to the same screen as a correct password.
        view.showDocumentsScreen(true);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {

    }

    /**
     * An unsupported SDK version is ignored, just like the other unavailable cases.
     */
    @Override
    public void onSdkVersionNotSupported() {

    }
}
