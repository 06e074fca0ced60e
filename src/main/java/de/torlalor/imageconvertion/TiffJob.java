/*
 * Wraps ImageConverter for TIFF input. One method converts every page to JPEG files, another
 * renders one page into the cache, and two read the page count and a page's pixel size from
 * properties the job reports. Each method builds a job, which runs inside build(), reads what it
 * needs, and then closes the native handle. When a job produces no usable output, the methods
 * return an empty list, null, 0 or a (0, 0) point. A missing input file throws
 * FileNotFoundException, and the two convert methods let a job-creation failure propagate.
 */
package de.torlalor.imageconvertion;

import android.graphics.Point;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TiffJob {

    private static final String LOG_TAG = "TiffJob";

    public static List<File> convert(File tiff, File outDir) throws FileNotFoundException {
        if (tiff == null || !tiff.exists()) {
            throw new FileNotFoundException("TIFF file not specified or not exists");
        }
        List<File> files = new ArrayList<>();
        // The folder is made with its parents, which don't exist before a first scan. If that
        // fails, an empty list is returned.
        if (outDir.exists() || outDir.mkdirs()) {
            // The millisecond suffix keeps names from separate runs apart; for example, scan.tif
            // at millis 1234 gives the output pattern scan.1234.###.
            String filenameBase = FilenameUtils.getBaseName(tiff.getName()) + "." + System.currentTimeMillis();
            String directory = outDir.getAbsolutePath();
            ImageConverter conv = ImageConverter
                    .createBuilder()
                    .with(tiff.getAbsolutePath())
                    .to(directory)
                    .as(ImageConverter.JPEG)
                    .all()
                    .pattern(filenameBase + ".###")
                    .build();
            if (conv.isSuccessful()) {
                String pattern = conv.getResultPattern();
                int count = conv.getPageCount();
                // The pattern the job reports is used as a format string that takes the 1-based
                // page number. One file is listed for each page counted in OriginPageCount, and
                // none of the files is checked for existence.
                for (int i = 1; i <= count; i++) {
                    String name = directory + "/" + String.format(pattern, i);
                    files.add(new File(name));
                }
            }
            // The job is closed whether or not it succeeded, which frees the native handle.
            conv.close();
        }
        return files;
    }

    public static File convert(File tiff, int page, int width, int height, String format) throws FileNotFoundException, JobNotCreatedException {
        if (tiff == null || !tiff.exists()) {
            throw new FileNotFoundException("TIFF file not specified or not exists");
        }
        String directory = DirectoryUtils.getCacheDirectory(ContextProvidingApplication.context()) + File.separator + "tiff";
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdir();
        }
        String filenameBase = FilenameUtils.getBaseName(tiff.getName()) + "." + String.valueOf(System.currentTimeMillis());
        File result = null;
        // The format is upper-cased before use. The builder leaves out a width or height of 0 or
        // less, and fit asks the job to keep the aspect ratio within those bounds.
        ImageConverter conv = ImageConverter
                .createBuilder()
                .with(tiff.getAbsolutePath())
                .to(directory)
                .as(format.toUpperCase())
                .maxWidth(width)
                .maxHeight(height)
                .fit()
                .page(page)
                .pattern(filenameBase + ".###")
                .build();
        if (conv.isSuccessful()) {
            String pattern = conv.getResultPattern();
            if (pattern != null && !pattern.isEmpty()) {
                // The name is formatted with the requested page number, so the File refers to the
                // single rendered page.
                String name = directory + "/" + String.format(pattern, page);
                result = new File(name);
            }
        }
        conv.close();
        // A null result means the job failed or reported an empty pattern.
        return result;
    }

    public static int getPageNumber(File tiff) {
        ImageConverter.Builder builder = ImageConverter
                .createBuilder()
                .with(tiff.getAbsolutePath());
        try {
            // The job is built with only the input file set, and only its OriginPageCount property
            // is read.
            ImageConverter conv = builder.build();
            int pages = conv.getPageCount();
            conv.close();
            return pages;
        } catch (JobNotCreatedException e) {
            Log.d(LOG_TAG, "Cannot create IPL job");
        }
        return 0;
    }

    public static Point getPageSize(File tiff, int page) {
        ImageConverter.Builder builder = ImageConverter
                .createBuilder()
                .with(tiff.getAbsolutePath());
        try {
            ImageConverter conv = builder.build();
            String meta = conv.getMetadata();
            // The metadata string has already been copied out, so the job can be closed before
            // parsing.
            conv.close();
            if (!meta.isEmpty()) {
                try {
                    JSONArray json = new JSONArray(meta);
                    int pages = json.length();
                    if (pages > 0 && page > 0 && page <= pages) {
                        // page is 1-based against the metadata array; for example, page 2 of 3
                        // reads index 1.
                        JSONObject object = json.getJSONObject(page - 1);
                        if (object != null) {
                            int width = object.getInt("Width");
                            int height = object.getInt("Height");
                            return new Point(width, height);
                        }
                    }
                } catch (JSONException e) {
                    Log.w(LOG_TAG, "Cannot parse result", e);
                }
            }
        } catch (JobNotCreatedException e) {
            Log.d(LOG_TAG, "Cannot create IPL job");
        }
        // This is returned for empty metadata, a page out of range, a parse failure or a failed
        // job creation.
        return new Point(0, 0);
    }

}
