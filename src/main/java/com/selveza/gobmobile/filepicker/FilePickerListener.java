/*
 * Callback that receives the chosen file source together with its target.
 */
package com.selveza.gobmobile.filepicker;

public interface FilePickerListener {

    void onFilePickerSelected(FilePickerResult filePickerResult, FilePickerTarget customTag);
}
