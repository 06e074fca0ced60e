/*
 * Tracks cancellation of queued work by numeric id, in static state shared by every subclass
 * instance. Callers register an id before queueing and may later cancel it or clear the whole
 * queue. onHandleWork takes the id from the intent extra, or makes one from the current time, and
 * removes it from the queued list. Subclasses poll isCancelled while working. All access goes
 * through the class lock, either through static synchronized methods or through synchronized
 * blocks on the class.
 */
package de.torlalor.doxisafe.android.common.service;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.core.app.JobIntentService;

import java.io.IOException;
import java.util.ArrayList;

public abstract class CancelableIntentService extends JobIntentService {
    protected static LongSparseArray<Boolean> sCancelledIntentIdMap = new LongSparseArray<>();
    protected static ArrayList<Long> sQueuedIntentIdList = new ArrayList<>();

    public static final String EXTRA_INTENT_ID = "EXTRA_INTENT_ID";

    protected long intentId;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        // An id of -1 counts as absent, since it is also the default passed to getLongExtra.
        if (intent.hasExtra(EXTRA_INTENT_ID) && intent.getLongExtra(EXTRA_INTENT_ID, -1) != -1) {
            intentId = intent.getLongExtra(EXTRA_INTENT_ID, -1);
        } else {
            intentId = System.currentTimeMillis();
            synchronized (CancelableIntentService.class) {
                sCancelledIntentIdMap.put(intentId, false);
            }
        }
        synchronized (CancelableIntentService.class) {
            // intentId is boxed to Long here, so this removes the id by value, not an element by
            // index.
            sQueuedIntentIdList.remove(intentId);
        }
    }

    public static synchronized void cancel(long id) {
        sCancelledIntentIdMap.put(id, true);
    }

    public static synchronized void removeCancelFlag(long id) {
        sCancelledIntentIdMap.put(id, false);
    }

    public static synchronized void registerIntent(long id) {
        sQueuedIntentIdList.add(id);
        sCancelledIntentIdMap.put(id, false);
    }

    public static synchronized void clearQueue() {
        // Only ids still queued are flagged; work already taken out in onHandleWork keeps its
        // flag.
        for (long queuedId : sQueuedIntentIdList) {
            sCancelledIntentIdMap.put(queuedId, true);
        }
        sQueuedIntentIdList.clear();
    }

    protected boolean isCancelled() {
        synchronized (CancelableIntentService.class) {
            // An id that was never put in the map reads as not cancelled.
            return sCancelledIntentIdMap.get(intentId) != null && sCancelledIntentIdMap.get(intentId);
        }

    }

    public long getIntentId() {
        return intentId;
    }

    protected abstract void onSuccess() throws IOException;

    protected abstract void onError();

    protected abstract void onCancelled(boolean needToEmptyImportWorkFolder);
}
