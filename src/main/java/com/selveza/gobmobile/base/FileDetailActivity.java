/*
 * Shows the details of a file whose path arrives in the launching intent. onCreate builds a
 * FileDetailPresenter, and onStart asks it to load. The presenter then calls back into one of the
 * show methods, which reveal the matching section and fill its vertical lists. The activity also
 * hands the presenter its map fragments, and it opens an external map or file viewer when the
 * presenter asks for one.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selveza.gobmobile.Extra;
import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import de.torlalor.doxisafe.android.common.CompatFileProvider;
import de.torlalor.doxisafe.android.common.activity.RuntimePermissionsActivity;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

import java.io.File;

public class FileDetailActivity extends RuntimePermissionsActivity implements FileDetailContract.View {

    public static final String LOG_TAG = FileDetailActivity.class.getSimpleName();
    /**
     * Intent extra key for the page index handed to the presenter; if the extra is absent, the
     * page is 0.
     */
    public static final String EXTRA_CURRENT_PAGE = "EXTRA_CURRENT_PAGE";
    LinearLayout imageMetadataHolder;
    LinearLayout generalInfoHolder;
    RecyclerView imageMetadata;
    RecyclerView generalInfo;
    FileDetailContract.Presenter presenter;
    LinearLayout pdfMetadataHolder;
    RecyclerView pdfMetadata;
    RecyclerView pdfRestrictions;
    /**
     * Page index read from the intent in onCreate; it defaults to 0 and is passed to the presenter
     * unchanged.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, so that the inflated
        // layout is styled with it.
        KanzleiThemesUtils.setThemeToActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanzlei_activity_file_detail);

        // These containers only need to be made visible by the matching show method; the presenter
        // picks which one is used.
        imageMetadataHolder = findViewById(R.id.image_metadata_container);
        imageMetadata = findViewById(R.id.image_metadata);
        generalInfoHolder = findViewById(R.id.general_info_container);
        generalInfo = findViewById(R.id.general_info);

        pdfMetadataHolder = findViewById(R.id.pdf_metadata_container);
        pdfMetadata = findViewById(R.id.pdf_metadata);
        pdfRestrictions = findViewById(R.id.pdf_restrictions);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.kanzlei_ic_arrow_back_black_24px);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The "FILE_PATH" extra is required; if the intent or the extra is missing, the activity
        // throws during creation instead of showing an empty screen.
        if (getIntent() == null || !getIntent().hasExtra("FILE_PATH")) {
            throw new IllegalStateException("Cannot open file's details. Document is null.");
        }

        String path = getIntent().getStringExtra("FILE_PATH");
        File file = new File(path);
        page = getIntent().getIntExtra(EXTRA_CURRENT_PAGE, 0);
        // If PDF metadata was already passed along as a serializable extra, the presenter gets it
        // and only fetches metadata itself when none was supplied.
        if (getIntent().hasExtra(Extra.ARG_DOCUMENT)) {
            PdfMetadata pdfMetadata = (PdfMetadata) getIntent().getSerializableExtra(Extra.ARG_DOCUMENT);
            presenter = new FileDetailPresenter(this, file, pdfMetadata, page);
        } else {
            presenter = new FileDetailPresenter(this, file, page);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible again, so loading and type detection
        // repeat on every return to this screen.
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected void onPostResume() {
        // Forces the options menu to be rebuilt on every resume.
        invalidateOptionsMenu();
        super.onPostResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showGeneralInfo(File file) {
        generalInfoHolder.setVisibility(View.VISIBLE);
        // Nested scrolling is turned off so the list does not take part in nested scrolling and
        // moves with its parent layout.
        generalInfo.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        generalInfo.setLayoutManager(linearLayoutManager);
        GeneralInfoAdapter adapter = new GeneralInfoAdapter(file, presenter);
        generalInfo.setAdapter(adapter);
    }

    @Override
    public void showExifMetadata(File file, ExifMetadata metadata) {
        imageMetadataHolder.setVisibility(View.VISIBLE);
        imageMetadata.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        imageMetadata.setLayoutManager(linearLayoutManager);
        ExifMetadataAdapter adapter = new ExifMetadataAdapter(file, presenter, metadata);
        imageMetadata.setAdapter(adapter);
    }

    @Override
    public void showPdfInfo(File file, PdfMetadata pdfMetadata, String restrictions) {
        // The PDF section fills two lists, metadata and restrictions. Each list gets its own
        // LinearLayoutManager, because one layout manager cannot be attached to two RecyclerViews.
        pdfMetadataHolder.setVisibility(View.VISIBLE);
        this.pdfMetadata.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.pdfMetadata.setLayoutManager(linearLayoutManager);
        PdfMetadataAdapter adapter = new PdfMetadataAdapter(file, presenter, pdfMetadata);
        this.pdfMetadata.setAdapter(adapter);

        pdfRestrictions.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManagerRes = new LinearLayoutManager(this);
        pdfRestrictions.setLayoutManager(linearLayoutManagerRes);
        PdfRestrictionsAdapter restrictionsAdapter = new PdfRestrictionsAdapter(file, presenter, restrictions);
        pdfRestrictions.setAdapter(restrictionsAdapter);
    }

    @Override
    public void setPresenter(FileDetailContract.Presenter presenter) {
        // Replaces the presenter created in onCreate; later lifecycle calls and adapters created
        // afterwards use this one.
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public SupportMapFragment getSupportMapFragmentManagerForExifMetadata() {
        // Returns null when no fragment with this id is in the layout; the presenter checks for
        // null before requesting the map.
        return (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.exif_map_fragment);
    }

    @Override
    public SupportMapFragment getSupportMapFragmentManagerForPdfMetadata() {
        return (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.pdf_map_fragment);
    }

    @Override
    public void openMap(LatLng latLng) {
        // Builds a geo URI from the coordinates, for example latitude 52.5 and longitude 13.4 give
        // "geo:52.5,13.4".
        Uri gmmIntentUri = Uri.parse("geo:" + latLng.latitude + "," + latLng.longitude);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        // If no installed app in that package can handle the intent, nothing is started, which
        // avoids an ActivityNotFoundException.
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    @Override
    public void openFile(File file) {

        // The MIME type comes from the file's type, and the URI from CompatFileProvider. A chooser
        // titled with the preview string lets the user pick the viewer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String mime = FileTypeUtils.getMimeType(file);
        intent.setDataAndType(CompatFileProvider.getUriForFile(this, intent, file), mime);
        startActivity(Intent.createChooser(intent, getResources().getText(R.string.view_preview)));
    }
}
