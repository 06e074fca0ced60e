/*
 * Decides by file type which details to show and loads them off the main thread. For a JPEG it
 * reads the EXIF data, turns the GPS strings into a coordinate, then shows the metadata and
 * requests the map. For a PDF it reads the restrictions and the metadata (fetching the metadata
 * only if none was supplied), then shows them and requests the map. Any other file gets general
 * info only. The background tasks write the shared fields latLng, pdfMetadata and restrictions,
 * and onMapReady and openMap read latLng later.
 */
package com.selveza.gobmobile.base;

import android.os.AsyncTask;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.metadata.MetadataProcessor;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

import java.io.File;

/**
 * Presenter for the file detail view.
 */
class FileDetailPresenter implements FileDetailContract.Presenter, OnMapReadyCallback {
    private final FileDetailContract.View view;
    private final File file;
    /**
     * Location shown on the map. It is set in a task's onPostExecute before getMapAsync is called;
     * null means no location, so the maps are hidden and openMap does nothing.
     */
    private LatLng latLng;
    /**
     * Either supplied through the constructor or fetched in the PDF background task; it may still
     * be null after fetching.
     */
    private PdfMetadata pdfMetadata;
    private String restrictions;
    /**
     * Page index passed to PdfMetadataFetch.getExtendedVersion when the PDF metadata is extended.
     */
    private int page;

    /**
     * Instantiate a new file detail presenter with the given activity.
     *
     * @param view a {@link FileDetailContract.View}
     * @param file file containing the detailed information
     * @param page the current page
     */
    FileDetailPresenter(FileDetailContract.View view, File file, int page) {
        this.view = view;
        this.file = file;
        this.page = page;
    }

    /**
     * Instantiate a new file detail presenter with the given activity.
     *
     * @param view        a {@link FileDetailContract.View}
     * @param file        file containing the detailed information
     * @param pdfMetadata already known PDF metadata of the file
     * @param page        the current page
     */
    FileDetailPresenter(FileDetailActivity view, File file, PdfMetadata pdfMetadata, int page) {
        this.view = view;
        this.file = file;
        this.pdfMetadata = pdfMetadata;
        this.page = page;
    }

    @Override
    public void start() {
        // JPEG is checked before PDF, and only one section is ever filled; every other type falls
        // through to general info.
        if (FileTypeUtils.isJpegFile(file)) {
            showExifInfo(file);
        } else if (FileTypeUtils.isPdfFile(file)) {
            showPdfInfo(file);
        } else {
            view.showGeneralInfo(file);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (latLng != null) {
            // Gestures are disabled so the map stays a fixed preview; tapping it opens the
            // external map instead.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.addMarker(new MarkerOptions()
                    .position(latLng));
            // A minimum zoom of 13 keeps the camera at street level or closer around the marker.
            googleMap.setMinZoomPreference(13);
            googleMap.moveCamera(CameraUpdateFactory
                    .newLatLng(latLng));
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Opens the stored file location, not the point the user tapped.
                    view.openMap(FileDetailPresenter.this.latLng);
                }
            });
        } else {
            // With no location, both map fragments' views are hidden; getView can be null before
            // the fragment's view exists.
            if (view.getSupportMapFragmentManagerForExifMetadata().getView() != null) {
                view.getSupportMapFragmentManagerForExifMetadata().getView().setVisibility(View.GONE);
            }
            if (view.getSupportMapFragmentManagerForPdfMetadata().getView() != null) {
                view.getSupportMapFragmentManagerForPdfMetadata().getView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void openFile() {
        view.openFile(file);
    }

    @Override
    public void openMap() {
        if (latLng != null) {
            view.openMap(latLng);
        }
    }

    private void showExifInfo(final File file) {
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queuing on the default serial executor.
        new AsyncTask<Void, Void, ExifMetadata>() {
            @Override
            protected ExifMetadata doInBackground(Void... params) {
                return MetadataProcessor.readMetadata(file.getAbsolutePath(), false);
            }

            @Override
            protected void onPostExecute(ExifMetadata exifMetadata) {
                String lat = exifMetadata.getString("GPSLatitude");
                String lng = exifMetadata.getString("GPSLongitude");
                // latLng must be set before getMapAsync, because onMapReady reads it to choose
                // between drawing the marker and hiding the maps.
                latLng = LocationUtils.convert(lat, lng);
                SupportMapFragment supportMapFragment = view.getSupportMapFragmentManagerForExifMetadata();
                if (supportMapFragment != null) {
                    supportMapFragment.getMapAsync(FileDetailPresenter.this);
                }
                view.showExifMetadata(file, exifMetadata);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void showPdfInfo(final File file) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                PdfFile pdfFile = new PdfFile(file);
                // The restrictions and the metadata are written here on a background thread and
                // read in onPostExecute on the main thread.
                FileDetailPresenter.this.restrictions = pdfFile.getRestrictions();
                if (pdfMetadata == null) {
                    pdfMetadata = PdfMetadataFetch.getPdfMetadata(file);
                }
                // Called even when the metadata came from the constructor, so the supplied
                // metadata is extended for the current page too.
                PdfMetadataFetch.getExtendedVersion(FileDetailPresenter.this.file, pdfMetadata, page);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // The PDF location only comes from the metadata; if the metadata is null, latLng
                // keeps its previous value.
                view.showPdfInfo(file, pdfMetadata, restrictions);
                if (pdfMetadata != null) {
                    latLng = pdfMetadata.location;
                }
                SupportMapFragment supportMapFragment = view.getSupportMapFragmentManagerForPdfMetadata();
                if (supportMapFragment != null) {
                    supportMapFragment.getMapAsync(FileDetailPresenter.this);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
