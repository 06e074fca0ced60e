/*
 * Maps between the integer position of a StartPointSeekBar and the parameter value of an
 * Enhancement, selected by the integer from enhancement.getMethod(), and applies an enhancement to
 * a bitmap. The conversions assume the bar range set by setupSeekBar: 0 to 100 for one-sided
 * methods and -50 to 50 for two-sided ones. setEnhancementStrength turns a bar position into a
 * value between bounds read from dimension resources, and setSeekerProgress does the reverse so a
 * stored or default value appears on the bar. compare checks two enhancement lists for ordered,
 * element-wise equality.
 */
package de.torlalor.doxisafe.android.common.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.data.EnhanceImage;
import de.torlalor.doxisafe.android.common.data.Enhancement;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.view.StartPointSeekBar;

import java.util.List;

public class EnhanceUtils {

    public static final String LOG_TAG = EnhanceUtils.class.getSimpleName();


    /**
     * A new EnhanceImage is created on each call, so no state carries over between enhancements.
     */
    public static Bitmap enhance(Enhancement enhancement, Bitmap bitmap) {
        EnhanceImage enhanceImage = new EnhanceImage();
        return enhanceImage.enhance(bitmap, enhancement);
    }

    /**
     * Converts a bar position into the parameter for the enhancement's method and stores it
     * through the matching setter. For a method code not listed here, s stays 0 and the second
     * switch sets nothing, so the enhancement is left unchanged.
     */
    public static void setEnhancementStrength(Enhancement enhancement, int strength, StartPointSeekBar sb) {
        float s = 0f;
        switch (enhancement.getMethod()) {
            case 5: // binarization threshold
                float bitrl = getFloatFromResource(R.dimen.binarizer_threshold_low_boundary);
                float bitru = getFloatFromResource(R.dimen.binarizer_threshold_upper_boundary);
                // One-sided mapping: strength divided by the bar span gives a 0..1 fraction, which
                // is scaled between the two resource bounds. With the 0..100 range from
                // setupSeekBar, strength 50 lands halfway between the low and upper boundary.
                s = bitrl + (bitru - bitrl) * (float) (strength / (sb.getAbsoluteMaxValue() - sb.getAbsoluteMinValue()));
                break;
            case 11: // binarization local otsu
                float bilol = getFloatFromResource(R.dimen.binarizer_local_otsu_low_boundary);
                float biluo = getFloatFromResource(R.dimen.binarizer_local_otsu_upper_boundary);
                s = bilol + (biluo - bilol) * (float) (strength / (sb.getAbsoluteMaxValue() - sb.getAbsoluteMinValue()));
                break;
            case 12: // binarization fbcitb
                float bfccbl = getFloatFromResource(R.dimen.binarizer_fbcitb_low_boundary);
                float bfcibu = getFloatFromResource(R.dimen.binarizer_fbcitb_upper_boundary);
                s = bfccbl + (bfcibu - bfccbl) * (float) (strength / (sb.getAbsoluteMaxValue() - sb.getAbsoluteMinValue()));
                break;
            case 9: // color balance
                float cbbv = getFloatFromResource(R.dimen.color_balance_low_boundary);
                float cbmv = getFloatFromResource(R.dimen.color_balance_middle_value);
                float cbav = getFloatFromResource(R.dimen.color_balance_upper_boundary);
                // Two-sided mapping: dividing by the absolute max alone gives a fraction from -1
                // to 1 on the -50..50 bar. The sign picks which half of the range is used, so 0
                // yields the middle value.
                float cbs = (float) (strength / sb.getAbsoluteMaxValue());
                if (cbs < 0) {
                    // cbs is negative here, so the result moves from the middle toward the low
                    // boundary. At strength -25, cbs is -0.5 and s lands halfway between the
                    // middle value and the low boundary.
                    s = cbmv + (cbmv - cbbv) * cbs;
                } else {
                    s = cbmv + (cbav - cbmv) * cbs;
                }
                break;
            case 10: // swap colors red/blue
                float scrbl = getFloatFromResource(R.dimen.swap_colors_low_boundary);
                float scrbu = getFloatFromResource(R.dimen.swap_colors_upper_boundary);
                s = scrbl + (scrbu - scrbl) * (float) (strength / (sb.getAbsoluteMaxValue() - sb.getAbsoluteMinValue()));
                break;
            case 2: // contrast
                float cbv = getFloatFromResource(R.dimen.contrast_low_boundary);
                float cmv = getFloatFromResource(R.dimen.contrast_middle_value);
                float cav = getFloatFromResource(R.dimen.contrast_upper_boundary);
                float cs = (float) (strength / sb.getAbsoluteMaxValue());
                if (cs < 0) {
                    s = cmv + (cmv - cbv) * cs;
                } else {
                    s = cmv + (cav - cmv) * cs;
                }
                break;
            case 3: // saturation
                float sbv = getFloatFromResource(R.dimen.saturation_low_boundary);
                float smv = getFloatFromResource(R.dimen.saturation_middle_value);
                float sav = getFloatFromResource(R.dimen.saturation_upper_boundary);
                float ss = (float) (strength / sb.getAbsoluteMaxValue());
                if (ss < 0) {
                    s = smv + (smv - sbv) * ss;
                } else {
                    s = smv + (sav - smv) * ss;
                }
                break;
            case 1: // brightness
                // Brightness uses no resource bounds: the -50..50 bar is doubled to a value from
                // -100 to 100. setSeekerProgress halves it again.
                s = 2 * strength;
                break;
        }

        // Results for integer parameters are rounded below, while contrast, saturation, color
        // balance and local Otsu keep the float.
        if (s != -1) {
            switch (enhancement.getMethod()) {
                case 5:
                    enhancement.setBinarizationThreshold(Math.round(s));
                    break;
                case 11:
                    enhancement.setBinarizationLocalOtsu(s);
                    break;
                case 12:
                    enhancement.setBinarizationFbcitb(Math.round(s));
                    break;
                case 9:
                    enhancement.setColorBalance(s);
                    break;
                case 10:
                    enhancement.setSwapColorRB(Math.round(s));
                    break;
                case 2:
                    enhancement.setContrast(s);
                    break;
                case 3:
                    enhancement.setSaturation(s);
                    break;
                case 1:
                    enhancement.setBrightness(Math.round(s));
                    break;
            }
        }
    }

    /**
     * Inverse of setEnhancementStrength: it positions the bar from the enhancement's current
     * value, or from a fixed per-method default when setDefault is true. Unknown method codes
     * leave x at 0, so the bar moves to position 0.
     */
    public static void setSeekerProgress(Enhancement enhancement, StartPointSeekBar sb, boolean setDefault) {
        float x = 0;
        switch (enhancement.getMethod()) {
            case 5: // binarization threshold
                float bitrl = getFloatFromResource(R.dimen.binarizer_threshold_low_boundary);
                float bitru = getFloatFromResource(R.dimen.binarizer_threshold_upper_boundary);
                float bit = (setDefault) ? 127 : enhancement.getBinarizationThreshold();
                float bits = (bit - bitrl) / (bitru - bitrl);
                // The fraction of the value inside its bounds is scaled by the bar span without
                // adding the minimum, which matches the 0-based range these methods get from
                // setupSeekBar.
                x = (float) (bits * (sb.getAbsoluteMaxValue() - sb.getAbsoluteMinValue()));
                break;
            case 11: // binarization local otsu
                float bilol = getFloatFromResource(R.dimen.binarizer_local_otsu_low_boundary);
                float biluo = getFloatFromResource(R.dimen.binarizer_local_otsu_upper_boundary);
                float bio = (setDefault) ? 1 : enhancement.getBinarizationLocalOtsu();
                float bios = (bio - bilol) / (biluo - bilol);
                x = (float) (bios * (sb.getAbsoluteMaxValue() - sb.getAbsoluteMinValue()));
                break;
            case 12: // binarization fbcitb
                float bicbl = getFloatFromResource(R.dimen.binarizer_fbcitb_low_boundary);
                float bicbu = getFloatFromResource(R.dimen.binarizer_fbcitb_upper_boundary);
                float bicb = (setDefault) ? 200 : enhancement.getBinarizationFbcitb();
                float bicbs = (bicb - bicbl) / (bicbu - bicbl);
                x = (float) (bicbs * (sb.getAbsoluteMaxValue() - sb.getAbsoluteMinValue()));
                break;
            case 9: // color balance
                float cbl = getFloatFromResource(R.dimen.color_balance_low_boundary);
                float cmv = getFloatFromResource(R.dimen.color_balance_middle_value);
                float cbu = getFloatFromResource(R.dimen.color_balance_upper_boundary);
                float cb = (setDefault) ? 1 : enhancement.getColorBalance();
                float cbs;
                // Each side of the middle value is normalised separately to -1..0 or 0..1,
                // mirroring the two branches of setEnhancementStrength, so the bounds do not need
                // to be symmetric around the middle.
                if (cb < cmv) {
                    cbs = (cb - cmv) / (cmv - cbl);
                } else {
                    cbs = (cb - cmv) / (cbu - cmv);
                }
                // The -1..1 fraction is shifted to 0..1 and mapped onto min..max. On a -50..50
                // bar, cbs 0 gives 0.5 * 100 - 50 = 0, the centre.
                x = (float) (((cbs + 1) / 2) * (sb.getAbsoluteMaxValue() - sb.getAbsoluteMinValue()) + sb.getAbsoluteMinValue());
                break;
            case 10: // swap colors red/blue
                float scrbl = getFloatFromResource(R.dimen.swap_colors_low_boundary);
                float scrbu = getFloatFromResource(R.dimen.swap_colors_upper_boundary);
                float scrb = (setDefault) ? 1 : enhancement.getSwapColorRB();
                float scrbs = (scrb - scrbl) / (scrbu - scrbl);
                x = (float) (scrbs * (sb.getAbsoluteMaxValue() - sb.getAbsoluteMinValue()));
                break;
            case 2: // contrast
                float cl = getFloatFromResource(R.dimen.contrast_low_boundary);
                float cmc = getFloatFromResource(R.dimen.contrast_middle_value);
                float car = getFloatFromResource(R.dimen.contrast_upper_boundary);
                float c = (setDefault) ? 1.5f : enhancement.getContrast();
                float cs;
                if (c < cmc) {
                    cs = (c - cmc) / (cmc - cl);
                } else {
                    cs = (c - cmc) / (car - cmc);
                }
                x = (float) (((cs + 1) / 2) * (sb.getAbsoluteMaxValue() - sb.getAbsoluteMinValue()) + sb.getAbsoluteMinValue());
                break;
            case 3: // saturation
                float sl = getFloatFromResource(R.dimen.saturation_low_boundary);
                float smc = getFloatFromResource(R.dimen.saturation_middle_value);
                float sar = getFloatFromResource(R.dimen.saturation_upper_boundary);
                float s = (setDefault) ? 1.5f : enhancement.getSaturation();
                float ss;
                if (s < smc) {
                    ss = (s - smc) / (smc - sl);
                } else {
                    ss = (s - smc) / (sar - smc);
                }
                x = (float) (((ss + 1) / 2) * (sb.getAbsoluteMaxValue() - sb.getAbsoluteMinValue()) + sb.getAbsoluteMinValue());
                break;
            case 1: // brightness
                // Halving undoes the doubling in setEnhancementStrength. Brightness 37 gives 18.5,
                // which is rounded to 19, so writing the bar back gives 38; odd values do not
                // survive the round trip exactly.
                x = (setDefault) ? 0 : enhancement.getBrightness();
                x /= 2;
                break;
        }
        sb.setProgress(Math.round(x));
        Log.d(LOG_TAG, "New enhancement seek bar position: " + Math.round(x));
    }

    /**
     * Reads a float dimension resource through the application context. A missing resource yields
     * 0, so formulas that use it then treat that bound as 0.
     */
    private static float getFloatFromResource(int resId) {
        TypedValue tV = new TypedValue();
        try {
            // Passing true resolves resource references, so tV holds the final value rather than a
            // reference id.
            ContextProvidingApplication.context().getResources().getValue(resId, tV, true);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
        return tV.getFloat();
    }

    /**
     * Sets the bar range that the conversions above expect for each method code. Codes not listed
     * leave the bar's range as it was.
     */
    public static void setupSeekBar(StartPointSeekBar sb, int enhancestrategy) {
        switch (enhancestrategy) {
            case 5: // binarization threshold
                sb.setAbsoluteMinMaxValue(0, 100);
                break;
            case 11: // binarization local otsu
                sb.setAbsoluteMinMaxValue(0, 100);
                break;
            case 12: // binarization fbcitb
                sb.setAbsoluteMinMaxValue(0, 100);
                break;
            case 9: // color balance
                sb.setAbsoluteMinMaxValue(-50, 50);
                break;
            case 10: // swap colors red/blue
                // Swap colors is one-sided, like the binarization methods.
                sb.setAbsoluteMinMaxValue(0, 100);
                break;
            case 2: // contrast
                sb.setAbsoluteMinMaxValue(-50, 50);
                break;
            case 3: // saturation
                sb.setAbsoluteMinMaxValue(-50, 50);
                break;
            case 1: // brightness
                sb.setAbsoluteMinMaxValue(-50, 50);
                break;
        }
    }

    /**
     * Lists match only when they have the same length and equal elements at every index, so order
     * matters. A null list or a null element in first throws a NullPointerException.
     */
    public static boolean compare(List<Enhancement> first, List<Enhancement> second) {
        if (first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (!first.get(i).equals(second.get(i))) {
                return false;
            }
        }
        return true;
    }
}
