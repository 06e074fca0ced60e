/*
 * Builds an AlertDialog with up to three buttons registered by addButton under the DialogInterface
 * button constants; each is mapped to a label resource id and an enabled flag. Every outcome is
 * reported to the callbacks as a label id. A button click reports that button's label, while the
 * back key and cancellation report the neutral button's label, or 0 if none was added. Buttons
 * added as disabled are switched off once the dialog is shown.
 */
package de.torlalor.doxisafe.android.common.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ThreeWayDecisionDialogFragment extends DecisionDialogFragment {
    public static final String LOG_TAG = "ThreeWayDecisionDialogFragment";

    /**
     * Keyed like buttonLabelIds; addButton writes both maps together, so checkButton finds an
     * entry here for every button with a nonzero label.
     */
    private final Map<Integer, Boolean> buttonEnabled = new HashMap<>();

    private Callbacks callbacks = null;

    private boolean canceledOnTouchOutside = false;

    /**
     * Maps each button constant to its label id; a missing key reads as 0, which also means no
     * button.
     */
    private final SparseIntArray buttonLabelIds = new SparseIntArray();

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = super.onCreateBuilder();
        if (0 != titleId) builder.setTitle(titleId);
        if (0 != messageId) {
            builder.setMessage(messageId);
        } else if (null != message) {
            builder.setMessage(message);
        }
        int idLabelNegative = buttonLabelIds.get(DialogInterface.BUTTON_NEGATIVE);
        if (0 != idLabelNegative) builder.setNegativeButton(idLabelNegative, this);
        int idLabelPositive = buttonLabelIds.get(DialogInterface.BUTTON_POSITIVE);
        if (0 != idLabelPositive) builder.setPositiveButton(idLabelPositive, this);
        int idLabelNeutral = buttonLabelIds.get(DialogInterface.BUTTON_NEUTRAL);
        if (0 != idLabelNeutral) builder.setNeutralButton(idLabelNeutral, this);
        final Dialog dialog = builder.create();
        // The back key is consumed here and dismisses rather than cancels, so it does not reach
        // onCancel; it reports the neutral label instead.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    if (null != callbacks) {
                        callbacks.onDialogButtonClick(buttonLabelIds.get(DialogInterface.BUTTON_NEUTRAL, 0));
                    }
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        // The dialog's buttons are looked up only after the dialog is shown, so the enabled flags
        // are applied here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                final AlertDialog ad = (AlertDialog) dialog;
                checkButton(ad, DialogInterface.BUTTON_NEGATIVE);
                checkButton(ad, DialogInterface.BUTTON_POSITIVE);
                checkButton(ad, DialogInterface.BUTTON_NEUTRAL);

            }
        });
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (null != callbacks) {
            // Forwards the label id, not the button constant, so callers tell buttons apart by the
            // labels they passed to addButton.
            callbacks.onDialogButtonClick(buttonLabelIds.get(which, 0));
        }
    }

    public void addButton(int which, int labelId) {
        addButton(which, labelId, true);
    }

    /**
     * Adding the same button constant again replaces its label and enabled flag.
     */
    public void addButton(int which, int labelId, boolean enabled) {
        buttonLabelIds.put(which, labelId);
        buttonEnabled.put(which, enabled);
    }

    private void checkButton(AlertDialog alertDialog, int buttonID) {
        int label = buttonLabelIds.get(buttonID);
        if (0 == label) return;
        boolean en = buttonEnabled.get(buttonID);
        if (!en) {
            Button b = alertDialog.getButton(buttonID);
            if (null != b) {
                b.setEnabled(false);
            }
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // Reached when the dialog is canceled, for example by a touch outside when that is
        // enabled; like back, it reports the neutral label.
        if (null != callbacks) {
            callbacks.onDialogButtonClick(buttonLabelIds.get(DialogInterface.BUTTON_NEUTRAL, 0));
        }
    }

    public interface Callbacks {
        void onDialogButtonClick(int btnId);
    }

}
