/*
 * Shows the scanned pages of one document as a grid, or as a single full preview page when the
 * adapter reports exactly one item, and lets the user select, rotate, crop, add and save pages.
 * The host activity supplies the page data (ScannedImageStreamContract) and the action callbacks
 * in onAttach, and onDetach clears them again. onCreateView wires the adapter, touch helper,
 * spacing and action mode, and an adapter observer calls syncGridState whenever a full data
 * refresh changes the item count. updateUIState redraws the title, toolbars and menu, then pushes
 * the current file size estimate into a listener that writes the subtitle.
 */
package com.selveza.gobmobile.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.callback.CropImageCallback;
import de.torlalor.doxisafe.android.common.callback.EnhanceImageCallback;
import de.torlalor.doxisafe.android.common.callback.OutputFilenameCallbacks;
import de.torlalor.doxisafe.android.common.data.FileSizeEstimation;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.fragment.retain.ScanRetainFragment;
import de.torlalor.doxisafe.android.common.listener.CaptureImageListener;
import de.torlalor.doxisafe.android.common.listener.OnBackPressedListener;
import de.torlalor.doxisafe.android.common.operation.UniversalImageLoader;
import de.torlalor.doxisafe.android.common.util.RetainUtils;
import de.torlalor.doxisafe.android.common.util.Utils;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;
import de.torlalor.doxisafe.android.enhance.grid.decoration.SpacesItemDecoration;
import de.torlalor.doxisafe.android.enhance.pager.PreviewPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * refreshPreview and getSelectedScannedImages let whoever holds this fragment as EnhanceCallbacks
 * redraw the grid and read the current selection, while both showExceptionDialog overloads forward
 * to a ScanRetainFragment.
 */
public class KanzleiEnhanceGridFragment extends Fragment implements View.OnClickListener,
    AlertCallbacks, OnBackPressedListener, EnhanceCallbacks.Selection, EnhanceCallbacks {

  /**
   * Bundle key for the selected item ids: onSaveInstanceState stores them as a long array and
   * onCreateView reads them back to restore the selection.
   */
  public static String EXTRA_SELECTED_ITEM_IDS = "EXTRA_SELECTED_ITEM_IDS";

  public static final String LOG_TAG = "KanzleiEnhanceGridFragment";

  /**
   * Sentinel for optimizationPreviousItemsCount; no real item count equals -1, so after a reset
   * the next onChanged always counts as a change and runs syncGridState.
   */
  private static final int PREVIOUS_ITEMS_COUNT_UNDEFINED = -1;

  /**
   * Set in onAttach only if the host implements the contract, and nulled in onDetach; while null,
   * updateUIState, the menu actions and scrollTo skip their work.
   */
  private ScannedImageStreamContract scannedImagesInterface = null;

  private CaptureImageListener callbackCapture = null;

  private EnhanceImageCallback callbackEnhance = null;

  private CropImageCallback callbackCrop = null;

  private OutputFilenameCallbacks outputFilenameCallbacks;

  private Toolbar bottomToolbar;

  private LinearLayout bottomToolbarContainer;

  private RecyclerView recyclerView;

  private FrameLayout pageContainer;

  private KanzleiEnhanceGridAdapter adapter;

  private KanzleiEnhanceGridActionModeCallback actionModeCallback;

  /**
   * Item count at the last syncGridState run from the observer; for example a refresh from 3 to 3
   * items skips syncing, while 3 to 1 syncs and switches to the single preview page.
   */
  private int optimizationPreviousItemsCount = PREVIOUS_ITEMS_COUNT_UNDEFINED;

  private TextView titleView;

  private TextView subtitleView;

  private View customTitleAndSubtitle;

  private View spaceBetweenDashedLineAndTitle;

  private View dashedLineView;

  /**
   * the listener for file size estimation.
   */
  private FileSizeEstimation.Listener fileSizeEstimationListener;

  /**
   * the callbacks for file size estimation.
   */
  private FileSizeEstimation.Callbacks fileSizeEstimationCallbacks;

  private FileSizeEstimation fileSizeEstimation;

  /**
   * Set true by onCalculated and false by onCalculating; each change invalidates the options menu
   * so it is prepared again.
   */
  boolean fileSizeCalculated = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof ScannedImageStreamContract) {
      this.scannedImagesInterface = (ScannedImageStreamContract) context;
    }
    if (context instanceof CaptureImageListener) {
      this.callbackCapture = (CaptureImageListener) context;
    }
    if (context instanceof EnhanceImageCallback) {
      this.callbackEnhance = (EnhanceImageCallback) context;
    }
    if (context instanceof CropImageCallback) {
      this.callbackCrop = (CropImageCallback) context;
    }
    if (context instanceof FileSizeEstimation.Callbacks) {
      this.fileSizeEstimationCallbacks = (FileSizeEstimation.Callbacks) context;
    }
    if (context instanceof OutputFilenameCallbacks) {
      this.outputFilenameCallbacks = (OutputFilenameCallbacks) context;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.kanzlei_fragment_enhance_grid, container, false);

    // The title, subtitle and dashed line views are looked up in the activity, not in v; without
    // an AppCompatActivity these fields stay null and updateUIState skips the title block.
    if (getActivity() instanceof AppCompatActivity) {
      AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
      Toolbar toolbar = (Toolbar) appCompatActivity.findViewById(R.id.toolbar);
      this.customTitleAndSubtitle = appCompatActivity.findViewById(R.id.custom_title_and_subtitle_holder);
      this.titleView = (TextView) appCompatActivity.findViewById(R.id.title);
      this.subtitleView = (TextView) appCompatActivity.findViewById(R.id.subtitle);
      this.spaceBetweenDashedLineAndTitle = appCompatActivity.findViewById(R.id.space_between_title_and_dashed_line);
      this.dashedLineView = appCompatActivity.findViewById(R.id.dashed_line);
      appCompatActivity.setSupportActionBar(toolbar);
    }

    bottomToolbar = v.findViewById(R.id.toolbar_bottom);
    // Bottom toolbar clicks go through onOptionsItemSelected, so rotate and crop from the bottom
    // bar get the same handling as the top menu.
    bottomToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        onOptionsItemSelected(item);
        return true;
      }
    });
    bottomToolbar.inflateMenu(R.menu.enhance_grid_bottom_menu);

    bottomToolbarContainer = v.findViewById(R.id.toolbar_bottom_container);

    recyclerView = v.findViewById(R.id.recycler_view);
    pageContainer = v.findViewById(R.id.page_container);

    // The column count comes from resources and is also passed to SpacesItemDecoration, so both
    // agree on the grid layout.
    int columnCount = getResources().getInteger(R.integer.enhance_grid_column_count);
    RecyclerView.LayoutManager m = new GridLayoutManager(getContext(), columnCount);
    recyclerView.setLayoutManager(m);
    adapter = new KanzleiEnhanceGridAdapter(this, getContext()
        .getApplicationContext(), scannedImagesInterface,
        new KanzleiEnhanceGridAdapter.OnListInteractionListener() {
          @Override
          public void onItemClicked(int position) {
            // Tapping a page opens it for enhancing only when the host is
            // KanzleiScanDocumentActivity; with other hosts the tap is ignored.
            if (getActivity() instanceof KanzleiScanDocumentActivity) {
              ((KanzleiScanDocumentActivity) getActivity()).enhanceImageFragment(position, null);
            }
          }

          @Override
          public void addPage() {
            if (callbackCapture != null) {
              callbackCapture.showFilePickerDialog();
            }
          }

          @Override
          public void onItemsSelectionChanged() {
            // actionModeCallback is created further down in onCreateView, and this listener reads
            // it only when called, so selection changes must come after that point.
            ActionMode a = actionModeCallback.getActionMode();

            // Action mode starts or updates its count title only with a non-empty selection and
            // more than two items; an empty selection ends it, and updateUIState runs in every
            // case.
            if (!adapter.getSelectedItemsIds().isEmpty() && getAppCompatActivity() != null && adapter.getItemCount() > 2) {
              if (a == null) { // action mode is not set yet.
                getAppCompatActivity().startSupportActionMode(actionModeCallback);
              } else {
                a.setTitle(String.valueOf(adapter.getSelectedItemsIds().size()));
                a.invalidate();
              }
            } else if (adapter.getSelectedItemsIds().isEmpty()) {
              actionModeCallback.finish();
            }

            updateUIState();
          }
        }, getActivity().getResources());

    // On first creation savedInstanceState is null, so setSelection receives null; after
    // recreation it receives the ids stored by onSaveInstanceState.
    long[] selectedItemIds = null;
    if (savedInstanceState != null) {
      selectedItemIds = savedInstanceState.getLongArray(EXTRA_SELECTED_ITEM_IDS);
    }
    adapter.setSelection(selectedItemIds);

    recyclerView.setAdapter(adapter);
    // Touch gestures on the grid are handled by KanzleiEnhanceGridItemTouchHelperImpl working on
    // the adapter.
    ItemTouchHelper.Callback callback = new KanzleiEnhanceGridItemTouchHelperImpl(adapter);
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
    itemTouchHelper.attachToRecyclerView(recyclerView);

    int spaceBottom = getResources().getDimensionPixelSize(R.dimen.enhance_grid_bottom_spacing);
    int spaceTop = getResources().getDimensionPixelSize(R.dimen.enhance_grid_top_spacing);
    recyclerView.addItemDecoration(new SpacesItemDecoration(spaceTop, spaceBottom, scannedImagesInterface, columnCount));

    actionModeCallback = new KanzleiEnhanceGridActionModeCallback(getAppCompatActivity(), adapter, scannedImagesInterface);

    // Only onChanged is overridden, so only full notifyDataSetChanged refreshes reach
    // syncGridState; item-range notifications are ignored here.
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        int newItemsCount = adapter.getItemCount();
        if (newItemsCount != optimizationPreviousItemsCount) {

          syncGridState();
          optimizationPreviousItemsCount = newItemsCount;
        }
      }
    });

    // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
    setHasOptionsMenu(true);
    return v;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.enhance_grid_top_menu, menu);
    MenuItem save = menu.findItem(R.id.save);
    Customization.getInstance().customize(save);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    MenuItem saveItem = menu.findItem(R.id.save);
    // Save is shown only when at least one image exists; each invalidateOptionsMenu call elsewhere
    // re-runs this check.
    saveItem.setVisible(scannedImagesInterface != null && scannedImagesInterface.getSize() > 0);
  }

  @Override
  public void onResume() {
    super.onResume();

    // updateUIState itself creates the file size estimation if it is missing, so it exists before
    // resume is called below.
    updateUIState();

    if (fileSizeEstimation == null) {
      initFileSizeEstimation();
    }

    if (scannedImagesInterface != null) {
      // With MRC enabled the estimation is not resumed; sEnabled is a static flag, so turning it
      // off is not limited to this instance.
      if (!scannedImagesInterface.isMrcEnabled()) {
        fileSizeEstimation.resume();
      } else {
        FileSizeEstimation.sEnabled = false;
      }
    }

    // adjust Action Mode
    if (!adapter.getSelectedItemsIds().isEmpty() && getAppCompatActivity() != null
        && adapter.getItemCount() > 1) {
      // Re-enters action mode after resume when a selection survived, such as ids restored after
      // recreation, and shows the selected count as the title.
      ActionMode a = actionModeCallback.getActionMode();

      if (a == null) {
        getAppCompatActivity().startSupportActionMode(actionModeCallback);
      } else {
        a.setTitle(String.valueOf(adapter.getSelectedItemsIds().size()));
      }

      adapter.notifyDataSetChanged();
    }

    // Image loading starts here and is cancelled in onPause, so it runs only while the fragment is
    // resumed.
    UniversalImageLoader.startLoading(false);

    // Unlike the observer, this runs syncGridState without comparing item counts.
    syncGridState();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pairs with the resume call in onResume.
    fileSizeEstimation.pause();
    UniversalImageLoader.cancelLoading();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (adapter != null) {
      // The selection is saved only once onCreateView has built the adapter.
      outState.putLongArray(EXTRA_SELECTED_ITEM_IDS, adapter.getSelectedItemsIdsAsPrimitiveArray());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (fileSizeEstimation != null) {
      fileSizeEstimation.destroy();
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropping the host references means later calls see null and skip their work instead of using
    // a detached activity.
    this.scannedImagesInterface = null;
    this.callbackCapture = null;
    this.callbackEnhance = null;
    this.callbackCrop = null;
    this.fileSizeEstimationCallbacks = null;
    this.actionModeCallback = null;
    this.outputFilenameCallbacks = null;
  }

  @Override
  public boolean onBackPressed() {
    if (!isVisible()) {



    }
    return false;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every menu action needs the contract; when it is null, only menu invalidation and the super
    // call run.
    if (this.scannedImagesInterface != null) {
      //UI is still ready
      int id = item.getItemId();

      if (item.getItemId() == android.R.id.home) {
        getActivity().onBackPressed();
      } else if (id == R.id.save) { //ACTION SAVE
        if (this.callbackEnhance != null) {
          this.callbackEnhance.prepareScannedImagesForPdf();
        }

      } else if (id == R.id.action_rotate) { //ACTION ROTATION
        scannedImagesInterface.rotate90Anticlockwise(getSelectedScannedImages());

      } else if (id == R.id.action_crop) { //ACTION CROP
        // Crop picks its targets in order: the selected ids if any; else, with exactly one image,
        // that image; else all non-null images. Example: no selection and 3 images sends a list of
        // 3 ids.
        ArrayList<Long> selectedItemsIds = adapter.getSelectedItemsIds();
        if (callbackCrop != null && selectedItemsIds != null && selectedItemsIds.size() > 0) {
          ArrayList<Long> imageList = new ArrayList<>(selectedItemsIds);

          // Action mode is ended before cropping starts, so the selection bar does not stay open
          // over the crop screen.
          if (actionModeCallback != null) {
            actionModeCallback.finish();
          }

          if (imageList.size() == 1) {
            long imageId = imageList.get(0);
            actionModeCallback.finish();
            this.callbackCrop.startCropping(imageId);
          } else {
            this.callbackCrop.startCropping(imageList);
          }
        } else if (this.callbackCrop != null && this.scannedImagesInterface.getSize() == 1) {
          ScannedImage image = this.scannedImagesInterface.getScannedImage(0);
          if (image != null) {
            this.callbackCrop.startCropping(image.getId());
          }
        } else if (this.callbackCrop != null && this.scannedImagesInterface.getSize() > 1) {
          ArrayList<Long> ids = new ArrayList<>();
          for (ScannedImage image : this.scannedImagesInterface.getScannedImages()) {
            if (image != null) {
              ids.add(image.getId());
            }
          }
          this.callbackCrop.startCropping(ids);
        }
      }
    }

    // Runs after every item, so onPrepareOptionsMenu re-checks save visibility after rotate, crop
    // or save.
    if (getActivity() != null) {
      getActivity().invalidateOptionsMenu();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onClick(View v) {
  }

  @Override
  public void refreshPreview() {
    notifyDataSetChanged();
  }

  @Override
  public void showExceptionDialog(int errorCode, int subErrorCode, String errorDescription) {
    // The dialog is shown only if a ScanRetainFragment is found in the fragment manager; otherwise
    // the error is not displayed here.
    ScanRetainFragment retainFragment = RetainUtils.findRetainFragment(getFragmentManager(),
        ScanRetainFragment.class);
    if (retainFragment != null) {
      retainFragment.showExceptionDialog(errorCode, subErrorCode, errorDescription);
    }
  }

  @Override
  public void showExceptionDialog(int errorCode, String text, String errorDescription) {
    ScanRetainFragment retainFragment = RetainUtils.findRetainFragment(getFragmentManager(),
        ScanRetainFragment.class);
    if (retainFragment != null) {
      retainFragment.showExceptionDialog(errorCode, text, errorDescription);
    }
  }

  public void notifyDataSetChanged() {
    // Works only while the contract is present and its current index is not -1; resetting the
    // previous count makes the following onChanged run syncGridState even if the count did not
    // change.
    if (this.scannedImagesInterface != null && this.scannedImagesInterface.getCurrentIndex() != -1) {
      optimizationPreviousItemsCount = PREVIOUS_ITEMS_COUNT_UNDEFINED;
      adapter.notifyDataSetChanged();
      updateUIState();
    }
  }

  public void scrollTo(int position) {
    // Ignored before the view is created and after the fragment is detached.
    if (scannedImagesInterface != null && recyclerView != null) {
      recyclerView.scrollToPosition(position);
    }
  }

  /**
   * Applies the page count to the UI: no images hides the action bar and makes the bottom toolbars
   * invisible, any images shows them; then the subtitle is updated from the file size estimate.
   */
  private void updateUIState() {
    if (scannedImagesInterface != null) {
      if (getActivity() instanceof AppCompatActivity) {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity.getSupportActionBar() != null) {
          appCompatActivity.getSupportActionBar().setTitle("");
          if (customTitleAndSubtitle != null) {
            Intent callingActivity = appCompatActivity.getIntent();
            // Edit mode is read from the calling intent; in edit mode with filename callbacks the
            // title is the output file name, otherwise the new-document string.
            boolean isEditMode = callingActivity.getBooleanExtra("EXTRA_EDIT_MODE", false);

            titleView.setText(isEditMode && outputFilenameCallbacks != null ? outputFilenameCallbacks.getOutputFileName() : this.getString(R.string.kanzlei_new_document));

            // The subtitle holds the size estimate, so it is hidden when MRC is enabled, matching
            // onResume where the estimate is not resumed in that mode.
            subtitleView.setVisibility(scannedImagesInterface != null && scannedImagesInterface.isMrcEnabled() ? View.GONE : View.VISIBLE);

            customTitleAndSubtitle.setVisibility(View.VISIBLE);
            customTitleAndSubtitle.setClickable(true);

            if (dashedLineView != null) {
              dashedLineView.setVisibility(View.VISIBLE);
            }
            if (spaceBetweenDashedLineAndTitle != null) {
              spaceBetweenDashedLineAndTitle.setVisibility(View.VISIBLE);
            }
          }
          appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(this.scannedImagesInterface.getSize() > 0);

          // The close icon is tinted with the customization color and used as the up indicator,
          // which leads to onBackPressed through android.R.id.home.
          Drawable homeAsUpDrawable = Utils.changeDrawableColor(getResources().getDrawable(R.drawable.kanzlei_close), Customization.getInstance().getColor());

          appCompatActivity.getSupportActionBar().setHomeAsUpIndicator(homeAsUpDrawable);
          appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
          // showing / hiding toolbar
          if (this.scannedImagesInterface.getSize() > 0) {
            appCompatActivity.getSupportActionBar().show();
          } else {
            appCompatActivity.getSupportActionBar().hide();
          }
        }
        appCompatActivity.invalidateOptionsMenu();
      }

      // INVISIBLE rather than GONE keeps the bottom bar's space in the layout while there are no
      // pages.
      boolean visible = this.scannedImagesInterface.getSize() > 0;
      bottomToolbarContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
      bottomToolbar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    if (fileSizeEstimation == null) {
      initFileSizeEstimation();
    }

    // A cached size goes to onCalculated, otherwise onCalculating runs; for example with 2 pages
    // and a cached size the plural subtitle is formatted with quantity 2, count 2 and that size
    // string.
    String calculatedSize = fileSizeEstimation.getCalculatedSize();
    if (calculatedSize != null) {
      fileSizeEstimationListener.onCalculated(calculatedSize);
    } else {
      fileSizeEstimationListener.onCalculating();
    }
  }

  @Override
  public List<ScannedImage> getSelectedScannedImages() {
    return adapter.getSelectedScannedImages();
  }

  /**
   * sets a subtitle to this activity.
   *
   * @param subtitle The subtitle
   */
  private void setSubtitle(String subtitle) {
    if (subtitleView != null) {
      subtitleView.setText(subtitle);
    }
  }

  /**
   * The listener reads outer fields when called, so the subtitle always uses the current page
   * count.
   */
  private void initFileSizeEstimation() {
    fileSizeEstimationListener = new FileSizeEstimation.Listener() {
      @Override
      public void onCalculating() {
        if (scannedImagesInterface != null) {
          setSubtitle(getResources().getQuantityString(R.plurals.enhance_subtitle, scannedImagesInterface.getSize(),
              scannedImagesInterface.getSize(), getString(R.string.enhance_calculating)));
        }
        fileSizeCalculated = false;
        if (getActivity() != null) {
          getActivity().invalidateOptionsMenu();
        }
      }

      @Override
      public void onProgressUpdate() {
        // Progress updates redraw the whole grid so the items can show the new state.
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onCalculated(String calculatedSize) {
        if (scannedImagesInterface != null) {
          setSubtitle(getResources().getQuantityString(R.plurals.enhance_subtitle, scannedImagesInterface.getSize(),
              scannedImagesInterface.getSize(), calculatedSize));
        }
        fileSizeCalculated = true;
        if (getActivity() != null) {
          getActivity().invalidateOptionsMenu();
        }
      }
    };
    // Receives the contract and callbacks as set at this moment, so it relies on onAttach having
    // run first.
    fileSizeEstimation = new FileSizeEstimation(getActivity(), scannedImagesInterface,
        fileSizeEstimationListener, fileSizeEstimationCallbacks);
  }

  /**
   * Returns null when the fragment is not attached or the host is not an AppCompatActivity;
   * callers check for null before starting action mode.
   */
  public AppCompatActivity getAppCompatActivity() {
    if (getActivity() instanceof AppCompatActivity) {
      return (AppCompatActivity) getActivity();
    }
    return null;
  }

  /**
   * With exactly one adapter item the grid is hidden and a PreviewPageFragment for page 0, with
   * its own size estimate hidden, is shown; an existing child fragment is refreshed instead of
   * replaced.
   */
  private void syncGridState() {
    if (adapter.getItemCount() == 1 && pageContainer != null) {
      Fragment fragment = getChildFragmentManager().findFragmentById(R.id.page_container);
      if (fragment == null) {
        fragment = new PreviewPageFragment();
        Bundle args = new Bundle();
        args.putInt("ARGUMENT_PAGE_NUMBER", 0);
        args.putBoolean("ARGUMENT_HIDE_ESTIMATED_FILE_SIZE", true);
        fragment.setArguments(args);
        if (getActivity() != null) {
          // commitAllowingStateLoss avoids the exception a plain commit throws when this runs
          // after the state was saved, such as from an adapter refresh.
          getChildFragmentManager().beginTransaction()
              .replace(R.id.page_container, fragment)
              .commitAllowingStateLoss();
        }
      } else if (fragment instanceof PreviewPageFragment) {
        ((PreviewPageFragment) fragment).refreshPreview();
      }
      recyclerView.setVisibility(View.GONE);
      if (pageContainer != null) {
        pageContainer.setVisibility(View.VISIBLE);
      }
    } else {
      // Any other count, including zero, shows the grid and hides the page container.
      recyclerView.setVisibility(View.VISIBLE);
      if (pageContainer != null) {
        pageContainer.setVisibility(View.GONE);
      }
    }
  }
}
