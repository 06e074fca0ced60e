/*
 * Turns a picker choice into a request code and asks the view to open the camera or a file
 * manager, then decodes the returned intent for the caller. onFilePickerSelected encodes the
 * source and the target into the request code. onActivityResult reads that code back to decide
 * which FilePickerTarget to report, so the two mappings must stay in step. The view passed to the
 * constructor is the only state, and it is final.
 */
package com.selveza.gobmobile.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class FilePickerPresenter implements FilePickerContract.Presenter {

    private final FilePickerContract.View view;

    public FilePickerPresenter(FilePickerContract.View filePickerActivity) {
        this.view = filePickerActivity;
    }

    @Override
    public void start() {
        // intentionally left blank.
    }

    @Override
    public void onFilePickerSelected(FilePickerResult filePickerResult, FilePickerTarget customTag) {
        // Camera codes are 8 for NONE, 202 for DATEV and 102 for DOXIGATE, and a null target
        // throws IllegalStateException. A null source matches no branch, so nothing is opened.
        if (filePickerResult == FilePickerResult.CAMERA) {
            int requestCode;
            if (customTag == FilePickerTarget.NONE) {
                requestCode = 8;
            } else if (customTag == FilePickerTarget.DATEV) {
                requestCode = 202;
            } else if (customTag == FilePickerTarget.DOXIGATE) {
                requestCode = 102;
            } else {
                throw new IllegalStateException("Unhandled target");
            }

            view.openCamera(customTag, requestCode);
        } else if (filePickerResult == FilePickerResult.GALLERY) {
            //Open image.

            int requestCode = 3;
            // Images use code 3 for NONE, 203 for DATEV and 103 for DOXIGATE, and a null target
            // throws IllegalStateException.
            if (customTag != FilePickerTarget.NONE) {
                if (customTag == FilePickerTarget.DATEV) {
                    requestCode = 203;
                } else if (customTag == FilePickerTarget.DOXIGATE) {
                    requestCode = 103;
                } else {
                    throw new IllegalStateException("Unhandled target");
                }
            }
            view.openFileManager("image/*", requestCode);
        } else if (filePickerResult == FilePickerResult.PDF) {
            //Open pdf.

            int requestCode = 3;
            // PDFs use the same code 3 as images for NONE, so the result code alone cannot tell
            // the two apart; DATEV maps to 204 and DOXIGATE to 104.
            if (customTag != FilePickerTarget.NONE) {
                if (customTag == FilePickerTarget.DATEV) {
                    requestCode = 204;
                } else if (customTag == FilePickerTarget.DOXIGATE) {
                    requestCode = 104;
                } else {
                    throw new IllegalStateException("Unhandled target");
                }
            }
            view.openFileManager("application/pdf", requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, OnFilePickedListener listener) {
        // A cancelled pick or a missing intent calls no listener method at all.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // get the file url
            // 203/204: gallery/pdf selection for DATEV, 103/104: gallery/pdf selection for DOXIGATE
            if (requestCode == 203 || requestCode == 204) {
                // A multi-select returns ClipData; each item's Uri is collected in order, and the
                // ClipData is passed along as well. Without ClipData, the single Uri comes from
                // getData.
                if (data.getClipData() != null) {
                    List<Uri> uris = new ArrayList<>();
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                    listener.onFilePicked(uris, data.getClipData(), FilePickerTarget.DATEV);
                } else {
                    listener.onFilePicked(data.getData(), FilePickerTarget.DATEV);
                }
            } else if (requestCode == 103 || requestCode == 104) {
                if (data.getClipData() != null) {
                    List<Uri> uris = new ArrayList<>();
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                    listener.onFilePicked(uris, data.getClipData(), FilePickerTarget.DOXIGATE);
                } else {
                    listener.onFilePicked(data.getData(), FilePickerTarget.DOXIGATE);
                }
            } else {
                // Every other code ends up here, so 3, 8, 202 and 102 are all reported with target
                // NONE.
                if (data.getClipData() != null) {
                    List<Uri> uris = new ArrayList<>();
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                    listener.onFilePicked(uris, data.getClipData(), FilePickerTarget.NONE);
                } else {
                    listener.onFilePicked(data.getData(), FilePickerTarget.NONE);
                }
            }
        }
    }

    /**
     * Receives either one Uri, or the list gathered from ClipData along with the ClipData itself,
     * plus the target decoded from the request code.
     */
    public interface OnFilePickedListener {
        void onFilePicked(Uri fileUri, FilePickerTarget customTag);

        void onFilePicked(List<Uri> fileUriList, ClipData clipData, FilePickerTarget customTag);
    }


}
