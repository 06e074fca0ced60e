package de.torlalor.doxisafe.android.common.data;

/**
 * A position on a page, in whole units. Overlays are placed at it.
 */
public class Point {
	public final int x;
	public final int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
