/*
 * Checks the office customisation as a signed-up user meets it: syncing from the portal, the info
 * tab and its links, the imprint, and the terms and privacy rows in settings. Each test starts
 * from JobRuns.reset() and a default portal. Before signing up, a test may switch to a portal that
 * serves a single hand-built Office through serve(), and tearDown closes whichever portal is
 * current. The sync is run by hand with runScheduledSync. Settings are reached through the bottom
 * navigation with openSettings, and rows are found by their exact class with find, because several
 * row classes sit on one screen.
 */
package com.selveza.gobmobile.mycib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selveza.gobmobile.JobRuns;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.documents.KanzleiContentActivity;
import com.selveza.gobmobile.documents.KanzleiInfoFragment;
import com.selveza.gobmobile.settings.CIBPrivacyPreference;
import com.selveza.gobmobile.settings.CIBTermsPreference;
import com.selveza.gobmobile.settings.ImprintFragment;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.selveza.gobmobile.settings.KanzleiSettingsFragment;
import com.selveza.gobmobile.settings.PrivacyPreference;
import com.selveza.gobmobile.settings.TermsPreference;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The office customisation jobs as a user meets them after signing up: the customisation sync
 * (with the office's colours and logos on the content screen), the info tab and its links, the
 * imprint, the terms and privacy rows, and the premium gate in front of them.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizationJobsTest {
    private static final String PASSWORD = "geheim";

    private Context context;
    private CustomizationPortal portal;

    @Before
    public void setUp() throws Exception {
        JobRuns.reset();
        context = RuntimeEnvironment.getApplication();
        portal = new CustomizationPortal().use(context);
    }

    @After
    public void tearDown() {
        portal.close();
    }

    @Test
    public void syncFetchesTheChangedCustomizationAndTheInfoPagesAndTheContentScreenTakesThem() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp(PASSWORD);
        File logo = new File(context.getFilesDir(), "Customization/toolbar_company_logo.png");
        // The logo's write time and the toolbar drawable are kept, so the test can see afterwards
        // that both were replaced.
        long logoWritten = logo.lastModified();
        Drawable toolbarLogo = ((ImageView) list.findViewById(R.id.logo)).getDrawable();
        // The update marker is kept, to show after the sync that a successful fetch moved it on.
        String marker = KanzleiSettings.getInstance(context).getString(context, R.string.kanzlei_settings_last_customization_update);
        // The office changes its look at the portal after the app's last sync (the marker counts
        // whole seconds).
        long signedUp = System.currentTimeMillis();
        // Waits for more than a full second, so the portal's change falls in a later whole second
        // than the marker. For example, a sign-up at 10.2 s and a change at 10.8 s would share
        // second 10.
        JobRuns.await("a second passes", () -> System.currentTimeMillis() > signedUp + 1000);
        CustomizationPortal.Office office = CustomizationPortal.PREMIUM;
        // Only the colour and the info page differ from the premium office, so the changes checked
        // below come from those two fields.
        serve(new CustomizationPortal.Office(office.code, office.customerProductId, office.type, office.applicationName,
                "#6a1b9a", office.termsUrl, office.privacyUrl, office.imprint, "<html><body><h2>Neue Sprechzeiten</h2></body></html>"));

        runScheduledSync();

        int purple = Color.parseColor("#6a1b9a");
        BottomNavigationView tabs = list.findViewById(R.id.bottom_navigation);
        // The checked tab's tint turns purple only when the customisation broadcast reaches the
        // content screen, so the test waits for that colour.
        JobRuns.await("the customisation broadcast", () -> tabs.getItemIconTintList().getColorForState(new int[]{android.R.attr.state_checked}, 0) == purple);
        // The office's logos are stored anew and the toolbar shows the new one.
        assertTrue(logo.lastModified() > logoWritten);
        // assertNotSame compares object identity, so any newly set drawable passes, even one with
        // the same pixels.
        assertNotSame(toolbarLogo, ((ImageView) list.findViewById(R.id.logo)).getDrawable());
        assertNotEquals(marker, KanzleiSettings.getInstance(context).getString(context, R.string.kanzlei_settings_last_customization_update));
        assertTrue(FileUtils.readFileToString(new File(context.getFilesDir(), "Customization/premium.html"), StandardCharsets.UTF_8).contains("Neue Sprechzeiten"));
    }

    @Test
    public void aSyncWithoutThePortalKeepsTheStoredCustomization() {
        JobRuns.signUp(PASSWORD);
        String marker = KanzleiSettings.getInstance(context).getString(context, R.string.kanzlei_settings_last_customization_update);
        portal.close();

        // With the portal closed the sync cannot fetch anything. The stored colour and the marker
        // must stay as they were, and there is still no info page.
        runScheduledSync();

        assertEquals(Color.parseColor(CustomizationPortal.PREMIUM.appColor), Customization.getInstance().getColor());
        assertEquals(marker, KanzleiSettings.getInstance(context).getString(context, R.string.kanzlei_settings_last_customization_update));
        assertNull(Customization.getInstance().kanzleiInfo(context, true));
    }

    @Test
    public void infoTabShowsTheOfficesPageAndFollowsItsLinks() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp(PASSWORD);
        // The sync runs first, so the office's info page is on disk before the tab loads it.
        runScheduledSync();
        BottomNavigationView tabs = list.findViewById(R.id.bottom_navigation);
        assertTrue(tabs.getMenu().findItem(R.id.info).isVisible());
        tabs.setSelectedItemId(R.id.info);
        shadowOf(Looper.getMainLooper()).idle();

        KanzleiInfoFragment info = (KanzleiInfoFragment) list.getSupportFragmentManager().findFragmentById(R.id.content);
        WebView page = info.getWebView();
        String pageUrl = shadowOf(page).getLastLoadedUrl();
        // The tab loads the stored premium.html through its file URL.
        assertEquals(Uri.fromFile(new File(context.getFilesDir(), "Customization/premium.html")).toString(), pageUrl);

        // Each tap goes through the WebView client. The phone link starts a dial intent, the mail
        // link a send-to intent wrapped as the EXTRA_INTENT of the started one, and the address
        // link a map query in a fixed maps package.
        Intent dial = tapLink(list, page, "showtelephone");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0301234567", dial.getDataString());
        Intent mail = tapLink(list, page, "showemail").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("post@steuerkanzlei-beispiel.example", mail.getData().getSchemeSpecificPart());
        Intent map = tapLink(list, page, "showaddress");
        assertEquals("com.google.android.apps.maps", map.getPackage());
        assertTrue(map.getDataString().startsWith("geo:0,0?q=Beispielstra"));

        // An in-page link stays in the app, and back returns to the page before it.
        assertNull(tapLink(list, page, "#"));
        // An in-page anchor starts nothing. tapLink then loads it in the WebView, so the last
        // loaded URL changes.
        assertNotEquals(pageUrl, shadowOf(page).getLastLoadedUrl());
        // The first back goes to the previous page in the WebView. The second leaves the info tab
        // for the documents tab.
        list.onBackPressed();
        assertEquals(pageUrl, shadowOf(page).getLastLoadedUrl());
        list.onBackPressed();
        assertEquals(R.id.documents, tabs.getSelectedItemId());
    }

    @Test
    public void imprintRowShowsTheOfficesImprint() {
        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp(PASSWORD));
        settings.findPreference(context.getString(R.string.kanzlei_settings_key_imprint)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = settings.requireActivity().getSupportFragmentManager().findFragmentById(R.id.content);
        // The imprint fragment loads its HTML as data with a base URL, and that data must be
        // exactly the office's imprint text.
        String html = shadowOf(((ImprintFragment) shown).getWebView()).getLastLoadDataWithBaseURL().data;
        assertEquals("Steuerkanzlei Beispiel<br>Beispielstraße 1<br>12345 Beispielstadt", html);
    }

    @Test
    public void termsAndPrivacyRowsOpenTheOfficesAndTheAppMakersAddresses() {
        KanzleiContentActivity list = JobRuns.signUp(PASSWORD);
        KanzleiSettingsFragment settings = openSettings(list);
        // The office's rows open the URLs the portal served. The app maker's rows open the
        // addresses kept in string resources.
        assertEquals(CustomizationPortal.PREMIUM.termsUrl, openedAddress(list, find(settings, TermsPreference.class)));
        assertEquals(CustomizationPortal.PREMIUM.privacyUrl, openedAddress(list, find(settings, PrivacyPreference.class)));
        assertEquals(context.getString(R.string.kanzlei_legal_notice), openedAddress(list, find(settings, CIBTermsPreference.class)));
        assertEquals(context.getString(R.string.kanzlei_privacy_policy), openedAddress(list, find(settings, CIBPrivacyPreference.class)));
    }

    @Test
    public void aStandardOfficeGetsNoInfoTabImprintOrOwnTerms() throws Exception {
        CustomizationPortal.Office office = CustomizationPortal.STANDARD;
        // Served under the premium office's code, but with the standard office's product, type,
        // name, colour and info page, and with no terms, privacy or imprint.
        serve(new CustomizationPortal.Office(CustomizationPortal.PREMIUM.code, office.customerProductId, office.type,
                office.applicationName, office.appColor, null, null, null, office.infoHtml));

        KanzleiContentActivity list = JobRuns.signUp(PASSWORD);
        BottomNavigationView tabs = list.findViewById(R.id.bottom_navigation);
        assertFalse(tabs.getMenu().findItem(R.id.info).isVisible());
        KanzleiSettingsFragment settings = openSettings(list);
        // For a standard office the imprint and office-terms rows are left out of the screen
        // altogether, while the app maker's terms row stays.
        assertNull(settings.findPreference(context.getString(R.string.kanzlei_settings_key_imprint)));
        assertNull(find(settings, TermsPreference.class));
        assertNotNull(find(settings, CIBTermsPreference.class));
    }

    @Test
    public void aPremiumOfficeWithoutItsOwnTermsKeepsOnlyTheAppMakersRows() throws Exception {
        CustomizationPortal.Office office = CustomizationPortal.PREMIUM;
        serve(new CustomizationPortal.Office(office.code, office.customerProductId, office.type, office.applicationName,
                office.appColor, null, null, office.imprint, office.infoHtml));

        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp(PASSWORD));
        // Here the office rows exist but are hidden, unlike the standard case, where find returns
        // null for them.
        assertFalse(find(settings, TermsPreference.class).isVisible());
        assertFalse(find(settings, PrivacyPreference.class).isVisible());
        assertTrue(find(settings, CIBTermsPreference.class).isVisible());
        assertTrue(find(settings, CIBPrivacyPreference.class).isVisible());
    }

    /** Has the portal serve just office from now on. */
    private void serve(CustomizationPortal.Office office) throws Exception {
        // Closing first means only the new portal runs; the field then holds it for tearDown.
        portal.close();
        portal = new CustomizationPortal(office).use(context);
    }

    /**
     * Runs the sync as the system's job scheduler would: the job that the content screen's start
     * scheduled, then the main looper for its broadcast.
     */
    private static void runScheduledSync() {
        // Runs the job registered under the sync service's id, then idles the looper so its
        // broadcast is handled.
        JobRuns.runJob(CustomizationSyncService.JOB_ID);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static KanzleiSettingsFragment openSettings(KanzleiContentActivity list) {
        ((BottomNavigationView) list.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.settings);
        shadowOf(Looper.getMainLooper()).idle();
        return (KanzleiSettingsFragment) list.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The first preference of the given class in group, or null. */
    private static Preference find(PreferenceGroup group, Class<? extends Preference> type) {
        // Searches depth-first in screen order and returns the first match, descending into nested
        // groups such as categories.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            // The class must match exactly; instanceof is not used, so a subclass row is not taken
            // for its parent class.
            Preference found = type == preference.getClass() ? preference
                    : preference instanceof PreferenceGroup ? find((PreferenceGroup) preference, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Preference find(KanzleiSettingsFragment settings, Class<? extends Preference> type) {
        return find(settings.getPreferenceScreen(), type);
    }

    private static String openedAddress(KanzleiContentActivity list, Preference row) {
        row.performClick();
        // The click must start a VIEW intent, and its data string is returned as the opened
        // address.
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    /**
     * Taps the link of the shown page whose address contains part, as the WebView hands it to its
     * client (resolved against the page), and returns the screen that it started, or null.
     */
    private static Intent tapLink(KanzleiContentActivity list, WebView page, String part) throws Exception {
        String pageUrl = shadowOf(page).getLastLoadedUrl();
        String html = FileUtils.readFileToString(new File(URI.create(pageUrl)), StandardCharsets.UTF_8);
        // The part is quoted, so characters such as '#' match literally. The first href containing
        // it is used, and the test fails if the page has none.
        Matcher link = Pattern.compile("href=\"([^\"]*" + Pattern.quote(part) + "[^\"]*)\"").matcher(html);
        assertTrue(link.find());
        // Relative hrefs are resolved against the page's file URL, as the WebView hands them to
        // its client; an href of "#top" becomes the page URL with #top appended.
        String url = URI.create(pageUrl).resolve(link.group(1)).toString();
        // When the client does not take the URL over, the WebView loads it itself, which is how
        // in-page links change the last loaded URL.
        if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url)) {
            page.loadUrl(url);
        }
        // Returns the activity the tap started, or null when it only loaded a page.
        return shadowOf(list).getNextStartedActivity();
    }
}
