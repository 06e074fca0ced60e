/*
 * Colors each ball green when it lies fully inside a neighbouring hole and white otherwise,
 * checked again on every accelerometer update. Only objects next to each other in insertion order
 * are paired.
 */
package com.selveza.gobmobile.base;

import android.graphics.Color;

import de.torlalor.doxisafe.android.common.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CollisionDetection implements DeviceAccelerometer.DeviceAccelerometerListener{
	private List<BaseObject> objects = null;

	public CollisionDetection() {
		this.objects = new ArrayList<>();
	}

	public void addObject(BaseObject object) {
		Objects.requireNonNull(object, "Cannot add object to CollisionDetection");
		this.objects.add(object);
	}

	@Override
	public void onAccelerometerValuesChanged(final float ax, final float ay, final float az) {
		// Compares each object only with the next one, so a Ball at index 0 and a Hole at index 2
		// are never paired. With fewer than two objects, nothing runs.
		for (int i=0; i<(this.objects.size()-1); i++) {
			BaseObject objectA = this.objects.get(i);
			BaseObject objectB = this.objects.get(i+1);
			Ball ball = null;
			Hole hole = null;
			if ((objectA instanceof Ball) && (objectB instanceof Hole)) {
				ball = (Ball)objectA;
				hole = (Hole)objectB;
			}
			if ((objectA instanceof Hole) && (objectB instanceof Ball)) {
				ball = (Ball)objectB;
				hole = (Hole)objectA;
			}
			if ((ball != null) && (hole != null)) {
				// Green needs the hole's rectangle to contain the whole ball rectangle. A ball
				// between two holes is colored twice, and the later pair wins.
				if (hole.getRectangle().contains(ball.getRectangle()))
					Utils.changeDrawableColor(ball.getDrawable(), Color.GREEN);
				else
					Utils.changeDrawableColor(ball.getDrawable(), Color.WHITE);
			}
		}
	}

	/**
	 * Sensitivity and variance are not used here.
	 */
	@Override
	public void onAccelerometerParameters(float sensitivity, float varianceValue) {

	}
}
