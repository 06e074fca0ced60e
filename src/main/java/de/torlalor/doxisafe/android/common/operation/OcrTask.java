/*
 * Holds one OCR request's parameters and state and implements the callback interface that its own
 * OcrRunnable drives. The constructor assigns an id from a static counter and binds a new runnable
 * to this task; initializeOcrTask must be called before the runnable runs, since run reads the
 * paths and language. handleState stores each state, releases an optional completion latch on
 * COMPLETED or FAILED, and forwards every state to the shared OcrManager singleton. cancel
 * interrupts the worker thread the runnable recorded and cancels the native job, with
 * currentThread and completionSignal guarded by the manager's monitor.
 */
package de.torlalor.doxisafe.android.common.operation;

import android.os.Process;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.OcrManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.CountDownLatch;

public class OcrTask implements OcrRunnable.TaskRunnableMethods {

    public static final String LOG_TAG = "OcrTask";
    /**
     * One manager shared by all tasks; its monitor also guards currentThread and completionSignal
     * here.
     */
    private static final OcrManager manager = OcrManager.getInstance();
    private String workspace;
    private String inputPath;
    protected String outputPath;
    private String language;
    private int state = OcrRunnable.NOT_STARTED;
    private Thread currentThread;
    /**
     * -1 until run calls setTid; setThreadPriority uses it to tell whether the worker is running
     * yet.
     */
    private int tid = -1;
    private String engine;
    private CountDownLatch completionSignal;
    /**
     * Read once by run before recognition; later changes reach the thread only through
     * setThreadPriority.
     */
    private int threadPriority = Process.THREAD_PRIORITY_BACKGROUND;
    protected int id;
    private OcrTaskBundle parentTask;
    protected OcrRunnable runnable;
    /**
     * Static and shared by all instances, so ids count up across tasks in construction order: 1,
     * 2, 3.
     */
    protected static int counter = 0;

    /**
     * Available language to ocr text recognition
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Language {}


    public OcrTask() {
        // Default engine string; isDeeperOcrEngine stays false until initialized with
        // "OCR_ENGINE_DEEPER".
        engine = "OCR_ENGINE_TESSERACT_3";
        this.id = ++counter;
        // One runnable per task, created here and returned unchanged by getRunnable.
        this.runnable = new OcrRunnable( this );
    }

    /**
     * Initializes ocr task attributes
     */
    public void initializeOcrTask( final String workspace
            , final String inputPath
            , final String language
            , final String engine ) {
        this.workspace = workspace;
        this.inputPath = inputPath;
        // Output path is the input with ".xml" appended, e.g. "scan.jpg" gives "scan.jpg.xml"; run
        // skips OCR if that file exists.
        this.outputPath = inputPath + ".xml";
        this.language = language;

        this.engine = engine;
        Log.d( LOG_TAG,
               "OCR: task id=" + id + " language: " + this.language + " file:" + inputPath + " engine: " + this.engine );
    }

    /**
     * Initializes ocr task attributes with a separate output name
     */
    public void initializeOcrTask( final String workspace
            , final String inputPath
            , final String outputName
            , final String language
            , final String engine ) {
        initializeOcrTask( workspace, inputPath, language, engine );
        // Overrides the derived output after the first overload runs, e.g. outputName "page1"
        // gives "page1.xml" whatever the input.
        this.outputPath = outputName + ".xml";
    }

    /**
     * Returns ocrRunnable
     */
    public OcrRunnable getRunnable() {
        return this.runnable;
    }

    @Override
    public void handleState( @OcrRunnable.STATE final int state ) {
        this.state = state;
        // STARTED and CANCELED leave the latch alone; cancel counts it down itself.
        if ( completionSignal != null && ( state == OcrRunnable.COMPLETED || state == OcrRunnable.FAILED ) ) {
            Log.d( LOG_TAG, "OCR: task id=" + id + " completion down" );
            completionSignal.countDown();
        }

        // Every state, STARTED included, is passed on to the manager.
        manager.handleState( this, state );
    }

    @Override
    public void setCurrentThread( final Thread thread ) {
        synchronized ( manager ) {
            currentThread = thread;
        }
    }

    @Override
    public String getWorkspace() {
        return this.workspace;
    }

    @Override
    public String getInputPath() {
        return this.inputPath;
    }

    @Override
    public String getOutputPath() {
        return this.outputPath;
    }

    @Override
    public String getLanguage() {
        return this.language;
    }

    @Override
    public boolean isDeeperOcrEngine() {
        // Exact match only; a null engine gives false.
        return "OCR_ENGINE_DEEPER".equals( engine );
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) { return true; }
        if ( o == null || getClass() != o.getClass() ) { return false; }

        OcrTask ocrTask = (OcrTask) o;

        // Equality uses workspace, input, output and language only, so two tasks with different
        // ids or engines for the same file and language are equal; hashCode uses the same four
        // fields.
        if ( workspace != null ? !workspace.equals( ocrTask.workspace ) : ocrTask.workspace != null ) { return false; }
        if ( inputPath != null ? !inputPath.equals( ocrTask.inputPath ) : ocrTask.inputPath != null ) { return false; }
        if ( outputPath != null ? !outputPath.equals( ocrTask.outputPath ) : ocrTask.outputPath != null ) {
            return false;
        }
        return language != null ? language.equals( ocrTask.language ) : ocrTask.language == null;

    }

    @Override
    public int hashCode() {
        int result = workspace != null ? workspace.hashCode() : 0;
        result = 31 * result + ( inputPath != null ? inputPath.hashCode() : 0 );
        result = 31 * result + ( outputPath != null ? outputPath.hashCode() : 0 );
        result = 31 * result + ( language != null ? language.hashCode() : 0 );
        return result;
    }

    @Override
    public int getId() {
        return this.id;
    }

    public OcrTaskBundle getParentTask() {
        return parentTask;
    }

    public void setParentTask( final OcrTaskBundle parentBundle ) {
        this.parentTask = parentBundle;
    }

    /**
     * Cancels ocr processing by interrupting current thread and cancel recognition operation
     */
    public void cancel() {
        synchronized ( manager ) {
            // Interrupts only once; the native cancel makes Start return, after which run sees the
            // interrupt flag and reports CANCELED.
            if ( currentThread != null && !currentThread.isInterrupted() ) {
                currentThread.interrupt();
                runnable.cancel();
            }
            // Counted down even when the task never started, so a waiter on a canceled queued task
            // is released.
            if ( completionSignal != null ) {
                completionSignal.countDown();
            }
        }
    }

    /**
     * Returns current state fo ocr task
     */
    public int getState() {
        return this.state;
    }

    public int getThreadPriority() {
        return this.threadPriority;
    }

    public void setThreadPriority( final int priority ) {
        this.threadPriority = priority;

        // Applies the new priority live only once run has recorded its thread and tid; otherwise
        // run picks up the stored value when it starts.
        if ( currentThread != null && tid != -1 ) {
            Log.d( LOG_TAG,
                   "OCR: setThreadPriority before priority : " + Process.getThreadPriority( tid )
                           + " task with id:" + id );
            Process.setThreadPriority( tid, priority );
            Log.d( LOG_TAG,
                   "OCR: setThreadPriority after priority : " + Process.getThreadPriority( tid )
                           + " task with id:" + id );
        }

    }

    /**
     * Sets count down latch to the task
     *
     * @param latch count down used to call from the thread methods to sync task execution
     */
    public void setCompletionSignal( CountDownLatch latch ) {
        synchronized ( manager ) {
            this.completionSignal = latch;
        }
    }

    /**
     * Returns progress from the lower level recognizer
     */
    public float getProgress() {
        // Delegates to the runnable, which returns 0 when no native job is live.
        return this.runnable.getProgress();
    }

    public void setTid( final int tid ) {
        this.tid = tid;
    }

}
