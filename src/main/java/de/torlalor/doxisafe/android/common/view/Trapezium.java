/*
 * Overlays an editable four-cornered crop area on an image preview, and maps it back to image
 * pixels. Four corner markers, four edge markers and a center marker are added to a surface
 * layout, and their RelativeLayout margins hold their on-screen positions. Callers set the image
 * size, corner points and ppi through preInitialize, set the preview matrix and call
 * onSurfaceSizeChanged; the first onDraw then places the corners once and pans and zooms the
 * preview to them. On each touch, the inner listener picks a marker on press and moves it, or its
 * adjacent corners, within constraintRect while the finger moves. updateMarkerPositions then
 * recomputes edge, center, rotation and distance-label state, and release reorders the corners and
 * re-centers the preview. calculateCropCoordinates maps the corner markers back into image
 * coordinates through the preview matrix.
 */
package de.torlalor.doxisafe.android.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.callback.ZoomCallback;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.MathUtils;
import de.torlalor.doxisafe.android.common.util.MeasureUtil;
import de.torlalor.doxisafe.android.common.util.ScanUtils;
import de.torlalor.doxisafe.android.common.util.ScreenUtils;
import de.torlalor.doxisafe.android.common.util.Utils;
import de.torlalor.doxisafe.android.crop.CropImageView;
import de.torlalor.doxisafe.android.crop.listener.CropImageViewTouchListener;

/**
 * Registered as a touch listener so that touches on the surface or on the markers reach the inner
 * listener; onDraw paints the edges, the thirds grid and the dimmed area outside the crop area.
 */
public class Trapezium extends View implements View.OnTouchListener {

	private final static String LOG_TAG = "Trapezium";
	/**
	 * Milliseconds that onDraw waits, through mHandler, before showing the markers after its first
	 * zoom to the crop area.
	 */
	static final int DELAY_FOR_SHOWING_MARKERS = 75;

	/**
	 * Corner markers whose layout margins are the working crop positions; getPoints reads them in
	 * the order top-left, top-right, bottom-right, bottom-left.
	 */
	public final PositionMarker topLeft, topRight, bottomRight, bottomLeft;
	/**
	 * Edge markers kept at the midpoints of the four sides by updateMarkerPositions; dragging one
	 * moves the two corners of its side.
	 */
	public final PositionMarker middleLeft, middleTop, middleRight, middleBottom;
	/**
	 * Kept at the average of the four corners; hidden on construction and left out of
	 * setMarkersVisibility, and dragging it moves all four corners at once.
	 */
	public final PositionMarker center;
	/**
	 * Side-length labels, filled in by updateMarkerPositions only when ppi is positive and a
	 * matrix is set.
	 */
	public final TextView distanceTextLeft, distanceTextTop, distanceTextRight, distanceTextBottom;
	private final ViewGroup surface;
	private final View referenceView;
	private final ZoomCallback magnifyingGlassCallback;
	private final boolean enableTouchEvents;
	private final OnTouchListener touchListener;
	private final Paint unselectedPaint;
	/**
	 * Theme resource ids applied as the background of the selected corner marker and of the
	 * selected edge marker; deselectAllMarkers restores the fixed drawables.
	 */
	private int selectedButtonId;
	private int selectedEdgeButtonId;
	private final Paint selectedPaint;
	private final Paint thirdsLinesPaint;
	/**
	 * Global offset of the surface, used to correct the positions of the markers.
	 */
	private final Point globalOffset;

	/**
	 * Offset of the reference view relative to the surface.
	 */
	private final Point relativeOffset;

	/**
	 * Offset between the raw touch point and the marker's left/top, captured on press; each move
	 * subtracts it so that the marker does not jump under the finger.
	 */
	private int xDelta = 0;
	private int yDelta = 0;
	/**
	 * Image-space corners from preInitialize; the first onDraw adds the matrix translation to them
	 * in place, and cropVerticalOrdering later replaces them with reordered marker positions.
	 */
	private Point p1;
	private Point p2;
	private Point p3;
	private Point p4;
	/**
	 * Window-space bounds for marker margins, built once in the first onDraw; moveButton does
	 * nothing while it is still null.
	 */
	private Rect constraintRect;
	/**
	 * Anchor of the marker being dragged, or UNDEF when none is; it selects which edges are
	 * highlighted, whether the thirds grid is drawn and how dark the outside area is.
	 */
	private PositionMarker.Anchor movingPosition = PositionMarker.Anchor.UNDEF;
	/**
	 * Scratch point for the rotation and edge-angle computations; it is overwritten on each use,
	 * so its value is only valid inside one computation.
	 */
	private final Point bufferPoint = new Point();
	private int width = 0;
	private int height = 0;
	/**
	 * Pixels per inch of the image; zero disables the distance labels.
	 */
	private double ppi = 0;
	/**
	 * One-shot flag for the placement done in onDraw; setPositionsInitialized(false) makes the
	 * next draw place the corners again.
	 */
	private boolean positionsInitialized = false;
	/**
	 * Preview image matrix; its values are copied into matrixValues on demand, so later changes to
	 * the same Matrix object are seen.
	 */
	private Matrix matrix;
	// buffers for avoiding unnecessary allocation of heap objects
	private final Path bufferPath = new Path();
	private final Rect bufferRect = new Rect();
	private final Paint paintForBackgroundCanvas = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean forcedLineInvisible;
	private boolean forcedMarkerInvisible;
	/**
	 * Alpha-only offscreen bitmap and its canvas, recreated by onSurfaceSizeChanged; onDraw paints
	 * the dimmed outside area into it.
	 */
	private Canvas canvasForBackgroundBitmap;
	private Bitmap backgroundBitmap;
	private Point sizeWithoutControls;
	private Matrix identityMatrix;
	/**
	 * Passed as the animate flag to zoomToCroppedArea when a drag ends.
	 */
	boolean animation = true;
	/**
	 * Created with the looper of the constructing thread; onDraw posts the delayed marker reveal
	 * on it.
	 */
	final Handler mHandler = new Handler();

	/**
	 * Receives the values of {@link #matrix}.
	 */
	private float[] matrixValues = new float[9];

	/**
	 * Builds the paints and markers and adds every marker and label to surface. Other methods cast
	 * the markers' layout params to RelativeLayout.LayoutParams, so the surface must hand out that
	 * type. Touch handling runs only when enableTouchEvents is true.
	 */
	public Trapezium(Context context, View referenceView, ViewGroup surface, ZoomCallback magnifyingGlassCallback, boolean enableTouchEvents) {
		super(context);

		this.globalOffset = new Point();
		this.relativeOffset = new Point();
		this.surface = surface;
		this.referenceView = referenceView;
		this.magnifyingGlassCallback = magnifyingGlassCallback;

		// One TypedValue is reused for every theme lookup; each result is read right after its
		// resolveAttribute, before the next lookup overwrites it.
		TypedValue typedValue = new TypedValue();
		Resources.Theme theme = context.getTheme();
		int guidlineWidth = getResources().getDimensionPixelSize(R.dimen.crop_trapezium_line_width);

		// init paints
		unselectedPaint = new Paint();
		unselectedPaint.setColor(Color.RED);
		unselectedPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		unselectedPaint.setStrokeWidth(4);
		theme.resolveAttribute(R.attr.theme_dependent_trapezium_button_drawable, typedValue, true);
		selectedButtonId = typedValue.resourceId;
		theme.resolveAttribute(R.attr.theme_dependent_trapezium_edge_button_drawable, typedValue, true);
		selectedEdgeButtonId = typedValue.resourceId;

		selectedPaint = new Paint();
		// The resolved attribute's data field is used directly as an ARGB color.
		theme.resolveAttribute(R.attr.theme_dependent_trapezium_selected_color, typedValue, true);
		selectedPaint.setColor(typedValue.data);
		selectedPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		selectedPaint.setStrokeWidth(4);

		thirdsLinesPaint = new Paint();
		theme.resolveAttribute(R.attr.theme_dependent_trapezium_guidelines_color, typedValue, true);
		thirdsLinesPaint.setColor(typedValue.data);
		thirdsLinesPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		thirdsLinesPaint.setStrokeWidth(guidlineWidth);
		// An alpha of 192 out of 255 makes the guide lines about three-quarters opaque.
		thirdsLinesPaint.setAlpha(192);

		topLeft = new PositionMarker(context, referenceView, PositionMarker.Anchor.LEFT_TOP, R.drawable.trapezium_button_style);
		topRight = new PositionMarker(context, referenceView, PositionMarker.Anchor.RIGHT_TOP, R.drawable.trapezium_button_style);
		bottomRight = new PositionMarker(context, referenceView, PositionMarker.Anchor.RIGHT_BOTTOM, R.drawable.trapezium_button_style);
		bottomLeft = new PositionMarker(context, referenceView, PositionMarker.Anchor.LEFT_BOTTOM, R.drawable.trapezium_button_style);

		middleLeft = new PositionMarker(context, referenceView, PositionMarker.Anchor.MIDDLE_LEFT, R.drawable.trapezium_edge_button_style);
		// The edge markers are stretched along their side: left and right ones are narrow and tall
		// (0.6 by 1.7), and top and bottom ones are wide and flat (1.7 by 0.6).
		middleLeft.setScaleX(0.6f);
		middleLeft.setScaleY(1.7f);
		middleTop = new PositionMarker(context, referenceView, PositionMarker.Anchor.MIDDLE_TOP, R.drawable.trapezium_edge_button_style);
		middleTop.setScaleX(1.7f);
		middleTop.setScaleY(0.6f);
		middleRight = new PositionMarker(context, referenceView, PositionMarker.Anchor.MIDDLE_RIGHT, R.drawable.trapezium_edge_button_style);
		middleRight.setScaleX(0.6f);
		middleRight.setScaleY(1.7f);
		middleBottom = new PositionMarker(context, referenceView, PositionMarker.Anchor.MIDDLE_BOTTOM, R.drawable.trapezium_edge_button_style);
		middleBottom.setScaleX(1.7f);
		middleBottom.setScaleY(0.6f);

		distanceTextLeft = new TextView(context);
		distanceTextLeft.setTextColor(getResources().getColor(R.color.cib_red));
		distanceTextTop = new TextView(context);
		distanceTextTop.setTextColor(getResources().getColor(R.color.cib_red));
		distanceTextRight = new TextView(context);
		distanceTextRight.setTextColor(getResources().getColor(R.color.cib_red));
		distanceTextBottom = new TextView(context);
		distanceTextBottom.setTextColor(getResources().getColor(R.color.cib_red));

		center = new PositionMarker(context, referenceView, PositionMarker.Anchor.CENTER, R.drawable.trapezium_button_style);
		center.setVisibility(INVISIBLE);

		// Markers stay hidden until the first onDraw has positioned them.
		setMarkersVisibility(false);
		// The add order sets the drawing order within the surface; center is added last, so it
		// draws above the others.
		surface.addView(topLeft);
		surface.addView(topRight);
		surface.addView(bottomRight);
		surface.addView(bottomLeft);
		surface.addView(middleLeft);
		surface.addView(middleTop);
		surface.addView(middleRight);
		surface.addView(middleBottom);
		surface.addView(distanceTextLeft);
		surface.addView(distanceTextTop);
		surface.addView(distanceTextRight);
		surface.addView(distanceTextBottom);
		surface.addView(center);

		this.enableTouchEvents = enableTouchEvents;
		touchListener = new OnTouchListener();
	}

	public double getPPI() {
		return this.ppi;
	}

	/**
	 * These getters return the matrix values cached by the last getValues call in onDraw or
	 * calculateCropCoordinates; they do not read the matrix themselves.
	 */
	public float getImageScale() {
		return matrixValues[Matrix.MSCALE_X];
	}

	public float getImageTranslationX() {
		return matrixValues[Matrix.MTRANS_X];
	}

	public float getImageTranslationY() {
		return matrixValues[Matrix.MTRANS_Y];
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// touch handling is only done if it was enabled on construction
		return enableTouchEvents && touchListener.onTouch(view, event);
	}

	/**
	 * Pre-initialize positions' coordinates.
	 *
	 * @param width
	 *            - image width
	 * @param height
	 *            - image height
	 * @param p1
	 *            - left-top
	 * @param p2
	 *            - right-top
	 * @param p3
	 *            - right-bottom
	 * @param p4
	 *            - left-bottom
	 * @param ppi
	 *            - resolution
	 */
	public void preInitialize(int width, int height, Point p1, Point p2, Point p3, Point p4, Float ppi) {

		// Stores the Point references themselves, so the first onDraw shifts the caller's Point
		// objects in place. A null ppi throws on unboxing.
		this.width = width;
		this.height = height;
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		this.p4 = p4;
		this.ppi = ppi;
	}

	public void preInitialize(int width, int height, PointF p1, PointF p2, PointF p3, PointF p4, Float ppi) {

		this.width = width;
		this.height = height;
		// The int casts truncate toward zero: for example, 10.9 becomes 10 and -0.5 becomes 0.
		this.p1 = new Point((int) p1.x, (int) p1.y);
		this.p2 = new Point((int) p2.x, (int) p2.y);
		this.p3 = new Point((int) p3.x, (int) p3.y);
		this.p4 = new Point((int) p4.x, (int) p4.y);
		this.ppi = ppi;
	}

	/**
	 * Sorts the current corner positions with ScanUtils.cropVerticesOrdering, so that corners
	 * dragged across each other get their roles back. When it returns null, nothing changes;
	 * otherwise the sorted points are written back to the corners and the edge markers follow.
	 */
	private void cropVerticalOrdering() {
		Point[] pointsReduced = new Point[] { topLeft.getPosition(), topRight.getPosition(), bottomRight.getPosition(), bottomLeft.getPosition() };
		pointsReduced = ScanUtils.cropVerticesOrdering(pointsReduced);

		if (pointsReduced != null) {
			p1 = pointsReduced[0];
			p2 = pointsReduced[1];
			p3 = pointsReduced[2];
			p4 = pointsReduced[3];

			topLeft.setPosition(p1.x, p1.y);
			topRight.setPosition(p2.x, p2.y);
			bottomRight.setPosition(p3.x, p3.y);
			bottomLeft.setPosition(p4.x, p4.y);

			topLeft.initButton();
			topRight.initButton();
			bottomRight.initButton();
			bottomLeft.initButton();

			updateMarkerPositions();
		}
	}

	/**
	 * Euclidean length through Math.hypot; for example, (0,0) to (3,4) gives 5.
	 */
	private double calculateDistanceInPixels(double x1, double y1, double x2, double y2) {
		return Math.hypot(Math.abs(x1 - x2), Math.abs(y1 - y2));
	}

	/**
	 * Divides the pixel length by ppi to give inches; for example, 300 px at 150 ppi is 2 inches.
	 * A non-positive ppi is returned as is, with no division.
	 */
	private double calculatePhysicalDistance(PointF coord1, PointF coord2) {
		if (ppi <= 0) {
			return ppi;
		}
		return calculateDistanceInPixels(coord1.x, coord1.y, coord2.x, coord2.y) / ppi;
	}

	/**
	 * In metric mode the inch value goes through Utils.inches2mm and Math.round into the
	 * millimeter string; otherwise the raw inch value goes into the inch format string.
	 */
	private String generatePhysicalDistanceText(PointF coord1, PointF coord2) {
		ApplicationSettings settings = ApplicationSettings.getInstance();

		if (settings.getDistanceMeasure().equals(MeasureUtil.MEASURE_UNIT.METRIC)) {
			double distanceInMillimeter = Utils.inches2mm(calculatePhysicalDistance(coord1, coord2));
			return getResources().getString(R.string.millimeter_unit, Math.round(distanceInMillimeter));
		}
		return getResources().getString(R.string.inch_unit, calculatePhysicalDistance(coord1, coord2));
	}

	/**
	 * Calculate crop-coordinates of current Trapezium in the original image.
	 *
	 * @return Array of crop-coordinates.
	 */
	public PointF[] calculateCropCoordinates() {

		// Undoes the preview matrix: it subtracts the translation, then multiplies by image size
		// over displayed bitmap size. For example, with translation 20, scale 0.5 and a 2000 px
		// bitmap and image, marker x 120 becomes 100 and then 100 times 2000/1000, which is 200.
		// It also refreshes matrixValues for the getters.
		Point[] points = getPoints();
		PointF[] cropCoordinates = new PointF[4];

		// With no points or no matrix, the returned array holds four nulls.
		if ((points == null) || (matrix == null)) {
			return cropCoordinates;
		}
		matrix.getValues(matrixValues);

		for (int index = 0; index < points.length; index++) {
			cropCoordinates[index] = new PointF(points[index].x - matrixValues[Matrix.MTRANS_X], points[index].y - matrixValues[Matrix.MTRANS_Y]);
		}

		// getCropImageView casts referenceView, so this needs the reference view to be a
		// CropImageView.
		float bitmapWidth = getCropImageView().getBitmapWidth() * matrixValues[Matrix.MSCALE_X];
		float bitmapHeight = getCropImageView().getBitmapHeight() * matrixValues[Matrix.MSCALE_Y];

		// A zero displayed size would divide by zero below, so the coordinates are returned
		// translated but not scaled.
		if (bitmapHeight == 0 || bitmapWidth == 0) {
			return cropCoordinates;
		}

		float scaleWidth = width / bitmapWidth;
		float scaleHeight = height / bitmapHeight;

		for (int index = 0; index < 4; index++) {
			cropCoordinates[index].set(cropCoordinates[index].x * scaleWidth, cropCoordinates[index].y * scaleHeight);
		}

		return cropCoordinates;
	}

	@Override
	public void onDraw(final Canvas canvas) {

		super.onDraw(canvas);

		// check the constraints.
		if ((p1 == null) || (p2 == null) || (p3 == null) || (p4 == null) || ((p1.x == 0) && (p1.y == 0) && (p2.x == 0) && (p2.y == 0) && (p3.x == 0) && (p3.y == 0) && (p4.x == 0) && (p4.y == 0))) {
			setMarkersVisibility(false);
			return;
		}

		// The flag is set first, so this placement runs once per initialization, even if a later
		// step returns early.
		if (!positionsInitialized) {
			positionsInitialized = true;

			int[] surfaceLocation = new int[2];
			Rect drawingRect = new Rect();
			Rect visibleRect = new Rect();
			// Fills relativeOffset with the reference view's global position; visibleRect only
			// receives the rectangle and is overwritten by the next call.
			referenceView.getGlobalVisibleRect(visibleRect, relativeOffset);
			surface.getLocationInWindow(surfaceLocation);
			surface.getDrawingRect(drawingRect);
			surface.getGlobalVisibleRect(visibleRect, globalOffset);

			// The surface's padded content box in window coordinates, shifted up and left by half
			// a marker. It bounds a marker's left/top margin so that the marker's center can reach
			// the box edges but not go past them.
			int left = (int) (drawingRect.left + surface.getPaddingLeft() + surfaceLocation[0] - PositionMarker.MARKER_DIAMETER / 2);
			int top = (int) (drawingRect.top + surface.getPaddingTop() + surfaceLocation[1] - PositionMarker.MARKER_DIAMETER / 2);
			int right = (int) (drawingRect.right - surface.getPaddingRight() + surfaceLocation[0] - PositionMarker.MARKER_DIAMETER / 2);
			int bottom = (int) (drawingRect.bottom - surface.getPaddingBottom() + surfaceLocation[1] - PositionMarker.MARKER_DIAMETER / 2);
			constraintRect = new Rect(left, top, right, bottom);

			// make the reference view's offset relative to the surface
			relativeOffset.set(relativeOffset.x - globalOffset.x, relativeOffset.y - globalOffset.y);

			// Adding translation over scale and then multiplying by scale gives p times scale plus
			// translation. For example, x 100, scale 0.5 and translation 40 give 100 + 80 = 180,
			// then 90. The int compound assignment truncates the added quotient.
			if (matrix != null) {
				matrix.getValues(matrixValues);

				float scaleX = matrixValues[Matrix.MSCALE_X];
				float scaleY = matrixValues[Matrix.MSCALE_Y];
				p1.x += matrixValues[Matrix.MTRANS_X] / scaleX;
				p2.x += matrixValues[Matrix.MTRANS_X] / scaleX;
				p3.x += matrixValues[Matrix.MTRANS_X] / scaleX;
				p4.x += matrixValues[Matrix.MTRANS_X] / scaleX;
				p1.y += matrixValues[Matrix.MTRANS_Y] / scaleY;
				p2.y += matrixValues[Matrix.MTRANS_Y] / scaleY;
				p3.y += matrixValues[Matrix.MTRANS_Y] / scaleY;
				p4.y += matrixValues[Matrix.MTRANS_Y] / scaleY;

				topLeft.setPosition(Math.round(p1.x * scaleX), Math.round(p1.y * scaleY));
				topRight.setPosition(Math.round(p2.x * scaleX), Math.round(p2.y * scaleY));
				bottomRight.setPosition(Math.round(p3.x * scaleX), Math.round(p3.y * scaleY));
				bottomLeft.setPosition(Math.round(p4.x * scaleX), Math.round(p4.y * scaleY));
				topLeft.initButton();
				topRight.initButton();
				bottomRight.initButton();
				bottomLeft.initButton();
				// Pans and zooms the preview onto the corners with animation; the markers stay
				// hidden until DELAY_FOR_SHOWING_MARKERS has passed.
				zoomToCroppedArea(true, false);
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						setMarkersVisibility(true);
					}
				}, DELAY_FOR_SHOWING_MARKERS);
			} else {
				// With no matrix, image coordinates are scaled by measured view size over image
				// size; for example, a 2000 px wide image in a 500 px view gives 0.25. width and
				// height from preInitialize must be non-zero.
				float scaleX = referenceView.getMeasuredWidth() / (float) width;
				float scaleY = referenceView.getMeasuredHeight() / (float) height;

				topLeft.setPosition(Math.round(p1.x * scaleX), Math.round(p1.y * scaleY));
				topRight.setPosition(Math.round(p2.x * scaleX), Math.round(p2.y * scaleY));
				bottomRight.setPosition(Math.round(p3.x * scaleX), Math.round(p3.y * scaleY));
				bottomLeft.setPosition(Math.round(p4.x * scaleX), Math.round(p4.y * scaleY));
				topLeft.initButton();
				topRight.initButton();
				bottomRight.initButton();
				bottomLeft.initButton();
			}

			// Pulls any corner that lies outside constraintRect back inside, unless the markers
			// are forced invisible.
			if (!forcedMarkerInvisible) {
				controlMarkersPositions();
			}
		}

		// draw lines and shadow area
		RelativeLayout.LayoutParams topLeftLayoutParams = (RelativeLayout.LayoutParams) topLeft.getLayoutParams();
		RelativeLayout.LayoutParams topRightLayoutParams = (RelativeLayout.LayoutParams) topRight.getLayoutParams();
		RelativeLayout.LayoutParams bottomRightLayoutParams = (RelativeLayout.LayoutParams) bottomRight.getLayoutParams();
		RelativeLayout.LayoutParams bottomLeftLayoutParams = (RelativeLayout.LayoutParams) bottomLeft.getLayoutParams();
		if ((canvas != null) && (topLeftLayoutParams != null) && (topRightLayoutParams != null) && (bottomRightLayoutParams != null) && (bottomLeftLayoutParams != null)) {
			int x1 = surface.getLeft();
			int x2 = surface.getLeft();
			int x3 = surface.getLeft();
			int x4 = surface.getLeft();
			int y1 = surface.getTop();
			int y2 = surface.getTop();
			int y3 = surface.getTop();
			int y4 = surface.getTop();

			x1 = topLeftLayoutParams.leftMargin - x1 + PositionMarker.MARKER_DIAMETER / 2;
			x2 = topRightLayoutParams.leftMargin - x2 + PositionMarker.MARKER_DIAMETER / 2;
			x3 = bottomRightLayoutParams.leftMargin - x3 + PositionMarker.MARKER_DIAMETER / 2;
			x4 = bottomLeftLayoutParams.leftMargin - x4 + PositionMarker.MARKER_DIAMETER / 2;
			y1 = topLeftLayoutParams.topMargin - y1 + PositionMarker.MARKER_DIAMETER / 2;
			y2 = topRightLayoutParams.topMargin - y2 + PositionMarker.MARKER_DIAMETER / 2;
			y3 = bottomRightLayoutParams.topMargin - y3 + PositionMarker.MARKER_DIAMETER / 2;
			y4 = bottomLeftLayoutParams.topMargin - y4 + PositionMarker.MARKER_DIAMETER / 2;

			// Sides run 1-2 top, 2-3 right, 3-4 bottom and 4-1 left. A dragged corner highlights
			// its two sides and a dragged edge marker highlights its own side.
			if (!forcedLineInvisible) {
				switch (movingPosition) {
					case LEFT_TOP:
						canvas.drawLine(x1, y1, x2, y2, selectedPaint);
						canvas.drawLine(x2, y2, x3, y3, unselectedPaint);
						canvas.drawLine(x3, y3, x4, y4, unselectedPaint);
						canvas.drawLine(x4, y4, x1, y1, selectedPaint);
						break;
					case RIGHT_TOP:
						canvas.drawLine(x1, y1, x2, y2, selectedPaint);
						canvas.drawLine(x2, y2, x3, y3, selectedPaint);
						canvas.drawLine(x3, y3, x4, y4, unselectedPaint);
						canvas.drawLine(x4, y4, x1, y1, unselectedPaint);
						break;
					case LEFT_BOTTOM:
						canvas.drawLine(x1, y1, x2, y2, unselectedPaint);
						canvas.drawLine(x2, y2, x3, y3, unselectedPaint);
						canvas.drawLine(x3, y3, x4, y4, selectedPaint);
						canvas.drawLine(x4, y4, x1, y1, selectedPaint);
						break;
					case RIGHT_BOTTOM:
						canvas.drawLine(x1, y1, x2, y2, unselectedPaint);
						canvas.drawLine(x2, y2, x3, y3, selectedPaint);
						canvas.drawLine(x3, y3, x4, y4, selectedPaint);
						canvas.drawLine(x4, y4, x1, y1, unselectedPaint);
						break;
					case MIDDLE_LEFT:
						canvas.drawLine(x1, y1, x2, y2, unselectedPaint);
						canvas.drawLine(x2, y2, x3, y3, unselectedPaint);
						canvas.drawLine(x3, y3, x4, y4, unselectedPaint);
						canvas.drawLine(x4, y4, x1, y1, selectedPaint);
						break;
					case MIDDLE_TOP:
						canvas.drawLine(x1, y1, x2, y2, selectedPaint);
						canvas.drawLine(x2, y2, x3, y3, unselectedPaint);
						canvas.drawLine(x3, y3, x4, y4, unselectedPaint);
						canvas.drawLine(x4, y4, x1, y1, unselectedPaint);
						break;
					case MIDDLE_RIGHT:
						canvas.drawLine(x1, y1, x2, y2, unselectedPaint);
						canvas.drawLine(x2, y2, x3, y3, selectedPaint);
						canvas.drawLine(x3, y3, x4, y4, unselectedPaint);
						canvas.drawLine(x4, y4, x1, y1, unselectedPaint);
						break;
					case MIDDLE_BOTTOM:
						canvas.drawLine(x1, y1, x2, y2, unselectedPaint);
						canvas.drawLine(x2, y2, x3, y3, unselectedPaint);
						canvas.drawLine(x3, y3, x4, y4, selectedPaint);
						canvas.drawLine(x4, y4, x1, y1, unselectedPaint);
						break;
					default:
						canvas.drawLine(x1, y1, x2, y2, unselectedPaint);
						canvas.drawLine(x2, y2, x3, y3, unselectedPaint);
						canvas.drawLine(x3, y3, x4, y4, unselectedPaint);
						canvas.drawLine(x4, y4, x1, y1, unselectedPaint);
						break;
				}
			}

			// The thirds grid is only shown while a marker is being dragged.
			if (this.movingPosition != PositionMarker.Anchor.UNDEF) {
				drawThirdsGrid(canvas, x1, y1, x2, y2, x3, y3, x4, y4);
			}

			// update buffer to be used for drawing path
			bufferPath.reset();
			bufferPath.moveTo(x1, y1);
			bufferPath.lineTo(x2, y2);
			bufferPath.lineTo(x3, y3);
			bufferPath.lineTo(x4, y4);
			bufferPath.lineTo(x1, y1);
			bufferPath.close();

			// Dims everything outside the crop area: the bitmap is cleared, the area is clipped
			// out, a translucent black is filled and the clip is undone. API 26 and later use
			// clipOutPath and save/restore instead of the REPLACE and XOR region ops that newer
			// platforms reject.
			if (this.sizeWithoutControls != null && backgroundBitmap != null) {
				bufferRect.set(0, 0, this.sizeWithoutControls.x, this.sizeWithoutControls.y);
				canvasForBackgroundBitmap.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					canvasForBackgroundBitmap.save();
					canvasForBackgroundBitmap.clipOutPath(bufferPath);
				}
				else {
					canvasForBackgroundBitmap.clipRect(bufferRect, Region.Op.REPLACE);
					// crop the inner hole
					canvasForBackgroundBitmap.clipPath(bufferPath, Region.Op.XOR);
				}

				// paint the screen dim color on top of the bitmap
				if (movingPosition == PositionMarker.Anchor.UNDEF) {
					// Alpha 125 while idle and 50 while dragging, so the image outside the area
					// stays more visible during an edit.
					canvasForBackgroundBitmap.drawARGB(125, 0, 0, 0);
				}
				else {
					canvasForBackgroundBitmap.drawARGB(50, 0, 0, 0);
				}

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					canvasForBackgroundBitmap.restore();
				}
				else {
					// reset clip
					canvasForBackgroundBitmap.clipRect(bufferRect, Region.Op.REPLACE);
				}

				// finally draw the bitmap to the canvas passed to onDraw()
				canvas.drawBitmap(backgroundBitmap, identityMatrix, paintForBackgroundCanvas);
			}

			// Hidden again after every draw, because touch handling makes the markers visible on
			// each move and release.
			if (forcedMarkerInvisible) {
				setMarkersVisibility(false);
			}
		}
	}

	/**
	 * Draws two lines across each direction at one and two thirds along opposite sides. Integer
	 * division runs before the float conversion, and the 1 px offsets pull the line ends inward.
	 * For example, y1 0 and y4 300 give y11 (0 + 600) / 3 = 200.
	 */
	void drawThirdsGrid(Canvas canvas, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
		if (isConcave(x1, x2, x3, x4)) return;

		float x11 = (x1 + 2*x4) / 3 + 1;
		float y11 = (y1 + 2*y4) / 3;
		float x12 = (x2 + 2*x3) / 3-1;
		float y12 = (y2 + 2*y3) / 3;
		canvas.drawLine(x11, y11, x12, y12, thirdsLinesPaint);

		float x21 = (2*x1 + x4) / 3 + 1;
		float y21 = (2*y1 + y4) / 3;
		float x22 = (2*x2 + x3) / 3 - 1;
		float y22 = (2*y2 + y3) / 3;
		canvas.drawLine(x21, y21, x22, y22, thirdsLinesPaint);

		float x31 = (x1+2*x2) / 3;
		float y31 = (y1+2*y2) / 3 + 1;
		float x32 = (2*x3+x4) / 3;
		float y32 = (2*y3+y4) / 3 - 1;
		canvas.drawLine(x31, y31, x32, y32, thirdsLinesPaint);

		float x41 = (2*x1+x2) / 3;
		float y41 = (2*y1+y2) / 3 + 1;
		float x42 = (x3+2*x4) / 3;
		float y42 = (y3+2*y4) / 3 - 1;
		canvas.drawLine(x41, y41, x42, y42, thirdsLinesPaint);
	}

	/**
	 * Looks at x only: it returns false only when the midpoint of x2 and x4 lies strictly between
	 * x1 and x3, and the midpoint of x1 and x3 lies strictly between x4 and x2. For example, 0,
	 * 300, 300, 0 gives midpoints 150 and 150, which is false; swapping x1 and x2 gives true.
	 */
	private boolean isConcave(int x1, int x2, int x3, int x4) {
		int x11 = (x2 + x4) /2;
		if (x11 > x1) {
			int x12 = (x1+x3)/2;
			if (x12 < x2) {
				if (x11 < x3) {
					if (x12 > x4) return false;
				}
			}
		}
		return true;
	}

	/**
	 * Searches the corner and edge markers but not center. It returns the closest one only if the
	 * touch lies within that marker's touch radius, and null otherwise.
	 */
	private PositionMarker findNearestMarker(Point toPoint) {
		if (toPoint == null) {
			Log.e(LOG_TAG, "Cannot find nearest maker for point. Got null pointer as param");
			return null;
		}

		PositionMarker[] allMarkers = {topLeft, topRight, bottomLeft, bottomRight, middleLeft, middleTop, middleRight, middleBottom};
		PositionMarker nearest = null;
		double smallestDist = 0.0;

		// run over all markers and find nearest
		for (PositionMarker current : allMarkers) {
			if (null != current) {
				Point currView = fromModelToView(current.getPosition());

				// calculate euclidean distances
				double dist = Math.sqrt(Math.pow(toPoint.x - currView.x, 2) + Math.pow(toPoint.y - currView.y, 2));
				// A smallestDist of 0.0 means "nothing found yet", so the first non-null marker
				// always becomes the first candidate.
				if ((smallestDist == 0.0) || (dist < smallestDist)) {
					nearest = current;
					smallestDist = dist;
				}
			}
		}
		// check if touched point is on marker itself
		if ((nearest != null) && (smallestDist < nearest.getTouchAreaRadius())) { return nearest; }

		return null;
	}

	/**
	 * Converts a marker position inside the reference view into surface coordinates by adding
	 * relativeOffset.
	 */
	private Point fromModelToView(Point in) {
		return new Point(in.x + relativeOffset.x, in.y + relativeOffset.y);
	}

	/**
	 * Matches by identity, so any view that is not one of these markers, including null, yields
	 * UNDEF.
	 */
	private PositionMarker.Anchor findAnchor(PositionMarker buttonToMove) {
		return (topLeft == buttonToMove) ? PositionMarker.Anchor.LEFT_TOP
				: (topRight == buttonToMove) ? PositionMarker.Anchor.RIGHT_TOP
						: (bottomLeft == buttonToMove) ? PositionMarker.Anchor.LEFT_BOTTOM
						: (bottomRight == buttonToMove) ? PositionMarker.Anchor.RIGHT_BOTTOM
						: (middleLeft == buttonToMove) ? PositionMarker.Anchor.MIDDLE_LEFT
						: (middleTop == buttonToMove) ? PositionMarker.Anchor.MIDDLE_TOP
						: (middleRight == buttonToMove) ? PositionMarker.Anchor.MIDDLE_RIGHT
						: (middleBottom == buttonToMove) ? PositionMarker.Anchor.MIDDLE_BOTTOM
						: (center == buttonToMove) ? PositionMarker.Anchor.CENTER
						: PositionMarker.Anchor.UNDEF;
	}

	public void forceLinesInvisible(boolean value) {
		this.forcedLineInvisible = value;
	}

	/**
	 * Derives every dependent marker from the four corners: the side midpoints, the corner average
	 * for center, each edge marker's rotation and the distance labels. All averages use integer
	 * division; for example, (0 + 5) / 2 = 2.
	 */
	private void updateMarkerPositions() {
		Point p1 = topLeft.getPosition();
		Point p2 = topRight.getPosition();
		Point p3 = bottomRight.getPosition();
		Point p4 = bottomLeft.getPosition();

		int x1 = (p1.x + p4.x) / 2;
		int y1 = (p1.y + p4.y) / 2;
		middleLeft.setPosition(x1, y1);

		int x2 = (p1.x + p2.x) / 2;
		int y2 = (p1.y + p2.y) / 2;
		middleTop.setPosition(x2, y2);

		int x3 = (p2.x + p3.x) / 2;
		int y3 = (p2.y + p3.y) / 2;
		middleRight.setPosition(x3, y3);

		int x4 = (p3.x + p4.x) / 2;
		int y4 = (p3.y + p4.y) / 2;
		middleBottom.setPosition(x4, y4);

		int xC = (p1.x + p2.x + p3.x + p4.x) / 4;
		int yC = (p1.y + p2.y + p3.y + p4.y) / 4;
		center.setPosition(xC, yC);

		middleLeft.initButton();
		middleTop.initButton();
		middleRight.initButton();
		middleBottom.initButton();
		center.initButton();
		int angle;
		// bufferPoint lies on the horizontal line through p4 at p3's x, giving
		// MathUtils.angleBetween a horizontal reference for the bottom side; the negated result
		// becomes the marker's rotation.
		bufferPoint.set(p3.x, p4.y);
		angle = MathUtils.angleBetween(p4, p3, bufferPoint);
		middleBottom.setRotation(-angle);

		bufferPoint.set(p1.x, p4.y);
		angle = MathUtils.angleBetween(p1, p4, bufferPoint);
		middleLeft.setRotation(-angle);

		bufferPoint.set(p2.x, p1.y);
		angle = MathUtils.angleBetween(p1, p2, bufferPoint);
		middleTop.setRotation(-angle);

		bufferPoint.set(p2.x, p3.y);
		angle = MathUtils.angleBetween(p2, p3, bufferPoint);
		middleRight.setRotation(-angle);

		// The labels need physical units, so they are skipped without ppi or a matrix. The crop
		// coordinates are ordered top-left, top-right, bottom-right, bottom-left, so the left side
		// is element 3 to element 0.
		if ((ppi > 0) && (matrix != null)) {
			PointF[] cropCoordinates = calculateCropCoordinates();

			distanceTextLeft.setText(generatePhysicalDistanceText(cropCoordinates[3], cropCoordinates[0]));
			distanceTextLeft.setRotation(-90 + middleLeft.getRotation());
			distanceTextLeft.setX(middleLeft.getPosition().x);
			// The offsets use the labels' current width and height, which stay zero until the
			// labels have been laid out.
			distanceTextLeft.setY(middleLeft.getPosition().y - distanceTextLeft.getHeight() / 2);

			distanceTextTop.setText(generatePhysicalDistanceText(cropCoordinates[0], cropCoordinates[1]));
			distanceTextTop.setRotation(middleTop.getRotation());
			distanceTextTop.setX(middleTop.getPosition().x - distanceTextTop.getWidth() / 2);
			distanceTextTop.setY(middleTop.getPosition().y + distanceTextTop.getHeight() / 2);

			distanceTextRight.setText(generatePhysicalDistanceText(cropCoordinates[1], cropCoordinates[2]));
			distanceTextRight.setRotation(90 + middleRight.getRotation());
			distanceTextRight.setX(middleRight.getPosition().x - distanceTextRight.getWidth());
			distanceTextRight.setY(middleRight.getPosition().y - distanceTextRight.getHeight() / 2);

			distanceTextBottom.setText(generatePhysicalDistanceText(cropCoordinates[2], cropCoordinates[3]));
			distanceTextBottom.setRotation(middleBottom.getRotation());
			distanceTextBottom.setX(middleBottom.getPosition().x - distanceTextBottom.getWidth() / 2);
			distanceTextBottom.setY(middleBottom.getPosition().y - (int) (1.5 * distanceTextBottom.getHeight()));
		}
	}

	/**
	 * Corners take the touch point minus the press offset as their new margins, clamped to
	 * constraintRect. Edge and center markers, and markers without layout params, move corners
	 * instead. ImageViews and UNDEF markers are ignored.
	 */
	private void moveButton(View v, MotionEvent event) {
		if ((v == null) || (event == null) || (constraintRect == null)) { return; }

		if (v instanceof ImageView) {
			return;
		}

		if (v instanceof PositionMarker) {
			PositionMarker pm = (PositionMarker) v;
			if (pm.getAnchor() == PositionMarker.Anchor.UNDEF) { return; }
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
			if ((v == middleLeft) || (v == middleTop) || (v == middleRight) || (v == middleBottom) || (v == center)
				|| (layoutParams == null)) {
				float eventX = event.getRawX();
				float eventY = event.getRawY();

				if (v == middleLeft) {
					// The pointer is first pulled back so that both corners of the side would stay
					// in bounds, and then each corner is moved with that same adjusted pointer.
					PointF moving = checkMarkersMovement(middleLeft, new PositionMarker[] {topLeft, bottomLeft}, eventX, eventY);
					moveEdgeMarker(middleLeft, topLeft, moving.x, moving.y);
					moveEdgeMarker(middleLeft, bottomLeft, moving.x, moving.y);
				} else if (v == middleTop) {
					PointF moving = checkMarkersMovement(middleTop, new PositionMarker[] {topLeft, topRight}, eventX, eventY);
					moveEdgeMarker(middleTop, topLeft, moving.x, moving.y);
					moveEdgeMarker(middleTop, topRight, moving.x, moving.y);
				} else if (v == middleRight) {
					PointF moving = checkMarkersMovement(middleRight, new PositionMarker[] {topRight, bottomRight}, eventX, eventY);
					moveEdgeMarker(middleRight, topRight, moving.x, moving.y);
					moveEdgeMarker(middleRight, bottomRight, moving.x, moving.y);
				} else if (v == middleBottom) {
					PointF moving = checkMarkersMovement(middleBottom, new PositionMarker[] {bottomLeft, bottomRight}, eventX, eventY);
					moveEdgeMarker(middleBottom, bottomRight, moving.x, moving.y);
					moveEdgeMarker(middleBottom, bottomLeft, moving.x, moving.y);
				} else {
					// Each axis is limited so that none of the four corners leaves constraintRect,
					// and then every corner keeps its offset from center.
					PositionMarker[] allMarkers = new PositionMarker[] { topLeft, topRight, bottomLeft, bottomRight };
					eventX = checkMarkersHorizontalMovement(center, allMarkers, eventX);
					eventY = checkMarkersVerticalMovement(center, allMarkers, eventY);

					moveEdgeMarker(center, bottomRight, eventX, eventY);
					moveEdgeMarker(center, bottomLeft, eventX, eventY);
					moveEdgeMarker(center, topLeft, eventX, eventY);
					moveEdgeMarker(center, topRight, eventX, eventY);
				}

				return;
			}

			int x = (int) event.getRawX();
			int y = (int) event.getRawY();

			layoutParams.leftMargin = x - xDelta;
			layoutParams.topMargin = y - yDelta;

			controlMarkerPosition(layoutParams);
			v.setLayoutParams(layoutParams);

		}
	}

	/**
	 * Returns the angle in degrees of the side that a corner slides along when an edge marker
	 * drags it: the top or bottom side for left and right edges, and the left or right side for
	 * top and bottom edges. Pairs that are not listed return 0.
	 */
	private float findAngleForEdgeMovement(PositionMarker.Anchor base, PositionMarker.Anchor moved) {
		float angle = 0f;
		if (base == PositionMarker.Anchor.MIDDLE_LEFT) {
			if (moved == PositionMarker.Anchor.LEFT_BOTTOM) {
				Point p1 = bottomRight.getPosition();
				Point p2 = bottomLeft.getPosition();
				bufferPoint.set(p1.x, p2.y);
				int angle1 = MathUtils.angleBetween(p2, p1, bufferPoint);
				angle = -angle1;
			} else if (moved == PositionMarker.Anchor.LEFT_TOP) {
				Point p1 = topLeft.getPosition();
				Point p2 = topRight.getPosition();
				bufferPoint.set(p2.x, p1.y);
				int angle2 = MathUtils.angleBetween(p1, p2, bufferPoint);
				angle = -angle2;
			}
		} else if (base == PositionMarker.Anchor.MIDDLE_TOP) {
			if (moved == PositionMarker.Anchor.LEFT_TOP) {
				Point p1 = topLeft.getPosition();
				Point p2 = bottomLeft.getPosition();
				bufferPoint.set(p1.x, p2.y);
				angle = MathUtils.angleBetween(p1, p2, bufferPoint);
			} else if (moved == PositionMarker.Anchor.RIGHT_TOP) {
				Point p1 = topRight.getPosition();
				Point p2 = bottomRight.getPosition();
				bufferPoint.set(p1.x, p2.y);
				angle = MathUtils.angleBetween(p1, p2, bufferPoint);
			}
		} else if (base == PositionMarker.Anchor.MIDDLE_RIGHT) {
			if (moved == PositionMarker.Anchor.RIGHT_TOP) {
				Point p1 = topRight.getPosition();
				Point p2 = topLeft.getPosition();
				bufferPoint.set(p2.x, p1.y);
				int angle3 = MathUtils.angleBetween(p1, p2, bufferPoint);
				angle = -angle3;
			} else if (moved == PositionMarker.Anchor.RIGHT_BOTTOM) {
				Point p1 = bottomRight.getPosition();
				Point p2 = bottomLeft.getPosition();
				bufferPoint.set(p2.x, p1.y);
				int angle4 = MathUtils.angleBetween(p1, p2, bufferPoint);
				angle = -angle4;
			}
		} else if (base == PositionMarker.Anchor.MIDDLE_BOTTOM) {
			if (moved == PositionMarker.Anchor.RIGHT_BOTTOM) {
				Point p1 = topRight.getPosition();
				Point p2 = bottomRight.getPosition();
				bufferPoint.set(p2.x, p1.y);
				int angle5 = MathUtils.angleBetween(p2, p1, bufferPoint);
				angle = angle5;
			} else if (moved == PositionMarker.Anchor.LEFT_BOTTOM) {
				Point p1 = topLeft.getPosition();
				Point p2 = bottomLeft.getPosition();
				bufferPoint.set(p2.x, p1.y);
				int angle6 = MathUtils.angleBetween(p2, p1, bufferPoint);
				angle = angle6;
			}
		}
		return angle;
	}

	/**
	 * For left and right edge markers, the corner keeps its horizontal offset from the edge marker
	 * and its top margin changes by the horizontal change times tan(angle). For example, margin
	 * 100 moving to 110 at 45 degrees adds 10 to the top margin. Top and bottom edge markers do
	 * the same with the axes swapped.
	 */
	private void moveEdgeMarker(PositionMarker edgeMarker, PositionMarker controlPoint, float x, float y) {
		RelativeLayout.LayoutParams edgeLp = (RelativeLayout.LayoutParams) edgeMarker.getLayoutParams();
		RelativeLayout.LayoutParams controlLp = (RelativeLayout.LayoutParams) controlPoint.getLayoutParams();

		if ((edgeMarker == middleLeft) || (edgeMarker == middleRight)) {
			float angle = findAngleForEdgeMovement(edgeMarker.getAnchor(), controlPoint.getAnchor());
			int margin = (int) (x - xDelta - (edgeLp.leftMargin - controlLp.leftMargin));
			// The old control leftMargin is read here before the next statement overwrites it, so
			// the tan term sees the actual change.
			int yMargin = (int) ((margin - controlLp.leftMargin) * Math.tan(Math.toRadians(angle)));
			controlLp.leftMargin = margin;
			controlLp.topMargin += yMargin;
		} else if ((edgeMarker == middleTop) || (edgeMarker == middleBottom)) {
			float angle = findAngleForEdgeMovement(edgeMarker.getAnchor(), controlPoint.getAnchor());
			int margin = (int) (y - yDelta - (edgeLp.topMargin - controlLp.topMargin));
			int xMargin = (int) ((margin - controlLp.topMargin) * Math.tan(Math.toRadians(angle)));
			controlLp.leftMargin += xMargin;
			controlLp.topMargin = margin;
		} else {
			// For center, an axis whose value is exactly 0 is left unchanged.
			if (x != 0) {
				controlLp.leftMargin = (int) (x - xDelta - (edgeLp.leftMargin - controlLp.leftMargin));
			}
			if (y != 0) {
				controlLp.topMargin = (int) (y - yDelta - (edgeLp.topMargin - controlLp.topMargin));
			}
		}
		controlPoint.setLayoutParams(controlLp);
	}

	/**
	 * Clamps each corner's margins into constraintRect and reapplies them, as the first onDraw
	 * needs.
	 */
	private void controlMarkersPositions() {
		PositionMarker[] allMarkers = { topLeft, topRight, bottomLeft, bottomRight };

		for (PositionMarker t : allMarkers) {
			if (null == t) {
				continue;
			}

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) t.getLayoutParams();

			controlMarkerPosition(layoutParams);

			t.setLayoutParams(layoutParams);
			t.getPosition();
			t.initButton();
		}
	}

	/**
	 * The abs difference between the surface's global offset and its top/left turns window-space
	 * constraintRect into margin space. For example, with an offset of 0 and a left bound of -20,
	 * a margin of -50 becomes -20.
	 */
	private void controlMarkerPosition(RelativeLayout.LayoutParams lp) {
		int offsetY = Math.abs(globalOffset.y - surface.getTop());
		int offsetX = Math.abs(globalOffset.x - surface.getLeft());
		if (lp.leftMargin < (constraintRect.left - offsetX)) {
			lp.leftMargin = constraintRect.left - offsetX;
		} else if (lp.leftMargin > (constraintRect.right - offsetX)) {
			lp.leftMargin = constraintRect.right - offsetX;
		}
		if (lp.topMargin < (constraintRect.top - offsetY)) {
			lp.topMargin = constraintRect.top - offsetY;
		} else if (lp.topMargin > (constraintRect.bottom - offsetY)) {
			lp.topMargin = constraintRect.bottom - offsetY;
		}
	}

	/**
	 * The float deltas are added to the int margins and truncated, so 100 plus 12.7 gives 112. The
	 * params are changed in place, without setLayoutParams.
	 */
	private void moveMarker(PositionMarker marker, float dx, float dy) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) marker.getLayoutParams();
		layoutParams.leftMargin +=dx;
		layoutParams.topMargin +=dy;
	}


	/**
	 * For each corner of the dragged side, predicts the margins that moveEdgeMarker would give and
	 * shifts the pointer back by any overshoot. For example, a predicted left of -15 against a
	 * bound of 0 adds 15 to x. Shifts add up, so the second corner sees the first corner's
	 * correction.
	 */
	private PointF checkMarkersMovement(PositionMarker controlMarker, PositionMarker[] allMarkers, float x, float y) {
		int offsetX = Math.abs(globalOffset.x - surface.getLeft());
		int offsetY = Math.abs(globalOffset.y - surface.getTop());

		for (PositionMarker marker : allMarkers) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) controlMarker.getLayoutParams();
			RelativeLayout.LayoutParams allMarkersLP = (RelativeLayout.LayoutParams) marker.getLayoutParams();

			if ((controlMarker == middleLeft) || (controlMarker == middleRight)) {
				float angle = findAngleForEdgeMovement(controlMarker.getAnchor(), marker.getAnchor());
				int margin = (int) (x - xDelta - (lp.leftMargin - allMarkersLP.leftMargin));
				int yMargin = (int) ((margin - allMarkersLP.leftMargin) * Math.tan(Math.toRadians(angle)));
				// Despite its name, xMargin here is the predicted top margin; vertical overshoot
				// is turned back into a horizontal pointer shift by dividing by tan(angle).
				int xMargin = allMarkersLP.topMargin + yMargin;

				if (margin <= (constraintRect.left - offsetX)) {
					x = x + (constraintRect.left - offsetX - margin);
				}

				if (margin >= (constraintRect.right - offsetX)) {
					x = x + (constraintRect.right - offsetX - margin);
				}

				if (xMargin < (constraintRect.top - offsetY)) {
					x = x + (int) ((float) ((constraintRect.top - offsetY - xMargin)) / Math.tan(Math.toRadians(angle)));
				}

				if (xMargin > (constraintRect.bottom - offsetY)) {
					x = x + (int) ((float) ((constraintRect.bottom - offsetY - xMargin)) / Math.tan(Math.toRadians(angle)));
				}

			} else if ((controlMarker == middleTop) || (controlMarker == middleBottom)) {
				float angle = findAngleForEdgeMovement(controlMarker.getAnchor(), marker.getAnchor());
				int margin = (int) (y - yDelta - (lp.topMargin - allMarkersLP.topMargin));
				int yMargin = (int) ((margin - allMarkersLP.topMargin) * Math.tan(Math.toRadians(angle)));
				int xMargin = allMarkersLP.leftMargin + yMargin;

				if (margin <= (constraintRect.top - offsetY)) {
					y = y + (constraintRect.top - offsetY - margin);
				}

				if (margin >= (constraintRect.bottom - offsetY)) {
					y = y + (constraintRect.bottom - offsetY - margin);
				}

				if (xMargin < (constraintRect.left - offsetX)) {
					y = y + (int) ((float) ((constraintRect.left - offsetX - xMargin)) / Math.tan(Math.toRadians(angle)));
				}

				if (xMargin > (constraintRect.right - offsetX)) {
					y = y + (int) ((float) ((constraintRect.right - offsetX - xMargin)) / Math.tan(Math.toRadians(angle)));
				}
			}
		}

		return new PointF(x, y);
	}

	/**
	 * Clamps the center drag's y so that each of the four corners, keeping its offset from center,
	 * stays between the constraint's top and bottom; corrections add up over the corners.
	 */
	private float checkMarkersVerticalMovement(View controlMarker, PositionMarker[] allMarkers, float y) {

		for (PositionMarker marker : allMarkers) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) controlMarker.getLayoutParams();
			RelativeLayout.LayoutParams allMarkersLP = (RelativeLayout.LayoutParams) marker.getLayoutParams();
			int offsetY = Math.abs(globalOffset.y - surface.getTop());

			float margin = y - yDelta - (lp.topMargin - allMarkersLP.topMargin);

			if (margin <= (constraintRect.top - offsetY)) {
				y = y + (constraintRect.top - offsetY - margin);
			}

			if (margin >= (constraintRect.bottom - offsetY)) {
				y = y + (constraintRect.bottom - offsetY - margin);
			}
		}

		return y;
	}

	/**
	 * Same as the vertical check, applied to the horizontal axis, with the left and right bounds.
	 */
	private float checkMarkersHorizontalMovement(View controlMarker, PositionMarker[] allMarkers, float x) {

		for (PositionMarker marker : allMarkers) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) controlMarker.getLayoutParams();
			RelativeLayout.LayoutParams allMarkersLP = (RelativeLayout.LayoutParams) marker.getLayoutParams();
			int offsetX = Math.abs(globalOffset.x - surface.getLeft());

			float margin = x - xDelta - (lp.leftMargin - allMarkersLP.leftMargin);

			if (margin <= (constraintRect.left - offsetX)) {
				x = x + (constraintRect.left - offsetX - margin);
			}

			if (margin >= (constraintRect.right - offsetX)) {
				x = x + (constraintRect.right - offsetX - margin);
			}
		}

		return x;
	}

	public PositionMarker.Anchor getMovingPosition() {
		return movingPosition;
	}

	/**
	 * Restores the default drawables on the corner and edge markers; center is never given a
	 * selected look.
	 */
	private void deselectAllMarkers() {
		bottomLeft.setBackgroundResource(R.drawable.trapezium_button_style);
		bottomRight.setBackgroundResource(R.drawable.trapezium_button_style);
		topLeft.setBackgroundResource(R.drawable.trapezium_button_style);
		topRight.setBackgroundResource(R.drawable.trapezium_button_style);
		middleLeft.setBackgroundResource(R.drawable.trapezium_edge_button_style);
		middleTop.setBackgroundResource(R.drawable.trapezium_edge_button_style);
		middleRight.setBackgroundResource(R.drawable.trapezium_edge_button_style);
		middleBottom.setBackgroundResource(R.drawable.trapezium_edge_button_style);
	}

	/**
	 * Corners get the selected corner drawable and edge markers the selected edge drawable; for
	 * center, nothing changes.
	 */
	private void selectMarker(PositionMarker selectedMarker) {
		if (selectedMarker != null) {
			switch (selectedMarker.getAnchor()) {
				case LEFT_TOP:
				case RIGHT_TOP:
				case LEFT_BOTTOM:
				case RIGHT_BOTTOM:
					selectedMarker.setBackgroundResource(selectedButtonId);
					break;
				case MIDDLE_LEFT:
				case MIDDLE_TOP:
				case MIDDLE_RIGHT:
				case MIDDLE_BOTTOM:
					selectedMarker.setBackgroundResource(selectedEdgeButtonId);
			}
		}
	}

	/**
	 * Hides a marker whose surface-space position falls inside the magnifier rectangle.
	 */
	private void hideOverlappingMarker(PositionMarker marker, Rect overlappingRect) {
		if (marker != null && overlappingRect != null) {
			Point pos = fromModelToView(marker.getPosition());
			if (overlappingRect.contains(pos.x, pos.y)) {
				marker.setVisibility(INVISIBLE);
			}
		}
	}


	private void checkHideOverlappingMarkers() {
		// if we don't have magnifying glass callback - we cannot check overlapping of magnifying glass rectangle
		if (magnifyingGlassCallback != null) {
			Rect zoomRect = magnifyingGlassCallback.getZoomRect();

			ViewGroup.MarginLayoutParams layoutPrams = (ViewGroup.MarginLayoutParams) referenceView.getLayoutParams();
			// The zoom rectangle is shifted in place by the reference view's margins before the
			// test.
			zoomRect.offset(layoutPrams.leftMargin, layoutPrams.topMargin);
			hideOverlappingMarker(topLeft, zoomRect);
			hideOverlappingMarker(topRight, zoomRect);
			hideOverlappingMarker(bottomLeft, zoomRect);
			hideOverlappingMarker(bottomRight, zoomRect);
			hideOverlappingMarker(middleLeft, zoomRect);
			hideOverlappingMarker(middleRight, zoomRect);
			hideOverlappingMarker(middleTop, zoomRect);
			hideOverlappingMarker(middleBottom, zoomRect);

		}
	}


	/**
	 * Toggles the corner and edge markers and the four distance labels; center's visibility is not
	 * changed here.
	 */
	public void setMarkersVisibility(boolean visible) {
		View[] allMarkers = { topLeft, topRight, bottomRight, bottomLeft, middleLeft, middleTop, middleRight,
				middleBottom, distanceTextLeft, distanceTextTop, distanceTextRight, distanceTextBottom };

		for (View v : allMarkers) {
			if (null != v) {
				v.setVisibility(visible ? VISIBLE : INVISIBLE);
			}
		}
	}

	public void forceMarkerInvisible(boolean forcedMarkerInvisible) {
		this.forcedMarkerInvisible = forcedMarkerInvisible;
	}

	public void setPositionsInitialized(boolean positionsInitialized) {
		this.positionsInitialized = positionsInitialized;
	}

	/**
	 * The size must be positive, since Bitmap.createBitmap rejects zero. If allocation runs out of
	 * memory, the error is logged and backgroundBitmap keeps its previous value, which the new
	 * canvas then wraps.
	 */
	public void onSurfaceSizeChanged(Point sizeWithoutControls) {
		this.sizeWithoutControls = sizeWithoutControls;

		try {
			// we only need alpha channel, we don't care about colors
			backgroundBitmap = Bitmap.createBitmap(sizeWithoutControls.x, sizeWithoutControls.y, Bitmap.Config.ALPHA_8);
		} catch (OutOfMemoryError e) {
			Log.e(LOG_TAG, e.getMessage(), e);

		}

		canvasForBackgroundBitmap = new Canvas();
		canvasForBackgroundBitmap.setBitmap(backgroundBitmap);
		this.identityMatrix = new Matrix();
	}

	public void setMatrix(Matrix matrix) {
		this.matrix = matrix;
	}

	/**
	 * Overrides View.getMatrix to return the preview matrix set by setMatrix, or null, instead of
	 * this view's own transform.
	 */
	@Override
	public Matrix getMatrix() {
		return matrix;
	}


	/**
	 * @return Array of points, first is top-left, second is top-right, third is
	 * bottom-right, fourth is bottom-left.
	 */
	public Point[] getPoints() {
		// Builds a new array on each call from each corner's getPosition.
		return new Point[] { topLeft.getPosition(), topRight.getPosition(), bottomRight.getPosition(),
				bottomLeft.getPosition() };
	}


	/**
	 * The order here is top-left, top-right, bottom-left, bottom-right, unlike getPoints; the
	 * animations store and restore positions by this index.
	 */
	private PositionMarker[] getMarkers() {
		PositionMarker[] markers = new PositionMarker[] { topLeft, topRight, bottomLeft, bottomRight };
		return markers;
	}


	/**
	 * Called from the crop-area animations only.
	 *
	 * @param marker - marker to place
	 * @param x      - left margin in pixels
	 * @param y      - top margin in pixels
	 */
	private void setMarkerPosition(PositionMarker marker, int x, int y) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) marker.getLayoutParams();
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
	}


	/**
	 * Moves the marker by dx, dy and scales its position around the given center.
	 *
	 * @param marker  - marker to move
	 * @param dx      - horizontal offset
	 * @param dy      - vertical offset
	 * @param scale   - scale
	 * @param centerX - horizontal center of zoom
	 * @param centerY - vertical center of zoom
	 */
	private void zoomMarker(PositionMarker marker, float dx, float dy, float scale, float centerX, float centerY) {
		// Shifts the marker's center by dx and dy and scales it around the zoom center. For
		// example, margin 90 with half-diameter 10 gives a center of 100; plus 20 is 120; (120 -
		// 200) times 2 plus 200 gives 40, which is margin 30.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) marker.getLayoutParams();
		float halfDiameter = PositionMarker.MARKER_DIAMETER / 2;
		layoutParams.leftMargin = (int) ((layoutParams.leftMargin + halfDiameter + dx - centerX) * scale + centerX - halfDiameter);
		layoutParams.topMargin = (int) ((layoutParams.topMargin + halfDiameter + dy - centerY) * scale + centerY - halfDiameter);
	}


	private void movePreview(float dx, float dy) {
		CropImageView view = getCropImageView();
		CropImageViewTouchListener listener = view.getCropImageViewTouchListener();
		listener.translate(dx, dy);
	}

	private void zoomPreview(float scale) {
		CropImageView view = getCropImageView();
		CropImageViewTouchListener listener = view.getCropImageViewTouchListener();
		// Scales the preview around the reference view's center, the same point that the zoom
		// animation uses.
		listener.scale(scale, referenceView.getMeasuredWidth() / 2, referenceView.getMeasuredHeight() / 2);
	}

	/**
	 * Computes maximum scale for markers due to the preview's limits.
	 *
	 * @param curPos - center of zoom
	 * @param dx     - trapezium horizontal offset
	 * @param dy     - trapezium vertical offset
	 * @param scale  - scale
	 * @return the scale, reduced while markers would leave the preview
	 */
	private float controlScale(PointF curPos, float dx, float dy, float scale) {
		// Each corner that would land outside the reference view multiplies the scale by 0.8.
		// Later corners are tested with the already reduced value, so the result is at least scale
		// times 0.8 to the fourth power, about 0.41 times scale.
		PositionMarker[] markers = getMarkers();
		float newScale = scale;
		for (PositionMarker marker : markers) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) marker.getLayoutParams();
			int x = (int) ((layoutParams.leftMargin + PositionMarker.MARKER_DIAMETER / 2 + dx - curPos.x) * newScale + curPos.x - PositionMarker.MARKER_DIAMETER / 2);
			int y = (int) ((layoutParams.topMargin + PositionMarker.MARKER_DIAMETER / 2 + dy - curPos.y) * newScale + curPos.y - PositionMarker.MARKER_DIAMETER / 2);

			if ((x < 0) || (x > referenceView.getMeasuredWidth()) || (y < 0) || (y > referenceView.getMeasuredHeight())) {
				newScale *= 0.8F;
			}
		}
		return newScale;
	}


	private CropImageView getCropImageView() {
		return ((CropImageView) referenceView);
	}


	/**
	 * Centers the corners' bounding box in the view and picks a mode. For a 1000x800 view and a
	 * box spanning 200 to 600 across and 200 to 500 down: dx is 100, dy is 50 and the margins are
	 * 300 and 250. The smaller margin, 250, is over 100, so it zooms in with minSize 300 (the
	 * height) and a scale of 550/300, about 1.83.
	 */
	private void zoomToCroppedArea(boolean animate, boolean forceZoomIn) {
		int preferredOffset = 100;
		int measuredWidth = referenceView.getMeasuredWidth();
		int measuredHeight = referenceView.getMeasuredHeight();
		Point[] points = getPoints();
		Rect trapeziumArea = MathUtils.minRect(points);
		PointF centerOfMove = new PointF((trapeziumArea.left + trapeziumArea.right) / 2, (trapeziumArea.top + trapeziumArea.bottom) / 2);
		float dx = measuredWidth / 2.0F - centerOfMove.x;
		float dy = measuredHeight / 2.0F - centerOfMove.y;

		trapeziumArea.offset((int) dx, (int) dy);
		float leftMargin = Math.min(trapeziumArea.left, measuredWidth - trapeziumArea.right);
		float topMargin = Math.min(trapeziumArea.top, measuredHeight - trapeziumArea.bottom);
		PointF centerOfZoom = new PointF((trapeziumArea.left + trapeziumArea.right) / 2, (trapeziumArea.top + trapeziumArea.bottom) / 2);
		float minMargin = Math.min(topMargin, leftMargin);

		if (minMargin > preferredOffset) {
			int minSize = trapeziumArea.width();
			if (topMargin <= leftMargin) {
				minSize = trapeziumArea.height();
			}
			float scale = (minSize + minMargin) / minSize;
			zoomInToCroppedArea(animate, minSize, centerOfZoom, dx, dy, minMargin, scale);
		}
		else if (forceZoomIn && (minMargin < preferredOffset / 2)) {
			int maxSize = Math.max(trapeziumArea.width(), trapeziumArea.height());
			float distance = -100;
			float scale = (maxSize + distance) / maxSize;
			zoomOutToCroppedArea(animate, maxSize, centerOfZoom, dx, dy, distance, scale);
		}
		else if (forceZoomIn && (trapeziumArea.width() > measuredWidth) || (trapeziumArea.height() > measuredHeight)) {
			int maxSize = trapeziumArea.width();
			float preferredDistance = measuredWidth - trapeziumArea.width() - preferredOffset;
			// The scale fits the larger side to the view; for example, a 1200 px wide box in a
			// 1000 px view gives about 0.83.
			float scale = measuredWidth / (float) trapeziumArea.width();

			if (trapeziumArea.height() > trapeziumArea.width()) {
				maxSize = trapeziumArea.height();
				preferredDistance = measuredHeight - trapeziumArea.height() - preferredOffset;
				scale = measuredHeight / (float) trapeziumArea.height();
			}
			zoomOutToCroppedArea(animate, maxSize, centerOfZoom, dx, dy, preferredDistance, scale);
		} else {
			// Otherwise it only pans, either animated or by moving the markers and the preview
			// directly.
			if (animate) {
				MoveToCropAreaAnimation animation = new MoveToCropAreaAnimation(dx, dy);
				surface.clearAnimation();
				surface.startAnimation(animation);
			}
			else {
				PositionMarker[] markers = getMarkers();
				for (PositionMarker marker : markers) {
					moveMarker(marker, dx, dy);
				}
				updateMarkerPositions();
				movePreview(dx, dy);
			}
		}

	}


	/**
	 * Animated, it pans first; the zoom is built only when the pan ends, so its start points are
	 * the moved marker positions. The zoom distance is scaled by how far controlScale lowered the
	 * scale. Without animation, preferredScale is applied directly.
	 */
	private void zoomInToCroppedArea(boolean animate, final int maxSize, final PointF centerOfZoom, final float dx, final float dy, final float preferredDistance, final float preferredScale) {
		if (animate) {
			MoveToCropAreaAnimation animation = new MoveToCropAreaAnimation(dx, dy) {
				@Override
				public void onAnimationEnd(Animation animation) {
					// Must run first, since it writes the final pan positions that the zoom
					// animation's constructor captures.
					super.onAnimationEnd(animation);
					float scale = controlScale(centerOfZoom, dx, dy, preferredScale);
					float distance = (preferredDistance * scale) / preferredScale;
					ZoomToCropAreaAnimation zoomAnimation = new ZoomToCropAreaAnimation(centerOfZoom, maxSize, distance);
					surface.clearAnimation();
					surface.startAnimation(zoomAnimation);
				}
			};
			surface.clearAnimation();
			surface.startAnimation(animation);
		}
		else {
			PositionMarker[] markers = getMarkers();
			for (PositionMarker marker : markers) {
				zoomMarker(marker, dx, dy, preferredScale, centerOfZoom.x, centerOfZoom.y);
			}
			updateMarkerPositions();
			movePreview(dx, dy);
			zoomPreview(preferredScale);
		}
	}


	/**
	 * Same pan-then-zoom sequence as zoomInToCroppedArea, but the zoom distance is used as given,
	 * without controlScale.
	 */
	private void zoomOutToCroppedArea(boolean animate, final int maxSize, final PointF centerOfZoom, final float dx, final float dy, final float preferredDistance, final float preferredScale) {
		if (animate) {
			MoveToCropAreaAnimation animation = new MoveToCropAreaAnimation(dx, dy) {
				@Override
				public void onAnimationEnd(Animation animation) {
					super.onAnimationEnd(animation);
					ZoomToCropAreaAnimation zoomAnimation = new ZoomToCropAreaAnimation(centerOfZoom, maxSize, preferredDistance);
					surface.clearAnimation();
					surface.startAnimation(zoomAnimation);
				}
			};
			surface.clearAnimation();
			surface.startAnimation(animation);
		}
		else {
			PositionMarker[] markers = getMarkers();
			for (PositionMarker marker : markers) {
				zoomMarker(marker, dx, dy, preferredScale, centerOfZoom.x, centerOfZoom.y);
			}
			updateMarkerPositions();
			movePreview(dx, dy);
			zoomPreview(preferredScale);
		}
	}


	/**
	 * This animation moves markers and preview to the crop-area.
	 */
	private class MoveToCropAreaAnimation extends Animation implements Animation.AnimationListener {
		static final int DURATION = 115;
		private final float dx;
		private final float dy;
		private final Point[] points;
		private final float[] matrixValues;


		MoveToCropAreaAnimation(float dx, float dy) {
			setDuration(DURATION);
			setInterpolator(new AccelerateDecelerateInterpolator());
			setAnimationListener(this);
			this.dx = dx;
			this.dy = dy;
			points = new Point[getMarkers().length];
			int i = 0;
			for (PositionMarker marker : getMarkers()) {
				points[i] = marker.getLeftTop();
				i++;
			}
			matrixValues = new float[9];
			// Without a matrix, the stored values stay zero, so the preview translation is driven
			// from 0.
			if (matrix != null) {
				matrix.getValues(matrixValues);
			}
		}


		@Override
		public void onAnimationRepeat(Animation animation) {
		}


		@Override
		public void onAnimationStart(Animation animation) {
		}


		@Override
		public void onAnimationEnd(Animation animation) {
			// The animation type has no clearAnimation of its own, so this clears the animation of
			// the enclosing Trapezium view.
			clearAnimation();
			CropImageView view = getCropImageView();
			CropImageViewTouchListener listener = view.getCropImageViewTouchListener();
			int i = 0;
			PositionMarker[] markers = getMarkers();
			for (PositionMarker marker : markers) {
				// Sets the exact end positions, start plus dx and dy, whatever value the last
				// frame reached.
				setMarkerPosition(marker, (int) (points[i].x + dx), (int) (points[i].y + dy));
				i++;
			}
			updateMarkerPositions();
			listener.moveTo(matrixValues[Matrix.MTRANS_X] + dx, matrixValues[Matrix.MTRANS_Y] + dy);
		}


		@Override
		protected void applyTransformation(float interpolatedTime, Transformation trans) {
			CropImageView view = getCropImageView();
			CropImageViewTouchListener listener = view.getCropImageViewTouchListener();
			int i = 0;
			PositionMarker[] markers = getMarkers();
			for (PositionMarker marker : markers) {
				float x = points[i].x + dx * interpolatedTime;
				float y = points[i].y + dy * interpolatedTime;
				setMarkerPosition(marker, (int) x, (int) y);
				i++;
			}
			updateMarkerPositions();
			listener.moveTo(matrixValues[Matrix.MTRANS_X] + dx * interpolatedTime, matrixValues[Matrix.MTRANS_Y]
				+ dy * interpolatedTime);
		}
	}

	/**
	 * This animation zooms markers and preview around the crop-area center.
	 */
	private class ZoomToCropAreaAnimation extends Animation implements Animation.AnimationListener {
		static final int DURATION = 75;
		private final Point[] points;
		private final float[] matrixValues;
		private float size;
		private float minDistance;
		private PointF center;


		ZoomToCropAreaAnimation(PointF center, float size, float minDistance) {
			setDuration(DURATION);
			setInterpolator(new AccelerateDecelerateInterpolator());
			setAnimationListener(this);
			points = new Point[getMarkers().length];
			PositionMarker[] markers = getMarkers();
			for (int i = 0; i < markers.length; i++) {
				points[i] = markers[i].getLeftTop();
			}

			matrixValues = new float[9];
			if (matrix != null) {
				matrix.getValues(matrixValues);
			}
			this.size = size;
			this.center = center;
			this.minDistance = minDistance;
		}


		@Override
		public void onAnimationRepeat(Animation animation) {
		}


		@Override
		public void onAnimationStart(Animation animation) {
		}


		@Override
		public void onAnimationEnd(Animation animation) {
			clearAnimation();
			CropImageView view = getCropImageView();
			CropImageViewTouchListener listener = view.getCropImageViewTouchListener();
			PositionMarker[] markers = getMarkers();
			// At the end, the full factor is applied to the captured start points, so rounding in
			// earlier frames does not accumulate.
			float scale = (size + minDistance) / size;
			for (int i = 0; i < markers.length; i++) {
				float x = points[i].x + PositionMarker.MARKER_DIAMETER / 2 - center.x;
				float y = points[i].y + PositionMarker.MARKER_DIAMETER / 2 - center.y;
				x = x * scale + center.x - PositionMarker.MARKER_DIAMETER / 2;
				y = y * scale + center.y - PositionMarker.MARKER_DIAMETER / 2;
				setMarkerPosition(markers[i], (int) x, (int) y);
			}
			updateMarkerPositions();
			listener.setScale((matrixValues[Matrix.MSCALE_X] * scale), matrixValues[Matrix.MSCALE_Y] * scale,
				referenceView.getMeasuredWidth() / 2,referenceView.getMeasuredHeight() / 2);
		}


		@Override
		protected void applyTransformation(float interpolatedTime, Transformation trans) {
			CropImageView view = getCropImageView();
			CropImageViewTouchListener listener = view.getCropImageViewTouchListener();
			PositionMarker[] markers = getMarkers();
			float scale = (size + minDistance * interpolatedTime) / size;

			for (int i = 0; i < markers.length; i++) {
				float x = points[i].x + PositionMarker.MARKER_DIAMETER / 2 - center.x;
				float y = points[i].y + PositionMarker.MARKER_DIAMETER / 2 - center.y;
				x = x * scale + center.x - PositionMarker.MARKER_DIAMETER / 2;
				y = y * scale + center.y - PositionMarker.MARKER_DIAMETER / 2;
				setMarkerPosition(markers[i], (int) x, (int) y);
			}
			updateMarkerPositions();
			listener.setScale((matrixValues[Matrix.MSCALE_X] * scale), matrixValues[Matrix.MSCALE_Y] * scale,
				referenceView.getMeasuredWidth() / 2,
				referenceView.getMeasuredHeight() / 2);
		}
	}

	/**
	 * Handles touch-events.
	 */
	private class OnTouchListener implements android.view.View.OnTouchListener {

		public OnTouchListener() {
		}

		/**
		 * Returns true only when a marker press or drag is active; once a press returns false, the
		 * platform stops sending that gesture's later events to this listener.
		 */
		@Override
		public boolean onTouch(View view, MotionEvent motionEv) {
			boolean moving = false;
			int x = (int) motionEv.getRawX();
			int y = (int) motionEv.getRawY();

			// Only events whose acting pointer has id 0 are handled; events of other fingers are
			// declined.
			int fingerID = motionEv.getPointerId(motionEv.getActionIndex());
			// only the first pointer is handled
			if (fingerID != 0) {
				return false;
			}

			// if two or more fingers - give pinch gesture control.
			if (motionEv.getPointerCount() >= 2) {
				movingPosition = PositionMarker.Anchor.UNDEF;
				deselectAllMarkers();
				if (magnifyingGlassCallback != null) {
					magnifyingGlassCallback.setZoom(false);
				}
				updateMarkerPositions();
				return false;
			}

			// for case of default processing - will hold the marker which corresponds to the desired motion.
			PositionMarker movableMarker = null;
			switch (motionEv.getActionMasked()) {
				case MotionEvent.ACTION_DOWN: {
					// A touch on the surface picks the nearest marker within its touch radius; a
					// touch on a marker uses that marker directly.
					if (view instanceof RelativeLayout) {
						Point point = ScreenUtils.convertPointToViewCoords(view, new Point(x, y));
						movableMarker = findNearestMarker(point);
						movingPosition = findAnchor(movableMarker);
					} else if (view instanceof PositionMarker ) {
						movableMarker = (PositionMarker) view;
						movingPosition = movableMarker.getAnchor();
					}

					if (null != movableMarker) {
						// getLeft is relative to the parent while the raw point is on screen; the
						// difference includes the surface's offset, which cancels out when moves
						// set margins to raw minus delta. For example, raw 350 on a marker at 300
						// gives a delta of 50, and raw 380 then gives margin 330.
						xDelta = x - movableMarker.getLeft();
						yDelta = y - movableMarker.getTop();

						selectMarker(movableMarker);
						moving = true;
					}

					if (magnifyingGlassCallback != null && movingPosition != PositionMarker.Anchor.UNDEF) {
						magnifyingGlassCallback.setZoom(true);
					}
					break;
				}
				case MotionEvent.ACTION_UP: {
					// Corners are always reordered on release, and a zoom or pan follows only if a
					// marker was being dragged; zoom-in is forced only when the preview's scale is
					// at least its minimum.
					cropVerticalOrdering();
					if (movingPosition != PositionMarker.Anchor.UNDEF) {
						CropImageViewTouchListener listener = getCropImageView().getCropImageViewTouchListener();
						float scale = listener.getScale();
						float minScale = listener.getMinScale();
						zoomToCroppedArea(animation, scale >= minScale);
					}
					movingPosition = PositionMarker.Anchor.UNDEF;
					deselectAllMarkers();
					if (magnifyingGlassCallback != null) {
						magnifyingGlassCallback.setZoom(false);
					}
					setMarkersVisibility(true);

					break;
				}
				// Cancel ends the drag without reordering, zooming or showing the markers again.
				case MotionEvent.ACTION_CANCEL: {
					movingPosition = PositionMarker.Anchor.UNDEF;
					deselectAllMarkers();
					if (magnifyingGlassCallback != null) {
						magnifyingGlassCallback.setZoom(false);
					}
					break;
				}
				case MotionEvent.ACTION_POINTER_UP: {
					movingPosition = PositionMarker.Anchor.UNDEF;
					deselectAllMarkers();
					if (magnifyingGlassCallback != null) {
						magnifyingGlassCallback.setZoom(false);
					}
					setMarkersVisibility(true);
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					View view2move = view;
					// Moves that arrive on the surface are routed to the marker chosen on press.
					if (view instanceof RelativeLayout) {
						switch (movingPosition) {
							case LEFT_TOP:
								view2move = topLeft;
								break;
							case RIGHT_TOP:
								view2move = topRight;
								break;
							case LEFT_BOTTOM:
								view2move = bottomLeft;
								break;
							case RIGHT_BOTTOM:
								view2move = bottomRight;
								break;
							case MIDDLE_LEFT:
								view2move = middleLeft;
								break;
							case MIDDLE_TOP:
								view2move = middleTop;
								break;
							case MIDDLE_RIGHT:
								view2move = middleRight;
								break;
							case MIDDLE_BOTTOM:
								view2move = middleBottom;
								break;
							case CENTER:
								view2move = center;
								break;
							default:
								break;
						}
					}

					if (movingPosition != PositionMarker.Anchor.UNDEF) {
						moveButton(view2move, motionEv);
						updateMarkerPositions();
						if (magnifyingGlassCallback != null) {
							magnifyingGlassCallback.setZoom(true);
						}

						setMarkersVisibility(true);
						checkHideOverlappingMarkers();

						moving = true;
					} else {
						// Even without an active drag, dependent markers and labels are refreshed,
						// so they follow any change of the corners made elsewhere.
						updateMarkerPositions();
					}
					break;
				}
				default:
					break;
			}

			return moving;
		}

	}
}
