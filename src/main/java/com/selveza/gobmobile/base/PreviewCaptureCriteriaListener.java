/*
 * Collects camera preview frames and checks the registered capture criteria against them on a
 * background worker, reporting pass or fail results to a listener on the UI thread. Each frame
 * callback adds its arguments to a two-slot circular queue, which drops the oldest entry when
 * full. It then notifies a shared lock that the worker waits on when it has nothing to check.
 * onResume starts a worker, onPause ends its loop and clears the queue, and destroy cancels it for
 * good. Published results are spaced at least 200 ms apart, measured from lastTime.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.AsyncTask;

import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.listener.CameraPreviewListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.CameraUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.collections4.queue.CircularFifoQueue;

public class PreviewCaptureCriteriaListener implements Camera.PreviewCallback, CameraPreviewListener {

    private static final String LOG_TAG = PreviewCaptureCriteriaListener.class.getCanonicalName();
    /**
     * Minimum gap between two published results; with 200 ms at most about five results reach the
     * listener per second.
     */
    private static final int PREVIEW_CRITERIA_TIME_THRESHOLD = 200; // in ms
    private PreviewCaptureCriteriaAreMetListener criteriaAreMetListener = null;
    /**
     * Latest raw buffer from the Camera callback; it is written under cameraLock and returned by
     * getmPreviewFrameBuffer.
     */
    private byte[] mPreviewFrameBuffer;

    // preview criteria
    private final List<PreviewCaptureCriteria> previewCaptureCriteria = new ArrayList<>();

    /**
     * Capacity of the frame queue: adding a third frame evicts the oldest, so at most two frames
     * wait for the worker.
     */
    private final int callbackArgumentBufferSize = 2;

    /**
     * Preview size used by the worker; 0 means not yet known, and frames are not evaluated until
     * both are positive.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Volatile because the flags are set on the caller's thread and read by the worker's loop.
     */
    private volatile boolean paused = false;
    private volatile boolean canceled = false;

    /**
     * Shared by the frame callbacks and the worker; every access is synchronized on the queue
     * itself.
     */
    private final CircularFifoQueue<PreviewCallbackArguments> callbackArgumentBuffer = new CircularFifoQueue<>(callbackArgumentBufferSize);
    /**
     * Used only for wait and notify between the frame callbacks and an idle worker.
     */
    private final Object lock = new Object();
    private final Lock cameraLock = new ReentrantLock();

    /**
     * Time of the last published result, or of the latest constructor call or onResume, so the
     * first result can only go out more than 200 ms after that.
     */
    private long lastTime;

    PreviewCaptureCriteriaListener(PreviewCaptureCriteriaAreMetListener criteriaAreMetListener) {
        this.criteriaAreMetListener = criteriaAreMetListener;
        lastTime = System.currentTimeMillis();
    }

    /**
     * Starts a new worker on the shared thread pool on every call.
     */
    public void onResume() {
        paused = false;
        lastTime = System.currentTimeMillis();
        new Worker().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The size is reset so it is read again from the camera or the next frame, and the queue is
     * cleared so frames from before the pause are not checked after resuming.
     */
    public void onPause() {
        paused = true;
        previewWidth = 0;
        previewHeight = 0;
        clearBuffer();
    }

    @Override
    public void onPreviewFrame(final byte[] data, final int previewWidth, final int previewHeight, final int imageFormat) {
        if (paused) {
            return;
        }
        synchronized (callbackArgumentBuffer) {
            callbackArgumentBuffer.add(new PreviewCallbackArguments(data, previewWidth, previewHeight, imageFormat));
        }
        synchronized (lock) {
            lock.notify();
        }
    }

    public byte[] getmPreviewFrameBuffer() {
        return mPreviewFrameBuffer;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onPreviewFrame(final byte[] frameBuffer, final Camera camera) {
        if (paused) {
            return;
        }
        if (camera != null) {
            try {
                cameraLock.lock();
                mPreviewFrameBuffer = frameBuffer;
            } finally {
                cameraLock.unlock();
            }
            // The size is read from the camera only while unknown; if getParameters throws, the
            // error is logged and the size stays 0, so the frame is not queued.
            if (previewWidth == 0 || previewHeight == 0) {
                Camera.Parameters cameraParameters = null;
                try {
                    cameraParameters = camera.getParameters();
                } catch (RuntimeException e) {
                    Log.e(LOG_TAG, e.getMessage(), e);
                }
                if (cameraParameters != null) {
                    previewWidth = cameraParameters.getPreviewSize().width;
                    previewHeight = cameraParameters.getPreviewSize().height;
                }
            }
            // Only a buffer whose length matches an NV21 frame of the known size is queued; the
            // worker is notified either way.
            if (CameraUtils.NV21bufferSize(previewWidth, previewHeight) == frameBuffer.length) {
                synchronized (callbackArgumentBuffer) {
                    callbackArgumentBuffer.add(new PreviewCallbackArguments(frameBuffer, previewWidth, previewHeight, ImageFormat.NV21));
                }
            }
            synchronized (lock) {
                lock.notify();
            }
        }
    }

    public void onPreviewFrame(final byte[] data, final int previewWidth, final int previewHeight) {
        if (paused) {
            return;
        }
        // The first frame after a reset fixes the size; later frames of another length fail the
        // check below and are not queued.
        if (this.previewWidth == 0 || this.previewHeight == 0) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
        }
        if (CameraUtils.NV21bufferSize(this.previewWidth, this.previewHeight) == data.length) {
            synchronized (callbackArgumentBuffer) {
                callbackArgumentBuffer.add(new PreviewCallbackArguments(data, this.previewWidth, this.previewHeight, ImageFormat.NV21));
            }
        }
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * Adds the given criteria to the list of preview capture criteria.
     *
     * @param criteria
     *         criteria to be added
     * @return true if the criteria has been added
     */
    public boolean add(final PreviewCaptureCriteria criteria) {
        // Synchronized on the same list the worker iterates, so an add waits until a running pass
        // over the criteria has finished.
        synchronized (previewCaptureCriteria) {
            return previewCaptureCriteria.add(criteria);
        }
    }

    /**
     * Removes the specified {@link PreviewCaptureCriteria criteria} from the list of previewCaptureCriteria.
     *
     * @param capturecriteria
     *         criteria to be removed
     * @return true if this list contained the specified element
     */
    public boolean remove(PreviewCaptureCriteria capturecriteria) {
        synchronized (previewCaptureCriteria) {
            return previewCaptureCriteria.remove(capturecriteria);
        }
    }

    private void clearBuffer() {
        synchronized (callbackArgumentBuffer) {
            callbackArgumentBuffer.clear();
        }
    }

    /**
     * The notify wakes a worker that is waiting for frames, so it sees canceled and returns.
     */
    void destroy() {
        canceled = true;
        clearBuffer();
        synchronized (lock) {
            lock.notify();
        }
    }

    interface PreviewCaptureCriteriaAreMetListener {
        void onPreviewCriteriaMet(CameraCriteriaManager.CriteriaResult criteriaResult);

        void onPreviewCriteriaFailed(CameraCriteriaManager.CriteriaResult criteriaResult);
    }

    /**
     * doInBackground loops on a pool thread, while onProgressUpdate delivers each published result
     * on the UI thread.
     */
    private class Worker extends AsyncTask<Void, CameraCriteriaManager.CriteriaResult, Void> {

        private final float weightRatio = 0.1f;

        /**
         * Smoothed timestamp from calculateFPS: with a previous value of 1000 and a current time
         * of 2000, it becomes 2000 * 0.9 + 1000 * 0.1 = 1900.
         */
        private double time = 0;
        private double lastTimeForFPS = 0;


        @Override
        protected void onProgressUpdate(CameraCriteriaManager.CriteriaResult... values) {
            for (CameraCriteriaManager.CriteriaResult criteriaResult : values) {
                // A PASSED result goes to onPreviewCriteriaMet and any other state goes to
                // onPreviewCriteriaFailed.
                if (criteriaResult.state == CameraCriteriaManager.State.PASSED) {
                    criteriaAreMetListener.onPreviewCriteriaMet(criteriaResult);
                } else {
                    criteriaAreMetListener.onPreviewCriteriaFailed(criteriaResult);
                }
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            while (!canceled && !paused) {
                calculateFPS();
                PreviewCallbackArguments previewCallbackArguments;
                synchronized (callbackArgumentBuffer) {
                    // peek does not remove the entry, so the same frame is checked again on each
                    // pass until newer frames evict it or the queue is cleared.
                    previewCallbackArguments = callbackArgumentBuffer.peek();
                }
                if (previewCallbackArguments != null && previewWidth > 0 && previewHeight > 0) {
                    CameraCriteriaManager.CriteriaResult criteriaResult = null;
                    CropParameters cropParameters = null;
                    // With no criteria registered, criteriaResult stays null and nothing is
                    // published.
                    boolean passed = true;
                    synchronized (previewCaptureCriteria) {
                        for (PreviewCaptureCriteria previewCaptureCriteria : previewCaptureCriteria) {
                            if (canceled || paused) {
                                break;
                            }
                            if (previewCaptureCriteria == null) {
                                continue;
                            }
                            // Edge detection receives the whole arguments object; other criteria
                            // get the bytes with the listener's current size rather than the size
                            // stored with the frame.
                            if (previewCaptureCriteria instanceof EdgeDetectionCriteria) {
                                ((EdgeDetectionCriteria) previewCaptureCriteria).onEdgeDetection(previewCallbackArguments);
                            } else {
                                previewCaptureCriteria.onPreviewFrame(previewCallbackArguments.data, previewWidth, previewHeight, previewCallbackArguments.imageFormat);
                            }
                            criteriaResult = previewCaptureCriteria.check();
                            // A failure within 200 ms of the last publish is not reported, and the
                            // remaining criteria still run. For example, a failure 150 ms after a
                            // publish leaves passed false, so this pass reports nothing.
                            if (criteriaResult.state != CameraCriteriaManager.State.PASSED) {
                                passed = false;
                                long actualTime = System.currentTimeMillis();
                                // within the threshold the remaining criteria are still evaluated
                                if (actualTime - lastTime > PREVIEW_CRITERIA_TIME_THRESHOLD) {
                                    // A failed edge-detection result carries that criterion's crop
                                    // parameters to the listener.
                                    if (previewCaptureCriteria instanceof EdgeDetectionCriteria) {
                                        EdgeDetectionCriteria edgeDetectionCriteria = (EdgeDetectionCriteria) previewCaptureCriteria;
                                        cropParameters = edgeDetectionCriteria.getCropParameters();
                                        criteriaResult.cropParameters = cropParameters;
                                    }
                                    publishProgress(criteriaResult);
                                    lastTime = actualTime;
                                    break;
                                }
                            } else if (previewCaptureCriteria instanceof EdgeDetectionCriteria) {
                                EdgeDetectionCriteria edgeDetectionCriteria = (EdgeDetectionCriteria) previewCaptureCriteria;
                                cropParameters = edgeDetectionCriteria.getCropParameters();
                                // A passing edge-detection criterion still fails the pass when it
                                // is enabled and its crop origin is not 1.
                                if (cropParameters.origin != 1 &&
                                        edgeDetectionCriteria.isEnabled()) {
                                    passed = false;
                                }
                            }
                        }
                    }
                    if (!canceled) {
                        // Only the last criterion's result is published, carrying the crop
                        // parameters of the last edge-detection criterion seen. This happens only
                        // when every criterion passed and the 200 ms gap has elapsed.
                        if (passed && criteriaResult != null) {
                            criteriaResult.cropParameters = cropParameters;
                            long actualTime = System.currentTimeMillis();
                            if (actualTime - lastTime > PREVIEW_CRITERIA_TIME_THRESHOLD) {
                                publishProgress(criteriaResult);
                                lastTime = actualTime;
                            }
                        }
                    } else {
                        break;
                    }
                } else if (waitUntilNotified()) {
                    break;
                }
            }
            return null;
        }

        /**
         * Returns true when the worker should stop: after an interrupt, whose flag is restored, or
         * when canceled is set at wake-up.
         */
        private boolean waitUntilNotified() {
            boolean isCanceled = true;
            try {
                synchronized (lock) {
                    lock.wait();
                }
                isCanceled = canceled;
            } catch (InterruptedException e) {
                Log.i(LOG_TAG, "InterruptedException: " + e.getMessage());
                Thread.currentThread().interrupt();
            }
            return isCanceled;
        }

        private void calculateFPS() {
            lastTimeForFPS = time;
            time = System.currentTimeMillis() * (1.0 - weightRatio) + lastTimeForFPS * weightRatio;
        }
    }

    /**
     * Holds one queued frame; the scaled bitmap and scale factor are left for the criteria to fill
     * in, and the factor starts at 1.
     */
    class PreviewCallbackArguments {

        public final byte[] data;
        final int previewWidth;
        final int previewHeight;
        final int imageFormat;
        Bitmap scaledData;
        int scaleFactor;

        PreviewCallbackArguments(byte[] data, int previewWidth, int previewHeight, int imageFormat) {
            this.data = data;
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.imageFormat = imageFormat;
            this.scaleFactor = 1;
        }
    }
}
