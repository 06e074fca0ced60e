/*
 * Shows a ProgressDialog configured by setters called before the dialog is created: the title and
 * message resource ids (0 means none), the progress style, the indeterminate flag and whether a
 * touch outside cancels it. The fragment is retained across configuration changes. When its view
 * is destroyed it logs how much time has passed since the instance was constructed.
 */
package de.torlalor.doxisafe.android.common.fragment.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.fragment.dialog.base.BaseDialogFragment;
import de.torlalor.doxisafe.android.common.log.Log;

import java.util.Locale;

public class ProgressDialogFragment extends BaseDialogFragment {
    private int style;
    private boolean isIntermediate;
    /**
     * Set once when the instance is constructed; because the instance is retained, the logged time
     * spans configuration changes.
     */
    private final long timestamp = System.currentTimeMillis();
    private boolean canceledOnTouchOutside;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        if (titleId != 0) {
            dialog.setTitle(titleId);
        }
        if (messageId != 0) {
            dialog.setMessage(ContextProvidingApplication.context().getString(messageId));
        }
        dialog.setProgressStyle(style);
        dialog.setIndeterminate(isIntermediate);
        // Set on the fragment rather than on the dialog, because DialogFragment applies its own
        // cancelable flag to the dialog it creates.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }

    public void setIntermediate(boolean isIntermediate) {
        this.isIntermediate = isIntermediate;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void onDestroyView() {
        // Keep the retained dialog from being dismissed together with the view
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        final long duration = System.currentTimeMillis() - timestamp;
        // Splits the milliseconds into whole seconds and a zero-padded millisecond part: 2345 ms
        // becomes "2.345" and 50 ms becomes "0.050".
        final String durationString = String.format(Locale.getDefault(), "%d.%03d", duration / 1000L, duration % 1000L);
        Log.d(LOG_TAG, "Progress dialog time:" + durationString);
        super.onDestroyView();
    }
}
