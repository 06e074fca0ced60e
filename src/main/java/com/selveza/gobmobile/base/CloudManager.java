/*
 * Holds the shared state of cloud managers: the documents to process, a result code that starts as
 * IN_PROGRESS, and the application context. Documents are added through the inner Builder, which
 * as a non-static inner class writes straight into the enclosing manager's list. Result codes are
 * negative constants, and isSuccessful is true only for SUCCESS (-1).
 */
package com.selveza.gobmobile.base;

import android.content.Context;

import de.torlalor.doxisafe.android.ContextProvidingApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class for managers that hand documents to a cloud service.
 */
public class CloudManager {
    public static final String LOG_TAG = "CloudManager";
    public static final String CLOUD_SERVICE_UNDEFINED = "CLOUD_SERVICE_UNDEFINED";
    public static final String CLOUD_SERVICE_DOXISAFE = "CLOUD_SERVICE_DOXISAFE";
    public static final String CLOUD_SERVICE_GOOGLE_DRIVE = "CLOUD_SERVICE_GOOGLE_DRIVE";
    /**
     * Public and mutable; it starts as IN_PROGRESS with an empty message.
     */
    public ResultCode resultCode = new ResultCode();
    /**
     * Taken from the application when the manager is constructed.
     */
    protected Context context = ContextProvidingApplication.context();
    protected List<Document> documents = new ArrayList<>();

    @Retention(RetentionPolicy.SOURCE)
    public @interface CLOUD {
    }

    public interface OperationCompleteListener {
        /**
         * A no-op listener used whenever none or null is given, so callers need no null test.
         */
        OperationCompleteListener dummyListener = new OperationCompleteListener() {
            @Override
            public void onOperationComplete(int resultCode, CloudManager cloudManager) {
            }
        };

        void onOperationComplete(int resultCode, CloudManager cloudManager);
    }

    public static class ResultCode {
        public static final int SUCCESS = -1;
        public static final int FAILED = -2;
        public static final int IN_PROGRESS = -3;
        protected int code = IN_PROGRESS;
        protected String message = "";

        /**
         * Creates a result with the given code and an empty message; the code is not checked
         * against the constants.
         */
        public static ResultCode fromCode(int code) {
            ResultCode rc = new ResultCode();
            rc.code = code;
            return rc;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public boolean isSuccessful() {
            return (this.code == CloudManager.ResultCode.SUCCESS);
        }

        /**
         * The state of an operation:
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface STATE {
        }
    }

    /**
     * This class can be used to conveniently "build" various cloud related objects.
     */
    public class Builder {

        /**
         * Defaults to the no-op listener, never null.
         */
        private OperationCompleteListener operationCompleteListener = OperationCompleteListener.dummyListener;

        public Builder() {
        }

        /**
         * A null document is skipped, and duplicates are kept.
         */
        public Builder add(Document document) {
            if (document != null) {
                documents.add(document);
            }
            return this;
        }

        /**
         * A null array is skipped, but every element of a non-null array is added, including null
         * ones.
         */
        public Builder add(Document[] documents) {
            if (documents != null) {
                Collections.addAll(CloudManager.this.documents, documents);
            }
            return this;
        }

        public Builder operationCompleteListener(OperationCompleteListener operationCompleteListener) {
            // null falls back to the no-op listener.
            this.operationCompleteListener = operationCompleteListener != null ? operationCompleteListener : OperationCompleteListener.dummyListener;
            return this;
        }
    }

}
