/*
 * Keeps a set of document keys flagged as crashing in a private SharedPreferences file named by
 * the constructor argument. registerDocument adds a key and unregisterDocument removes it.
 * isDocumentCorrupted reports whether a key is still flagged, and if so marks the matching
 * document's thumbnail as failed.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import de.torlalor.doxisafe.android.ContextProvidingApplication;

public class AvoidCrashingDocuments {

	private final SharedPreferences preferences;
	private final SharedPreferences.Editor editor;

	public AvoidCrashingDocuments(String Strin_Name_Class) {
		preferences = ContextProvidingApplication.context().getSharedPreferences(Strin_Name_Class, Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public void registerDocument(@NonNull final String document_hashcode_crashing) {
		// commit() writes synchronously, so the flag is stored before this method returns.
		editor.putBoolean(document_hashcode_crashing, true).commit();
	}

	public void unregisterDocument(@NonNull final String document_hashcode_no_longer_crashing) {
		editor.remove(document_hashcode_no_longer_crashing).commit();
	}

	public boolean isDocumentCorrupted(@NonNull final String document_hashcode_with_no_access, final long documentId) {
		boolean isDocumentCorrupted = preferences.getBoolean(document_hashcode_with_no_access, false);
		// Only flagged keys trigger the database lookup; an unknown documentId is skipped and the
		// flag is still returned.
		if (isDocumentCorrupted) {
			Document document = DocumentProviderHelper.findDocumentById(documentId);
			if (document != null) {
				document.setThumbnail(null);
				document.setThumbnailProductionState(ThumbnailProductionState.FAILED);
				document.update(false);
			}
		}
		return isDocumentCorrupted;
	}
}
