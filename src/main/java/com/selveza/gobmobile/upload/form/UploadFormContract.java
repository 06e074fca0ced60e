/*
 * Defines the view and presenter pair for the upload form. The view also receives selections from
 * the client and document-type picker sheets and DATEV callbacks. The presenter fills in form
 * values, opens the pickers and performs the upload.
 */
package com.selveza.gobmobile.upload.form;

import com.selveza.gobmobile.base.BasePresenter;
import com.selveza.gobmobile.base.BaseView;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.dcal.Clients;
import com.selveza.gobmobile.dcal.DocumentTypes;
import com.selveza.gobmobile.settings.DatevContract;

public interface UploadFormContract {

    /**
     * Because the view extends both picker listeners, an activity implementing it passes the
     * instanceof checks in each picker's onAttach.
     */
    interface View extends BaseView, ClientPickerFragment.Listener, DocumentTypePickerFragment.Listener, DatevContract.View {
        void onDocumentNotesLoaded(String notes);

        void showClientPicker();

        void showDocumentTypePicker();
    }

    interface Presenter extends BasePresenter {
        void showPredefinedValues(Document type);

        void showValuesForLastDeposit(Document type);

        void chooseClient();

        void chooseDocumentType();

        boolean upload(Document document, Clients.Client client, DocumentTypes.DocumentType docType, String docName);
    }

}
