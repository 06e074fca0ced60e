/*
 * Runs one OCR job on the calling worker thread through the native CibOcrImpl job API and reports
 * lifecycle states back through the TaskRunnableMethods callback. run records the thread id,
 * priority and thread on the task, then skips recognition if the output file already exists.
 * Otherwise it creates a job handle, configures it with license, engine, language and paths,
 * starts it blocking, and frees the handle. cancel and getProgress may be called from other
 * threads; they share the volatile handle with run under jobLock, so they touch the native job
 * only while handle is nonzero.
 */
package de.torlalor.doxisafe.android.common.operation;

import android.os.Process;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.analytics.Analytics;
import de.torlalor.doxisafe.android.common.analytics.DataString;
import de.torlalor.doxisafe.android.common.analytics.Identifier;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;
import de.torlalor.doxisafe.android.common.util.OcrUtils;
import de.torlalor.ocr.CibOcrImpl;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * Creates OcrRunnable to be run on the according thread
 * It provide interface to communicate with OcrTask
 * It is responsible for recognition engines calling and processing status of the task
 */
public class OcrRunnable implements Runnable {

    public static final String LOG_TAG = "OcrRunnable";
    /**
     * State constants (for {@link TaskRunnableMethods#handleState(int)} method).
     */
    public static final int FAILED = -2;
    /**
     * NOT_STARTED and WAITING are never reported by run; it only reports STARTED, COMPLETED,
     * FAILED or CANCELED.
     */
    public static final int NOT_STARTED = -1;
    public static final int WAITING = 1;
    public static final int COMPLETED = 2;
    public static final int STARTED = 3;
    public static final int CANCELED = 4;
    /**
     * Creation time of the runnable in milliseconds, fixed in the constructor, not the time
     * recognition started.
     */
    private final long timestamp;
    protected final TaskRunnableMethods task;
    /**
     * Native job handle, 0 whenever no job is live; volatile so cancel and getProgress on other
     * threads see the value run writes.
     */
    protected volatile long handle;
    /**
     * Serializes FreeJob against Cancel and GetProgress so those calls never reach a handle that
     * is being freed.
     */
    private final Object jobLock = new Object();

    /**
     * Constructor
     *
     * @param task ocr task instance
     */
    public OcrRunnable( final TaskRunnableMethods task ) {
        this.task = task;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Creates ocr task at the appropriate engine and executes recognition
     * Handle statuses of the processing
     */
    @Override
    public void run() {
        Log.i( LOG_TAG, "OCR: start OCR id=" + "" + task.getId() );
        final long start = System.currentTimeMillis();

        // Recorded before the priority change so OcrTask.setThreadPriority can later retarget this
        // exact thread by tid.
        task.setTid( Process.myTid() );

        Log.d( LOG_TAG, "OCR: run before priority : " + Process.getThreadPriority( Process.myTid() ) + " task with tid:" + Process.myTid() );
        // The one-argument form applies the priority to the calling thread, i.e. this worker.
        Process.setThreadPriority( task.getThreadPriority() );
        Log.d( LOG_TAG, "OCR: run after priority : " + Process.getThreadPriority( Process.myTid() ) + " task with tid:" + Process.myTid() );

        // Stored so OcrTask.cancel can interrupt this worker thread.
        task.setCurrentThread( Thread.currentThread() );

        task.handleState( STARTED );

        // An existing output file counts as finished work: COMPLETED is reported without creating
        // a native job, so rerunning the same input reuses the earlier result.
        if ( new File( task.getOutputPath() ).exists() ) {
            task.handleState( COMPLETED );
            final long diff = System.currentTimeMillis() - start;
            // Seconds with millisecond fraction, e.g. diff 2345 gives "2.345".
            Log.i( LOG_TAG, "OCR: processing time: " + String.format( Locale.getDefault(), "%d.%03d", diff / 1000, diff % 1000 ) + " sec for task with id=" + task.getId() );
            Log.i( LOG_TAG, "OCR: stop OCR task id=" + "" + task.getId() );
            return;
        }

        handle = CibOcrImpl.CreateJob();
        // A 0 handle means job creation failed; FAILED is reported before throwing so the task's
        // state handling and completion latch still run.
        if ( handle == 0 ) {
            task.handleState( FAILED );
            throw new IllegalStateException( "Hocr file cannot be created. Job creation failed." );
        }
        Log.i( LOG_TAG, "Version text: " + CibOcrImpl.GetVersionText() );

        String licenseCompany = OcrUtils.getOcrLicenseCompany();
        String licenseKey = OcrUtils.getOcrLicenseKey();
        CibOcrImpl.Trace( handle, DirectoryUtils.getLogDirectory( ContextProvidingApplication.context() ) );
        // The Deeper properties are added only when the task's engine string selects that engine;
        // every other setting is applied either way.
        if ( task.isDeeperOcrEngine() ) {
            CibOcrImpl.SetProperty( handle, "Recognize", OcrUtils.getOcrRecognizeWithDeeper() );
            CibOcrImpl.SetProperty( handle, "DeeperUrl", OcrUtils.getOcrDeeperUrlProduction() );
            CibOcrImpl.SetProperty( handle, "DeeperAuthentication", OcrUtils.getOcrDeeperProductionAuthentication() );
        }
        CibOcrImpl.SetProperty( handle, "LicenseCompany", licenseCompany );

        CibOcrImpl.SetProperty( handle, "LicenseKey", licenseKey );
        CibOcrImpl.SetProperty( handle, "OutputFormat", "FormatHocr" );
        // The Engine property is always the CUBE_ONLY code, whatever engine the task was
        // initialized with.
        CibOcrImpl.SetProperty( handle, "Engine", Identifier.OcrMode.CUBE_ONLY.code() );

        CibOcrImpl.SetProperty( handle, "DataFolder", task.getWorkspace() );
        CibOcrImpl.SetProperty( handle, "OCRLanguage", task.getLanguage() );
        Analytics.sendEvent( Identifier.Category.DOCUMENT, Identifier.Action.OCR_LANGUAGE, new DataString( task.getLanguage() ) );
        CibOcrImpl.SetProperty( handle, "InputFilename", task.getInputPath() );

        CibOcrImpl.SetProperty( handle, "OutputFilename", task.getOutputPath() );

        // Blocks this thread until recognition ends; the result decides between FAILED and
        // COMPLETED below.
        final boolean isSuccessfullyRecognized = CibOcrImpl.Start( handle );
        final long diff = System.currentTimeMillis() - start;
        final String processingTime = String.format( Locale.getDefault(), "%d.%03d", diff / 1000, diff % 1000 );

        Log.i( LOG_TAG, "OCR: processing time: " + processingTime + " sec for task with id=" + task.getId() );
        Log.i( LOG_TAG, "OCR: stop OCR id=" + "" + task.getId() );

        // Error details are read here because the handle is freed and zeroed just after.
        if ( !isSuccessfullyRecognized ) {
            Log.e( LOG_TAG, "OCR: error: " + CibOcrImpl.GetErrorCode( handle ) );
            Log.e( LOG_TAG, "OCR: error text: " + CibOcrImpl.GetErrorText( handle ) );
        }

        // Freeing and zeroing under the lock makes any later cancel or getProgress see 0 and skip
        // the native call.
        synchronized ( jobLock ) {
            CibOcrImpl.FreeJob( handle );
            handle = 0;
        }

        // Checked after the job is freed so a canceled run still releases it; an interrupt yields
        // CANCELED even when Start returned true.
        if ( Thread.currentThread().isInterrupted() ) {
            Log.d( LOG_TAG, "OCR: thread was interrupted id=" + "" + task.getId() );
            task.handleState( CANCELED );
            return;
        }

        Log.d( LOG_TAG, "OCR: run end priority : " + Process.getThreadPriority( Process.myTid() ) + " task with tid:" + Process.myTid() );
        if ( !isSuccessfullyRecognized ) {
            task.handleState( FAILED );
        } else {
            // Processing time goes to analytics only for successful recognitions.
            Analytics.sendEvent( Identifier.Category.DOCUMENT,
                                 Identifier.Action.OCR_TIME,
                                 new DataString( processingTime ) );
            Log.i( LOG_TAG, "ANALYTICS: OCR: processing time: " + processingTime + " sec for task with id=" + task.getId() );
            task.handleState( COMPLETED );
        }

    }

    /**
     * Cancel ocr processing
     */
    public void cancel() {
        synchronized ( jobLock ) {
            // No-op when no job is live, i.e. before CreateJob or after FreeJob; a false result
            // from Cancel is only logged.
            if ( handle != 0 ) {
                Log.d( LOG_TAG, "OCR: CIB OCR call was canceled id=" + "" + task.getId() );
                if ( !CibOcrImpl.Cancel( handle ) ) {
                    Log.e( LOG_TAG, "OCR: CIB OCR call was not canceled successfully" );
                }
            }
        }
    }

    /**
     * Returns progress for ocr processing
     *
     * @return float progress value
     */
    public float getProgress() {
        synchronized ( jobLock ) {
            // Returns 0.0f whenever no job is live, so a finished or not yet started task reports
            // 0.
            if ( handle != 0 ) {
                return CibOcrImpl.GetProgress( handle );
            } else {
                return 0.0f;
            }
        }
    }

    /**
     * Returns timestamp for ocr task
     *
     * @return long timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Defines thread state for ocr task
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATE {}

    /**
     * Describe required data and methods to return task for ocr executing
     */
    public interface TaskRunnableMethods {
        int getId();

        int getThreadPriority();

        String getWorkspace();

        String getInputPath();

        String getLanguage();

        String getOutputPath();

        boolean isDeeperOcrEngine();

        /**
         * Invoked from the worker thread running run, not from the thread that submitted the task.
         */
        void handleState( @STATE final int state );

        void setCurrentThread( final Thread thread );

        void setTid( final int tid );
    }
}
