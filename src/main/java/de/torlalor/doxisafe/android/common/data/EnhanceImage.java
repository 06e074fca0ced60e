/*
 * Applies image enhancements to an Android Bitmap by handing each one to CibIpl. The list overload
 * runs a chain, feeding each result into the next step. The single overload stores the bitmap and
 * the settings in instance fields, and the private helpers read those fields, so the helpers only
 * work after it has set both. Because that state is shared, one instance handles one call at a
 * time.
 */
package de.torlalor.doxisafe.android.common.data;

import android.graphics.Bitmap;

import de.torlalor.imageprocessing.CibIpl;

import java.util.List;

public class EnhanceImage {
	private Bitmap rgba = null;
	private Enhancement enhancement;

	/**
	 * Entries with method NO are skipped, and a null result keeps the previous bitmap, so a failed
	 * step does not break the chain. For [CONTRAST, NO, GRAYSCALE], grayscale runs on the contrast
	 * output; if grayscale returned null, the contrast output is returned. An empty list returns
	 * the input bitmap itself.
	 */
	public Bitmap enhance(Bitmap rgba, List<Enhancement> enhancements) {
		Bitmap enhancedRgba = rgba;
		for (Enhancement enhancement : enhancements) {
			if (enhancement.getMethod() != Enhancement.NO) {
				Bitmap enhanced = enhance(enhancedRgba, enhancement);
				if (enhanced != null) {
					enhancedRgba = enhanced;
				}
			}
		}
		return enhancedRgba;
	}

	public Bitmap enhance(Bitmap rgba, Enhancement enhancement) {
		this.enhancement = enhancement;

		// A null or recycled bitmap yields null before any CibIpl call is made, but the
		// enhancement field has already been overwritten by then.
		if(rgba == null || rgba.isRecycled()) {
			return null;
		}
		
		this.rgba = rgba;
		// Codes without a case here, such as MRC or MRC_HIGH, fall to the default and throw.
		switch (enhancement.getMethod()) {
			case Enhancement.NO:
				return resetEnhancements();
			case Enhancement.GRAYSCALE:
				return convertToGrayscale();
			case Enhancement.CONTRAST:
				return boostContrast();
			case Enhancement.SATURATION:
				return boostColor();
			case Enhancement.BINARIZATION_THRESHOLD:
				return adaptiveThresholdVariable();
			case Enhancement.BINARIZATION_LOCAL_OTSU:
				return localOtsuBinarizer();
			case Enhancement.BINARIZATION_FBCITB:
				return fbcitbBinarizer();
			case Enhancement.COLOR_BALANCE:
				return colorBalance();
			case Enhancement.WHITE_BALANCE_AUTO:
				return whiteBalanceAuto();
			case Enhancement.SWAP_COLORS_RB:
				return swapColors("RB");
			case Enhancement.INVERT_COLOURS:
				return invertColours();
			case Enhancement.WHITEBOARD:
				return whiteboard(false);
			case Enhancement.WHITEBOARD_REFLECTION:
				return whiteboard(true);
			// Runs the same local Otsu call, with the same parameter, as BINARIZATION_LOCAL_OTSU.
			case Enhancement.BINARIZATION_LOCAL_OTSU_WITHOUT_JBIG2:
				return localOtsuBinarizer();
			default:
				throw new IllegalStateException("Enhancement method not handled: " + enhancement.getMethod());
		}
		
	}

	private Bitmap swapColors(String colors) {
		int code = enhancement.getSwapColorRB();
		return CibIpl.swapColors(this.rgba, code, colors);
	}

	private Bitmap colorBalance() {
		float param = enhancement.getColorBalance();
		return CibIpl.colorBalance(this.rgba, param);
	}

	private Bitmap invertColours() {
		return CibIpl.invertColours(this.rgba);
	}

	private Bitmap whiteBalanceAuto() {
		// The threshold is fixed; no Enhancement field controls automatic white balance.
		float threshold = 1f;
		return CibIpl.whiteBalance(this.rgba, threshold);
	}

	private Bitmap boostContrast() {
		return CibIpl.boostContrast(this.rgba, enhancement.getContrast());
	}

	private Bitmap boostColor() {
		return CibIpl.boostSaturation(this.rgba, enhancement.getSaturation());
	}

	@SuppressWarnings("unused")
	private Bitmap histogramEqualizationGray() {
		return CibIpl.histogramEqualizationGrayscale(this.rgba);
	}

	private Bitmap adaptiveThresholdVariable() {
		return CibIpl.adaptiveThresholdVariable(this.rgba, enhancement.getBinarizationThreshold());
	}

	private Bitmap localOtsuBinarizer() {
		return CibIpl.localOtsuBinarizer(this.rgba, enhancement.getBinarizationLocalOtsu());
	}

	private Bitmap fbcitbBinarizer() {
		return CibIpl.fbcitbBinarizer(this.rgba, enhancement.getBinarizationFbcitb());
	}

	@SuppressWarnings("unused")
	private Bitmap adaptiveThreshold() {
		return CibIpl.adaptiveThreshold(this.rgba);
	}

	@SuppressWarnings("unused")
	private Bitmap histogramEqualization() {
		return CibIpl.histogramEqualization(this.rgba);
	}

	private Bitmap convertToGrayscale() {
		return CibIpl.convertToGrayscale(this.rgba, enhancement.getBrightness());
	}

	private Bitmap whiteboard(boolean reflection) {
		return CibIpl.whiteboard(this.rgba, reflection);
	}

	private Bitmap resetEnhancements() {
		return CibIpl.resetEnhancements(rgba);
	}

}
