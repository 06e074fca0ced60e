/*
 * Uses the same id-based cancellation scheme as CancelableIntentService, but with its own static
 * map and queued list, so ids cancelled through one class are not seen by the other. onHandleWork
 * also accepts a null intent, which then gets a time-based id.
 */
package de.torlalor.doxisafe.android.common.service;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.core.app.JobIntentService;

import java.io.IOException;
import java.util.ArrayList;

public abstract class CancelableJobIntentService extends JobIntentService {
    protected static LongSparseArray<Boolean> sMap = new LongSparseArray<>();
    protected static ArrayList<Long> sQueuedIntentIdList = new ArrayList<>();

    public static final String EXTRA_INTENT_ID = "EXTRA_INTENT_ID";

    protected long id;

    @Override
    protected void onHandleWork(@Nullable Intent intent) {

        if (intent != null && intent.hasExtra(EXTRA_INTENT_ID) && intent.getLongExtra(EXTRA_INTENT_ID, -1) != -1) {
            id = intent.getLongExtra(EXTRA_INTENT_ID, -1);
        } else {
            id = System.currentTimeMillis();
            synchronized (CancelableJobIntentService.class) {
                sMap.put(id, false);
            }
        }
        synchronized (CancelableJobIntentService.class) {
            // id is boxed to Long, so this removes by value rather than by index.
            sQueuedIntentIdList.remove(id);
        }
    }

    public static synchronized void cancel(long id) {
        sMap.put(id, true);
    }

    public static synchronized void removeCancelFlag(long id) {
        sMap.put(id, false);
    }

    public static synchronized void registerIntent(long id) {
        sQueuedIntentIdList.add(id);
        sMap.put(id, false);
    }

    public static synchronized void clearQueue() {
        // Marks every id still waiting as cancelled, then forgets them; ids already being handled
        // are unaffected.
        for (Long id: sQueuedIntentIdList) {
            sMap.put(id, true);
        }
        sQueuedIntentIdList.clear();
    }

    protected boolean isCancelled() {
        synchronized (CancelableJobIntentService.class) {
            // An unknown id reads as false.
            return sMap.get(id) != null && sMap.get(id);
        }

    }

    public long getId() {
        return id;
    }

    protected abstract void onSuccess() throws IOException;

    protected abstract void onError();

    protected abstract void onCancelled(boolean needToEmptyImportWorkFolder);
}
