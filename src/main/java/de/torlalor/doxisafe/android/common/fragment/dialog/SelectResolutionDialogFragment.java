package de.torlalor.doxisafe.android.common.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import de.torlalor.doxisafe.android.camera.R;
import de.torlalor.doxisafe.android.common.util.CameraUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice dialog of the camera's picture resolutions. Picking an entry reports its position
 * and closes the dialog.
 */
public class SelectResolutionDialogFragment extends DialogFragment {
    public static final String ARG_SELECTED_INDEX = "ARG_SELECTED_INDEX";
    public static final String ARG_OPTIONS = "ARG_OPTIONS";
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Defaults used only when no arguments are set. onCreateDialog replaces both from the
     * arguments.
     */
    private int selected = 0;

    private CameraResolutionListener callback;

    /**
     * Creates a new fragment listing the picture resolutions of the camera.
     *
     * @param camera        the camera to get the resolution sizes from.
     * @param callback      the listener for selected resolutions.
     * @param selectedIndex the current selected resolution.
     * @return the fragment, ready to be shown.
     */
    public static SelectResolutionDialogFragment createInstance(final Camera camera, final CameraResolutionListener callback,
                                                                final int selectedIndex) {
        final List<Camera.Size> pictureSize = CameraUtils.getPictureSizes(camera);

        // Sorted largest first, so selectedIndex and the reported position both refer to this
        // descending order, not to the camera's own order.
        CameraUtils.sortSizesDescending(pictureSize);

        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < pictureSize.size(); i++) {
            list.add(CameraUtils.pictureSize2string(pictureSize.get(i)));
        }

        SelectResolutionDialogFragment dialogFragment = new SelectResolutionDialogFragment();
        dialogFragment.setArguments(list, selectedIndex);
        // The callback is held in a field, not in the arguments, so it is absent if the system
        // recreates the fragment. That is why selectItemListener checks for null.
        dialogFragment.setCallback(callback);

        return dialogFragment;
    }

    /**
     * Creates the dialog with a single-choice list of the resolutions passed in the arguments.
     *
     * @param savedInstanceState any data saved from the last call to <code>onSaveInstanceState()</code> if the
     *                           activity is being re-created.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.select_resolution);

        // The positive button acts as cancel: it only dismisses and reports nothing.
        builder.setPositiveButton(R.string.cancel_select_resolution, new PositiveButtonClickListener());

        if (getArguments() != null) {
            selected = getArguments().getInt(ARG_SELECTED_INDEX, 0);
            list = getArguments().getStringArrayList(ARG_OPTIONS);
        }
        builder.setSingleChoiceItems(list.toArray(new CharSequence[list.size()]), selected, selectItemListener);

        return builder.create();
    }

    /**
     * The listener for the selected item in the single-choice list.
     */
    DialogInterface.OnClickListener selectItemListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            if (null != callback) {
                // which is the index into the sorted list. The choice applies immediately, with no
                // confirm button.
                callback.onResolutionSelected(which);
            }
            dialog.dismiss();
        }
    };

    class PositiveButtonClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            dialog.dismiss();
        }

    }

    public void setCallback(CameraResolutionListener callback) {
        this.callback = callback;
    }

    public void setArguments(ArrayList<String> list, int selectedIndex) {

        Bundle args = new Bundle();
        args.putInt(ARG_SELECTED_INDEX, selectedIndex);
        args.putStringArrayList(ARG_OPTIONS, list);
        setArguments(args);
    }

    public interface CameraResolutionListener {
        void onResolutionSelected(int position);
    }

}
