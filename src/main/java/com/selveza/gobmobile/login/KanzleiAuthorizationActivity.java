/*
 * Hosts the login screens as the view for AuthorizationPresenter and PasswordFieldPresenter. Each
 * show… callback replaces the whole content view, styles it through Customization and wires its
 * buttons back to presenter calls such as createPassword, signIn, confirmCode or signInToDoxigate.
 * The password presenter flips visibility per field and calls back showPassword or hidePassword
 * here. Field text from the sign-up and change-password forms is written to the saved state, and
 * the matching form restores it only from the bundle it is handed. All resource lookups go through
 * one lazily created CustomizedResources wrapper.
 */
package com.selveza.gobmobile.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.authenticator.KanzleiTokenActivity;
import com.selveza.gobmobile.documents.KanzleiContentActivity;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.mycib.CustomizedResources;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.Utils;

public class KanzleiAuthorizationActivity extends AppCompatActivity implements AuthorizationContract.View,
        PasswordFieldContract.View {

    /**
     * Saved-state keys. showCreatePasswordForm reads the first two back and showChangePasswordForm
     * reads the other three.
     */
    private static final String EXTRA_SIGN_UP_PASSWORD = "sign_up_password";
    private static final String EXTRA_SIGN_UP_REPEAT_PASSWORD = "sign_up_repeat_password";
    private static final String EXTRA_OLD_PASSWORD = "old_password";
    private static final String EXTRA_NEW_PASSWORD = "new_password";
    private static final String EXTRA_NEW_REPEAT_PASSWORD = "repeat_new_password";

    /**
     * Created in onCreate. Every form's button listener routes through it, so it must exist before
     * any show… method runs.
     */
    protected AuthorizationPresenter presenter;
    protected PasswordFieldContract.Presenter presenterPasswordField;
    /**
     * Only read here, as the last argument of signInToDoxigate. Its value comes from whatever else
     * assigns this protected field, and it stays null otherwise.
     */
    protected String predefinedTwofaCode;
    private CustomizedResources res;

    /**
     * The wrapper is created on first request and then reused, so every getString, getDrawable and
     * getColor made through this activity passes through CustomizedResources.
     */
    @Override
    public Resources getResources() {
        if (this.res == null) {
            this.res = new CustomizedResources(super.getResources());
        }
        return this.res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keyboard stays hidden when the screen opens. The theme is applied before
        // super.onCreate so that every layout inflated later uses it instead of the manifest
        // theme.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        KanzleiThemesUtils.setThemeToActivity(this);
        super.onCreate(savedInstanceState);

        presenter = new AuthorizationPresenter(this);
        presenterPasswordField = new PasswordFieldPresenter(this);
        // The saved state goes to the presenter, because the form methods refill their fields only
        // from the bundle passed to them.
        presenter.start(savedInstanceState);
    }

    /**
     * Only one form is inflated at a time, so lookups for the other form's fields return null and
     * an empty string is stored for them. For example, on the sign-in screen all five keys hold
     * "". All five keys are therefore always present.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        EditText passwordField = (EditText) findViewById(R.id.sign_up_password);
        EditText repeatPasswordField = (EditText) findViewById(R.id.sign_up_repeat_password);
        outState.putString(EXTRA_SIGN_UP_PASSWORD, passwordField != null ? passwordField.getText().toString() : "");
        outState.putString(EXTRA_SIGN_UP_REPEAT_PASSWORD, repeatPasswordField != null ? repeatPasswordField.getText().toString() : "");

        EditText oldPasswordField = (EditText) findViewById(R.id.old_password);
        EditText newPasswordField = (EditText) findViewById(R.id.new_password);
        EditText oldRepeatPasswordField = (EditText) findViewById(R.id.repeat_new_password);
        outState.putString(EXTRA_OLD_PASSWORD, oldPasswordField != null ? oldPasswordField.getText().toString() : "");
        outState.putString(EXTRA_NEW_PASSWORD, newPasswordField != null ? newPasswordField.getText().toString() : "");
        outState.putString(EXTRA_NEW_REPEAT_PASSWORD, oldRepeatPasswordField != null ? oldRepeatPasswordField.getText().toString() : "");
    }

    /**
     * The sign-up button starts disabled. Only the checkbox listeners enable it, through
     * isUserAgreeWithPrivacyAndTerms.
     */
    @Override
    public void showCreatePasswordForm(Bundle savedInstanceState) {
        setContentView(R.layout.kanzlei_activity_create_password_form);

        final Button signUpButton = findViewById(R.id.sign_up_button);
        signUpButton.setEnabled(false);

        CheckBox checkboxOurTermsAndPrivacy = findViewById(R.id.checkbox_for_accepting_our_terms_of_use_and_privacy);

        final TextView textCheckboxOurTermsAndPrivacy = findViewById(R.id.text_for_accepting_our_terms_of_use_and_privacy);
        // Both links go into the same TextView. Each addLink call rebuilds the text from the
        // current spanned text, so the span from the first call is kept.
        addLink(textCheckboxOurTermsAndPrivacy, R.string.kanzlei_datenschutzerklärung, getContext().getString(R.string.kanzlei_privacy_policy));
        addLink(textCheckboxOurTermsAndPrivacy, R.string.kanzlei_nutzungsbedingungen, getContext().getString(R.string.kanzlei_legal_notice));

        Customization.getInstance().customize(checkboxOurTermsAndPrivacy);

        CheckBox checkboxTermsAndPrivacy = findViewById(R.id.checkbox_for_accepting_terms_of_use_and_privacy);
        TextView textCheckboxTermsAndPrivacy = findViewById(R.id.text_for_accepting_terms_of_use_and_privacy);

        // A premium build with its own terms shows a second checkbox linking to the customer's
        // privacy and terms URLs, and both boxes must be ticked. Otherwise that pair is hidden and
        // only the first box counts.
        if (Customization.getInstance().isPremiumAndHasItOwnTermsAndConditions(getContext())) {
            textCheckboxTermsAndPrivacy.setText(getString(R.string.kanzlei_checkbox_for_accepting_terms_of_use_and_privacy, Customization.getInstance().getAppName(getContext())));
            addLink(textCheckboxTermsAndPrivacy, R.string.kanzlei_datenschutzerklärung, Customization.getInstance().privacyUrl(getContext()));
            addLink(textCheckboxTermsAndPrivacy, R.string.kanzlei_nutzungsbedingungen, Customization.getInstance().termsUrl(getContext()));

            Customization.getInstance().customize(checkboxTermsAndPrivacy);

            // Any change re-evaluates both boxes, so unticking either one disables the button
            // again.
            checkboxTermsAndPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> {
                boolean isColorsValid = isUserAgreeWithPrivacyAndTerms();
                signUpButton.setEnabled(isColorsValid);
            });

            checkboxOurTermsAndPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> {
                boolean isColorsValid = isUserAgreeWithPrivacyAndTerms();
                signUpButton.setEnabled(isColorsValid);
            });
        } else {
            checkboxTermsAndPrivacy.setVisibility(View.GONE);
            textCheckboxTermsAndPrivacy.setVisibility(View.GONE);
            checkboxOurTermsAndPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> {
                boolean isColorsValid = isUserAgreeWithPrivacyAndTerms();
                signUpButton.setEnabled(isColorsValid);
            });
        }

        EditText passwordField = (EditText) findViewById(R.id.sign_up_password);
        EditText repeatPasswordField = (EditText) findViewById(R.id.sign_up_repeat_password);
        // Agreement is checked again at click time. A click is ignored unless the required boxes
        // are ticked.
        signUpButton.setOnClickListener(v -> {
            if (isUserAgreeWithPrivacyAndTerms()) {
                presenter.createPassword(passwordField, repeatPasswordField);
            }
        });
        Customization.getInstance().customize(passwordField);
        Customization.getInstance().customize(repeatPasswordField);
        Customization.getInstance().customize(signUpButton);
        Customization.getInstance().companyLogo((ImageView) findViewById(R.id.company_logo));

        ImageButton showPasswordButton = (ImageButton) findViewById(R.id.sign_up_show_password);
        ImageButton showRepeatPasswordButton = (ImageButton) findViewById(R.id.sign_up_show_repeat_password);
        // Toggle state is kept per field id in PasswordFieldPresenter, so each eye button flips
        // only its own field.
        showPasswordButton.setOnClickListener(view -> presenterPasswordField.showPassword((ImageButton) view, passwordField));
        showRepeatPasswordButton.setOnClickListener(view -> presenterPasswordField.showPassword((ImageButton) view, repeatPasswordField));

        // Runs after the layout and listeners are set up. A missing key leaves the field as
        // inflated.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(EXTRA_SIGN_UP_PASSWORD)) {
                passwordField.setText(savedInstanceState.getString(EXTRA_SIGN_UP_PASSWORD));
            }
            if (savedInstanceState.containsKey(EXTRA_SIGN_UP_REPEAT_PASSWORD)) {
                repeatPasswordField.setText(savedInstanceState.getString(EXTRA_SIGN_UP_REPEAT_PASSWORD));
            }
        }
    }

    /**
     * Looks the checkboxes up again and repeats the premium check on every call. For example,
     * premium with the boxes at true and false gives false, while non-premium with the first box
     * true gives true.
     */
    private boolean isUserAgreeWithPrivacyAndTerms() {
        boolean ok = false;
        if (Customization.getInstance().isPremiumAndHasItOwnTermsAndConditions(getContext())) {
            CheckBox checkboxOurTermsAndPrivacy = findViewById(R.id.checkbox_for_accepting_our_terms_of_use_and_privacy);
            CheckBox checkboxTermsAndPrivacy = findViewById(R.id.checkbox_for_accepting_terms_of_use_and_privacy);
            ok = checkboxOurTermsAndPrivacy.isChecked() && checkboxTermsAndPrivacy.isChecked();
        } else {
            CheckBox checkboxOurTermsAndPrivacy = findViewById(R.id.checkbox_for_accepting_our_terms_of_use_and_privacy);
            ok = checkboxOurTermsAndPrivacy.isChecked();
        }

        return ok;
    }

    /**
     * Makes the first occurrence of the label string clickable and tints it in the brand color.
     * The label must occur in the current text, because indexOf returns -1 when it is absent and
     * setSpan rejects a negative start.
     */
    private void addLink(TextView textView, final int id, String link) {
        String wholetext = textView.getText().toString();
        String spantext = textView.getContext().getString(id);
        SpannableString ss = new SpannableString(textView.getText());
        final int start = wholetext.indexOf(spantext);
        final int end = start + spantext.length();
        final boolean isValidUrl = !TextUtils.isEmpty(link);

        String tmpLink = link;
        if (isValidUrl && !link.startsWith("http://") && !link.startsWith("https://")) {
            tmpLink = "http://" + link;
        }
        // An effectively final copy is needed for capture by the anonymous span.
        final String finalLink = tmpLink;

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // An empty link still gets its color and span, but tapping it does nothing.
                    if (!TextUtils.isEmpty(finalLink)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(finalLink));
                        textView.getContext().startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    Log.e(KanzleiAuthorizationActivity.class.getSimpleName(), e.getMessage(), e);
                }
            }
        };

        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Customization.getInstance().getColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // Without LinkMovementMethod the ClickableSpan would not receive taps, and the text would
        // only be colored.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Uses the same pattern as sign-up, but with no checkbox gating: the button is always enabled
     * and hands all three fields to changePassword for validation.
     */
    @Override
    public void showChangePasswordForm(Bundle savedInstanceState) {
        setContentView(R.layout.kanzlei_activity_change_password_form);

        Button changePasswordButton = findViewById(R.id.change_password_button);
        Customization.getInstance().customize(changePasswordButton);
        Customization.getInstance().companyLogo((ImageView) findViewById(R.id.company_logo));

        EditText oldPasswordField = (EditText) findViewById(R.id.old_password);
        EditText newPasswordField = (EditText) findViewById(R.id.new_password);
        EditText repeatNewPasswordField = (EditText) findViewById(R.id.repeat_new_password);
        changePasswordButton.setOnClickListener(view -> presenter.changePassword(oldPasswordField, newPasswordField, repeatNewPasswordField));
        Customization.getInstance().customize(oldPasswordField);
        Customization.getInstance().customize(newPasswordField);
        Customization.getInstance().customize(repeatNewPasswordField);

        ImageButton showOldPasswordButton = (ImageButton) findViewById(R.id.show_old_password);
        ImageButton showNewPasswordButton = (ImageButton) findViewById(R.id.show_new_password);
        ImageButton showRepeatNewPasswordButton = (ImageButton) findViewById(R.id.show_repeat_new_password);
        showOldPasswordButton.setOnClickListener(view -> presenterPasswordField.showPassword((ImageButton) view, oldPasswordField));
        showNewPasswordButton.setOnClickListener(view -> presenterPasswordField.showPassword((ImageButton) view, newPasswordField));
        showRepeatNewPasswordButton.setOnClickListener(view -> presenterPasswordField.showPassword((ImageButton) view, repeatNewPasswordField));

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(EXTRA_OLD_PASSWORD)) {
                oldPasswordField.setText(savedInstanceState.getString(EXTRA_OLD_PASSWORD));
            }
            if (savedInstanceState.containsKey(EXTRA_NEW_PASSWORD)) {
                newPasswordField.setText(savedInstanceState.getString(EXTRA_NEW_PASSWORD));
            }
            if (savedInstanceState.containsKey(EXTRA_NEW_REPEAT_PASSWORD)) {
                repeatNewPasswordField.setText(savedInstanceState.getString(EXTRA_NEW_REPEAT_PASSWORD));
            }
        }
    }

    @Override
    public void showTaxOfficeView() {
        // With a predefined tax office, a static layout is shown and the fixed code is submitted
        // at once, with no user input.
        if (Customization.getInstance().isTaxOfficePredefined()) {
            setContentView(R.layout.kanzlei_activity_preselected_tax_office);
            presenter.confirmCode("KANZAPP0042", null);
        } else {
            setContentView(R.layout.kanzlei_activity_mycib_tax_office);
            // The premium flag is cleared before the user enters a code on this screen.
            Customization.getInstance().setPremium(getContext(), false);
            TextView useStandardVersion = (TextView) findViewById(R.id.use_standard_version);
            // Sets the underline flag on top of the existing paint flags, so other flags stay as
            // they were.
            useStandardVersion.setPaintFlags(useStandardVersion.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            useStandardVersion.setOnClickListener(view ->
                    presenter.useStandardVersion()
            );

            EditText codeField = (EditText) findViewById(R.id.code);
            Button useCodeButton = (Button) findViewById(R.id.use_code);
            useCodeButton.setOnClickListener(view -> presenter.confirmCode(codeField));
        }
    }

    /**
     * Only the code-entry layout has these views, so a predefined tax office makes this a no-op.
     * The code button is removed with GONE, while the standard-version link is only made INVISIBLE
     * and keeps its space.
     */
    @Override
    public void showProgressBar() {
        if (!Customization.getInstance().isTaxOfficePredefined()) {
            Button useCodeButton = (Button) findViewById(R.id.use_code);
            if (useCodeButton != null) {
                useCodeButton.setVisibility(View.GONE);
                findViewById(R.id.use_standard_version).setVisibility(View.INVISIBLE);
            }

            ProgressBar progressBar = findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.VISIBLE);
            Customization.getInstance().customize(progressBar);
        }
    }

    /**
     * Reverses showProgressBar and likewise does nothing for a predefined tax office.
     */
    @Override
    public void hideProgressBar() {
        if (!Customization.getInstance().isTaxOfficePredefined()) {
            Button useCodeButton = (Button) findViewById(R.id.use_code);
            if (useCodeButton != null) {
                useCodeButton.setVisibility(View.VISIBLE);
                findViewById(R.id.use_standard_version).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.progress_bar).setVisibility(View.GONE);
        }
    }

    /**
     * Goes to the same presenter call as the fingerprint button on the sign-in form.
     */
    @Override
    public void biometricAuth() {
        presenter.biometricAuth();
    }

    @Override
    public void showSignInForm(Bundle savedInstanceState) {
        setContentView(R.layout.kanzlei_activity_sign_in);

        Button signInButton = findViewById(R.id.sign_in_button);
        Customization.getInstance().customize(signInButton);
        Customization.getInstance().companyLogo((ImageView) findViewById(R.id.company_logo));

        EditText passwordField = (EditText) findViewById(R.id.sign_in_password);
        signInButton.setOnClickListener(view -> presenter.signIn(passwordField));
        Customization.getInstance().customize(passwordField);

        ImageButton showPasswordButton = (ImageButton) findViewById(R.id.sign_in_show_password);
        showPasswordButton.setOnClickListener(view -> presenterPasswordField.showPassword((ImageButton) view, passwordField));
        // Calls resetPassword with true. The OK button of the dialog in
        // showAlertDialogForResetPassword calls it with false.
        Button forgotPassword = (Button) findViewById(R.id.reset_password);
        forgotPassword.setOnClickListener(view -> {
            presenter.resetPassword(true);
        });

        View button = findViewById(R.id.biometric_auth);
        // The cast requires biometric_auth to be an ImageView in this layout.
        Customization.getInstance().customize((ImageView) findViewById(R.id.biometric_auth));
        button.setOnClickListener(view -> presenter.biometricAuth());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow set in the Doxigate screens behaves like the system back button.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDoxigateLoginView(Bundle savedInstanceState) {
        setContentView(R.layout.doxigate_sign_in);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // A light theme uses kanzlei_back and a dark theme uses kanzlei_back_dark, so the
            // arrow contrasts with the toolbar.
            Drawable upArrow = KanzleiThemesUtils.isLighterTheme() ? getResources().getDrawable(R.drawable.kanzlei_back) : getResources().getDrawable(R.drawable.kanzlei_back_dark);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final ImageView companyLogo = findViewById(R.id.company_logo);
        if (Customization.getInstance().isPremium(getContext())) {
            Customization.getInstance().companyLogo(companyLogo);
        }

        Button signInButton = findViewById(R.id.sign_in_button);
        Customization.getInstance().customize(signInButton);

        final EditText passwordEditTextForSignIn = (EditText) findViewById(R.id.sign_in_password);
        final EditText usernameEditTextForSignIn = (EditText) findViewById(R.id.username);

        // Text is read at click time, with "" if a field is missing. The fields themselves are
        // also passed so the presenter can set errors on them.
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = usernameEditTextForSignIn != null ? usernameEditTextForSignIn.getText().toString() : "";
                String password = passwordEditTextForSignIn != null ? passwordEditTextForSignIn.getText().toString() : "";
                presenter.signInToDoxigate(usernameEditTextForSignIn, passwordEditTextForSignIn, username, password, predefinedTwofaCode);
            }
        });
        Customization.getInstance().customize(passwordEditTextForSignIn);
        Customization.getInstance().customize(usernameEditTextForSignIn);

        ImageButton showPasswordButton = findViewById(R.id.sign_in_show_password);
        showPasswordButton.setOnClickListener(view -> presenterPasswordField.showPassword((ImageButton) view, passwordEditTextForSignIn));
    }

    @Override
    public void showDoxigate2faView(Bundle savedInstanceState) {
        setContentView(R.layout.doxigate_twofa);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            Drawable upArrow = KanzleiThemesUtils.isLighterTheme() ? getResources().getDrawable(R.drawable.kanzlei_back) : getResources().getDrawable(R.drawable.kanzlei_back_dark);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final ImageView companyLogo = findViewById(R.id.company_logo);
        // Premium builds tint the authenticator image in the brand color.
        if (Customization.getInstance().isPremium(getContext())) {
            Customization.getInstance().companyLogo(companyLogo);
            ImageView twoFaImage = findViewById(R.id.show_authenticator);
            Drawable authenticator = getDrawable(R.drawable.kanzlei_authenticator_with_paddings);
            twoFaImage.setImageDrawable(Utils.changeDrawableColor(authenticator, Customization.getInstance().getColor()));
        }

        TextView partOne = findViewById(R.id.text_part_one);
        SpannableStringBuilder ssb = new SpannableStringBuilder(partOne.getText());
        Drawable authenticator = getContext().getResources().getDrawable(R.drawable.kanzlei_authenticator_with_paddings);
        if (Customization.getInstance().isPremium(getContext())) {
            authenticator = Utils.changeDrawableColor(authenticator, Customization.getInstance().getColor());
        }
        // A drawable in an ImageSpan draws nothing without bounds, so it is given a fixed 56×56
        // pixel box.
        authenticator.setBounds(0, 0, 56, 56);
        // The icon replaces the last character of the text. For example, with a text length of 40
        // the span covers 39 to 40, so the text must not be empty.
        ssb.setSpan(new ImageSpan(authenticator, ImageSpan.ALIGN_CENTER), ssb.length() - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        partOne.setText(ssb);

        TextView learnMore = findViewById(R.id.learn_more);
        learnMore.setPaintFlags(learnMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        learnMore.setTextColor(Customization.getInstance().getColor());
        learnMore.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.kanzlei_elearning_for_2fa)))));

        ImageView twofaAuthenticatorView = findViewById(R.id.show_authenticator);
        // Opens the token screen with request code 804.
        twofaAuthenticatorView.setOnClickListener(v -> startActivityForResult(new Intent(this, KanzleiTokenActivity.class), 804));
        // This runs after the premium tint, so in a dark theme the dark drawable replaces the
        // tinted image.
        if (!KanzleiThemesUtils.isLighterTheme()) {
            twofaAuthenticatorView.setImageResource(R.drawable.kanzlei_authenticator_with_paddings_dark);
        }

        Button logInButton = findViewById(R.id.twofa_confirm_button);
        EditText otpCodeEditText = findViewById(R.id.sign_in_password);

        // The credentials come from the launching intent and are read once when the layout is
        // built. They are null if the extras are missing.
        String username = getIntent().getStringExtra("EXTRA_USERNAME");
        String password = getIntent().getStringExtra("EXTRA_PASSWORD");

        logInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is read when the button is pressed, and the field is passed along so
                // the presenter can show an error on it.
                String otpCode = otpCodeEditText.getText().toString();
                presenter.signInToDoxigate2Fa(username, password, otpCode, otpCodeEditText);
            }
        });

        Customization.getInstance().customize(logInButton);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void showAlertDialogForResetPassword() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.kanzlei_settings_account_sign_out);
        alert.setMessage(R.string.kanzlei_settings_account_sign_out_message);
        alert.setCancelable(true);
        alert.setPositiveButton(R.string.kanzlei_ok,
                (dialogInterface, which) -> {
                    // Both buttons close the dialog, but only OK triggers the reset.
                    presenter.resetPassword(false);
                    dialogInterface.cancel();
                });
        alert.setNegativeButton(R.string.kanzlei_cancel,
                (dialogInterface, which) -> dialogInterface.cancel());

        final AlertDialog dialog = alert.create();
        // The buttons are colored in the show listener because getButton returns them only once
        // the dialog has been shown.
        dialog.setOnShowListener(
                dialogInterface -> {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(Customization.getInstance().getColor());
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(Customization.getInstance().getColor());
                });
        dialog.show();
    }

    @Override
    public void showPassword(ImageButton showPasswordButton, EditText passwordField) {
        // A visible password tints the icon black on light themes and white on dark ones. Changing
        // the transformation method resets the cursor, so it is moved back to the end of the text.
        showPasswordButton.setColorFilter(KanzleiThemesUtils.isLighterTheme() ? Color.BLACK : Color.WHITE);
        passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        passwordField.setSelection(passwordField.getText().length());
    }

    @Override
    public void hidePassword(ImageButton showPasswordButton, EditText passwordField) {
        // Tinting with the kanzlei_icon color marks the hidden state.
        showPasswordButton.setColorFilter(getResources().getColor(R.color.kanzlei_icon));
        passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordField.setSelection(passwordField.getText().length());
    }

    @Override
    public void showDocumentsScreen(boolean replaceCurrent) {
        Intent intent = new Intent(getApplicationContext(), KanzleiContentActivity.class);
        // Both branches clear the task, so the content screen becomes the only activity and back
        // does not return here. The only difference is that false also suppresses the transition
        // animation.
        if (replaceCurrent) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        startActivity(intent);
    }

    /**
     * error_message is a string resource id, resolved through the customized resources.
     */
    @Override
    public void showError(EditText editText, int error_message) {
        editText.setError(getResources().getString(error_message));
    }

    @Override
    public void back() {
        finish();
    }

    /**
     * The null check lets this run on layouts without the biometric button.
     */
    @Override
    public void hideFingerprintButton() {
        View button = findViewById(R.id.biometric_auth);
        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 404 is handled, and only a RESULT_OK there finishes this screen. Other
        // codes and results are ignored.
        switch (requestCode) {
            case 404:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void finishWithResultCodeOk() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The activity is its own context. The Customization calls and addLink use it.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
