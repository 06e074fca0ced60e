/*
 * Maps paper-format keys to physical sizes in millimetres, and from those to width-to-height
 * ratios, estimated image resolutions, localized labels and drawable ids. The sizes live in fixed
 * PointF constants (x is width, y is height) that the methods read directly. calculateDPI picks
 * the paper side that matches the image's long or short edge and divides the pixel count by that
 * side in inches. Unknown keys fall back to A4 in ratio, the label and the drawable, but give
 * DPI_UNDEFINED in calculateDPI and UNDEF_SIZE in getPhysicalSize.
 */
package de.torlalor.doxisafe.android.common.data;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.MeasureUtil;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This class is designed to collect the paper sizes being used for
 * different paper sheets
 */
public class PaperSizes {
    public static final String A4 = "A4";
    public static final String A5 = "A5";
    public static final String BUSINESS_CARD = "BUSINESS_CARD";
    public static final String LETTER = "LETTER";
    public static final String LEGAL = "LEGAL";
    /*this is a constant for enhancement algorithms, that their result depends on dpi*/
    public static final String DPI_DEPENDENT = "DPI_DEPENDENT";
    /**
     * Source-only marker for parameters that expect one of the string keys above; it is dropped at
     * compile time and checks nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PAPER_SIZE {}

    /**
     * Resolutions in dots per inch
     */
    public static final int DPI_UNDEFINED = -1;
    public static final int DPI_96 = 96;
    public static final int DPI_150 = 150;
    public static final int DPI_300 = 300;
    public static final int DPI_600 = 600;
    public static final int DPI_400 = 400;
    /**
     * Same kind of source-only marker for the resolution constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DPI {}

    /**
     * Returned for null, unknown or DPI_DEPENDENT keys; the negative components mark that no size
     * exists.
     */
    private final static PointF UNDEF_SIZE = new PointF(-1f,-1f);
    private final static PointF A4_SIZE = new PointF(210f, 297f);
    private final static PointF A5_SIZE = new PointF(148f, 210f);
    /**
     * Built from 8.5 and 11 passed through Utils.inches2mm, unlike the other formats, which are
     * given directly in millimetres.
     */
    private final static PointF LETTER_SIZE = new PointF(Utils.inches2mm(8.5f), Utils.inches2mm(11f));
    /**
     * Stored with width 85 greater than height 55, the only constant laid out that way; ratio and
     * calculateDPI swap or compare its sides to match.
     */
    private final static PointF BUSINESS_CARD_SIZE = new PointF(85f, 55f);
    private final static PointF LEGAL_SIZE = new PointF(216f, 356f);

    /**
     *
     * @param paperSize paper size in which we are interested
     * @return width to height ratio of the paper
     */
    public static float ratio(@PAPER_SIZE final String paperSize) {
        float pWidth, pHeight;
        // Switching on a null key throws NullPointerException, unlike getPhysicalSize, which
        // checks for null first.
        switch (paperSize) {
            case A5: pWidth = A5_SIZE.x; pHeight = A5_SIZE.y; break;
            case A4: pWidth = A4_SIZE.x; pHeight = A4_SIZE.y; break;
            case LETTER: pWidth = LETTER_SIZE.x; pHeight = LETTER_SIZE.y;break;
            // Swapping x and y yields 55/85 ≈ 0.647, a ratio below 1 like the other formats.
            case BUSINESS_CARD: pWidth = BUSINESS_CARD_SIZE.y; pHeight = BUSINESS_CARD_SIZE.x;break;
            case LEGAL: pWidth = LEGAL_SIZE.x; pHeight = LEGAL_SIZE.y;break;
            // DPI_DEPENDENT and unknown keys get the A4 ratio 210/297 ≈ 0.707.
            default: pWidth = A4_SIZE.x; pHeight = A4_SIZE.y;
        }
        return (pWidth / pHeight);
    }

    /**
     * calculate the dpi, simple case
     * @param paperSize the supposed paper size of image
     * @param width image width
     * @param height image height
     * @return the calculated dpi value
     */
    public static float calculateDPI(@PAPER_SIZE final String paperSize, final int width, final int height) {

        // Orientation-free aspect ratio, at least 1; a zero side makes it infinite, or NaN when
        // both sides are zero.
        float imageRatio = Math.max(width, height) / (float) Math.min(width, height);
        final float dpi;
        boolean landscape;
        float size, pSize;
        switch (paperSize) {
            case BUSINESS_CARD:
                // The flag compares elongation, not orientation: if the image is at least as
                // elongated as the card, its long side is divided by the card's long side,
                // otherwise its short side by the card's short side.
                landscape = imageRatio >= 1.5454545f; // 85 / 55
                size = landscape ? Math.max(width, height) : Math.min(width, height);
                pSize = Utils.mm2inches(landscape ? BUSINESS_CARD_SIZE.x : BUSINESS_CARD_SIZE.y);
                dpi = size / pSize;
                break;
            case LETTER:
                // Letter compares against the quotient of its converted constants, while the side
                // lengths below are literal millimetre values rather than LETTER_SIZE.
                landscape = imageRatio >= LETTER_SIZE.y / LETTER_SIZE.x; // 11 / 8.5
                size = landscape ? Math.max(width, height) : Math.min(width, height);
                pSize = Utils.mm2inches(landscape ? 279.4f : 215.9f);
                dpi = size/pSize;
                break;
            case A5:
                landscape = imageRatio >= 1.418919f; // 210 / 148
                size = landscape ? Math.max(width, height) : Math.min(width, height);
                pSize = Utils.mm2inches(landscape ? A5_SIZE.y : A5_SIZE.x);
                dpi = size/pSize;
                break;
            case LEGAL:
                landscape = imageRatio >= 1.6481482f; // 356 / 216
                size = landscape ? Math.max(width, height) : Math.min(width, height);
                pSize = Utils.mm2inches(landscape ? LEGAL_SIZE.y : LEGAL_SIZE.x);
                dpi = size/pSize;
                break;
            case A4:
                // Example: a 2000x2800 image has ratio 1.4, under 297/210, so its 2000-pixel short
                // side is divided by the A4 width of 210 mm converted by mm2inches.
                landscape = imageRatio >= 1.4142857f; // 297 / 210
                size = landscape ? Math.max(width, height) : Math.min(width, height);
                pSize = Utils.mm2inches(landscape ? A4_SIZE.y : A4_SIZE.x);
                dpi = size/pSize;
                break;
            default :
                 // Also reached for DPI_DEPENDENT and for unknown keys.
                 dpi = DPI_UNDEFINED;
        }
        return dpi;
    }

    public static float calculateDPI(@PAPER_SIZE final String paperSize, final float width, final float height) {
        // The casts truncate toward zero, so 999.9 pixels count as 999.
        return calculateDPI(paperSize, (int)width, (int)height);
    }

    public static float calculateDPI(@PAPER_SIZE final String paperSize, final Rect r) {
        // Only the rectangle's extent matters; its position has no effect.
        return calculateDPI(paperSize, r.width(), r.height());
    }

    /**
     * @param paperSize The paper whose physical size in millimeters is wanted; {@link PaperSizes#DPI_DEPENDENT} yields an undefined size.
     */
    public static PointF getPhysicalSize(@PAPER_SIZE String paperSize) {
        // This check has to precede the switch, which would throw NullPointerException on null.
        if (paperSize == null) {
            return UNDEF_SIZE;
        }

        // Returns the shared constants, not copies, so a caller changing x or y would change them
        // for every later call.
        switch (paperSize) {
            case LETTER:
                return LETTER_SIZE;
            case BUSINESS_CARD:
                return BUSINESS_CARD_SIZE;
            case A5:
                return A5_SIZE;
            case LEGAL:
                return LEGAL_SIZE;
            case A4:
                return A4_SIZE;
            case DPI_DEPENDENT:
                //this is a constant for enhancement algorithms, that their result depends on dpi
            default:
                return UNDEF_SIZE;
        }
    }

    public static String paperSize2StringRes(@PAPER_SIZE final String paperSize, final PointF pSizeMM, final boolean addSize) {
        // Strings are resolved through the application-wide context from
        // ContextProvidingApplication, not a caller-supplied one.
        Resources res = ContextProvidingApplication.context().getResources();
        String paperName;
        switch (paperSize) {
            case A5 :
                paperName = res.getString(R.string.enhance_paper_size_a5);
                break;
            case A4 :
                paperName = res.getString(R.string.enhance_paper_size_a4);
                break;
            case LETTER:
                paperName = res.getString(R.string.enhance_paper_size_letter);
                break;
            case LEGAL:
                paperName = res.getString(R.string.enhance_paper_size_legal);
                break;
            case BUSINESS_CARD:
                paperName = res.getString(R.string.enhance_paper_size_business_card);
                break;
            case DPI_DEPENDENT :
                paperName = res.getString(R.string.enhance_paper_size_dpi_dependent);
                break;
            // Unknown keys show the A4 label.
            default: paperName = res.getString(R.string.enhance_paper_size_a4);
        }
        // pSizeMM is passed separately, so the printed dimensions need not match paperSize; with
        // addSize false or a null size the bare name is returned.
        if(addSize && pSizeMM != null) {
            // The line break is added only when there is a name to separate from the dimensions.
            if (!paperName.isEmpty()) {
                paperName = paperName + "\n";
            }
            // Each side is rounded on its own, and only the height goes through the unit string
            // resource, so the width precedes "x" without a unit.
            if(ApplicationSettings.getInstance().getDistanceMeasure().equals(MeasureUtil.MEASURE_UNIT.METRIC)) {
                paperName += Math.round(pSizeMM.x) + "x"
                        + res.getString(R.string.millimeter_unit, Math.round(pSizeMM.y));
            } else {
                // Non-metric settings convert each side with mm2inches before rounding, so
                // fractional inches are dropped from the label.
                paperName += Math.round(Utils.mm2inches(pSizeMM.x)) + "x"
                        + res.getString(R.string.inch_unit_d,
                                Math.round(Utils.mm2inches(pSizeMM.y)));
            }
        }
        return paperName;
    }

    public static int paperSize2DrawableRes(@PAPER_SIZE final String paperSize, boolean landscape) {

        // Held as a long and narrowed on return; -1 stands for DPI_DEPENDENT, which has no
        // drawable.
        long resourceId = -1;
        switch (paperSize) {
            case BUSINESS_CARD:
                // The landscape flag only chooses the green variant over the white one of the same
                // format.
                resourceId = landscape ? R.drawable.businesscard_green : R.drawable.businesscard_white;
                break;
            case LETTER:
                resourceId = landscape ? R.drawable.letter_green : R.drawable.letter_white;
                break;
            case A5:
                resourceId = landscape ? R.drawable.a5_green : R.drawable.a5_white;
                break;
            case LEGAL:
                resourceId = landscape ? R.drawable.legal_green : R.drawable.legal_white;
                break;
            case DPI_DEPENDENT :
                resourceId = -1;
                break;
            // Unknown keys get the A4 drawables.
            default: resourceId = landscape ? R.drawable.a4_green : R.drawable.a4_white;
        }
        return (int) resourceId;
    }

}
