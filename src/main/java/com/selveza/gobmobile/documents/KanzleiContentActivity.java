/*
 * Hosts the app's main screen: a bottom navigation bar switches the central content container
 * between a document view, an info page, settings and an authenticator page. A top spinner
 * switches the document view between the DATEV list and the Doxigate viewer. The presenter is
 * built with this activity as its view and receives navigation, spinner, file-picker, upload and
 * activity-result events; the activity carries out its show and open calls. Most decisions read
 * two pieces of shared state: the selected bottom-navigation item and the fragment currently in
 * the content container. A broadcast receiver, active between onStart and onStop, reapplies
 * customization once it has been loaded.
 */
package com.selveza.gobmobile.documents;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.Extra;
import com.selveza.gobmobile.KanzleiApplication;
import com.selveza.gobmobile.KanzleiRuntimePermissionsActivity;
import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.Providers;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.authenticator.KanzleiTotpAuthenticatorFragment;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.base.EmptyStateCallbacks;
import com.selveza.gobmobile.base.SelectableRecyclerViewCursorAdapter;
import com.selveza.gobmobile.base.UploadCallbacks;
import com.selveza.gobmobile.doxigate.DoxigateContentViewerFragment;
import com.selveza.gobmobile.filepicker.FilePickerDialog;
import com.selveza.gobmobile.filepicker.FilePickerResult;
import com.selveza.gobmobile.filepicker.FilePickerTarget;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.mycib.CustomizationSyncService;
import com.selveza.gobmobile.mycib.CustomizedResources;
import com.selveza.gobmobile.preview.DocumentPreviewFragment;
import com.selveza.gobmobile.scan.KanzleiScanProcessActivity;
import com.selveza.gobmobile.settings.KanzleiSettingsFragment;
import com.selveza.gobmobile.upload.KanzleiUploadService;
import com.selveza.gobmobile.upload.UploadActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

/**
 * Implements the view side of the bottom-navigation contract plus the upload, empty-state and
 * list-click callbacks that child views call back into.
 */
public class KanzleiContentActivity extends KanzleiRuntimePermissionsActivity implements
        BottomNavigationContract.View, UploadCallbacks,
        EmptyStateCallbacks, SelectableRecyclerViewCursorAdapter.OnListInteractionListener {
    /**
     * Assigned in onCreate before presenter.start(); spinner, navigation, file-picker and upload
     * events are all forwarded to it.
     */
    private BottomNavigationContract.Presenter presenter;

    private BottomNavigationView bottomNavigationView;
    private Spinner topNavigationSpinner;
    /**
     * Created at the end of onCreate and registered only between onStart and onStop, so
     * customization updates are applied only while the activity is visible.
     */
    private BroadcastReceiver receiver;
    /**
     * Created on the first getResources call and reused afterwards, so every resource lookup in
     * this activity goes through the same customized wrapper around the base resources.
     */
    private CustomizedResources res;

    @Override
    public Resources getResources() {
        // Lazy creation means the wrapper exists whenever getResources is first asked for it, even
        // if that happens before onCreate.
        if (res == null) {
            res = new CustomizedResources(super.getResources());
        }
        return res;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The filter matches only the customization-loaded action in the default category.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_CUSTOMIZATION_LOADED");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(receiver, filter);
        // The sync is started on every onStart, after the receiver is registered, so its
        // completion broadcast can be caught here.
        CustomizationSyncService.start(KanzleiApplication.context());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering pairs with the registration in onStart and stops logo and settings
        // refreshes while the activity is stopped.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        KanzleiThemesUtils.setThemeToActivity(this); // muss vor super.onCreate geschehen!
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanzlei_activity_main);

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        // Customization is applied right after inflation and applied again in onResume and in the
        // receiver, so later-loaded settings also reach the bar.
        Customization.getInstance().customize(bottomNavigationView);
        topNavigationSpinner = findViewById(R.id.top_navigation_spinner);
        // Only visibility is affected; the adapter and listener below are still installed, so the
        // presenter can use the spinner even when it is hidden.
        if (!Providers.SHOW_PROVIDER_SWITCHER) {
            topNavigationSpinner.setVisibility(View.GONE);
        }
        KanzleiTopNavigationSpinnerAdapter kanzleiTopNavigationSpinnerAdapter =
                new KanzleiTopNavigationSpinnerAdapter(this, R.layout.kanzlei_simple_spinner_item, Providers.getProvidersForTopNavigationSwitcher(this));
        topNavigationSpinner.setAdapter(kanzleiTopNavigationSpinnerAdapter);
        topNavigationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onItemSelected(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                presenter.onNothingSelected(parent);
            }
        });

        presenter = new BottomNavigationPresenter(this);

        // The authenticator tab starts hidden; showAuthenticator can still place its fragment in
        // the container.
        bottomNavigationView.getMenu().findItem(R.id.authenticator).setVisible(false);
        // The chosen tab gets its filled icon and the other two get outline icons; the presenter's
        // return value then decides whether the selection is accepted.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            Menu menu = bottomNavigationView.getMenu();
            switch (item.getItemId()) {
                case R.id.documents: {
                    menu.findItem(R.id.documents).setIcon(R.drawable.kanzlei_documents);
                    menu.findItem(R.id.info).setIcon(R.drawable.kanzlei_info_oultine);
                    menu.findItem(R.id.settings).setIcon(R.drawable.kanzlei_settings_outline);
                    // If the Doxigate viewer is already showing, the presenter is skipped so the
                    // existing viewer is not replaced.
                    if (presenter.isDoxigateSelected() && getSupportFragmentManager().findFragmentById(R.id.content) instanceof DoxigateContentViewerFragment) {
                        return true;
                    }
                }
                break;
                case R.id.info: {
                    menu.findItem(R.id.documents).setIcon(R.drawable.kanzlei_document_outline);
                    menu.findItem(R.id.info).setIcon(R.drawable.kanzlei_info);
                    menu.findItem(R.id.settings).setIcon(R.drawable.kanzlei_settings_outline);
                }
                break;
                case R.id.settings: {
                    menu.findItem(R.id.documents).setIcon(R.drawable.kanzlei_document_outline);
                    menu.findItem(R.id.info).setIcon(R.drawable.kanzlei_info_oultine);
                    menu.findItem(R.id.settings).setIcon(R.drawable.kanzlei_settings);
                }
                break;
                default:
                    break;
            }
            return presenter.onNavigationItemSelected(item);
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is hidden because the toolbar shows the company logo instead.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);

        // On recreation the fragment manager restores the content fragment, so the presenter's
        // start only runs on a fresh launch.
        if (savedInstanceState == null) {
            presenter.start();
        }
        Customization.getInstance().toolbarCompanyLogo((ImageView) findViewById(R.id.logo));

        // On a customization broadcast the logo and navigation bar are restyled, and the settings
        // page is rebuilt so it picks up the new values.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Customization.getInstance().toolbarCompanyLogo((ImageView) findViewById(R.id.logo));
                Customization.getInstance().customize(bottomNavigationView);
                if (bottomNavigationView.getSelectedItemId() == R.id.settings ||
                        getSupportFragmentManager().findFragmentById(R.id.content) instanceof KanzleiSettingsFragment) {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
                    // The rebuild is skipped while the settings fragment has child fragments, so a
                    // nested settings screen the user opened is not discarded.
                    if (fragment instanceof KanzleiSettingsFragment &&
                            fragment.getFragmentManager() != null && fragment.getChildFragmentManager().getFragments().size() == 0) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.content, new KanzleiSettingsFragment(), KanzleiSettingsFragment.class.getSimpleName())
                                .commit();
                    }
                }
            }
        };
    }

    /**
     * The list is replaced only when the documents tab is not selected or the container holds
     * something else, so reselecting keeps the existing list.
     */
    @Override
    public void showDatevDocuments() {
        if (bottomNavigationView.getSelectedItemId() != R.id.documents || !(getSupportFragmentManager().findFragmentById(R.id.content) instanceof KanzleiDocumentListFragment)) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, new KanzleiDocumentListFragment(), KanzleiDocumentListFragment.class.getSimpleName())
                    .commit();
        }

        // The spinner appears only when the provider switcher is enabled, matching its hidden
        // state from onCreate.
        if (Providers.SHOW_PROVIDER_SWITCHER) {
            topNavigationSpinner.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.toolbar_title_below_logo).setVisibility(View.GONE);
    }

    @Override
    public void showDoxigateViewer() {
        // Unlike the DATEV branch, the spinner and title changes happen only when the viewer is
        // actually replaced.
        if (bottomNavigationView.getSelectedItemId() != R.id.documents || !(getSupportFragmentManager().findFragmentById(R.id.content) instanceof DoxigateContentViewerFragment)) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, new DoxigateContentViewerFragment(), DoxigateContentViewerFragment.class.getSimpleName())
                    .commit();

            if (Providers.SHOW_PROVIDER_SWITCHER) {
                topNavigationSpinner.setVisibility(View.VISIBLE);
            }

            findViewById(R.id.toolbar_title_below_logo).setVisibility(View.GONE);
        }
    }

    @Override
    public Spinner findTopNavigationSpinner() {
        return topNavigationSpinner;
    }

    @Override
    public void showSettings() {
        // Same guard as the other show methods: no new fragment if settings is already selected
        // and shown.
        if (bottomNavigationView.getSelectedItemId() != R.id.settings || !(getSupportFragmentManager().findFragmentById(R.id.content) instanceof KanzleiSettingsFragment)) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, new KanzleiSettingsFragment(), KanzleiSettingsFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void showAuthenticator() {
        // The tag set here is the one findKanzleiTotpAuthenticatorFragment looks up.
        if (bottomNavigationView.getSelectedItemId() != R.id.authenticator || !(getSupportFragmentManager().findFragmentById(R.id.content) instanceof KanzleiTotpAuthenticatorFragment)) {
            String tag = KanzleiTotpAuthenticatorFragment.class.getSimpleName();

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, new KanzleiTotpAuthenticatorFragment(), tag)
                    .commit();
        }
    }

    @Override
    public void showInfo() {
        // The tag is used by findKanzleiInfoFragment, which onBackPressed relies on.
        if (bottomNavigationView.getSelectedItemId() != R.id.info || !(getSupportFragmentManager().findFragmentById(R.id.content) instanceof KanzleiInfoFragment)) {
            String tag = KanzleiInfoFragment.class.getSimpleName();

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, new KanzleiInfoFragment(), tag)
                    .commit();
        }
    }

    @Override
    public void hideKanzleiInfoTab() {
        bottomNavigationView.getMenu().findItem(R.id.info).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button follows the same path as the hardware back button.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The upload service is started on every resume, whatever tab is shown.
        KanzleiUploadService.start(this);

        Customization.getInstance().toolbarCompanyLogo((ImageView) findViewById(R.id.logo));
        Customization.getInstance().customize(bottomNavigationView);
        // the provider switcher is hidden on the settings and info tabs
        if (bottomNavigationView.getSelectedItemId() == R.id.settings) {
            topNavigationSpinner.setVisibility(View.GONE);
        } else if (bottomNavigationView.getSelectedItemId() == R.id.info) {
            topNavigationSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFilePicker() {
        // Selecting the documents tab first fires the navigation listener and presenter, so the
        // dialog opens over the document view.
        bottomNavigationView.setSelectedItemId(R.id.documents);
        // The dialog offers camera, gallery and PDF, aimed at Doxigate or DATEV depending on the
        // presenter's current provider.
        FilePickerDialog dialog = new FilePickerDialog(new FilePickerResult[]{FilePickerResult.CAMERA, FilePickerResult.GALLERY, FilePickerResult.PDF}, presenter.isDoxigateSelected() ? FilePickerTarget.DOXIGATE : FilePickerTarget.DATEV);
        dialog.show(getSupportFragmentManager(), FilePickerDialog.class.getSimpleName());
    }

    @Override
    public void onEmptyStateButtonClicked() {
        showFilePicker();
    }

    @Override
    public void openFileManager(String mimeType, int requestCode) {
        // Multiple selection is allowed; the picked content returns through onActivityResult with
        // the caller's request code.
        Intent selectIntent = new Intent();
        selectIntent.setAction(Intent.ACTION_GET_CONTENT);
        selectIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        selectIntent.setType(mimeType);
        selectIntent.putExtra("EXTRA_HIDE_TEMP_FILES", false);
        startActivityForResult(selectIntent, requestCode);
    }

    @Override
    public void showUploadView(Document document, int requestCode) {
        // A null document or one without a file does nothing, and no result comes back for the
        // request code.
        if (document != null && document.getFile() != null) {
            Intent uploadIntent = new Intent(this, UploadActivity.class);
            uploadIntent.putExtra("EXTRA_DOCUMENT", document);
            uploadIntent.putExtra("EXTRA_OUTPUT_FILENAME", document.getFile().getAbsolutePath());
            startActivityForResult(uploadIntent, requestCode);
        }
    }

    /**
     * Only DOXIGATE and DATEV targets are handled. Without camera permission, DATEV requests it
     * with code 201 and Doxigate with 101, and onRequestPermissionsResult calls this method again
     * once it is granted.
     */
    @Override
    public void openCamera(FilePickerTarget filePickerTarget) {
        if (filePickerTarget == FilePickerTarget.DOXIGATE || filePickerTarget == FilePickerTarget.DATEV) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (filePickerTarget == FilePickerTarget.DATEV) {
                    requestPermission(Manifest.permission.CAMERA, 201);
                } else {
                    requestPermission(Manifest.permission.CAMERA, 101);
                }
            } else {
                // With permission, DATEV scans start from this activity with code 202. Doxigate
                // scans start through the viewer fragment with 102, so that fragment gets the
                // result; if no viewer is found by tag, nothing starts.
                Intent intent = new Intent(this, KanzleiScanProcessActivity.class);
                intent.putExtra("START_CAMERA", true);
                if (filePickerTarget == FilePickerTarget.DATEV) {
                    startActivityForResult(intent, 202);
                } else {
                    DoxigateContentViewerFragment documentListFragment = findDoxigateContentViewerFragment();
                    if (documentListFragment != null)
                        documentListFragment.openCamera(intent, 102);
                }
            }
        }
    }

    @Override
    public void openCamera(List<Uri> imageUris, ClipData clipData, FilePickerTarget filePickerTarget) {
        if (filePickerTarget == FilePickerTarget.DOXIGATE || filePickerTarget == FilePickerTarget.DATEV) {
            // The picked items travel to the scan activity as clip data and follow the same
            // 202/102 routing as the camera path.
            Intent intent = new Intent(getContext(), KanzleiScanProcessActivity.class);
            intent.setClipData(clipData);

            if (filePickerTarget == FilePickerTarget.DATEV) {
                startActivityForResult(intent, 202);
            } else {
                DoxigateContentViewerFragment documentListFragment = findDoxigateContentViewerFragment();
                if (documentListFragment != null)
                    documentListFragment.openCamera(intent, 102);
            }
        }
    }

    @Override
    public void openCamera(Uri imageUri, FilePickerTarget filePickerTarget) {
        if (filePickerTarget == FilePickerTarget.DOXIGATE || filePickerTarget == FilePickerTarget.DATEV) {
            // A single image is passed as the FILE_URI extra, using the same routing by target as
            // the other overloads.
            Intent intent = new Intent(getContext(), KanzleiScanProcessActivity.class);
            intent.putExtra("FILE_URI", imageUri);

            if (filePickerTarget == FilePickerTarget.DATEV) {
                startActivityForResult(intent, 202);
            } else {
                DoxigateContentViewerFragment documentListFragment = findDoxigateContentViewerFragment();
                if (documentListFragment != null)
                    documentListFragment.openCamera(intent, 102);
            }
        }
    }

    @Override
    public void openCamera(FilePickerTarget filePickerTarget, int requestCode) {
        // Goes straight to the single-argument overload, which chooses its own request codes.
        if (filePickerTarget == FilePickerTarget.DOXIGATE || filePickerTarget == FilePickerTarget.DATEV) {
            openCamera(filePickerTarget);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // These codes match the ones openCamera uses: 201 retries for DATEV and 101 for Doxigate,
        // once for each granted entry.
        switch (requestCode) {
            case 201:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        openCamera(FilePickerTarget.DATEV);
                    }
                }
                break;
            case 101:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        openCamera(FilePickerTarget.DOXIGATE);
                    }
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees every result first; the checks below only adjust the UI afterwards.
        presenter.onActivityResult(requestCode, resultCode, data);

        // A result with code 207 removes the top entry of the back stack.
        if (requestCode == 207) {
            getSupportFragmentManager().popBackStack();
        }

        // After a DATEV scan (202), a Doxigate scan (102) or code 1231, the file list scrolls to
        // its first position; nothing happens if no RecyclerView with that id is shown.
        if (requestCode == 202 ||
                requestCode == 102 ||
                requestCode == 1231) {
            View view = findViewById(R.id.file_list);
            if (view instanceof RecyclerView) {
                ((RecyclerView) view).scrollToPosition(0);
            }
        }
    }

    /**
     * Looks up by the simple-name tag used in showDoxigateViewer and returns null when no such
     * fragment exists, which callers check.
     */
    private DoxigateContentViewerFragment findDoxigateContentViewerFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DoxigateContentViewerFragment.class.getSimpleName());
        if (fragment instanceof DoxigateContentViewerFragment) {
            return (DoxigateContentViewerFragment) fragment;
        }
        return null;
    }

    private KanzleiTotpAuthenticatorFragment findKanzleiTotpAuthenticatorFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(KanzleiTotpAuthenticatorFragment.class.getSimpleName());
        if (fragment instanceof KanzleiTotpAuthenticatorFragment) {
            return (KanzleiTotpAuthenticatorFragment) fragment;
        }

        return null;
    }

    private KanzleiInfoFragment findKanzleiInfoFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(KanzleiInfoFragment.class.getSimpleName());
        if (fragment instanceof KanzleiInfoFragment) {
            return (KanzleiInfoFragment) fragment;
        }

        return null;
    }

    @Override
    public void onItemClicked(long id) {
        Bundle bundle = new Bundle();
        // The document is loaded by its list id and passed to the preview as a serializable
        // argument.
        Document document = DocumentProviderHelper.findDocumentById(id);
        bundle.putSerializable(Extra.ARG_DOCUMENT, document);
        DocumentPreviewFragment fragment = new DocumentPreviewFragment();
        fragment.setArguments(bundle);

        // Unlike the tab fragments, the preview goes on the back stack, so back returns to the
        // list it replaced.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment, DocumentPreviewFragment.class.getName())
                .addToBackStack(DocumentPreviewFragment.class.getName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Handlers run in order and each runs only if nothing earlier consumed the press; the
        // system back runs only when none did.
        boolean backPressedHandled = false;

        // handle BottomNavigationView
        if (bottomNavigationView.getSelectedItemId() == R.id.settings && getSupportFragmentManager().findFragmentById(R.id.content) instanceof KanzleiSettingsFragment) {
            // Back from settings returns to the documents tab rather than leaving the activity.
            bottomNavigationView.setSelectedItemId(R.id.documents);
            backPressedHandled = true;
        } else if (bottomNavigationView.getSelectedItemId() == R.id.info && getSupportFragmentManager().findFragmentById(R.id.content) instanceof KanzleiInfoFragment) {

            KanzleiInfoFragment fragment = findKanzleiInfoFragment();
            if (fragment != null) {
                // The info fragment gets the first chance to handle back; if it declines, the
                // documents tab is selected.
                backPressedHandled = fragment.onBackPressed();
            }

            if (!backPressedHandled) {
                bottomNavigationView.setSelectedItemId(R.id.documents);
                backPressedHandled = true;
            }
        }

        if (!backPressedHandled && presenter.isDoxigateSelected() && getSupportFragmentManager().findFragmentById(R.id.content) instanceof DoxigateContentViewerFragment) {

            DoxigateContentViewerFragment fragment = findDoxigateContentViewerFragment();
            if (fragment != null) {
                // The Doxigate viewer handles back first, for example for its own navigation.
                backPressedHandled = fragment.onBackPressed();
            }

            // Example: with providers ["datev", "doxigate"], back in an unconsumed viewer selects
            // spinner position 0, so the press switches providers instead of closing the app.
            if (!backPressedHandled && Providers.PROVIDERS.size() > 1 && Providers.PROVIDERS.get(0).equals("datev")) {
                topNavigationSpinner.setSelection(0);
                backPressedHandled = true;
            }
        } else if (!backPressedHandled && getSupportFragmentManager().findFragmentById(R.id.content) instanceof KanzleiDocumentListFragment) {

            // The mirror case: when Doxigate is listed first and the DATEV list is showing, back
            // selects position 0.
            if (Providers.PROVIDERS.size() > 1 && Providers.PROVIDERS.get(0).equals("doxigate")) {
                topNavigationSpinner.setSelection(0);
                backPressedHandled = true;
            }
        }

        if (!backPressedHandled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onFilePickerSelected(FilePickerResult filePickerResult, FilePickerTarget filePickerTarget) {
        // The dialog's choice goes straight to the presenter, which calls back into the openCamera
        // or openFileManager methods here.
        presenter.onFilePickerSelected(filePickerResult, filePickerTarget);
    }

    @Override
    public void upload(Document documents) {
        presenter.upload(documents);
    }

    @Override
    public Context getContext() {
        // The openCamera overloads build their intents from this context.
        return this;
    }
}
