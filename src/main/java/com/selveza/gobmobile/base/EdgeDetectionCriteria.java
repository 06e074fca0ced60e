/*
 * A camera-preview criterion that finds a document's four corners in each frame and tells the user
 * to move closer, to hold still, or that capture may proceed. onEdgeDetection converts NV21
 * preview bytes to an RGBA bitmap with RenderScript, finds the largest rectangle, and rotates its
 * corners. It then filters outliers against the average of a small ring buffer of recent corner
 * sets and sends that average to the overlay surface. check reads the same buffer to measure page
 * size and jitter and returns a state with progress. getCropParameters turns the averaged corners
 * back into crop coordinates. The buffer is shared by these methods and guarded by a lock.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSIllegalArgumentException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.TypedValue;
import android.view.View;

import com.facebook.device.yearclass.YearClass;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.data.BorderDetectionResult;
import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.ScanUtils;
import de.torlalor.imageprocessing.CibIpl;

import java.util.Locale;

import org.apache.commons.collections4.queue.CircularFifoQueue;

public class EdgeDetectionCriteria extends EdgeDetectionCriterion {
    public static final String LOG_TAG = EdgeDetectionCriteria.class.getName();

    /**
     * Both thresholds stay 0 until the first processed frame converts the millimetre constants to
     * pixels. While distanceSumThreshold is 0, check skips corner analysis, so the page size stays
     * 0 and the result is MOVE_CLOSER.
     */
    private volatile double distanceSumThreshold = 0;
    private volatile int vertexDifferenceThreshold = 0;

    private static final int DISTANCE_THRESHOLD = 3; // mm
    private static final float VERTEX_THRESHOLD = 10; // mm

    /**
     * The default of 3 is kept only for year classes the constructor does not raise. The queue
     * drops its oldest entry when full, so it holds the latest corner sets.
     */
    private int edgeDetectionBufferSize = 3;
    private CircularFifoQueue<Point[]> edgeDetectionBuffer = new CircularFifoQueue<Point[]>(edgeDetectionBufferSize);
    private final Object edgeDetectionBufferLock = new Object();

    private int previewWidth = 0;
    private int previewHeight = 0;

    private boolean isDebuggable = false;
    private boolean enabled = false;
    /**
     * Time of the last failing check; the HOLD_STILL progress counts from this moment.
     */
    private long lastTimeBadCriteria;
    /**
     * Counts rejected frames. Every N-th rejected frame is buffered anyway, so the average can
     * follow a real movement of the page.
     */
    private int problematicFrameCounter = 0;
    private boolean paused = false;

    /**
     * Milliseconds the corners must stay still before the criterion passes.
     */
    private final static int DISTANCE_SUM_TIME_THRESHOLD = 2000;
    /**
     * Minimum page extent in pixels; width and height must not both fall below it.
     */
    private static final int TARGET_SAMPLE_SIZE = 300;

    private final EdgeDetectionSurface edgeDetectionSurface;

    /**
     * Reused across frames and rebuilt only when the data length or output size changes.
     */
    private Allocation in;
    private Allocation out;
    private int dataLength = 0;

    /**
     * Created with the instance and destroyed in onDestroy, after which the conversion cannot run.
     */
    private RenderScript rs = RenderScript.create(ContextProvidingApplication.context());
    private ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(this.rs, Element.U8_4(rs));

    /**
     * Year class 2013 and later gives a buffer of 5, 2010 to 2012 gives 4, and anything else keeps
     * 3. A larger buffer smooths more but needs more frames before an average exists.
     */
    EdgeDetectionCriteria(EdgeDetectionSurface edgeDetectionSurface) {
        Log.i(LOG_TAG, "\tTARGET SAMPLE SIZE:\t\t\t" + TARGET_SAMPLE_SIZE);
        this.edgeDetectionSurface = edgeDetectionSurface;
        int yearClass = YearClass.get(ContextProvidingApplication.context());

        if (yearClass >= 2014) {
            edgeDetectionBufferSize = 5;
            edgeDetectionBuffer = new CircularFifoQueue<Point[]>(edgeDetectionBufferSize);
        } else if (yearClass >= 2013 && yearClass < 2014) {
            edgeDetectionBufferSize = 5;
            edgeDetectionBuffer = new CircularFifoQueue<Point[]>(edgeDetectionBufferSize);
        } else if (yearClass >= 2010 && yearClass < 2013) {
            edgeDetectionBufferSize = 4;
            edgeDetectionBuffer = new CircularFifoQueue<Point[]>(edgeDetectionBufferSize);
        }
        Log.i(LOG_TAG, "Year: " + yearClass + " Selected edge detection buffer size:" + edgeDetectionBufferSize);
    }

    @Override
    public void onDestroy() {
        if (in != null) in.destroy();
        if (out != null) out.destroy();
        yuvToRgbIntrinsic.destroy();
        rs.destroy();
    }

    @Override
    public void resume() {
        this.paused = false;
    }

    /**
     * Resetting the preview size makes the next frame read it again and pass it to the surface.
     * Clearing the buffer keeps corners from before the pause out of the average.
     */
    @Override
    public void pause() {
        this.paused = true;
        previewWidth = 0;
        previewHeight = 0;
        synchronized (edgeDetectionBufferLock) {
            edgeDetectionBuffer.clear();
        }
    }

    @Override
    public void setDebuggable(boolean isDebuggable) {
        this.isDebuggable = isDebuggable;
    }

    @Override
    public CameraCriteriaManager.CriteriaResult check() {
        CameraCriteriaManager.CriteriaResult result = new CameraCriteriaManager.CriteriaResult();

        if (!enabled) {
            result.state = CameraCriteriaManager.State.PASSED;
            return result;
        }

        long currentSystemTime = System.currentTimeMillis();

        float distanceSum = 0;
        int pageWidth = 0;
        int pageHeight = 0;
        if (this.distanceSumThreshold > 0) {
            Point[] points = calculateEdgeDetectionMedian();
            // The average is null until the buffer is full, which reports NO_DETECTION.
            if (points == null) {
                if (isDebuggable) Log.d(LOG_TAG, "NO DETECTION");
                lastTimeBadCriteria = currentSystemTime;
                result.state = CameraCriteriaManager.State.NO_DETECTION;
                result.progress = 0;
                return result;
            }

            synchronized (edgeDetectionBufferLock) {
                // A sum of -1 is below any positive threshold, so these cases count as still.
                if (edgeDetectionBuffer.size() == 0
                        || edgeDetectionBuffer.size() == 1
                        || points.length == 0) {
                    // First frame does not have enough data for the criteria.

                    distanceSum = -1;
                } else {
                    // Adds up, over every buffered set, each corner's distance to the average.
                    // With 5 sets and every corner off by 1 px, the sum is 5 × 4 × 1 = 20.
                    for (Point[] currentPoints : edgeDetectionBuffer) {
                        for (int i = 0; i < points.length; i++) {
                            distanceSum += distance(currentPoints[i], points[i]);
                        }
                    }
                }
            }

            // Bounding box of the averaged corners; its extent is the page size checked against
            // TARGET_SAMPLE_SIZE.
            int maxX = 0;
            int minX = 0;
            int maxY = 0;
            int minY = 0;
            for (Point p : points) {
                if (p.x < minX || minX == 0) {
                    minX = p.x;
                }
                if (p.x > maxX || maxX == 0) {
                    maxX = p.x;
                }
                if (p.y < minY || minY == 0) {
                    minY = p.y;
                }
                if (p.y > maxY || maxY == 0) {
                    maxY = p.y;
                }
            }

            pageWidth = maxX - minX;
            pageHeight = maxY - minY;
        }


        // A frame is too small only when both sides are under 300 px; one side of 300 or more is
        // enough to continue.
        if (pageWidth < TARGET_SAMPLE_SIZE && pageHeight < TARGET_SAMPLE_SIZE) {
            if (isDebuggable)
                Log.d(LOG_TAG, "MOVE CLOSER w/h: " + pageWidth + "  " + pageHeight + " TARGET SAMPLE SIZE:  " + TARGET_SAMPLE_SIZE);
            lastTimeBadCriteria = currentSystemTime;
            result.state = CameraCriteriaManager.State.MOVE_CLOSER;
            result.progress = 0;
            return result;
        }
        if (isDebuggable)
            Log.d(LOG_TAG, "PASSED w/h: " + pageWidth + " " + pageHeight + " TARGET SAMPLE SIZE: " + TARGET_SAMPLE_SIZE);
        if (distanceSum < this.distanceSumThreshold) {
            // Still, but for less than 2000 ms: progress is the elapsed share, for example 1000 ms
            // gives 0.5.
            if ((currentSystemTime - lastTimeBadCriteria) < DISTANCE_SUM_TIME_THRESHOLD) {
                result.state = CameraCriteriaManager.State.HOLD_STILL;
                result.progress = (currentSystemTime - lastTimeBadCriteria) / (float) DISTANCE_SUM_TIME_THRESHOLD;
                if (result.progress >= 1.0f) {
                    result.state = CameraCriteriaManager.State.PASSED;
                }
                return result;
            } else {
                if (isDebuggable)
                    Log.d(LOG_TAG, "PASSED: " + distanceSum + " DISTANCE SUM THRESHOLD:  " + this.distanceSumThreshold);
                result.state = CameraCriteriaManager.State.PASSED;
                return result;
            }
        } else {
            // Too much jitter restarts the stillness timer. The sum is at least the threshold
            // here, so the ratio is at least 1 and progress ends up 0.
            lastTimeBadCriteria = currentSystemTime;
            if (isDebuggable)
                Log.d(LOG_TAG, "HOLD_STILL: " + distanceSum + "DISTANCE SUM THRESHOLD :   " + this.distanceSumThreshold);
            result.state = CameraCriteriaManager.State.HOLD_STILL;
            result.progress = (float) (distanceSum / this.distanceSumThreshold);
            if (result.progress >= 1.0f) {
                result.progress = 0;
            }
            return result;
        }
    }

    @Override
    public void onEdgeDetection(PreviewCaptureCriteriaListener.PreviewCallbackArguments arg) {
        // Frames are ignored while disabled or paused, and a null argument is logged and dropped.
        if (!enabled || this.paused) {
            return;
        }
        if(arg == null){
            Log.d(LOG_TAG, "Unexpected null data in preview.");
            return;
        }

        long starttime = System.currentTimeMillis();

        // The first frame after a pause sets the preview size and passes it to the overlay.
        if (previewWidth == 0 || previewHeight == 0) {
            previewWidth = arg.previewWidth;
            previewHeight = arg.previewHeight;
            edgeDetectionSurface.setSourceImageSize(previewWidth, previewHeight);
        }

        // Computed once because they depend on display metrics. For example, at about 12.6 px per
        // mm, 3 mm is about 38 px; with a buffer of 5 the sum threshold is about 189 px.
        if (distanceSumThreshold == 0) {
            distanceSumThreshold = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_MM, DISTANCE_THRESHOLD,
                    ContextProvidingApplication.context().getResources().getDisplayMetrics()) * edgeDetectionBufferSize;
            if (isDebuggable)
                Log.i(LOG_TAG, "\tDISTANCE SUM THRESHOLD (px):\t" + distanceSumThreshold);
        }
        if (vertexDifferenceThreshold == 0) {
            vertexDifferenceThreshold = Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_MM, VERTEX_THRESHOLD,
                    ContextProvidingApplication.context().getResources().getDisplayMetrics()));
            if (isDebuggable)
                Log.i(LOG_TAG, "\tVERTEX DISTANCE THRESHOLD (px):\t" + vertexDifferenceThreshold);
        }

        BorderDetectionResult result = null;
        if (arg.data != null) {
            // A new bitmap is made for each frame and recycled right after detection.
            arg.scaledData = Bitmap.createBitmap(arg.previewWidth, arg.previewHeight, Bitmap.Config.ARGB_8888);

            Allocation aout = renderScriptNV21ToRGBA888(arg.previewWidth, arg.previewHeight, arg.data);

            // A failed copy is only logged; detection still runs on the bitmap as it is.
            try {
                aout.copyTo(arg.scaledData);
            } catch (RSIllegalArgumentException rsException) {
                Log.e(LOG_TAG, "arg.scaledData: " + arg.scaledData.getWidth() + "x" + arg.scaledData.getHeight());
                Log.e(LOG_TAG, rsException);
            }

            result = CibIpl.findLargestRectangle(arg.scaledData, true);
            arg.scaledData.recycle();
        }

        Point[] points = null;
        // Only a result with exactly four corners is used. Anything else clears the buffer, resets
        // the counter and sends null to the surface.
        if (result != null && result.pt != null && result.pt.length == 4) {
            // Rotates each corner by 90 degrees: (x, y) becomes (previewHeight − y, x). With
            // previewHeight 720, (100, 200) becomes (520, 100).
            for (Point p : result.pt) {
                int swap = p.x;
                p.x = previewHeight - p.y;
                p.y = swap;
            }
            synchronized (edgeDetectionBufferLock) {
                if (filterEdgeDetectionCandidateOverMedian(result.pt)) {
                    edgeDetectionBuffer.add(result.pt);

                    points = calculateEdgeDetectionMedian();
                } else {
                    points = calculateEdgeDetectionMedian();

                    problematicFrameCounter++;
                    // With a buffer of 5, the 5th, 10th and later rejected frames are buffered
                    // anyway.
                    if (problematicFrameCounter % edgeDetectionBufferSize == 0) {
                        edgeDetectionBuffer.add(result.pt);
                    }
                }
            }
        } else {
            synchronized (edgeDetectionBufferLock) {
                edgeDetectionBuffer.clear();
            }
            problematicFrameCounter = 0;
        }

        edgeDetectionSurface.setPositions(points);
        edgeDetectionSurface.postInvalidate();

        if (isDebuggable) {
            long time = System.currentTimeMillis() - starttime;
            String timeString = String.format(Locale.getDefault(), "%d.%03d", time / 1000, time % 1000);
            Log.d(LOG_TAG, "Finished processing the preview. Time:" + timeString);
        }
    }

    /**
     * Returns null unless the buffer is full. Otherwise it averages each of the four corners with
     * integer division; x values 100, 102, 104, 106 and 108 give 520 / 5 = 104.
     */
    private Point[] calculateEdgeDetectionMedian() {
        if (edgeDetectionBuffer.size() != edgeDetectionBufferSize) {
            return null;
        } else {
            Point[] points = new Point[4];
            for (int i = 0; i < 4; i++) {
                points[i] = new Point(0, 0);
            }
            synchronized (edgeDetectionBufferLock) {
                for (Point[] currentPoints : edgeDetectionBuffer) {
                    if (currentPoints != null) {
                        for (int i = 0; i < currentPoints.length; i++) {
                            points[i].x += currentPoints[i].x;
                            points[i].y += currentPoints[i].y;
                        }
                    }
                }
            }

            for (Point point : points) {
                point.x /= edgeDetectionBufferSize;
                point.y /= edgeDetectionBufferSize;
            }
            return points;
        }
    }

    /**
     * Accepts any candidate while the buffer is filling. Once it is full, each corner's rounded
     * distance to the average is compared with the mean of those distances. A shift of the whole
     * quad passes: four distances of 50 have a mean of 50. A single jumping corner fails:
     * distances 80, 0, 0, 0 have a mean of 20, and |20 − 80| = 60 exceeds a threshold of 40.
     */
    private boolean filterEdgeDetectionCandidateOverMedian(Point[] points) {
        if(edgeDetectionBuffer.size() < edgeDetectionBufferSize){
            return true;
        }

        Point[] median = calculateEdgeDetectionMedian();
        if (median == null) {
            return false;
        }
        int averageDiff = 0;
        int[] vertexDiff = new int[median.length];

        for (int i = 0; i < median.length; i++) {
            if (median[i] == null || points[i] == null) {
                return false;
            }
            vertexDiff[i] = Math.round(distance(median[i], points[i]));
            averageDiff += vertexDiff[i];
        }
        averageDiff = averageDiff / median.length;

        for (int i = 0; i < vertexDiff.length; i++) {
            if (Math.abs(averageDiff - vertexDiff[i]) > vertexDifferenceThreshold) {
                if (isDebuggable)
                    Log.d(LOG_TAG, "Median diff: " + averageDiff + " Vertex difference: {"
                            + vertexDiff[0] + "," + vertexDiff[1] + "," + vertexDiff[2] + "," + vertexDiff[3]
                            + "} Target: " + vertexDifferenceThreshold + " REJECTED");
                return false;
            }
        }
        if (isDebuggable)
            Log.d(LOG_TAG, "Median diff: " + averageDiff + " Vertex difference: {"
                    + vertexDiff[0] + "," + vertexDiff[1] + "," + vertexDiff[2] + "," + vertexDiff[3]
                    + "} Target: " + vertexDifferenceThreshold + " APPROVED");
        return true;
    }

    /**
     * Euclidean distance in pixels.
     */
    private float distance(Point point1, Point point2) {
        return (float) Math.abs(Math.sqrt(Math.pow(point1.x - point2.x, 2) + Math.pow(point1.y - point2.y, 2)));
    }

    /**
     * Origin stays 3 when no average exists or the corners cannot be ordered, and becomes 1 once
     * corners are filled in.
     */
    CropParameters getCropParameters() {
        CropParameters result = new CropParameters();
        result.origin = 3;

        if (enabled || previewWidth == 0 || previewHeight == 0) {
            Point[] points = calculateEdgeDetectionMedian();
            if (points == null) {
                return result;
            }

            // Undoes the rotation from onEdgeDetection: (x, y) becomes (y, previewHeight − x), so
            // (520, 100) returns to (100, 200). The average is a fresh array, so changing it in
            // place leaves the buffer alone.
            for (Point p : points) {
                int swap = p.y;
                p.y = previewHeight - p.x;
                p.x = swap;
            }

            Point[] p = ScanUtils.cropVerticesOrdering(points);
            if (p != null) {
                result.fx0 = p[0].x;
                result.fy0 = p[0].y;

                result.fx1 = p[1].x;
                result.fy1 = p[1].y;

                result.fx2 = p[2].x;
                result.fy2 = p[2].y;

                result.fx3 = p[3].x;
                result.fy3 = p[3].y;
                result.fwidth = previewWidth;
                result.fheight = previewHeight;

                result.origin = 1;
            }
        }

        return result;
    }

    /**
     * Hides the overlay; check then passes at once and frames are ignored.
     */
    public void disable() {
        enabled = false;
        edgeDetectionSurface.setVisibility(View.GONE);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable() {
        enabled = true;
        edgeDetectionSurface.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean allowAutoTakingPicture() {
        return enabled;
    }

    /**
     * RENDER_SCRIPT
     */
    private Allocation renderScriptNV21ToRGBA888(int width, int height, byte[] data) {
        // The input and output allocations are rebuilt only when the data length or the output's
        // size changes. This call also updates previewWidth and previewHeight.
        if (this.dataLength != data.length || this.in == null) {
            // The NV21 bytes go into a one-dimensional byte allocation sized to the whole buffer.
            Type.Builder yuvType = new Type.Builder(rs, Element.U8(rs)).setX(data.length);
            Type yuvTypeCreated = yuvType.create();
            in = Allocation.createTyped(rs, yuvTypeCreated, Allocation.USAGE_SCRIPT);
            this.dataLength = data.length;
            Log.d(LOG_TAG, "yuvType: " + yuvTypeCreated.getX() + "x" + yuvTypeCreated.getY());
            Log.d(LOG_TAG, "this.dataLength=" + this.dataLength);
        }
        if (this.out == null || this.out.getType().getX() != width || this.out.getType().getY() != height) {
            Type.Builder rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height);
            Type rgbaTypeCreated = rgbaType.create();
            out = Allocation.createTyped(rs, rgbaTypeCreated, Allocation.USAGE_SCRIPT);
            this.previewWidth = width;
            this.previewHeight = height;
            Log.d(LOG_TAG, "rgbaType: " + rgbaTypeCreated.getX() + "x" + rgbaTypeCreated.getY());
        }

        // The returned allocation is reused on the next call, so the caller copies it to its
        // bitmap first.
        in.copyFrom(data);

        yuvToRgbIntrinsic.setInput(in);
        yuvToRgbIntrinsic.forEach(out);
        return out;
    }
}
