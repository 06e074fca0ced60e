/*
 * Runs OCR on images and returns the resulting paths to the calling activity. The intent extras
 * supply either an existing image file with an output path, which runs as a single background
 * task, or a list of image URIs, which are bundled and handed to the shared OcrManager. Progress
 * and completion travel as command objects through a RetainFragment that survives recreation of
 * the activity. When that fragment is not unlocked, it stores the commands in its macroCommand
 * instead of acting on them. Completion reaches onOcrFinished, which stores the output list and
 * calls finishOcr to set the result and close the activity.
 */
package de.torlalor.doxisafe.android.common.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import de.torlalor.doxisafe.android.common.callback.ProgressDialogCallback;
import de.torlalor.doxisafe.android.common.command.DismissProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.FinishOcrCommand;
import de.torlalor.doxisafe.android.common.command.ShowProgressDialogCommand;
import de.torlalor.doxisafe.android.common.fragment.AbstractRetainFragment;
import de.torlalor.doxisafe.android.common.fragment.dialog.ProgressDialogFragment;
import de.torlalor.doxisafe.android.common.listener.OcrListener;
import de.torlalor.doxisafe.android.common.manager.DialogManager;
import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.common.operation.CreateHocrFileFromImageTask;
import de.torlalor.doxisafe.android.common.operation.OcrTaskBundle;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.ocr.R;
import de.torlalor.ocr.CibOcrImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * OCR activity that processes image files and produces HOCR files,
 * either for a single input/output file pair or for a list of image URIs.
 */
public class HOcrActivity extends OcrActivity implements OcrListener {

    /**
     * Input stream of URIs.
     */
    private ArrayList<Uri> inputStream;
    /**
     * Output stream of file paths.
     */
    private List<String> outputStream;

    /**
     * Constructor
     */
    public HOcrActivity() {
        // Starts as an empty list; onOcrFinished replaces it with the list carried by the
        // completion command.
        outputStream = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass sets the default language, workspace and engine and then calls
        // getParameters, so the fields tested below are filled in before this point.
        super.onCreate(savedInstanceState);

        // The three native libraries are loaded in this order before any OCR run is started below.
        CibOcrImpl.loadStl();
        CibOcrImpl.loadIpl();
        CibOcrImpl.loadOcr();

        // A saved state means the activity is being recreated, so the run started earlier is not
        // started again; its commands still target the retained fragment.
        if (savedInstanceState == null) {
            // A valid file pair takes precedence over a URI list.
            if (inputFileName != null && outputFileName != null) {
                runOcr(workspace, inputFileName, outputFileName);
            } else if (inputStream != null) {
                runOcr(inputStream);
            } else {
                // Reached when the extras gave neither an existing image file with an output path
                // nor a non-empty URI list.
                throw new IllegalStateException("Ocr was not started.");
            }
        }
    }

    @Override
    protected void getParameters(Bundle extras) {
        if (extras == null) {
            // Also reached when the launching intent carries no extras at all.
            throw new IllegalArgumentException("Bundle not specified.");
        }

        if (extras.containsKey("Language")) {
            // An explicit language overrides the locale-based default set by the superclass.
            language = extras.getString("Language");
        }

        // When both path keys are present the URI list is never read, even if the input file then
        // fails the checks below.
        if (extras.containsKey("INPUT_FILE_PATH")
                && extras.containsKey("OUTPUT_FILE_PATH")) {// OR
            String inputFile = extras.getString("INPUT_FILE_PATH");
            String outputFile = extras.getString("OUTPUT_FILE_PATH");

            if (inputFile != null && outputFile != null) {
                File file = new File(inputFile);
                // A missing or non-image input leaves both names null, so onCreate throws instead
                // of running.
                if (file.exists() && FileTypeUtils.isImageFile(file)) {
                    inputFileName = inputFile;
                    outputFileName = outputFile;
                }
            }
        } else if (extras.containsKey("INPUT_URI_LIST")) { // OR
            ArrayList<Uri> sList = extras.getParcelableArrayList("INPUT_URI_LIST");
            // An empty list is treated like a missing one.
            if (sList != null && sList.size() > 0) {
                inputStream = sList;
            }
        }
    }

    /**
     * Implementation possibility of making graphical progress indicator
     * for OCR events (in AsyncTask).
     *
     * @param workspace  a filesystem path to recognition engine's workspace
     * @param inputFile  a filesystem path to input file
     * @param outputFile a filesystem path to output HOCR file
     */
    protected void runOcr(String workspace, String inputFile, String outputFile) {
        FragmentActivity activity = this;
        // The fragment is looked up by its class name, so a recreated activity reuses the same
        // retained instance rather than adding a second one.
        RetainFragment retainFragment = (RetainFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RetainFragment.class.getName());

        if (retainFragment == null) {
            retainFragment = new RetainFragment();
            getSupportFragmentManager().beginTransaction().add(retainFragment,
                    RetainFragment.class.getName()).commit();
        }

        // Each command is bound to the fragment, not the activity, and the fragment reaches the
        // activity through getActivity when it acts.
        ShowProgressDialogCommand showCommand = new ShowProgressDialogCommand(retainFragment);
        DismissProgressDialogCommand dismissCommand =
                new DismissProgressDialogCommand(retainFragment);

        FinishOcrCommand finishCommand = new FinishOcrCommand(retainFragment);

        CreateHocrFileFromImageTask createHocrFileFromImageTask =
                new CreateHocrFileFromImageTask(
                        finishCommand, showCommand, dismissCommand,
                        workspace, inputFile, outputFile, language,
                        engine);

        // SERIAL_EXECUTOR runs this task one at a time after any others already queued on the same
        // executor.
        createHocrFileFromImageTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Implementation of making graphical progress indicator
     * for OCR events using OcrManager in it's thread after having built OcrBundle
     * of OcrTask
     *
     * @param inputFiles List of Uri Strings of image to be processed
     */
    private void runOcr(List<Uri> inputFiles) {
        FragmentActivity activity = this;
        RetainFragment retainFragment = (RetainFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RetainFragment.class.getName());

        if (retainFragment == null) {
            retainFragment = new RetainFragment();
            getSupportFragmentManager().beginTransaction().add(retainFragment,
                    RetainFragment.class.getName()).commit();
        }

        // Unlike the single-file path, which passes the show command to the task, this path shows
        // a spinner dialog right away, one that touching outside does not cancel.
        ShowProgressDialogCommand progressCommand = new ShowProgressDialogCommand(retainFragment);
        progressCommand.progressTitle = R.string.progress_ocr;
        progressCommand.progressMessage = R.string.progress_please_wait_message;
        progressCommand.progressDialogStyle = ProgressDialog.STYLE_SPINNER;
        progressCommand.isIntermediate = true;
        progressCommand.canceledOnTouchOutside = false;

        progressCommand.execute();

        OcrTaskBundle _bundle = new OcrTaskBundle();

        for (Uri imageFile : inputFiles) {
            // Language and engine are taken from OcrManager here, not from the language field read
            // from the extras.
            _bundle.addTask(
                    imageFile.getPath()
                    , OcrManager.getRecognitionLanguage()
                    , OcrManager.getRecognitionEngine()
            );
        }

        // The finish command routes completion back through the retained fragment.
        _bundle.setFinishOcrCommand(new FinishOcrCommand(retainFragment));

        // The work is handed to the shared OcrManager instance rather than run by this activity.
        OcrManager.getInstance().startOcr(_bundle);
    }

    @Override
    protected void finishOcr(Boolean isSucceeded) {
        // create an intent which contains the result
        Intent intent = new Intent();

        // the list delivered by the results
        ArrayList<String> sList = new ArrayList<>();
        // Copied into a new ArrayList because putStringArrayListExtra takes an ArrayList, while
        // the field is declared as a List.
        sList.addAll(outputStream);
        intent.putStringArrayListExtra("OUTPUT_URI_LIST", sList);

        // set the result
        setResult(isSucceeded ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);

        // finish the activity
        finish();
    }

    @Override
    public void onOcrFinished(FinishOcrCommand command) {
        // The output list must be stored before finishOcr, which copies it into the result intent.
        outputStream = command.outputStream;
        finishOcr(command.isFinishedSuccesfully);
    }

    /**
     * Retain fragment is a convenient way to restore input values, object state and
     * track asynchronously posted events.
     */
    public static class RetainFragment extends AbstractRetainFragment
            implements ProgressDialogCallback, OcrListener {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Retaining the instance keeps this fragment, its dialog field and its queued commands
            // alive across activity recreation.
            setRetainInstance(true);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void showProgressDialog(ShowProgressDialogCommand command) {
            // The dialog is kept in a field so dismissProgressDialog can later remove this same
            // fragment.
            dialog = new ProgressDialogFragment();
            dialog.setTitleId(command.progressTitle);
            dialog.setMessageId(command.progressMessage);
            dialog.setIntermediate(command.isIntermediate);
            dialog.setStyle(command.progressDialogStyle);
            dialog.setCanceledOnTouchOutside(command.canceledOnTouchOutside);

            FragmentActivity activity = getActivity();
            // While not unlocked, the command is queued in macroCommand instead of touching the
            // activity.
            if (this.isUnlocked()) {
                DialogManager.showDialog(activity, dialog);
            } else {
                this.macroCommand.add(command);
            }
        }

        @Override
        public void dismissProgressDialog(DismissProgressDialogCommand command) {
            if (this.isUnlocked()) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // Removal relies on showProgressDialog having stored the dialog; the field is
                // cleared afterwards.
                ft.remove(dialog).commit();
                dialog = null;
            } else {
                this.macroCommand.add(command);
            }
        }

        @Override
        public void onOcrFinished(FinishOcrCommand command) {
            FragmentActivity activity = getActivity();

            // The activity is called only when the fragment is unlocked and the activity
            // implements OcrListener; otherwise the command is queued, as with the dialog
            // commands.
            if (this.isUnlocked() && activity instanceof OcrListener) {
                ((OcrListener) getActivity()).onOcrFinished(command);
            } else {
                this.macroCommand.add(command);
            }
        }
    }
}
