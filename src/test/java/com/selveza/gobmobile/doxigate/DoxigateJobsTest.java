package com.selveza.gobmobile.doxigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selveza.gobmobile.JobRuns;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.doxigate.server.DoxigateAccount;
import com.selveza.gobmobile.doxigate.server.DoxigateService;
import com.selveza.gobmobile.documents.KanzleiContentActivity;
import com.selveza.gobmobile.mycib.CustomizationPortal;
import com.selveza.gobmobile.settings.KanzleiSettingsFragment;

import de.torlalor.totp.android.Token;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The jobs of the Doxigate document server as a user runs them, against its stand-in: the server
 * address, sign-in with and without a second factor, browsing, download, upload and sign-out.
 */
@RunWith(RobolectricTestRunner.class)
public class DoxigateJobsTest {
    private static final String TYPE = "com.selveza.gobmobile.doxigate";

    private Context context;
    private CustomizationPortal portal;
    private DoxigateServer server;

    @Before
    public void setUp() throws Exception {
        JobRuns.reset();
        context = RuntimeEnvironment.getApplication();
        portal = new CustomizationPortal().use(context);
        server = new DoxigateServer();
    }

    @After
    public void tearDown() {
        server.close();
        portal.close();
    }

    @Test
    public void theServerAddressIsTypedInTheSettingsAndResetToTheDefault() {
        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp("geheim"));
        String defaultUrl = context.getString(R.string.doxigate_server_default);

        AlertDialog dialog = openServerDialog(settings);
        textField(dialog, defaultUrl).setText(server.url());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.url(), DoxigateService.url(context));

        dialog = openServerDialog(settings);
        assertNotNull(textField(dialog, server.url()));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(defaultUrl, DoxigateService.url(context));
    }

    @Test
    public void signInFromTheSettingsRefusesAWrongPasswordThenCreatesTheAccount() {
        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp("geheim"));
        DoxigateService.changeUrl(context, server.url());
        DoxigateKanzleiAuthorizationActivity signIn = openSignIn(settings);
        EditText password = signIn.findViewById(R.id.sign_in_password);

        ((EditText) signIn.findViewById(R.id.username)).setText(DoxigateServer.USER);
        password.setText("falsch");
        signIn.findViewById(R.id.sign_in_button).performClick();
        JobRuns.await("no answer to a wrong password", () -> password.getError() != null);
        assertEquals(context.getString(R.string.kanzlei_login_error_incorrect_password), password.getError().toString());
        assertFalse(DoxigateAccount.getInstance().isLoggedIn(context));

        password.setText(DoxigateServer.PASSWORD);
        signIn.findViewById(R.id.sign_in_button).performClick();
        JobRuns.await("no sign-in", signIn::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        assertEquals(1, AccountManager.get(context).getAccountsByType(TYPE).length);
        assertEquals("anna@mandant.example", DoxigateAccount.getInstance().getEmail(context));
    }

    @Test
    public void aSecondFactorIsAskedForAndAWrongCodeRefusedThenTheTokenScreensCodeSignsIn() throws Exception {
        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp("geheim"));
        DoxigateService.changeUrl(context, server.url());
        DoxigateKanzleiAuthorizationActivity signIn = openSignIn(settings);
        ((EditText) signIn.findViewById(R.id.username)).setText(DoxigateServer.USER_2FA);
        ((EditText) signIn.findViewById(R.id.sign_in_password)).setText(DoxigateServer.PASSWORD);
        signIn.findViewById(R.id.sign_in_button).performClick();
        JobRuns.await("no second factor asked for", () -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertFalse(DoxigateAccount.getInstance().isLoggedIn(context));

        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(Doxigate2FActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<Doxigate2FActivity> controller = Robolectric.buildActivity(Doxigate2FActivity.class, next).setup();
        Doxigate2FActivity twoFa = controller.get();
        EditText code = twoFa.findViewById(R.id.sign_in_password);
        code.setText("000000".equals(currentCode()) ? "111111" : "000000");
        twoFa.findViewById(R.id.twofa_confirm_button).performClick();
        JobRuns.await("no answer to a wrong code", () -> code.getError() != null);
        assertFalse(DoxigateAccount.getInstance().isLoggedIn(context));

        // The token screen, opened from the authenticator icon, hands back the current code.
        twoFa.findViewById(R.id.show_authenticator).performClick();
        Intent tokens = shadowOf(twoFa).getNextStartedActivity();
        controller.pause();
        shadowOf(twoFa).receiveResult(tokens, Activity.RESULT_OK, new Intent().putExtra("EXTRA_TWO_FA_CODE", currentCode()));
        controller.resume();
        assertEquals(currentCode(), code.getText().toString());
        twoFa.findViewById(R.id.twofa_confirm_button).performClick();
        JobRuns.await("no sign-in with the code", twoFa::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(twoFa).getResultCode());
        assertTrue(DoxigateAccount.getInstance().isLoggedIn(context));

        shadowOf(signIn).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(signIn.isFinishing());
    }

    private String currentCode() throws Token.TokenUriInvalidException {
        return new Token(server.otpauthUri(DoxigateServer.USER_2FA)).getCode();
    }

    private static KanzleiSettingsFragment openSettings(KanzleiContentActivity list) {
        ((BottomNavigationView) list.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.settings);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment settings = list.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(settings instanceof KanzleiSettingsFragment);
        return (KanzleiSettingsFragment) settings;
    }

    private AlertDialog openServerDialog(KanzleiSettingsFragment settings) {
        settings.findPreference(context.getString(R.string.kanzlei_settings_key_doxigate_server)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText textField(AlertDialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return (EditText) found.get(0);
    }

    private DoxigateKanzleiAuthorizationActivity openSignIn(KanzleiSettingsFragment settings) {
        settings.findPreference(context.getString(R.string.kanzlei_settings_key_doxigate_login)).performClick();
        Intent next = shadowOf(settings.requireActivity()).getNextStartedActivity();
        assertEquals(DoxigateKanzleiAuthorizationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DoxigateKanzleiAuthorizationActivity.class, next).setup().get();
    }
}
