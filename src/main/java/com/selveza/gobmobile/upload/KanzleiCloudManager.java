package com.selveza.gobmobile.upload;

import com.selveza.gobmobile.KanzleiApplication;
import com.selveza.gobmobile.base.CloudManager;
import com.selveza.gobmobile.base.Deposit;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;

import java.util.Date;

/**
 * Hands documents to DATEV or doXigate: every added document gets its own {@link Deposit}, which
 * {@link KanzleiUploadService} works off. The deposit fields carry the target: code is the DATEV
 * client id or the doXigate folder id, bundle the DATEV document type, email the notes.
 */
public class KanzleiCloudManager extends CloudManager {

    public static DatevBuilder newDatevBuilder() {
        return new KanzleiCloudManager().new DatevBuilder();
    }

    public static DoxigateBuilder newDoxigateBuilder() {
        return new KanzleiCloudManager().new DoxigateBuilder();
    }

    /**
     * Persists one deposit per document, linked to it. Only a deposit in state WAITING starts the
     * upload queue; STOPPED (4) waits for the user, DEPOSITED (2) records a finished transfer.
     */
    private void deposit(String cloudServiceName, String bundle, String code, String email, int state) {
        for (Document document : documents) {
            Deposit deposit = new Deposit(state, bundle, code, new Date().getTime(), 0, email,
                    cloudServiceName, "", "", "");
            deposit.persist();
            KanzleiApplication.dbh().update(deposit, document.getId(), "");
        }
        DocumentProviderHelper.notifyChange();

        if (state == Deposit.WAITING) {
            KanzleiUploadService.start(context);
        }
    }

    public class DatevBuilder extends Builder {
        private String clientId = "";
        private String documentType = "";
        private String notes = "";

        public DatevBuilder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public DatevBuilder setDocumentType(String documentType) {
            this.documentType = documentType;
            return this;
        }

        public DatevBuilder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public void upload() {
            upload(Deposit.WAITING);
        }

        public void upload(int state) {
            deposit(Deposit.CLOUD_SERVICE_DATEV, documentType, clientId, notes, state);
        }
    }

    public class DoxigateBuilder extends Builder {
        private String folderId = "";

        public DoxigateBuilder setFolderId(String folderId) {
            this.folderId = folderId;
            return this;
        }

        public void upload() {
            upload(Deposit.WAITING);
        }

        public void upload(int state) {
            deposit(Deposit.CLOUD_SERVICE_DOXIGATE, "", folderId, "", state);
        }
    }
}
