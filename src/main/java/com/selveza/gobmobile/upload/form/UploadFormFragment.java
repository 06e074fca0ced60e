/*
 * Connects the DATEV upload form to UploadFormPresenter and picks one of two save paths.
 * onCreateView reads the document from the launching intent and wires the pickers. It then fills
 * client and document type from saved state, else from the document's last DATEV deposit, else
 * from remembered values. The presenter answers through the View methods, which keep
 * selectedClient and selectedDocumentType in step with their two text views. A save either hands
 * the values to the OnSaveListener host, or queues the upload and closes at once when logged in,
 * otherwise after onActivityResult reports a successful DATEV login.
 */
package com.selveza.gobmobile.upload.form;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.selveza.gobmobile.Extra;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.dcal.Clients;
import com.selveza.gobmobile.dcal.DCALService;
import com.selveza.gobmobile.dcal.DocumentTypes;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.scan.OnSaveListener;
import com.selveza.gobmobile.upload.KanzleiUploadService;

import de.torlalor.doxisafe.android.common.util.FileUtils;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

/**
 * Form for the DATEV data of a document: name, notes, client and document type. A host that
 * implements {@link OnSaveListener} (create and rename screens) receives the values on save;
 * otherwise the form queues the upload itself through {@link UploadFormPresenter}.
 */
public class UploadFormFragment extends Fragment implements UploadFormContract.View, TextWatcher {
  /**
   * Bundle keys under which the chosen client and document type survive recreation;
   * onSaveInstanceState stores them and onCreateView reads them back.
   */
  private static final String STATE_SELECTED_CLIENT = "STATE_SELECTED_CLIENT";
  private static final String STATE_SELECTED_DOCUMENT_TYPE = "STATE_SELECTED_DOCUMENT_TYPE";
  /**
   * Only a result with this request code and RESULT_OK restarts the upload queue and closes the
   * screen.
   */
  private static final int REQUEST_CODE_DATEV_LOGIN = 303;

  private UploadFormPresenter presenter;
  /**
   * Non-null only while attached to a host implementing OnSaveListener; its presence switches the
   * form between save mode and upload mode.
   */
  private OnSaveListener callbacks;

  /**
   * Stays null when neither intent extra applies; then remembered defaults are shown and
   * presenter.upload refuses to queue anything.
   */
  private Document document;
  /**
   * Null means nothing is chosen and the view shows the no-assignment text.
   */
  private Clients.Client selectedClient;
  private DocumentTypes.DocumentType selectedDocumentType;

  private EditText filenameEditText;
  private EditText notesEditText;
  private TextView clientTextView;
  private TextView documentTypeTextView;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // onAttach runs before onCreateView, so callbacks is already known when the view decides
    // whether to show the name field.
    if (context instanceof OnSaveListener) {
      callbacks = (OnSaveListener) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    callbacks = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created here because onCreateView already calls into the presenter.
    presenter = new UploadFormPresenter(this);
    // Needed for onPrepareOptionsMenu and onOptionsItemSelected to receive the upload and save
    // items.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.kanzlei_fragment_upload_form, container, false);

    // Upload and rename screens pass the document as EXTRA_DOCUMENT, the create screen passes it
    // as ARG_DOCUMENT in edit mode only.
    Intent intent = getActivity().getIntent();
    if (intent.hasExtra("EXTRA_DOCUMENT")) {
      document = (Document) intent.getSerializableExtra("EXTRA_DOCUMENT");
    } else if (intent.getBooleanExtra("EXTRA_EDIT_MODE", false)) {
      document = (Document) intent.getSerializableExtra(Extra.ARG_DOCUMENT);
    }

    filenameEditText = v.findViewById(R.id.filename);
    View clearButton = v.findViewById(R.id.edit_text_clear_button);
    notesEditText = v.findViewById(R.id.notes);
    clientTextView = v.findViewById(R.id.mandant_value);
    documentTypeTextView = v.findViewById(R.id.belegtyp_value);

    Customization.getInstance().customize(filenameEditText);
    Customization.getInstance().customize(notesEditText);
    clientTextView.setOnClickListener(l -> presenter.chooseClient());
    documentTypeTextView.setOnClickListener(l -> presenter.chooseDocumentType());

    // Only the save hosts take a name; the upload screen sends the file under its own name.
    if (callbacks != null) {
      // The limit shrinks with the app's files directory path: a 30-character path leaves 220
      // characters for the name.
      filenameEditText.setFilters(new InputFilter[]{
          new InputFilter.LengthFilter(250 - v.getContext().getFilesDir().getAbsolutePath().length())
      });
      // Every edit reruns the reserved-character check in onTextChanged.
      filenameEditText.addTextChangedListener(this);
      clearButton.setOnClickListener(l -> filenameEditText.setText(""));
      // Only on first creation; after recreation the EditText restores its own text, which this
      // would overwrite.
      if (savedInstanceState == null) {
        // The name is shown without its extension; the hosts add it again.
        String path = document != null && document.getFile() != null
            ? document.getFile().getAbsolutePath() : intent.getStringExtra("EXTRA_OUTPUT_FILENAME");
        if (path != null) {
          filenameEditText.setText(FilenameUtils.removeExtension(new File(path).getName()));
          // Puts the cursor after the name so typing continues at its end.
          filenameEditText.setSelection(filenameEditText.getText().length());
        }
      }
    } else {
      filenameEditText.setVisibility(View.GONE);
      clearButton.setVisibility(View.GONE);
    }

    // Placeholders are set first because onClientSelected resets the type text only when the
    // client changes.
    clientTextView.setText(R.string.kanzlei_no_assignment);
    documentTypeTextView.setText(R.string.kanzlei_no_assignment);
    if (savedInstanceState != null) {
      Clients.Client client = (Clients.Client) savedInstanceState.getSerializable(STATE_SELECTED_CLIENT);
      if (client != null) {
        // The client is restored before the type: onClientSelected clears selectedDocumentType
        // when the client differs from the current one, which is null here.
        onClientSelected(client);
      }
      DocumentTypes.DocumentType documentType = (DocumentTypes.DocumentType) savedInstanceState.getSerializable(STATE_SELECTED_DOCUMENT_TYPE);
      if (documentType != null) {
        // False, so restoring a selection does not overwrite the remembered predefined values.
        onDocumentTypeSelected(documentType, false);
      }
    } else if (document != null) {
      // Shows client, type and notes of the last DATEV deposit; without one the fields keep their
      // placeholders.
      presenter.showValuesForLastDeposit(document);
    } else {
      // With no document, the client and type the user last picked are preselected.
      presenter.showPredefinedValues(null);
    }

    return v;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Either value may be null; the restore in onCreateView then skips it.
    outState.putSerializable(STATE_SELECTED_CLIENT, selectedClient);
    outState.putSerializable(STATE_SELECTED_DOCUMENT_TYPE, selectedDocumentType);
  }

  @Override
  public void onPause() {
    super.onPause();
    Utils.hideKeyboard(getActivity());
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    Customization.getInstance().customize(menu.findItem(R.id.upload));
    Customization.getInstance().customize(menu.findItem(R.id.save));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int itemId = item.getItemId();

    if (itemId == android.R.id.home) {
      if (getActivity() != null) {
        // The home button behaves exactly like back.
        getActivity().onBackPressed();
      }
      return true;
    } else if (itemId == R.id.upload || itemId == R.id.save) {
      save();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  private void save() {
    String notes = notesEditText.getText().toString().trim();
    if (callbacks != null) {
      // A blank name or one with reserved characters (flagged while typing) is not saved.
      String filename = filenameEditText.getText().toString().trim();
      if (TextUtils.isEmpty(filename)) {
        filenameEditText.setError(getString(R.string.kanzlei_activity_create_pdf_hint_file_name_empty));
      } else if (TextUtils.isEmpty(filenameEditText.getError())) {
        callbacks.saveChanges(filenameEditText, filename, notes, selectedClient, selectedDocumentType, true);
      }
    } else if (!presenter.upload(document, selectedClient, selectedDocumentType, notes)) {
      // The upload needs a client; the picker is offered instead.
      presenter.chooseClient();
    } else if (DCALService.getInstance().isLoggedIn()) {
      // When already logged in, the presenter has started the queue, so the screen can close right
      // away.
      finishWithResult();
    }
    // Otherwise the DATEV login was started (or its app is missing); the result comes back in
    // onActivityResult.
  }

  private void finishWithResult() {
    if (getActivity() != null) {
      // RESULT_OK tells the caller the document was queued or saved.
      getActivity().setResult(Activity.RESULT_OK);
      getActivity().finish();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled login leaves the deposit queued and the form open.
    if (requestCode == REQUEST_CODE_DATEV_LOGIN && resultCode == Activity.RESULT_OK) {
      // The deposit is already queued; after the login the queue can be worked off.
      KanzleiUploadService.start(getContext());
      finishWithResult();
    }
  }

  // region UploadFormContract.View

  @Override
  public void onClientSelected(Clients.Client client) {
    // The document types belong to a client, so another client clears the chosen type.
    if (selectedClient == null || !TextUtils.equals(selectedClient.getId(), client.getId())) {
      // Choosing client B after A with a type set clears the type; picking A again keeps it.
      selectedDocumentType = null;
      documentTypeTextView.setText(R.string.kanzlei_no_assignment);
    }
    selectedClient = client;
    clientTextView.setText(client.getName());
  }

  /**
   * @param updatePreferences true when the user picked the type; the choice is then remembered
   *                          for the next new document.
   */
  @Override
  public void onDocumentTypeSelected(DocumentTypes.DocumentType documentType, boolean updatePreferences) {
    selectedDocumentType = documentType;
    documentTypeTextView.setText(documentType.getName());
    // The preference stores the client id with the type name, so a type without a client cannot be
    // remembered.
    if (updatePreferences && selectedClient != null) {
      presenter.savePredefinedValues(selectedClient, documentType);
    }
  }

  @Override
  public void onDocumentNotesLoaded(String notes) {
    // The notes come from the deposit's email field.
    notesEditText.setText(notes);
  }

  @Override
  public void showClientPicker() {
    ClientPickerFragment.getInstance().show(getParentFragmentManager(), ClientPickerFragment.class.getSimpleName());
  }

  @Override
  public void showDocumentTypePicker() {
    // Document types are listed per client, so a client is chosen first.
    if (selectedClient == null) {
      showClientPicker();
    } else {
      DocumentTypePickerFragment.getInstance(selectedClient).show(getParentFragmentManager(), DocumentTypePickerFragment.class.getSimpleName());
    }
  }

  /**
   * The form shows no login state.
   */
  @Override
  public void invalidateDatevLoginPreferenceState(int stringIDToDisplay) {
  }

  @Override
  public void showMissingSmartLoginAppAlert(String packageName) {
    // requireContext throws if the fragment is no longer attached.
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    builder.setTitle(R.string.kanzlei_no_smartlogin_app_title);
    builder.setMessage(R.string.kanzlei_no_smartlogin_app_message);
    builder.setCancelable(true);
    builder.setNegativeButton(R.string.kanzlei_ok, (dialog, id) -> dialog.cancel());
    builder.setPositiveButton(R.string.kanzlei_no_smartlogin_app_app_store, (dialog, id) -> {
      try {
        // The store app link is tried first; when no activity handles it, the web address opens
        // instead.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
      } catch (ActivityNotFoundException anfe) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
      }
      dialog.cancel();
    });
    final AlertDialog alert = builder.create();
    // Customization is applied before show so the dialog appears already styled.
    Customization.getInstance().customize(alert);
    alert.show();
  }

  // endregion

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Collects each reserved character once, space-separated. The error is cleared as soon as
    // none remain.
    StringBuilder forbidden = new StringBuilder();
    // Each character is checked alone so every reserved one can be named in the error.
    for (int i = 0; i < s.length(); i++) {
      String currentCharacter = s.charAt(i) + "";
      // The contains check keeps duplicates out: "a:b:c?" yields " : ?".
      if (FileUtils.isStringContainReservedCharacters(currentCharacter, "<>|:?\"*/\\") && !forbidden.toString().contains(currentCharacter)) {
        forbidden.append(" ").append(currentCharacter);
      }
    }

    if (forbidden.length() > 0) {
      // The collected characters, with their leading spaces, are inserted into the error message.
      filenameEditText.setError(getString(R.string.kanzlei_using_reserved_character, forbidden.toString()));
    } else {
      // Clearing to null matters because save tests getError to decide whether the name is valid.
      filenameEditText.setError(null);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
