/*
 * Carries one document session between Android components as a Parcelable. It holds the ordered
 * page list, the OCR and auto-upload flags, the recognition language and engine, and a map from
 * string keys to cached document ids. New instances take their OCR defaults from OcrManager, and
 * pages are found and replaced by id. Language and engine are not written to the parcel, so a
 * restored stream gets them from OcrManager again.
 */
package de.torlalor.doxisafe.android.common.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import de.torlalor.doxisafe.android.common.manager.OcrManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScannedImageStream implements Parcelable {
    public static final Parcelable.Creator<ScannedImageStream> CREATOR = new Parcelable.Creator<ScannedImageStream>() {
        @Override
        public ScannedImageStream createFromParcel(Parcel source) {
            return new ScannedImageStream(source);
        }

        @Override
        public ScannedImageStream[] newArray(int size) {
            return new ScannedImageStream[size];
        }
    };

    private ScannedImageList scannedImages;
    private boolean ocrEnabled;
    private boolean autoUploadEnabled;
    private Map<String, Long> cachedDocuments;
    private String recognitionLanguage;
    private String recognitionEngine;

    public ScannedImageStream() {
        scannedImages = new ScannedImageList();
        cachedDocuments = new HashMap<>();
        ocrEnabled = OcrManager.getOcrActivatedByDefault();
        autoUploadEnabled = false;
        recognitionLanguage = OcrManager.getRecognitionLanguage();
        recognitionEngine = OcrManager.getRecognitionEngine();
    }

    private ScannedImageStream(Parcel source) {
        this();

        // Read order must mirror writeToParcel: page list, two flag bytes, map size, then each key
        // and value pair.
        source.readList(scannedImages, ScannedImage.class.getClassLoader());

        ocrEnabled = (source.readByte() != 0);
        autoUploadEnabled = (source.readByte() != 0);

        final int documentSize = source.readInt();
        for(int i = 0; i < documentSize; i++) {
            cachedDocuments.put(source.readString(), source.readLong());
        }
    }

    /**
     * Depends only on the page list, so it changes whenever pages are added, removed or replaced.
     */
    @Override
    public int hashCode() {
        return scannedImages.hashCode();
    }

    /**
     * The input is copied first, so passing getStream() itself still works despite the clear
     * below. Pages whose file is gone are dropped, except PDF pages, whose reserved file may not
     * exist yet.
     */
    public void setStream(ScannedImageList value) {
        final ArrayList<ScannedImage> images = new ArrayList<>(value);
        scannedImages.clear();

        for(ScannedImage img : images) {
            if(img.getOriginalImage().exists() || img.isScannedPdfPage()) {
                scannedImages.add(img);
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public final ScannedImageList getStream() {
        return scannedImages;
    }

    public boolean isOcrEnabled() {
        return ocrEnabled;
    }

    public void setOcrEnabled(boolean ocrEnabled) {
        this.ocrEnabled = ocrEnabled;
    }

    public boolean isAutoUploadEnabled() {
        return autoUploadEnabled;
    }

    public void setAutoUploadEnabled(boolean autoUploadEnabled) {
        this.autoUploadEnabled = autoUploadEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(scannedImages);
        dest.writeByte(ocrEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(autoUploadEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(cachedDocuments.size());

        for(Map.Entry<String, Long> entry : cachedDocuments.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeLong(entry.getValue());
        }
    }

    /**
     * Returns this unchanged when outputDir is missing and cannot be created. Otherwise the new
     * stream gets both flags and copied pages, takes language and engine from OcrManager defaults,
     * and starts with an empty document map.
     */
    public ScannedImageStream clone(File outputDir)
    {
        if(!outputDir.exists() && !outputDir.mkdirs()) {
            return this;
        }

        ScannedImageStream stream = new ScannedImageStream();

        stream.ocrEnabled = ocrEnabled;
        stream.autoUploadEnabled = autoUploadEnabled;
        stream.scannedImages = scannedImages.clone(outputDir);

        return stream;
    }

    /**
     * Replaces every page with a matching id, not just the first; does nothing when none matches.
     */
    public void replaceScannedImage(ScannedImage value) {
        for(int i = 0; i < scannedImages.size(); i++) {
            if(scannedImages.get(i).getId() == value.getId()) {
                scannedImages.set(i, value);
            }
        }
    }

    public String getRecognitionLanguage() {
        return recognitionLanguage;
    }

    public void setRecognitionLanguage(String recognitionLanguage) {
        this.recognitionLanguage = recognitionLanguage;
    }

    public String getRecognitionEngine() {
        return recognitionEngine;
    }

    public void setRecognitionEngine(String recognitionEngine) {
        this.recognitionEngine = recognitionEngine;
    }

    /**
     * Returns 0 for a key that was never set.
     */
    public long getId(String key) {

        if(cachedDocuments.containsKey(key)) {
            return cachedDocuments.get(key);
        }

        return 0;
    }

    public void setId(String key, long value) {
        this.cachedDocuments.put(key, value);
    }

    public ScannedImage findScannedImageById(long id) {
        for (ScannedImage scannedImage : scannedImages) {
            if (scannedImage.getId() == id) {
                return scannedImage;
            }
        }

        return null;
    }

    /**
     * True if any page has a non-empty hOCR path.
     */
    public boolean hasOcrFiles() {
        for(ScannedImage image : scannedImages) {
            if(!TextUtils.isEmpty(image.getHocrFile())) {
                return true;
            }
        }

        return false;
    }
}
