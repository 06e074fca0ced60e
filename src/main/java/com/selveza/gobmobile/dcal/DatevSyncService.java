/*
 * Runs the DATEV data sync as background work: start enqueues a job only when the network is
 * available, and the job does its work only while the user is logged in to DCAL. It loads the
 * client list, stores the raw JSON and a flag telling whether any client exists in
 * KanzleiSettings, then requests document types for each client and stores each response under
 * that client's id. Failures of either request are only logged.
 */
package com.selveza.gobmobile.dcal;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.android.volley.Response;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.settings.KanzleiSettings;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.NetworkUtils;

public class DatevSyncService extends JobIntentService {

    public static final int JOB_ID = 4;

    public static final String LOG_TAG = DatevSyncService.class.getSimpleName();

    /**
     * Without a network nothing is enqueued and no later attempt is scheduled here.
     */
    public static void start(Context context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            enqueueWork(context, DatevSyncService.class, JOB_ID, new Intent());
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (DCALService.getInstance().isLoggedIn()) {
            loadDatevClients();
        }
    }

    private void loadDatevClients() {
        DCALService.getInstance().getClientsAndBasicDataAboutClient(
                this,
                onLoadingClientsSucceededCallbackHandler,
                onLoadingClientsFailedCallbackHandler);
    }

    /**
     * The raw string is saved before parsing, so it is stored even when Clients finds no client;
     * the flag is true only for one or more parsed clients, and one document type request starts
     * per client.
     */
    private final Response.Listener<String> onLoadingClientsSucceededCallbackHandler =
            clients -> {
                KanzleiSettings.getInstance(DatevSyncService.this).setString(
                        DatevSyncService.this,
                        R.string.kanzlei_settings_key_datev_clients,
                        clients);

                final Clients parsedClients = new Clients(clients);
                KanzleiSettings.getInstance(DatevSyncService.this).setBoolean(
                        DatevSyncService.this,
                        R.string.kanzlei_settings_key_datev_clients_added,
                        parsedClients.get().size() > 0);

                for (Clients.Client client : parsedClients.get()) {
                    loadDocumentTypesForDatevClient(client.getId());
                }
            };

    private final Response.ErrorListener onLoadingClientsFailedCallbackHandler =
            error -> Log.e(LOG_TAG, "DatevSyncService: loadDatevClients failed");

    /**
     * Each response replaces the value stored earlier under the same client id.
     */
    private void loadDocumentTypesForDatevClient(String clientId) {
        // document types are stored under the DATEV client id
        DCALService.getInstance().getDocumentTypes(this, clientId,
                jsonDocumentTypes -> KanzleiSettings.getInstance(DatevSyncService.this).setString(
                        clientId,
                        jsonDocumentTypes),
                onLoadingDocumentTypesFailedCallbackHandler);
    }

    private final Response.ErrorListener onLoadingDocumentTypesFailedCallbackHandler =
            error -> Log.e(LOG_TAG, "DatevSyncService: loadDocumentTypesForDatevClient failed");
}
