/*
 * Static helpers around PDF handling. They format a sorted set of page ranges into a localized
 * label, copy the bundled template PDF from raw resources into the cache directory once and return
 * its path, and ask the PDF toolbox for a file's format info to check for one specific error code.
 * The methods share no state; the template copy is kept on disk and reused by later calls.
 */
package de.torlalor.doxisafe.android.common.util;

import android.content.Context;
import android.content.res.Resources;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.data.Range;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;
import de.torlalor.doxisafe.android.pdf.toolbox.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.SortedSet;

import org.apache.commons.io.IOUtils;

public abstract class PdfUtils {
    public static final String LOG_TAG = "PdfUtils";

    /**
     * Builds "<merge_selected_pages>: a-b, c-d" from the ranges in set order, putting the label
     * before the first range and ", " before each later one. A null set yields null when numPages
     * is 0 and the label with the page count otherwise. An empty set yields the count form when
     * numPages is non-zero and an empty string when it is 0. Example: ranges 1-2 and 4-5 with
     * numPages 5 give "...: 1-2, 4-5".
     */
    public static String getRangeListAsString(Context context, SortedSet<Range> rangeList, int numPages) {
        String res = "";

        if ( rangeList == null )
            return numPages == 0 ? null : context.getString(R.string.merge_selected_pages) + ": " + numPages;


        if ( numPages != 0 && rangeList.size() == 0 )
            return context.getString(R.string.merge_selected_pages) + ": " + numPages;

        int numInsertedRanges = 0;



        for ( Range r : rangeList ) {

            if ( numInsertedRanges == 0 ) {
                res += context.getString(R.string.merge_selected_pages) + ": ";
            }
            else  res += ", ";

            numInsertedRanges++;

            int start = r.getStart();
            int end = r.getEnd();

            // A 0-0 range is written as the full span 1-numPages when numPages is non-zero; after
            // that, any range with a zero bound adds nothing more.
            if ( start == 0 && end == 0 )
            {
                if ( numPages != 0 )
                    res += "1" + "-" + numPages;
            }
            if ( start == 0 || end == 0 )
                continue;

            // A range that starts at 1 and ends at numPages is written as 1-numPages.
            if (end == numPages && start == end - numPages + 1)
                res += "1" + "-" + numPages;
            else
                res += start + "-" + end;
        }

        return res;
    }

    /**
     * Returns the absolute path of the cached copy of the template resource, or null when the
     * resource is missing or copying fails. The copy is made only when the file does not exist
     * yet, so later calls return the existing file without reading the resource again.
     */
    public static String getTemplatePdf() {
        try {
            Context appContext = ContextProvidingApplication.context();
            InputStream inputStream = appContext.getResources().openRawResource(R.raw.template);
            if (inputStream != null) {
                String cacheDir = DirectoryUtils.getCacheDirectory(appContext);
                String filename = appContext.getResources().getResourceEntryName(R.raw.template);
                File tmpPdf = new File(cacheDir, filename);
                if (!tmpPdf.exists()) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(tmpPdf);
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = inputStream.read(buffer, 0, buffer.length)) != -1) {
                            outputStream.write(buffer, 0, length);
                        }
                        inputStream.close();
                        outputStream.close();
                    } catch (FileNotFoundException e) {
                        Log.e(LOG_TAG, "Template PDF cannot be created.", e);
                        return null;
                    } catch (IOException e) {
                        IOUtils.closeQuietly(outputStream);
                        // The partial copy is deleted because existence alone decides whether to
                        // copy; a truncated file left behind would be returned as finished on the
                        // next call.
                        tmpPdf.delete();
                        Log.e(LOG_TAG, "Template PDF cannot be copied from raw resources.", e);
                        return null;
                    } finally {
                        IOUtils.closeQuietly(inputStream);
                        IOUtils.closeQuietly(outputStream);
                    }
                }
                IOUtils.closeQuietly(inputStream);
                return tmpPdf.getAbsolutePath();
            }
        } catch (Resources.NotFoundException ex) {
            Log.e(LOG_TAG, "Template PDF is not found in raw resources.", ex);
        }
        return null;
    }

    /**
     * Only PDF files are checked. The toolbox is run on the escaped path with output format
     * FormatInfo, and the file counts as encrypted only when the reported error code equals 324.
     */
    public static boolean isFileEncrypted(File file) {
        if ( FileTypeUtils.isPdfFile(file)) {
            PdfToolbox toolbox = PdfToolbox.createBuilder()
                    .load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX)
                    .inputFilePath(ToolboxUtils.escapePath(file.getAbsolutePath()))
                    .outputFormat("FormatInfo")
                    .build();

            return toolbox.getErrorCode() == 324;
        }

        return false;
    }

}
