/*
 * Routes bottom-navigation selections to the matching screen and picks the documents screen from
 * the provider chosen in the top spinner. The name at the spinner's selected position in
 * Providers.PROVIDERS decides between the DATEV document list and the Doxigate viewer. That check
 * runs on start, on the documents tab, on spinner changes and after a result with request code
 * 1231. File-picker work is delegated to a FilePickerPresenter built on the same view, and picked
 * images go back to the view's camera methods.
 */
package com.selveza.gobmobile.documents;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.selveza.gobmobile.Providers;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.dcal.DatevSyncService;
import com.selveza.gobmobile.filepicker.FilePickerPresenter;
import com.selveza.gobmobile.filepicker.FilePickerResult;
import com.selveza.gobmobile.filepicker.FilePickerTarget;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.upload.KanzleiUploadService;

import java.util.List;

public class BottomNavigationPresenter implements BottomNavigationContract.Presenter{

    private final BottomNavigationContract.View view;
    private final FilePickerPresenter filePickerPresenter;

    BottomNavigationPresenter(BottomNavigationContract.View view) {
        this.view = view;
        // The file-picker presenter can share this view because the contract view extends the file
        // picker's view.
        this.filePickerPresenter = new FilePickerPresenter(view);
        // Runs only at construction, and nothing here shows the tab again.
        if(!Customization.getInstance().isPremium(view.getContext())) {
            view.hideKanzleiInfoTab();
        }
    }

    @Override
    public void start() {
        // The documents screen is shown first, then both background services are started with the
        // view's context.
        showDocuments();
        DatevSyncService.start(view.getContext());
        KanzleiUploadService.start(view.getContext());
    }

    private void showDocuments() {
        Spinner spinner = view.findTopNavigationSpinner();
        // Any name other than "datev" falls through to the Doxigate viewer.
        if (Providers.PROVIDERS.get(spinner.getSelectedItemPosition()).equals("datev")) {
            view.showDatevDocuments();
        } else {
            view.showDoxigateViewer();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the item as handled so the navigation view shows it as selected,
        // while unknown IDs return false.
        switch (item.getItemId()) {
            case R.id.documents: {
                showDocuments();
                return true;
            }
            case R.id.authenticator: {
                view.showAuthenticator();
                return true;
            }
            case R.id.info: {
                view.showInfo();
                return true;
            }
            case R.id.settings: {
                view.showSettings();
                return true;
            }
        }
        return false;
    }

    @Override
    public void upload(Document document) {
        view.showUploadView(document, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the file-picker presenter first, and both of its callback
        // shapes are forwarded to the matching openCamera overload.
        filePickerPresenter.onActivityResult(requestCode, resultCode, data, new FilePickerPresenter.OnFilePickedListener() {
            @Override
            public void onFilePicked(Uri imageUri, FilePickerTarget target) {
                view.openCamera(imageUri, target);
            }

            @Override
            public void onFilePicked(List<Uri> images, ClipData clipData, FilePickerTarget target) {
                view.openCamera(images, clipData, target);
            }
        });

        // Separately from the picker handling, request code 1231 refreshes the documents screen
        // from the current spinner selection, whatever the result code.
        if(requestCode == 1231) {
            showDocuments();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (Providers.PROVIDERS.get(i).equals("datev")) {
            this.view.showDatevDocuments();
        } else {
            this.view.showDoxigateViewer();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // no-op
    }

    @Override
    public boolean isDoxigateSelected() {
        // Only the exact name "doxigate" counts, so a name that is neither "datev" nor "doxigate"
        // returns false here, although showDocuments would show the Doxigate viewer for it.
        Spinner spinner = view.findTopNavigationSpinner();
        return Providers.PROVIDERS.get(spinner.getSelectedItemPosition()).equals("doxigate");
    }

    @Override
    public void onFilePickerSelected(FilePickerResult type, FilePickerTarget target) {
        filePickerPresenter.onFilePickerSelected(type, target);
    }
}
