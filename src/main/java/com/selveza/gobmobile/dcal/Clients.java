package com.selveza.gobmobile.dcal;

import de.torlalor.doxisafe.android.common.log.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The DATEV clients, parsed from the JSON array the accounting API returns for GET /clients
 * (each element holds at least "id" and "name").
 */
public class Clients {

    public static final String LOG_TAG = Clients.class.getSimpleName();
    private ArrayList<Client> items = new ArrayList<>();

    /**
     * Invalid JSON leaves the list empty. If an element is not an object, parsing stops there and
     * only the earlier items are kept.
     */
    public Clients(String json) {
        try {
            final JSONArray clientsJsonArray = new JSONArray(json);
            for (int i = 0; i < clientsJsonArray.length(); i++) {
                final JSONObject client = clientsJsonArray.getJSONObject(i);
                items.add(new Client(client));
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    public ArrayList<Client> get() {
        return items;
    }

    /**
     * Serializable, because it is passed in fragment arguments and intent extras.
     */
    public static class Client implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id = null;
        private String name = null;

        /**
         * A missing field stays null; id can be set while name stays null, and the item is still
         * added to the list.
         */
        public Client(JSONObject client) {
            try {
                id = client.getString("id");
                name = client.getString("name");
            } catch (JSONException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
                // not parsed client
            }
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
