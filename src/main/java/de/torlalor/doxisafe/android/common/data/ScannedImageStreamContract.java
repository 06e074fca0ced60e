/*
 * Declares what an editor of a page stream offers: the page count, a current index, access to
 * pages, per-page edits (enhancements, rotation, paper size, DPI, recognition language),
 * reordering, adding and discarding. Most edits come in two forms, one for a single image,
 * sometimes with a page index, and one for a list of images, so a selection can be changed in one
 * call. The interface carries no state or ordering rules itself.
 */
package de.torlalor.doxisafe.android.common.data;

import java.util.List;

public interface ScannedImageStreamContract {
    int getSize();
    int getCurrentIndex();
    void setCurrentIndex(int currentIndex);
    boolean isMrcEnabled();
    ScannedImage getCurrentImage();
    ScannedImage getScannedImage(int position);
    List<ScannedImage> getScannedImages();
    void addEnhancement(int method, ScannedImage image);
    void removeEnhancement(int method, ScannedImage image);
    void removeEnhancements(ScannedImage image);
    void rotate90Anticlockwise(int page, ScannedImage image);
    void setPaperSize(String size, ScannedImage image);
    void setDpi(int value, ScannedImage image);
    void replaceScannedImage(ScannedImage image);
    void changeRecognitionLanguage(String language, int page);
    void addEnhancement(int method, List<ScannedImage> scannedImages);
    void moveItem(int pageToMove, int positionToMoveTo);
    String getRecognitionLanguage();
    String getRecognitionEngine();
    void moveItems(int positionToMoveTo, List<ScannedImage> scannedImages);
    void addScannedImage(ScannedImage image);
    void addScannedImage(List<ScannedImage> scannedImages);
    void removeEnhancements(List<ScannedImage> scannedImages);

    void changeRecognitionLanguage(String language, List<ScannedImage> scannedImages);

    void setPaperSize(String size, List<ScannedImage> scannedImages);

    void removeEnhancement(int method, List<ScannedImage> scannedImages);

    void discardImages(List<ScannedImage> scannedImages);

    void rotate90Anticlockwise(List<ScannedImage> scannedImages);

    void discardImageAt(int selectedItem);

    void setDpi(int value, List<ScannedImage> scannedImages);
}
