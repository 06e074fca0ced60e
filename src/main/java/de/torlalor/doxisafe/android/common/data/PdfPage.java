/*
 * A PdfFile tagged with one page number; getPageLength estimates bytes per page by dividing the
 * file length by the stored page count, e.g. 1,000,000 bytes over 4 pages give 250,000, and 0
 * while the count is unset.
 */
package de.torlalor.doxisafe.android.common.data;

import java.io.File;

public class PdfPage extends PdfFile {
    private static final long serialVersionUID = -7978506083465737421L;

    private final int page;

    public PdfPage(File file, int page) {
        super(file);
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public long getPageLength() {
        if(getPages() != 0) {
          return length() / getPages();
        } else {
            return 0;
        }
    }
}
