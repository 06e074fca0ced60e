/*
 * Holds a page's size, its page-number range, and the overlay and embedded-file strings that build
 * up for it.
 */
package de.torlalor.doxisafe.android.common.data;

public class Page {

	private int width = 0;
	private int height = 0;
	private final int from;
	private final int to;
	private String overlay;
	private String efiles;

	Page() {
		overlay = efiles = "";
		from = to = 0;
	}

	public Page(int from, int to) {
		this.from = from;
		this.to = to;
		overlay = efiles = "";
	}

	public void setSize(int w, int h) {
		width = w;
		height = h;
	}

	/**
	 * Inches times 25.4 give millimetres, truncated by the int cast.
	 */
	void setSizeInch(double w, double h) {
		width = (int) (w * 25.4);
		height = (int) (h * 25.4);
	}

	/**
	 * Points convert via (w / 7.2) * 2.54 and are truncated, so 595 becomes 209.
	 */
	void setSizePt(double w, double h) {
		width = (int) ((w / 7.2) * 2.54);
		height = (int) ((h / 7.2) * 2.54);
	}

	void setLandscapeModus(boolean landscape) {
		setPortraitModus(!landscape);
	}

	/**
	 * Swaps the sides so that portrait has height at least width, and landscape the reverse; 297
	 * by 210 with portrait true becomes 210 by 297.
	 */
	public void setPortraitModus(boolean portrait) {
		if (portrait) {
			if (width > height) {
				int temp = width;
				width = height;
				height = temp;
			}

		} else if (height > width) {
			int temp = height;
			height = width;
			width = temp;
		}
	}

	/**
	 * Returns an empty string when from is 0, "3" when from and to are both 3, and "2-5" for 2 to
	 * 5.
	 */
	String getPageNumbers() {
		String definition = "";

		if (from > 0) {
			definition += String.valueOf(from);
			if ((to - from) > 0) {
				definition += "-" + String.valueOf(to);
			}
		}

		return definition;
	}

	String getPageDefinitions() {
		String pages = "";

		pages += "EMPTY:" + String.valueOf(width);
		pages += ",";

		pages += String.valueOf(height);

		return pages;
	}

	/**
	 * Empty input is ignored; otherwise entries are joined with ";".
	 */
	void addOverlay(String overlay) {
		if (overlay.isEmpty()) {
			return;
		}

		if (!this.overlay.isEmpty()) {
			this.overlay += ";";
		}

		this.overlay += overlay;
	}

	String getOverlay() {
		return overlay;
	}

	void addEmbeddedFile(String filepath) {
		if (filepath.isEmpty()) {
			return;
		}

		efiles += filepath;
	}

	String getEmbeddedFiles() {
		return efiles;
	}

	int getHeight() {
		return height;
	}
}
