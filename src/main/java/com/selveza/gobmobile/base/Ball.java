/*
 * A view that moves by accelerometer readings. Each reading becomes a displacement scaled to the
 * screen height, and the result is clamped inside the walls' bounds.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.graphics.PointF;

import de.torlalor.doxisafe.android.ContextProvidingApplication;

public class Ball extends BaseObject {

	public static final String LOG_TAG = Ball.class.getSimpleName();

	private Walls walls = null;
	private final PointF velocity = new PointF();

	private final static float FRAME_TIME = 0.641f; // animation speed

	public Ball(Context context) {
		super(context);
	}

	public void setWalls(Walls walls) {
		this.walls = walls;
	}

	@Override
	public void onAccelerometerValuesChanged(final float x, final float y, float z) {
		int screenHeightPx = ContextProvidingApplication.context().getResources().getDisplayMetrics().heightPixels;
		// The factor grows with screen height. For example, 2000 px gives 4, so a reading of x = 1
		// shifts the ball by about 1 * 0.641 * 4 ≈ 2.56 px.
		float factor = 0.002f * screenHeightPx;

		velocity.x = x;
		velocity.y = y;

		final float translationX = (velocity.x * FRAME_TIME) * factor;
		final float translationY = (velocity.y * FRAME_TIME) * factor;

		PointF position = getPosition();
		// x is subtracted and y is added, so the ball moves against the sensor's x axis and along
		// its y axis.
		position.x -= translationX;
		position.y += translationY;

		// The view is moved only once walls are set and laid out (non-zero width). Before that,
		// the shared position still accumulates unclamped.
		if (walls != null && walls.getWidth() != 0) {
			final int maxX = walls.getWidth() - getWidth();
			final int maxY = walls.getHeight() - getHeight();

			if (position.x > maxX) {
				position.x = maxX;
				velocity.x = 0;
			} else if (position.x < 0) {
				position.x = 0;
				velocity.x = 0;
			}

			if (position.y > maxY) {
				position.y = maxY;
				velocity.y = 0;
			} else if (position.y < 0) {
				position.y = 0;
				velocity.y = 0;
			}

			setX(position.x);
			setY(position.y);
		}
		invalidate();
	}
}
