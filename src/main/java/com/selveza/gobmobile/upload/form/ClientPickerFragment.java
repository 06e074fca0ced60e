/*
 * Shows the stored client list in a bottom sheet and reports the tapped client to the hosting
 * activity. onStart reads the clients JSON from KanzleiSettings. If the string has content it
 * builds the list at once; if it is empty it starts DatevSyncService instead. Between onStart and
 * onStop the fragment also listens on the default shared preferences, so a later change of the
 * clients key rebuilds the list through the same setData path. A tap reports the client to the
 * listener and then dismisses the sheet.
 */
package com.selveza.gobmobile.upload.form;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.dcal.Clients;
import com.selveza.gobmobile.dcal.DatevSyncService;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.apache.commons.lang.StringUtils;

public class ClientPickerFragment extends BottomSheetDialogFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private RecyclerView recyclerView;

    public interface Listener {
        void onClientSelected(Clients.Client c);
    }

    private Listener listener;

    /**
     * The listener is taken only from a host context that implements Listener; any other host
     * leaves it null.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            this.listener = (Listener) context;
        }
    }

    /**
     * Clearing the reference on detach keeps the fragment from holding on to an activity it no
     * longer belongs to.
     */
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public static ClientPickerFragment getInstance() {
        return new ClientPickerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.kanzlei_bottom_sheet_recycler_view, container, false);

        // The view is kept in a field because setData, called later from onStart and from
        // preference callbacks, installs adapters on it, so onCreateView must have run first.
        this.recyclerView = contentView.findViewById(R.id.recycler_view);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(contentView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with the unregistration in onStop, so list updates arrive
        // only while the sheet is started.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);

        // fetch clients
        KanzleiSettings settings = KanzleiSettings.getInstance(getContext());
        String clientsJson = settings.getString(getContext(), R.string.kanzlei_settings_key_datev_clients);

        // StringUtils.isEmpty treats null and "" alike, so both a missing value and a blank one
        // start a sync instead of being parsed.
        if (!StringUtils.isEmpty(clientsJson)) {
            setData(clientsJson);
        } else {
            DatevSyncService.start(getContext());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other preference key are ignored; only the clients key rebuilds the list.
        if (key.equals(getString(R.string.kanzlei_settings_key_datev_clients))) {
            KanzleiSettings settings = KanzleiSettings.getInstance(getContext());
            String clientsJson = settings.getString(getContext(), R.string.kanzlei_settings_key_datev_clients);
            setData(clientsJson);
        }
    }

    /**
     * Each call parses the JSON again and replaces the whole adapter rather than updating the
     * existing one.
     */
    private void setData(String clientsJson) {
        Clients clients = new Clients(clientsJson);
        RecyclerView.Adapter adapter = new BottomDialogFragmentAdapter(clients);
        this.recyclerView.setAdapter(adapter);

        KanzleiSettings settings = KanzleiSettings.getInstance(getContext());
        String key = getString(R.string.kanzlei_settings_key_datev_clients_added);
        // A stored flag under the clients-added key decides the outcome, and whether the parsed
        // list has entries is passed as the fallback value. For example, with no flag stored and
        // JSON that yields 0 clients, success is false and the sheet closes with a toast.
        boolean success = settings.getBoolean(key, clients.get().size() > 0);

        if (!success) {
            ClientPickerFragment.this.dismiss();
            Toast.makeText(getActivity(), R.string.kanzlei_no_clients, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Row count and row contents are both read through items.get(), so the list always shows the
     * Clients object given at construction.
     */
    public class BottomDialogFragmentAdapter extends RecyclerView.Adapter<BottomDialogFragmentAdapter.ViewHolder> {
        private Clients items;

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTextView;

            ViewHolder(TextView v) {
                super(v);
                this.mTextView = v;
            }
        }

        BottomDialogFragmentAdapter(Clients items) {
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
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The client is captured per bind, and each bind sets a fresh click listener. A reused
            // holder therefore reports the client of its current row.
            final Clients.Client client = this.items.get().get(position);
            holder.mTextView.setText(client.getName());
            holder.mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClientSelected(client);
                    // The listener is called before dismissing, so the host receives the selection
                    // first.
                    ClientPickerFragment.this.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.items.get().size();
        }
    }

}
