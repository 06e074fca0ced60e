package de.torlalor.doxisafe.android.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * class converts length units into metric or imperial units with paper size specification.
 *
 */
public class MeasureUtil {

    /**
     * possible units.
     */
    public enum MEASURE_UNIT {
        METRIC,
        IMPERIAL
    }

    /**
     * The paper keys.
     */
    public static final String A4_KEY = "a4";
    public static final String A5_KEY = "a5";
    public static final String LETTER_KEY = "letter";
    public static final String VCARD_KEY = "vCard";

    /**
     * possible Papersizes.
     */
    private final static float[] DINA_4 = { 21.0f, 29.7f };
    private final static float[] DINA_5 = { 14.8f, 21.0f };
    private final static float[] LETTER = { 21.59f, 27.94f };
    private final static float[] V_CARD = { 8.5f, 5.5f };

    /**
     * @param dist
     *            in cm or in
     * @param target
     *            unit
     * @return distance in inches
     */
    public static float getDistCmOrIn(int dist, MEASURE_UNIT target) {
        // Imperial input is already in inches and is returned unchanged. Metric input in
        // centimetres is converted to millimetres before conversion.
        switch (target) {
            case IMPERIAL:
                /* dist in inches where 1inch = 2,54cm */
                return (float) dist / 1;
            case METRIC:
            default:
                /* dist in centimeter */
                return Utils.mm2inches(dist * 10);
        }
    }

    /**
     * @param dist
     *            in mm or in
     * @param target
     *            unit
     * @return distance in inches
     */
    public static float getDistMmOrIn(int dist, MEASURE_UNIT target) {
        switch (target) {
            case IMPERIAL:
                /* dist in inches where 1inch = 25,4mm */
                return (float) dist / 1;
            case METRIC:
            default:
                /* dist in millimeter */
                return Utils.mm2inches(dist);
        }
    }

    /**
     * @param papersize
     *            the supplied paper size
     * @param target
     *            unit
     * @return papersize dimensions with width and height in cm or in inch
     */
    public static float[] getPapersizeDim(String papersize, MEASURE_UNIT target) {
        // All table values are in centimetres, width first; the vCard entry is stored wider than
        // tall. Keys are case-sensitive.
        float[] dimensions = { 0.0f, 0.0f };

        Map<String, float[]> paperMap = new HashMap<>();
        paperMap.put(A4_KEY, DINA_4);
        paperMap.put(A5_KEY, DINA_5);
        paperMap.put(LETTER_KEY, LETTER);
        paperMap.put(VCARD_KEY, V_CARD);

        switch (target) {
            case IMPERIAL:
                /* dim in inches where 1inch = 2,54cm */
                float[] dimMm = paperMap.get(papersize);
                // Centimetres times 10 gives millimetres, e.g. 21.0 cm becomes 210 mm.
                dimensions[0] = Utils.mm2inches(dimMm[0] * 10);
                dimensions[1] = Utils.mm2inches(dimMm[1] * 10);
                return dimensions;
            case METRIC:
            default:
                /* dim in centimeter */
                dimensions = paperMap.get(papersize);
                return dimensions;
        }
    }
}
