/*
 * Pairs a view and a presenter for file picking. Both also receive picker choices through
 * FilePickerListener. The view opens the camera or a file manager, and the presenter reads the
 * returned result.
 */
package com.selveza.gobmobile.filepicker;

import android.content.Intent;

import com.selveza.gobmobile.base.BasePresenter;
import com.selveza.gobmobile.base.BaseView;

/**
 * This class is boiler plate.
 */
public class FilePickerContract {

    public interface View extends BaseView, FilePickerListener {
        void showFilePicker();

        void openCamera(FilePickerTarget customTag, int requestCode);

        void openFileManager(String mimeType, int requestCode);
    }

    public interface Presenter extends BasePresenter, FilePickerListener {
        void onActivityResult(int requestCode, int resultCode, Intent data, FilePickerPresenter.OnFilePickedListener listener);
    }

}
