/*
 * Builds a non-cancelable alert dialog from the title, message and OK-label ids held by the base
 * class, plus an optional string message, and reports acceptance to an AlertDialogListener. The
 * positive button (through onClick) and the back key both notify the callback, so either path
 * counts as acceptance. The instance is retained across configuration changes, and onDestroyView
 * clears the dismiss message so the dialog outlives the destroyed view. setMessage must be called
 * before the dialog is created to take effect, while the callback is read only when a button or
 * key is pressed.
 */
package de.torlalor.doxisafe.android.common.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import de.torlalor.doxisafe.android.common.fragment.dialog.base.BaseDialogFragment;
import de.torlalor.doxisafe.android.common.listener.AlertDialogListener;

/**
 * Displays a single OK-button-alert dialog.
 */
public class AlertDialogFragment extends BaseDialogFragment {

    private String message;

    private AlertDialogListener callback = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the callback and message, which are not written to the bundle, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button notifies; any other button press has no effect here.
        if (callback != null && AlertDialog.BUTTON_POSITIVE == which) {
            callback.onDialogAccepted();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = super.onCreateBuilder();

        setCancelable(false);

        // Ids of zero or below count as unset, so the matching builder call is skipped.
        if (titleId > 0) {
            builder.setTitle(titleId);
        }

        if (messageId > 0) {
            builder.setMessage(messageId);
        }

        // The string message is applied last, so when both it and messageId are set the string is
        // what appears.
        if (message != null) {
            builder.setMessage(message);
        }

        // Without an OK label the dialog has no button, and since it is not cancelable the back
        // key becomes the only way to close it.
        if (okLabelId > 0) {
            builder.setPositiveButton(okLabelId, this);
        }

        final Dialog dialog = builder.create();

        dialog.setCanceledOnTouchOutside(false);

        if(dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        // Back is treated as acceptance, not cancellation: the callback runs and the dialog is
        // dismissed, and returning true consumes the key so the default cancel handling never
        // runs.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (callback != null) {
                        callback.onDialogAccepted();
                    }
                    dialog.dismiss();

                    return true;
                }

                return false;
            }
        });

        return dialog;
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null) {
            // Clear the dismiss message so the retained dialog is not dismissed when the view is destroyed
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public void setCallback(final AlertDialogListener callback) {
        this.callback = callback;
    }

    public void setMessage(final String messageStr) {
        this.message = messageStr;
    }
}
