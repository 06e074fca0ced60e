/*
 * Maps a file to the drawable used as its icon by running the FileTypeUtils type tests in a fixed
 * order and returning the icon of the first test that matches.
 */
package de.torlalor.doxisafe.android.common.util;

import de.torlalor.doxisafe.android.R;

import java.io.File;

public abstract class ResourcesUtils {
    private static final String LOG_TAG = "ResourcesUtils";

    /**
     * Order decides the result because the first matching test returns. A file matched both by a
     * specific test and by isOfficeFile gets the specific icon. Files matched by isOfficeFile,
     * isCwpFile or isOtherFile, or by no test, all get ic_blank. A new type must be placed before
     * any broader test that would also match it.
     */
    public static int getImageResourceIdForFile(File f) {

        if ( FileTypeUtils.isTiffFile(f) ) return R.drawable.ic_tiff;
        if ( FileTypeUtils.isPngFile(f) ) return R.drawable.ic_png;
        if ( FileTypeUtils.isJpegFile(f) ) return R.drawable.ic_jpg;
        if ( FileTypeUtils.isPdfFile(f) ) return R.drawable.ic_pdf;
        if ( FileTypeUtils.isRtfFile(f) ) return R.drawable.ic_rtf;
        if ( FileTypeUtils.isDocFile(f) ) return R.drawable.ic_doc;
        if ( FileTypeUtils.isDocxFile(f) ) return R.drawable.ic_docx;
        if ( FileTypeUtils.isXlsFile(f) ) return R.drawable.ic_xls;
        if ( FileTypeUtils.isXlsxFile(f) ) return R.drawable.ic_xlsx;
        if ( FileTypeUtils.isPptFile(f) ) return R.drawable.ic_ppt;
        if ( FileTypeUtils.isPptxFile(f) ) return R.drawable.ic_pptx;
        if ( FileTypeUtils.isOdtOrFodtFile(f) ) return R.drawable.ic_odt_fodt;
        if ( FileTypeUtils.isOdpOrFodpFile(f) ) return R.drawable.ic_odp_fodp;
        if ( FileTypeUtils.isOdsOrFodsFile(f) ) return R.drawable.ic_ods_fods;
        if ( FileTypeUtils.isOdgOrFodgFile(f) ) return R.drawable.ic_odg_fodg;
        if ( FileTypeUtils.isOfficeFile(f) ) return R.drawable.ic_blank;
        if ( FileTypeUtils.isCsvFile(f) ) return R.drawable.ic_csv;
        if ( FileTypeUtils.isHtmlFile(f) ) return R.drawable.ic_html;
        if ( FileTypeUtils.isZipFile(f) ) return R.drawable.ic_zip;
        if ( FileTypeUtils.isTxtFile(f) ) return R.drawable.ic_txt;
        if ( FileTypeUtils.isCwpFile(f) ) return R.drawable.ic_blank;
        if ( FileTypeUtils.isIwbFile(f) ) return R.drawable.ico_iwb;
        if ( FileTypeUtils.isOtherFile(f) ) return R.drawable.ic_blank;

        return R.drawable.ic_blank;
    }
}
