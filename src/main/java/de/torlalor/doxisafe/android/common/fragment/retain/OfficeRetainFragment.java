/*
 * Routes dialog, snackbar and PDF job events to the current activity, and acts only while
 * isUnlocked() is true. Otherwise most handlers add the incoming command to macroCommand instead
 * of acting on it. Dialogs are built from the command's fields and shown through DialogManager.
 * The progress dialog is kept in the inherited dialog field so a later dismiss can find it. The
 * two showExceptionDialog overloads drop a request they cannot pass on. Accepting an edit dialog
 * also ends the action mode of the UI fragment reached through targetFragmentListener.
 */
package de.torlalor.doxisafe.android.common.fragment.retain;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import de.torlalor.doxisafe.android.common.callback.ActionModeCallbacks;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.callback.AlertDialogEditCallbacks;
import de.torlalor.doxisafe.android.common.callback.EditDialogCallback;
import de.torlalor.doxisafe.android.common.callback.PasswordDialogCallback;
import de.torlalor.doxisafe.android.common.callback.ProgressDialogCallback;
import de.torlalor.doxisafe.android.common.callback.ToastCallback;
import de.torlalor.doxisafe.android.common.command.DismissProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.FinishPdfJobCommand;
import de.torlalor.doxisafe.android.common.command.FinishPdfJobsCommand;
import de.torlalor.doxisafe.android.common.command.HandleInvalidPasswordCommand;
import de.torlalor.doxisafe.android.common.command.ShowEditDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowPasswordDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowToastCommand;
import de.torlalor.doxisafe.android.common.fragment.AbstractRetainFragment;
import de.torlalor.doxisafe.android.common.fragment.dialog.EditDialogFragment;
import de.torlalor.doxisafe.android.common.fragment.dialog.PasswordDialogFragment;
import de.torlalor.doxisafe.android.common.fragment.dialog.ProgressDialogFragment;
import de.torlalor.doxisafe.android.common.manager.DialogManager;
import de.torlalor.doxisafe.android.common.operation.PdfJobExecutorListener;

public class OfficeRetainFragment extends AbstractRetainFragment implements PasswordDialogCallback,
                PdfJobExecutorListener, AlertCallbacks, ProgressDialogCallback, ToastCallback, EditDialogCallback {

    /**
     * Stays null unless assigned from outside this class, and finishActionMode skips its work
     * while it is null.
     */
    protected TargetFragmentListener targetFragmentListener;

    @Override
    public void showPasswordDialog(final ShowPasswordDialogCommand command) {
        // While isUnlocked() is false no dialog is built, and the whole command object is added to
        // macroCommand.
        if (isUnlocked()) {
            PasswordDialogFragment dialog = new PasswordDialogFragment();
            dialog.setTitleId(command.title);
            dialog.setOkLabelId(command.accept);
            dialog.setCancelLabelId(command.cancel);
            dialog.setMessageId(command.message);
            dialog.setTextViewHintId(command.placeholder);
            dialog.setAlertMessage(command.alertMessage);
            dialog.setObject(command.object);
            dialog.setFormatArgs(command.formatArgs);
            dialog.setCallbacks(command.callbacks);
            // Overwrites the dismiss callback only when the command supplies one, leaving whatever
            // the dialog holds otherwise.
            if (command.dismissCallback != null) {
                dialog.setDismissCallback(command.dismissCallback);
            }
            DialogManager.showDialog(getActivity(), dialog);
        } else {
            macroCommand.add(command);
        }
    }

    @Override
    public void handleInvalidPassword(final HandleInvalidPasswordCommand command) {
        FragmentActivity activity = getActivity();
        // The event is passed on only if the activity implements PdfJobExecutorListener. A locked
        // fragment, a null activity or another activity type all send the command to macroCommand.
        // Both finishedPdfJob handlers below follow the same rule.
        if (isUnlocked() && activity instanceof PdfJobExecutorListener) {
            ((PdfJobExecutorListener) activity).handleInvalidPassword(command);
        } else {
            macroCommand.add(command);
        }
    }

    @Override
    public void finishedPdfJob(final FinishPdfJobCommand command) {
        FragmentActivity activity = getActivity();
        if (isUnlocked() && activity instanceof PdfJobExecutorListener) {
            ((PdfJobExecutorListener) activity).finishedPdfJob(command);
        } else {
            macroCommand.add(command);
        }
    }

    @Override
    public void finishedPdfJobs(final FinishPdfJobsCommand command) {
        FragmentActivity activity = getActivity();
        if (isUnlocked() && activity instanceof PdfJobExecutorListener) {
            ((PdfJobExecutorListener) activity).finishedPdfJobs(command);
        } else {
            macroCommand.add(command);
        }
    }

    @Override
    public void showExceptionDialog(final int title, final int message, final String tag) {
        // Unlike the other handlers, nothing goes into macroCommand here. When locked, or when the
        // activity lacks AlertCallbacks, the request is dropped, and the String overload below
        // does the same.
        if (isUnlocked() && getActivity() instanceof AlertCallbacks) {
            ((AlertCallbacks) getActivity()).showExceptionDialog(title, message, tag);
        }
    }

    @Override
    public void showExceptionDialog(final int title, final String messageString, final String tag) {
        if (isUnlocked() && getActivity() instanceof AlertCallbacks) {
            ((AlertCallbacks) getActivity()).showExceptionDialog(title, messageString, tag);
        }
    }

    @Override
    public void showProgressDialog(final ShowProgressDialogCommand command) {
        // only create a new dialog when none is visible
        if (dialog == null || !dialog.isVisible()) {

            // The field is replaced before the lock check. Even when locked, dialog then holds the
            // new, unshown fragment, and a later dismissProgressDialog sees a non-null dialog.
            dialog = new ProgressDialogFragment();

            dialog.setTitleId(command.progressTitle);
            dialog.setMessageId(command.progressMessage);
            dialog.setIntermediate(command.isIntermediate);
            dialog.setStyle(command.progressDialogStyle);
            dialog.setCanceledOnTouchOutside(command.canceledOnTouchOutside);

            FragmentActivity activity = getActivity();
            if (isUnlocked()) {
                DialogManager.showDialog(activity, dialog);
            } else {
                macroCommand.add(command);
            }
        }
    }

    @Override
    public void dismissProgressDialog(final DismissProgressDialogCommand command) {
        // With no tracked progress dialog the call is ignored, locked or not. Clearing the field
        // after DialogManager.dismissDialog lets the next showProgressDialog build a new dialog.
        if (dialog != null) {
            FragmentActivity activity = getActivity();
            if (isUnlocked()) {
                DialogManager.dismissDialog(activity);
                dialog = null;
            } else {
                macroCommand.add(command);
            }
        }
    }

    @Override
    public void makeText(final ShowToastCommand command) {
        if (isUnlocked()) {
            // The message appears as a Snackbar on the activity's content view, with
            // command.length as its duration. This uses getActivity() without a null check.
            Snackbar.make(getActivity().findViewById(android.R.id.content), command.message, command.length).show();
        } else {
            macroCommand.add(command);
        }
    }

    @Override
    public void showEditDialog(final ShowEditDialogCommand command) {
        if (isUnlocked()) {
            EditDialogFragment nameDialog = new EditDialogFragment();
            nameDialog.setTitleId(command.title);
            nameDialog.setOkLabelId(command.okLabel);
            nameDialog.setOkToastId(command.okToast);
            nameDialog.setMessageId(command.message);
            nameDialog.setPresetText(command.text);
            nameDialog.setCancelable(command.cancelable);

            // Wraps the command's callback so that accepting the edit also closes the action mode
            // through finishActionMode. Cancellation goes straight to
            // command.cancellationListener.
            nameDialog.setCallbacks(new AlertDialogEditCallbacks() {
                @Override
                public void acceptEditChanges(final String newName) {
                    command.callbacks.acceptEditChanges(newName);
                    finishActionMode();
                }
            });

            nameDialog.setCancellationCallbacks(command.cancellationListener);
            DialogManager.showDialog(getActivity(), nameDialog);
        } else {
            macroCommand.add(command);
        }
    }

    protected void finishActionMode() {
        // Ends the action mode only when the listener's current UI fragment implements
        // ActionModeCallbacks. Otherwise nothing happens.
        if (targetFragmentListener != null) {
            Fragment callbackFragment = targetFragmentListener.getUIFragment();
            if (callbackFragment instanceof ActionModeCallbacks) {
                ((ActionModeCallbacks) callbackFragment).finishActionMode();
            }
        }
    }

    /**
     * Lets this fragment reach a UI fragment: either the current one, or one picked by an int
     * layout argument.
     */
    public interface TargetFragmentListener {

        Fragment getUIFragment(int layout);

        Fragment getUIFragment();
    }
}
