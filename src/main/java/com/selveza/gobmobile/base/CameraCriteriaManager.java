/*
 * Collects an ordered set of capture criteria and merges their checks into one verdict and one
 * progress percentage for a single listener. The preview listener created in the constructor calls
 * back into onPreviewCriteriaMet or onPreviewCriteriaFailed. Each callback re-runs every
 * criterion's check twice, once in areCriteriaMet and once in checkProgress, and then reports to
 * the listener. Accelerometer and orientation events are passed on to whichever criteria implement
 * the matching listener interface. Preview criteria are registered with the preview listener only
 * in resume and removed in pause, and destroy empties the list.
 */
package com.selveza.gobmobile.base;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.data.CropParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/***********************************************************************************************************************
 * >The CameraCriteriaManager keeps references to all of the {@code CaptureCriteria} and combines their results<br />
 ***********************************************************************************************************************/
public class CameraCriteriaManager implements PreviewCaptureCriteriaListener.PreviewCaptureCriteriaAreMetListener, DeviceRotation.DeviceOrientationListener, DeviceAccelerometer.DeviceAccelerometerListener {
    /**
     * Order matters because areCriteriaMet stops at the first criterion that does not pass, so
     * earlier entries decide which failure is reported. The typed getters below also return the
     * first matching instance in this order.
     */
    private final List<CaptureCriteria> criteria = new ArrayList<>();
    /**
     * Set only in the constructor and checked there for null, so the callbacks below can call it
     * without a null test.
     */
    private CriteriaAreMetListener criteriaAreMetListener;
    private PreviewCaptureCriteriaListener previewCallback;
    /**
     * Enabled by default; it only affects the final state chosen in areCriteriaMet, not
     * allowAutoCapturing.
     */
    private boolean isAutoCaptureEnabled = true;

    /***********************************************************************************************************************
     * Registers the criteria. Criteria for {@code EdgeDetectionSurface}, {@code RotationSurface}
     * and {@code QrCodeSurface} are only added when the surface is given.<br />
     ***********************************************************************************************************************/
    public CameraCriteriaManager(FragmentActivity activity, CriteriaAreMetListener criteriaAreMetListener, EdgeDetectionSurface edgeDetectionSurface,
                                 RotationSurface rotationSurface, QrCodeSurface qrCodeSurface) {
        // Fails with a NullPointerException and this message before any field is assigned.
        Objects.requireNonNull(criteriaAreMetListener, "Cannot create CriteriaManager. Got NPE.");
        this.criteriaAreMetListener = criteriaAreMetListener;
        // The preview listener gets this manager as its callback target, so its met and failed
        // events come back to onPreviewCriteriaMet and onPreviewCriteriaFailed.
        this.previewCallback = new PreviewCaptureCriteriaListener(this);
        // Always the first criterion; it is built from the application context, so it does not
        // depend on the activity argument.
        this.criteria.add(new SteadyCameraCriteria(ContextProvidingApplication.context()));
        // Added only on API level 16 (Jelly Bean) or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            this.criteria.add(new AutoFocusPreviewCriteria());
        if (edgeDetectionSurface != null)
            this.criteria.add(new EdgeDetectionCriteria(edgeDetectionSurface));
        if (rotationSurface != null)
            this.criteria.add(new RotationCriteria(rotationSurface));
        // Needs both the surface and the activity; the second constructor passes a null activity,
        // so it never gets a QR criterion.
        if ((qrCodeSurface != null) && (activity != null))
            this.criteria.add(new QrCodeCriteria(activity, qrCodeSurface));
        // These three are always appended last, in this order.
        this.criteria.add(new StableCriteria());
        this.criteria.add(new BrightnessCriteria());
        this.criteria.add(new AutomaticPageRecognitionCriteria());
    }

    /**
     * Builds the base set without edge, rotation or QR criteria and then moves stability to the
     * end. The result is Steady, AutoFocus (API 16 and up), Brightness, AutomaticPageRecognition,
     * PaperSize (if a surface is given) and then Stable.
     */
    public CameraCriteriaManager(CriteriaAreMetListener criteriaAreMetListener, PaperSizeSurface paperSizeSurface) {
        this(null, criteriaAreMetListener, null, null, null);
        // Drops the StableCriteria made by the other constructor, so that the new one appended
        // below comes after PaperSizeCriteria.
        this.criteria.remove(this.getStableCriteria());
        if (paperSizeSurface != null)
            this.criteria.add(new PaperSizeCriteria(paperSizeSurface));
        this.criteria.add(new StableCriteria());
    }

    /***********************************************************************************************************************
     * Activates criteria managing components<br />
     ***********************************************************************************************************************/
    public void resume() {
        // The preview listener is resumed first. Each criterion is then resumed in list order, and
        // preview criteria are also registered with the listener.
        this.previewCallback.onResume();
        for (CaptureCriteria criterion : this.criteria) {
            // Only PreviewCaptureCriteria go to the preview listener; every criterion, of any
            // kind, is resumed.
            if (criterion instanceof PreviewCaptureCriteria)
                this.previewCallback.add((PreviewCaptureCriteria) criterion);
            // instanceof is false for null, so a null entry gets past the test above and fails
            // here before resume is called.
            Objects.requireNonNull(criterion, "Criteria cannot be null .");
            criterion.resume();
        }
    }

    /**
     * Passes through the preview listener's buffer as it returns it.
     */
    public byte[] getmPreviewFrameBuffer() {
        return previewCallback.getmPreviewFrameBuffer();
    }

    /***********************************************************************************************************************
     * Deactivates criteria managing components<br />
     ***********************************************************************************************************************/
    public void pause() {
        // Mirrors resume: the listener is paused first, then each preview criterion is
        // unregistered and every criterion is paused.
        this.previewCallback.onPause();
        for (CaptureCriteria criterion : this.criteria) {
            if (criterion instanceof PreviewCaptureCriteria)
                this.previewCallback.remove((PreviewCaptureCriteria) criterion);
            Objects.requireNonNull(criterion, "Criteria cannot be null.");
            criterion.pause();
        }
    }

    /***********************************************************************************************************************
     * Checks whether all criteria have passed their test; returns the first failing result otherwise.<br />
     *
     * @return Critera test results.
     ***********************************************************************************************************************/
    private CriteriaResult areCriteriaMet() {
        // Starts as NONE with progress 1, and its state is set only after every criterion has
        // passed.
        CriteriaResult previewAreMet = new CriteriaResult();
        boolean canAutoTakePicture = false;

        // Each criterion's check runs at most once per call, and criteria after the first failure
        // are not checked.
        for (CaptureCriteria criterion : this.criteria) {
            CriteriaResult result = criterion.check();
            if (result.state == State.PASSED) {
                // When edge detection passes, its crop parameters travel in the combined result;
                // otherwise cropParameters stays null.
                if (criterion instanceof EdgeDetectionCriteria) {
                    EdgeDetectionCriteria edgeDetectionCriteria = (EdgeDetectionCriteria) criterion;
                    previewAreMet.cropParameters = edgeDetectionCriteria.getCropParameters();
                }
                // One passing criterion that allows auto-taking is enough.
                if (criterion.allowAutoTakingPicture())
                    canAutoTakePicture = true;
            } else {
                // The failing criterion's own result is returned as is, with its state and
                // progress.
                return result;
            }
        }
        // For example, if all criteria pass and one allows auto-taking but the user has disabled
        // auto capture, the state is NONE. onPreviewCriteriaMet then reports it as a failure.
        if (canAutoTakePicture && isAutoCaptureEnabled)
            previewAreMet.state = State.PASSED;
        else
            previewAreMet.state = State.NONE;
        return previewAreMet;
    }

    /***********************************************************************************************************************
     * Checks criteria status and returns status of the smallest progress.<br />
     *
     * @return What % is criteria test completed.
     ***********************************************************************************************************************/
    private int checkProgress() {
        // Starts at 1, so when every criterion passes the result is 100.
        float progress = 1;
        for (CaptureCriteria criterion : this.criteria) {
            // This is a second check per criterion in each callback, after the one in
            // areCriteriaMet.
            CriteriaResult res = criterion.check();
            // Only criteria that do not pass count, and the lowest progress among them wins. With
            // failures at 0.4 and 0.75 the value becomes 0.4, and passing criteria's progress is
            // ignored.
            if (res.state != State.PASSED)
                if (res.progress < progress)
                    progress = res.progress;
        }
        // Turns the fraction into a whole percent, so 0.4 becomes 40.
        return java.lang.Math.round(progress * 100);
    }

    public PreviewCaptureCriteriaListener getPreviewCallback() {
        return this.previewCallback;
    }

    @Override
    public void onPreviewCriteriaFailed(CriteriaResult result) {
        // If the combined result is not PASSED, including NONE when auto capture is off, the
        // combined result is reported. Otherwise the triggering preview result is reported as the
        // failure, even though the recheck passed.
        CriteriaResult allPreviewCriteriaResults = this.areCriteriaMet();
        if (allPreviewCriteriaResults.state != State.PASSED) {
            this.criteriaAreMetListener.onCriteriaFailed(allPreviewCriteriaResults);
        } else {
            this.criteriaAreMetListener.onCriteriaFailed(result);
        }
        // Progress is sent after every met or failed call, with the triggering result rather than
        // the combined one.
        this.criteriaAreMetListener.onCriteriaProgress(this.checkProgress(), result);
    }

    @Override
    public void onPreviewCriteriaMet(CriteriaResult result) {
        // onCriteriaMet is sent only when the combined check passes; a passing preview criterion
        // can still lead to onCriteriaFailed.
        CriteriaResult allPreviewCriteriaResults = this.areCriteriaMet();
        if (allPreviewCriteriaResults.state == State.PASSED) {
            this.criteriaAreMetListener.onCriteriaMet(allPreviewCriteriaResults);
        } else {
            this.criteriaAreMetListener.onCriteriaFailed(allPreviewCriteriaResults);
        }
        this.criteriaAreMetListener.onCriteriaProgress(this.checkProgress(), result);
    }


    public void destroy() {
        // The preview listener is destroyed first, then every criterion. After the list is
        // cleared, the getters return null and the loops do nothing, including a later resume.
        this.previewCallback.destroy();
        for (CaptureCriteria criterion : this.criteria) {
            Objects.requireNonNull(criterion, "Criteria cannot be null");
            criterion.onDestroy();
        }
        this.criteria.clear();
    }

    @Override
    public void onAccelerometerValuesChanged(final float ax, final float ay, final float az) {
        // Forwards to each criterion that implements the accelerometer listener, in list order.
        for (CaptureCriteria criterion : this.criteria) {
            if (criterion instanceof DeviceAccelerometer.DeviceAccelerometerListener)
                ((DeviceAccelerometer.DeviceAccelerometerListener) criterion).onAccelerometerValuesChanged(ax, ay, az);
        }
    }

    @Override
    public void onAccelerometerParameters(float sensitivity, float varianceValue) {
        for (CaptureCriteria criterion : this.criteria) {
            if (criterion instanceof DeviceAccelerometer.DeviceAccelerometerListener)
                ((DeviceAccelerometer.DeviceAccelerometerListener) criterion).onAccelerometerParameters(sensitivity, varianceValue);
        }
    }

    @Override
    public void onDeviceOrientationValuesChanged(final double roll, final double pitch, final double yaw) {
        for (CaptureCriteria criterion : this.criteria) {
            if (criterion instanceof DeviceRotation.DeviceOrientationListener)
                ((DeviceRotation.DeviceOrientationListener) criterion).onDeviceOrientationValuesChanged(roll, pitch, yaw);
        }
    }

    /**
     * Returns the first match, or null when none is present; for example, this is null when no
     * rotation surface was given.
     */
    public RotationCriteria getRotationCriteria() {
        for (CaptureCriteria criterion : this.criteria) {
            if (criterion instanceof RotationCriteria)
                return (RotationCriteria) criterion;
        }
        return null;
    }

    public EdgeDetectionCriteria getEdgeDetectionCriteria() {
        for (CaptureCriteria captureCriteria : this.criteria) {
            if (captureCriteria instanceof EdgeDetectionCriteria)
                return (EdgeDetectionCriteria) captureCriteria;
        }
        return null;
    }

    public boolean isAutoCaptureEnabled() {
        return this.isAutoCaptureEnabled;
    }

    /**
     * When the user sets this to {@code false} the criteria manager sets the states to "none" at {@code areCriteriaMet} so that the auto shooting is de-activated.
     */
    public void setAutomaticShooting(boolean active) {
        this.isAutoCaptureEnabled = active;
    }

    /**
     * @return {@code true}, if at least one criteria can allow the auto capture to take a picture.
     */
    public boolean allowAutoCapturing() {
        // Unlike areCriteriaMet, this ignores check results and the isAutoCaptureEnabled flag, and
        // looks only at what each criterion allows.
        boolean allowAutoCapturing = false;
        for (CaptureCriteria captureCriteria : this.criteria) {
            if (captureCriteria.allowAutoTakingPicture()) {
                allowAutoCapturing = true;
                break;
            }
        }
        return allowAutoCapturing;
    }

    public QrCodeCriteria getQrCodeCriteria() {
        for (CaptureCriteria captureCriteria : this.criteria) {
            if (captureCriteria instanceof QrCodeCriteria) {
                return (QrCodeCriteria) captureCriteria;
            }
        }
        return null;
    }

    /**
     * Also used by the second constructor to find the instance it replaces.
     */
    public StableCriteria getStableCriteria() {
        for (CaptureCriteria captureCriteria : this.criteria) {
            if (captureCriteria instanceof StableCriteria) {
                return (StableCriteria) captureCriteria;
            }
        }
        return null;
    }

    public BrightnessCriteria getBrightnessCriteria() {
        for (CaptureCriteria captureCriteria : this.criteria) {
            if (captureCriteria instanceof BrightnessCriteria) {
                return (BrightnessCriteria) captureCriteria;
            }
        }
        return null;
    }

    public AutoFocusPreviewCriteria getAutoFocusPreviewCriteria() {
        for (CaptureCriteria captureCriteria : this.criteria) {
            if (captureCriteria instanceof AutoFocusPreviewCriteria) {
                return (AutoFocusPreviewCriteria) captureCriteria;
            }
        }
        return null;
    }

    public PaperSizeCriteria getPaperSizeCriteria() {
        for (CaptureCriteria captureCriteria : this.criteria) {
            if (captureCriteria instanceof PaperSizeCriteria) {
                return (PaperSizeCriteria) captureCriteria;
            }
        }
        return null;
    }

    public AutomaticPageRecognitionCriteria getAutomaticPageRecognitionCriteria() {
        for (CaptureCriteria captureCriteria : this.criteria) {
            if (captureCriteria instanceof AutomaticPageRecognitionCriteria) {
                return (AutomaticPageRecognitionCriteria) captureCriteria;
            }
        }
        return null;
    }

    /**
     * Each preview callback triggers one met or failed call, followed by one progress call.
     */
    public interface CriteriaAreMetListener {
        void onCriteriaMet(CriteriaResult criteriaResult);

        void onCriteriaFailed(CriteriaResult criteriaResult);

        void onCriteriaProgress(int percent, CriteriaResult criteriaResult);
    }

    /**
     * NONE is the default and also the combined state when all criteria pass but auto capture is
     * not allowed. PASSED is the only state that areCriteriaMet treats as success.
     */
    public enum State {
        NONE,
        PASSED,
        NO_DETECTION,
        HOLD_STILL,
        TOO_DARK,
        MOVE_CLOSER,
        DONT_MOVE,
        NOT_FOCUSED
    }

    /**
     * progress is read as a fraction, since checkProgress multiplies it by 100 and 1 means done.
     * cropParameters is filled only in the combined result when edge detection passes.
     */
    public static class CriteriaResult {
        public State state = State.NONE;
        public float progress = 1;
        public CropParameters cropParameters;
    }
}
