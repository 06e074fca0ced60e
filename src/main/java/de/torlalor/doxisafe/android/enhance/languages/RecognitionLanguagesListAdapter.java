/*
 * Lists the downloaded OCR languages as rows, followed by one trailing row that opens a language
 * settings screen. A row is highlighted when it belongs to the language returned by
 * getRecognitionLanguage. That method reads the page at the stream's current index in page mode,
 * or the common language of the selected or all images in selection mode. Tapping a language row
 * runs toggleSelection, which builds a new "+"-joined pattern, passes it to the
 * OnListInteractionListener, then rebinds every row. Tapping the settings row sends the current
 * language to RecognitionLanguageCallbacks.
 */
package de.torlalor.doxisafe.android.enhance.languages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.callback.RecognitionLanguageCallbacks;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a list recognition languages returned by OcrManager.
 */
public class RecognitionLanguagesListAdapter extends RecyclerView.Adapter<RecognitionLanguagesListAdapter.ViewHolder> {

    public static String LOG_TAG = "RecognitionLanguagesListAdapter";
    /**
     * Sentinel for selection mode. If the index constructor is given -1, it behaves as selection
     * mode with no selection callbacks, so all images of the stream are used.
     */
    private static int CURRENT_INDEX_UNDEFINED = -1;

    public interface OnListInteractionListener {
        void onRecognitionLanguageChanged(String recognitionLanguage);
    }

    private static final int VIEW_TYPE_LANGUAGE = 0;
    private static final int VIEW_TYPE_LANGUAGE_SETTING = 1;

    private final Context context;
    private final ScannedImageStreamContract scannedImageStreamContract;
    private final RecognitionLanguageCallbacks recognitionLanguageCallbacks;
    private final EnhanceCallbacks.Selection selectionCallbacks;
    private final OnListInteractionListener listener;
    private int currentIndex;
    /**
     * Read once from the OcrManager singleton when the adapter is created; setLanguages replaces
     * this list.
     */
    private List<String> languages = OcrManager.getInstance().getDownloadedRecognitionLanguages();

    public RecognitionLanguagesListAdapter(Context context, ScannedImageStreamContract scannedImageStreamContract, OnListInteractionListener listener, RecognitionLanguageCallbacks recognitionLanguageCallbacks, int currentIndex) {
        // Delegates with a null selection, which sets the sentinel, then overwrites it with the
        // given index to switch to page mode.
        this(context, scannedImageStreamContract, listener, recognitionLanguageCallbacks, (EnhanceCallbacks.Selection) null);
        this.currentIndex = currentIndex;
    }

    public RecognitionLanguagesListAdapter(Context context, ScannedImageStreamContract scannedImageStreamContract, OnListInteractionListener listener, RecognitionLanguageCallbacks recognitionLanguageCallbacks, EnhanceCallbacks.Selection selectionCallbacks) {
        this.context = context;
        this.scannedImageStreamContract = scannedImageStreamContract;
        this.listener = listener;
        this.recognitionLanguageCallbacks = recognitionLanguageCallbacks;
        this.currentIndex = CURRENT_INDEX_UNDEFINED;
        this.selectionCallbacks = selectionCallbacks;
    }

    @Override
    public RecognitionLanguagesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Only the last position gets the settings layout; see getItemViewType.
        int layout = viewType == VIEW_TYPE_LANGUAGE ? R.layout.list_item_recognition_language : R.layout.list_item_recognition_language_settings;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        final RecognitionLanguagesListAdapter.ViewHolder viewHolder = new RecognitionLanguagesListAdapter.ViewHolder(view);
        if (viewType == VIEW_TYPE_LANGUAGE_SETTING) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String languageString = RecognitionLanguagesListAdapter.this.getRecognitionLanguage();

                    // In selection mode the one-argument overload is used; in page mode the value
                    // 10 is passed along unchanged.
                    if (RecognitionLanguagesListAdapter.this.currentIndex == CURRENT_INDEX_UNDEFINED) {
                        recognitionLanguageCallbacks.startRecognitionLanguageActivity(languageString);
                    } else {
                        recognitionLanguageCallbacks.startRecognitionLanguageActivity(languageString, 10);
                    }
                }
            });
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays correct after items move
                    // following binding.
                    toggleSelection(viewHolder.getAdapterPosition());
                }
            });
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecognitionLanguagesListAdapter.ViewHolder holder, int position) {
        // The settings row is not bound and keeps its inflated layout; with a null stream
        // contract, no row is bound.
        if (scannedImageStreamContract != null && getItemViewType(position) == VIEW_TYPE_LANGUAGE) {
            String language = languages.get(position);
            String recognitionLanguage = getRecognitionLanguage();
            holder.name.setText(OcrManager.getLanguageShortList(language));
            // In case an item is marked as olive:
            // 1. If the item is part of a recognition language pattern, which not is the ANY_LANGUAGE.
            // 2. If the item matches the recognition language exactly.
            boolean shouldBeMarkedAsSelected = (OcrManager.getLanguagePatternAsList(recognitionLanguage).contains(language) && !recognitionLanguage.equals(OcrManager.ANY_LANGUAGE)) || language.equals(recognitionLanguage);
            if (shouldBeMarkedAsSelected) {
                holder.name.setTextColor(context.getResources().getColor(R.color.cib_green_olive));
            } else {
                holder.name.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty language list, position 0 is the settings row.
        return position == getItemCount() - 1 ? VIEW_TYPE_LANGUAGE_SETTING : VIEW_TYPE_LANGUAGE;
    }

    @Override
    public int getItemCount() {
        return languages.size() + 1;
    }

    public void setLanguages(List<String> languageList) {
        languages = languageList;
    }

    public String getRecognitionLanguage() {
        // default is the recognition language of the image stream
        String recognitionLanguage = scannedImageStreamContract.getRecognitionLanguage();
        // In page mode the index is refreshed from the stream on every call, so the language
        // follows paging. The page's own language wins unless the page is missing or marked
        // "undefined".
        if (this.currentIndex != CURRENT_INDEX_UNDEFINED) {
            // single page vs selected page
            currentIndex = scannedImageStreamContract.getCurrentIndex();
            ScannedImage scannedImage = scannedImageStreamContract.getScannedImage(currentIndex);
            if (scannedImage != null && !scannedImage.getRecognitionLanguage().equals("undefined")) {
                recognitionLanguage = scannedImage.getRecognitionLanguage();
            }
        } else {
            // use all images if no image is selected in grid view
            List<ScannedImage> scannedImages = selectionCallbacks != null && selectionCallbacks.getSelectedScannedImages() != null && selectionCallbacks.getSelectedScannedImages().size() != 0 ? selectionCallbacks.getSelectedScannedImages() : scannedImageStreamContract.getScannedImages();
            if (scannedImages == null || scannedImages.size() <= 0) {
                return scannedImageStreamContract.getRecognitionLanguage();
            }
            String firstlanguageForAllImages = null;
            boolean isFirstlanguageForAllImagesSet = true;
            // The loop stops at the first image whose language differs from the first image's
            // language.
            for (ScannedImage scannedImage : scannedImages) {
                if (firstlanguageForAllImages == null) {
                    firstlanguageForAllImages = scannedImage.getRecognitionLanguage();
                } else if (!firstlanguageForAllImages.equals(scannedImage.getRecognitionLanguage())) {
                    isFirstlanguageForAllImagesSet = false;
                    break;
                }
            }
            // For example, images with deu, deu, eng give "" (mixed). All deu gives "deu". All
            // "undefined" gives the stream's language.
            recognitionLanguage = !isFirstlanguageForAllImagesSet ? "" : firstlanguageForAllImages != null && firstlanguageForAllImages.equals("undefined") ? scannedImageStreamContract.getRecognitionLanguage() : firstlanguageForAllImages;
        }
        return recognitionLanguage;
    }

    /**
     * This method calculates the new recognition language and applies the changes via the OnListInteractionListener.
     *
     * Clicking 'any language' selects it directly.
     * In case of any language, clicking on a specific language, the recognition language will switch to the specific language.
     * Otherwise the clicked language is added to or removed from the pattern, keeping at least one language.
     * A combination of multiple languages is indicated by a plus ("+") separator.
     */
    private void toggleSelection(int position) {
        // For example, with pattern deu+eng, tapping eng sends "deu" and tapping fra sends
        // "deu+eng+fra". With only deu, tapping deu sends "deu" again, so at least one language
        // stays.
        String language = languages.get(position);
        String recognitionLanguage = getRecognitionLanguage();

        if (language.equals(OcrManager.ANY_LANGUAGE)) {
            listener.onRecognitionLanguageChanged(language);
        } else if (recognitionLanguage.equals(OcrManager.ANY_LANGUAGE)) {
            listener.onRecognitionLanguageChanged(language);
        } else {
            List<String> languagePatternList = OcrManager.getLanguagePatternAsList(recognitionLanguage);
            // Membership and size are checked on the original list while edits go to the copy.
            List<String> languagePattern = new ArrayList<>(languagePatternList);
            if (languagePatternList.contains(language)) {
                if (languagePatternList.size() > 1) {
                    languagePattern.remove(language);
                }
            } else {
                languagePattern.add(language);
            }

            boolean isFirst = true;
            StringBuilder languagePatternBuilder = new StringBuilder();
            for (String languageEntry : languagePattern) {
                if (!isFirst) {
                    languagePatternBuilder.append('+');
                }
                languagePatternBuilder.append(languageEntry);
                isFirst = false;
            }

            listener.onRecognitionLanguageChanged(languagePatternBuilder.toString());
        }
        // Rebinding every row makes each one call getRecognitionLanguage again, so the highlight
        // reflects whatever the listener applied.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        private final TextView name;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            this.name = (TextView) view.findViewById(R.id.name);
        }
    }
}
