/*
 * Process-wide registry of documents being processed, mapping an int id to a progress or source
 * string. Ids are added, updated and removed by the services. After each change, any entry whose
 * record now has the NONE state is pruned. addCompressionItem lets only one id hold a given value:
 * other ids with that value are marked FAILED and dropped.
 */
package com.selveza.gobmobile.base;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DocumentServiceHelper {

    private static DocumentServiceHelper instance;
    private ConcurrentHashMap<Integer, String> processingDocuments;

    private DocumentServiceHelper() {
        // Initial capacity 0, load factor 0.9 and a concurrency level of 1.
        processingDocuments = new ConcurrentHashMap(0, 0.9f, 1);
    }

    public static DocumentServiceHelper getInstance() {

        // Created on the first call and reused for the rest of the process.
        if (instance == null) {
            instance = new DocumentServiceHelper();
        }

        return instance;
    }

    public void addProcessingDocumentId(int id) {
        updateProgressMessage(id, "");
        updateState();
    }

    public void updateProgressMessage(int id, String progress) {
        processingDocuments.put(id, progress);
    }

    /**
     * If another id already holds this value, that document is marked FAILED and its entry removed
     * before this id takes the value.
     */
    public void addCompressionItem(int id, String originsl) {
        if (processingDocuments.containsValue(originsl)) {
            // Loops over a copy while removing from the live map.
            ConcurrentHashMap<Integer, String> newProcessingDocs = new ConcurrentHashMap(processingDocuments);
            Set<Map.Entry<Integer, String>> entrySet = newProcessingDocs.entrySet();

            for (Map.Entry<Integer, String> entry : entrySet) {
                if (entry.getValue().equals(originsl) && entry.getKey() != id) {
                    Document document = DocumentProviderHelper.findDocumentById(entry.getKey().longValue());
                    if (document != null) {
                        document.setDocumentState(DocumentState.FAILED.getValue());
                        document.update(true);
                    }
                    // The two-argument remove drops the entry only if it still maps to this value.
                    processingDocuments.remove(entry.getKey(), originsl);
                }
            }
        }

        processingDocuments.put(id, originsl);
        updateState();
    }

    public void processFinishedFor(int id) {
        processingDocuments.remove(id);
        updateState();
    }

    /**
     * Drops entries whose record has the NONE state. Each removal goes through processFinishedFor,
     * which runs this scan again.
     */
    private void updateState() {
        Set<Map.Entry<Integer, String>> entrySet = processingDocuments.entrySet();
        for (Map.Entry<Integer, String> entry : entrySet) {
            Document document = DocumentProviderHelper.findDocumentById(entry.getKey().longValue());
            if (document != null && document.getDocumentState().equals(DocumentState.NONE.getValue())) {
                processFinishedFor(entry.getKey());
            }
        }
    }
}
