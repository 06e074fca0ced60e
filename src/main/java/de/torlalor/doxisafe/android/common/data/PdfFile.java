/*
 * Extends a File path with a PDF password, a cached page count, an encryption state and a sorted
 * set of page ranges. Each range is validated against the page count stored at the moment it is
 * added, so setPages or getPagesUsingToolbox should run first. The toolbox methods build a
 * PdfToolbox on the escaped absolute path, pass the password when one is set, read one result and
 * close the toolbox.
 */
package de.torlalor.doxisafe.android.common.data;

import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;

import java.io.File;
import java.io.Serializable;
import java.util.SortedSet;
import java.util.TreeSet;

public class PdfFile extends File implements Serializable {
    private static final long serialVersionUID = -7978506083465737421L;

    /**
     * Null means no password is handed to the toolbox.
     */
    private String password = null;
    /**
     * 0 means unknown, and getPagesUsingToolbox takes it as the signal to query the toolbox.
     */
    private int pages;
    private EncryptionState encryptionState;
    /**
     * Created on the first addPageInterval and null until then; getPageIntervals returns it as is,
     * null included.
     */
    private SortedSet<Range> pageIntervals = null;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public EncryptionState getEncryptionState() {
        return encryptionState;
    }

    public void setEncryptionState(EncryptionState encryptionState) {
        this.encryptionState = encryptionState;
    }

    public PdfFile(File file) {
        super(file.getAbsolutePath());
    }

    public PdfFile(String pathname) {
        super(pathname);
    }

    public static PdfFile create(File file) {
        return new PdfFile(file.getAbsolutePath());
    }

    public static PdfFile create(File file, EncryptionState encryptionState) {
        PdfFile d = new PdfFile(file.getAbsolutePath());
        d.setEncryptionState(encryptionState);
        return d;
    }

    public boolean addPageInterval(int start, int end) {
        Range newRange = new Range();
        newRange.start = start;
        newRange.end = end;
        // The range captures the current page count; while pages is still 0, only a range whose
        // start equals its end and is at most 0 passes.
        newRange.count = pages;
        newRange.outerObject = this;
        boolean success = false;

        if(pageIntervals == null) {
            pageIntervals = new TreeSet<>();
        }

        if(newRange.isValid()) {
            // The set orders by start and end only, so a second range with the same bounds is
            // dropped, yet the method still returns true.
            pageIntervals.add(newRange);
            success = true;
        }
        return success;
    }

    public boolean removePageInterval(int index) {
        if(pageIntervals == null) {
            return false;
        }

        if(index >= pageIntervals.size() || index < 0) {
            return false;
        }

        // The range is found by its position in sorted order, so indices shift after every add or
        // remove.
        pageIntervals.remove(getPageInterval(index));

        return true;
    }

    public void clearPageIntervals() {
        if(pageIntervals == null) {
            return;
        }

        pageIntervals.clear();
    }

    public Range getPageInterval(int index) {
        if(pageIntervals == null) {
            return null;
        }

        if(index >= pageIntervals.size() || index < 0) {
            return null;
        }

        // Walks the sorted set from the start, so lookup cost grows with the index.
        int c = 0;
        for (Range r : pageIntervals) {
            if(c == index) {
                return r;
            }
            c++;
        }

        return null;
    }

    public int getNumberOfPageIntervals() {
        if(pageIntervals == null) {
            return 0;
        }

        return pageIntervals.size();
    }

    public SortedSet<Range> getPageIntervals() {
        return pageIntervals;
    }

    public String getRestrictions() {
        PdfToolbox.Builder pdfBuilder = PdfToolbox.createBuilder().
                load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX).
                inputFilePath(this.buildAbsolutePath());
        // A toolbox is created, queried and closed on every call; the result is not cached.
        if(this.getPassword() != null) pdfBuilder.encryptInputPassword(getPassword());
        PdfToolbox pdfToolbox = pdfBuilder.build();
        String str = pdfToolbox.getRestrictions();
        pdfToolbox.close();
        return str;
    }

    public int getPagesUsingToolbox() {

        if (!this.exists())
            return 0;

        // A cached nonzero count skips the toolbox, so the stored value stays in use until
        // setPages changes it.
        if(this.pages != 0)
            return this.pages;

        PdfToolbox.Builder pdfBuilder = PdfToolbox.createBuilder().
                load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX).
                inputFilePath(this.buildAbsolutePath()).outputFormat("FormatInfo");
        if(this.getPassword() != null) pdfBuilder.encryptInputPassword(this.getPassword());
        PdfToolbox pdfToolbox = pdfBuilder.build();

        // Read before success is checked; on failure this value is still returned while the pages
        // field stays unchanged.
        int pageCount = pdfToolbox.getPageCount();

        if (!pdfToolbox.isSuccessful()) {
            int errno = pdfToolbox.getErrorCode();
            // these error codes mark the document as encrypted
            if (errno == 324 || errno == 326) {
                setEncryptionState(EncryptionState.ENCRYPTED);
            }
        } else {
            setPages(pageCount);
        }

        pdfToolbox.close();
        return pageCount;

    }

    public String getAbsolutePath() {
        return super.getAbsolutePath();
    }

    public String buildAbsolutePath() {
        // The toolbox receives the path escaped by ToolboxUtils, not the raw absolute path.
        return ToolboxUtils.escapePath(this.getAbsolutePath());
    }
}
