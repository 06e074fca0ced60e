/*
 * Shows a list of options from an array resource and reports the user's choice to one Callbacks
 * listener. A tapped item gives its index, the optional cancel button gives
 * DialogInterface.BUTTON_NEGATIVE, and the back key gives cancelLabelId, or BUTTON_NEGATIVE when
 * that is 0. Items and the cancel button both route through this fragment's onClick.
 */
package de.torlalor.doxisafe.android.common.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * List dialog that reports the tapped item index, or cancelLabelId (BUTTON_NEGATIVE when 0) on
 * back, to Callbacks.
 */
public class MultiOptionDialogFragment extends DecisionDialogFragment {

    @SuppressWarnings("unused")
    private static final String LOG_TAG = "MultiOptionDialogFragment";
    /**
     * Array resource id for the list entries; it must be set before the dialog is created.
     */
    private int itemsId;

    private Callbacks callbacks = null;

    public interface Callbacks {
        void onDialogButtonClick(int which);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps itemsId and callbacks, which are set only through setters, across
        // configuration changes.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = super.onCreateBuilder();
        builder.setItems(itemsId, this);

        // cancelLabelId comes from DecisionDialogFragment; 0 means no cancel button.
        if (0 != cancelLabelId) {
            builder.setNegativeButton(cancelLabelId, this);
        }

        final Dialog dialog = builder.create();
        // Touching outside does not close the list, so the ways out are an item, the cancel button
        // or back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (callbacks != null) {
                            // Back passes cancelLabelId as the which value, or BUTTON_NEGATIVE when it is 0.
                            // Returning true consumes the key, so the default cancel does not also
                            // run.
                            callbacks.onDialogButtonClick(0 != cancelLabelId
                                    ? cancelLabelId : DialogInterface.BUTTON_NEGATIVE);
                        }
                        dialog.dismiss();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return dialog;
    }

    /**
     * which is the item index, 0 for the first entry, for list taps, and BUTTON_NEGATIVE (-2) for
     * the cancel button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callbacks != null) {
            callbacks.onDialogButtonClick(which);
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setItemsId(int itemsId) {
        this.itemsId = itemsId;
    }

}
