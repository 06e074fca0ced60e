package stubs.shadows;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the device's job scheduler, which Robolectric only records jobs in. Beside
 * recording, it runs each work item enqueued for a JobIntentService as the system does, one after
 * another on a worker thread: the job's service is created, its onHandleWork gets the work's
 * intent, and the service is destroyed on the main thread afterwards.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowRunningJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    @Override
    @Implementation
    public int enqueue(JobInfo job, JobWorkItem work) {
        int result = super.enqueue(job, work);
        if (result == JobScheduler.RESULT_SUCCESS) {
            ServiceController<? extends Service> service = Robolectric.buildService(serviceClass(job)).create();
            WORKER.execute(() -> {
                try {
                    ReflectionHelpers.callInstanceMethod(service.get(), "onHandleWork",
                            ClassParameter.from(Intent.class, work.getIntent()));
                } finally {
                    new Handler(Looper.getMainLooper()).post(service::destroy);
                }
            });
        }
        return result;
    }

    private static Class<? extends Service> serviceClass(JobInfo job) {
        try {
            return Class.forName(job.getService().getClassName()).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No service for job " + job.getId(), e);
        }
    }
}
