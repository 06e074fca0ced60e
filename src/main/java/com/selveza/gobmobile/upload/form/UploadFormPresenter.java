package com.selveza.gobmobile.upload.form;

import android.content.Context;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.DatabaseHandler;
import com.selveza.gobmobile.base.Deposit;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.dcal.Clients;
import com.selveza.gobmobile.dcal.DCALService;
import com.selveza.gobmobile.dcal.DocumentTypes;
import com.selveza.gobmobile.settings.DatevPresenter;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.selveza.gobmobile.upload.KanzleiCloudManager;
import com.selveza.gobmobile.upload.KanzleiUploadService;

import org.apache.commons.lang.StringUtils;

/**
 * Fills the DATEV upload form (client, document type, notes) and queues the upload. Clients and
 * document types are taken from the JSON that DatevSyncService cached in the settings.
 */
public class UploadFormPresenter implements UploadFormContract.Presenter {

    /**
     * The client and document type the user picked last; a new document starts with them.
     */
    private static final String PREF_PREDEFINED_CLIENT_ID = "kanzlei_datev_predefined_client_id";
    private static final String PREF_PREDEFINED_DOCUMENT_TYPE = "kanzlei_datev_predefined_document_type";

    private final UploadFormContract.View view;

    public UploadFormPresenter(UploadFormContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // do nothing
    }

    @Override
    public void showPredefinedValues(Document document) {
        KanzleiSettings settings = KanzleiSettings.getInstance(view.getContext());
        showValues(settings.getString(PREF_PREDEFINED_CLIENT_ID), settings.getString(PREF_PREDEFINED_DOCUMENT_TYPE));
    }

    /**
     * Remembers a client and document type the user picked, for {@link #showPredefinedValues}.
     */
    public void savePredefinedValues(Clients.Client client, DocumentTypes.DocumentType documentType) {
        KanzleiSettings settings = KanzleiSettings.getInstance(view.getContext());
        settings.setString(PREF_PREDEFINED_CLIENT_ID, client.getId());
        settings.setString(PREF_PREDEFINED_DOCUMENT_TYPE, documentType != null ? documentType.getName() : "");
    }

    @Override
    public void showValuesForLastDeposit(Document document) {
        Deposit deposit = findLastDatevDeposit(document);
        if (deposit != null) {
            showValues(deposit.getCode(), deposit.getBundle());
            view.onDocumentNotesLoaded(deposit.getEmail());
        }
    }

    @Override
    public void chooseClient() {
        view.showClientPicker();
    }

    @Override
    public void chooseDocumentType() {
        view.showDocumentTypePicker();
    }

    /**
     * Queues the document for DATEV: the newest DATEV deposit that is not being or has not been
     * uploaded takes the new values and goes back to WAITING; otherwise a new deposit is created.
     * When no DATEV session exists, the login is started as well; the queued deposit waits for it.
     *
     * @return false when no client is given, so nothing can be queued
     */
    @Override
    public boolean upload(Document document, Clients.Client client, DocumentTypes.DocumentType docType, String notes) {
        if (document == null || client == null) {
            return false;
        }
        String documentType = docType != null ? docType.getName() : "";
        String email = notes != null ? notes : "";

        Deposit deposit = findLastDatevDeposit(document);
        if (deposit != null && deposit.getState() != Deposit.DEPOSITING && deposit.getState() != Deposit.DEPOSITED) {
            deposit.setCode(client.getId());
            deposit.setBundle(documentType);
            deposit.setEmail(email);
            deposit.setState(Deposit.WAITING);
            deposit.update();
            DocumentProviderHelper.notifyChange();
            KanzleiUploadService.start(view.getContext());
        } else {
            KanzleiCloudManager.DatevBuilder builder = KanzleiCloudManager.newDatevBuilder();
            builder.add(document);
            builder.setClientId(client.getId());
            builder.setDocumentType(documentType);
            builder.setNotes(email);
            builder.upload();
        }

        if (!DCALService.getInstance().isLoggedIn()) {
            new DatevPresenter(view).loginFromNonMainActivity();
        }
        return true;
    }

    /**
     * Deposits come newest first, so the first DATEV one is the last deposit.
     */
    private Deposit findLastDatevDeposit(Document document) {
        for (Deposit deposit : DatabaseHandler.getInstance(view.getContext()).getDeposits(document)) {
            if (Deposit.CLOUD_SERVICE_DATEV.equals(deposit.getCloudServiceName())) {
                return deposit;
            }
        }
        return null;
    }

    /**
     * Selects the cached client with the given id and, among its cached document types, the one
     * with the given name. Values no longer in the cache are left out.
     */
    private void showValues(String clientId, String documentTypeName) {
        if (StringUtils.isEmpty(clientId)) {
            return;
        }
        Context context = view.getContext();
        KanzleiSettings settings = KanzleiSettings.getInstance(context);

        String clientsJson = settings.getString(context, R.string.kanzlei_settings_key_datev_clients);
        Clients.Client client = null;
        for (Clients.Client c : new Clients(clientsJson == null ? "" : clientsJson).get()) {
            if (clientId.equals(c.getId())) {
                client = c;
                break;
            }
        }
        if (client == null) {
            return;
        }
        view.onClientSelected(client);

        if (StringUtils.isEmpty(documentTypeName)) {
            return;
        }
        String documentTypesJson = settings.getString(clientId);
        for (DocumentTypes.DocumentType type : new DocumentTypes(documentTypesJson == null ? "" : documentTypesJson).get()) {
            if (documentTypeName.equals(type.getName())) {
                view.onDocumentTypeSelected(type, false);
                break;
            }
        }
    }
}
