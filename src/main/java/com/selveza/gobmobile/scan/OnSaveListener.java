/*
 * Callback receiving an edited document's title field and text, description, client, document type
 * and extra-code flag.
 */
package com.selveza.gobmobile.scan;

import android.widget.EditText;

import com.selveza.gobmobile.dcal.Clients;
import com.selveza.gobmobile.dcal.DocumentTypes;

public interface OnSaveListener {
    void saveChanges(EditText et_title, String title, String description, Clients.Client client, DocumentTypes.DocumentType documentType, boolean extraCode);
}
