/*
 * Serializable settings for one image enhancement: an int method code chooses the operation, and
 * the other fields hold its parameters, each starting at its default constant. EnhanceImage reads
 * the code to dispatch and then reads the matching getter. Each method therefore uses one
 * parameter field or none, yet equals, hashCode and toString cover all of them. MethodLabel turns
 * a code into a display name.
 */
package de.torlalor.doxisafe.android.common.data;

import de.torlalor.doxisafe.android.common.analytics.LabelIdentifier;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Enhancement implements Serializable {

	/**
	 * Identifies the serialized form; Java serialization rejects a stream written with a different
	 * value.
	 */
	public static final long serialVersionUID = -9037018355511773691L;

	/**
	 * Marks int values that hold a method code; with SOURCE retention it is dropped from class
	 * files and has no effect at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Method {
	}

	/**
	 * The codes are not contiguous and are not declared in numeric order (4, 6 and 7 are not
	 * defined here), so compare against the constants rather than relying on ranges.
	 */
	public static final int NO = 0;
	public static final int GRAYSCALE = 1;
	public static final int CONTRAST = 2;
	public static final int SATURATION = 3;
	public static final int BINARIZATION_THRESHOLD = 5;
	public static final int BINARIZATION_LOCAL_OTSU = 11;
	public static final int BINARIZATION_FBCITB = 12;
	public static final int COLOR_BALANCE = 9;
	public static final int WHITE_BALANCE_AUTO = 8;
	public static final int SWAP_COLORS_RB = 10;
	public static final int INVERT_COLOURS = 13;
	public static final int WHITEBOARD = 14;
	public static final int WHITEBOARD_REFLECTION = 15;

	/**
	 * EnhanceImage throws for these two codes, getWeight returns 0 for them and MethodLabel shows
	 * "Unknown".
	 */
	public static final int MRC = 16;
	public static final int MRC_HIGH = 17;
	/**
	 * EnhanceImage runs the plain local Otsu binarizer for this code, while getWeight returns 0
	 * and MethodLabel shows "Unknown" for it.
	 */
	public static final int BINARIZATION_LOCAL_OTSU_WITHOUT_JBIG2 = 18;

	/**
	 * These are the initial values of the parameter fields below; in EnhanceImage, only the
	 * grayscale call reads brightness.
	 */
	public static final int BRIGHTNESS_DEFAULT_VALUE = 0;
	public static final float CONTRAST_DEFAULT_VALUE = 1.5f;
	public static final float SATURATION_DEFAULT_VALUE = 1.5f;
	public static final int BINARIZATION_THRESHOLD_DEFAULT_VALUE = 127;
	public static final float BINARIZATION_LOCAL_OTSU_DEFAULT_VALUE = 1.0f;
	public static final int BINARIZATION_FBCITB_DEFAULT_VALUE = 200;
	public static final float COLOR_BALANCE_DEFAULT_VALUE = 1f;
	public static final int SWAP_COLOR_RB_DEFAULT_VALUE = 1;

	private int brightness = BRIGHTNESS_DEFAULT_VALUE;
	private float contrast = CONTRAST_DEFAULT_VALUE;
	private float saturation = SATURATION_DEFAULT_VALUE;
	private int binarizationThreshold = BINARIZATION_THRESHOLD_DEFAULT_VALUE;
	private float binarizationLocalOtsu = BINARIZATION_LOCAL_OTSU_DEFAULT_VALUE;
	private int binarizationFbcitb = BINARIZATION_FBCITB_DEFAULT_VALUE;
	private float colorBalance = COLOR_BALANCE_DEFAULT_VALUE;
	private int swapColorRB = SWAP_COLOR_RB_DEFAULT_VALUE;
	/**
	 * Starts as NO, so a fresh instance makes the single-enhancement call return
	 * CibIpl.resetEnhancements, and the list overload skips it.
	 */
	@Method
	private int method = NO;

	public int getBrightness() {
		return brightness;
	}

	public void setBrightness(int brightness) {
		this.brightness = brightness;
	}

	public float getContrast() {
		return contrast;
	}

	public void setContrast(float contrast) {
		this.contrast = contrast;
	}

	public float getSaturation() {
		return saturation;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public int getBinarizationThreshold() {
		return binarizationThreshold;
	}

	public void setBinarizationThreshold(int binarizationThreshold) {
		this.binarizationThreshold = binarizationThreshold;
	}

	public float getColorBalance() {
		return colorBalance;
	}

	public void setColorBalance(float colorBalance) {
		this.colorBalance = colorBalance;
	}

	public int getSwapColorRB() {
		return swapColorRB;
	}

	public void setSwapColorRB(int swapColorRB) {
		this.swapColorRB = swapColorRB;
	}

	public float getBinarizationLocalOtsu() {
		return binarizationLocalOtsu;
	}

	public void setBinarizationLocalOtsu(float binarizationLocalOtsu) {
		this.binarizationLocalOtsu = binarizationLocalOtsu;
	}
	
	public int getBinarizationFbcitb() {
		return binarizationFbcitb;
	}

	public void setBinarizationFbcitb(int binarizationFbcitb) {
		this.binarizationFbcitb = binarizationFbcitb;
	}

	@Method
	public int getMethod() {
		return method;
	}

	public void setMethod(@Method int method) {
		this.method = method;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + brightness;
		result = prime * result + Float.floatToIntBits(contrast);
		result = prime * result + method;
		result = prime * result + Float.floatToIntBits(saturation);
		result = prime * result + binarizationThreshold;
		result = prime * result + Float.floatToIntBits(colorBalance);
		result = prime * result + swapColorRB;
		result = prime * result + Float.floatToIntBits(binarizationLocalOtsu);
		result = prime * result + binarizationFbcitb;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Enhancement))
			return false;
		Enhancement other = (Enhancement) obj;
		if (brightness != other.brightness)
			return false;
		if (Float.floatToIntBits(contrast) != Float
				.floatToIntBits(other.contrast))
			return false;
		if (method != other.method)
			return false;
		if (Float.floatToIntBits(saturation) != Float
				.floatToIntBits(other.saturation))
			return false;
		if (binarizationThreshold != other.binarizationThreshold)
			return false;
		if (colorBalance != other.colorBalance)
			return false;
		if (swapColorRB != other.swapColorRB)
			return false;
		if (binarizationLocalOtsu != other.binarizationLocalOtsu)
			return false;
		if (binarizationFbcitb != other.binarizationFbcitb)
			return false;
		return true;
	}
	
	/**
	 * Package-private score for each method code: 3 for the three binarizations; 2 for grayscale,
	 * whiteboard, whiteboard reflection and invert; 1 for saturation, contrast, auto white
	 * balance, color balance and the red-blue swap; 0 for NO and every other code.
	 */
	int getWeight() {
		switch (method) {
			case Enhancement.GRAYSCALE:
				return 2;
				
			case Enhancement.BINARIZATION_THRESHOLD:
			case Enhancement.BINARIZATION_LOCAL_OTSU:
			case Enhancement.BINARIZATION_FBCITB:
				return 3;
				
			case Enhancement.WHITEBOARD:
			case Enhancement.WHITEBOARD_REFLECTION:
			case Enhancement.INVERT_COLOURS:
				return 2;
				
			case Enhancement.SATURATION:
			case Enhancement.CONTRAST:
			case Enhancement.WHITE_BALANCE_AUTO:
			case Enhancement.COLOR_BALANCE:
			case Enhancement.SWAP_COLORS_RB:
				return 1;

			default:
				return 0;
		}
	}

	@Override
	public String toString() {
		// Lists every parameter and shows the method as its raw int, not the MethodLabel text.
		return "Enhancement{" + "brightness=" + brightness + ", contrast="
				+ contrast + ", saturation=" + saturation
				+ ", binarizationThreshold=" + binarizationThreshold
				+ ", binarizationLocalOtsu=" + binarizationLocalOtsu
				+ ", binarizationFbcitb=" + binarizationFbcitb
				+ ", colorBalance=" + colorBalance
				+ ", swapColorRB=" + swapColorRB + ", method=" + method + '}';
	}

	/**
	 * Display-name wrapper used as a LabelIdentifier; it holds only the method code, not the
	 * parameters.
	 */
	public static class MethodLabel implements LabelIdentifier {

		@Method
		private int method;

		public MethodLabel(@Method int method) {
			this.method = method;
		}

		@Override
		public String toString() {
			// MRC, MRC_HIGH, BINARIZATION_LOCAL_OTSU_WITHOUT_JBIG2 and any unknown code all return
			// "Unknown".
			switch (method) {
				case Enhancement.NO:
					return "No";
				case Enhancement.GRAYSCALE:
					return "Grayscale and Brightness";
				case Enhancement.CONTRAST:
					return "Contrast";
				case Enhancement.SATURATION:
					return "Saturation";
				case Enhancement.BINARIZATION_THRESHOLD:
					return "Binarization threshold";
				case Enhancement.BINARIZATION_LOCAL_OTSU:
					return "Binarization local otsu";
				case Enhancement.BINARIZATION_FBCITB:
					return "Binarization FBCITB";
				case Enhancement.COLOR_BALANCE:
					return "Color balance";
				case Enhancement.INVERT_COLOURS:
					return "Invert colours";
				case Enhancement.WHITE_BALANCE_AUTO:
					return "Auto White balance";
				case Enhancement.SWAP_COLORS_RB:
					return "Swap colors(RED BLUE)";
				case Enhancement.WHITEBOARD:
					return "Whiteboard";
				case Enhancement.WHITEBOARD_REFLECTION:
					return "Whiteboard reflection";
				default:
					return "Unknown";
			}
		}
	}

}
