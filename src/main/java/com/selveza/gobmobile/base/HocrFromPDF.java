/*
 * Holds hOCR text for PDF pages starting at startPage. It returns page markup through a HocrParser
 * that is built on first use, and logs how long each lookup takes.
 */
package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.common.HocrParser;
import de.torlalor.doxisafe.android.common.log.Log;

import java.io.Serializable;
import java.util.Locale;
import java.util.regex.Pattern;

public class HocrFromPDF implements Serializable {

    public final static String LOG_TAG  = "HocrFromPDF";

    public String hocr;
    public int startPage;

    private HocrParser hocrParser;

    /**
     * True when page lies in the half-open range [startPage, startPage + pageCount); with
     * startPage 3 and pageCount 2, pages 3 and 4 match.
     */
    public boolean contains(final long page, final int pageCount) {
        return page >= startPage && page < startPage + pageCount;
    }

    /**
     * The page argument appears only in the log line. The markup returned is what
     * findNextElementById yields for an id matching page_ plus digits.
     */
    public String getHocr(final long page) {

        if (hocrParser == null) {
            hocrParser = new HocrParser(hocr);
        }

        if (hocr == null) {
            return null;
        }

        // -- Measuring - start -----------------------------------------------
        long startTime_ms = System.currentTimeMillis();
        // -----------------------------------------------------------------------------

        String pageHocr = hocrParser.findNextElementById(Pattern.compile("page_\\d*"));

        // -- Measuring - measure -----------------------------------------------
        long    time_ms   = System.currentTimeMillis() - startTime_ms;
        // Formats elapsed milliseconds as seconds with three decimals, e.g. 1234 ms becomes
        // "1.234".
        String  timeStr   = String.format(Locale.getDefault(), "%d.%03d", time_ms/1000, time_ms%1000);

        Log.i(LOG_TAG, "HocrFromPDF (rendering, getHocr): " + timeStr + " sec.  pageNumber=" + page);
        // -----------------------------------------------------------------------------------

        return pageHocr;
    }
}
