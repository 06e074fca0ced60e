/*
 * Holds EXIF tag values keyed by ExifInterface tag name and converts them for reading and display.
 * Values go in through typed setters and come out in their toString form. postProcess turns a
 * single tag into a display string: it folds each GPS reference tag into its coordinate or
 * altitude and drops the reference itself. Static helpers convert DMS rational strings to decimal
 * degrees and translate between orientation codes and rotation degrees.
 */
package de.torlalor.doxisafe.android.common.metadata;

import androidx.exifinterface.media.ExifInterface;

import de.torlalor.doxisafe.android.common.log.Log;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class ExifMetadata extends HashMap<String, Object> {
    private static final String LOG_TAG = ExifMetadata.class.getSimpleName();

    boolean containsTag(String tag) {
        return this.containsKey(tag);
    }

    void setInt(String tag, int value) {
        setObject(tag, value);
    }

    public void setFloat(String tag, float value) {
        setObject(tag, value);
    }

    public void setString(String tag, String value) {
        setObject(tag, value);
    }

    private void setObject(String tag, Object value) {
        this.put(tag, value);
    }

    /**
     * Returns null for a null tag or for a missing or null value. Numbers stored with setInt or
     * setFloat come back as text such as "1" or "123.4".
     */
    public String getString(String tag) {
        if (tag != null) {
            Object value = get(tag);
            if (value != null) {
                return value.toString();
            }
        }
        return null;
    }

    /**
     * Reads the reference tags from this same map, so they must be present before a coordinate or
     * altitude is processed, or the suffix or sign is left off.
     */
    public String postProcess(String key) {
        String rawValue = getString(key);
        if (rawValue == null) {
            return null;
        }
        String value;
        switch (key) {
            // Parses only the leading HH:mm:ss, so a stored "13:05:09UTC" still parses, and then
            // re-formats it with a zone suffix. If parsing fails, the raw value is kept.
            case ExifInterface.TAG_GPS_TIMESTAMP:
                value = rawValue;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date hourAndMinute = sdf.parse(rawValue);
                    sdf = new SimpleDateFormat("HH:mm:ssz", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    value = sdf.format(hourAndMinute);
                } catch (ParseException e) { }
                break;
            case ExifInterface.TAG_GPS_LATITUDE:
                // Example: "48/1,8/1,14640/1000" with ref "N" gives "48.137 N". When the
                // conversion returns null, no ref is appended and the tag is dropped.
                value = convertDmsToDegree(rawValue);
                if (value != null) {
                    String ref = getString(ExifInterface.TAG_GPS_LATITUDE_REF);
                    if (ref != null) {
                        value += " " + ref;
                    }
                }
                break;
            case ExifInterface.TAG_GPS_LONGITUDE:
                value = convertDmsToDegree(rawValue);
                if (value != null) {
                    String ref = getString(ExifInterface.TAG_GPS_LONGITUDE_REF);
                    if (ref != null) {
                        value += " " + ref;
                    }
                }
                break;
            case ExifInterface.TAG_GPS_LATITUDE_REF:
            case ExifInterface.TAG_GPS_LONGITUDE_REF:
            case ExifInterface.TAG_GPS_ALTITUDE_REF:
                // references are appended to their values instead of being returned on their own
                value = null;
                break;
            // A ref of "1", which EXIF uses for below sea level, adds a minus sign, so "123.4"
            // becomes "-123.4".
            case ExifInterface.TAG_GPS_ALTITUDE:
                value = rawValue;
                String ref = getString(ExifInterface.TAG_GPS_ALTITUDE_REF);
                if (ref != null && "1".equals(ref)) {
                    value = "-" + value;
                }
                break;
            default:
                value = rawValue;
                break;
        }
        return value;
    }

    /**
     * Expects exactly three comma-separated "numerator/denominator" parts, such as
     * "48/1,8/1,14640/1000" → 48 + 8/60 + 14.64/3600 → "48.137". Fewer parts return null. A part
     * without "/" throws ArrayIndexOutOfBoundsException, and non-numeric text throws
     * NumberFormatException, which includes the extra commas left in the third part by the split
     * limit. Locale.US makes the decimal separator a dot whatever the default locale.
     */
    public static String convertDmsToDegree(String dms) {
        String[] DMS = dms.split(",", 3);
        if (DMS.length == 3) {
            String[] stringHour = DMS[0].split("/", 2);
            Double hour = Double.valueOf(stringHour[0]) / Double.valueOf(stringHour[1]);

            String[] stringMinute = DMS[1].split("/", 2);
            Double minute = Double.valueOf(stringMinute[0]) / Double.valueOf(stringMinute[1]);

            String[] stringSecond = DMS[2].split("/", 2);
            Double second = Double.valueOf(stringSecond[0]) / Double.valueOf(stringSecond[1]);

            double result = hour + minute / 60.0 + second / 3600.0;
            return String.format(Locale.US, "%.3f", result);
        }
        return null;
    }


    private static final long serialVersionUID = 2044310310893311720L;

    /**
     * Returns 0 for normal, missing or flipped orientations, and also when the file can't be read,
     * in which case the error is logged.
     */
    public static int getExifRotation(String imageFileName) {
        int result = 0;
        try {
            ExifInterface exif = new ExifInterface(imageFileName);
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch(rotation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    result = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    result = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    result = 270;
                    break;
            }
        } catch (IOException e) {
            Log.e(LOG_TAG, "Error getting EXIF metadata", e);
        }

        return result;
    }

    /**
     * Reverses getExifRotation for 90, 180 and 270. Any other value, including 0, maps to
     * ORIENTATION_UNDEFINED, not ORIENTATION_NORMAL.
     */
    public static int transformDegreesToOrientation(int degrees) {
        switch(degrees) {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                return ExifInterface.ORIENTATION_UNDEFINED;
        }
    }

}
