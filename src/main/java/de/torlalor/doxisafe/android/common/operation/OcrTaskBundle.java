package de.torlalor.doxisafe.android.common.operation;

import android.os.Handler;
import android.os.Looper;

import de.torlalor.doxisafe.android.common.command.FinishOcrCommand;
import de.torlalor.doxisafe.android.common.listener.OcrProgressListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.OcrUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class OcrTaskBundle {

    public static final String LOG_TAG = "OcrTaskBundle";
    private static final int UPDATE_PROGRESS_DELAY = 500;
    public final List<OcrTask> tasks = new ArrayList<>();
    private final List<OcrTask> tasksToExecute = Collections.synchronizedList( new ArrayList<OcrTask>() );
    public List<String> outputStream = new ArrayList<>();
    private OcrProgressListener ocrProgressListener;
    private long id = System.currentTimeMillis();
    private final long start = System.currentTimeMillis();
    private FinishOcrCommand finishOcrCommand;
    private boolean isRunning = true;
    private Handler updateProgressHandler = new Handler(Looper.getMainLooper());
    private Runnable updateProgressThread = new Runnable() {
        @Override
        public void run() {
            if ( isRunning && ocrProgressListener != null) {
                synchronized ( tasks ) {
                    float count = (tasks.size() - tasksToExecute.size()) * 100;
                    for ( final OcrTask task : tasksToExecute ) {
                        float progress = task.getProgress();
                        if (progress < -1.0f){
                            progress = 100.0f;
                        }
                        count += progress;
                    }
                    count /= tasks.size();
                    final int total = tasks.size();
                    final int processed = total - tasksToExecute.size();
                    OcrTask runningTask = null;
                    for (final OcrTask task: tasksToExecute) {
                        if (task.getState() == OcrRunnable.STARTED){
                            runningTask = task;
                            break;
                        }
                    }
                    if (runningTask != null) {
                        ocrProgressListener.onProgressValues( runningTask.getInputPath() ,processed, total, count);
                    }
                }
                updateProgressHandler.postDelayed( this, UPDATE_PROGRESS_DELAY);
            }

        }
    };

    /**
     * Creates and adds new ocr task to the bundle object
     *
     * @param inputPath path to the document file to recognize text
     */
    public OcrTask addTask( final String inputPath, final String language, final String engine ) {
        OcrTask ocrTask = new OcrTask();
        ocrTask.initializeOcrTask( OcrUtils.getTesseractData(), inputPath, language, engine );
        tasks.add( ocrTask );
        outputStream.add( ocrTask.getOutputPath() );
        return ocrTask;
    }

    /**
     * Removes the task if completed successfully
     *
     * @return true if all task had been executed
     */
    public boolean onTaskCompleted( final OcrTask task ) {
        remove( task );
        Log.d( LOG_TAG, "OCR: task with id=" + task.getId() + " from bundle completed" );
        if ( tasksToExecute.size() == 0 ) {
            onPostExecute();
            return true;
        }
        return false;
    }

    /**
     * Removes task and handle failed status
     *
     * @return true if all tasks had been executed
     */
    public boolean onTaskFailed( final OcrTask task ) {
        remove( task );
        Log.d( LOG_TAG, "OCR: task with id=" + task.getId() + " from bundle failed" );
        if ( tasksToExecute.size() == 0 ) {
            onPostExecute();
            return true;
        }
        return false;
    }

    /**
     * Replaces output paths of missing files with null
     * Executes FinishOcrCommand to notify view state
     */
    public void onPostExecute() {
        for (final ListIterator<String> iterator = outputStream.listIterator(); iterator
                .hasNext(); ) {
            final String path = iterator.next();
            if ( !new File( path ).exists() ) { iterator.set( null ); }
        }

        final long diff = System.currentTimeMillis() - start;
        finishOcrCommand.executionTime = diff;
        isRunning = false;
        finishOcrCommand.isFinishedSuccesfully = true;
        finishOcrCommand.outputStream = outputStream;
        finishOcrCommand.execute();
    }

    public void setFinishOcrCommand( final FinishOcrCommand command ) {
        this.finishOcrCommand = command;
    }

    public List<OcrTask> getTasksToExecute() {
        return tasksToExecute;
    }

    /**
     * Returns list of all task including that had already been executed
     */
    public List<OcrTask> getSourceTasks() {
        return tasks;
    }

    /**
     * Adds task to the list of tasks to execute
     */
    public void add( OcrTask task ) {
        synchronized ( tasksToExecute ) {
            tasksToExecute.add( task );
        }
    }

    /**
     * Removes task from the list of tasks to execute
     */
    public void remove( OcrTask task ) {
        synchronized ( tasksToExecute ) {
            tasksToExecute.remove( task );
        }
    }

    /**
     * Sets OCR progress listener
     */
    public void setOcrProgressListener( final OcrProgressListener listener ) {
        this.ocrProgressListener = listener;
        updateProgressHandler.postDelayed(updateProgressThread, UPDATE_PROGRESS_DELAY);
    }

    /**
     * Sets flag to tell thread for progress updating to stop rescheduling updating
     * @param isRunning false then thread stops
     */
    public void setIsRunning(boolean isRunning){
        this.isRunning = isRunning;
    }
}
