/*
 * Lists the output formats, each with an integer index and a file extension, and finds a format
 * either from an index or by checking a file through FileTypeUtils.
 */
package de.torlalor.doxisafe.android.common.enums;

import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

import java.io.File;

public enum SaveFormat {
	SEARCHABLE_PDF (0, "pdf"),
	PDF (1, "pdf"),
	TEXT (2, "txt"),
	JPEG (3, "jpg"),
	PNG (4, "png"),
	TIFF (5, "tif");

	private final int index;

	/**
	 * Not final, so setExtension changes the shared enum constant and the change is seen
	 * everywhere in the process.
	 */
	private String extension;

	private SaveFormat(int index, String extension) {
		this.index = index;
		this.extension = extension;
	}

	public int getIndex() {
		return index;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * Index 0 and any unknown index, such as -1 or 9, give SEARCHABLE_PDF.
	 */
	public static SaveFormat get(int index) {
		switch (index) {
			case 1:
				return PDF;
			case 2:
				return TEXT;
			case 3:
				return JPEG;
			case 4:
				return PNG;
			case 5:
				return TIFF;
			default:
				return SEARCHABLE_PDF;
		}
	}

	/**
	 * Checks file types in the order JPEG, PNG, text, TIFF; any other file gives SEARCHABLE_PDF,
	 * so this method never returns PDF.
	 */
	public static SaveFormat get(File file) {
		if (FileTypeUtils.isJpegFile(file)) {
			return JPEG;
		}
		if (FileTypeUtils.isPngFile(file)) {
			return PNG;
		}
		if (FileTypeUtils.isTxtFile(file)) {
			return TEXT;
		}
		if (FileTypeUtils.isTiffFile(file)) {
			return TIFF;
		}
		return SEARCHABLE_PDF;
	}

	/**
	 * Overloads Object.equals rather than overriding it and compares only extensions, so
	 * SEARCHABLE_PDF and PDF count as equal; a null argument throws NullPointerException.
	 */
	public boolean equals(SaveFormat otherFormat) {
		return this.extension.equals(otherFormat.extension);
	}

}
