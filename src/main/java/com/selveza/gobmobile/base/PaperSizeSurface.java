/*
 * Draws a centred rectangular paper frame over the camera view and lets the user resize it with a
 * pinch. The rectangle is computed by getPoints, either from fractions of the view size or from a
 * fixed width with an aspect ratio. The same computation feeds the on-screen Trapezium in onDraw
 * and the crop rectangle that getCropParameters rotates by -90 degrees. onSizeChanged must run
 * before anything is drawn, because it creates the Trapezium and the point array. invalidate shows
 * the frame lines and hides them again 400 ms after the last call.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.view.Trapezium;

public class PaperSizeSurface extends RelativeLayout
{
	/**
	 * Fractions of the view width and height taken from paperSize. When both are 1, getPoints
	 * switches to its ratio-based layout.
	 */
	private float scaleX = 1;
	private float scaleY = 1;
	private float manualScaleFactor = 1;
	private Point[] points = null;
	private final Object pointsLock = new Object();
	private float ratio;
	private Handler handler = new Handler();
	private Runnable currentRunnable;

	private Trapezium trapezium;
	private ScaleGestureDetector scaleDetector;
	private OnScaleListener onScaleListener;
	private int sourceImageWidth;
	private int sourceImageHeight;

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every touch goes to the pinch detector and is consumed, so views below never receive
		// touches while this surface is visible.
		scaleDetector.onTouchEvent(event);
		return true;
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
	{
		@Override
		public boolean onScale(ScaleGestureDetector detector)
		{
			manualScaleFactor *= detector.getScaleFactor();

			// Don't let the object get too small or too large.
			manualScaleFactor = Math.max(0.5f, Math.min(manualScaleFactor, 1 / scaleX));

			Log.d(PaperSizeSurface.class.getSimpleName(), "ScaleFactor:" + manualScaleFactor);
			if (onScaleListener != null)
			{
				onScaleListener.onScale(manualScaleFactor);
			}

			invalidate();
			return true;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldW, int oldH)
	{
		super.onSizeChanged(w, h, oldW, oldH);

		// Builds a new Trapezium on every size change. The cast requires the parent to be a
		// RelativeLayout.
		trapezium = new Trapezium(getContext(), this, (RelativeLayout) getParent(), null, false);
		trapezium.forceMarkerInvisible(true);
		trapezium.forceLinesInvisible(true);
		// Sizes the Trapezium from the camera_overlay_container found from the root view, which
		// must exist in the view tree.
		RelativeLayout parent = (RelativeLayout) getRootView().findViewById(R.id.camera_overlay_container);

		Point surfaceSize = new Point();
		surfaceSize.set(parent.getWidth(), parent.getHeight());
		trapezium.onSurfaceSizeChanged(surfaceSize);

		trapezium.setPositionsInitialized(false);

		sourceImageWidth = w;
		sourceImageHeight = h;
		// Placeholder points only make the null check in onDraw pass; onDraw replaces them before
		// use.
		points = new Point[] {
				new Point(),
				new Point(),
				new Point(),
				new Point() };
	}

	public PaperSizeSurface(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.setWillNotDraw(false);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
	}

	public PaperSizeSurface(Context context, AttributeSet attrs, int defaultStyle)
	{
		super(context, attrs, defaultStyle);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.setWillNotDraw(false);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
	}

	public PaperSizeSurface(Context context)
	{
		this(context, null);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.setWillNotDraw(false);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Nothing is drawn until onSizeChanged has created the Trapezium.
		if (trapezium != null && points != null)
		{
			trapezium.setVisibility(View.VISIBLE);
			synchronized (pointsLock)
			{
				// Recomputes the corners on each draw from the current manual scale factor, so a
				// pinch only needs an invalidate to take effect.
				points = getPoints(sourceImageWidth, sourceImageHeight, manualScaleFactor);
				trapezium.preInitialize(sourceImageWidth,
						sourceImageHeight,
						points[0],
						points[1],
						points[2],
						points[3],
						0f);
			}
			trapezium.setPositionsInitialized(false);
			trapezium.draw(canvas);
		}
	}

	@Override
	public void invalidate()
	{
		if (trapezium != null)
		{
			trapezium.forceLinesInvisible(false);
		}
		super.invalidate();
		// Cancels the pending hide, so a run of calls such as those during a pinch keeps the lines
		// visible until 400 ms after the last one.
		handler.removeCallbacks(currentRunnable);
		currentRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				if (trapezium != null)
				{
					trapezium.forceLinesInvisible(true);
					// Calls the superclass directly, since this class's invalidate would show the
					// lines again and schedule yet another hide.
					PaperSizeSurface.super.invalidate();
				}
			}
		};
		handler.postDelayed(currentRunnable, 400);
	}

	public void setPaperSize(PointF paperSize,
			float manualScaleFactor,
			float ratio,
			OnScaleListener onScaleListener)
	{
		this.scaleX = paperSize.x;
		this.scaleY = paperSize.y;
		this.manualScaleFactor = manualScaleFactor;
		this.onScaleListener = onScaleListener;
		this.ratio = ratio;
		// Redraws with the new sizing and briefly shows the frame lines.
		invalidate();
	}

	public CropParameters getCropParameters(Point frameSize)
	{
		int width;
		int height;
		// Without a frame size the view size is used, swapped to portrait if needed: a 1920x1080
		// view becomes width 1080 and height 1920.
		if (frameSize == null)
		{
			width = sourceImageWidth;
			height = sourceImageHeight;
			if (width > height)
			{
				int temp = height;
				height = width;
				width = temp;
			}
		}
		else
		{
			// A camera frame is normalised the same way, with the shorter side as width, so the
			// rectangle is computed in portrait before being rotated.
			if (frameSize.x > frameSize.y)
			{
				width = frameSize.y;
				height = frameSize.x;
			}
			else
			{
				width = frameSize.x;
				height = frameSize.y;
			}
		}

		Point[] points = getPoints(width, height, manualScaleFactor);
		CropParameters cropParams = new CropParameters();
		cropParams.fwidth = width;
		cropParams.fheight = height;
		cropParams.fx0 = points[0].x;
		cropParams.fy0 = points[0].y;
		cropParams.fx1 = points[1].x;
		cropParams.fy1 = points[1].y;
		cropParams.fx2 = points[2].x;
		cropParams.fy2 = points[2].y;
		cropParams.fx3 = points[3].x;
		cropParams.fy3 = points[3].y;
		// Rotates the portrait rectangle by -90 degrees into the orientation of the frame.
		return CropParameters.rotateCropParameters(cropParams, -90);
	}

	private Point[] getPoints(float width, float height, float scaleFactor)
	{
		Point[] points = new Point[4];
		float left;
		float top;
		float bottom;
		float right;
		// Ratio mode: the frame is 80% of the width, times the factor, with height width/ratio.
		// For a width of 1000, a height of 1600, a ratio of 0.7 and a factor of 1, this gives left
		// 100, right 900, top 228.57 and bottom 1371.43.
		if (scaleX == 1 && scaleY == 1)
		{
			float sizedWidth = width * 0.8f;
			left = (width - sizedWidth * scaleFactor) / 2;
			top = (height - (sizedWidth / ratio) * scaleFactor) / 2;
			bottom = height - top;
			right = width - left;
		}
		else
		{
			// Fraction mode: with a width of 1000, scaleX = 0.5 and a factor of 1, the left edge
			// is 250 and the right edge 750. The vertical edges follow in the same way from
			// scaleY.
			left = (width - scaleX * width * scaleFactor) / 2;
			top = (height - scaleY * height * scaleFactor) / 2;
			bottom = height - top;
			right = width - left;
		}
		// Corners are rounded and ordered top-left, top-right, bottom-right, bottom-left. Both
		// onDraw and getCropParameters rely on this order.
		points[0] = new Point(Math.round(left), Math.round(top));
		points[1] = new Point(Math.round(right), Math.round(top));
		points[2] = new Point(Math.round(right), Math.round(bottom));
		points[3] = new Point(Math.round(left), Math.round(bottom));
		return points;
	}

	public interface OnScaleListener
	{
		public void onScale(float scale);
	}
}
