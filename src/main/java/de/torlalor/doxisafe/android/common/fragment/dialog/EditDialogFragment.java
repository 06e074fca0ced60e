package de.torlalor.doxisafe.android.common.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.callback.AlertDialogEditCallbacks;
import de.torlalor.doxisafe.android.common.fragment.dialog.base.BaseDialogFragment;
import de.torlalor.doxisafe.android.common.listener.DialogCancellationListener;
import de.torlalor.doxisafe.android.common.util.FileUtils;
import de.torlalor.doxisafe.android.common.util.Utils;

/**
 * Simple edit text dialog.
 */
public class EditDialogFragment extends BaseDialogFragment implements TextWatcher {

    public static final String LOG_TAG = "EditDialogFragment";
    private AlertDialogEditCallbacks callbacks;
    private DialogCancellationListener cancellationCallbacks;
    protected EditText editText;
    private String message;
    private String presetText = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = super.onCreateBuilder();

        View body = getLayout();
        builder.setView(body);
        // The inflated layout must contain an EditText with id edit_text; the cast fails
        // otherwise.
        editText = (EditText) body.findViewById(R.id.edit_text);

        // The watcher is attached before setText, so the preset text passes through onTextChanged
        // and gets any error mark at once.
        editText.addTextChangedListener(this);
        editText.setText(presetText);
        // Selecting everything on focus lets typing replace the preset text instead of appending
        // to it.
        editText.setSelectAllOnFocus(true);
        editText.requestFocus();
        editText.setOnEditorActionListener(new OnEnterCallbacks());

        if (message != null) {
            builder.setMessage(message);
        }

        builder.setNegativeButton(R.string.negative_button, this);

        final AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (cancellationCallbacks != null) {
                        cancellationCallbacks.onDialogCancelled();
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
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Do Nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Collects each distinct reserved character once, each preceded by a space; for "a:b:c?"
        // the loop yields " : ?", which the error message then shows.
        StringBuilder reservedSymbols = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Each character is checked as a one-character string so it can be tested and
            // de-duplicated individually.
            String current = "" + s.charAt(i);
            boolean contain = FileUtils.isStringContainReservedCharacters(current, "<>|:?\"*/\\");
            if (contain && !reservedSymbols.toString().contains(current)) {
                reservedSymbols.append(" ");
                reservedSymbols.append(current);
            }
        }
        if (reservedSymbols.length() > 0) {
            String errorString = getString(R.string.using_reserved_character, reservedSymbols.toString());
            editText.setError(errorString);
            disablePositiveButton();
        } else {
            editText.setError(null);
            enablePositiveButton();
        }
        // Emptiness is checked after the reserved-character branch: for "" that branch enables the
        // button, and this step disables it again.
        if (TextUtils.isEmpty(s)) {
            disablePositiveButton();
        }
    }

    protected void disablePositiveButton() {
        // The instanceof test also covers a null dialog, and getButton returns null for a button
        // that was never added, so both helpers do nothing in those cases.
        if (getDialog() instanceof AlertDialog) {
            final Button button = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
            if (null != button) {
                button.setEnabled(false);
            }
        }
    }

    protected void enablePositiveButton() {
        if (getDialog() instanceof AlertDialog) {
            final Button button = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
            if (null != button) {
                button.setEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Do Nothing
    }

    protected View getLayout() {
        // Inflated without a parent because the dialog builder hosts the view through setView.
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_edit, null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A positive press containing reserved characters does nothing. Empty text is not rejected
        // here; it is kept out by the positive button that onTextChanged disables.
        String value = String.valueOf(editText.getText()).trim();
        if ((DialogInterface.BUTTON_POSITIVE == which) && !FileUtils.isStringContainReservedCharacters(value, "<>|:?\"*/\\")) {
            Utils.hideKeyboard(getActivity());
            accept();
        } else if (DialogInterface.BUTTON_NEGATIVE == which) {
            if (cancellationCallbacks != null) {
                cancellationCallbacks.onDialogCancelled();
            }
            Utils.hideKeyboard(getActivity());
            dismiss();
        }
    }

    /**
     * Hands over the trimmed text, so "  report " is delivered as "report".
     */
    void accept() {
        Editable editable = editText.getText();
        callbacks.acceptEditChanges(editable.toString().trim());
    }

    public void setPresetText(final String presetText) {
        this.presetText = presetText;
    }

    public AlertDialogEditCallbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(final AlertDialogEditCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setCancellationCallbacks(final DialogCancellationListener cancellationCallbacks) {
        this.cancellationCallbacks = cancellationCallbacks;
    }

    @Override
    public void onDestroyView() {
        // Saves the trimmed text before the view goes away so a rebuilt dialog starts from it;
        // this relies on onCreateDialog having set editText.
        presetText = editText.getText().toString().trim();
        // Only a retained instance keeps its dialog; otherwise the normal dismiss runs.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }

        super.onDestroyView();
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    /**
     * Enter accepts and dismisses when the text is not empty and no reserved characters are
     * present, as the OK button does. Returning false leaves default editor handling in place.
     */
    protected class OnEnterCallbacks implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String value = String.valueOf(editText.getText()).trim();
            if (!TextUtils.isEmpty(value) && !FileUtils.isStringContainReservedCharacters(value, "<>|:?\"*/\\")) {
                Utils.hideKeyboard(getActivity());
                accept();
                dismiss();
            }
            return false;
        }
    }
}
