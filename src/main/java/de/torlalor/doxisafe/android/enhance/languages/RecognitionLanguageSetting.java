/*
 * Runs a horizontal list of OCR recognition languages in the bottom toolbar, plus a menu item that
 * shows the current language. The constructor builds a RecognitionLanguagesListAdapter in one of
 * two modes. With selection callbacks, a tapped language is applied to the selected images.
 * Without them, it is applied to the page at the stream's current index, and the menu item is
 * refreshed. show, hide and onBackPressed switch the list's visibility, while notifyDataSetChanged
 * and onSelectionChanged rebind the adapter so the highlighted languages follow the current
 * images.
 */
package de.torlalor.doxisafe.android.enhance.languages;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.callback.RecognitionLanguageCallbacks;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.enhance.BottomToolbarSetting;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;

import java.util.List;

public class RecognitionLanguageSetting implements BottomToolbarSetting {

    private final EnhanceCallbacks.Selection selectionCallbacks;
    private final ScannedImageStreamContract scannedImagesInterface;
    private final MenuItem menuItem;

    private RecyclerView recyclerView;
    private RecognitionLanguagesListAdapter adapter;

    public RecognitionLanguageSetting( View view, final EnhanceCallbacks.Selection selectionCallbacks, final ScannedImageStreamContract scannedImagesInterface, RecognitionLanguageCallbacks recogntitionLanguageCallbacks, MenuItem menuItem) {
        final Context context = view.getContext();
        recyclerView = view.findViewById(R.id.recycler_view_for_recognition_languages);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        this.menuItem = menuItem;
        this.selectionCallbacks = selectionCallbacks;
        this.scannedImagesInterface = scannedImagesInterface;

        // Whether selectionCallbacks is null picks the mode: the adapter gets the callbacks, or,
        // in the else branch, the stream's current index, which makes it read the language per
        // page instead of across images.
        if (selectionCallbacks != null) {
            adapter = new RecognitionLanguagesListAdapter(context, scannedImagesInterface, new RecognitionLanguagesListAdapter.OnListInteractionListener() {
                @Override
                public void onRecognitionLanguageChanged(String recognitionLanguage) {
                    if (scannedImagesInterface != null) {
                        // The target images are read from the selection callbacks at tap time, so
                        // the change follows the selection as it stands when the language is
                        // tapped.
                        List<ScannedImage> selectedImages = selectionCallbacks.getSelectedScannedImages();
                        scannedImagesInterface.changeRecognitionLanguage(recognitionLanguage, selectedImages);
                    }
                }
            }, recogntitionLanguageCallbacks, selectionCallbacks);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new RecognitionLanguagesListAdapter(context, scannedImagesInterface, new RecognitionLanguagesListAdapter.OnListInteractionListener() {
                @Override
                public void onRecognitionLanguageChanged(String recognitionLanguage) {
                    if (scannedImagesInterface != null) {
                        scannedImagesInterface.changeRecognitionLanguage(recognitionLanguage, scannedImagesInterface.getCurrentIndex());
                        // Only this single-page listener calls updateMenuItem; the selection-mode
                        // listener leaves the menu item unchanged.
                        updateMenuItem();
                    }
                }
            }, recogntitionLanguageCallbacks, scannedImagesInterface.getCurrentIndex());
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void show() {
        recyclerView.setVisibility(View.VISIBLE);
        // Rebinding on show lets the highlight pick up language changes made to the images while
        // the list was hidden.
        notifyDataSetChanged();
    }

    @Override
    public void hide() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public boolean isShown() {
        // Only VISIBLE counts as shown, so both GONE (set by hide) and INVISIBLE count as hidden.
        return recyclerView != null && recyclerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectionChanged() {
        notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only to close a visible list; returning false lets the caller handle
        // the press as usual.
        if (isShown()) {
            hide();
            return true;
        }
        return false;
    }

    public void setLanguages(List<String> languages) {
        // The adapter keeps the settings item after the new list, so the row count becomes
        // languages.size() + 1.
        adapter.setLanguages(languages);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the icon and title for the OCR.
     * In case the current language string exceeds 5 chars, only the icon should be shown.
     * An undefined image language falls back to the stream's recognition language.
     */
    public void updateMenuItem() {
        ScannedImage currentImage = scannedImagesInterface.getCurrentImage();

        String currentLanguage = "";
        if (selectionCallbacks != null) {
            // In selection mode the label comes from the adapter's combined language, which is ""
            // when the selected images disagree.
            currentLanguage = OcrManager.getLanguageShortList(adapter.getRecognitionLanguage());
        } else {
            if (currentImage != null) {
                // Display a language, which could contain multiple language short names
                String recognitionLanguageString = currentImage.getRecognitionLanguage().equals("undefined") ?
                        scannedImagesInterface.getRecognitionLanguage() :
                        currentImage.getRecognitionLanguage();
                currentLanguage = OcrManager.getLanguageShortList(recognitionLanguageString);
            }
        }

        // A label of at most five characters is shown as text, for example "deu" or "de+en"; a
        // six-character or empty label falls back to the icon.
        boolean showIconOnly = (currentLanguage.length() > 5) || currentLanguage.isEmpty();
        if (showIconOnly) {
            menuItem.setTitle("");
            menuItem.setIcon(R.drawable.ic_language_white_24dp);
        } else {
            menuItem.setTitle(currentLanguage);
            // Icon resource 0 clears the icon, so only the title text is shown.
            menuItem.setIcon(0);
        }
    }

}
