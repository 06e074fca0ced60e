/*
 * Base class for placements: holds a location, starting at (0,0), and the page the placement
 * belongs to; subclasses render both through buildString.
 */
package de.torlalor.doxisafe.android.common.data;

abstract class Overlay {
	Point location;
	Page page;

	Overlay() {
		this.location = new Point(0, 0);
		this.page = new Page();
	}

	Overlay(Page page) {
		this.location = new Point(0, 0);
		this.page = page;
	}

	void setPage(Page page) {
		this.page = page;
	}

	void setLocation(int x, int y) {
		this.location = new Point(x, y);
	}

	abstract String buildString();
}
