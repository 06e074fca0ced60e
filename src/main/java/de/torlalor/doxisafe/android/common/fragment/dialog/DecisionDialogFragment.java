/*
 * Presents a decision dialog with positive, negative and optional neutral buttons, routing each
 * outcome to AlertDialogDecisionCallbacks, a NeutralButtonListener or an OnBackPressedListener.
 * Positive accepts, while negative and cancellation discard. Positive and negative may first show
 * a Snackbar from okToastId or cancelToastId. The back key goes to the back listener when one is
 * set and otherwise discards. A SpannableString message, when set, replaces the dialog text in
 * onResume and gets link movement so its links respond to taps. The instance is retained, and
 * onDestroyView keeps the dialog alive unless keepAfterConfigurationChanges was set to false.
 */
package de.torlalor.doxisafe.android.common.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import de.torlalor.doxisafe.android.common.callback.AlertDialogDecisionCallbacks;
import de.torlalor.doxisafe.android.common.fragment.dialog.base.BaseDialogFragment;
import de.torlalor.doxisafe.android.common.listener.NeutralButtonListener;
import de.torlalor.doxisafe.android.common.listener.OnBackPressedListener;
import de.torlalor.doxisafe.android.common.log.Log;

public class DecisionDialogFragment extends BaseDialogFragment {

    private static final String LOG_TAG = "DecisionDialogFragment";

    private AlertDialogDecisionCallbacks callbacks = null;

    protected String message = null;
    private SpannableString messageAsSpannableString;
    /**
     * When false, onDestroyView leaves the dismiss message in place, so the dialog is dismissed
     * with its view even though the fragment instance is retained.
     */
    private boolean keepAfterConfigurationChanges = true;
    /**
     * Read only once, at the end of onCreateDialog, so it must be set before the dialog is built.
     */
    private boolean canceledOnTouchOutside = false;
    protected int cancelLabelId;
    protected int cancelToastId;
    private int neutralLabelId;
    private NeutralButtonListener neutralButtonCallbacks;
    private OnBackPressedListener onBackButtonPressListener;

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = super.onCreateBuilder();

        if (0 != titleId) {
            builder.setTitle(titleId);
        }

        // Here messageId takes precedence; the string message is used only when no id is set.
        if (0 != messageId) {
            builder.setMessage(messageId);
        } else if (null != message) {
            builder.setMessage(message);
        }

        if (0 != okLabelId) {
            builder.setPositiveButton(okLabelId, this);
        }

        if (0 != cancelLabelId) {
            builder.setNegativeButton(cancelLabelId, this);
        }

        if (neutralLabelId != 0) {
            builder.setNeutralButton(neutralLabelId, this);
        }

        AlertDialog dialog = builder.create();

        // The value set here is replaced further down by canceledOnTouchOutside, which decides the
        // final behaviour.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Exactly one handler runs: the back listener if present, else the discard
                // callback. The key is then consumed so no cancel follows.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (onBackButtonPressListener != null) {
                        onBackButtonPressListener.onBackPressed();
                    } else if (callbacks != null) {
                        callbacks.discardDecisionChanges();
                    }
                    dialog.dismiss();

                    return true;
                }

                return false;
            }
        });

        // When true, an outside touch cancels the dialog, which reaches onCancel and so discards
        // the decision.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        if(dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The span is applied to the dialog's message view in onResume, replacing whatever text
        // the builder set; LinkMovementMethod makes the spans' links clickable.
        final TextView message = getMessageTextView();
        if (null != messageAsSpannableString && null != message) {
            message.setText(messageAsSpannableString);
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button, the neutral one included, goes through this check, so without callbacks a
        // press only logs a warning.
        if (callbacks != null) {
            if (AlertDialog.BUTTON_POSITIVE == which) {
                // The Snackbar attaches to the root of the fragment's view and is skipped when
                // getView returns null.
                if (okToastId != 0 && getView() != null) {
                    Snackbar.make(getView().getRootView(), okToastId, Snackbar.LENGTH_SHORT).show();
                }
                callbacks.acceptDecisionChanges();

            } else if (AlertDialog.BUTTON_NEGATIVE == which) {
                if (cancelToastId != 0 && getView() != null) {
                    Snackbar.make(getView().getRootView(), cancelToastId, Snackbar.LENGTH_SHORT).show();
                }
                callbacks.discardDecisionChanges();
            } else if (AlertDialog.BUTTON_NEUTRAL == which) {
                neutralButtonCallbacks.onNeutralButtonPressed();
            }

        } else {
            Log.w(LOG_TAG, "Callbacks is not set for the dialog.");
        }
    }

    @Override
    public void onDestroyView() {
        // Clear the dismiss message so the retained dialog is not dismissed when the view is destroyed
        if (getDialog() != null && getRetainInstance() && keepAfterConfigurationChanges) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public AlertDialogDecisionCallbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(final AlertDialogDecisionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setCancelLabelId(int cancelLabelId) {
        this.cancelLabelId = cancelLabelId;
    }

    public void setNeutralLabelId(final int neutralLabelId) {
        this.neutralLabelId = neutralLabelId;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setKeepAfterConfigurationChanges(boolean keepAfterConfigurationChanges) {
        this.keepAfterConfigurationChanges = keepAfterConfigurationChanges;
    }

    public void setNeutralButtonCallbacks(final NeutralButtonListener neutralButtonCallbacks) {
        this.neutralButtonCallbacks = neutralButtonCallbacks;
    }

    /**
     * Cancellation, for example by an outside touch when that is enabled, counts as discarding the
     * decision.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callbacks != null) {
            callbacks.discardDecisionChanges();
        }
    }

    public void setOnBackButtonPressListener(OnBackPressedListener onBackButtonPressListener) {
        this.onBackButtonPressListener = onBackButtonPressListener;
    }

    /**
     * Overload chosen by argument type; this message is applied in onResume rather than through
     * the builder.
     */
    public void setMessage(SpannableString messageAsSpannableString) {
        this.messageAsSpannableString = messageAsSpannableString;
    }
}
