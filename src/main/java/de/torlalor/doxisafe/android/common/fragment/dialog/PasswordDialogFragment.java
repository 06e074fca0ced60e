/*
 * Asks the user for a password and hands the entered text, together with an opaque object from the
 * caller, to AlertDialogPasswordCallbacks. The positive button or the keyboard's editor action
 * passes the text to acceptPasswordChanges; the negative button calls discardPasswordChanges and
 * then the dismiss callback. The positive button is enabled only while the field is non-empty: the
 * show listener sets its first state and onTextChanged keeps it current. The dialog cannot be
 * cancelled and consumes the back key, so it ends through a button or the editor action.
 */
package de.torlalor.doxisafe.android.common.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.callback.AlertDialogPasswordCallbacks;
import de.torlalor.doxisafe.android.common.command.ShowPasswordDialogCommand;
import de.torlalor.doxisafe.android.common.fragment.dialog.base.BaseDialogFragment;
import de.torlalor.doxisafe.android.common.util.Utils;

/**
 * Dialog box for getting user password.
 *
 */
public class PasswordDialogFragment extends BaseDialogFragment implements TextWatcher {

    public static final String LOG_TAG = "PasswordDialogFragment";

    /**
     * Limit passed to Utils.ellipsize for formatArgs before it is formatted into the message.
     */
    private static final int MAX_FILENAME_LENGTH = 70;

    private EditText editText = null;
    private AlertDialogPasswordCallbacks callbacks;
    private int alertMessage;
    private int cancelLabelId;
    private int textViewHintId;
    private String formatArgs;
    /**
     * Opaque value handed back unchanged with the accepted password.
     */
    private Object object;
    private ShowPasswordDialogCommand.PasswordDialogDismissCallback dismissCallback;
    ImageButton showPasswordButton;
    /**
     * State of the eye toggle; false means the text is masked.
     */
    boolean showPassword;

    /**
     * Field text saved in onDestroyView and restored in onCreateDialog, so typing survives the
     * dialog being rebuilt for the retained instance.
     */
    private String presetText = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public ShowPasswordDialogCommand.PasswordDialogDismissCallback getDismissCallback() {
        return dismissCallback;
    }

    public void setDismissCallback(ShowPasswordDialogCommand.PasswordDialogDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = super.onCreateBuilder();
        View view = getLayout();

        builder.setView(view);

        // Set up the password field
        editText = view.findViewById(R.id.edit_text_for_password);
        editText.requestFocus();

        // The hint and the error are applied only for ids above 0, so leaving them at 0 sets
        // neither.
        if (0 < textViewHintId) {
            editText.setHint(textViewHintId);
        }

        // Restores the saved text; select-all on focus then lets the user replace it in one step.
        if (null != presetText) {
            editText.setText(presetText);
        }

        editText.setSelectAllOnFocus(true);
        editText.requestFocus();
        editText.setOnEditorActionListener(new OnEnterCallbacks());

        editText.addTextChangedListener(this);

        // setup checkbox to change password visibility
        showPasswordButton = view.findViewById(R.id.encrypt_password_visibility_checkbox);
        showPasswordButton.setColorFilter(Color.GRAY);
        showPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A gray tint marks masked text and the theme attribute color marks visible text;
                // after each swap the cursor is put back at the end of the text.
                showPassword = !showPassword;
                if (!showPassword) {
                    showPasswordButton.setColorFilter(Color.GRAY);
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editText.setSelection(editText.getText().length());
                } else {
                    showPasswordButton.setColorFilter(getAttrValue(R.attr.theme_dependent_eye_icon_color));
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    editText.setSelection(editText.getText().length());
                }
            }
        });

        if (alertMessage > 0) {
            editText.setError(getString(alertMessage));
        }

        // Build the dialog
        builder.setTitle(titleId)
                // Set the action buttons
                .setPositiveButton(okLabelId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Editable editable = editText.getText();

                        if (callbacks != null) {
                            callbacks.acceptPasswordChanges(editable.toString(), object);
                        }
                        Utils.hideKeyboard(getActivity());
                    }
                });

        builder.setNegativeButton(cancelLabelId, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // dismissCallback is reached only when callbacks is also set, so a dismiss
                // callback on its own is never notified.
                if (callbacks != null) {
                    callbacks.discardPasswordChanges();
                    if (dismissCallback != null) {
                        dismissCallback.onDialogDismiss();
                    }
                }
                Utils.hideKeyboard(getActivity());
            }
        });

        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true for every back key event so the dialog consumes it; all other keys
                // fall through to normal handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        // A messageId of -1 means no message; otherwise formatArgs, passed through Utils.ellipsize
        // with MAX_FILENAME_LENGTH, fills the format argument of that string.
        if (-1 != messageId) {
            builder.setMessage(getActivity().getString(messageId, Utils.ellipsize(formatArgs,
                    MAX_FILENAME_LENGTH)));
        }

        final Dialog dialog = builder.create();
        // Not cancelable, so touching outside does not close it, and with the key listener back
        // does nothing either.
        dialog.setCancelable(false);

        if (null != dialog.getWindow()) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        // Acts only if getDialog() already returns an AlertDialog; the show listener below sets
        // the state the user first sees.
        enableUnlockButton(false);

        // The buttons exist only once the dialog is shown, so their initial state is set here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface shownDialog) {
                Button unlockButton = ((AlertDialog) shownDialog).getButton(DialogInterface.BUTTON_POSITIVE);
                if (unlockButton != null) {
                    unlockButton.setEnabled(!TextUtils.isEmpty(editText.getText()));
                }
            }
        });

        return dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every edit: deleting the last character disables the positive button, and typing one
     * enables it again.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            enableUnlockButton(false);
        } else {
            enableUnlockButton(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The buttons built in onCreateDialog have their own listeners, so this runs only for clicks
     * routed to the fragment itself; BUTTON_POSITIVE accepts the text.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Utils.hideKeyboard(getActivity());
        if (DialogInterface.BUTTON_POSITIVE == which) {
            accept();
        }
    }

    public void setAlertMessage(int alertMessage) {
        this.alertMessage = alertMessage;
    }

    /**
     * Occurs when user presses enter on soft keyboard - equivalent to pressing "OK" anywhere else.
     */
    private class OnEnterCallbacks implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            Utils.hideKeyboard(getActivity());
            accept();
            dismiss();
            return false;
        }
    }

    private View getLayout() {
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_password, null);
    }

    /**
     * Shared by onClick and the editor action; reports the current text with the caller's object.
     */
    private void accept() {
        Editable editable = editText.getText();
        callbacks.acceptPasswordChanges(editable.toString(), object);
    }

    @Override
    public void onDestroyView() {
        if (editText != null) {
            // Saved before the view goes away so the next onCreateDialog can put it back.
            presetText = editText.getText().toString();
        }
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public AlertDialogPasswordCallbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(AlertDialogPasswordCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setTextViewHintId(int textViewHintId) {
        this.textViewHintId = textViewHintId;
    }

    public void setCancelLabelId(int cancelLabelId) {
        this.cancelLabelId = cancelLabelId;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setFormatArgs(String formatArgs) {
        this.formatArgs = formatArgs;
    }

    /**
     * Resolves a theme attribute, following references, and returns its data field, used here as a
     * color int for the eye icon.
     */
    private int getAttrValue(int resId) {
        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(resId, typedValue, true);

        return typedValue.data;
    }

    /**
     * Public so the text watcher and other code can toggle the positive button; does nothing while
     * the fragment has no AlertDialog.
     */
    public void enableUnlockButton(boolean enable) {
        final Dialog dialogRef = getDialog();
        if (dialogRef instanceof AlertDialog) {
            AlertDialog alertDialog = (AlertDialog) dialogRef;
            Button unlockButton = alertDialog
                    .getButton(DialogInterface.BUTTON_POSITIVE); // retrieve Unlock button from dialog

            unlockButton.setEnabled(enable);
        }
    }

}
