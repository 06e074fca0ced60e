/*
 * Shows the Doxigate list of transactions and folders, lets the user move into folders and back
 * out, and starts uploads into a folder. onViewCreated takes LiveData from an activity-scoped
 * DoxigateViewModel, subscribe attaches four observers, and loadData asks the model for local
 * transactions at top level or for the opened folder's content otherwise. The network-state
 * observer drives the progress bar, the error text and three empty-state views, while the list
 * observers push the folder tree and items into DoxigateContentAdapter and resync the action bar.
 * The model's folder tree list serves as the navigation stack: its last element is the current
 * folder, used by the upload menu and by onBackPressed.
 */
package com.selveza.gobmobile.doxigate;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selveza.gobmobile.Providers;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.SelectableRecyclerViewCursorAdapter;
import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;
import com.selveza.gobmobile.doxigate.server.DoxigateAccount;
import com.selveza.gobmobile.filepicker.FilePickerDialog;
import com.selveza.gobmobile.filepicker.FilePickerResult;
import com.selveza.gobmobile.filepicker.FilePickerTarget;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.util.NetworkUtils;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.util.List;

public class DoxigateContentViewerFragment extends Fragment {

    public String LOG_TAG = DoxigateContentViewerFragment.class.getSimpleName();
    /**
     * Set in onAttach only when the host activity implements the interface, and cleared again in
     * onDetach.
     */
    private SelectableRecyclerViewCursorAdapter.OnListInteractionListener onListInteractionListener;
    private ProgressBar progressBar;
    private TextView errorMessage;

    /**
     * Folder chosen as the upload target; openCamera reads it later to attach its id to the camera
     * intent.
     */
    private DoxigateFolder lastPickedFolder;
    private View emptyState;
    private View emptyStateFolder;
    private View emptyStateTransactions;
    private DoxigateViewModel model;
    private SwipeRefreshLayout swipeRefresh;
    private DoxigateContentAdapter adapter;

    /**
     * These four references are copied from the view model in onViewCreated and stay null until
     * then.
     */
    private MutableLiveData<NetworkState> networkState;
    private MediatorLiveData<List<DoxigateFolder>> folderItems;
    private MutableLiveData<List<DoxigateFolder>> transactions;
    private MediatorLiveData<DoxigateFolder> openedFolder;

    private RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectableRecyclerViewCursorAdapter.OnListInteractionListener) {
            onListInteractionListener = (SelectableRecyclerViewCursorAdapter.OnListInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onListInteractionListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for the upload
        // item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.doxigate_fragment_documents,
                container, false);

        progressBar = view.findViewById(R.id.progress_bar);
        // customize progressBar
        Customization.getInstance().customize(progressBar);

        errorMessage = view.findViewById(R.id.error_message);

        swipeRefresh = view.findViewById(R.id.swiperefresh);
        // The swipe spinner stops at once after the reload starts; loading progress is shown by
        // the progress bar, which the network-state observer drives.
        swipeRefresh.setOnRefreshListener(() -> {
            loadData();
            swipeRefresh.setRefreshing(false);
        });

        // Set the adapter
        recyclerView = view.findViewById(R.id.file_list);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);

        adapter = new DoxigateContentAdapter(new DoxigateContentAdapter.ClickListener() {
            @Override
            public void onItemClick(DoxigateFolder folder, View v) {
                // The scroll position is stored before the list switches to the child folder; the
                // list observers call restoreScrollPosition after the next update.
                model.saveScrollPosition(recyclerView);
                model.loadLocalFolders(folder, DoxigateContentViewerFragment.this);
            }

            @Override
            public void uploadDocument(DoxigateFolder folder, View v) {
                // Without a context or a connection the tap is ignored. Otherwise the folder is
                // remembered for openCamera, and the picker offers camera, gallery and PDF sources
                // aimed at DOXIGATE.
                if (getContext() != null && NetworkUtils.isNetworkAvailable(getContext())) {
                    lastPickedFolder = folder;
                    FilePickerDialog fpd = new FilePickerDialog(new FilePickerResult[]{FilePickerResult.CAMERA, FilePickerResult.GALLERY, FilePickerResult.PDF}, FilePickerTarget.DOXIGATE);
                    if (getActivity() != null) {
                        fpd.show(getActivity().getSupportFragmentManager(), FilePickerDialog.class.getSimpleName());
                    }
                }
            }

            @Override
            public void viewDocument(Document document, View v) {
                // Forwards only the document id to the host's listener.
                onListInteractionListener.onItemClicked(document.getId());
            }
        });

        recyclerView.setAdapter(adapter);

        Button signInToDoxigate = view.findViewById(R.id.sign_in_to_doxigate);
        Customization.getInstance().customize(signInToDoxigate);

        signInToDoxigate.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), DoxigateKanzleiAuthorizationActivity.class);
                    startActivity(intent);
                }
        );

        emptyState = view.findViewById(R.id.empty_state);
        emptyStateFolder = view.findViewById(R.id.empty_state_folder);
        emptyStateTransactions = view.findViewById(R.id.empty_state_transactions);

        // Pull-to-refresh works only while signed in; onResume enables it again after a sign-in.
        swipeRefresh.setEnabled(DoxigateAccount.getInstance().isLoggedIn(getContext()));

        if (!DoxigateAccount.getInstance().isLoggedIn(getContext())) {
            showSignInEmptyState();
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.upload) {
            if (getContext() != null && NetworkUtils.isNetworkAvailable(getContext())) {
                // The upload target is the last element of the folder tree, which is the opened
                // folder. For example, with the tree [A, B, C] it is C; with a null or empty tree
                // nothing happens.
                if (model.getFolderTree().getValue() != null && model.getFolderTree().getValue().size() > 0) {
                    lastPickedFolder = model.getFolderTree().getValue().get(model.getFolderTree().getValue().size() - 1);
                    FilePickerDialog fpd = new FilePickerDialog(new FilePickerResult[]{FilePickerResult.CAMERA, FilePickerResult.GALLERY, FilePickerResult.PDF}, FilePickerTarget.DOXIGATE);
                    if (getActivity() != null) {
                        fpd.show(getActivity().getSupportFragmentManager(), FilePickerDialog.class.getSimpleName());
                    }
                }
            }
        }
        // Returns the superclass result even when the upload item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the same model instance and its data outlive this fragment's
        // view.
        model = ViewModelProviders.of(requireActivity()).get(DoxigateViewModel.class);
        networkState = model.getNetworkState();
        transactions = model.getTransactions();
        folderItems = model.getOpenedFolderContent();
        openedFolder = model.getOpenedFolderLiveData();

        // When recreated from saved state, only the observers are reattached and no reload starts;
        // this relies on the activity-scoped model still holding its data.
        if (savedInstanceState == null) {
            subscribe();
            loadData();
        } else {
            subscribe();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.doxigate_folder_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The upload item shows only when a folder is open and its hasUpload allows it for the
        // opened transaction; at top level it is hidden.
        DoxigateFolder workingOpenedFolder = model.getOpenedFolder();

        MenuItem item = menu.findItem(R.id.upload);
        if (workingOpenedFolder != null) {
            item.setVisible(workingOpenedFolder.hasUpload(model.getOpenedTransaction()));
        } else {
            item.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Being signed in while the sign-in empty state is still visible means the user has just
        // authenticated. The screen is then reset, subscribed and loaded. LiveData accepts
        // observing again with the same observer and owner.
        if (DoxigateAccount.getInstance().isLoggedIn(getContext()) && emptyState.getVisibility() == View.VISIBLE) {
            hideEmptyStates();
            swipeRefresh.setEnabled(true);
            subscribe();
            loadData();
        } else if (!DoxigateAccount.getInstance().isLoggedIn(getContext())) {
            showSignInEmptyState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the position so that it can be restored when the list comes back.
        model.saveScrollPosition(recyclerView);
    }

    private void subscribe() {
        // All observers use the fragment itself as lifecycle owner.
        networkState.observe(this, observerNetwork);
        transactions.observe(this, observerTransactions);
        folderItems.observe(this, observerFolder);
        openedFolder.observe(this, observerOpenedFolder);
    }

    /**
     * Only the message of the currently opened folder is taken from the update, and updates for
     * other folders are ignored. syncToolbar then refreshes the subtitle.
     */
    private Observer<DoxigateFolder> observerOpenedFolder = updatedFolder -> {
        DoxigateFolder workingOpenedFolder = model.getOpenedFolder();
        if (updatedFolder != null && workingOpenedFolder != null && updatedFolder.id.equals(workingOpenedFolder.id)) {
            workingOpenedFolder.message = updatedFolder.message;
            syncToolbar();
        }
    };

    private Observer<NetworkState> observerNetwork = new Observer<NetworkState>() {
        @Override
        public void onChanged(NetworkState state) {
            // The bar is visible only for LOADING; every other state hides it.
            progressBar.setVisibility(state == NetworkState.LOADING ? View.VISIBLE : View.GONE);
            // A loaded auth token leads straight on to fetching remote transactions.
            if (state == NetworkState.AUTH_TOKEN_LOADED) {
                model.loadRemoteTransactions(getContext());
            } else if (state == NetworkState.EMPTY_STATE_FOLDER) {
                showFolderEmptyState();
            } else if (state == NetworkState.EMPTY_STATE_TRANSACTIONS) {
                showTransactionsEmptyState();
            } else if (state == NetworkState.LOADED_NEW_DATA) {
                hideEmptyStates();
            } else if (state == NetworkState.SIGN_IN_AGAIN) {
                showSignInEmptyState();
                // Clears the shown content when the user must sign in again.
                adapter.reset();
            } else if (state == NetworkState.FAILED) {
                // The text depends on connectivity: no connection gives the offline message,
                // otherwise the request-failed message.
                if (!NetworkUtils.isNetworkAvailable(progressBar.getContext())) {
                    errorMessage.setText(R.string.kanzlei_no_connection);
                } else {
                    errorMessage.setText(R.string.kanzlei_doxigate_request_failed);
                }
                errorMessage.setVisibility(View.VISIBLE);
            } else {
                // Only states not matched above hide the error text; for example, LOADED_NEW_DATA
                // leaves its visibility unchanged.
                errorMessage.setVisibility(View.GONE);
            }
        }
    };

    private Observer<List<DoxigateFolder>> observerTransactions = new Observer<List<DoxigateFolder>>() {
        @Override
        public void onChanged(List<DoxigateFolder> transactions) {
            // An empty list leaves the progress bar as it is, for the network state to handle. The
            // folder tree is given to the adapter before the items.
            if (transactions.size() > 0) {
                progressBar.setVisibility(View.GONE);
            }
            adapter.setFolderTree(model.getFolderTree().getValue());
            adapter.setTransactions(transactions);
            model.restoreScrollPosition(recyclerView);
            syncToolbar();
        }
    };

    private Observer<List<DoxigateFolder>> observerFolder = new Observer<List<DoxigateFolder>>() {
        @Override
        public void onChanged(List<DoxigateFolder> folders) {
            // Unlike transactions, a non-empty folder list also hides the empty-state views.
            if (folders.size() > 0) {
                progressBar.setVisibility(View.GONE);
                hideEmptyStates();
            }
            adapter.setFolderTree(model.getFolderTree().getValue());
            adapter.setFolders(folders);
            model.restoreScrollPosition(recyclerView);
            syncToolbar();
        }
    };

    private void loadData() {
        // Nothing loads while signed out. A null opened folder means top level, so transactions
        // load; otherwise the content of the opened folder loads.
        if (DoxigateAccount.getInstance().isLoggedIn(getContext())) {
            DoxigateFolder workingOpenedFolder = model.getOpenedFolder();
            if (workingOpenedFolder == null) {
                model.loadLocalTransactions(getContext());
            } else {
                if (model.getOpenedFolder() != null) {
                    model.loadLocalFolders(workingOpenedFolder, DoxigateContentViewerFragment.this);
                }
            }
        }
    }

    /**
     * The intent is launched only after a folder was picked for upload, with that folder's id
     * added as an extra; otherwise it is dropped.
     */
    public void openCamera(Intent intent, int requestCode) {
        if (lastPickedFolder != null) {
            intent.putExtra("EXTRA_DOXIGATE_FOLDER_ID", lastPickedFolder.id);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Returns true when the press was consumed inside the folder hierarchy, and false at top
     * level. A one-element tree goes back to the transactions list; a longer tree drops its last
     * folder and loads the new last one. For example, [A, B, C] becomes [A, B] and B loads. With a
     * folder open but a null or empty tree, it still returns true without moving.
     */
    public boolean onBackPressed() {
        if (model.getOpenedFolder() != null) {
            // in case of transactions list we can say it: return false
            // in case of folders when we return to top level: we need to reload the list and return true
            // in case of folders when we move one step back: we need to load the former content and return true
            List<DoxigateFolder> folderTree = model.getFolderTree().getValue();
            if (folderTree != null && folderTree.size() >= 1) {
                if (folderTree.size() == 1) {
                    // move to top level -> transactions list
                    folderTree.clear();
                    adapter.setFolderTree(folderTree);
                    model.getFolderTree().postValue(folderTree);
                    model.restoreScrollPosition(recyclerView);
                    model.loadLocalTransactions(getContext());
                } else {
                    folderTree.remove(folderTree.size() - 1);
                    model.getFolderTree().postValue(folderTree);
                    adapter.setFolderTree(folderTree);
                    DoxigateFolder parentFolder = folderTree.get(folderTree.size() - 1);
                    // make back in folders
                    model.loadLocalFolders(parentFolder, DoxigateContentViewerFragment.this);
                }
                hideEmptyStates();
                syncToolbar();
            }
            return true;
        }
        return false;
    }

    /**
     * Top level shows the logo, hides the title and shows the provider switcher when it is
     * enabled. Inside a folder, the action bar shows the folder name, its message as subtitle and
     * a tinted back arrow. invalidateOptionsMenu makes onPrepareOptionsMenu re-evaluate the upload
     * item.
     */
    private void syncToolbar() {
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                DoxigateFolder workingOpenedFolder = model.getOpenedFolder();
                if (workingOpenedFolder == null) {
                    actionBar.setDisplayHomeAsUpEnabled(false);
                    appCompatActivity.findViewById(R.id.logo).setVisibility(View.VISIBLE);
                    appCompatActivity.findViewById(R.id.toolbar_title_below_logo).setVisibility(View.GONE);
                    if (Providers.SHOW_PROVIDER_SWITCHER) {
                        appCompatActivity.findViewById(R.id.top_navigation_spinner).setVisibility(model.getOpenedFolder() == null ? View.VISIBLE : View.GONE);
                    }
                    actionBar.setDisplayShowTitleEnabled(false);
                    appCompatActivity.invalidateOptionsMenu();
                } else {
                    actionBar.setTitle(workingOpenedFolder.name);
                    if (!TextUtils.isEmpty(workingOpenedFolder.message)) {
                        actionBar.setSubtitle(workingOpenedFolder.message);
                    } else {
                        // The empty subtitle removes a message left over from a previously opened
                        // folder.
                        actionBar.setSubtitle("");
                    }
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    appCompatActivity.findViewById(R.id.top_navigation_spinner).setVisibility(View.GONE);
                    appCompatActivity.findViewById(R.id.logo).setVisibility(View.GONE);
                    appCompatActivity.findViewById(R.id.toolbar_title_below_logo).setVisibility(View.GONE);
                    Drawable drawable = Utils.changeDrawableColor(getResources().getDrawable(R.drawable.kanzlei_ic_arrow_back_black_24px), Customization.getInstance().getColor());
                    actionBar.setHomeAsUpIndicator(drawable);
                    actionBar.setDisplayShowTitleEnabled(true);
                    appCompatActivity.invalidateOptionsMenu();
                }

                Toolbar toolbar = appCompatActivity.findViewById(R.id.toolbar);
                // The overflow icon is tinted with the customization color in both cases.
                Drawable drawable = Utils.changeDrawableColor(getResources().getDrawable(R.drawable.kanzlei_menu_more), Customization.getInstance().getColor());
                toolbar.setOverflowIcon(drawable);
            }
        }
    }

    /**
     * After any of the show methods below, exactly one of the three empty-state views is visible;
     * this method hides all of them.
     */
    private void hideEmptyStates() {
        emptyState.setVisibility(View.GONE);
        emptyStateFolder.setVisibility(View.GONE);
        emptyStateTransactions.setVisibility(View.GONE);
    }

    private void showSignInEmptyState() {
        emptyState.setVisibility(View.VISIBLE);
        emptyStateFolder.setVisibility(View.GONE);
        emptyStateTransactions.setVisibility(View.GONE);
    }

    private void showTransactionsEmptyState() {
        emptyState.setVisibility(View.GONE);
        emptyStateFolder.setVisibility(View.GONE);
        emptyStateTransactions.setVisibility(View.VISIBLE);
    }

    private void showFolderEmptyState() {
        emptyState.setVisibility(View.GONE);
        emptyStateFolder.setVisibility(View.VISIBLE);
        emptyStateTransactions.setVisibility(View.GONE);
    }
}
