/*
 * Lets the user rename an existing file and then start its upload through the host activity.
 * onCreateView reads the file path from the activity's intent extra and pre-fills the field with
 * the name minus its extension, or with the saved value after recreation. Every edit is scanned
 * for reserved characters and flagged as a field error. The upload menu item and any editor action
 * both reject a blank name, then run checkFilename and pass the trimmed name to the host's
 * OnSaveListener. The host must implement OnSaveListener for callbacks to be set.
 */
package com.selveza.gobmobile.doxigate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.scan.OnSaveListener;

import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.FileUtils;
import de.torlalor.doxisafe.android.common.util.SmartNamingSolutionUtils;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

public class DoxigateUploadFormFragment extends Fragment implements TextWatcher {
  /**
   * Bundle key under which onSaveInstanceState stores the name and onCreateView reads it back.
   */
  private static final String EXTRA_ENTERED_FILENAME = "EXTRA_ENTERED_FILENAME";
  private static final String LOG_TAG = "DoxigateUploadFormFragment";

  /**
   * Filled in onCreateView from the file name or the saved state, and written out by
   * onSaveInstanceState.
   */
  private String enteredFilename;

  /**
   * Host activity cast in onAttach and cleared in onDetach. It is the only receiver of the final
   * name.
   */
  private OnSaveListener callbacks;
  private EditText filenameEditText;

  /**
   * The existing file being renamed. checkFilename takes its directory and extension from it.
   */
  private File file;

  private Handler handler = new Handler();
  /**
   * Puts focus on the filename field. onPause removes any pending post of it from the handler.
   */
  private Runnable openKeyboardRunnable = new Runnable() {
    @Override
    public void run() {
      filenameEditText.requestFocus();
    }
  };

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement OnSaveListener leaves callbacks null.
    if(context instanceof OnSaveListener){
      callbacks = (OnSaveListener) context;
    }
  }

  @Override
  public void onDetach(){
    super.onDetach();
    callbacks = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.doxigate_fragment_upload_document, container, false);

    // The path comes from the hosting activity's "EXTRA_OUTPUT_FILENAME" extra, and only when that
    // activity is an AppCompatActivity.
    if (getActivity() instanceof AppCompatActivity) {
      Intent intent = getActivity().getIntent();
      file = new File(intent.getStringExtra("EXTRA_OUTPUT_FILENAME"));
    }

    filenameEditText = v.findViewById(R.id.filename);
    Customization.getInstance().customize(filenameEditText);
    // Caps the typed name at 250 minus the length of the app's files directory path. For example,
    // a 40-character path allows 210 characters.
    filenameEditText.setFilters(new InputFilter[]{
        new InputFilter.LengthFilter(250 - v.getContext().getFilesDir().getAbsolutePath().length())
    });
    filenameEditText.addTextChangedListener(this);
    filenameEditText.setHorizontallyScrolling(false);
    filenameEditText.setMaxLines(Integer.MAX_VALUE);
    filenameEditText.requestFocus();

    // Clearing the text also fires onTextChanged, which removes any reserved-character error.
    v.findViewById(R.id.edit_text_clear_button).setOnClickListener(l -> filenameEditText.setText(""));

    // On a fresh start the extension is stripped from the name, for example "scan.pdf" becomes
    // "scan". After recreation the saved value is used instead.
    if (savedInstanceState == null) {
      enteredFilename = FilenameUtils.removeExtension(file.getName());
    } else {
      enteredFilename = savedInstanceState.getString(EXTRA_ENTERED_FILENAME);
    }

    filenameEditText.setText(enteredFilename);
    // Puts the cursor after the last character.
    filenameEditText.setSelection(filenameEditText.getText().length());

    filenameEditText.setOnEditorActionListener(new OnEnterCallbacks());
    setHasOptionsMenu(true);

    return v;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final long itemId = item.getItemId();

    if (itemId == android.R.id.home) {
      if (getActivity() != null) {
        getActivity().onBackPressed();
      }
      return true;
    } else if (itemId == R.id.upload) {
      // A name that is empty after trimming shows an error and does not upload. The item is still
      // reported as handled.
      if (TextUtils.isEmpty(filenameEditText.getText().toString().trim())) {
        filenameEditText.setError(getString(R.string.kanzlei_activity_create_pdf_hint_file_name_empty));
      } else {
        upload();
      }

      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Refuses while the field shows an error, such as one set by onTextChanged. Otherwise it builds
   * the target in the same directory, adding the original extension if the name lacks it. An
   * unchanged path to an existing file passes at once. Any other target goes through
   * SmartNamingSolutionUtils. If that returns a different file, the field is rewritten to the
   * suggested name, the cursor is placed at its end and false is returned, so the user must
   * confirm with a second upload.
   */
  private boolean checkFilename() {
    if (!TextUtils.isEmpty(filenameEditText.getError())) {
      return false;
    }

    String newFilename = filenameEditText.getText().toString().trim();
    String fileExtension = FileTypeUtils.getFileExtensionFromUrl(file.getAbsolutePath());
    File newFile = new File(file.getParentFile(), FileUtils.extendFilenameIfMissing(newFilename, fileExtension));

    if (newFile.getAbsolutePath().equals(file.getAbsolutePath()) && file.exists()) {
      return true;
    }

    File movedFile = SmartNamingSolutionUtils.applyToFile(newFile);
    if (!newFile.equals(movedFile)) {
      filenameEditText.setError(getString(R.string.pdf_creator_not_valid_name));
      filenameEditText.setText(FilenameUtils.removeExtension(movedFile.getName()));
      filenameEditText.setSelection(FilenameUtils.removeExtension(movedFile.getName()).length());
      return false;
    } else {
      return true;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Drops any pending focus request before hiding the keyboard, so focus is not requested on a
    // paused fragment.
    handler.removeCallbacks(openKeyboardRunnable);
    Utils.hideKeyboard(getActivity());
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(EXTRA_ENTERED_FILENAME, enteredFilename);
  }

  private void upload() {
    if (checkFilename()) {
      String newFilename = filenameEditText.getText().toString().trim();
      // Only the field and the trimmed name are passed. The remaining arguments are null or false.
      callbacks.saveChanges(filenameEditText, newFilename, null, null, null, false);
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    Customization.getInstance().customize(menu.findItem(R.id.upload));
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  /**
   * Collects each reserved character once, each preceded by a space. For example, "a:b:c*" yields
   * " : *" for the message. When none are found the error is cleared, and this also lets
   * checkFilename proceed again.
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    StringBuilder forbidden = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      String currentCharacter = s.charAt(i) + "";
      if (FileUtils.isStringContainReservedCharacters(currentCharacter, "<>|:?\"*/\\") && !forbidden.toString().contains(currentCharacter)) {
        forbidden.append(" ").append(currentCharacter);
      }
    }

    if (forbidden.length() > 0) {
      String errorMessage = getString(R.string.kanzlei_using_reserved_character, forbidden.toString());
      filenameEditText.setError(errorMessage);
    } else {
      filenameEditText.setError(null);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  /**
   * Any editor action, including Enter, triggers the upload (or the blank-name error) and consumes the event.
   */
  protected class OnEnterCallbacks implements TextView.OnEditorActionListener {
    /**
     * Returns true so the event counts as consumed whatever the action id.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      if (TextUtils.isEmpty(filenameEditText.getText().toString().trim())) {
        filenameEditText.setError(getString(R.string.kanzlei_activity_create_pdf_hint_file_name_empty));
      } else {
        upload();
      }
      return true;
    }
  }
}
