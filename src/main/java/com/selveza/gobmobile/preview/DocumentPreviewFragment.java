/*
 * Shows one Document, passed in the fragment arguments, as swipeable pages and offers actions on
 * it through the options menu. onCreateView places the document in a ViewPager through
 * KanzleiDocumentDetailPreviewPagerAdapter. On each resume a cursor loader queries the documents
 * table for this document's id. onLoadFinished turns the row's status columns into the
 * uploadedToDatev and uploadedToDoxigate flags, swaps in a fresh Document when the file is gone,
 * restyles the toolbar and invalidates the menu so that onPrepareOptionsMenu hides actions for
 * uploaded documents. Menu actions start other activities with the document or its file.
 */
package com.selveza.gobmobile.preview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selveza.gobmobile.Extra;
import com.selveza.gobmobile.Providers;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.CompatDocumentProvider;
import com.selveza.gobmobile.base.CurrentPage;
import com.selveza.gobmobile.base.DisableTouchEventsCallbacks;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentContract;
import com.selveza.gobmobile.base.DocumentLoaderCallbacks;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.base.FileDetailActivity;
import com.selveza.gobmobile.base.OnPageChangedListener;
import com.selveza.gobmobile.base.PdfMetadata;
import com.selveza.gobmobile.base.PdfMetadataManager;
import com.selveza.gobmobile.base.UploadCallbacks;
import com.selveza.gobmobile.documents.KanzleiContentActivity;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.scan.KanzleiScanProcessActivity;
import com.selveza.gobmobile.upload.UploadActivity;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.listener.OnBackPressedListener;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.io.File;
import java.io.Serializable;

import org.apache.commons.io.FilenameUtils;

public class DocumentPreviewFragment
  extends Fragment
  implements OnBackPressedListener,
  OnPageChangedListener,
  DisableTouchEventsCallbacks,
  LoaderManager.LoaderCallbacks<Cursor>,
  CurrentPage {

  /**
   * Loader id for DocumentLoaderCallbacks; the fragment's own cursor loader uses id 0 in the same
   * LoaderManager, so the two ids must differ.
   */
  private static final int DOCUMENT_LOADER = 172;
  private ViewPager viewPager;
  private KanzleiDocumentDetailPreviewPagerAdapter pagerAdapter = null;
  private Unbinder unbinder;
  private Document document = null;
  private static final String EXTRA_PAGES = "EXTRA_PAGES";
  /**
   * Both flags start false and are set only by onLoadFinished; until the first load, upload, edit
   * and rename stay visible.
   */
  private boolean uploadedToDatev;
  private boolean uploadedToDoxigate;
  private UploadCallbacks uploadCallbacks;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Hosts that don't implement UploadCallbacks leave the field null; onDetach clears it so the
    // fragment keeps no reference to a detached activity.
    if (context instanceof UploadCallbacks) {
      uploadCallbacks = (UploadCallbacks) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();

    uploadCallbacks = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    // A missing key, or a value that isn't a Document, leaves document null.
    if (args != null && args.containsKey(Extra.ARG_DOCUMENT)) {
      Serializable serializable = args.getSerializable(Extra.ARG_DOCUMENT);
      if (serializable instanceof Document) {
        document = (Document) serializable;
      }
    }

    DocumentLoaderCallbacks callbacks = new DocumentLoaderCallbacks(
      getContext(), document.getId(), new DocumentLoaderCallbacks.Listener() {
      // Invalidating the menu makes onPrepareOptionsMenu run again.
      @Override public void onDocumentLoaded(Document loadedDocument) {
        if (getActivity() != null) getActivity().invalidateOptionsMenu();
      }
    });

    callbacks.initLoader(getLoaderManager(), DOCUMENT_LOADER);

    // Later methods such as setUpToolbar and onCreateLoader dereference document without a null
    // check.
    if (document == null) {
      throw new IllegalStateException("Cannot open document details. "
        + "Document is null.");
    }
    setHasOptionsMenu(true);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.kanzlei_fragment_document_preview, container, false);

    unbinder = ButterKnife.bind(this, view);
    viewPager = view.findViewById(R.id.details_pager_view);
    pagerAdapter = new KanzleiDocumentDetailPreviewPagerAdapter(
      getChildFragmentManager(), document);
    viewPager.setAdapter(pagerAdapter);

    setHasOptionsMenu(true);

    return view;
  }

  @Override public void onResume() {
    super.onResume();
    setUpToolbar();

    // On later resumes initLoader reuses the existing loader and redelivers its last cursor
    // instead of starting a new one.
    getLoaderManager().initLoader(0, null, this);
    if (getActivity() != null) {
      // The navigation spinner is hidden while the preview shows; onStop restores it only when
      // Providers.SHOW_PROVIDER_SWITCHER is set.
      getActivity().findViewById(R.id.top_navigation_spinner).setVisibility(View.GONE);
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    if (getActivity() != null && Providers.SHOW_PROVIDER_SWITCHER) {
      getActivity().findViewById(R.id.top_navigation_spinner).setVisibility(View.VISIBLE);
    }
  }

  /**
   * Called from onResume and again after every load, because onLoadFinished may replace document
   * and the title has to follow its filename. The back arrow and overflow icon are tinted with the
   * customization color. Nothing happens when the host isn't an AppCompatActivity or has no
   * support action bar.
   */
  private void setUpToolbar() {
    if (getActivity() instanceof AppCompatActivity) {
      ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
      if (actionBar != null) {
        actionBar.setTitle(document.getFilename());
        actionBar.setDisplayHomeAsUpEnabled(true);

        getActivity().findViewById(R.id.logo).setVisibility(View.GONE);

        Resources resources = getResources();
        Drawable arrow
          = resources.getDrawable(R.drawable.kanzlei_ic_arrow_back_black_24px);
        Drawable coloredArrow = Utils.changeDrawableColor(arrow,
          Customization.getInstance().getColor());

        actionBar.setHomeAsUpIndicator(coloredArrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setOverflowIcon(Utils.changeDrawableColor(
          resources.getDrawable(R.drawable.kanzlei_menu_more),
          Customization.getInstance().getColor()));
      }
    }
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.kanzlei_preview_menu, menu);
  }

  @Override public void onPrepareOptionsMenu(@NonNull Menu menu) {
    // Example: a row with only the sent column set makes uploadedToDatev true, which hides upload,
    // edit and rename while file details and the normal delete title stay; uploadedToDoxigate also
    // hides file details and retitles delete.
    menu.findItem(R.id.upload).setVisible(!uploadedToDatev && !uploadedToDoxigate);
    menu.findItem(R.id.edit_file).setVisible(!uploadedToDatev && !uploadedToDoxigate);
    menu.findItem(R.id.rename).setVisible(!uploadedToDatev && !uploadedToDoxigate);
    if (uploadedToDoxigate) {
      menu.findItem(R.id.file_details).setVisible(false);
      menu.findItem(R.id.delete).setTitle(R.string.kanzlei_delete_locally);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Started from the activity, so the result goes to the host's onActivityResult; a document
      // without a file does nothing but still consumes the click.
      case R.id.upload:
        if (document != null && document.getFile() != null) {
          Intent i = new Intent(getActivity(), UploadActivity.class);
          i.putExtra("EXTRA_DOCUMENT", document);
          i.putExtra("EXTRA_OUTPUT_FILENAME", document.getFile().getAbsolutePath());

          getActivity().startActivityForResult(i, 207);
        }
        return true;

      case R.id.delete:
        // After deleting, the preview is left through the activity's back handling; this
        // fragment's onBackPressed returns false and doesn't block it.
        document.delete();

        if (getActivity() != null) {
          getActivity().onBackPressed();
        }
        return true;

      case R.id.file_details:
        openFileDetails();
        return true;

      case R.id.edit_file:
        editFile();
        return true;

      case R.id.rename:
        rename();
        return true;

      case R.id.share:
        shareFile();
        return true;

      default:
        return false;
    }
  }

  /**
   * Started from the fragment, so request 133 returns to this fragment rather than to the host
   * activity.
   */
  private void rename() {
    Intent i = new Intent(getContext(), RenameActivity.class);
    i.putExtra("EXTRA_DOCUMENT", document);
    i.putExtra("EXTRA_OUTPUT_FILENAME", document.getFile().getAbsolutePath());
    startActivityForResult(i, 133);
  }

  /**
   * The subject is the file name without extension, e.g. Invoice.pdf gives Invoice. The file is
   * shared as a content URI from CompatDocumentProvider with a MIME type derived from the file.
   * Nothing happens when the document has no file.
   */
  private void shareFile() {
    File file = document.getFile();
    if (file != null) {
      String baseName = FilenameUtils.getBaseName(file.getName());

      Intent share = new Intent(Intent.ACTION_SEND);
      share.putExtra(Intent.EXTRA_SUBJECT, baseName);
      share.putExtra(Intent.EXTRA_STREAM, CompatDocumentProvider.getUriForFile(getActivity(), share, file));
      share.setType(FileTypeUtils.getMimeType(document.getFile()));
      startActivityForResult(Intent.createChooser(share,
        ContextProvidingApplication.context().getResources()
          .getText(R.string.kanzlei_share_file)), 10);
    }
  }

  /**
   * Passes the path, the PdfMetadata stored for the document id and a one-based page number:
   * ViewPager item 1, the second page, is sent as 2.
   */
  private void openFileDetails() {
    File file = document.getFile();

    if (getActivity() != null && file != null) {
      PdfMetadata pdfMetadata
        = PdfMetadataManager.getInstance().get(document.getId());

      Intent intent = new Intent(getActivity(), KanzleiFileDetailActivity.class);
      intent.putExtra("FILE_PATH", file.getAbsolutePath());
      intent.putExtra(Extra.ARG_DOCUMENT, pdfMetadata);
      intent.putExtra(FileDetailActivity.EXTRA_CURRENT_PAGE, getCurrentPage() + 1);

      getActivity().startActivityForResult(intent, 100);
    }
  }

  /**
   * Reopens the file in KanzleiScanProcessActivity in edit mode and suggests the current name
   * without extension, so /x/Scan 1.pdf suggests Scan 1.
   */
  private void editFile() {

    File file = document.getFile();

    if (getActivity() != null && file != null) {

      Intent intent = new Intent(getActivity(), KanzleiScanProcessActivity.class);
      intent.putExtra("FILE_URI", Uri.fromFile(file));
      intent.putExtra(Extra.ARG_DOCUMENT, document);
      intent.putExtra("EXTRA_EDIT_MODE", true);
      intent.putExtra("EXTRA_SUGGESTED_FILENAME"
          , FilenameUtils.removeExtension(FilenameUtils.getName(file.getAbsolutePath())));
      intent.putExtra("PREVIOUS_ACTIVITY_NAME", KanzleiContentActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      getActivity().startActivityForResult(intent, 1231);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The count is saved only once the adapter has finished counting pages, so no partial value is
    // stored.
    if (pagerAdapter != null && !pagerAdapter.isLoadingNumberOfPages()) {
      outState.putInt(EXTRA_PAGES, pagerAdapter.getCount());
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public boolean onBackPressed() {
    return false;
  }

  @Override
  public void disableTouchEvents() {
  }

  @Override public void onPageChanged(int page) {

  }

  /**
   * Selects only the row whose documents._id equals this document's id, joined with its
   * additional-info columns.
   */
  @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    return new CursorLoader(getContext(),
      DocumentContract.DocumentEntry.CONTENT_URI_COMPLEX,
      DocumentContract.DocumentEntry.DOCUMENTS_COLUMNS_JOIN_ADDITIONAL_INFO,
      "documents._id=" +
        document.getId(),
      null, null);
  }

  @Override public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
    if (cursor != null && cursor.moveToFirst()) {
      // Columns are read by fixed position in DOCUMENTS_COLUMNS_JOIN_ADDITIONAL_INFO, so changing
      // the order of that projection shifts what these flags mean. Any non-zero value counts as
      // set, and any one of the five sets uploadedToDatev.
      boolean accepted = cursor.getLong(27) != 0;
      boolean assigned = cursor.getLong(26) != 0;
      boolean created = cursor.getLong(25) != 0;
      boolean errored = cursor.getLong(29) != 0;
      boolean sent = cursor.getLong(30) != 0;

      uploadedToDatev = created || sent || errored || assigned || accepted;

      // A null in column 33 keeps the previous uploadedToDoxigate value; otherwise only the exact
      // string doxigate sets it.
      if (cursor.getString(33) != null) {
        uploadedToDoxigate = cursor.getString(33).equals("doxigate");
      }

      if (document != null && document.getFile() != null
        && !document.getFile().exists()) {

        // file is missing - reload the document by its id
        Document updatedDoc =
          DocumentProviderHelper.findDocumentById(document.getId());
        // If the lookup by id finds nothing, the existing document is kept even though its file is
        // gone.
        if (updatedDoc != null) {
          document = updatedDoc;
        }
      }

      setUpToolbar();
      if (getActivity() != null) getActivity().invalidateOptionsMenu();
    }
  }

  @Override
  public void onLoaderReset(@NonNull Loader<Cursor> loader) {

  }

  @Override
  public int getCurrentPage() {
    // viewPager is assigned in onCreateView, so this works only while the view exists.
    return viewPager.getCurrentItem();
  }

  public ViewPager getViewPager() {
    return viewPager;
  }
}
