/*
 * Builds the settings screen from one of two preference XML resources, chosen by whether the
 * premium customization is active, then attaches click and change listeners to the rows it finds.
 * Each row is null-checked because a given key may be missing from the chosen resource. Clicks are
 * forwarded to three presenters (settings, authorization, Datev), which call back through the view
 * interfaces this class implements to open dialogs, activities or fragments. Between onResume and
 * onPause, a handler polls both login states every 2000 ms and a shared-preference listener
 * rewrites the server and theme rows after their stored values change. The presenters used by the
 * click listeners are only created in onViewCreated, which the fragment lifecycle runs right after
 * onCreateView.
 */
package com.selveza.gobmobile.settings;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.Providers;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.dcal.DCALService;
import com.selveza.gobmobile.doxigate.DoxigateKanzleiAuthorizationActivity;
import com.selveza.gobmobile.doxigate.server.Doxigate;
import com.selveza.gobmobile.doxigate.server.DoxigateAccount;
import com.selveza.gobmobile.doxigate.server.DoxigateService;
import com.selveza.gobmobile.login.AuthorizationContract;
import com.selveza.gobmobile.login.AuthorizationPresenter;
import com.selveza.gobmobile.login.ChangePasswordActivity;
import com.selveza.gobmobile.login.KanzleiAuthorizationActivity;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.upload.KanzleiUploadService;

import de.torlalor.doxisafe.android.common.activity.RuntimePermissionsActivity;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.DialogManager;
import de.torlalor.doxisafe.android.common.util.CameraUtils;

import java.util.ArrayList;
import java.util.List;

public class KanzleiSettingsFragment extends PreferenceFragmentCompat implements
        SettingsContract.View, AuthorizationContract.View, DatevContract.View,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Tag passed to Log.e when opening the camera for the resolution dialog fails.
     */
    public static final String LOG_TAG = KanzleiSettingsFragment.class.getSimpleName();

    private SettingsContract.Presenter presenter;
    private AuthorizationPresenter loginPresenter;
    private DatevPresenter datevPresenter;
    /**
     * Created when the fragment is constructed, so it posts to that thread's looper. It carries
     * only the login-state polling runnable.
     */
    private android.os.Handler handler = new android.os.Handler();
    /**
     * Kept in a field so that the runnable can repost itself and onPause can remove it. Each
     * onResume replaces it with a new instance.
     */
    private Runnable runnable;
    /**
     * Used both as the first wait after onResume and as the interval between later polls.
     */
    private int delay = 2000; //milliseconds

    /**
     * Cached in onCreateView so that updateCameraResolutionSettingUI can set its value without
     * another lookup. It stays null if the chosen resource has no camera-resolution key.
     */
    private ListPreference cameraResolutionSetting;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The premium resource and the standard one differ in their rows, which is why every
        // lookup in onCreateView checks for null.
        addPreferencesFromResource(Customization.getInstance().isPremium(getContext()) ? R.xml.kanzlei_premium_settings : R.xml.kanzlei_settings);

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // After the stored server value changes, the row is reset 100 ms later to whatever
        // DoxigateService.url returns at that moment. Posting the reset means it runs after this
        // callback has returned, not during it.
        if (key.equals(getString(R.string.kanzlei_settings_key_doxigate_server))) {
            final DoxigateServerPreference serverPreference = (DoxigateServerPreference) findPreference(getString(R.string.kanzlei_settings_key_doxigate_server));
            if (serverPreference != null) {
                new android.os.Handler().postDelayed(() -> serverPreference.setValue(DoxigateService.url(requireContext())), 100L);
            }
        } else if (key.equals(getString(R.string.kanzlei_settings_key_theme))) {
            final ThemeKanzleiListPreference kanzleiListPreference = (ThemeKanzleiListPreference) this.findPreference(getString(R.string.kanzlei_settings_key_theme));
            if (kanzleiListPreference != null) {
                android.os.Handler handler = new android.os.Handler();
                // The label is resolved now from the current theme and written 100 ms later. The
                // row therefore always shows either the light or the dark label string, not the
                // raw stored value.
                final String text = getString(KanzleiThemesUtils.isLighterTheme() ? R.string.kanzlei_settings_theme_light : R.string.kanzlei_settings_theme_dark);
                handler.postDelayed(() -> kanzleiListPreference.setValue(text),100L);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            // The root view gets the light or dark background colour to match the current theme.
            rootView.setBackgroundColor(getResources().getColor(KanzleiThemesUtils.isLighterTheme() ? R.color.kanzlei_background : R.color.kanzlei_background_dark));
        }

        //K camera
        final FilterSettingsListPreference setting = (FilterSettingsListPreference) findPreference(getString(R.string.kanzlei_settings_key_k_camera));
        if (setting != null) {
            Customization.getInstance().customize(setting);
            // Returning true marks the click as handled, so the ListPreference's own choice dialog
            // is skipped and the presenter decides what to show.
            setting.setOnPreferenceClickListener(preference -> {
                presenter.onFilterSettingsClicked();
                return true;
            });
        }

        //Doxigate-server
        final DoxigateServerPreference doxigateSetting = (DoxigateServerPreference) findPreference(getString(R.string.kanzlei_settings_key_doxigate_server));
        if (doxigateSetting != null) {
            // Opens the custom server dialog instead of the row's default handling.
            doxigateSetting.setOnPreferenceClickListener(preference -> {
                DoxigateServerDialogFragment dialog = new DoxigateServerDialogFragment();
                DialogManager.showDialog(getActivity(), dialog);
                return true;
            });
        }

        //OCR
        KaznleiSwitchPreference ocrSetting = (KaznleiSwitchPreference) findPreference(getString(R.string.kanzlei_settings_key_ocr));
        if (ocrSetting != null) {
            // The switch starts from the customization's OCR value. For non-premium users, the
            // listener returns true, which consumes the click and skips the default toggle. For
            // premium users it returns false, so the default toggle runs.
            ocrSetting.setChecked(Customization.getInstance().ocr(requireContext()));
            ocrSetting.setOnPreferenceClickListener(preference -> !Customization.getInstance().isPremium(getContext()));
        }

        //Security
        final Preference changePasswordPreference = findPreference(getString(R.string.kanzlei_settings_key_security_touch_id));
        Preference securityToggle = findPreference(getString(R.string.kanzlei_settings_key_security));
        if (securityToggle != null) {
            // The new value arrives as an Object and is compared by its string form. "false"
            // disables the touch-id row and anything else enables it. Returning true lets the new
            // value be stored.
            securityToggle.setOnPreferenceChangeListener((preference, useTouchId) -> {
                if (changePasswordPreference != null) {
                    if (useTouchId.toString().equals("false")) {
                        changePasswordPreference.setEnabled(false);
                    } else {
                        changePasswordPreference.setEnabled(true);
                    }
                }
                return true;
            });
        }
        // Mirrors the stored security flag when the screen is built, defaulting to true, so a
        // missing key leaves the touch-id row enabled.
        if (!KanzleiSettings.getInstance(getContext()).getBoolean(getString(R.string.kanzlei_settings_key_security), true)) {
            if (changePasswordPreference != null)
                changePasswordPreference.setEnabled(false);
        }

        final Preference forgetButton = findPreference(getString(R.string.kanzlei_settings_key_security_forgot_password));
        if (forgetButton != null) {
            forgetButton.setOnPreferenceClickListener(preference -> {
                // Called with true from this row. The OK button of the reset confirmation dialog
                // calls the same method with false.
                loginPresenter.resetPassword(true);
                return true;
            });
        }

        final Preference changePasswordButton = findPreference(getString(R.string.kanzlei_settings_key_security_change_password));
        if (changePasswordButton != null) {
            changePasswordButton.setOnPreferenceClickListener(preference -> {
                // Passes the Bundle captured from onCreateView, which is null when the fragment
                // was not restored from saved state.
                loginPresenter.changePassword(savedInstanceState);
                return true;
            });
        }

        //Info
        final Preference infoButton = findPreference(getString(R.string.kanzlei_settings_key_info));
        if (infoButton != null) {
            infoButton.setOnPreferenceClickListener(preference -> {
                presenter.info();
                return true;
            });
        }

        //Datev Login
        final Preference datevLoginSetting = findPreference(getString(R.string.kanzlei_settings_key_datev_login));
        if (datevLoginSetting != null) {
            // The row only works when "datev" is among the providers. Otherwise both the row and
            // its enclosing group are hidden.
            if (Providers.PROVIDERS.contains("datev")) {
                datevLoginSetting.setOnPreferenceClickListener(preference -> {
                    datevPresenter.toggleLoginLogout();
                    return true;
                });
            } else {
                datevLoginSetting.setVisible(false);
                findPreference(getString(R.string.kanzlei_settings_datev)).setVisible(false);
            }
        }

        //WLAN-Upload
        final Preference wlanSetting = findPreference(getString(R.string.kanzlei_settings_key_upload_wlanupload));
        if (wlanSetting != null) {
            wlanSetting.setOnPreferenceClickListener(preference -> {
                KanzleiUploadService.start(getContext());
                // Returning false lets the preference's default click handling run after the
                // upload service has been started.
                return false;
            });
        }

        //camera resolution
        cameraResolutionSetting = (ListPreference) findPreference(getString(R.string.kanzlei_settings_key_camera_resolution));
        if (cameraResolutionSetting!= null) {
            cameraResolutionSetting.setOnPreferenceClickListener(preference -> {
                // Assumes the host activity is a RuntimePermissionsActivity, since the cast has no
                // type check.
                RuntimePermissionsActivity activity = (RuntimePermissionsActivity) getActivity();
                // Without CAMERA permission this only requests it, with the camera's request code,
                // and does not open the dialog. The user has to tap again once permission is granted.
                if (activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermission(Manifest.permission.CAMERA, RuntimePermissionsActivity.REQUEST_CODE_CAMERA_RUNTIME_PERMISSION);
                } else {
                    presenter.onCameraResolutionSettingsClicked();
                }
                return true;
            });
        }

        //theme
        final Preference themeButton = findPreference(getString(R.string.kanzlei_settings_key_theme));
        if (themeButton != null) {
            themeButton.setOnPreferenceClickListener(preference -> {
                ThemePreferenceDialogFragment dialog = ThemePreferenceDialogFragment.createInstance(requireContext());
                DialogManager.showDialog(getActivity(), dialog);
                // Returns false after showing the dialog, so the default click handling still
                // runs.
                return false;
            });
        }

        // Outside the default customization, the whole group containing the theme row is hidden,
        // not just the row.
        if (!Customization.getInstance().useDefaultCustomization(requireContext())) {
            if (themeButton != null && themeButton.getParent() != null) {
                themeButton.getParent().setVisible(false);
            }
        }

        //Impressum
        if (Customization.getInstance().isPremium(getContext())) {
            final Preference impressumButton = findPreference(getString(R.string.kanzlei_settings_key_imprint));
            if (impressumButton != null) {
                impressumButton.setOnPreferenceClickListener(preference -> {
                    if (getActivity() != null) {
                        String tag = ImprintFragment.class.getSimpleName();
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content, new ImprintFragment(), tag)
                                .addToBackStack(tag)
                                .commit();
                    }
                    return true;
                });
            }
        }

        final DoxigateLoginPreference doxigateLoginSetting = (DoxigateLoginPreference) findPreference(getString(R.string.kanzlei_settings_key_doxigate_login));
        if (doxigateLoginSetting != null) {
            if (Providers.PROVIDERS.contains("doxigate")) {
                doxigateLoginSetting.setOnPreferenceClickListener(preference -> {
                    // A single row toggles the login. When logged out, it starts the authorization
                    // activity. When logged in, it logs out and immediately re-reads the login
                    // state to update the row's label.
                    if (!DoxigateAccount.getInstance().isLoggedIn(getContext())) {
                        startActivity(new Intent(getContext(), DoxigateKanzleiAuthorizationActivity.class));
                    } else {
                        Doxigate.getInstance().logout(getContext());
                        invalidateDoxigateLoginPreferenceState(DoxigateAccount.getInstance().isLoggedIn(getContext()) ? R.string.kanzlei_settings_dcal_state_logged_in : R.string.kanzlei_settings_dcal_state_logged_out);
                    }
                    return true;
                });
            } else {
                doxigateLoginSetting.setVisible(false);
                findPreference(getString(R.string.kanzlei_doxigate)).setVisible(false);
            }
        }

        // Premium builds without their own terms hide the terms and privacy rows. Each row is only
        // hidden if it has the expected preference type.
        if (Customization.getInstance().isPremium(requireContext()) && !Customization.getInstance().isPremiumAndHasItOwnTermsAndConditions(requireContext())) {
            Preference agbPreference = findPreference(getString(R.string.kanzlei_settings_key_info_premium_agb));
            if (agbPreference instanceof TermsPreference) {
                agbPreference.setVisible(false);
            }
            Preference secPreference = findPreference(getString(R.string.kanzlei_settings_key_info_premium_secure));
            if (secPreference instanceof PrivacyPreference) {
                secPreference.setVisible(false);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lambda is stored in the field as it is posted, so it can repost itself through that
        // field. It first runs 2000 ms after resume and then every 2000 ms, refreshing the Datev
        // and Doxigate labels until onPause removes it.
        this.handler.postDelayed(runnable = () -> {
            invalidateDatevLoginPreferenceState(DCALService.getInstance().isLoggedIn() ? R.string.kanzlei_settings_dcal_state_logged_in : R.string.kanzlei_settings_dcal_state_logged_out);
            invalidateDoxigateLoginPreferenceState(!DoxigateAccount.getInstance().isLoggedIn(getContext()) ? R.string.kanzlei_settings_dcal_state_logged_out : R.string.kanzlei_settings_dcal_state_logged_in);
            handler.postDelayed(runnable, delay);
        }, delay);
        // Registered only while the fragment is resumed, so preference changes made while it is
        // paused do not trigger the delayed row updates.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        syncToolbar();
    }

    @Override
    public void onPause() {
        // Unregistering and removing the runnable here pairs with onResume, so no polling or
        // listener survives a pause.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
        this.handler.removeCallbacks(runnable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenters are created here rather than in onCreateView, and each one receives this
        // fragment as its view. start() is called only after all three exist.
        presenter = new SettingsPresenter(this);
        loginPresenter = new AuthorizationPresenter(this);
        datevPresenter = new DatevPresenter(this);
        presenter.start();
    }

    @Override
    public void showError(EditText editText, int errorRes) {

    }

    @Override
    public void showSignInForm(Bundle extras) {

    }

    @Override
    public void showCreatePasswordForm(Bundle extras) {
        Intent intent = new Intent(getContext(), KanzleiAuthorizationActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the whole task before the authorization
        // activity starts, so Back cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showChangePasswordForm(Bundle extras) {
        Intent intent = new Intent(getContext(), ChangePasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void hideFingerprintButton() {

    }

    @Override
    public void finishWithResultCodeOk() {

    }

    @Override
    public void showAlertDialogForResetPassword() {
        // Confirmation dialog for resetting the password. OK calls resetPassword(false) and Cancel
        // only closes the dialog. It is styled by Customization before being shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.kanzlei_settings_account_sign_out);
        builder.setMessage(R.string.kanzlei_settings_account_sign_out_message);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.kanzlei_ok, (dialog, id) -> {
            loginPresenter.resetPassword(false);
            dialog.cancel();
        });
        builder.setNegativeButton(R.string.kanzlei_cancel, (dialog, id) -> dialog.cancel());

        final AlertDialog alert = builder.create();
        Customization.getInstance().customize(alert);
        alert.show();
    }

    @Override
    public void showDocumentsScreen(boolean forgotPassword) {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showDoxigateLoginView(Bundle extra) {

    }

    @Override
    public void showDoxigate2faView(Bundle extra) {

    }

    private void invalidateDoxigateLoginPreferenceState(int stateRes) {
        // Does nothing while the fragment is detached (no activity). Otherwise the row update runs
        // on the UI thread, whichever thread calls this.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                ListPreference setting = (ListPreference) findPreference(getString(R.string.kanzlei_settings_key_doxigate_login));
                if (setting != null) {
                    // The row's value becomes the label string of stateRes, i.e. either the
                    // logged-in or the logged-out text.
                    setting.setValue(getString(stateRes));
                }
            });
        }
    }

    @Override
    public void invalidateDatevLoginPreferenceState(int stateRes) {
        // Same pattern as the Doxigate method, but for the Datev row. It is called by the polling
        // runnable and, through the view interface, by the Datev presenter.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                ListPreference setting = (ListPreference) findPreference(getString(R.string.kanzlei_settings_key_datev_login));
                if (setting != null) {
                    setting.setValue(getString(stateRes));
                }
            });
        }
    }


    @Override
    public void showMissingSmartLoginAppAlert(String googleAppName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.kanzlei_no_smartlogin_app_title);
        builder.setMessage(R.string.kanzlei_no_smartlogin_app_message);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.kanzlei_ok, (dialog, id) -> dialog.cancel());
        builder.setPositiveButton(R.string.kanzlei_no_smartlogin_app_app_store, (dialog, id) -> {
            try {
                // Tries the store app's market: link first. If no activity can handle it, the
                // exception falls through to the web page for the same package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + googleAppName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + googleAppName)));
            }
            dialog.cancel();
        });
        final AlertDialog alert = builder.create();
        Customization.getInstance().customize(alert);
        alert.show();
    }

    @Override
    public void showInfoScreen() {
        if (getActivity() != null) {
            String tag = InfoFragment.class.getSimpleName();
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new InfoFragment(), tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }

    @Override
    public void showCameraResolutionDialog(int selectedItem) {
        try {
            // The back camera is opened only so that the dialog can be built from it, and it is
            // released right after the dialog is shown. If anything fails, the failure is logged
            // and no dialog appears.
            Camera camera = CameraUtils.getCameraInstance(CameraUtils.getBackCameraId());
            if (camera != null) {
                CameraResolutionPreferenceDialogFragment dialog = CameraResolutionPreferenceDialogFragment.createInstance(camera, presenter, selectedItem);
                DialogManager.showDialog(getActivity(), dialog);
                camera.release();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    @Override
    public void showFilterDialog() {
        final FilterSettingsListPreference setting = (FilterSettingsListPreference) findPreference(getString(R.string.kanzlei_settings_key_k_camera));
        if (setting != null) {
            final ArrayList<String> items = new ArrayList<>();
            int selectedItem = 0;
            int i = 0;
            // Finds the index of the entry whose text equals the current value, comparing display
            // entries rather than entry values. For example, entries [A, B, C] with value "B" give
            // selectedItem 1; if nothing matches, it stays 0.
            for (CharSequence entry : setting.getEntries()) {
                if (String.valueOf(entry).equals(setting.getValue())) {
                    selectedItem = i;
                }
                items.add(String.valueOf(entry));
                i++;
            }
            FabrePreferenceDialogFragment dialog = FabrePreferenceDialogFragment.createInstance(items, selectedItem,
                    itemIdx -> setting.setValue(items.get(itemIdx)));
            DialogManager.showDialog(getActivity(), dialog);
        }
    }

    @Override
    public void updateCameraResolutionSettingUI(String resolutionName) {
        // Called back by the presenter with the name of the chosen resolution. It writes to the
        // row cached in onCreateView.
        cameraResolutionSetting.setValue(resolutionName);

    }

    @Override
    public void showTaxOfficeView() {
        Bundle b = null;
        // Passes no extras. showCreatePasswordForm ignores them and restarts the task at the
        // authorization activity.
        showCreatePasswordForm(b);
    }

    @Override
    public void back() {

    }

    @Override
    public void biometricAuth() {
        loginPresenter.biometricAuth();
    }

    private void syncToolbar() {
        // Runs only when the host is an AppCompatActivity with an action bar. It replaces the
        // title with the logo and hides the spinner and the title below the logo.
        if (getActivity() instanceof AppCompatActivity)  {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar toolbar = activity.getSupportActionBar();
            if (toolbar != null) {
                toolbar.setTitle("");
                getActivity().findViewById(R.id.logo).setVisibility(View.VISIBLE);
                toolbar.setDisplayHomeAsUpEnabled(false);
                toolbar.setDisplayShowTitleEnabled(false);
                activity.findViewById(R.id.top_navigation_spinner).setVisibility(View.GONE);
                activity.findViewById(R.id.toolbar_title_below_logo).setVisibility(View.GONE);
            }
        }
    }
}
