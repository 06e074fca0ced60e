package com.selveza.gobmobile.doxigate.database.typeconventer;

import de.torlalor.doxisafe.android.common.log.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * DateTypeConverter
 * Typekonverter für nicht unterstützte Datentypen zur Persistierung der Daten
 */
public class DateTypeConverter {

    /**
     * Date komnt im Format 2018-05-30T06:11:54.580Z im Object an
     * Bei der Speicherug in die Datenbank soll im Long gespeichert werden.
     * Wir konvertieren also String in Date zurück in Long
     */
    private static final SimpleDateFormat sFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    /**
     * Parses a UTC timestamp such as 2018-05-30T06:11:54.580Z into epoch milliseconds. The
     * trailing Z is matched as a literal, so only the UTC zone set on the shared formatter makes
     * the value mean UTC.
     */
    public static synchronized Long date2milliseconds(String date) {
        sFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Stays 0 when parsing fails, so unparsable input later formats back as
        // 1970-01-01T00:00:00.000Z.
        Long milliseconds = 0L;
        try {
            Date d = sFormatter.parse(date);
            milliseconds = d.getTime();
        } catch (ParseException e) {
            Log.e(DateTypeConverter.class.getSimpleName(), e.getMessage());
        }

        return milliseconds;
    }

    /**
     * This is the inverse of date2milliseconds. For example, 0 gives 1970-01-01T00:00:00.000Z, and
     * the literal Z is always appended.
     */
    public static synchronized String milliseconds2date(Long milliseconds) {
        sFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        return sFormatter.format(calendar.getTime());
    }
}
