/*
 * Shows an error dialog whose content depends on the exception text passed in: text containing "No
 * space left on device" gets a storage message with a button that opens the system storage
 * settings, and any other text gets the caller's title and message plus a collapsible exception
 * detail line. Callers use the static showExceptionDialog overloads, which all end in the
 * five-argument String version; it stores the message, exception text and listener in plain fields
 * and hands the fragment to DialogManager. onCreateDialog later reads those fields, picks a Reason
 * with findReason and lets one of two builder methods fill the inflated layout. The neutral
 * listener is notified when the dialog is cancelled.
 */
package de.torlalor.doxisafe.android.common.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.fragment.dialog.base.BaseDialogFragment;
import de.torlalor.doxisafe.android.common.listener.NeutralButtonListener;
import de.torlalor.doxisafe.android.common.manager.DialogManager;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExceptionDialogFragment extends BaseDialogFragment {

    /**
     * Reason values returned by findReason and switched on in onCreateDialog; UNKNOWN is the
     * fallback for null or unrecognised exception text.
     */
    public static final int UNKNOWN = 0x00;

    public static final int NOT_ENOUGH_FREE_SPACE = 0x01;

    @IntDef({UNKNOWN, NOT_ENOUGH_FREE_SPACE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Reason {
    }

    private String message = null;
    private String exceptionMessage = null;
    /**
     * Assigned only in generalAppError, and only when the exception text is non-empty;
     * showExceptionMessage appends it to the exception title.
     */
    private String exceptionMessageString = null;

    private TextView textViewAlertMessage;
    private TextView textViewAlertException = null;
    private ImageButton imageButtonShowException = null;
    private ImageButton imageButtonHideException = null;

    /**
     * Called from onCancel and may stay null, in which case a cancel notifies no one.
     */
    private NeutralButtonListener neutralButtonListener = null;

    public static void showExceptionDialog(FragmentActivity activity, int titleId,
                                    int messageId, String exceptionMessage) {
        showExceptionDialog(activity, titleId, messageId, exceptionMessage, null);
    }

    public static void showExceptionDialog(FragmentActivity activity, int titleId,
                                    String message, String exceptionMessage) {
        showExceptionDialog(activity, titleId, message, exceptionMessage, null);
    }

    /**
     * Resolves messageId to text before building, so the fragment only ever holds the message as a
     * String.
     */
    public static void showExceptionDialog(FragmentActivity activity, int titleId,
                                    int messageId, String exceptionMessage,
                                    NeutralButtonListener neutralButtonListener) {
        String message = ContextProvidingApplication.context().getString(messageId);
        showExceptionDialog(activity, titleId, message, exceptionMessage, neutralButtonListener);
    }

    public static void showExceptionDialog(FragmentActivity activity, int titleId,
                                    String message, String exceptionMessage,
                                    NeutralButtonListener neutralButtonListener) {

        // The fragment currently registered under the "dialog" tag, if any; the cast assumes it is
        // a BaseDialogFragment.
        BaseDialogFragment showedDialogFragment = (BaseDialogFragment) activity
                .getSupportFragmentManager().findFragmentByTag("dialog");
        // Because instanceof is false for null, the early return happens only when the "dialog"
        // fragment is an ExceptionDialogFragment whose isShown() is true; with no tagged fragment,
        // or another dialog type, a new dialog is created.
        if ((showedDialogFragment == null || showedDialogFragment.isShown())
                && (showedDialogFragment instanceof de.torlalor.doxisafe.android
                .common.fragment.dialog.ExceptionDialogFragment)) {
            // already showed, don't show dialog
            return;
        }

        ExceptionDialogFragment exceptionDialogFragment = new ExceptionDialogFragment();
        exceptionDialogFragment.setTitleId(titleId);
        exceptionDialogFragment.setMessageString(message);
        exceptionDialogFragment.setExceptionMessage(exceptionMessage);
        exceptionDialogFragment.setNeutralButtonListener(neutralButtonListener);

        DialogManager.showDialog(activity, exceptionDialogFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps message, exceptionMessage and the listener, which live only
        // in fields set before showing, across configuration changes.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog;
        android.app.AlertDialog.Builder builder = super.onCreateBuilder();
        View view = getLayout();
        builder.setView(view);

        // The views are looked up before the reason is chosen because both generalAppError and
        // moreFreeSpaceRequired write into them.
        textViewAlertMessage = view.findViewById(R.id.textViewAlertMessage);
        textViewAlertException = view.findViewById(R.id.textViewAlertException);
        imageButtonShowException = view.findViewById(R.id.imageButtonShowException);
        imageButtonHideException = view.findViewById(R.id.imageButtonHideException);

        // Example: "write failed: ENOSPC (No space left on device)" gives NOT_ENOUGH_FREE_SPACE,
        // while null or "Permission denied" gives UNKNOWN.
        @Reason int reason = findReason(exceptionMessage);

        switch (reason) {

            case UNKNOWN:
                generalAppError(builder);
                break;

            case NOT_ENOUGH_FREE_SPACE:
                moreFreeSpaceRequired(builder);
                break;

        }

        dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return dialog;
    }

    /**
     * DialogFragment receives this when its dialog is cancelled, which includes the general
     * error's positive button because it calls cancel(); the two storage buttons call dismiss()
     * and so never reach the listener.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (null != neutralButtonListener) {
            neutralButtonListener.onNeutralButtonPressed();
        }
    }

    /**
     * Each button here gets its own anonymous listener, so nothing is routed through this method.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Reason
    private int findReason(String exceptionMessage) {
        @Reason final int reason;

        // The test is a case-sensitive substring match, so the phrase must appear exactly as
        // written somewhere in the text.
        if (exceptionMessage != null
                && exceptionMessage.contains("No space left on device")) {
            reason = NOT_ENOUGH_FREE_SPACE;
        } else {
            reason = UNKNOWN;
        }

        return reason;
    }

    /**
     * Sets no title and leaves the exception views as the layout defines them; only the message
     * text and the two buttons are set.
     */
    private void moreFreeSpaceRequired(AlertDialog.Builder builder) {
        textViewAlertMessage.setText(getResources().getString(R.string.free_device_storage));

        builder.setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        builder.setPositiveButton(R.string.open_storage_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system internal storage settings screen; the request code 0 is not
                // read anywhere in this class.
                Intent storageIntent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                startActivityForResult(storageIntent, 0);

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * A titleId of -1 or below means no title. Both expand and collapse icons are tinted light
     * gray before use.
     */
    private void generalAppError(AlertDialog.Builder builder) {
        if (titleId > -1) {
            builder.setTitle(titleId);
        }

        Drawable drawable = imageButtonShowException.getDrawable();
        Drawable newDrawable = Utils.changeDrawableColor(drawable, Color.LTGRAY);
        imageButtonShowException.setImageDrawable(newDrawable);

        drawable = imageButtonHideException.getDrawable();
        newDrawable = Utils.changeDrawableColor(drawable, Color.LTGRAY);
        imageButtonHideException.setImageDrawable(newDrawable);

        if (message != null && textViewAlertMessage != null) {
            textViewAlertMessage.setText(message);
        }

        // With null or empty exception text the detail views keep their layout state and no expand
        // or collapse listeners are attached.
        if (!TextUtils.isEmpty(exceptionMessage)) {
            textViewAlertException.setVisibility(View.VISIBLE);
            imageButtonShowException.setVisibility(View.VISIBLE);
            // The detail starts collapsed: the show icon is visible and the hide icon is invisible
            // while still taking its space.
            imageButtonHideException.setVisibility(View.INVISIBLE);

            exceptionMessageString = exceptionMessage;

            // The movement method lets the expanded text scroll inside its view;
            // hideExceptionMessage scrolls it back to the top.
            textViewAlertException.setMovementMethod(new ScrollingMovementMethod());

            textViewAlertException.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the text only expands it; once expanded the show icon is invisible,
                    // so further taps do nothing.
                    if (imageButtonShowException.isShown()) {
                        showExceptionMessage();
                    }
                }
            });

            imageButtonShowException.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showExceptionMessage();
                }
            });

            imageButtonHideException.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideExceptionMessage();
                }
            });
        }

        builder.setPositiveButton(R.string.positive_button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            // cancel() rather than dismiss(), so onCancel runs and the neutral
                            // listener is notified.
                            dialog.cancel();
                        }
                    }
                });
    }

    /**
     * Expands the detail: removes the line limit and the single-line transformation, swaps the
     * icons and shows the exception title followed directly by the stored exception text.
     */
    private void showExceptionMessage() {
        imageButtonShowException.setVisibility(View.INVISIBLE);
        imageButtonHideException.setVisibility(View.VISIBLE);
        textViewAlertException.setMaxLines(Integer.MAX_VALUE);
        textViewAlertException.setTransformationMethod(null);
        textViewAlertException.setText(ContextProvidingApplication.context().getString(R.string.exception_title)
                + exceptionMessageString);
    }

    /**
     * Collapses back to one line holding only the exception title; scrollTo(0, 0) undoes any
     * scrolling made while expanded, so the next expansion starts at the top.
     */
    private void hideExceptionMessage() {
        imageButtonHideException.setVisibility(View.INVISIBLE);
        imageButtonShowException.setVisibility(View.VISIBLE);
        textViewAlertException.setMaxLines(1);
        textViewAlertException.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        textViewAlertException.setText(ContextProvidingApplication.context().getString(R.string.exception_title));
        textViewAlertException.scrollTo(0, 0);
    }

    /**
     * Inflated with a null parent because the AlertDialog builder attaches the view itself through
     * setView.
     */
    protected View getLayout() {
        return getActivity().getLayoutInflater().inflate(R.layout.dialog_alert_content, null);
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, clearing the dismiss message stops the view teardown during a
        // configuration change from dismissing the fragment, so it can rebuild its dialog
        // afterwards.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public void setMessageString(String message) {
        this.message = message;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public void setNeutralButtonListener(NeutralButtonListener neutralButtonListener) {
        this.neutralButtonListener = neutralButtonListener;
    }

}
