/*
 * Drives the app's DATEV flows under Robolectric through real activities, fragments and jobs, and
 * checks the results in shared preferences, in the deposit table and in the uploads the
 * AccountingApi object records. Each test starts from setUp, which resets JobRuns, clears the DCAL
 * library's token storage by reflection, binds a CustomizationPortal and an AccountingApi to the
 * application and registers the SmartLogin package as installed; tearDown signs out and closes
 * both. Sign-in goes through answerSmartLogin, which starts the sign-in screen, reads the link it
 * launches and feeds the redirect back through the activity lifecycle. The pickers are worked
 * through pick and entry, which wait for a named row in a bottom sheet, so a client can only be
 * picked after the clients have been fetched or written into the settings.
 */
package com.selveza.gobmobile.dcal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selveza.gobmobile.JobRuns;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.DatabaseHandler;
import com.selveza.gobmobile.base.Deposit;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.documents.DatevLoginActivity;
import com.selveza.gobmobile.documents.KanzleiContentActivity;
import com.selveza.gobmobile.mycib.CustomizationPortal;
import com.selveza.gobmobile.preview.RenameActivity;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.selveza.gobmobile.settings.KanzleiSettingsFragment;
import com.selveza.gobmobile.upload.KanzleiUploadService;
import com.selveza.gobmobile.upload.UploadActivity;
import com.selveza.gobmobile.upload.form.ClientPickerFragment;
import com.selveza.gobmobile.upload.form.DocumentTypePickerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

import datev.de.dcal.DCALapi;
import datev.de.dcal.DCALapiKt;

import stubs.shadows.ShadowDCALOpenIDConnect;

/**
 * The DATEV jobs as a user runs them: sign-in from the settings through the SmartLogin app (its
 * answer played here), clients and document types fetched into the upload form's pickers, the
 * upload queue to the accounting API (its stand-in), the DATEV data of a rename, and sign-out; then
 * the queue's waiting and failed states, and an office without clients.
 */
@RunWith(RobolectricTestRunner.class)
public class DatevJobsTest {
    /**
     * A few bytes that begin with a PDF header. ISO-8859-1 maps each character to one byte, so the
     * upload test can compare the content that was sent with this array byte for byte.
     */
    private static final byte[] PDF = "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1);

    private Context context;
    /**
     * Opened in setUp and closed in tearDown; no test reads it, but it stays bound to the
     * application for the whole test.
     */
    private CustomizationPortal portal;
    /**
     * The no-clients test replaces it with one built on an empty client array, so tearDown closes
     * whichever instance the field holds at the end.
     */
    private AccountingApi api;

    @Before
    public void setUp() throws Exception {
        JobRuns.reset();
        // The DATEV library keeps the token storage of the first application it met; this test's
        // application gets its own.
        Field storage = DCALapi.class.getDeclaredField("storageOrNull");
        // getDeclaredField reaches the field whatever its declared access, and setAccessible
        // allows the write below.
        storage.setAccessible(true);
        storage.set(DCALapiKt.getDCAL(), null);
        context = RuntimeEnvironment.getApplication();
        // use(context) binds the portal to the application, and its result is kept so tearDown can
        // close it.
        portal = new CustomizationPortal().use(context);
        api = new AccountingApi().use(context);
        // A bare PackageInfo carrying only the package name from resources is enough for the
        // shadow package manager to report the SmartLogin app as installed before any sign-in
        // screen starts.
        PackageInfo smartLogin = new PackageInfo();
        smartLogin.packageName = context.getString(R.string.kanzlei_smartlogin_package_name);
        shadowOf(context.getPackageManager()).installPackage(smartLogin);
    }

    @After
    public void tearDown() {
        // The DATEV library lives as long as the process; the next test starts signed out.
        DCALService.getInstance().logout(null);
        // Closed after the logout above, in the reverse of the order setUp opened them.
        api.close();
        portal.close();
    }

    @Test
    public void signInFromTheSettingsGoesThroughSmartLoginAndStoresTheTokenEncrypted() {
        // Nothing has signed in yet, so the login row's click below starts the sign-in screen
        // instead of signing out.
        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp("geheim"));
        settings.findPreference(context.getString(R.string.kanzlei_settings_key_datev_login)).performClick();

        // getNextStartedActivity takes the intent the settings' activity launched off its shadow
        // queue.
        Intent login = shadowOf(settings.getActivity()).getNextStartedActivity();
        assertEquals(DatevLoginActivity.class.getName(), login.getComponent().getClassName());
        DatevLoginActivity activity = answerSmartLogin(login);

        assertTrue(DCALService.getInstance().isLoggedIn());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The library's preference file is read directly, under the file name and key this test
        // expects the library to use.
        SharedPreferences stored = context.getSharedPreferences("DCAL_Preferences", Context.MODE_PRIVATE);
        // Awaited rather than asserted, so the check still passes if the token is written after
        // the sign-in screen has finished.
        JobRuns.await("token not stored", () -> stored.contains("dcal_oauth_token"));
        // The whole preference map is turned into one string and searched for "access_token", so
        // the check fails if the token is readable in any key or value.
        assertFalse(stored.getAll().toString().contains("access_token"));
        // The next start reads the token back and stays signed in.
        DCALService.getInstance().init(context);
        // Passes only if a session can be rebuilt from what was stored under the token key.
        assertTrue(DCALService.getInstance().isLoggedIn());
    }

    @Test
    public void signOutFromTheSettingsEndsTheSessionAndShowsIt() {
        // A session must exist first, because the same login row starts the sign-in screen when no
        // one is signed in.
        signIn();
        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp("geheim"));
        ListPreference login = settings.findPreference(context.getString(R.string.kanzlei_settings_key_datev_login));
        login.performClick();
        // Idling lets any work the click posted to the main thread finish before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(DCALService.getInstance().isLoggedIn());
        // The login row's value becomes the logged-out label, which is the state the settings
        // screen shows.
        assertEquals(context.getString(R.string.kanzlei_settings_dcal_state_logged_out), login.getValue());
        // The sign-out starts the sync, which finds no session and fetches nothing.
        JobRuns.runJob(DatevSyncService.JOB_ID);
        shadowOf(Looper.getMainLooper()).idle();
        // null means nothing was ever stored under the clients key, so the sync fetched no client
        // list.
        assertNull(KanzleiSettings.getInstance(context).getString(context, R.string.kanzlei_settings_key_datev_clients));
    }

    @Test
    public void uploadFromTheFormPicksClientAndTypeAndSendsTheDocument() {
        signIn();
        Document document = addDocument("beleg.pdf");
        // No clients are cached yet, so opening the client sheet has the sync job fetch them; see
        // openClientSheet.
        UploadActivity form = openClientSheet(document);
        pick(form, ClientPickerFragment.class, AccountingApi.GARAGE.name);
        // Document types are stored under the client's id as the key. Waiting for that key means
        // the type sheet opened next already has data.
        JobRuns.await("no document types", () -> KanzleiSettings.getInstance(context).getString(AccountingApi.GARAGE.id) != null);
        form.findViewById(R.id.belegtyp_value).performClick();
        pick(form, DocumentTypePickerFragment.class, "Bank");
        ((EditText) form.findViewById(R.id.notes)).setText("Kontoauszug März");
        // Tapping upload queues a deposit and closes the form, which the next line checks.
        shadowOf(form).clickMenuItem(R.id.upload);
        assertTrue(form.isFinishing());

        // The upload job is run here so the queued deposit is picked up. The await then holds
        // until the deposit reaches DEPOSITED.
        JobRuns.runJob(KanzleiUploadService.JOB_ID);
        JobRuns.await("upload not sent", () -> deposit(document).getState() == Deposit.DEPOSITED);
        // get(0) is the only upload, since this test queues a single document.
        AccountingApi.Upload upload = api.uploads().get(0);
        assertEquals(AccountingApi.GARAGE.id, upload.clientId);
        assertEquals("Bank", upload.documentType);
        assertEquals("Kontoauszug März", upload.note);
        assertEquals("beleg.pdf", upload.fileName);
        assertArrayEquals(PDF, upload.content);
    }

    @Test
    public void renameKeepsTheDatevDataOfTheDocumentForLater() {
        signIn();
        // Clients are synced first because formWithClient waits for the client's named row in the
        // sheet.
        syncClients();
        Document document = addDocument("quittung.pdf");
        RenameActivity rename = formWithClient(RenameActivity.class, document, AccountingApi.BAKERY);
        ((EditText) rename.findViewById(R.id.notes)).setText("Tankbeleg");
        // Unlike upload, save leaves the deposit in STOPPED: stored for a later upload but not
        // sent.
        shadowOf(rename).clickMenuItem(R.id.save);

        Deposit deposit = deposit(document);
        assertEquals(Deposit.STOPPED, deposit.getState());
        // The deposit keeps the client id in its code field and the note in its email field, and
        // these are the accessors the values are read back through.
        assertEquals(AccountingApi.BAKERY.id, deposit.getCode());
        assertEquals("Tankbeleg", deposit.getEmail());
        assertTrue(rename.isFinishing());
    }

    @Test
    public void theQueueWaitsForSignInAndForWifiAndTheListShowsIt() {
        // Signed out on purpose: nothing in this test signs in before the first tap on upload.
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        Document document = addDocument("beleg.pdf");
        // Writing a one-entry JSON array with the bakery client, plus the added flag, lets the
        // client sheet list that client without a session or a sync.
        KanzleiSettings.getInstance(context).setString(context, R.string.kanzlei_settings_key_datev_clients,
                "[{\"id\":\"" + AccountingApi.BAKERY.id + "\",\"name\":\"" + AccountingApi.BAKERY.name + "\"}]");
        KanzleiSettings.getInstance(context).setBoolean(context, R.string.kanzlei_settings_key_datev_clients_added, true);
        UploadActivity form = formWithClient(UploadActivity.class, document, AccountingApi.BAKERY);
        shadowOf(form).clickMenuItem(R.id.upload);

        // Signed out, the form opens the sign-in and stays; the queue waits for it.
        assertEquals(DatevLoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertFalse(form.isFinishing());
        // Running the job while signed out leaves the deposit waiting. Its state is compared as
        // the raw number the database holds.
        JobRuns.runJob(KanzleiUploadService.JOB_ID);
        assertEquals(6, deposit(document).getState());
        assertListShows(list, R.string.kanzlei_waiting_for_login);

        // After sign-in, wifi-only upload is switched on and wifi off, so the queue now waits on
        // the second condition.
        signIn();
        KanzleiSettings.getInstance(context).setBoolean(context, R.string.kanzlei_settings_key_upload_wlanupload, true);
        ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        KanzleiUploadService.start(context);
        JobRuns.runJob(KanzleiUploadService.JOB_ID);
        // The raw state moves from 6 to 7, and the row's status text follows it.
        assertEquals(7, deposit(document).getState());
        assertListShows(list, R.string.kanzlei_waiting_for_wifi);
        // Neither of the two waits sends anything to the API.
        assertTrue(api.uploads().isEmpty());
    }

    @Test
    public void anUploadTheServerRefusesIsMarkedFailed() {
        // The list activity is kept because assertListShows reads the status row from it.
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        signIn();
        syncClients();
        Document document = addDocument("beleg.pdf");
        UploadActivity form = formWithClient(UploadActivity.class, document, AccountingApi.BAKERY);
        shadowOf(form).clickMenuItem(R.id.upload);
        // The client is removed after the upload is queued, so the queued deposit names a client
        // the API no longer has.
        api.remove(AccountingApi.BAKERY);

        JobRuns.runJob(KanzleiUploadService.JOB_ID);
        // Awaited as raw state 3, the state that the failed-upload text on the row goes with.
        JobRuns.await("upload not answered", () -> deposit(document).getState() == 3);
        assertListShows(list, R.string.kanzlei_upload_failed);
        assertTrue(api.uploads().isEmpty());
    }

    @Test
    public void anUploadWhoseFileIsGoneIsMarkedFailed() {
        signIn();
        syncClients();
        Document document = addDocument("beleg.pdf");
        UploadActivity form = formWithClient(UploadActivity.class, document, AccountingApi.BAKERY);
        shadowOf(form).clickMenuItem(R.id.upload);
        // Deleting the stored file after queuing leaves the deposit pointing at a missing file;
        // assertTrue makes sure the delete really happened.
        assertTrue(document.getFile().delete());

        JobRuns.runJob(KanzleiUploadService.JOB_ID);
        JobRuns.await("the upload of a missing file not marked failed", () -> deposit(document).getState() == Deposit.ERROR);
        assertTrue(api.uploads().isEmpty());
    }

    @Test
    public void withoutClientsThePickerClosesAndNothingIsQueued() throws IOException {
        // Closed before it is replaced, since tearDown only closes the instance the field holds at
        // that point.
        api.close();
        api = new AccountingApi(new AccountingApi.Client[0]).use(context);
        signIn();
        Document document = addDocument("beleg.pdf");
        UploadActivity form = openClientSheet(document);

        // An empty JSON array under the clients key shows that the fetch finished and found no
        // clients, unlike null, which means nothing was ever fetched.
        JobRuns.await("no answer from the accounting API", () -> "[]".equals(
                KanzleiSettings.getInstance(context).getString(context, R.string.kanzlei_settings_key_datev_clients)));
        assertEquals(context.getString(R.string.kanzlei_no_clients), ShadowToast.getTextOfLatestToast());
        // The sheet is looked up under its class's simple name, the same tag pick and entry use,
        // and it must be gone.
        assertNull(form.getSupportFragmentManager().findFragmentByTag(ClientPickerFragment.class.getSimpleName()));
        // With no client picked, tapping upload keeps the form open and creates no deposit.
        shadowOf(form).clickMenuItem(R.id.upload);
        assertFalse(form.isFinishing());
        assertTrue(DatabaseHandler.getInstance(context).getDeposits(document).isEmpty());
    }

    /** Opens the settings tab of the document list. */
    private static KanzleiSettingsFragment openSettings(KanzleiContentActivity list) {
        ((BottomNavigationView) list.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.settings);
        // Idling runs the fragment transaction that the navigation selection posts.
        shadowOf(Looper.getMainLooper()).idle();
        return (KanzleiSettingsFragment) list.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Signs in as the upload form does when no session exists. */
    private void signIn() {
        // Built directly instead of going through the form, with the action the form's sign-in
        // uses.
        Intent login = new Intent(context, DatevLoginActivity.class).setAction("ACTION_LOGIN_TO_DATEV_AND_RETURN_TO_PREVIOUS_SCREEN");
        answerSmartLogin(login);
        assertTrue(DCALService.getInstance().isLoggedIn());
    }

    /**
     * Starts the sign-in screen with login, takes the link it opens in the SmartLogin app and
     * plays the app's answer: the redirect back to the sign-in screen.
     */
    private DatevLoginActivity answerSmartLogin(Intent login) {
        // setup() runs create, start and resume; by then the screen has launched the SmartLogin
        // link read below.
        ActivityController<DatevLoginActivity> controller = Robolectric.buildActivity(DatevLoginActivity.class, login).setup();
        // The launch is read from the application's shadow, where this start is recorded.
        Intent smartLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("datevsmartlogin", smartLogin.getData().getScheme());
        // The SmartLogin app comes to the front, then its answer brings the sign-in screen back.
        controller.pause().stop();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, ShadowDCALOpenIDConnect.smartLoginAnswer(smartLogin.getData())));
        controller.restart().start().resume();
        // The logged-in state is awaited because the token exchange need not finish before resume
        // returns.
        JobRuns.await("no token from the sign-in service", () -> DCALService.getInstance().isLoggedIn());
        return controller.get();
    }

    /** Fetches the clients and their document types as the sync job does. */
    private void syncClients() {
        // start and runJob drive the sync. The garage client's document types serve as the marker
        // that both clients and types are stored.
        DatevSyncService.start(context);
        JobRuns.runJob(DatevSyncService.JOB_ID);
        JobRuns.await("no document types", () -> KanzleiSettings.getInstance(context).getString(AccountingApi.GARAGE.id) != null);
    }

    /**
     * Opens the upload form for document and its client sheet, which finds no clients cached and
     * has them fetched: the sheet lists them once they are stored.
     */
    private UploadActivity openClientSheet(Document document) {
        UploadActivity form = Robolectric.buildActivity(UploadActivity.class, uploadIntent(document)).setup().get();
        // Tapping the client field with nothing cached starts the fetch. Idling lets the sheet
        // show, and running the sync job then fills it.
        form.findViewById(R.id.mandant_value).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JobRuns.runJob(DatevSyncService.JOB_ID);
        return form;
    }

    /** Opens the DATEV form of activity for document and picks client in its client sheet. */
    private static <T extends FragmentActivity> T formWithClient(Class<T> activity, Document document, AccountingApi.Client client) {
        T form = Robolectric.buildActivity(activity, uploadIntent(document)).setup().get();
        // The client field opens the sheet that pick then searches for the client's name.
        form.findViewById(R.id.mandant_value).performClick();
        pick(form, ClientPickerFragment.class, client.name);
        return form;
    }

    /** Picks the entry named name in the bottom sheet that the form shows. */
    private static void pick(FragmentActivity form, Class<? extends DialogFragment> sheet, String name) {
        // Awaited first because rows appear only once their data arrives. entry is then called
        // again so the click goes to the current row view.
        JobRuns.await("no " + name + " in the sheet", () -> entry(form, sheet, name) != null);
        entry(form, sheet, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click the chosen name must show in the form: in the client field for the
        // client sheet, and in the document-type field for any other sheet.
        assertEquals(name, ((TextView) form.findViewById(sheet == ClientPickerFragment.class ? R.id.mandant_value : R.id.belegtyp_value)).getText().toString());
    }

    private static TextView entry(FragmentActivity form, Class<? extends DialogFragment> sheet, String name) {
        // Sheets are added with their class's simple name as the tag.
        DialogFragment shown = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(sheet.getSimpleName());
        // A sheet that is not added yet, or has no dialog, counts as not showing the entry.
        RecyclerView list = shown == null || shown.getDialog() == null ? null : shown.getDialog().findViewById(R.id.recycler_view);
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        // A RecyclerView creates row views only in a layout pass, so the list is measured (0 is an
        // UNSPECIFIED spec) and laid out by hand at 1000 by 2000 pixels. Rows that would start
        // below 2000 pixels are not created and cannot be found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            // The whole row text must match the name exactly; contentEquals compares it without
            // converting it to a String.
            if (name.contentEquals(row.getText())) {
                return row;
            }
        }
        return null;
    }

    private Document addDocument(String name) {
        File file = new File(context.getFilesDir(), name);
        // The file goes in the app's files directory, and try-with-resources closes it before the
        // document row is created.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PDF);
        } catch (IOException e) {
            // Wrapped so the helper needs no throws clause and an I/O failure still fails the
            // test.
            throw new AssertionError(e);
        }
        // persist returns the new row's id, which is looked up again so the caller gets the
        // document as stored.
        return DocumentProviderHelper.findDocumentById(new Document(file).persist(false));
    }

    private static Intent uploadIntent(Document document) {
        // The document is passed as a Serializable extra next to its absolute path.
        return new Intent().putExtra("EXTRA_DOCUMENT", document).putExtra("EXTRA_OUTPUT_FILENAME", document.getFile().getAbsolutePath());
    }

    private Deposit deposit(Document document) {
        List<Deposit> deposits = DatabaseHandler.getInstance(context).getDeposits(document);
        // Exactly one deposit per document is asserted, so a second queued upload for the same
        // document fails every caller.
        assertEquals(1, deposits.size());
        return deposits.get(0);
    }

    /** Waits until the document list shows the upload state text on the (only) document's row. */
    private void assertListShows(KanzleiContentActivity list, int text) {
        JobRuns.await("the list doesn't show " + context.getString(text), () -> {
            // findViewById returns the first matching view, here the status of the only row, and
            // null while the list is empty.
            TextView status = list.findViewById(R.id.upload_status);
            // isShown also requires every ancestor to be visible, so a row on a hidden tab does
            // not count.
            return status != null && status.isShown() && context.getString(text).contentEquals(status.getText());
        });
    }
}
