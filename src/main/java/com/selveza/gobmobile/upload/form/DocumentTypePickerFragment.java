/*
 * Shows the document types stored for one client in a bottom sheet and reports the tapped type to
 * the hosting activity. getInstance puts the client into the fragment arguments. onCreateView
 * reads the client back, loads that client's document-type JSON from KanzleiSettings, and builds
 * the list once, with no refresh while the sheet is open. A tap passes the type to the listener
 * with async set to true and then dismisses the sheet.
 */
package com.selveza.gobmobile.upload.form;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.dcal.Clients;
import com.selveza.gobmobile.dcal.DocumentTypes;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DocumentTypePickerFragment extends BottomSheetDialogFragment {
    /**
     * Bundle key under which getInstance stores the serialized client and from which onCreateView
     * reads it back.
     */
    public final static String ARG_DATEV_CLIENT = "ARG_DATEV_CLIENT";

    public interface Listener {
        void onDocumentTypeSelected(DocumentTypes.DocumentType type, boolean async);
    }

    private Listener listener;

    /**
     * The listener is set only when the host context implements Listener.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            this.listener = (Listener) context;
        }
    }

    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * onCreateView expects the client argument, so instances should come from this factory; a
     * fragment built any other way has no client to read.
     */
    public static DocumentTypePickerFragment getInstance(Clients.Client client) {
        DocumentTypePickerFragment fragment = new DocumentTypePickerFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_DATEV_CLIENT, client);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.kanzlei_bottom_sheet_recycler_view, container, false);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(contentView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        Clients.Client client = (Clients.Client) getArguments().get(ARG_DATEV_CLIENT);

        KanzleiSettings settings = KanzleiSettings.getInstance(getContext());
        // The client id itself serves as the settings key, so each client has its own stored list
        // of document types.
        String key = client.getId();
        String documentTypesJson = settings.getString(key);
        // A missing value is turned into an empty string, so DocumentTypes always receives a
        // non-null string.
        documentTypesJson = documentTypesJson == null ? "" : documentTypesJson;

        DocumentTypes documentTypes = new DocumentTypes(documentTypesJson);

        recyclerView.setAdapter(new BottomDialogFragmentAdapter(documentTypes));

        return contentView;
    }

    public class BottomDialogFragmentAdapter extends RecyclerView.Adapter<BottomDialogFragmentAdapter.ViewHolder> {
        private DocumentTypes items;

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTextView;

            ViewHolder(TextView v) {
                super(v);
                this.mTextView = v;
            }
        }

        BottomDialogFragmentAdapter(DocumentTypes items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView v = (TextView) LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.kanzlei_list_item_bottom_sheet_dialog, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The document type is captured per bind, and each bind sets a new click listener, so
            // a reused holder reports the type of its current row.
            final DocumentTypes.DocumentType documentType = this.items.get().get(position);
            holder.mTextView.setText(documentType.getName());
            holder.mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This picker always reports async as true; the listener is notified before
                    // the sheet is dismissed.
                    listener.onDocumentTypeSelected(documentType, true);
                    DocumentTypePickerFragment.this.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.items.get().size();
        }
    }

}
