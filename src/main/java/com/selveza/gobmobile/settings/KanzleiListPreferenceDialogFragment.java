/*
 * Shows a single-choice dialog of radio buttons, built in code from the option list, selected
 * index and title resource stored in its arguments. Callers fill those with setArguments(list,
 * index, titleId) and register a listener with setCallback before showing the dialog, and
 * onCreateDialog reads them back. The arguments live in the Bundle that the framework restores
 * when the fragment is recreated, but the callback is not kept. Picking an option reports its
 * index and closes the dialog, while the single button only dismisses it.
 */
package com.selveza.gobmobile.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.fragment.dialog.SelectResolutionDialogFragment;

import java.util.ArrayList;

public class KanzleiListPreferenceDialogFragment extends DialogFragment {
    /**
     * Receives the index of the picked option; it is a plain field, so after recreation it is null
     * until set again, and a pick then only dismisses the dialog.
     */
    private SelectResolutionDialogFragment.CameraResolutionListener callback;

    void setCallback(SelectResolutionDialogFragment.CameraResolutionListener callback) {
        this.callback = callback;
    }

    /**
     * These defaults apply when no arguments were set: title resource 0, an empty list and the
     * first item selected.
     */
    private int titleId = 0;

    private ArrayList<String> list = new ArrayList<>();

    private int selected = 0;
    private static final String ARG_OPTIONS = "ARG_OPTIONS";
    private static final String ARG_SELECTED_INDEX = "ARG_SELECTED_INDEX";
    private static final String ARG_TITLE_ID = "ARG_TITLE_ID";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        if (getArguments() != null) {
            selected = getArguments().getInt(ARG_SELECTED_INDEX, 0);
            // getStringArrayList returns null when the key is missing, which would make
            // list.toArray below throw; the setArguments overload always stores it.
            list = getArguments().getStringArrayList(ARG_OPTIONS);
            titleId = getArguments().getInt(ARG_TITLE_ID);
        }
        builder.setTitle(titleId);

        // The positive slot carries the cancel label, since picking an option already commits the
        // choice.
        builder.setPositiveButton(R.string.kanzlei_cancel, new PositiveButtonClickListener());

        CharSequence[] arr = list.toArray(new CharSequence[0]);
        RadioGroup rg = new RadioGroup(getContext());
        rg.setOrientation(RadioGroup.VERTICAL);
        int radioButtonMarginBottom =
                (int)getResources().getDimension(R.dimen.kanzlei_radio_buttom_bottom_margin);
        int radioButtonMarginTop =
                (int)getResources().getDimension(R.dimen.kanzlei_radio_buttom_top_margin);
        int radioButtonMarginLeft =
                (int)getResources().getDimension(R.dimen.kanzlei_radio_buttom_left_margin);
        for (int i= 0; i < arr.length; i++)
        {
            RadioButton rb = new RadioButton(getActivity());
            // Each button's id is its position in the list, so checkedId in the listener equals
            // the option index; for example, tapping the third option reports 2.
            rb.setId(i);
            rb.setPadding(radioButtonMarginLeft,0,0,0);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(radioButtonMarginLeft,0,0,radioButtonMarginBottom);
            rb.setLayoutParams(lp);
            rb.setText(arr[i]);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // If selected lies outside the list, no button starts checked.
            if (i == selected) {
                rb.setChecked(true);
            }
            rg.addView(rb);
            Customization.getInstance().customize(rb);
        }
        rg.check(selected);

        // The initial selection is made before this listener is attached, so it does not fire the
        // callback. A later change reports the new index and dismisses the dialog, and tapping the
        // button that is already checked raises no change event.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (callback != null) {
                callback.onResolutionSelected(checkedId);
            }
            dismiss();
        });
        builder.setView(rg, 0, radioButtonMarginTop,
                0, (int)getResources()
                        .getDimension(R.dimen.kanzlei_radio_buttom_bottom_margin)   );
        AlertDialog dlg = builder.create();
        Customization.getInstance().customize(dlg);
        return dlg;
    }

    /**
     * Stores the arguments read by onCreateDialog; currentSetting should be a valid index into arr
     * for a button to start checked.
     */
    void setArguments(ArrayList<String> arr, int currentSetting, int titleId) {
        Bundle args = new Bundle();
        args.putInt(ARG_SELECTED_INDEX, currentSetting);
        args.putStringArrayList(ARG_OPTIONS, arr);
        args.putInt(ARG_TITLE_ID, titleId);
        this.setArguments(args);
    }

    /**
     * Dismisses the dialog when the cancel button is clicked.
     */
    static class PositiveButtonClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i1) {
            dialogInterface.dismiss();
        }
    }
}
