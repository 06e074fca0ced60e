/*
 * Hosts the upload form, reads the document passed in the intent, and forwards client and
 * document-type picks from the picker fragments to the form fragment in the content frame. The
 * action bar shows a title, the document's file name as subtitle, and a tinted close icon as its
 * up button.
 */
package com.selveza.gobmobile.upload;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.dcal.Clients;
import com.selveza.gobmobile.dcal.DocumentTypes;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.upload.form.ClientPickerFragment;
import com.selveza.gobmobile.upload.form.DocumentTypePickerFragment;
import com.selveza.gobmobile.upload.form.UploadFormFragment;

import de.torlalor.doxisafe.android.common.activity.AppCompatActivityWorkaroundOnKeyEvent;
import de.torlalor.doxisafe.android.common.util.Utils;

public class UploadActivity extends AppCompatActivityWorkaroundOnKeyEvent implements ClientPickerFragment.Listener, DocumentTypePickerFragment.Listener {

	private Document document;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		KanzleiThemesUtils.setThemeToActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kanzlei_activity_create_document);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// The form fragment is added only on a fresh start, because after recreation the fragment
		// manager restores it, and adding it again would put a second form in the frame.
		if (savedInstanceState == null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.add(R.id.content_frame,  new UploadFormFragment(),  UploadFormFragment.class.getName()).commit();
		}

		// The document is read on every creation, recreation included, because the field is not
		// kept in the saved state. onResume uses its file name, so it expects the EXTRA_DOCUMENT
		// extra to be set.
		Intent intent = getIntent();
		if(intent.hasExtra("EXTRA_DOCUMENT")) {
			document = (Document) intent.getSerializableExtra("EXTRA_DOCUMENT");
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.kanzlei_upload_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onClientSelected(Clients.Client client) {
		UploadFormFragment fragment = getFragment();
		if (fragment != null) {
			fragment.onClientSelected(client);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(R.string.kanzlei_datev_connect_online);
			getSupportActionBar().setSubtitle(document.getFilename());
			//default doxisafe close drawable
			Drawable closeDocsafe = getResources().getDrawable(R.drawable.kanzlei_close);
			// The close drawable is recoloured with the customization colour before it becomes the
			// up indicator.
			Drawable draw = Utils.changeDrawableColor(closeDocsafe, Customization.getInstance().getColor());
			getSupportActionBar().setHomeAsUpIndicator(draw);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public void onDocumentTypeSelected(DocumentTypes.DocumentType documentType, boolean save) {
		UploadFormFragment fragment = getFragment();
		if (fragment != null) {
			fragment.onDocumentTypeSelected(documentType, save);
		}
	}

	/**
	 * Returns the fragment in content_frame only when it is the upload form. Otherwise it returns
	 * null, and both picker callbacks drop the selection.
	 */
	private UploadFormFragment getFragment() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if (fragment instanceof UploadFormFragment) {
			return (UploadFormFragment) fragment;
		}
		return null;
	}
}
