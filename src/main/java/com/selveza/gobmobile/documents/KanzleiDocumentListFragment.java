/*
 * Shows the list of local documents in a RecyclerView whose cursor comes from a
 * DocumentListLoader, built from the current DocumentListSettings filter, size filter and sort.
 * The host activity supplies upload, empty-state and list-interaction callbacks in onAttach; they
 * are cleared in onDetach. A broadcast receiver is registered between onStart and onStop and
 * pushes scan progress messages into the adapter. Thumbnail loading runs only between onResume and
 * onPause. Swiping a row deletes the document through an inline BinCallbacks.
 */
package com.selveza.gobmobile.documents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.Providers;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.BinCallbacks;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentContract;
import com.selveza.gobmobile.base.DocumentListLoader;
import com.selveza.gobmobile.base.DocumentListLoaderResult;
import com.selveza.gobmobile.base.DocumentListSettings;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.base.EmptyStateCallbacks;
import com.selveza.gobmobile.base.SelectableRecyclerViewCursorAdapter;
import com.selveza.gobmobile.base.UploadCallbacks;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.activity.RuntimePermissionsActivity;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.fragment.dialog.ExceptionDialogFragment;
import de.torlalor.doxisafe.android.common.util.WidgetUtils;

/**
 * Permission success is a no-op; the alert callbacks forward to ExceptionDialogFragment.
 */
public class KanzleiDocumentListFragment extends Fragment implements
        RuntimePermissionsActivity.RuntimePermissionsObserver,
        AlertCallbacks, LoaderManager.LoaderCallbacks<DocumentListLoaderResult> {

    @SuppressWarnings("unused")
    private static final String LOG_TAG = KanzleiDocumentListFragment.class.getSimpleName();

    /**
     * Set by onCreateOptionsMenu and null until the menu has been created.
     */
    protected Menu menu = null;
    protected MenuInflater inflater = null;

    /**
     * Each of these host callbacks is null when the host activity does not implement the matching
     * interface.
     */
    private EmptyStateCallbacks emptyStateCallbacks;
    private KanzleiLocalDocumentsAdapter adapter;
    private View emptyStateView;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SelectableRecyclerViewCursorAdapter.OnListInteractionListener onListInteractionListener;
    private UploadCallbacks uploadCallbacks;

    /**
     * Created in onCreate, registered in onStart and unregistered in onStop.
     */
    private BroadcastReceiver receiver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each interface is checked on its own, so a host may implement any subset of them.
        if (context instanceof UploadCallbacks) {
            uploadCallbacks =(UploadCallbacks) context;
        }
        if (context instanceof EmptyStateCallbacks) {
            emptyStateCallbacks = (EmptyStateCallbacks) context;
        }
        if (context instanceof SelectableRecyclerViewCursorAdapter.OnListInteractionListener) {
            onListInteractionListener = (SelectableRecyclerViewCursorAdapter.OnListInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the references on detach keeps the fragment from holding on to the old
        // activity.
        uploadCallbacks = null;
        emptyStateCallbacks = null;
        onListInteractionListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the PROGRESS action is acted on. The STATE and RESTART_LOADER_REQUEST actions also
        // registered in onStart reach this receiver but are ignored. A null intent or action
        // returns early.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String action = intent.getAction();
                    if (action == null) {
                        return;
                    }
                    if (action.equals("de.torlalor.doxisafe.android.scan.intent.action.PROGRESS")) {
                        String message = intent.getStringExtra(
                                "de.torlalor.doxisafe.android.intent.extra.PROGRESS_MESSAGE");

                        // The receiver is registered in onStart, which comes after onCreateView,
                        // so the adapter already exists when a broadcast arrives.
                        adapter.setProgressMessage(message);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.kanzlei_fragment_local_documents, container,
                false);

        emptyStateView = rootView.findViewById(R.id.empty_state);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.file_list);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

        // The adapter starts without a cursor; onLoadFinished swaps the real one in. The listener
        // passed here was captured in onAttach, which runs before this method.
        adapter = new KanzleiLocalDocumentsAdapter(getActivity(), null, onListInteractionListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);

        // Must come after the adapter and recyclerView are set, because the swipe callback and the
        // ItemTouchHelper use both.
        setUpSwipeToDismiss();

        // Set the progress bar for pre api level 21
        WidgetUtils.setIndeterminateProgressBarColorPreApi21(getContext(), progressBar, R.color.colorAccent);

        // Clicks call emptyStateCallbacks directly, so the host activity has to implement
        // EmptyStateCallbacks.
        Button button = (Button) rootView.findViewById(R.id.new_document);
        Customization.getInstance().customize(button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyStateCallbacks.onEmptyStateButtonClicked();
            }
        });

        return rootView;
    }

    private void setUpSwipeToDismiss() {
        // Only single-document delete does anything, and it ignores a null document; bulk delete
        // and both restore methods are empty. uploadCallbacks is passed as captured in onAttach
        // and may be null.
        KanzleiItemTouchHelperImpl callback = new KanzleiItemTouchHelperImpl(adapter, new BinCallbacks() {
            @Override
            public void delete(Document document) {
                if (document != null) {
                    document.delete();
                }
            }

            @Override
            public void delete(Document[] documents) {

            }

            @Override
            public void restore(Document document) {

            }

            @Override
            public void restore(Document[] documents) {

            }
        }, uploadCallbacks);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu and inflater are only stored here; nothing is inflated.
        this.menu = menu;
        this.inflater = inflater;

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registers for state, restart-loader and scan progress actions in the default category.
        final IntentFilter filter = new IntentFilter();
        filter.addAction("de.torlalor.doxisafe.android.intent.action.STATE");
        filter.addAction("de.torlalor.doxisafe.android.intent.action.RESTART_LOADER_REQUEST");
        filter.addAction("de.torlalor.doxisafe.android.intent.action.STATE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addAction("de.torlalor.doxisafe.android.scan.intent.action.PROGRESS");

        // Register a BroadcastReceiver to receive the scan progress updates

        if (getActivity() != null) {
            // Registration happens only while attached to an activity, and onStop unregisters
            // under the same check.
            getActivity().registerReceiver(receiver, filter);

            // Now ask for any pending progress updates
            getActivity().sendBroadcast(new Intent("de.torlalor.doxisafe.android.intent.action.REQUEST_PROGRESS"));
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restarting with id 0 and null args means onCreateLoader reads useNewStrings as false for
        // this load.
        LoaderManager.getInstance(this).restartLoader(0, null, this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts loading thumbnails/covers.
        KanzleiDocumentImageLoader.startLoading();
        syncToolbar();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels loading thumbnails/covers.
        KanzleiDocumentImageLoader.cancelLoading();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregisters the receiver so no more progress updates are received
        if (getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }


    @Override
    public Loader<DocumentListLoaderResult> onCreateLoader(
            int id, Bundle args) {
        // The spinner appears only when the list is empty, so a reload over existing rows keeps
        // them visible with no spinner. The empty state stays hidden until onLoadFinished decides.
        if (progressBar != null && adapter.getItemCount() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            Customization.getInstance().customize(progressBar);
        }
        if (emptyStateView != null) {
            emptyStateView.setVisibility(View.GONE);
        }

        // EXTRA_RESTART is read only when args are given. For example, null args give false, and
        // args with EXTRA_RESTART set to true give true.
        boolean useNewStrings = false;
        if (args != null) {
            useNewStrings = args.getBoolean(DocumentListLoader.EXTRA_RESTART, false);
        }
        // This is called when a new Loader needs to be created.
        return new DocumentListLoader(getContext(),
                DocumentContract.DocumentEntry.CONTENT_URI_COMPLEX,
                DocumentContract.DocumentEntry.DOCUMENTS_COLUMNS_JOIN_ADDITIONAL_INFO,
                DocumentProviderHelper.buildSelection(
                        DocumentListSettings.getInstance().getFilter(),
                        DocumentListSettings.getInstance().getSizeFilter(),
                        true, true, true, null),
                DocumentProviderHelper.buildOrderBy(
                        DocumentListSettings.getInstance().getSort()),
                null, useNewStrings);
    }

    @Override
    public void onLoadFinished(Loader<DocumentListLoaderResult> loader,
                               DocumentListLoaderResult data) {
        // Swap the new result in.
        adapter.swapCursor(data);

        // Hide the progressBar
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (adapter.getItemCount() != 0) {
            if (emptyStateView != null) {
                emptyStateView.setVisibility(View.GONE);
            }

        } else {
            if (emptyStateView != null) {
                emptyStateView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<DocumentListLoaderResult> loader) {
    }

    @Override
    public void onRequestPermissionsSuccess(int requestCode) {

    }

    @Override
    public void showExceptionDialog(int requestCode, int exceptionCode, String messageAdditional) {
        // Both overloads show the dialog on this fragment's activity with the given request code.
        ExceptionDialogFragment.showExceptionDialog(getActivity(),
                requestCode,
                exceptionCode,
                messageAdditional);
    }

    @Override
    public void showExceptionDialog(int requestCode, String title, String text) {
        ExceptionDialogFragment.showExceptionDialog(getActivity(),
                requestCode,
                title,
                text);
    }

    private void syncToolbar() {
        // Runs only for an AppCompatActivity with a support action bar. It shows the logo in place
        // of a title and hides the up arrow and the title below the logo.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle("");
                getActivity().findViewById(R.id.logo).setVisibility(View.VISIBLE);
                supportActionBar.setDisplayHomeAsUpEnabled(false);
                supportActionBar.setDisplayShowTitleEnabled(false);

                activity.findViewById(R.id.toolbar_title_below_logo).setVisibility(View.GONE);
                // The provider spinner is only made visible here and never hidden, so it keeps
                // whatever state it had when SHOW_PROVIDER_SWITCHER is false.
                if (Providers.SHOW_PROVIDER_SWITCHER) {
                    activity.findViewById(R.id.top_navigation_spinner).setVisibility(View.VISIBLE);
                }
            }

        }
    }

}
