/*
 * Parses a JSON array of document type objects into DocumentType items with a category and a name.
 * A malformed array or a non-object element stops parsing and is logged, keeping the items added
 * before it; an element lacking category or name still becomes an item, with the unread field left
 * null.
 */
package com.selveza.gobmobile.dcal;

import de.torlalor.doxisafe.android.common.log.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentTypes {

    public static final String LOG_TAG = DocumentTypes.class.getSimpleName();
    private ArrayList<DocumentType> items = new ArrayList<>();

    public DocumentTypes(String json) {
        try {
            final JSONArray documentTypesJsonArray = new JSONArray(json);
            for (int i = 0; i < documentTypesJsonArray.length(); i++) {
                final JSONObject documentType = documentTypesJsonArray.getJSONObject(i);
                items.add(new DocumentType(documentType));
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    public ArrayList<DocumentType> get() {
        return items;
    }

    public static class DocumentType implements Serializable {
        private String category = null;
        private String name = null;

        /**
         * category is read first, so a missing name leaves category set and name null, while a
         * missing category leaves both null.
         */
        public DocumentType(JSONObject documentType) {
            try {
                category = documentType.getString("category");
                name = documentType.getString("name");
            } catch (JSONException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
                // not parsed document
            }
        }

        public String getCategory() {
            return category;
        }

        public String getName() {
            return name;
        }
    }
}
