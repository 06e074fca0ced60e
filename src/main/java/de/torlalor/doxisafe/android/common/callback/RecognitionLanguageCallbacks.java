package de.torlalor.doxisafe.android.common.callback;

/**
 * This interface provides interaction for the recognition language activity.
 * 
 */
public interface RecognitionLanguageCallbacks {

    /**
     * Starts recognition language for given file.
     * 
     * @param filePath
     *            of file for which OCR languages should be selected.
     */
    void startRecognitionLanguageActivity(String filePath);

    /**
     * Starts recognition language for given file.
     * 
     * @param filePath
     *            of file for which OCR languages should be selected.
     * @param requestCode
     *            If >= 0, this code will be returned in onActivityResult() when the activity exits.
     */
    void startRecognitionLanguageActivity(String filePath, int requestCode);

}
