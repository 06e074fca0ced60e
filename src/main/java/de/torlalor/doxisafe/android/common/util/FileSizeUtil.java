package de.torlalor.doxisafe.android.common.util;

import java.text.DecimalFormat;

/**
 * Provides human readable (and formatted) file sizes
 */
public abstract class FileSizeUtil {
    private static final int BYTE_UNIT_BINARY = 1024;
    private static final int BYTE_UNIT_DECIMAL = 1000;
    private static final String[] BYTE_UNIT_PREFIXES_SI = {"k", "M", "G", "T", "P", "E", "Z", "Y"};
    private static final String[] BYTE_UNIT_PREFIXES_IEC = {"Ki", "Mi", "Gi", "Ti", "Pi", "Ei", "Zi", "Yi"};
    private static final String[] BYTE_UNIT_PREFIXES_JEDEC = {"K", "M", "G"};

    private static final DecimalFormat FORMATTER = new DecimalFormat();
    /**
     * Uses the default locale's decimal separator, keeps at most one decimal and drops a trailing
     * zero: 2.0 prints "2" and 1.5 prints "1.5".
     */
    private static final DecimalFormat FORMATTER_ONE_OPTIONAL_DECIMAL = new DecimalFormat("0.#");


    /**
     * Unit prefix systems for byte counts.
     */
    public enum BYTE_UNIT_PREFIX {SI /* Use S.I. unit factor 1000. */, IEC /* Use the official IEC unit factor 1024. */, JEDEC /* Use JEDEC unit factor 1024 */}

    /**
     * @param bytes    filesize in bytes
     * @param prefix   unit base, e.g. 1000 or 1024
     * @param prefixes unit prefixes to use
     * @param roundNum shall the result be factored with {@link Math#round(double)}, e.g. 12 MiB,
     *                 instead of 12.1 MiB
     * @return human readable file size
     */
    private static String humanReadableByteCount(long bytes, int prefix, String[] prefixes, boolean roundNum) {
        // Zero is reported as "n/a", not "0 B".
        if (bytes == 0) {
            return "n/a";
        }
        // Values below one unit, including any negative count, are shown as whole bytes.
        if (bytes < prefix) {
            return bytes + " B";
        }
        // Truncating the base-prefix logarithm gives the unit power. For 1536 bytes with base 1024
        // it is about 1.058, so exp is 1.
        int exp = (int) (Math.log(bytes) / Math.log(prefix));
        if (exp >= prefixes.length) {
            // Clamps to the largest prefix available. With JEDEC, 2^40 bytes gives exp 4 and is
            // shown as "1024 GB".
            exp = prefixes.length;
        }
        // The prefix arrays start at kilo, so power 1 maps to index 0.
        String pre = prefixes[exp - 1];
        // For example, 1536 / 1024 = 1.5 prints "1.5 KiB". With roundNum, Math.round turns it into
        // "2 KiB".
        double numberOfUnits = bytes / Math.pow(prefix, exp);
        if (roundNum) {
            numberOfUnits = Math.round(numberOfUnits);
        }
        return FORMATTER_ONE_OPTIONAL_DECIMAL.format(numberOfUnits) + " " + pre + "B";
    }

    /**
     * @param bytes
     * @return filesize in unit prefix based on the decimal/metric S.I. (1 kB = 1000 B)
     */
    private static String humanReadableByteCountSi(long bytes, boolean roundNum) {
        return humanReadableByteCount(bytes, BYTE_UNIT_DECIMAL, BYTE_UNIT_PREFIXES_SI, roundNum);
    }

    /**
     * Returns filesize in unit prefix based on the IEC binary unit prefixes (KiB, MiB, TiB...) (1
     * kiB = 1024 B)
     *
     * @return filesize as string
     */
    private static String humanReadableByteCountIec(long bytes, boolean roundNum) {
        return humanReadableByteCount(bytes, BYTE_UNIT_BINARY, BYTE_UNIT_PREFIXES_IEC, roundNum);
    }

    /**
     * Returns file size using prefixes defined in JEDEC, which defines binary prefix too.
     *
     * @param bytes
     * @return
     */
    private static String humanReadableByteCountJedec(long bytes, boolean roundNum) {
        return humanReadableByteCount(bytes, BYTE_UNIT_BINARY, BYTE_UNIT_PREFIXES_JEDEC, roundNum);
    }

    /**
     * @param bytes     the filesize in bytes
     * @param unit      the unit prefix which should be used
     * @param roundSize round the number of units to not allow any decimal values, e.g. 12 MiB,
     *                  instead of 12.1 MiB
     * @return the filesize in a human readable way based on the given unit (prefix)
     */
    public static String humanReadableByteCount(long bytes, BYTE_UNIT_PREFIX unit, boolean roundSize) {
        switch (unit) {
            case SI:
                return humanReadableByteCountSi(bytes, roundSize);
            case JEDEC:
                return humanReadableByteCountJedec(bytes, roundSize);
            case IEC:
            default:
                return humanReadableByteCountIec(bytes, roundSize);
        }
    }

    public static String humanReadableByteCount(long bytes, BYTE_UNIT_PREFIX unit) {
        return humanReadableByteCount(bytes, unit, false);
    }


    /**
     * @param bytes
     * @return human readable filesize based on IEC units
     */
    public static String humanReadableByteCount(long bytes) {
        return humanReadableByteCountIec(bytes, false);
    }

    /**
     * @param bytes:
     *            File size.
     * @return String like "12,543 B" containing exact file size formatted as a Readable string.
     */
    public static String humanReadableExactByteCount(long bytes) {
        // The grouping separator comes from the default locale.
        return String.format("%,d B", bytes);
    }

    /**
     * @param bytesOrMillis:
     *            Bytes or Millis
     * @return number formatted as locale based string. Like 1.234 for German locale.
     */
    public static String humanReadable(long bytesOrMillis) {
        return FORMATTER.format(bytesOrMillis);
    }
}
