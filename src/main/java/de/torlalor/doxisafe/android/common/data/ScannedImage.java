/*
 * Holds the editing state for one page: its source image file, an optional PDF page it was
 * rendered from, crop, rotation, an ordered list of enhancement filters, paper size, DPI and OCR
 * output paths. The geometry methods build on calculateImageSize. It reads the pixel size of the
 * original file, or of the cached deskewed file when deskew is on and that file exists, and then
 * applies the crop rectangle. isPortrait and calculatePhysicalSize then swap axes for quarter-turn
 * rotations. clone copies the backing files into a new directory but shares the crop and
 * enhancement objects with the source.
 */
package de.torlalor.doxisafe.android.common.data;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;

import de.torlalor.doxisafe.android.common.glidetransformations.DeskewTransformation;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.operation.HandleIncomingFilesTask;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.FileUtils;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;

public class ScannedImage implements Serializable {
    /**
     * Values for source. UNKNOWN (0) is what both file-based constructors set. getSource reports
     * RENDERED whenever a PDF page is attached, whatever value is stored here.
     */
    public static final int CAMERA = 2;
    public static final String EXTRA_SOURCE = "de.torlalor.doxisafe.android.common.data.scannedimage.EXTRA_SOURCE";
    public static final int IMAGE = 1;
    public static final String LOG_TAG = "ScannedImage";
    public static final int RENDERED = 3;
    public static final String UNDEFINED_LANGUAGE = "undefined";
    static final int UNKNOWN = 0;
    private static final long serialVersionUID = 1343774323665838208L;
    protected CropParameters crop;
    /**
     * -1 means no DPI has been chosen. calculatePhysicalSize then falls back to calculateDPI for
     * the given paper size.
     */
    protected int dpi;
    /**
     * Built from the creation time plus the path hash. ScannedImageStream uses it to find and
     * replace pages, and clone carries it over unchanged.
     */
    protected long id;
    public int source;
    private boolean applyDeskew = false;
    private String fileForOcr = null;
    private String hocrFile;
    /**
     * After either file constructor this starts with one default Enhancement, and
     * removeEnhancements restores that state. addEnhancement re-sorts it by weight.
     */
    private List<Enhancement> enhancements;
    private boolean replace = false;
    private File originalFile;
    private PdfPage pdfPage;
    private String outputFile = null;
    protected String paperSize = "A4";
    private float ppi = 0;
    protected String recognitionLanguage = "undefined";
    protected float rotation = 0;

    /**
     * Only marks dpi as unset. The file and PDF constructors chain here and then fill in
     * originalFile, enhancements and crop, which stay null otherwise.
     */
    public ScannedImage() {
    dpi = -1;
    }

    public ScannedImage(File originalFile) {
        this();
        this.originalFile = originalFile;

        enhancements = new ArrayList<Enhancement>();
        enhancements.add(new Enhancement());

        crop = new CropParameters();

        source = UNKNOWN;
        // Example: created at time 1000 for a path whose hash is 42 gives id 1042. The hash may be
        // negative, and two images of the same path created in the same millisecond get equal ids.
        id = System.currentTimeMillis() + this.originalFile.getAbsolutePath().hashCode();
    }

    public ScannedImage(PdfPage pdfPage) {
        this();
        // A PDF page has no image file yet, so a png path in the camera directory is reserved,
        // named from the current time and the page number.
        this.originalFile = new File(HandleIncomingFilesTask.INTERNAL_FILE_PATH_FOR_CAMERA,
                System.currentTimeMillis() + pdfPage.getPage() + ".png");

        enhancements = new ArrayList<Enhancement>();
        enhancements.add(new Enhancement());

        crop = new CropParameters();

        source = UNKNOWN;
        id = System.currentTimeMillis() + this.originalFile.getAbsolutePath().hashCode();
        this.pdfPage = pdfPage;
        this.id += pdfPage.getPage();
    }

    public File getOriginalImage() {
        return originalFile;
    }

    public CropParameters getCropParameters() {
        return crop;
    }

    public CropParameters getRotatedCropParameters() {
        return CropParameters.rotateCropParameters(crop, getRotation());
    }

    public int getCropOrigin() {
        return crop.origin;
    }

    public void setCropOrigin(int value) {
        crop.origin = value;
    }

    public float getRotation() {
        return rotation;
    }

    /**
     * For JPEGs the EXIF orientation is subtracted without normalizing. For example, rotation 90
     * with an EXIF value of 270 gives -180.
     */
    public float getRotationIncludingExif() {
        if (FileTypeUtils.isJpegFile(this.originalFile)) {
            int exif = ExifMetadata.getExifRotation(originalFile.getAbsolutePath());

            return rotation - exif;
        }

        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isReplace() {
        return replace;
    }

    public void setReplace(boolean replace) {
        this.replace = replace;
    }

    public String getOutputFile() {
        return outputFile;
    }

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public String getFileForOcr() {
        return fileForOcr;
    }

    public void setFileForOcr(String value) {
        this.fileForOcr = value;
    }

    public String getRecognitionLanguage() {
        return recognitionLanguage;
    }

    public void setRecognitionLanguage(String lang) {
        this.recognitionLanguage = lang;
    }

    public long getId() {
        return id;
    }

    public String getPaperSize() {
        return paperSize;
    }

    public void setPaperSize(String value) {
        this.paperSize = value;
    }

    public void setPpi(float ppi) {
        this.ppi = ppi;
    }

    public float getPpi() {
        return ppi;
    }

    /**
     * The matching constructor is called first, which also reserves a fresh png path for PDF
     * pages; its new id and default crop are then overwritten below. outputFile, fileForOcr, ppi
     * and replace are not copied and keep their defaults.
     */
    ScannedImage clone(File outputDir) {
        ScannedImage image;

        if(pdfPage != null) {
            image = new ScannedImage(pdfPage);
        } else {
            image = new ScannedImage(this.originalFile);
        }

        // Missing or zero-length originals are not copied. The file gets a unique name (time,
        // UUID, same extension), and if the copy does not appear, the clone keeps the path its
        // constructor set.
        if (this.originalFile.exists() && this.originalFile.length() > 0) {
            File newFile = new File(outputDir, System.currentTimeMillis() + "_" + UUID.randomUUID() + "." + FilenameUtils.getExtension(originalFile.getName()));

            FileUtils.copyToFile(this.originalFile, newFile);
            if (newFile.exists()) {
                image.originalFile = newFile;
            }
        }

        if (this.hocrFile != null) {
            File ocrFile = new File(outputDir, this.hocrFile);

            FileUtils.copyToFile(new File(this.hocrFile), ocrFile);
            if (ocrFile.exists()) {
                image.hocrFile = ocrFile.getAbsolutePath();
            }
        }

        image.recognitionLanguage = this.recognitionLanguage;
        image.paperSize = this.paperSize;
        // The enhancement list and crop are the same objects as in the source, so later edits to
        // either show up in both images.
        image.enhancements = enhancements;
        image.crop = this.crop;
        image.rotation = this.rotation;
        image.source = this.source;
        image.dpi = this.dpi;
        image.id = this.id;
        image.applyDeskew = this.applyDeskew;
        return image;
    }

    public boolean containsEnhancement(Enhancement enh) {
        return containsEnhancement(enh.getMethod());
    }

    /**
     * Linear scan by method code; false when the list is empty.
     */
    public boolean containsEnhancement(int method) {
        if (!this.enhancements.isEmpty()) {
            for (Enhancement enhancement : this.enhancements) {
                if (enhancement.getMethod() == method) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the first entry with that method code, or null when none matches.
     */
    public Enhancement findEnhancement(int method) {
        if (!this.enhancements.isEmpty()) {
            for (Enhancement enhancement : this.enhancements) {
                if (enhancement.getMethod() == method) {
                    return enhancement;
                }
            }
        }

        return null;
    }

    /**
     * Does nothing if an entry with this method already exists. Methods 1, 5, 11, 12, 14 and 15
     * form a group in which adding one first removes the others, except that adding 14 or 15
     * leaves 12 in place, while adding 12 removes both. Each removeEnhancement call drops at most
     * one matching entry. The new entry is appended and the whole list re-sorted by ascending
     * weight, so the stored order follows weight, not insertion.
     */
    public void addEnhancement(int method) {
        if (this.enhancements.isEmpty() || !containsEnhancement(method)) {
            if (method == 1) {
                removeEnhancement(5);
                removeEnhancement(11);
                removeEnhancement(12);
                removeEnhancement(14);
                removeEnhancement(15);
            }
            if (method == 5) {
                removeEnhancement(1);
                removeEnhancement(11);
                removeEnhancement(12);
                removeEnhancement(14);
                removeEnhancement(15);
            }
            if (method == 11) {
                removeEnhancement(1);
                removeEnhancement(5);
                removeEnhancement(12);
                removeEnhancement(14);
                removeEnhancement(15);
            }
            if (method == 12) {
                removeEnhancement(1);
                removeEnhancement(5);
                removeEnhancement(11);
                removeEnhancement(14);
                removeEnhancement(15);
            }
            if (method == 14) {
                removeEnhancement(1);
                removeEnhancement(5);
                removeEnhancement(11);
                removeEnhancement(15);
            }
            if (method == 15) {
                removeEnhancement(1);
                removeEnhancement(5);
                removeEnhancement(11);
                removeEnhancement(14);
            }

            Enhancement enh = new Enhancement();
            enh.setMethod(method);
            this.enhancements.add(enh);

            // Collections.sort is stable, so entries of equal weight keep their relative order.
            Collections.sort(this.enhancements, new Comparator<Enhancement>() {
                @Override
                public int compare(Enhancement lhs, Enhancement rhs) {
                    return lhs.getWeight() - rhs.getWeight();
                }
            });
        }
    }

    /**
     * Only the first entry with the method is removed. The method returns right after List.remove,
     * so the iterator is never advanced over the changed list. Nothing happens when no entry
     * matches.
     */
    public void removeEnhancement(int method) {
        if (!this.enhancements.isEmpty() || !containsEnhancement(method)) {
            Iterator<Enhancement> itr = this.enhancements.iterator();

            while (itr.hasNext()) {
                Enhancement enhancement = itr.next();
                if (enhancement.getMethod() == method) {
                    this.enhancements.remove(enhancement);
                    return;
                }
            }
        }

    }

    /**
     * Resets to one default Enhancement rather than an empty list, the same state the constructors
     * create.
     */
    public void removeEnhancements() {
        this.enhancements.clear();
        this.enhancements.add(new Enhancement());
    }

    /**
     * Returns the live list, so changes made through it skip the grouping and sorting done in
     * addEnhancement.
     */
    public List<Enhancement> getEnhancements() {
        return this.enhancements;
    }

    public int getDpi() {
        return this.dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    /**
     * Returns -1 when the original file is missing or its size cannot be read, and a fixed 150 for
     * DPI_DEPENDENT paper. Otherwise it measures the original, or the cached deskewed file if
     * deskew is on and that file exists. It uses the crop rectangle for origin 1 or 2 and passes
     * the pixel size to PaperSizes.calculateDPI. Unlike calculateImageSize, the crop is not turned
     * by the EXIF orientation here.
     */
    public float calculateDPI(String paperSize) {
        if(!originalFile.exists()) {
            return -1;
        }

        if (paperSize.equals("DPI_DEPENDENT")) { /* User decides about dpi */
            return 150;
        }

        BitmapFactory.Options imageExtends;
        try {
            imageExtends = BitmapUtils.getImageExtends(originalFile);

            if(isApplyDeskew() && DeskewTransformation.getCachedFile(this).exists()) {
                imageExtends = BitmapUtils.getImageExtends(DeskewTransformation.getCachedFile(this));
            }
        } catch (FileNotFoundException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            return -1;
        }

        // Only crop origins 1 and 2 use the crop rectangle; any other origin measures the whole
        // image.
        if(getCropParameters().origin == 1 || getCropParameters().origin == 2) {
            Rect cropRect = getCropParameters().getRect(imageExtends.outWidth, imageExtends.outHeight);
            return PaperSizes.calculateDPI(paperSize, cropRect.width(), cropRect.height());
        }

        return PaperSizes.calculateDPI(paperSize, imageExtends.outWidth, imageExtends.outHeight);
    }

    /**
     * Width over height of the possibly cropped image, ignoring the user rotation. For example,
     * 2480x3508 gives about 0.707. Returns 1 when either side is zero, which is also the result
     * for an unreadable file.
     */
    public float calculateAspectRatio() {
        final PointF size = calculateImageSize();

        if(size.x != 0 && size.y != 0) {
            return size.x / size.y;
        }

        return 1;
    }

    /**
     * Returns (0,0) when the file cannot be opened, which isPortrait, calculateAspectRatio and
     * calculatePhysicalSize each handle.
     */
    private PointF calculateImageSize() {
        BitmapFactory.Options imageExtends;
        try {
            imageExtends = BitmapUtils.getImageExtends(originalFile);

            if(isApplyDeskew() && DeskewTransformation.getCachedFile(this).exists()) {
                imageExtends = BitmapUtils.getImageExtends(DeskewTransformation.getCachedFile(this));
            }
        } catch (FileNotFoundException e) {
          return new PointF(0, 0);
        }
        if(getCropParameters().origin == 1 || getCropParameters().origin == 2) {
            Rect cropRect = getCropParameters().getRect(imageExtends.outWidth, imageExtends.outHeight);

            // For JPEGs without deskew, the crop is turned by minus the EXIF rotation before it is
            // resolved against the file's dimensions. With deskew on, the cached file's rectangle
            // is used as is.
            if(FileTypeUtils.isJpegFile(this.originalFile) && !isApplyDeskew()) {
                int exif = ExifMetadata.getExifRotation(originalFile.getAbsolutePath());
                cropRect = CropParameters.rotateCropParameters(getCropParameters(), -exif).getRect(imageExtends.outWidth, imageExtends.outHeight);
            }

            return new PointF(cropRect.width(), cropRect.height());
        }

        return new PointF(imageExtends.outWidth, imageExtends.outHeight);
    }

    /**
     * With deskew on, the EXIF-adjusted rotation is checked, otherwise the plain rotation. Axes
     * swap only for exactly 90 or 270, and a square image counts as portrait.
     */
    public boolean isPortrait() {
        PointF size = calculateImageSize();
        float rotation = isApplyDeskew() ?  getRotationIncludingExif() : getRotation();

        if(rotation == 90 || rotation == 270) {
            //  x = height
            size = new PointF(size.y, size.x);
        }

        return size.y >= size.x;
    }

    /**
     * Fits the image's aspect ratio into the paper and returns the result with the short edge in
     * x. Returns null when the image size is zero.
     */
    public PointF calculatePhysicalSize(String paperSize) {
        PointF size = calculateImageSize();
        float rotation = isApplyDeskew() ?  getRotationIncludingExif() : getRotation();

        if(rotation == 90 || rotation == 270) {
            //  x = height
            size = new PointF(size.y, size.x);
        }

        if(size.x == 0 || size.y == 0) {
            return null;
        }

        double imageRatio;
        double paperRatio;
        // A stored DPI wins, and -1 falls back to calculateDPI. The value is only used in the
        // DPI_DEPENDENT branch.
        float dpi = getDpi() != -1 ? getDpi() : calculateDPI(paperSize);
        boolean rotated;

        PointF physicalSize = PaperSizes.getPhysicalSize(paperSize);
        PointF paperDimensions = new PointF(Math.min(physicalSize.y, physicalSize.x), Math.max(physicalSize.y, physicalSize.x));

        if(size.x == 0 || size.y == 0) {
            return paperDimensions;
        }

        // Here rotated only means taller than wide. Both ratios are long side over short side, so
        // they compare directly.
        rotated = size.y > size.x;

        if(rotated) {
            imageRatio = size.y / size.x;
        } else {
            imageRatio = size.x / size.y;
        }

        if(paperSize.equals("DPI_DEPENDENT")) { /* User decides about dpi */
            // Paper becomes the image itself: pixels divided by DPI gives inches, converted to mm.
            // For example, 1500 px at 150 dpi gives 10 in, or 254 mm.
            paperDimensions.set(Utils.inches2mm(size.x / dpi), Utils.inches2mm(size.y / dpi));
        }

        paperRatio = paperDimensions.y / paperDimensions.x;

        // Example: a 3000x2000 image gives ratio 1.5, on paper of 210x297 with ratio about 1.414.
        // Not rotated, so x = round(2000 / (3000 / 297)) = 198, giving 198x297.
        if(imageRatio > paperRatio) {
            //  Image is higher so we need to adjust the width
            if(rotated) {
                paperDimensions.x = Math.round(size.x / (size.y / paperDimensions.y));
            } else {
                paperDimensions.x = Math.round(size.y / (size.x / paperDimensions.y));
            }
        } else if(imageRatio < paperRatio) {
            //  Image is wider so we need to adjust the height
            if(rotated) {
                paperDimensions.y = Math.round(size.y / (size.x / paperDimensions.x));
            } else {
                paperDimensions.y = Math.round(size.x / (size.y / paperDimensions.x));
            }
        }

        return paperDimensions;
    }

    @Override
    public String toString() {
        return "ScannedImage{enhancements=" + this.enhancements.toString() + ", crop=" + this.crop.toString() + ", rotation=" + this.rotation + ", dpi=" + this.dpi + ", id=" + this.id + ", deskew=" +this.applyDeskew + '}';
    }

    public boolean isApplyDeskew() {
        return applyDeskew;
    }

    /**
     * Any entry whose method code is not 0 counts as an applied filter.
     */
    private boolean isFilterApplied() {
        for(Enhancement enhancement : enhancements) {
            if(enhancement.getMethod() != 0) {
                return true;
            }
        }

        return false;
    }

    public void setApplyDeskew(boolean applyDeskew) {
        this.applyDeskew = applyDeskew;
    }


    /**
     * An attached PDF page overrides whatever source was stored.
     */
    public int getSource() {
        if(pdfPage != null) {
            return RENDERED;
        }

        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setHocrFile(String hocrFile) {
        this.hocrFile = hocrFile;
    }

    public String getHocrFile() {
        return this.hocrFile;
    }

    /**
     * Text counts as present only through the hOCR path. resetText clears it together with the
     * output file.
     */
    public boolean containsText() {
        return (this.getHocrFile() != null);
    }

    public void resetText() {
        this.setHocrFile(null);
        this.setOutputFile(null);
    }

    public PdfPage getPdfPage() {
        return pdfPage;
    }

    public boolean isScannedPdfPage() {
        return pdfPage != null;
    }

    /**
     * True only for a PDF page left untouched: crop reset, no non-zero enhancement and no deskew.
     * Rotation and paper size are not checked.
     */
    public boolean isPdf() {
        return isScannedPdfPage() && getCropParameters().isCropReset() && !isFilterApplied() && !isApplyDeskew();
    }

    public void setPdfPage(PdfPage pdfPage) {
        this.pdfPage = pdfPage;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Origin {
    }

    public static class Config {
        public static final int PDF_DEFAULT_IMAGE_QUALITY = 85;

        public static final int PDF_MIN_IMAGE_QUALITY = 80;
    }
}
