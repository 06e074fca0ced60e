/*
 * Lets the user pick a range with two NumberPickers bounded by min and max, keeping the "from"
 * value no greater than the "to" value while either one scrolls. lowValue and highValue start as
 * the preset values, follow every picker change, and are reported to IntervalDialogCallbacks when
 * a positive click reaches onClick. All values come from setters, so they must be set before the
 * dialog is built, and onCreate retains the instance to keep them across configuration changes.
 */
package de.torlalor.doxisafe.android.common.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.callback.IntervalDialogCallbacks;
import de.torlalor.doxisafe.android.common.fragment.dialog.base.BaseDialogFragment;

public class PickIntervalDialogFragment extends BaseDialogFragment
        implements NumberPicker.OnValueChangeListener {

    public static final String LOG_TAG = EditDialogFragment.class.getSimpleName();

    private int cancelLabelId;
    private IntervalDialogCallbacks callbacks;

    private int min;
    private int max;
    private int lowValue;
    /**
     * The current range ends; onValueChange and accept both keep lowValue no greater than
     * highValue.
     */
    private int highValue;

    private NumberPicker pickerMin = null;
    private NumberPicker pickerMax = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = super.onCreateBuilder();
        final View view = getLayout();
        builder.setView(view);

        pickerMin = view.findViewById(R.id.number_picker_from);
        // Both pickers share the same bounds; min, max, lowValue and highValue are read here, so
        // later setter calls do not reach a dialog that is already built.
        pickerMin.setMinValue(min);
        pickerMin.setMaxValue(max);
        pickerMin.setValue(lowValue);

        pickerMax = view.findViewById(R.id.number_picker_to);
        pickerMax.setMinValue(min);
        pickerMax.setMaxValue(max);
        pickerMax.setValue(highValue);

        pickerMin.setOnValueChangedListener(this);
        pickerMax.setOnValueChangedListener(this);

        // Set the cancel button
        if (0 != cancelLabelId) {
            builder.setNegativeButton(cancelLabelId, this);
        }

        final Dialog dialog = builder.create();
        dialog.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only BUTTON_POSITIVE commits the range; other buttons such as cancel report nothing.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            accept();
        }
    }

    private View getLayout() {
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_interval_pick,
                null);
    }

    private void accept() {
        // clearFocus makes a NumberPicker commit a value typed into its text field before getValue
        // reads it.
        pickerMin.clearFocus();
        lowValue = pickerMin.getValue();

        pickerMax.clearFocus();
        highValue = pickerMax.getValue();

        // Applies the same rule as onValueChange a second time; for example low 7 and high 5
        // become 7 to 7.
        if (lowValue > highValue) {
            highValue = lowValue;
        }

        if (callbacks != null) {
            // The third argument is always true from this dialog.
            callbacks.acceptEditInterval(lowValue, highValue, true);
        }
    }

    public IntervalDialogCallbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(IntervalDialogCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public int getCancelLabelId() {
        return cancelLabelId;
    }

    public void setCancelLabelId(int cancelLabelId) {
        this.cancelLabelId = cancelLabelId;
    }

    public long getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public long getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getLowValue() {
        return lowValue;
    }

    public void setLowValue(int lowValue) {
        this.lowValue = lowValue;
    }

    public int getHighValue() {
        return highValue;
    }

    public void setHighValue(int highValue) {
        this.highValue = highValue;
    }

    /**
     * Example with bounds 1 to 10, from 3 and to 5: scrolling "from" to 7 also moves "to" to 7,
     * giving 7 to 7; scrolling "to" down to 2 pulls "from" down to 2, giving 2 to 2.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker.getId() == R.id.number_picker_from) {
            pickerMin.clearFocus();

            if (newVal > pickerMax.getValue()) {
                pickerMax.setValue(newVal);
                highValue = newVal;
            }

            lowValue = newVal;
        } else if (picker.getId() == R.id.number_picker_to) {
            pickerMax.clearFocus();

            if (newVal < pickerMin.getValue()) {
                pickerMin.setValue(newVal);
                lowValue = newVal;
            }

            highValue = newVal;
        }
    }
}
