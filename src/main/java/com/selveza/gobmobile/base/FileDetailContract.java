package com.selveza.gobmobile.base;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;

import java.io.File;

/**
 * This specifies the contract between the view and the presenter.
 */
class FileDetailContract {
    /**
     * Callbacks the presenter uses to fill the screen and to open files or maps.
     */
    interface View extends BaseView {
        void setPresenter(Presenter presenter);

        /**
         * Show general information about the given file.
         *
         * @param file The file whose information will be shown.
         */
        void showGeneralInfo(File file);

        /**
         * Show the image metadata of a JPEG file.
         *
         * @param file The image file for which the information will be shown.
         */
        void showExifMetadata(File file, ExifMetadata exifMetadata);

        /**
         * Show the metadata and restrictions of a PDF file.
         *
         * @param file The PDF file for which the information will be shown.
         */
        void showPdfInfo(File file, PdfMetadata pdfMetadata, String restrictions);

        /**
         * This may return null when the layout has no such fragment.
         */
        SupportMapFragment getSupportMapFragmentManagerForExifMetadata();

        SupportMapFragment getSupportMapFragmentManagerForPdfMetadata();

        /**
         * Opens an external map app at the given coordinates.
         */
        void openMap(LatLng latLng);

        void openFile(File file);
    }

    interface Presenter extends BasePresenter {
        /**
         * Opens the presenter's own file in another app.
         */
        void openFile();

        /**
         * Does nothing while no location is known.
         */
        void openMap();
    }
}
