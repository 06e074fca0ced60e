/*
 * Dialog for editing the Doxigate server address. It pre-fills a URI text field with
 * DoxigateService's current URL and offers three outcomes: save the typed text, restore
 * DoxigateService's default, or discard the edit. The field is created in onCreateDialog and read
 * again in onStart, and that lifecycle order keeps it non-null there. The keyboard is forced
 * visible and the cursor moved to the end, so editing can start at once.
 */
package com.selveza.gobmobile.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.doxigate.server.DoxigateService;
import com.selveza.gobmobile.mycib.Customization;

public class DoxigateServerDialogFragment extends DialogFragment {

    /**
     * Created anew in each onCreateDialog, then read by onStart and by the save button.
     */
    private EditText editText;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        editText = new EditText(requireContext());

        String currentUrl = DoxigateService.url(requireContext());
        editText.setText(currentUrl);
        editText.requestFocus();
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        int padding_left = (int) getResources().getDimension(R.dimen.kanzlei_material_dialog_padding_left);
        int padding_right = (int) getResources().getDimension(R.dimen.kanzlei_material_dialog_padding_right);

        builder.setView(editText, padding_left, 0, padding_right, 0);
        Customization.getInstance().customize(editText);

        builder.setPositiveButton("Sichern", (dialog, which) -> {

            // The text goes to changeUrl exactly as typed, without trimming.
            DoxigateService.changeUrl(requireContext(), editText.getText().toString());
            dialog.dismiss();
        });

        builder.setNegativeButton("Abbrechen", (dialog, which) -> {

            dialog.dismiss();
        });

        builder.setNeutralButton("Voreinstellen", (dialog, which) -> {

            // Stores the default immediately without first showing it in the field, so the user
            // never sees the reset value before it is saved.
            DoxigateService.changeUrl(requireContext(), DoxigateService.defaultUrl(requireContext()));
            dialog.dismiss();
        });

        builder.setTitle("Server");

        AlertDialog alertDialog = builder.create();
        // getWindow is nullable, hence the guard. The soft-input mode makes the keyboard open
        // together with the dialog.
        if(alertDialog.getWindow() != null) {
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        Customization.getInstance().customize(alertDialog);
        return alertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // setSelection(length) places the cursor after the last character, for example index 20
        // for a 20-character address, so typing appends.
        editText.setSelection(editText.getText().length());
    }
}
