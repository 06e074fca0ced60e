/*
 * Shows the upload form in DoxigateUploadFormFragment and, on save, queues the launch intent's
 * work to KanzleiScanService. saveChanges reads the output format and path from the intent,
 * replaces the file name with the entered one and adds the extension if it is missing. It then
 * runs the name through SmartNamingSolutionUtils, writes the final path back, enqueues the intent
 * and finishes with RESULT_OK.
 */
package com.selveza.gobmobile.doxigate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.JobIntentService;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.dcal.Clients;
import com.selveza.gobmobile.dcal.DocumentTypes;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.scan.KanzleiScanService;
import com.selveza.gobmobile.scan.OnSaveListener;

import de.torlalor.doxisafe.android.common.activity.AppCompatActivityWorkaroundOnKeyEvent;
import de.torlalor.doxisafe.android.common.enums.SaveFormat;
import de.torlalor.doxisafe.android.common.util.FileUtils;
import de.torlalor.doxisafe.android.common.util.SmartNamingSolutionUtils;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.io.File;

public class DoxigateUploadActivity extends AppCompatActivityWorkaroundOnKeyEvent implements OnSaveListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views inflated
        // afterwards.
        KanzleiThemesUtils.setThemeToActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.doxigate_activity_upload_document);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        // The form fragment is added only on first creation; after recreation the fragment manager
        // restores it, so no second copy is added.
        if (savedInstanceState == null) {
            DoxigateUploadFormFragment fragment = new DoxigateUploadFormFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, fragment, DoxigateUploadFormFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.doxigate_upload_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getSupportActionBar() != null) {
            Drawable drawable = Utils.changeDrawableColor(getResources().getDrawable(R.drawable.kanzlei_back), Customization.getInstance().getColor());
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.kanzlei_new_document));
        }
    }

    @Override
    public void saveChanges(EditText nameInput, String filename, String description, Clients.Client selectedClient, DocumentTypes.DocumentType selectedDocumentType, boolean keepInBackupEnabled) {
        Intent scanIntent = getIntent();
        // The launch intent must carry EXTRA_OUTPUT_FORMAT and EXTRA_OUTPUT_FILENAME.
        SaveFormat format = (SaveFormat) scanIntent.getSerializableExtra("EXTRA_OUTPUT_FORMAT");
        File target = new File(scanIntent.getStringExtra("EXTRA_OUTPUT_FILENAME"));

        filename = FileUtils.extendFilenameIfMissing(filename, format.getExtension());
        // Only the directory of the original target is kept; the entered name replaces the file
        // name.
        target = new File(target.getParentFile(), filename);

        target = SmartNamingSolutionUtils.applyToFile(target);

        // The final path is written back so that the service writes to the renamed file.
        scanIntent.putExtra("EXTRA_OUTPUT_FILENAME", target.getAbsolutePath());

        scanIntent.setClass(this, KanzleiScanService.class);
        // JobIntentService needs the same job id for all work enqueued to one service; here it is
        // 2.
        JobIntentService.enqueueWork(this, KanzleiScanService.class, 2, scanIntent);

        setResult(RESULT_OK);
        finish();
    }
}
