/*
 * Shows the base password dialog with its buttons tinted in the customization colour. The tint is
 * applied in an on-show listener because AlertDialog creates its buttons only once the dialog is
 * shown. The cast assumes the base class builds an AlertDialog.
 */
package com.selveza.gobmobile.documents;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextWatcher;

import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.fragment.dialog.PasswordDialogFragment;

public class KanzleiPasswordDialogFragment extends PasswordDialogFragment implements TextWatcher {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialogBuilder = super.onCreateDialog(savedInstanceState);
        dialogBuilder.setOnShowListener(dialog -> {
            int temporaryColor = Customization.getInstance().getColor();
            ((AlertDialog) dialogBuilder).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(temporaryColor);
            ((AlertDialog) dialogBuilder).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(temporaryColor);
            // The neutral button exists only if the base dialog defines one, so it is checked for
            // null first.
            if (((AlertDialog) dialogBuilder).getButton(AlertDialog.BUTTON_NEUTRAL) != null) {
                ((AlertDialog) dialogBuilder).getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(temporaryColor);
            }
        });
        return dialogBuilder;
    }


}
