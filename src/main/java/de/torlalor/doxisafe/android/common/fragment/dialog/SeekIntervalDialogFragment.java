/*
 * Edits a numeric range with two SeekBars that share the same upper bound. Each bar has minus and
 * plus buttons, labels show the values formatted as byte sizes, and an optional on/off switch
 * enables or disables both bar groups. Setters fill the fields before onCreateDialog reads them;
 * onCreateDialog then wires the views and listeners. Every progress change, button step or switch
 * toggle is stored in the current fields, after which update() refreshes the labels and enabled
 * state. The instance is retained so these fields survive configuration changes, and a positive
 * button click reports the range and enabled flag to the callbacks.
 */
package de.torlalor.doxisafe.android.common.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.callback.IntervalDialogCallbacks;
import de.torlalor.doxisafe.android.common.fragment.dialog.base.BaseDialogFragment;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;
import de.torlalor.doxisafe.android.common.util.WidgetUtils;

public class SeekIntervalDialogFragment extends BaseDialogFragment implements SeekBar.OnSeekBarChangeListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public static final String LOG_TAG = EditDialogFragment.class.getSimpleName();

    private IntervalDialogCallbacks callbacks;

    private int cancelLabelId;
    private int min;
    private String title;
    private int max;
    private boolean isEnabled;
    private boolean showOnOffSwitch;
    /**
     * stepSize sets the keyboard increment and the smallest button step; currentMin and currentMax
     * mirror the two bars' progress, and onProgressChanged keeps currentMin <= currentMax after
     * any change.
     */
    private int stepSize, currentMin, currentMax;

    /**
     * Container, die die SeekBere beinhaltet
     */
    private ViewGroup seekBarMinContainer = null, seekBarMaxContainer = null;
    /**
     * SeekBars.
     */
    private SeekBar seekBarMin = null, seekBarMax = null;
    /**
     * Buttons.
     */
    private Button seekBarMinMinusButton = null, seekBarMinPlusButton = null;
    /**
     * TextFelder
     */
    private TextView dialogTitle = null, textViewMin, textViewMax;

    private Button seekBarMaxMinusButton = null;
    private Button seekBarMaxPlusButton = null;
    private Switch switchView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


        AlertDialog.Builder builder = super.onCreateBuilder();
        View layout = getLayout();
        builder.setView(layout);

        seekBarMinContainer = layout.findViewById(R.id.seekbar_min_container);
        seekBarMinMinusButton = layout.findViewById(R.id.seekbar_min_minus_button);
        seekBarMinMinusButton.setOnClickListener(this);

        seekBarMinPlusButton = layout.findViewById(R.id.seekbar_min_plus_button);
        seekBarMinPlusButton.setOnClickListener(this);

        seekBarMin = layout.findViewById(R.id.seekbar_min);
        dialogTitle = layout.findViewById(R.id.dialog_title);
        dialogTitle.setText(title);
        // setMax comes before setProgress so that a starting value above the default maximum of
        // 100 is not clamped.
        seekBarMin.setMax(max);
        seekBarMin.setProgress(currentMin);
        // Only a positive step size replaces the bar's default keyboard increment.
        if (stepSize > 0) {
            seekBarMin.setKeyProgressIncrement(stepSize);
        }
        seekBarMin.setOnSeekBarChangeListener(this);

        seekBarMaxContainer = layout.findViewById(R.id.seekbar_max_container);
        seekBarMaxMinusButton = layout.findViewById(R.id.seekbar_max_minus_button);
        seekBarMaxMinusButton.setOnClickListener(this);

        seekBarMaxPlusButton = layout.findViewById(R.id.seekbar_max_plus_button);
        seekBarMaxPlusButton.setOnClickListener(this);

        seekBarMax = layout.findViewById(R.id.seekbar_max);
        seekBarMax.setMax(max);
        seekBarMax.setProgress(currentMax);
        if (stepSize > 0) {
            seekBarMax.setKeyProgressIncrement(stepSize);
        }
        seekBarMax.setOnSeekBarChangeListener(this);

        textViewMin = layout.findViewById(R.id.title_min);
        textViewMax = layout.findViewById(R.id.title_max);

        switchView = layout.findViewById(R.id.switch_view);
        switchView.setChecked(isEnabled);
        switchView.setOnCheckedChangeListener(this);

        // Runs only after the text views, switch and containers above are found, since it writes
        // to all of them.
        update();
        // A zero label id means no cancel button; clicks on dialog buttons arrive at
        // onClick(DialogInterface, int).
        if (0 != cancelLabelId) builder.setNegativeButton(cancelLabelId, this);

        Dialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void update() {
        textViewMin.setText(getString(R.string.seeker_bar_bigger_as,
                FileSizeUtil.humanReadableByteCount(currentMin, ApplicationSettings.getInstance().getSizeMeasure())));

        // A max bar at its far right stands for no upper limit, so the label shows infinity
        // instead of a size; for example, with max 1000 and currentMax 1000.
        if (currentMax != seekBarMax.getMax()) {
            textViewMax.setText(getString(R.string.seeker_bar_smaller_as,
                    FileSizeUtil.humanReadableByteCount(currentMax, ApplicationSettings.getInstance().getSizeMeasure())));
        } else {
            textViewMax.setText(R.string.seeker_bar_infinity);
        }
        WidgetUtils.enableAllChildren(seekBarMinContainer, isEnabled);
        WidgetUtils.enableAllChildren(seekBarMaxContainer, isEnabled);
        // The switch is only ever hidden here; otherwise its visibility comes from the layout.
        if (!showOnOffSwitch) {
            switchView.setVisibility(View.GONE);
        }
    }

    private View getLayout() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the builder attaches it as the dialog's content
        // view.
        return inflater.inflate(R.layout.fragment_dialog_interval_seek, null);
    }

    // DialogInterface.OnClickListener
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            accept();
        }
    }

    private void accept() {
        // The callbacks must be set before this runs.
        callbacks.acceptEditInterval(currentMin, currentMax, isEnabled);
    }

    public IntervalDialogCallbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(IntervalDialogCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message keeps the retained dialog from being dismissed when the
        // view is destroyed during a configuration change.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Moving one bar past the other drags the other along. Trace: min 100, max 200, max
        // dragged to 80. seekBarMin.setProgress(80) re-enters this method for the min bar, which
        // finds no conflict, stores currentMin 80 and updates; then currentMax becomes 80 and
        // update runs again.
        if (seekBar == seekBarMax) {
            if (seekBarMax.getProgress() < seekBarMin.getProgress()) {
                seekBarMin.setProgress(seekBarMax.getProgress());
            }
            currentMax = seekBarMax.getProgress();
        }
        if (seekBar == seekBarMin) {
            if (seekBarMax.getProgress() < seekBarMin.getProgress()) {
                seekBarMax.setProgress(seekBarMin.getProgress());
            }
            currentMin = seekBarMin.getProgress();
        }
        update();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        int mult = 1;
        SeekBar seekBar = null;
        int currentStepSize = getStepSize();
        // Maps the clicked button to its bar and direction; any other view leaves seekBar null and
        // does nothing.
        if (v.getId() == R.id.seekbar_min_minus_button) {
            seekBar = seekBarMin;
            mult = -1;
        } else if (v.getId() == R.id.seekbar_min_plus_button) {
            seekBar = seekBarMin;
            mult = 1;
        } else if (v.getId() == R.id.seekbar_max_minus_button) {
            seekBar = seekBarMax;
            mult = -1;
        } else if (v.getId() == R.id.seekbar_max_plus_button) {
            seekBar = seekBarMax;
            mult = 1;
        }
        if (seekBar != null) {
            // Step by 10% of the current progress, at least by the step size
            int number = seekBar.getProgress();
            // Steps by a tenth of the current progress, truncated. Progress 250 gives a step of
            // 25. Progress 5 gives 0, so the step size is used instead; if the step size is also
            // 0, the click changes nothing.
            number = (int) ((float) number * 0.1f);
            if (number <= 0) {
                number = currentStepSize;
            }
            number *= mult;
            // SeekBar clamps the new progress to 0..max, and the change goes through
            // onProgressChanged, which keeps the bars in order.
            seekBar.setProgress(seekBar.getProgress() + number);
        }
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

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public long getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void showOnOffSwitch(boolean show) {
        showOnOffSwitch = show;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling re-runs update so the children of both containers follow the new enabled state.
        isEnabled = isChecked;
        update();
    }

    public int getStepSize() {
        return stepSize;
    }

    public void setStepSize(int stepSize) {
        this.stepSize = stepSize;
    }

    public int getCurrentMin() {
        return currentMin;
    }

    public void setCurrentMin(int currentMin) {
        this.currentMin = currentMin;
    }

    public int getCurrentMax() {
        return currentMax;
    }

    public void setCurrentMax(int currentMax) {
        this.currentMax = currentMax;
    }
}
