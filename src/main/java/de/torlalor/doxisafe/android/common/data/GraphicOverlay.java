/*
 * Renders one image placement as a definition string built from the inherited location and page, a
 * size or scale-to-page flag for each axis, and a file path.
 */
package de.torlalor.doxisafe.android.common.data;

public class GraphicOverlay extends Overlay {
	private double width;
	private double height;
	private boolean wScaleToPage;
	private boolean hScaleToPage;
	private final String filepath;

	GraphicOverlay(String filepath) {
		this.filepath = filepath;

		width = 0;
		height = 0;
		wScaleToPage = false;
		hScaleToPage = false;
	}

	public GraphicOverlay(String filepath, Page page) {
		super(page);
		this.filepath = filepath;

		width = 0;
		height = 0;
		wScaleToPage = false;
		hScaleToPage = false;
	}

	void setSize(int width, int height) {
		this.height = height;
		this.width = width;
	}

	public void scaleToPage(boolean w, boolean h) {
		wScaleToPage = w;
		hScaleToPage = h;
	}

	/**
	 * Width and height are doubles, so setSize(300, 400) prints "300.0" and "400.0"; sizes below 1
	 * are left out. With location (0,0), both axes scaled, page 2 and path a.jpg, the result is
	 * "POS:TOP|0,ScaleToPage;0,ScaleToPage;2;a.jpg".
	 */
	public String buildString() {
		String definition = "POS:" + "TOP" + "|";

		definition += String.valueOf(location.x);
		if (wScaleToPage) {
			definition += ",ScaleToPage";

		} else {
			if (width >= 1) {
				definition += "," + String.valueOf(width);
			}
		}
		definition += ";";

		definition += String.valueOf(location.y);
		if (hScaleToPage) {
			definition += ",ScaleToPage";

		} else {
			if (height >= 1) {
				definition += "," + String.valueOf(height);
			}
		}
		definition += ";";

		definition += page.getPageNumbers();
		definition += ";";

		if (filepath.length() > 0) {
			definition += filepath;
		}

		return definition;
	}
}
