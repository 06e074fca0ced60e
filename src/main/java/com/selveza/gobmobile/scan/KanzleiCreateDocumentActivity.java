/*
 * Collects the name, notes, client and document type for a newly scanned document, or for an
 * existing one in edit mode, through an UploadFormFragment in the content frame. Picker selections
 * are passed on to that form, and the form calls saveChanges. saveChanges picks the output file
 * and may stop to show a size warning dialog. Otherwise it adds the chosen values to the launching
 * intent and queues it for KanzleiScanService before closing with RESULT_OK.
 */
package com.selveza.gobmobile.scan;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selveza.gobmobile.Extra;
import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.dcal.Clients;
import com.selveza.gobmobile.dcal.DocumentTypes;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.selveza.gobmobile.upload.form.ClientPickerFragment;
import com.selveza.gobmobile.upload.form.DocumentTypePickerFragment;
import com.selveza.gobmobile.upload.form.UploadFormFragment;

import de.torlalor.doxisafe.android.common.activity.AppCompatActivityWorkaroundOnKeyEvent;
import de.torlalor.doxisafe.android.common.data.ScannedImageStream;
import de.torlalor.doxisafe.android.common.enums.SaveFormat;
import de.torlalor.doxisafe.android.common.util.FileUtils;
import de.torlalor.doxisafe.android.common.util.SmartNamingSolutionUtils;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

public class KanzleiCreateDocumentActivity extends AppCompatActivityWorkaroundOnKeyEvent implements ClientPickerFragment.Listener, DocumentTypePickerFragment.Listener, OnSaveListener {

   /**
    * The document being edited, read from the intent only when edit mode is set and null
    * otherwise.
    */
   private Document originalDocument;
   /**
    * Taken from EXTRA_EDIT_MODE with a default of false; it decides the title in onResume and
    * whether saveChanges reuses the original file.
    */
   private boolean editMode;

   @Override
   protected void onCreate(final Bundle savedInstanceState) {
      KanzleiThemesUtils.setThemeToActivity(this);
      super.onCreate(savedInstanceState);

      setContentView(R.layout.kanzlei_activity_create_document);

      final Toolbar toolbar = findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);

      // Adds the form only on first creation, because a recreated activity gets its fragments back
      // from the fragment manager.
      if (savedInstanceState == null) {
         final FragmentManager fm = getSupportFragmentManager();
         fm.beginTransaction().add(R.id.content_frame, new UploadFormFragment(), UploadFormFragment.class.getName()).commit();
      }

      Intent intent = getIntent();

      editMode = intent.getBooleanExtra("EXTRA_EDIT_MODE", false);

      if (editMode) {
         originalDocument = (Document) intent.getSerializableExtra(Extra.ARG_DOCUMENT);
      }
   }

   @Override
   public boolean onCreateOptionsMenu(final Menu menu) {
      final MenuInflater inflater = getMenuInflater();
      inflater.inflate(R.menu.kanzlei_create_document_menu, menu);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public void onClientSelected(final Clients.Client client) {
      final UploadFormFragment fragment = getFragment();
      if (fragment != null) {
         fragment.onClientSelected(client);
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      if (getSupportActionBar() != null) {
         Drawable home = Utils.changeDrawableColor(getResources().getDrawable(R.drawable.kanzlei_back), Customization.getInstance().getColor());
         getSupportActionBar().setHomeAsUpIndicator(home);
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         // The title is the original file name without its extension only in edit mode with a
         // document present; otherwise the new-document string is used.
         getSupportActionBar().setTitle(!editMode || originalDocument == null ? getString(R.string.kanzlei_new_document): FilenameUtils.removeExtension(originalDocument.getFilename()));
      }
   }

   @Override
   public void onDocumentTypeSelected(DocumentTypes.DocumentType topLevelDocumentType, boolean edit) {
      final UploadFormFragment fragment = getFragment();
      if (fragment != null) {
         // The form always receives true for the edit flag here, whatever value the picker passed.
         fragment.onDocumentTypeSelected(topLevelDocumentType, true);
      }
   }

   private UploadFormFragment getFragment() {
      final FragmentManager fm = getSupportFragmentManager();
      final Fragment frame = fm.findFragmentById(R.id.content_frame);
      if (frame instanceof UploadFormFragment) {
         return (UploadFormFragment) frame;
      } else {
         return null;
      }
   }

   @Override
   public void saveChanges(final EditText editText, String filename, String notes, Clients.Client client,
                           DocumentTypes.DocumentType bundle, boolean edit) {
      final Intent intent = getIntent();
      final ScannedImageStream stream = intent.getParcelableExtra("EXTRA_SCANNED_IMAGE_STREAM");
      final SaveFormat saveFormat = (SaveFormat) intent.getSerializableExtra("EXTRA_OUTPUT_FORMAT");
      File outputFile;
      // In edit mode the original document's file is reused and the typed filename does not change
      // the path. For a new document, the name is passed through FileUtils.extendFilenameIfMissing
      // with the save format's extension, placed in the directory of EXTRA_OUTPUT_FILENAME, and
      // then passed through SmartNamingSolutionUtils.applyToFile.
      if (editMode && originalDocument != null) {
         outputFile = originalDocument.getFile();
      } else {
         // On this branch EXTRA_OUTPUT_FILENAME and EXTRA_OUTPUT_FORMAT must both be present,
         // since both are read unconditionally.
         final File originalOutputFile = new File(intent.getStringExtra("EXTRA_OUTPUT_FILENAME"));
         final String extendedFilename = FileUtils.extendFilenameIfMissing(filename, saveFormat.getExtension());
         final File preOutputFile = new File(originalOutputFile.getParentFile(), extendedFilename);
         outputFile = SmartNamingSolutionUtils.applyToFile(preOutputFile);
      }

      // This read and the check below both default to true for the same key.
      // When the key was never set, the warning can be shown.
      boolean showSizeWarning = KanzleiSettings.getInstance(this).getBoolean(getString(R.string.kanzlei_settings_key_upload_show500k), true);

      if (showSizeWarning) {
         // The check applies only when the edit flag is true and a client is chosen. The estimate
         // comes from EXTRA_ESTIMATED_DOCUMENT_SIZE, defaulting to 0. With an estimate of 600000
         // and at least one scanned page, the dialog appears and the save stops; with 400000, or
         // with an empty stream, saving goes straight on.
         if (edit && client != null && KanzleiSettings.getInstance(this).getBoolean(getString(R.string.kanzlei_settings_key_upload_show500k), true)) {
            long estimatedSize = getIntent().getLongExtra("EXTRA_ESTIMATED_DOCUMENT_SIZE", 0);

            for (int i = 0; i < stream.getStream().size(); i++) {
               if (estimatedSize > 500_000) {
                  // Continuing calls saveChanges again with edit set to false, so the size branch
                  // is skipped on the second pass and the save goes ahead; the null text field is
                  // never read by this method.
                  showFileSizeWarning((dialogInterface, which) -> {
                     saveChanges(null, filename, notes, client, bundle, false);
                     dialogInterface.cancel();
                  });

                  return;
               }
            }
         }
      }

      // The launching intent itself becomes the work item: the resolved path overwrites
      // EXTRA_OUTPUT_FILENAME, and the client, type and notes are added next to the existing scan
      // extras.
      intent.putExtra("EXTRA_OUTPUT_FILENAME", outputFile.getAbsolutePath());
      intent.putExtra("EXTRA_SELECTED_CLIENT", client);
      intent.putExtra("EXTRA_SELECTED_DOCUMENT_TYPE", bundle);
      intent.putExtra("EXTRA_NOTES", notes);
      intent.setClass(this, KanzleiScanService.class);
      // The work is only queued, so the activity finishes without waiting for the scan service to
      // run.
      JobIntentService.enqueueWork(this, KanzleiScanService.class, 2, intent);
      setResult(RESULT_OK);
      finish();
   }

   /**
    * Cancelable dialog: closing or dismissing it leaves the form open without saving, while the
    * positive button runs the given listener. The dialog is styled through Customization before it
    * is shown.
    */
   private void showFileSizeWarning(DialogInterface.OnClickListener listener) {
      final AlertDialog.Builder builder = new AlertDialog.Builder(this);

      builder.setTitle("Hinweis zur Dateigröße");
      builder.setMessage("Der Beleg übersteigt die Dateigröße von 500 kB. Bitte überprüfen Sie Ihre Kamera Attribute in den Einstellungen.");
      builder.setCancelable(true);

      builder.setNegativeButton("Schließen", (dialog, id) -> dialog.cancel());

      builder.setPositiveButton("Fortsetzen", listener);

      final AlertDialog dialog = builder.create();

      Customization.getInstance().customize(dialog);
      dialog.show();
   }
}
