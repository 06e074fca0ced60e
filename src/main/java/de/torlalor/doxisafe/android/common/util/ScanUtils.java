package de.torlalor.doxisafe.android.common.util;

import android.graphics.Bitmap;
import android.graphics.Point;

import de.torlalor.doxisafe.android.common.data.BorderDetectionResult;
import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.enums.BorderDetectionMethod;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.imageprocessing.CibIpl;

import java.util.Locale;
import java.util.Vector;

public abstract class ScanUtils {
    private static final String LOG_TAG = "ScanUtils";

    /**
     * Detects borders only while cropOrigin is 0 and then sets it to 1. Later calls return NO and
     * leave the crop parameters untouched. A null image or a missing or recycled bitmap also gives
     * NO.
     */
    public static BorderDetectionMethod borderDetection(final ScannedImage scannedImage, final Bitmap bitmap) {
        BorderDetectionMethod res = BorderDetectionMethod.NO;

        if ( scannedImage == null )
            return res;

        if ( bitmap == null || bitmap.isRecycled() ) {
            Log.e(LOG_TAG, "Preview does not exists and cannot be created");
            return res;
        }

        final int fwidth = bitmap.getWidth();
        final int fheight = bitmap.getHeight();
        if (scannedImage.getCropOrigin() == 0) {

            long start = System.currentTimeMillis();


            final BorderDetectionResult detectionRes = CibIpl.findLargestRectangle(bitmap, false);

            long elapsed = System.currentTimeMillis() - start;

            if (detectionRes.pt == null) {
                detectionRes.method = BorderDetectionMethod.NO;
                //set default rectangle
                int offset = (int) (Math.sqrt(fwidth * fheight) / 30.0);
                // Corners go top-left, top-right, bottom-right, bottom-left in bitmap coordinates,
                // with y pointing down.
                detectionRes.pt = new Point[4];
                detectionRes.pt[0] = new Point(offset, offset);
                detectionRes.pt[1] = new Point(fwidth - offset, offset);
                detectionRes.pt[2] = new Point(fwidth - offset, fheight - offset);
                detectionRes.pt[3] = new Point(offset, fheight - offset);
            }

            res = detectionRes.method;

            String.format(Locale.getDefault(), "%d.%03d", elapsed / 1000, elapsed % 1000);

            final CropParameters cropParameters = scannedImage.getCropParameters();
            cropParameters.fx0 = detectionRes.pt[0].x;
            cropParameters.fy0 = detectionRes.pt[0].y;
            cropParameters.fx1 = detectionRes.pt[1].x;
            cropParameters.fy1 = detectionRes.pt[1].y;
            cropParameters.fx2 = detectionRes.pt[2].x;
            cropParameters.fy2 = detectionRes.pt[2].y;
            cropParameters.fx3 = detectionRes.pt[3].x;
            cropParameters.fy3 = detectionRes.pt[3].y;

            // Records the bitmap size that the stored points refer to.
            cropParameters.fwidth = fwidth;
            cropParameters.fheight = fheight;
            scannedImage.setCropOrigin(1);
        }

        return res;
    }

    /**
     * Returns null unless exactly four points are given. Otherwise the hull order starts at the
     * point nearest the origin.
     */
    public static Point[] cropVerticesOrdering(Point[] points) {
        if ( points.length != 4) {
            return null;
        }

        return convexHull(points);
    }

    private static int orientation(Point p, Point q, Point r) {
        // to find the orientation of an ordered triplet (p,q,r)
        // function returns the following values:
        // 0 if p,q,r are colinear
        // 1 if Clockwise
        // 2 if Counterclockwise

        int val = (q.y - p.y) * (r.x - q.x) -
                (q.x - p.x) * (r.y - q.y);

        if (val == 0) return 0;  // colinear

        return (val > 0) ? 1 : 2; // clock or counterclock wise
    }

    // Returns the convex hull of the points, followed by any points not on it.

    private static Point[] convexHull(Point[] points) {
        // There must be at least 3 points
        if (points.length < 3)
            return null;


        Vector<Point> hull = new Vector<>();
        double[] module = new double[points.length];

        for (int i = 0; i < points.length; i++)
            module[i] = Math.hypot(points[i].x, points[i].y);

        // Find the point closest to the origin
        int l = 0;
        // Nearness is Euclidean distance from (0,0). On a tie the lower index is kept.
        for (int i = 0; i < points.length; i++)
            if ( module[i] < module[l])
                l = i;

        // Start from that point, keep moving counterclockwise
        // until a point already in the hull is reached
        int p = l, q;
        // contains() compares Points by x and y, so the copies added to hull match the original
        // points.
        while (!hull.contains(points[p])) {
            // Add current point to result
            hull.add(new Point(points[p].x, points[p].y));


            // Search for a point 'q' such that orientation(p, x,
            // q) is counterclockwise for all points 'x'. The idea
            // is to keep track of last visited most
            // counterclock-wise point in q. If any point 'i' is
            // more counterclock-wise than q, then update q.
            q = (p + 1) % points.length;
            for (int i = 0; i < points.length; i++) {

                // If i is more counterclockwise than current q, then
                // update q
                if (orientation(points[p], points[i], points[q]) == 2)
                    q = i;
            }

            // Now q is the most counterclockwise with respect to p
            // Set p as q for next iteration, so that q is added to
            // result 'hull'

            p = q;

        }

        // A point inside the triangle of the other three is not on the hull. It is appended at the
        // end, so distinct inputs still yield four points.
        if (hull.size() != points.length) {
            for (Point p1 : points) {
                if (!hull.contains(p1)) {
                    hull.add(new Point(p1.x, p1.y));
                }
            }
        }

        Point[] res = hull.toArray(new Point[points.length]);

        return res;
    }
}
