/*
 * Screen for editing an existing document's name, notes, client and document type, using a form
 * from an UploadFormFragment hosted in the content frame. The document arrives as a serializable
 * intent extra in onCreate, and both onResume (for the title) and saveChanges read it, so both
 * depend on that extra being present. Client and document-type picks are passed on to the form
 * fragment. The form calls saveChanges, which updates a stored deposit or starts a new upload,
 * then renames the file if the name changed and closes with RESULT_OK.
 */
package com.selveza.gobmobile.preview;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.DatabaseHandler;
import com.selveza.gobmobile.base.Deposit;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentRenameCallbacks;
import com.selveza.gobmobile.base.DocumentUtils;
import com.selveza.gobmobile.dcal.Clients;
import com.selveza.gobmobile.dcal.DocumentTypes;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.scan.OnSaveListener;
import com.selveza.gobmobile.upload.KanzleiCloudManager;
import com.selveza.gobmobile.upload.form.ClientPickerFragment;
import com.selveza.gobmobile.upload.form.DocumentTypePickerFragment;
import com.selveza.gobmobile.upload.form.UploadFormFragment;

import de.torlalor.doxisafe.android.common.activity.AppCompatActivityWorkaroundOnKeyEvent;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class RenameActivity extends AppCompatActivityWorkaroundOnKeyEvent implements ClientPickerFragment.Listener, DocumentTypePickerFragment.Listener, OnSaveListener {

    /**
     * Request code that callers can use when starting this screen for a result.
     */
    public static final int REQUEST_CODE = 133;
    /**
     * Set only from the EXTRA_DOCUMENT extra and stays null if the intent lacks it.
     */
    private Document document;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        KanzleiThemesUtils.setThemeToActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kanzlei_activity_rename);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The form fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a second form.
        if (savedInstanceState == null) {
            final FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().add(R.id.content_frame, new UploadFormFragment(), UploadFormFragment.class.getName()).commit();
        }

        Intent intent = getIntent();

        if (intent.hasExtra("EXTRA_DOCUMENT")) {
            document = (Document) intent.getSerializableExtra("EXTRA_DOCUMENT");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getSupportActionBar() != null) {
            // The close icon is tinted with the customization color each time the screen resumes.
            Drawable home = Utils.changeDrawableColor(getResources().getDrawable(R.drawable.kanzlei_close), Customization.getInstance().getColor());
            getSupportActionBar().setHomeAsUpIndicator(home);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(document.getFilename());
            getSupportActionBar().setSubtitle("");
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
    public void onDocumentTypeSelected(DocumentTypes.DocumentType topLevelDocumentType, boolean edit) {
        final UploadFormFragment fragment = getFragment();
        if (fragment != null) {
            fragment.onDocumentTypeSelected(topLevelDocumentType, edit);
        }
    }

    /**
     * Returns the form only if the content frame currently holds an UploadFormFragment; callers
     * skip forwarding when this is null, for example before the asynchronous add transaction has
     * run.
     */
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
    public void saveChanges(final EditText editText, String filename, String notes, Clients.Client client, DocumentTypes.DocumentType bundle, boolean edit) {
        DatabaseHandler handler = DatabaseHandler.getInstance(this);
        List<Deposit> deposits = handler.getDeposits(document);
        // Only the first stored deposit whose state is 3 or 4 gets the new notes, client and type,
        // and the loop breaks after it, so later matching deposits are left unchanged. A null
        // client keeps the deposit's existing code, while a null type sets the bundle to an empty
        // string.
        for (Deposit deposit : deposits) {
            if (deposit.getState() == 4 || deposit.getState() == 3) {
                deposit.setEmail(notes);
                if (client != null)
                    deposit.setCode(client.getId());
                deposit.setBundle((bundle != null ? bundle.getName() : ""));
                deposit.update();
                break;
            }
        }

        // A new upload is built only when the document has no deposits at all; if deposits exist
        // but none has state 3 or 4, nothing is stored or uploaded here.
        if (deposits.size() == 0) {
            KanzleiCloudManager.DatevBuilder builder = KanzleiCloudManager.newDatevBuilder();
            builder.setNotes(notes);
            if (client != null) {
                builder.setClientId(client.getId());
            }
            builder.setDocumentType((bundle != null ? bundle.getName() : ""));
            builder.add(document);
            builder.upload(4);
        }
        // The entered name is compared against the current name without its extension: for
        // report.pdf, entering report closes the screen at once, while any other name goes through
        // renameDocument.
        if (FilenameUtils.removeExtension(document.getFilename()).equals(filename)) {
            setResult(RESULT_OK);
            finish();
        } else {
            DocumentUtils.renameDocument(document, filename, new DocumentRenameCallbacks() {
                @Override
                public void renameDocument(Document document, int errornrMessage) {
                    // Rename failures are shown as an error on the form's text field and the
                    // screen stays open; the error text is either a string resource or the
                    // returned file name.
                    editText.setError(getString(errornrMessage));
                }

                @Override
                public void renameDocument(Document document, String fileName, String type) {
                    editText.setError(fileName);
                }

                @Override
                public void onPostDocumentRenaming(Document document) {
                    // The result is set and the screen finishes only after renaming reports
                    // completion.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }
}
