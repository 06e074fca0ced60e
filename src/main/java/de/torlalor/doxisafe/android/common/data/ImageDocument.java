/*
 * Collects pages, each with a size and image overlays, and renders them as two parallel strings
 * joined with ";": getInput lists the page sizes and getOverlay lists the placed images.
 */
package de.torlalor.doxisafe.android.common.data;

import java.util.ArrayList;
import java.util.List;

public class ImageDocument {

	public static final double A4_ASPECT_RATIO = 1.4142857142857144;
	public static final double A4_HEIGHT = 297;
	public static final double A4_WIDTH = 210;
	public static final int DPI_FOR_EMBEDDED_IMAGES = 150;

	private final List<Page> pages = new ArrayList<>();

	public String getInput() {
		StringBuilder definition = new StringBuilder();
		for (Page page : pages) {
			if (definition.length() > 0) {
				definition.append(";");
			}

			definition.append(page.getPageDefinitions());
		}

		return definition.toString();
	}

	/**
	 * The (String, int, boolean) overloads take a page number, while the (String, int, int)
	 * overloads take width and height. The defaults are the next page, 210 by 297, and portrait.
	 */
	public void addImage(String filepath) {
		addImage(filepath, pages.size() + 1, true);
	}

	public void addImage(String filepath, boolean portrait) {
		addImage(filepath, pages.size() + 1, 210, 297, portrait);
	}

	public void addImage(String filepath, int page) {
		addImage(filepath, page, 210, 297, true);
	}

	public void addImage(String filepath, int page, boolean portrait) {
		addImage(filepath, page, 210, 297, portrait);
	}

	public void addImage(String filepath, int width, int height) {
		addImage(filepath, pages.size() + 1, width, height);
	}

	public void addImage(String filepath, int width, int height, boolean portrait) {
		addImage(filepath, pages.size() + 1, width, height, portrait);
	}

	public void addImage(String filepath, int page, int width, int height) {
		addImage(filepath, page, width, height, true);
	}

	public void addImage(String filepath, int page, int width, int height, boolean portrait) {
		// A page number past the end adds numbered pages up to it, so addImage("x", 3) on an empty
		// document creates pages 1 to 3, leaving pages 1 and 2 at 0 by 0. A null path or a page
		// below 1 adds nothing.
		if (filepath != null && page > 0) {
			if (pages.size() < page) {
				for (int i = pages.size(); i < page; ++i) {
					Page p = new Page(i + 1, i + 1);
					pages.add(p);
				}
			}
			Page p = pages.get(page - 1);
			addImage(p, filepath, width, height, portrait);
		}
	}

	private void addImage(Page page, String filepath, int width, int height, boolean portrait) {
		// if we have an invalid page/filepath
		if (page == null || filepath == null || filepath.isEmpty()) {
			return;
		}

		// Adding another image to the same page resets the page size and appends another overlay.
		page.setSize(width, height);
		page.setPortraitModus(portrait);

		GraphicOverlay graphic = new GraphicOverlay(filepath, page);
		graphic.scaleToPage(true, true);
		page.addOverlay(graphic.buildString());
	}

	public String getOverlay() {
		StringBuilder overlay = new StringBuilder();
		for (Page page : pages) {
			// A separator is only added once the builder is non-empty, so a leading page without
			// overlays leaves no trace, while a trailing one adds a final ";".
			if (overlay.length() > 0) {
				overlay.append(";");
			}

			overlay.append(page.getOverlay());
		}

		return overlay.toString();
	}
}
