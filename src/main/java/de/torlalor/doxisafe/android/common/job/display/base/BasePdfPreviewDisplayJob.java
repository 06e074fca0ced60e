/*
 * Holds what is needed to render one PDF page preview (file, password, page number, render mode,
 * document id and page count) and the bitmap that results. execute runs the strategies set through
 * DisplayJob: a successful cache load ends the job, otherwise the decode strategy runs and, if it
 * does not fail, its result is saved to the cache. Unlike DisplayJob.execute, it does not first
 * compare ids with the view holder. Job identity (getId, equals, hashCode) is the page number
 * alone, not the document id. Subclasses supply the cache key, preExecute and publishResult.
 */
package de.torlalor.doxisafe.android.common.job.display.base;

import android.graphics.Bitmap;

import de.torlalor.doxisafe.android.common.PdfRenderMode;
import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;

import java.io.File;

/**
 * Base job for loading PDF page previews. Jobs are identified by their page number.
 */
public abstract class BasePdfPreviewDisplayJob extends DisplayJob {
    protected File file;

    protected Bitmap bitmap;

    /**
     * Set only in the constructor and never changed afterwards.
     */
    private final int pageCount;

    protected int pageNumber;

    private PdfRenderMode renderMode;

    /**
     * The document id, exposed through getDocumentId; getId returns the page number instead.
     */
    protected long id;

    private String password;

    public BasePdfPreviewDisplayJob(final int aPageNumber, final PdfRenderMode aRenderMode,
                                    final ImageViewHolder holder,
                                    final long aDocumentId,
                                    final File aFile,
                                    final String pwd,
                                    final int aPageCount) {
        super(holder);
        file = aFile;
        pageNumber = aPageNumber;
        renderMode = aRenderMode;
        id = aDocumentId;
        password = pwd;
        pageCount = aPageCount;

    }

    @Override
    public long getId() {
        // The page number widened to long, so DisplayJob.getKey yields the class name plus the
        // page, for example page 3 gives the suffix ".3".
        return pageNumber;
    }

    @Override
    public boolean execute() {
        // A cache hit ends the job at once, with no decoding and no save.
        if (cacheStrategy != null && cacheStrategy.load()) {
            return true;
        }

        // A failed decode returns before the save, so nothing is cached for it; with no decode
        // strategy set, the save still runs.
        if (decodeStrategy != null && !decodeStrategy.execute()) {
            return false;
        }

        if (cacheStrategy != null) {
            cacheStrategy.save();
        }

        return true;
    }

    /**
     * Method that must be overriden to create a key that identifies the specific job according to its target
     * viewholder and decoding strategy.
     * @return the bitmap cache key of this job
     */
    public abstract String getBitmapCacheKey();

    public String getPassword() {
        return password;
    }

    public File getFile() {
        return file;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public PdfRenderMode getRenderMode() {
        return renderMode;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes means jobs of two different subclasses are never equal, even
        // for the same page.
        if (o == null || getClass() != o.getClass()) return false;

        BasePdfPreviewDisplayJob that = (BasePdfPreviewDisplayJob) o;

        if (getPageNumber() != that.getPageNumber()){
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only the page number; for example, page 7 hashes to 7.
        return getPageNumber();
    }

    public void setRenderMode(PdfRenderMode sharedRenderMode) {
        // The render mode can be replaced after construction and plays no part in equality.
        this.renderMode = sharedRenderMode;
    }

    public long getDocumentId() {
        return id;
    }

    public int getPageCount(){
        return pageCount;
    }
}
