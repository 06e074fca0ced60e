/*
 * Variant of FileDetailActivity that uses its own themed layout and serves as the view of an
 * UploadFormPresenter. It finds the document named by the "FILE_PATH" intent extra and, if one is
 * found, asks the presenter for the client and document type of the last deposit. These arrive
 * through onClientSelected and onDocumentTypeSelected and fill two labels. The other view
 * callbacks are empty.
 */
package com.selveza.gobmobile.preview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.base.FileDetailActivity;
import com.selveza.gobmobile.dcal.Clients;
import com.selveza.gobmobile.dcal.DocumentTypes;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.upload.form.UploadFormContract;
import com.selveza.gobmobile.upload.form.UploadFormPresenter;

import de.torlalor.doxisafe.android.common.util.Utils;

/**
 * Variante der FileDetailActivity mit eigenem Layout, die zur ausgewählten Datei
 * die Werte der letzten Ablage (Mandant, Belegtyp) anzeigt.
 */
public class KanzleiFileDetailActivity extends FileDetailActivity implements UploadFormContract.View {

    private TextView mandantTextView;
    private TextView belegtypTextView;

    private Document document;
    private Clients.Client selectedClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These ids are expected in kanzlei_activity_file_detail, the layout that setContentView
        // always inflates.
        mandantTextView = (TextView) findViewById(R.id.mandant_value);
        belegtypTextView = (TextView) findViewById(R.id.belegtyp_value);

        UploadFormContract.Presenter presenter = new UploadFormPresenter(this);

        if (getIntent() != null && getIntent().hasExtra("FILE_PATH")) {
            document = DocumentProviderHelper.findDocumentByPath(getIntent().getStringExtra("FILE_PATH"));
        }

        // Without the extra or a matching document the presenter is not asked, and the labels keep
        // their layout text.
        if (document != null) {
            presenter.showValuesForLastDeposit(document);
        }

        /*
         * Setze die Customization-Farbe zum Icon des Zurückpfeils in der Vorschau...
         */
        Drawable icon = getResources().getDrawable(R.drawable.kanzlei_ic_arrow_back_black_24px);
        // Tints the back arrow with the customization color before it replaces the home indicator.
        icon = Utils.changeDrawableColor(icon, Customization.getInstance().getColor());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(icon);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // The passed layout id is ignored; the theme is applied before the fixed layout is
        // inflated.
        KanzleiThemesUtils.setThemeToActivity(this);

        super.setContentView(R.layout.kanzlei_activity_file_detail);
    }

    @Override
    public void onClientSelected(Clients.Client client) {
        // Compared by reference; a different client resets the document type label to "no
        // assignment" until onDocumentTypeSelected sets a new one. client must not be null, since
        // getName is called on it.
        if (client != selectedClient) {
            belegtypTextView.setText(R.string.kanzlei_no_assignment);
        }

        selectedClient = client;
        mandantTextView.setText(client.getName());
    }

    @Override
    public void onDocumentTypeSelected(DocumentTypes.DocumentType documentType, boolean updatePreferences) {
        // updatePreferences is not used here; only the label changes.
        belegtypTextView.setText(documentType.getName());
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the presenter's Context.
        return this;
    }

    @Override
    public void showMissingSmartLoginAppAlert(String packetInfo) {
    }

    @Override
    public void invalidateDatevLoginPreferenceState(int state) {
    }

    @Override
    public void onDocumentNotesLoaded(String documentNotes) {
    }

    @Override
    public void showClientPicker() {
    }

    @Override
    public void showDocumentTypePicker() {
    }

}
