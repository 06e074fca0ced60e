/*
 * Runs queued ComparableJob objects one after another inside a JobIntentService. run() gives each
 * job the next counter value as its priority and puts it on a static priority queue. When an
 * activity is given, run() also enqueues service work under one fixed job ID. onHandleWork then
 * drains the queue until it is empty or the service has been destroyed.
 */
package com.selveza.gobmobile.base;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.queue.DynamicPriorityBlockingQueue;

public class PriorityQueueService extends JobIntentService
{
    public static final String LOG_TAG = PriorityQueueService.class.getSimpleName();
    private static final DynamicPriorityBlockingQueue<ComparableJob> sBlockingQueue = new DynamicPriorityBlockingQueue<>();
    private static final int JOB_INTENT_SERVICE_ID = 1009;

    private static long sPriority = 0;
    /**
     * True while no service is taken to be running. run() clears it whenever it enqueues service
     * work.
     */
    private static boolean sDestroyed = true;


    public static void run(Activity activity, ComparableJob job)
    {
        job.setPriority(sPriority++);
        sBlockingQueue.put(job);
        // With a null activity the job only waits in the queue until a later run() with an
        // activity starts the service.
        if (activity != null)
        {
            sDestroyed = false;
            final Intent intent = new Intent(activity, PriorityQueueService.class);
            enqueueWork(activity, PriorityQueueService.class, JOB_INTENT_SERVICE_ID, intent);
        }
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);
        Log.d(LOG_TAG, "Service Started");
        sDestroyed = false;
    }

    @Override
    public void onDestroy()
    {
        Log.d(LOG_TAG, "Service destroyed");
        super.onDestroy();
        // Setting the flag stops the drain loop in onHandleWork at its next check.
        sDestroyed = true;
    }

    @Override
    protected void onHandleWork(Intent intent)
    {
        try
        {
            while (!sDestroyed && sBlockingQueue.size() != 0)
            {
                ComparableJob job = sBlockingQueue.take();
                // Jobs that are null or not initialized are taken off the queue and dropped.
                if (job != null && job.isInitialized())
                {
                    Log.d(LOG_TAG, "Service start job execution");
                    job.execute();
                    Log.d(LOG_TAG, "Service stopped job execution");
                }
            }
            Log.d(LOG_TAG, "Service stopped. Jobs: " + sBlockingQueue.size());
        }
        catch (InterruptedException e)
        {
            Log.d(LOG_TAG, "Interrupted while attempting to take job from queue.");
        }
    }
}
