/*
 * Drives the app's Doxigate jobs end to end under Robolectric, with clicks on real activities,
 * fragments and dialogs. Each test starts from a reset JobRuns, a CustomizationPortal bound to the
 * application context and a fresh DoxigateServer, and tearDown closes the server and then the
 * portal. Background work is never awaited directly: JobRuns.await polls until its effect shows on
 * screen, in the Doxigate folder database or in the deposit table. Most tests build on
 * doxigateTab, which signs up, points DoxigateService at the server, signs in through the tab's
 * button and waits for the transactions. The tap and row helpers then find rows by their text, and
 * queueUpload with runUploadService feeds and runs the upload queue.
 */
package com.selveza.gobmobile.doxigate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selveza.gobmobile.JobRuns;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.DatabaseHandler;
import com.selveza.gobmobile.base.Deposit;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.doxigate.database.DoxigateDatabase;
import com.selveza.gobmobile.doxigate.database.dao.DoxigateFolderDao;
import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;
import com.selveza.gobmobile.doxigate.server.DoxigateAccount;
import com.selveza.gobmobile.doxigate.server.DoxigateService;
import com.selveza.gobmobile.documents.KanzleiContentActivity;
import com.selveza.gobmobile.filepicker.FilePickerDialog;
import com.selveza.gobmobile.mycib.CustomizationPortal;
import com.selveza.gobmobile.scan.KanzleiScanService;
import com.selveza.gobmobile.settings.KanzleiSettingsFragment;
import com.selveza.gobmobile.upload.KanzleiCloudManager;
import com.selveza.gobmobile.upload.KanzleiUploadService;

import de.torlalor.doxisafe.android.common.enums.SaveFormat;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The jobs of the Doxigate document server as a user runs them, against its stand-in: the server
 * address, sign-in with and without a second factor, browsing, download, upload and sign-out.
 */
@RunWith(RobolectricTestRunner.class)
public class DoxigateJobsTest {
    /**
     * The account type that sign-in adds to AccountManager; counting accounts of this type shows
     * whether sign-in added exactly one and whether sign-out left none.
     */
    private static final String TYPE = "com.selveza.gobmobile.doxigate";

    private Context context;
    private CustomizationPortal portal;
    private DoxigateServer server;

    @Before
    public void setUp() throws Exception {
        // Reset first, so that no test sees JobRuns state left by an earlier one.
        JobRuns.reset();
        context = RuntimeEnvironment.getApplication();
        portal = new CustomizationPortal().use(context);
        server = new DoxigateServer();
    }

    @After
    public void tearDown() {
        // Closed after every test, including tests that already closed it to go offline, so each
        // test gets its own server.
        server.close();
        portal.close();
    }

    @Test
    public void theServerAddressIsTypedInTheSettingsAndResetToTheDefault() {
        // signUp hands back the list activity, whose bottom navigation leads to the settings.
        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp("geheim"));
        String defaultUrl = context.getString(R.string.doxigate_server_default);

        AlertDialog dialog = openServerDialog(settings);
        // textField finds the field by the text it shows, so this also checks that the dialog
        // first shows the default address.
        textField(dialog, defaultUrl).setText(server.url());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's work is posted to the main looper; idling runs it before the stored address
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.url(), DoxigateService.url(context));

        dialog = openServerDialog(settings);
        // The reopened dialog shows the saved address, so it reads the stored value rather than
        // the default.
        assertNotNull(textField(dialog, server.url()));
        // The neutral button puts the default address back in place of the typed one.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(defaultUrl, DoxigateService.url(context));
    }

    @Test
    public void signInFromTheSettingsRefusesAWrongPasswordThenCreatesTheAccount() {
        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp("geheim"));
        DoxigateService.changeUrl(context, server.url());
        settings.findPreference(context.getString(R.string.kanzlei_settings_key_doxigate_login)).performClick();
        // The login preference starts the sign-in screen; signIn builds that screen from the
        // started intent, types the user with a wrong password and clicks sign-in.
        DoxigateKanzleiAuthorizationActivity signIn = signIn(shadowOf(settings.requireActivity()).getNextStartedActivity(), DoxigateServer.USER, "falsch");
        EditText password = signIn.findViewById(R.id.sign_in_password);
        // The server's answer comes back asynchronously, so the test polls until the password
        // field carries an error.
        JobRuns.await("no answer to a wrong password", () -> password.getError() != null);
        assertEquals(context.getString(R.string.kanzlei_login_error_incorrect_password), password.getError().toString());
        assertFalse(DoxigateAccount.getInstance().isLoggedIn(context));

        // Only the password is typed again; the username from the first attempt stays in its
        // field.
        password.setText(DoxigateServer.PASSWORD);
        signIn.findViewById(R.id.sign_in_button).performClick();
        // A successful sign-in finishes the screen, so isFinishing is the signal to wait for.
        JobRuns.await("no sign-in", signIn::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        assertEquals(1, AccountManager.get(context).getAccountsByType(TYPE).length);
        // The e-mail kept with the account is the one the server reports for USER.
        assertEquals("anna@mandant.example", DoxigateAccount.getInstance().getEmail(context));
    }

    @Test
    public void aSecondFactorIsAskedForAndAWrongCodeRefusedThenTheTokenScreensCodeSignsIn() throws Exception {
        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp("geheim"));
        DoxigateService.changeUrl(context, server.url());
        settings.findPreference(context.getString(R.string.kanzlei_settings_key_doxigate_login)).performClick();
        DoxigateKanzleiAuthorizationActivity signIn = signIn(shadowOf(settings.requireActivity()).getNextStartedActivity(), DoxigateServer.USER_2FA, DoxigateServer.PASSWORD);
        // With a second factor the sign-in screen starts another activity instead of finishing;
        // peek leaves the intent in place so that getNextStartedActivity can take it below.
        JobRuns.await("no second factor asked for", () -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertFalse(DoxigateAccount.getInstance().isLoggedIn(context));

        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(Doxigate2FActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so the screen can be paused and resumed around the result from
        // the token screen.
        ActivityController<Doxigate2FActivity> controller = Robolectric.buildActivity(Doxigate2FActivity.class, next).setup();
        Doxigate2FActivity twoFa = controller.get();
        EditText code = twoFa.findViewById(R.id.sign_in_password);
        // Picks a code that cannot be the current one: if the current code is 000000 it types
        // 111111, and otherwise 000000.
        code.setText("000000".equals(currentCode()) ? "111111" : "000000");
        twoFa.findViewById(R.id.twofa_confirm_button).performClick();
        JobRuns.await("no answer to a wrong code", () -> code.getError() != null);
        assertFalse(DoxigateAccount.getInstance().isLoggedIn(context));

        // The token screen, opened from the authenticator icon, hands back the current code.
        twoFa.findViewById(R.id.show_authenticator).performClick();
        // The started intent for the token screen is passed to receiveResult as the request whose
        // result comes back.
        Intent tokens = shadowOf(twoFa).getNextStartedActivity();
        // Pausing before the result and resuming after it mirrors a real return from another
        // activity, so the screen fills the code field as it would then.
        controller.pause();
        // The current code travels back in the EXTRA_TWO_FA_CODE extra, as the token screen's
        // result.
        shadowOf(twoFa).receiveResult(tokens, Activity.RESULT_OK, new Intent().putExtra("EXTRA_TWO_FA_CODE", currentCode()));
        controller.resume();
        assertEquals(currentCode(), code.getText().toString());
        twoFa.findViewById(R.id.twofa_confirm_button).performClick();
        JobRuns.await("no sign-in with the code", twoFa::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(twoFa).getResultCode());
        assertTrue(DoxigateAccount.getInstance().isLoggedIn(context));

        // The 2FA screen's OK result is delivered back to the sign-in screen, which then finishes
        // as well.
        shadowOf(signIn).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void theDoxigateTabListsTheTransactionsOpensOneAndShowsTheCacheOffline() {
        KanzleiContentActivity list = doxigateTab();
        RecyclerView rows = list.findViewById(R.id.file_list);
        // The transactions are stored one by one, and the list shows each store.
        JobRuns.await("not both transactions", () -> rows.getAdapter().getItemCount() == 2 && row(rows, "Umsatzsteuer 2024") != null);
        // The finished, read-only transaction takes no uploads.
        assertEquals(View.GONE, row(rows, "Umsatzsteuer 2024").findViewById(R.id.transaction_upload_button).getVisibility());
        // The open transaction, unlike the finished one, shows its upload button.
        assertEquals(View.VISIBLE, row(rows, "Jahresabschluss 2025").findViewById(R.id.transaction_upload_button).getVisibility());

        tap(list, "Jahresabschluss 2025", R.id.transaction);
        // Opening the transaction replaces the two transaction rows with the four rows of its
        // content; the wait includes Kontoauszug so that the new list is in place.
        JobRuns.await("no folder content", () -> rows.getAdapter().getItemCount() == 4 && row(rows, "Kontoauszug") != null);
        // The action bar's title follows the opened transaction.
        assertEquals("Jahresabschluss 2025", list.getSupportActionBar().getTitle().toString());
        // Folders first, then files and slots by name.
        assertEquals(row(rows, "Belege"), rows.getChildAt(0));
        // The slot row offers an upload, which the upload test uses.
        assertEquals(View.VISIBLE, row(rows, "Lohnabrechnung").findViewById(R.id.file_upload_button).getVisibility());
        TextView status = row(rows, "Bilanz.pdf").findViewById(R.id.file_upload_status);
        // A file with no local copy yet invites a tap to download it.
        assertEquals(context.getString(R.string.kanzlei_tap_to_download), status.getText().toString());

        // Offline, Back shows the transactions from the cache.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no network and the server closed as well, the transactions can only come from the
        // local folder database.
        server.close();
        // Back leaves the transaction for the list of transactions.
        list.onBackPressed();
        TextView error = list.findViewById(R.id.error_message);
        JobRuns.await("no offline notice", error::isShown);
        assertEquals(context.getString(R.string.kanzlei_no_connection), error.getText().toString());
        JobRuns.await("no cached transactions", () -> rows.getAdapter().getItemCount() == 2 && row(rows, "Umsatzsteuer 2024") != null);
    }

    @Test
    public void tappingAFileDownloadsItIntoALocalDocument() throws Exception {
        KanzleiContentActivity list = doxigateTab();
        tap(list, "Jahresabschluss 2025", R.id.transaction);
        tap(list, "Bilanz.pdf", R.id.file);

        // A one-element array lets the lambda store the entry it read, since a lambda can only
        // capture effectively final locals.
        DoxigateFolder[] entry = new DoxigateFolder[1];
        // A documentId of 0 means the entry has no local document yet; the poll ends once the
        // download has linked one.
        JobRuns.await("no download", () -> (entry[0] = folders().getById(DoxigateServer.FILE).get(0)).documentId != 0);
        Document document = DocumentProviderHelper.findDocumentById(entry[0].documentId);
        // The local file must hold the same bytes the server holds for Bilanz.pdf.
        assertArrayEquals(server.content(DoxigateServer.TRANSACTION, "Bilanz.pdf"), Files.readAllBytes(document.getFile().toPath()));
        // A downloaded document is recorded with a deposit already in the DEPOSITED state.
        assertEquals(Deposit.DEPOSITED, DatabaseHandler.getInstance(context).getDeposits(document).get(0).getState());
    }

    @Test
    public void aDocumentIsUploadedIntoAnEmptySlot() throws Exception {
        KanzleiContentActivity list = doxigateTab();
        tap(list, "Jahresabschluss 2025", R.id.transaction);
        tap(list, "Lohnabrechnung", R.id.file_upload_button);
        // The picker is shown as a fragment; idling lets the fragment transaction commit before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker for a scan, a photo or a PDF opens; after the scan the upload form names it
        // and hands it to the scan service, which saves the PDF.
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag(FilePickerDialog.class.getSimpleName()));
        // Builds the intent the scan flow hands to the upload form: the target folder, an output
        // path in the cache directory and PDF as the format.
        Intent scan = new Intent(context, DoxigateUploadActivity.class).putExtra("EXTRA_DOXIGATE_FOLDER_ID", DoxigateServer.EMPTY_SLOT)
                .putExtra("EXTRA_OUTPUT_FILENAME", new File(context.getCacheDir(), "Scan.pdf").getPath()).putExtra("EXTRA_OUTPUT_FORMAT", SaveFormat.PDF);
        DoxigateUploadActivity form = Robolectric.buildActivity(DoxigateUploadActivity.class, scan).setup().get();
        ((EditText) form.findViewById(R.id.filename)).setText("Lohn Mai");
        // The upload menu item ends the form with RESULT_OK and leaves a scan job pending.
        shadowOf(form).clickMenuItem(R.id.upload);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The pending job with id 2 is checked to run KanzleiScanService; it is not run here.
        JobInfo scanJob = context.getSystemService(JobScheduler.class).getPendingJob(2);
        assertEquals(KanzleiScanService.class.getName(), scanJob.getService().getClassName());
        // What the scan service does once the PDF is saved for a Doxigate folder.
        Document document = queueUpload("Lohn Mai.pdf", DoxigateServer.EMPTY_SLOT);
        runUploadService();

        Deposit deposit = DatabaseHandler.getInstance(context).getDeposits(document).get(0);
        // The deposit is reloaded on each poll, because the upload service changes its state in
        // the database.
        JobRuns.await("no upload", () -> DatabaseHandler.getInstance(context).reload(deposit).getState() == Deposit.DEPOSITED);
        // queueUpload writes Bilanz.pdf's bytes, so the uploaded file must equal them byte for
        // byte.
        assertArrayEquals(server.content(DoxigateServer.TRANSACTION, "Bilanz.pdf"), server.content(DoxigateServer.EMPTY_SLOT, "Lohn Mai.pdf"));
        DoxigateFolder slot = folders().getById(DoxigateServer.EMPTY_SLOT).get(0);
        assertEquals(document.getId(), slot.documentId);
        // After a successful upload the slot points at the local document and carries an empty
        // message.
        assertEquals("", slot.message);
    }

    @Test
    public void anUploadWhoseTokenHasExpiredEndsFailedInsteadOfUploadingForever() throws Exception {
        KanzleiContentActivity list = doxigateTab();
        openTransaction(list);
        Document document = queueUpload("Lohn Mai.pdf", DoxigateServer.EMPTY_SLOT);
        // The tokens expire after the deposit is queued and before the upload job runs.
        server.expireTokens();
        runUploadService();

        Deposit deposit = DatabaseHandler.getInstance(context).getDeposits(document).get(0);
        // The deposit must reach ERROR rather than staying queued, and the account is signed out
        // as well.
        JobRuns.await("the deposit is not marked failed", () -> DatabaseHandler.getInstance(context).reload(deposit).getState() == Deposit.ERROR);
        assertFalse(DoxigateAccount.getInstance().isLoggedIn(context));
    }

    @Test
    public void aDepositForAMissingFolderDoesNotHoldUpTheOlderOnesInTheQueue() throws Exception {
        KanzleiContentActivity list = doxigateTab();
        openTransaction(list);
        // The queue is read newest first: the deposit for the folder that is not known comes first.
        Document older = queueUpload("Lohn Mai.pdf", DoxigateServer.EMPTY_SLOT);
        queueUpload("Beleg Juni.pdf", "t1-geloescht");
        runUploadService();

        Deposit deposit = DatabaseHandler.getInstance(context).getDeposits(older).get(0);
        // The older deposit still reaches DEPOSITED after the newer one's folder was not found.
        JobRuns.await("the older deposit is not uploaded", () -> DatabaseHandler.getInstance(context).reload(deposit).getState() == Deposit.DEPOSITED);
        assertNotNull(server.content(DoxigateServer.EMPTY_SLOT, "Lohn Mai.pdf"));
    }

    @Test
    public void signOutFromTheSettingsRemovesTheAccountAndTheCache() {
        KanzleiContentActivity list = doxigateTab();
        // The cache is checked to be non-empty first, so an empty cache afterwards can only come
        // from the sign-out.
        assertFalse(folders().getTransactionsWithoutLiveData().isEmpty());

        // When signed in, the same login preference signs out.
        openSettings(list).findPreference(context.getString(R.string.kanzlei_settings_key_doxigate_login)).performClick();

        assertEquals(0, AccountManager.get(context).getAccountsByType(TYPE).length);
        assertTrue(folders().getTransactionsWithoutLiveData().isEmpty());
    }

    @Test
    public void anExpiredTokenSignsOutAndAsksToSignInAgain() {
        KanzleiContentActivity list = doxigateTab();
        server.expireTokens();

        // The tab may still replace its rows with a second load: a tap on a replaced row is tapped again.
        RecyclerView rows = list.findViewById(R.id.file_list);
        // Each poll taps the transaction row again if one is shown, until a tap meets the expired
        // token and the tab shows its sign-in button.
        JobRuns.await("still signed in", () -> {
            View transaction = row(rows, "Jahresabschluss 2025");
            if (transaction != null) {
                transaction.findViewById(R.id.transaction).performClick();
            }
            return list.findViewById(R.id.sign_in_to_doxigate).isShown();
        });
        assertFalse(DoxigateAccount.getInstance().isLoggedIn(context));
        // Losing the session also clears the cached transactions.
        assertTrue(folders().getTransactionsWithoutLiveData().isEmpty());
    }

    /** The code that the app's token gives now: the tokens read Robolectric's clock, set to this one. */
    private String currentCode() throws Token.TokenUriInvalidException {
        // Set on every call, so each code is taken at the current wall-clock time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The token is built from the server's otpauth URI for USER_2FA, which carries the secret,
        // so it produces the codes the server expects.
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
        // The dialog opened by the preference click is the latest dialog shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText textField(AlertDialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on any text that contains the given text,
        // so the assertion requires exactly one match.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return (EditText) found.get(0);
    }

    private DoxigateFolderDao folders() {
        // Reads go through the Doxigate database's folder DAO, which holds the cached
        // transactions, folders and slots.
        return DoxigateDatabase.getInstance(context).folderDao();
    }

    /** Opens the transaction and waits until the tab has stored what it loads after it, the slots' content. */
    private void openTransaction(KanzleiContentActivity list) {
        tap(list, "Jahresabschluss 2025", R.id.transaction);
        // The filled slot's content is stored last, so once it appears the transaction's folders
        // are in the database.
        JobRuns.await("no slot content", () -> !folders().getWithoutLiveData(DoxigateServer.FILLED_SLOT).isEmpty());
    }

    /** Saves a PDF as a document named name and queues it for the Doxigate folder, as the scan service does. */
    private Document queueUpload(String name, String folderId) throws Exception {
        File file = new File(context.getFilesDir(), name);
        // Every queued file carries the server's Bilanz.pdf bytes, so tests can compare an upload
        // with that file.
        Files.write(file.toPath(), server.content(DoxigateServer.TRANSACTION, "Bilanz.pdf"));
        // persist(false) returns the new document's id, from which the stored document is read
        // back.
        Document document = DocumentProviderHelper.findDocumentById(new Document(file).persist(false));
        KanzleiCloudManager.DoxigateBuilder builder = KanzleiCloudManager.newDoxigateBuilder();
        builder.add(document);
        builder.setFolderId(folderId);
        // upload only queues the deposit; runUploadService runs the upload job afterwards.
        builder.upload();
        return document;
    }

    /** Runs the upload work that KanzleiUploadService has queued with the job scheduler. */
    private static void runUploadService() {
        JobRuns.runJob(KanzleiUploadService.JOB_ID);
    }

    /** Opens the sign-in screen that next starts, and signs in with user and password. */
    private static DoxigateKanzleiAuthorizationActivity signIn(Intent next, String user, String password) {
        // Fails early if the started intent is not for the sign-in screen.
        assertEquals(DoxigateKanzleiAuthorizationActivity.class.getName(), next.getComponent().getClassName());
        DoxigateKanzleiAuthorizationActivity signIn = Robolectric.buildActivity(DoxigateKanzleiAuthorizationActivity.class, next).setup().get();
        ((EditText) signIn.findViewById(R.id.username)).setText(user);
        ((EditText) signIn.findViewById(R.id.sign_in_password)).setText(password);
        // Returns right after the click without waiting; the callers await the outcome.
        signIn.findViewById(R.id.sign_in_button).performClick();
        return signIn;
    }

    /**
     * Signs up, opens the Doxigate tab of the list, signs in there through its button and waits
     * for the transactions.
     */
    private KanzleiContentActivity doxigateTab() {
        // The activity that signUp returns is not used; a new list activity is built instead.
        JobRuns.signUp("geheim");
        ActivityController<KanzleiContentActivity> controller = Robolectric.buildActivity(KanzleiContentActivity.class).setup();
        KanzleiContentActivity list = controller.get();
        // The server address is set before the tab is selected, so the tab's first requests go to
        // this server.
        DoxigateService.changeUrl(context, server.url());
        ((Spinner) list.findViewById(R.id.top_navigation_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        View signInButton = list.findViewById(R.id.sign_in_to_doxigate);
        assertTrue(signInButton.isShown());
        signInButton.performClick();
        DoxigateKanzleiAuthorizationActivity signIn = signIn(shadowOf(list).getNextStartedActivity(), DoxigateServer.USER, DoxigateServer.PASSWORD);
        JobRuns.await("no sign-in", signIn::isFinishing);
        // Back on the list from the sign-in screen.
        controller.pause().resume();
        RecyclerView rows = list.findViewById(R.id.file_list);
        JobRuns.await("no transactions", () -> row(rows, "Jahresabschluss 2025") != null);
        return list;
    }

    /** Waits for the row that shows name, and taps its part (transaction, folder or file). */
    private static void tap(KanzleiContentActivity list, String name, int part) {
        RecyclerView rows = list.findViewById(R.id.file_list);
        // Waits first and then looks the row up again, because the list can rebind its rows
        // between polls.
        JobRuns.await("no row " + name, () -> row(rows, name) != null);
        row(rows, name).findViewById(part).performClick();
    }

    /** The row that shows name, or null. */
    private static View row(RecyclerView rows, String name) {
        // Only children that are currently laid out are searched, so a row scrolled out of view
        // counts as absent.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            rows.getChildAt(i).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            // A child counts only if its first matching view is shown; the first such child wins,
            // even if a later row also contains the text.
            if (!found.isEmpty() && found.get(0).isShown()) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
