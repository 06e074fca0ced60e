/*
 * Adds scan events to the inherited routing of commands. Added images, encrypted PDFs and empty
 * states go to the activity when isUnlocked() is true and it implements the matching callback;
 * otherwise they are added to macroCommand. The progress handling is overridden. Showing always
 * builds a new dialog, and a dismiss request is stored whenever the fragment is locked or no
 * dialog is tracked. Encrypted-PDF and empty-state handling both call DialogManager.dismissDialog
 * and clear dialog before passing the event on.
 */
package de.torlalor.doxisafe.android.common.fragment.retain;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.callback.EmptyStateCallback;
import de.torlalor.doxisafe.android.common.callback.ProgressDialogCallback;
import de.torlalor.doxisafe.android.common.callback.ScanProcessCallback;
import de.torlalor.doxisafe.android.common.callback.ToastCallback;
import de.torlalor.doxisafe.android.common.command.AddImageToScanProcessCommand;
import de.torlalor.doxisafe.android.common.command.DismissProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.HandleEmptyStateCommand;
import de.torlalor.doxisafe.android.common.command.HandleEncryptedPdfCommand;
import de.torlalor.doxisafe.android.common.command.ShowProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowToastCommand;
import de.torlalor.doxisafe.android.common.fragment.dialog.ProgressDialogFragment;
import de.torlalor.doxisafe.android.common.manager.DialogManager;

public class ScanRetainFragment extends OfficeRetainFragment implements AlertCallbacks, ProgressDialogCallback,
                ToastCallback, ScanProcessCallback, EmptyStateCallback {

    public ScanRetainFragment() {
    }

    @Override
    public void showExceptionDialog(final int title, final int message, final String tag) {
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
        // Unlike the parent, there is no visibility check. Each call replaces dialog with a new
        // fragment, even while locked.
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

    @Override
    public void dismissProgressDialog(final DismissProgressDialogCommand command) {
        FragmentActivity activity = getActivity();
        // Both conditions are checked together, so a locked fragment, or one with no tracked
        // dialog, adds the command to macroCommand. Clearing dialog afterwards marks the progress
        // dialog as gone.
        if (isUnlocked() && dialog != null) {
            DialogManager.dismissDialog(activity);
            dialog = null;
        } else {
            macroCommand.add(command);
        }
    }

    @Override
    public void makeText(final ShowToastCommand command) {
        if (isUnlocked()) {
            // Shows the message as a Snackbar on the content view, as in OfficeRetainFragment.
            Snackbar.make(getActivity().findViewById(android.R.id.content), command.message, command.length).show();
        } else {
            macroCommand.add(command);
        }
    }

    @Override
    public void addImage(final AddImageToScanProcessCommand command) {
        // A null activity, or one that is not a ScanProcessCallback, also sends the command to
        // macroCommand, not only a locked state.
        if (isUnlocked() && getActivity() instanceof ScanProcessCallback) {
            ((ScanProcessCallback) getActivity()).addImage(command);
        } else {
            macroCommand.add(command);
        }
    }

    @Override
    public void handleEncryptedPdf(HandleEncryptedPdfCommand command) {
        if (isUnlocked() && getActivity() instanceof ScanProcessCallback) {
            // The tracked dialog is closed and the field cleared before the activity is told about
            // the encrypted PDF. With no tracked dialog this step is skipped.
            if (dialog != null) {
                DialogManager.dismissDialog(getActivity());
                dialog = null;
            }
            ((ScanProcessCallback) getActivity()).handleEncryptedPdf(command);
        } else {
            // When stored, the command added is a new HandleEncryptedPdfCommand built from the
            // incoming one, not the incoming object itself.
            final HandleEncryptedPdfCommand encryptedCommand = new HandleEncryptedPdfCommand(command);
            macroCommand.add(encryptedCommand);
        }
    }

    @Override
    public void handleEmptyState(final HandleEmptyStateCommand command) {
        FragmentActivity activity = getActivity();
        if (isUnlocked() && activity instanceof EmptyStateCallback) {
            // Unlike handleEncryptedPdf, DialogManager.dismissDialog is called here without
            // checking dialog. dialog is cleared before the activity handles the empty state.
            DialogManager.dismissDialog(activity);
            dialog = null;
            ((EmptyStateCallback) activity).handleEmptyState(command);
        } else {
            macroCommand.add(command);
        }
    }
}
