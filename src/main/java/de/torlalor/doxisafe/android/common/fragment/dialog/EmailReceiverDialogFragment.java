/*
 * Turns the edit dialog into a prompt for email receivers by swapping the layout, the text
 * validation and the Enter handling, while acceptance and cancellation stay inherited. Each change
 * splits the text into receivers and enables the positive button only when every one matches
 * Patterns.EMAIL_ADDRESS. Enter instead checks the whole trimmed text as a single address before
 * accepting and dismissing. The keyboard is hidden whenever the dialog is dismissed.
 */
package de.torlalor.doxisafe.android.common.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.util.FileUtils;
import de.torlalor.doxisafe.android.common.util.Utils;

public class EmailReceiverDialogFragment extends EditDialogFragment implements TextWatcher {

    public static final String LOG_TAG = "EmailReceiverDialogFragment";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog dialog = (AlertDialog) super.onCreateDialog(savedInstanceState);
        // Must follow the super call, which creates editText; this replaces the OnEnterCallbacks
        // listener set there.
        editText.setOnEditorActionListener(new MailOnEnterCallbacks());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onTextChanged runs only when the text changes, so an empty field at resume is caught
        // here and the positive button disabled.
        String receivers = editText.getText().toString().trim();
        if (TextUtils.isEmpty(receivers)) {
            disablePositiveButton();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Replaces the reserved-character check of the parent entirely; here only emptiness and
        // address format matter.
        if (TextUtils.isEmpty(s)) {
            disablePositiveButton();
            return;
        }
        // Every piece returned by splitAndRemoveEmptyNull must be a valid address; the first
        // invalid one marks the field, disables the button and ends the check.
        String[] receivers = Utils.splitAndRemoveEmptyNull(s.toString());
        for (String receiver : receivers) {
            boolean valid = isEmailValid(receiver);
            if (!valid) {
                editText.setError(getResources().getString(R.string.error_invalid_email));
                disablePositiveButton();
                return;
            }
        }
        enablePositiveButton();
    }

    private boolean isEmailValid(final String email) {
        boolean valid = false;
        if (email != null) {
            if (!email.isEmpty()) {
                valid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
            }
        }
        return valid;
    }

    private class MailOnEnterCallbacks implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String value = String.valueOf(editText.getText()).trim();
            // Text with reserved characters makes Enter do nothing, without showing an error.
            if (FileUtils.isStringContainReservedCharacters(value, "<>|:?\"*/\\")) {
                return false;
            }
            // The whole trimmed text is tested as one address, unlike onTextChanged, which checks
            // each split piece separately.
            if (isEmailValid(value)) {
                Utils.hideKeyboard(getActivity());
                accept();
                dismiss();
            } else {
                editText.setError(getResources().getString(R.string.error_invalid_email));
            }
            return false;
        }
    }

    @Override
    protected View getLayout() {
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_email_receiver, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether by button, Enter or back key, so the keyboard is closed
        // regardless of the path taken.
        Utils.hideKeyboard(getActivity());
    }
}
