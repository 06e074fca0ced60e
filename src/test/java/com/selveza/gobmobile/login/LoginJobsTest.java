/*
 * Drives the launcher activity and the screens it opens through Robolectric, and checks each
 * start-up job by what it leaves behind: accounts of the app's type in the AccountManager, error
 * texts on fields, started intents, settings and stored files. Every test begins with
 * JobRuns.reset() and a default CustomizationPortal opened on the application context, and
 * tearDown closes whichever portal the field holds at the end. A test that needs another office
 * closes the default portal first and opens its own. Tests that need an existing user call
 * JobRuns.signUp. Screens after the launcher are reached by handing the launcher's next started
 * intent to JobRuns.openDocumentList, which returns the running content activity.
 */
package com.selveza.gobmobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selveza.gobmobile.JobRuns;
import com.selveza.gobmobile.KanzleiApplication;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.DatabaseHandler;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.base.Settings;
import com.selveza.gobmobile.documents.KanzleiContentActivity;
import com.selveza.gobmobile.documents.KanzleiDocumentListFragment;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.mycib.CustomizationPortal;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.selveza.gobmobile.settings.KanzleiSettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The jobs of the app's start as a user runs them from the launcher: first start (the office
 * customisation portal, here its stand-in), create password, sign in, change password, forgot
 * password, security off and biometric sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Account type under which the app keeps its user; the tests count accounts of this type to
     * see whether sign-up created one or the reset removed it.
     */
    private static final String TYPE = "com.selveza.gobmobile";

    private Context context;
    private AccountManager accounts;
    /**
     * Tests may replace this field with a portal for another office; tearDown closes only the
     * instance the field holds, so a replaced portal has to be closed before the field is
     * reassigned.
     */
    private CustomizationPortal portal;

    @Before
    public void setUp() throws Exception {
        // Runs first, so the application context, the account manager and the portal below are all
        // taken after the reset.
        JobRuns.reset();
        context = RuntimeEnvironment.getApplication();
        accounts = AccountManager.get(context);
        // The portal returned by use(context) is the one tearDown closes.
        portal = new CustomizationPortal().use(context);
    }

    @After
    public void tearDown() {
        portal.close();
    }

    @Test
    public void firstStartTakesTheOfficeFromThePortalAndShowsTheCreatePasswordForm() {
        assertTrue(context instanceof KanzleiApplication);
        // Asks only for launcher entries of this package, so the first match has to be the
        // authorization activity.
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName()), 0);
        assertEquals(KanzleiAuthorizationActivity.class.getName(), launchers.get(0).activityInfo.name);

        // firstStart returns the launcher once the office's customisation is fetched; the
        // assertions below read what that fetch stored.
        KanzleiAuthorizationActivity launcher = JobRuns.firstStart();

        Customization customization = Customization.getInstance();
        // The default portal serves office 1 as premium. An unknown office reads as -1, as the
        // refused-code test shows.
        assertEquals(1, customization.getTaxOffice(context));
        assertTrue(customization.isPremium(context));
        assertEquals("Steuerkanzlei Beispiel", customization.getAppName(context));
        assertEquals(Color.parseColor("#1565c0"), customization.getColor());
        assertEquals("https://steuerkanzlei-beispiel.example/agb", customization.termsUrl(context));
        assertEquals("https://steuerkanzlei-beispiel.example/datenschutz", customization.privacyUrl(context));
        // Both logos are written to the Customization folder in the app's files directory, the
        // same file the sync test later checks for a newer write.
        assertTrue(new File(context.getFilesDir(), "Customization/company_logo.png").isFile());
        assertTrue(new File(context.getFilesDir(), "Customization/toolbar_company_logo.png").isFile());
        // A premium office with its own terms: both boxes are shown.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.checkbox_for_accepting_terms_of_use_and_privacy).getVisibility());
    }

    @Test
    public void anUnknownOfficeCodeIsRefused() throws Exception {
        // The default portal is closed before the STANDARD one replaces it, so only one portal
        // runs and tearDown closes the replacement.
        portal.close();
        portal = new CustomizationPortal(CustomizationPortal.STANDARD).use(context);

        KanzleiAuthorizationActivity launcher = Robolectric.buildActivity(KanzleiAuthorizationActivity.class).setup().get();
        // A bare EditText is enough here, because confirmCode reports its outcome only through the
        // field's error.
        EditText code = new EditText(launcher);
        launcher.presenter.confirmCode("KANZAPP9999", code);
        // The portal answers asynchronously, so the test waits until an error is set before it
        // reads it.
        JobRuns.awaitPortal(() -> code.getError() != null);

        assertEquals(context.getString(R.string.kanzlei_code_not_found), code.getError().toString());
        // The predefined code is unknown to this portal too: the first start stays on its loading
        // screen.
        assertEquals(-1, Customization.getInstance().getTaxOffice(context));
        // No sign-up button means the create-password form never replaced the loading screen. The
        // text search below finds exactly one view with the loading text.
        assertNull(launcher.findViewById(R.id.sign_up_button));
        ArrayList<View> shown = new ArrayList<>();
        launcher.getWindow().getDecorView().findViewsWithText(shown,
                context.getString(R.string.kanzlei_tax_office_loading), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void createPasswordNeedsTheTermsAndMatchingFieldsThenOpensTheDocumentList() {
        KanzleiAuthorizationActivity launcher = JobRuns.firstStart();
        View signUp = launcher.findViewById(R.id.sign_up_button);
        CheckBox ourTerms = launcher.findViewById(R.id.checkbox_for_accepting_our_terms_of_use_and_privacy);
        CheckBox officeTerms = launcher.findViewById(R.id.checkbox_for_accepting_terms_of_use_and_privacy);
        EditText password = launcher.findViewById(R.id.sign_up_password);
        EditText repeat = launcher.findViewById(R.id.sign_up_repeat_password);

        // The button stays disabled until both terms boxes are ticked; ticking only the app
        // maker's box leaves it off.
        assertFalse(signUp.isEnabled());
        ourTerms.performClick();
        assertFalse(signUp.isEnabled());
        officeTerms.performClick();
        assertTrue(signUp.isEnabled());

        // With mismatched passwords the error is put on the repeat field, and no account is
        // created.
        password.setText("geheim1");
        repeat.setText("geheim2");
        signUp.performClick();
        assertEquals(context.getString(R.string.kanzlei_passwords_not_match), repeat.getError().toString());
        assertEquals(0, accounts.getAccountsByType(TYPE).length);

        // Once the fields match, exactly one account exists and its stored password is the typed
        // text.
        repeat.setText("geheim1");
        signUp.performClick();
        Account[] created = accounts.getAccountsByType(TYPE);
        assertEquals(1, created.length);
        assertEquals("geheim1", accounts.getPassword(created[0]));

        // The intent the launcher started is opened as the list, and the content fragment must be
        // the document list.
        KanzleiContentActivity list = JobRuns.openDocumentList(shadowOf(launcher).getNextStartedActivity());
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.content) instanceof KanzleiDocumentListFragment);
        // Premium office: the info tab is there.
        BottomNavigationView tabs = list.findViewById(R.id.bottom_navigation);
        assertTrue(tabs.getMenu().findItem(R.id.info).isVisible());
    }

    @Test
    public void signInOpensTheListWithTheRightPasswordAndShowsAnErrorWithAWrongOne() {
        // After signUp, a freshly built launcher shows the sign-in form, not sign-up, because an
        // account already exists.
        JobRuns.signUp("geheim");
        KanzleiAuthorizationActivity launcher = Robolectric.buildActivity(KanzleiAuthorizationActivity.class).setup().get();
        EditText password = launcher.findViewById(R.id.sign_in_password);
        // Biometric sign-in is off: its button is hidden.
        assertEquals(View.GONE, launcher.findViewById(R.id.biometric_auth).getVisibility());

        password.setText("falsch");
        launcher.findViewById(R.id.sign_in_button).performClick();
        assertEquals(context.getString(R.string.kanzlei_password_dialog_not_valid_message), password.getError().toString());
        // A wrong password starts no activity, so the next started intent is null.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        password.setText("geheim");
        launcher.findViewById(R.id.sign_in_button).performClick();
        JobRuns.openDocumentList(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void changePasswordFromTheSettingsChecksTheOldOneAndStoresTheNewOne() {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        BottomNavigationView tabs = list.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.settings);
        // Selecting a tab swaps the fragment through posted work, so the main looper is idled
        // before the content fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment settings = list.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(settings instanceof KanzleiSettingsFragment);
        ((KanzleiSettingsFragment) settings).findPreference(context.getString(R.string.kanzlei_settings_key_security_change_password)).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The change screen is built from the captured intent, as the system would start it.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        EditText old = change.findViewById(R.id.old_password);
        EditText fresh = change.findViewById(R.id.new_password);
        EditText repeat = change.findViewById(R.id.repeat_new_password);

        old.setText("falsch");
        fresh.setText("neu");
        repeat.setText("neu");
        change.findViewById(R.id.change_password_button).performClick();
        assertEquals(context.getString(R.string.kanzlei_password_dialog_not_valid_message), old.getError().toString());
        // A wrong old password keeps the screen open. The right one finishes it and stores the new
        // password on the same single account.
        assertFalse(change.isFinishing());

        old.setText("geheim");
        change.findViewById(R.id.change_password_button).performClick();
        assertTrue(change.isFinishing());
        assertEquals("neu", accounts.getPassword(accounts.getAccountsByType(TYPE)[0]));
    }

    @Test
    public void forgotPasswordResetsEverythingAndReturnsToTheFirstStart() {
        JobRuns.signUp("geheim");
        KanzleiSettings settings = KanzleiSettings.getInstance(context);
        // Both settings are switched on beforehand, so that the reset can be seen to turn them
        // off.
        settings.setBoolean(context, R.string.kanzlei_settings_key_security_touch_id, true);
        settings.setBoolean(context, R.string.kanzlei_settings_key_upload_autoupload, true);
        KanzleiAuthorizationActivity launcher = Robolectric.buildActivity(KanzleiAuthorizationActivity.class).setup().get();
        File scan = new File(context.getFilesDir(), "scan.pdf");
        // A real file with its own document row lets the test check that the reset deletes both.
        assertTrue(writeFile(scan));
        long documentId = new Document(scan).persist(false);
        assertNotNull(DocumentProviderHelper.findDocumentById(documentId));

        launcher.findViewById(R.id.reset_password).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog runs the reset; idling the looper lets its main-thread work finish
        // before the checks.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, accounts.getAccountsByType(TYPE).length);
        // The default passed to getBoolean is true, so reading false shows the value was stored as
        // false rather than merely removed.
        assertFalse(settings.getBoolean(context.getString(R.string.kanzlei_settings_key_security_touch_id), true));
        assertFalse(settings.getBoolean(context.getString(R.string.kanzlei_settings_key_upload_autoupload), true));
        assertFalse(scan.exists());
        assertNull(DocumentProviderHelper.findDocumentById(documentId));
        // The office's customisation is kept, and the first start runs again.
        JobRuns.awaitPortal(() -> launcher.findViewById(R.id.sign_up_button) != null);
        assertTrue(Customization.getInstance().isPremium(context));
    }

    @Test
    public void withSecurityOffTheListOpensWithoutAPassword() {
        JobRuns.signUp("geheim");
        KanzleiSettings.getInstance(context).setBoolean(context, R.string.kanzlei_settings_key_security, false);

        KanzleiAuthorizationActivity launcher = Robolectric.buildActivity(KanzleiAuthorizationActivity.class).setup().get();

        // With security off the launcher never shows a password field and starts the list at once;
        // the intent's FLAG_ACTIVITY_NO_ANIMATION bit must be set.
        assertNull(launcher.findViewById(R.id.sign_in_password));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        JobRuns.openDocumentList(next);
    }

    @Test
    public void biometricSignInOpensTheListWhenTheSensorAccepts() {
        JobRuns.signUp("geheim");
        KanzleiSettings.getInstance(context).setBoolean(context, R.string.kanzlei_settings_key_security_touch_id, true);
        // A normal permission, which the system grants when it installs the app.
        shadowOf((Application) context).grantPermissions(Manifest.permission.USE_BIOMETRIC);

        // The prompt comes up by itself; the user cancels it.
        KanzleiAuthorizationActivity launcher = Robolectric.buildActivity(KanzleiAuthorizationActivity.class).setup().get();
        // A prompt exists right after setup, so the launcher opens it without a tap when touch id
        // is on.
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        // A user cancel is delivered as an error, and nothing is started.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // The biometric button brings it up again; a finger the sensor doesn't know, then one it does.
        launcher.findViewById(R.id.biometric_auth).performClick();
        // After one unrecognised finger nothing is started; the success that follows on the same
        // session opens the list.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        JobRuns.openDocumentList(shadowOf(launcher).getNextStartedActivity());
    }

    /**
     * Creates the file and any missing parent folders, and returns false only on an IOException.
     */
    private static boolean writeFile(File file) {
        try {
            // The non-short-circuit | makes createNewFile run even when mkdirs returns false
            // because the folder already exists. For example, if the files directory exists,
            // mkdirs gives false and createNewFile gives true, so the result is true. The result
            // is false only when neither call created anything.
            return file.getParentFile().mkdirs() | file.createNewFile();
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
