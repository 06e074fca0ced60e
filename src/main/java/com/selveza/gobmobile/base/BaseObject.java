/*
 * Base image view for accelerometer-driven objects. It keeps a logical position apart from the
 * view's own x/y, and leaves the parameters callback empty for subclasses.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class BaseObject extends AppCompatImageView implements DeviceAccelerometer.DeviceAccelerometerListener {

	private PointF position = new PointF();

	public BaseObject(Context context) {
		super(context);
	}

	public BaseObject(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseObject(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Returns the stored instance itself, so callers that mutate it, as Ball does, change this
	 * object's position directly.
	 */
	public PointF getPosition() {
		return position;
	}

	public void setPosition(final PointF position) {
		this.position = position;
	}

	/**
	 * Bounds come from the view's current x/y and size, not from position.
	 */
	public RectF getRectangle() {
		return new RectF(getX(), getY(), getX() + getWidth(), getY() + getHeight());
	}

	@Override
	public void onAccelerometerParameters(float lateralIncrement, float depthIncrement) {

	}
}
