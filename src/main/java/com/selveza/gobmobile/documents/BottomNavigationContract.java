/*
 * Defines the view and presenter interfaces for the bottom-navigation screen. The presenter
 * receives navigation clicks, spinner selections, file-picker choices and activity results, and
 * drives the view through its show and open methods. The view extends the file picker's view, so
 * the same object can also serve a file-picker presenter.
 */
package com.selveza.gobmobile.documents;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.selveza.gobmobile.base.BasePresenter;
import com.selveza.gobmobile.base.BaseView;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.filepicker.FilePickerContract;
import com.selveza.gobmobile.filepicker.FilePickerListener;
import com.selveza.gobmobile.filepicker.FilePickerTarget;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

class BottomNavigationContract {
    /**
     * Besides the navigation targets, the view exposes the top spinner so the presenter can read
     * the current provider selection.
     */
    interface View extends BaseView, FilePickerContract.View {
        void hideKanzleiInfoTab();
        void showFilePicker();
        void openFileManager(String mimeType, int requestCode);
        void openCamera(FilePickerTarget target);
        /**
         * The two overloads that take picked images receive what the file picker returns, either a
         * list of URIs with clip data or a single URI.
         */
        void openCamera(List<Uri> images, ClipData clipData, FilePickerTarget target);
        void openCamera(Uri imageUri, FilePickerTarget target);
        void showDoxigateViewer();
        void showDatevDocuments();
        void showUploadView(Document document, int requestCode);
        void showAuthenticator();
        void showInfo();
        void showSettings();
        Spinner findTopNavigationSpinner();
    }

    /**
     * One object handles bottom-navigation items, spinner items and file-picker callbacks, so it
     * can be registered as all three listeners.
     */
    interface Presenter extends BasePresenter, BottomNavigationView.OnNavigationItemSelectedListener, FilePickerListener, AdapterView.OnItemSelectedListener {
        void upload(Document document);
        void onActivityResult(int requestCode, int resultCode, Intent data);
        boolean isDoxigateSelected();
    }
}
