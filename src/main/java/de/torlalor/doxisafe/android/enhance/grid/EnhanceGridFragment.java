/*
 * Shows the pages of the current scan as a grid, or as a single large preview when there is only
 * one page. The grid supports selection, touch gestures and three settings panels: filters, paper
 * size and recognition language. onAttach picks up whichever callback interfaces the host activity
 * implements. onCreateView wires the adapter, the panels and the action-mode callback, and an
 * adapter observer switches between grid and preview through syncGridState. Opening any panel
 * selects every page and hides the other two panels. updateUIState keeps the titles, toolbars,
 * floating menu and estimated file size in step and runs on resume, on selection changes and on
 * refresh.
 */
package de.torlalor.doxisafe.android.enhance.grid;

import android.content.Context;
import android.content.res.Resources;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.callback.AlertDialogDecisionCallbacks;
import de.torlalor.doxisafe.android.common.callback.BackupCallback;
import de.torlalor.doxisafe.android.common.callback.CropImageCallback;
import de.torlalor.doxisafe.android.common.callback.EnhanceImageCallback;
import de.torlalor.doxisafe.android.common.callback.OcrModeCallbacks;
import de.torlalor.doxisafe.android.common.callback.OutputFilenameCallbacks;
import de.torlalor.doxisafe.android.common.callback.RecognitionLanguageCallbacks;
import de.torlalor.doxisafe.android.common.data.FileSizeEstimation;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.fragment.dialog.DecisionDialogFragment;
import de.torlalor.doxisafe.android.common.fragment.retain.ScanRetainFragment;
import de.torlalor.doxisafe.android.common.listener.CaptureImageListener;
import de.torlalor.doxisafe.android.common.listener.OnBackPressedListener;
import de.torlalor.doxisafe.android.common.manager.DialogManager;
import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.common.operation.UniversalImageLoader;
import de.torlalor.doxisafe.android.common.util.RetainUtils;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;
import de.torlalor.doxisafe.android.enhance.filters.FilterSetting;
import de.torlalor.doxisafe.android.enhance.grid.callback.EnhanceGridActionModeCallback;
import de.torlalor.doxisafe.android.enhance.grid.callback.EnhanceGridItemTouchHelperImpl;
import de.torlalor.doxisafe.android.enhance.grid.decoration.SpacesItemDecoration;
import de.torlalor.doxisafe.android.enhance.languages.RecognitionLanguageSetting;
import de.torlalor.doxisafe.android.enhance.pager.PreviewPageFragment;
import de.torlalor.doxisafe.android.enhance.papersize.PaperSizeSetting;
import de.torlalor.doxisafe.android.scan.ScanDocumentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides click, back and alert handling, it serves as the enhance and selection callbacks, which
 * is why onCreateView passes it as several arguments to FilterSetting and PaperSizeSetting.
 */
public class EnhanceGridFragment extends Fragment
		implements View.OnClickListener,
					AlertCallbacks,
					OnBackPressedListener,
					EnhanceCallbacks.Selection,
					EnhanceCallbacks {

	public static final String LOG_TAG = EnhanceGridFragment.class.getSimpleName();

	/**
	 * Bundle key under which onSaveInstanceState stores the selected item ids as a long array;
	 * onCreateView reads it back to restore the selection.
	 */
	public static String EXTRA_SELECTED_ITEM_IDS = "EXTRA_SELECTED_ITEM_IDS";

	/**
	 * Sentinel for optimizationPreviousItemsCount. A real item count is never negative, so after a
	 * reset the next adapter change always counts as a change in size and triggers syncGridState.
	 */
	private static final int PREVIOUS_ITEMS_COUNT_UNDEFINED = -1;

	private RecyclerView recyclerView;
	private FrameLayout pageContainer;
	private LinearLayout bottomToolbarContainer;
	private Toolbar bottomToolbar;
	private View floatingActionsMenu;

	/**
	 * Created in onCreateView; it is the source for the selection, the item count and the selected
	 * images used throughout this class.
	 */
	private EnhanceGridAdapter adapter;

	/** Callbacks */
	private ScannedImageStreamContract scannedImagesInterface = null;
	private CaptureImageListener callbackCapture = null;
	private BackupCallback backupCallback = null;
	private EnhanceImageCallback callbackEnhance = null;
	private CropImageCallback callbackCrop = null;
	private RecognitionLanguageCallbacks recognitionLanguageCallbacks;
	private OcrModeCallbacks ocrModeCallbacks;
	private FileSizeEstimation.Callbacks fileSizeEstimationCallbacks;
	private AutoUploadCallbacks autouploadCallbacks;
	private OutputFilenameCallbacks outputFilenameCallbacks;

	/** File size estimation */
	private FileSizeEstimation fileSizeEstimation;
	/**
	 * Created by initFileSizeEstimation. updateUIState also calls it directly with the cached
	 * size, so the subtitle updates without waiting for a new calculation.
	 */
	private FileSizeEstimation.Listener fileSizeEstimationListener;

	/** Setting up multi selection support */
	private EnhanceGridActionModeCallback actionModeCallback;

	/** Setting up filters support */
	private FilterSetting filterSetting;

	/** Setting up paper size support */
	private PaperSizeSetting paperSizeSetting;

	/** Setting up recognition languages support */
	private RecognitionLanguageSetting recognitionLanguageSetting;

	private View customTitleAndSubtitle;
	private TextView titleView;
	private TextView subtitleView;
	private View dashedLineView;
	private View spaceBetweenDashedLineAndTitle;
	/**
	 * Set to true in onCalculated and false in onCalculating; each change is followed by
	 * invalidateOptionsMenu.
	 */
	boolean fileSizeCalculated = false;

	/**
	 * Mandatory constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public EnhanceGridFragment() {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof ScannedImageStreamContract) {
			scannedImagesInterface = (ScannedImageStreamContract) context;
		}
		if (context instanceof CaptureImageListener) {
			callbackCapture = (CaptureImageListener) context;
		}
		if (context instanceof BackupCallback){
			backupCallback = (BackupCallback) context;
		}
		if (context instanceof EnhanceImageCallback) {
			callbackEnhance = (EnhanceImageCallback) context;
		}
		if (context instanceof RecognitionLanguageCallbacks) {
			recognitionLanguageCallbacks = (RecognitionLanguageCallbacks) context;
		}
		if (context instanceof CropImageCallback) {
			callbackCrop = (CropImageCallback) context;
		}
		if (context instanceof OcrModeCallbacks) {
			ocrModeCallbacks = (OcrModeCallbacks) context;
		}
		if (context instanceof FileSizeEstimation.Callbacks) {
			fileSizeEstimationCallbacks = (FileSizeEstimation.Callbacks) context;
		}
		if (context instanceof AutoUploadCallbacks) {
			autouploadCallbacks = (AutoUploadCallbacks) context;
		}
		if (context instanceof OutputFilenameCallbacks) {
			outputFilenameCallbacks = (OutputFilenameCallbacks) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_enhance_grid, container, false);

		//setup the toolbar
		if (getActivity() instanceof AppCompatActivity) {
			AppCompatActivity activity = (AppCompatActivity) getActivity();
			Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
			customTitleAndSubtitle = activity.findViewById(R.id.custom_title_and_subtitle_holder);
			titleView = (TextView)activity.findViewById(R.id.title);
			subtitleView = (TextView)activity.findViewById(R.id.subtitle);
	        spaceBetweenDashedLineAndTitle = activity.findViewById(R.id.space_between_title_and_dashed_line);
	        dashedLineView = activity.findViewById(R.id.dashed_line);
            activity.setSupportActionBar(toolbar);
		}

		//setup filters support
		filterSetting = new FilterSetting(view, this, this, this, scannedImagesInterface, backupCallback);

		//get all floating action buttons
		floatingActionsMenu = view.findViewById(R.id.floating_action_menu);
		//connect click listeners
		view.findViewById(R.id.fab_open_camera).setOnClickListener(this);
		view.findViewById(R.id.fab_add_existing_image).setOnClickListener(this);
		view.findViewById(R.id.fab_add_pdf).setOnClickListener(this);

		//setup the bottom toolbar
		bottomToolbar = (Toolbar) view.findViewById(R.id.toolbar_bottom);
		// Routes bottom-toolbar clicks through onOptionsItemSelected, so the top and bottom menus
		// share one dispatch. Returning true marks every click as handled.
		bottomToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				EnhanceGridFragment.this.onOptionsItemSelected(item);
				return true;
			}
		});
		bottomToolbar.inflateMenu(R.menu.enhance_grid_bottom_menu);
		bottomToolbarContainer = (LinearLayout)view.findViewById(R.id.toolbar_bottom_container);
		//setup image collage view
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		pageContainer = (FrameLayout) view.findViewById(R.id.page_container);
		//setup the number of columns in grid
		int columnCount = getResources().getInteger(R.integer.enhance_grid_column_count);
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
		adapter = new EnhanceGridAdapter(this,
				getContext().getApplicationContext(),
				scannedImagesInterface,
				new EnhanceGridAdapter.OnListInteractionListener() {
					/**
					 * Opens the item in bigger preview.
					 *
					 * @param position - Index of the selected item.
					 */
					@Override
					public void onItemClicked(int position) {
						// Only a ScanDocumentActivity host can open the single-page editor for the
						// clicked position; with any other host the click does nothing.
						if (getActivity() instanceof ScanDocumentActivity) {
							((ScanDocumentActivity)getActivity()).enhanceImageFragment(position, null);
						}
					}

					/**
					 * Opens the file picker dialog to add another page.
					 */
					@Override
					public void addPage() {

						// The picker is opened only if the host implements CaptureImageListener.
						if (callbackCapture != null) {
							callbackCapture.showFilePickerDialog();
						}
					}

					/**
					 * Checks if the selection has been emptied. This happens usually because of user removing all selected items.
					 */
					@Override
					public void onItemsSelectionChanged() {
						// A null action mode means the contextual action bar is not currently
						// running.
						ActionMode actionMode = actionModeCallback.getActionMode();

						//actionMode should be restarted only if there are selected items and more than two items in adapter
						if (!adapter.getSelectedItemsIds().isEmpty() && getAppCompatActivity() != null && adapter.getItemCount() > 2) {
							//start the CAB if it's not already started
							if (actionMode == null) {
								getAppCompatActivity().startSupportActionMode(actionModeCallback);
							} else {
								//otherwise only update its title
								actionMode.setTitle(String.valueOf(adapter.getSelectedItemsIds().size()));
								actionMode.invalidate();
							}
						} else {
							// Panels are closed only when the selection is empty, not merely
							// because there are too few items for the action bar.
							if (adapter.getSelectedItemsIds().isEmpty()) {
								//finish the CAB when there are no selected items
								actionModeCallback.finish();

								//hide all settings
								filterSetting.hide();
								paperSizeSetting.hide();
								recognitionLanguageSetting.hide();
							}
						}

						//inform recognitionLanguageSetting about selection change
						recognitionLanguageSetting.onSelectionChanged();

						//update titles and buttons, this also invalidates the options menu
						updateUIState();

                        //inform filterSetting about selection change
                        filterSetting.onSelectionChanged();

                        //inform paperSizeSetting about selection change
                        paperSizeSetting.onSelectionChanged();
					}

				},
				getActivity().getResources());
		// On a fresh start there is no saved state, so null is passed. The selection is applied
		// before the adapter is attached so the first bind already shows it.
		long[] selectedItemIds = null;
		if (savedInstanceState != null) {
			selectedItemIds = savedInstanceState.getLongArray(EXTRA_SELECTED_ITEM_IDS);
		}
		adapter.setSelection(selectedItemIds);
		recyclerView.setAdapter(adapter);

		//setup the item touch support
		ItemTouchHelper.Callback callback =
				new EnhanceGridItemTouchHelperImpl(adapter);
		// The gesture rules come from EnhanceGridItemTouchHelperImpl, which works directly on the
		// adapter.
		ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
		touchHelper.attachToRecyclerView(recyclerView);

		int spacingBottom = getResources().getDimensionPixelSize(R.dimen.enhance_grid_bottom_spacing);
		int spacingTop = getResources().getDimensionPixelSize(R.dimen.enhance_grid_top_spacing);
		// Top and bottom padding for the grid come from dimension resources. The decoration also
		// gets the image stream and the column count.
		recyclerView.addItemDecoration(new SpacesItemDecoration(spacingTop, spacingBottom, scannedImagesInterface, columnCount));

		//setup recognition language support
		recognitionLanguageSetting = new RecognitionLanguageSetting(view, this, scannedImagesInterface, recognitionLanguageCallbacks, bottomToolbar.getMenu().findItem(R.id.action_change_recognition_language));

		//setup the multi images selection support
		actionModeCallback = new EnhanceGridActionModeCallback(getAppCompatActivity(), adapter, scannedImagesInterface);

		//setup the paper size support
		paperSizeSetting = new PaperSizeSetting(view, this, this, scannedImagesInterface);

		// syncGridState runs only when the item count differs from the last sync, which avoids a
		// child-fragment transaction on every refresh. notifyDataSetChanged resets the stored
		// count to force a sync. For example, going from 3 items to 1 swaps the grid for the
		// preview, while a content-only change at 1 item does not.
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				int currentItemsCount = adapter.getItemCount();
				if (currentItemsCount != optimizationPreviousItemsCount){
					syncGridState();
					optimizationPreviousItemsCount = currentItemsCount;
				}
			}
		});
		// Needed so onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
		setHasOptionsMenu(true);
		return view;
	}

	/**
	 * Item count recorded at the last grid/preview sync, or -1 before the first one and after each
	 * reset.
	 */
	private int optimizationPreviousItemsCount = PREVIOUS_ITEMS_COUNT_UNDEFINED;

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Adds the top menu, including the save item, to the activity's action bar.
		inflater.inflate(R.menu.enhance_grid_top_menu, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		MenuItem saveItem = menu.findItem(R.id.save);
		saveItem.setVisible(scannedImagesInterface != null && scannedImagesInterface.getSize() > 0);

        MenuItem filterItem = bottomToolbar.getMenu().findItem(R.id.action_open_filters);

        if (filterItem != null) {
            filterItem.setIcon(filterSetting.isShown() ?
                    R.drawable.ic_tune_olive_24px :
                    R.drawable.ic_tune_white_24px);
        }

        MenuItem paperSizeItem = bottomToolbar.getMenu().findItem(R.id.action_change_paper_size);

        if (paperSizeItem != null) {
            paperSizeItem.setIcon(paperSizeSetting.isShown() ?
                    R.drawable.ic_paper_size_olive_24dp :
                    R.drawable.ic_paper_size_white_24dp);
        }
	}

	@Override
	public void onResume() {
		super.onResume();
		//invalidate options menu to update the status of save option
        updateUIState();

		// The estimation resumes only when isMrcEnabled is false. Otherwise the static
		// FileSizeEstimation.sEnabled flag is switched off, which affects every instance.
		if (fileSizeEstimation == null) {
			initFileSizeEstimation();
		}
		if (scannedImagesInterface != null) {
			if(!scannedImagesInterface.isMrcEnabled()) {
				fileSizeEstimation.resume();
			} else {
				FileSizeEstimation.sEnabled = false;
			}
		}

		//update the CAB
		if (!adapter.getSelectedItemsIds().isEmpty() && getAppCompatActivity() != null && adapter.getItemCount() > 1) {
			ActionMode actionMode = actionModeCallback.getActionMode();

			if (actionMode == null) {
				getAppCompatActivity().startSupportActionMode(actionModeCallback);
			} else {
				//otherwise only update its title
				actionMode.setTitle(String.valueOf(adapter.getSelectedItemsIds().size()));
			}
			// Rebinds all items so they show the restored selection.
			adapter.notifyDataSetChanged();
		}
		// Image loading is started here and cancelled in onPause, so it follows the visible
		// lifecycle.
		UniversalImageLoader.startLoading(false);

		// Called directly because the observer syncs only on count changes, and none may have
		// happened since the view was rebuilt.
		syncGridState();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Not null here, because onResume always creates the estimation before any pause.
		fileSizeEstimation.pause();
		UniversalImageLoader.cancelLoading();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the ids rather than positions; onCreateView restores them with setSelection.
		outState.putLongArray(EXTRA_SELECTED_ITEM_IDS, adapter.getSelectedItemsIdsAsPrimitiveArray());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The check covers a fragment destroyed before onResume ever created the estimation.
		if (fileSizeEstimation != null) {
			fileSizeEstimation.destroy();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Drops every host reference so the fragment does not keep the activity after detaching.
		// Later calls must cope with these fields being null.
		scannedImagesInterface = null;
		callbackCapture = null;
		backupCallback = null;
		callbackEnhance = null;
		callbackCrop = null;
		recognitionLanguageCallbacks = null;
		ocrModeCallbacks = null;
		fileSizeEstimationCallbacks = null;
		actionModeCallback = null;
		outputFilenameCallbacks = null;
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * This method is being called from the parent activity when the user has chosen to leave EnhanceGridFragment.
	 *
	 * @return True when the fragment or one of it's children has consumed the event, false otherwise.
	 */
	@Override
	public boolean onBackPressed() {
		if (!isVisible()) {
			//we are not visible, after backpressed we expected to show another fragment so interupt
			return false;
		}
			// Each panel's onBackPressed consumes the event if that panel handled it. Because ||
			// stops at the first true, at most one panel reacts per press. When one did, the
			// selection list is cleared in place and the floating menu returns. When none did,
			// false hands back handling to the activity.
			if (filterSetting.onBackPressed()||recognitionLanguageSetting.onBackPressed()||paperSizeSetting.onBackPressed()){
				adapter.getSelectedItemsIds().clear();
				floatingActionsMenu.setVisibility(View.VISIBLE);

				if (getActivity() != null) {
					getActivity().invalidateOptionsMenu();
				}

                return true;
			}else {
                return false;
            }
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(null == scannedImagesInterface) {
			if (getActivity() != null) {
				getActivity().invalidateOptionsMenu();
			}
			return super.onOptionsItemSelected(item);
		}

		int actionId = item.getItemId();

		if (item.getItemId() == android.R.id.home) {
				getActivity().onBackPressed();
		} else if (actionId == R.id.save) {
				if (callbackEnhance != null) {
					callbackEnhance.prepareScannedImagesForPdf();
				}
		} else if (actionId == R.id.action_change_recognition_language) {

			//if recognitionLanguageSetting is not displayed show it
			if (!recognitionLanguageSetting.isShown()) {
				recognitionLanguageSetting.show();
			} else {
				//otherwise hide it
				recognitionLanguageSetting.hide();
			}

			//update the selection and the other settings depending on what we have done
			if (recognitionLanguageSetting.isShown()) {

				adapter.selectAllItems();
				floatingActionsMenu.setVisibility(View.GONE);
				//hide filterSetting if it is shown
				filterSetting.hide();
				//hide paperSizeSetting if it is shown
				paperSizeSetting.hide();
			} else {
				// The selection is cleared only if it covers every item, so a partial selection
				// the user made survives closing the panel. For example, 5 of 5 selected gets
				// cleared, while 3 of 5 is kept.
				if (adapter.getItemCount() == adapter.getSelectedItemsIds().size()) {
					adapter.clearSelection();
				}
				floatingActionsMenu.setVisibility(View.VISIBLE);

				//notify dataset changed on recognitionSetting
				recognitionLanguageSetting.notifyDataSetChanged();
			}

		} else if (actionId == R.id.action_open_filters) {

			// Same toggle pattern as the language panel: opening selects all items and closes the
			// other two panels, and closing clears a selection only if it covers every item.
			if (!filterSetting.isShown()) {
				filterSetting.show();
			} else {
				filterSetting.hide();
			}
			//update the selection and the other settings depending on what we have done
			if (filterSetting.isShown()) {

				adapter.selectAllItems();
				//hide paperSizeSetting if it is shown
				paperSizeSetting.hide();
				//hide recognitionSetting if it is shown
				recognitionLanguageSetting.hide();
				floatingActionsMenu.setVisibility(View.GONE);
			} else {
				if (adapter.getItemCount() == adapter.getSelectedItemsIds().size()) {
					adapter.clearSelection();
				}
				floatingActionsMenu.setVisibility(View.VISIBLE);
			}
		} else if (actionId == R.id.action_change_paper_size) {

			// Same toggle pattern for the paper size panel, closing the language and filter panels
			// when it opens.
			if (!paperSizeSetting.isShown()) {
				paperSizeSetting.show();
			} else {
				paperSizeSetting.hide();
			}
			//update the selection and the other settings depending on what we have done
			if (paperSizeSetting.isShown()) {

				adapter.selectAllItems();
				//hide recognitionSetting if it is shown
				recognitionLanguageSetting.hide();
				floatingActionsMenu.setVisibility(View.GONE);
				//hide filterSetting if it is shown
				filterSetting.hide();
			} else {
				if (adapter.getItemCount() == adapter.getSelectedItemsIds().size()) {
					adapter.clearSelection();
				}
				floatingActionsMenu.setVisibility(View.VISIBLE);
			}
		}
		else if (actionId == R.id.action_rotate) {
			if (null != scannedImagesInterface) {
				// A null list from getSelectedScannedImages is treated as "no selection", so the
				// current image is counted instead. The count covers pages whose recognized text
				// would be reset by rotating.
				final List<ScannedImage> imagesToRotate = getSelectedScannedImages();
				final ScannedImage curentScannedImage = scannedImagesInterface.getCurrentImage();
				int imagesPendingOcrChangesCount = 0;
				if (null == imagesToRotate && null != curentScannedImage && curentScannedImage.containsText()) {
					imagesPendingOcrChangesCount++;
				}
				if (null != imagesToRotate) {
					for (ScannedImage image : imagesToRotate) {
						if (image.containsText()) {
							imagesPendingOcrChangesCount++;
						}
					}
				}
				if (imagesPendingOcrChangesCount > 0) {
					int resId = R.string.warning_rotate_anyway;
					// The message is chosen by count: exactly one affected page uses the singular
					// warning, and 2 or more use the plural.
					if (1 != imagesPendingOcrChangesCount) {
						resId = R.string.warning_rotate_anyway_plural;
					}

					DecisionDialogFragment dialog = new DecisionDialogFragment();
					dialog.setMessage(getResources().getString(resId));
					dialog.setOkLabelId(R.string.rotate_anyway);
					dialog.setCancelLabelId(R.string.cancel_button);
					// The dialog is not kept across configuration changes, so rotating the device
					// while it is open drops the pending decision.
					dialog.setKeepAfterConfigurationChanges(false);
					dialog.setCallbacks(new AlertDialogDecisionCallbacks() {
						@Override
						public void acceptDecisionChanges() {
							// The selection is read again at accept time because it may have
							// changed while the dialog was open. Text is reset before the rotation
							// is requested.
							final List<ScannedImage> selectedImages = getSelectedScannedImages();
							if (null != selectedImages) {
								for (ScannedImage item : selectedImages) {
									item.resetText();
								}
							} else {
								if (null != curentScannedImage) {
									curentScannedImage.resetText();
								}
							}
							scannedImagesInterface.rotate90Anticlockwise(getSelectedScannedImages());
						}

						@Override
						public void discardDecisionChanges() {
						}
					});
					DialogManager.showDialog(getActivity(), dialog);
				} else {
					// No page holds text, so the rotation is requested without asking.
					scannedImagesInterface.rotate90Anticlockwise(getSelectedScannedImages());
				}
			}
		} else if (actionId == R.id.action_crop) {
			//hide recognitionSetting if it is shown
			recognitionLanguageSetting.hide();
			//hide filterSetting if it is shown
			filterSetting.hide();
			//hide paperSizeSetting if it is shown
			paperSizeSetting.hide();


			// Cropping closes all three panels first. Selected ids take priority; otherwise the
			// single page, or all pages, are cropped.
			ArrayList<Long> selectedItemsIds = adapter.getSelectedItemsIds();
			if (null != callbackCrop && null != selectedItemsIds && selectedItemsIds.size() > 0) {
				// The ids are copied before the action mode is finished, so later changes to the
				// adapter's list do not reach the ids passed on.
				final ArrayList<Long> cropItemsIds = new ArrayList<>(selectedItemsIds);

				// close the actionMode if it's present
				if (null != actionModeCallback) {
					actionModeCallback.finish();
				}

				// A single id uses the single-image overload of startCropping; 2 or more ids use
				// the list overload.
				if (cropItemsIds.size() == 1) {
					long currentImageId = cropItemsIds.get(0);
					actionModeCallback.finish();
					callbackCrop.startCropping(currentImageId);
				} else {
					callbackCrop.startCropping(cropItemsIds);
				}
			} else if (scannedImagesInterface.getSize() == 1) {
				ScannedImage scannedImage = scannedImagesInterface.getScannedImage(0);
				if (null != scannedImage) {
					callbackCrop.startCropping(scannedImage.getId());
				}
			} else if (scannedImagesInterface.getSize() > 1) {

				// With no selection and several pages, every non-null page is collected in stream
				// order and cropped together.
				ArrayList<Long> allItemsIds = new ArrayList<>();

				for (ScannedImage scannedImage : scannedImagesInterface.getScannedImages()) {
					if (null != scannedImage) {
						allItemsIds.add(scannedImage.getId());
					}
				}

				callbackCrop.startCropping(allItemsIds);
			}
		} else if (actionId == R.id.action_ocr) {
			// OCR mode always starts at index 0.
			ocrModeCallbacks.startOcrMode(0);
		}
		if (getActivity() != null) {
			getActivity().invalidateOptionsMenu();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Synchronization of callback to refresh preview.
	 */
	@Override
	public void refreshPreview() {
		// The preview callback reuses the full refresh of grid, panels and UI state.
		notifyDataSetChanged();
	}	

	/**
	 * Synchronization of callback to open Exception dialog.
	 */
	@Override
	public void showExceptionDialog(final int exceptionTitleId, final int appMode, final String filename) {
		// Exception dialogs are delegated to the ScanRetainFragment found through the fragment
		// manager. If none is registered, nothing is shown.
		FragmentManager fm = getFragmentManager();
		ScanRetainFragment fragment = RetainUtils.findRetainFragment(fm, ScanRetainFragment.class);
		if (fragment != null) {
			fragment.showExceptionDialog(exceptionTitleId, appMode, filename);
		}
	}

	/**
	 * Synchronization of callback to open Exception dialog.
	 */
	@Override
	public void showExceptionDialog(final int exceptionTitleId, final String exceptionTitle, final String exceptionContent) {
		FragmentManager fm = getFragmentManager();
		ScanRetainFragment fragment = RetainUtils.findRetainFragment(fm, ScanRetainFragment.class);
		if (fragment != null) {
			fragment.showExceptionDialog(exceptionTitleId, exceptionTitle,exceptionContent);
		}
	}

	/**
	 * Refreshes the grid, the settings and the UI state.
	 */
	public void notifyDataSetChanged() {

		// Current index -1 means there are no images, so the refresh is skipped entirely.
		// Otherwise the stored count is reset so the adapter's onChanged forces a grid/preview
		// sync.
		if (null != scannedImagesInterface) {

			// item index -1 means, there are no images -> do not
			if (scannedImagesInterface.getCurrentIndex() != -1) {
				optimizationPreviousItemsCount = PREVIOUS_ITEMS_COUNT_UNDEFINED;
				adapter.notifyDataSetChanged();
				paperSizeSetting.notifyDataSetChanged();
				filterSetting.notifyDataSetChanged();
				updateUIState();
			}
		}
	}

	/**
	 * Scrolls the grid to the given position.
	 */
	public void scrollTo(int filterItemIndex) {
		// The position is passed straight to the RecyclerView; the image stream only has to be
		// present.
		if (null != scannedImagesInterface) {

			if (null != recyclerView) {
				recyclerView.scrollToPosition(filterItemIndex);
			}
		}
	}
	 /**
     * Update the item titles and buttons visibility and status
     */
	private void updateUIState () {
		// The standard action-bar title is cleared in favor of the custom title view. In edit
		// mode, signalled by the EXTRA_EDIT_MODE intent extra, that view shows the output file
		// name. The subtitle is hidden when isMrcEnabled.
		if (null != scannedImagesInterface) {
			if(getActivity() instanceof AppCompatActivity) {
			    AppCompatActivity activity = (AppCompatActivity) getActivity();
				if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().setTitle("");

                    if (null != customTitleAndSubtitle) {
                        boolean editMode = activity.getIntent().getBooleanExtra("EXTRA_EDIT_MODE", false);
                        titleView.setText(editMode ? outputFilenameCallbacks.getOutputFileName() : "Neues Dokument");
                        subtitleView.setVisibility(null != scannedImagesInterface && scannedImagesInterface.isMrcEnabled() ? View.GONE : View.VISIBLE);
                        customTitleAndSubtitle.setVisibility(View.VISIBLE);
                        customTitleAndSubtitle.setClickable(true);

                        if (null != dashedLineView) {
                            dashedLineView.setVisibility(View.VISIBLE);
                        }

                        if (null != spaceBetweenDashedLineAndTitle) {
                            spaceBetweenDashedLineAndTitle.setVisibility(View.VISIBLE);
                        }
                    }
					activity.getSupportActionBar().setDisplayHomeAsUpEnabled(scannedImagesInterface.getSize() > 0);
					Resources resources = this.getResources();
					Drawable homeButtonImage = resources.getDrawable(R.drawable.ic_arrow_back_white_24dp);
					activity.getSupportActionBar().setHomeAsUpIndicator(homeButtonImage);
					activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

					//toggle action bar hiding and showing when needed
					if (scannedImagesInterface.getSize() > 0) {
						activity.getSupportActionBar().show();
					} else {
						activity.getSupportActionBar().hide();
					}
				}

				// Invalidating here makes onPrepareOptionsMenu re-evaluate the save item and the
				// panel icons.
				activity.invalidateOptionsMenu();
			}

			//update bottom text menu
			recognitionLanguageSetting.updateMenuItem();

			// The language panel's list is refreshed from the languages OcrManager reports as
			// downloaded.
			recognitionLanguageSetting.setLanguages(OcrManager.getInstance().getDownloadedRecognitionLanguages());

            // The toolbars use INVISIBLE rather than GONE when empty, so they keep their layout
            // space.
            int visibility = scannedImagesInterface.getSize() > 0 ? View.VISIBLE : View.INVISIBLE;

			// The floating menu is shown only when no panel is open and at least one image exists;
			// with zero images its visibility is left unchanged. For example, with 4 images and no
			// panel open it becomes visible.
			if (!filterSetting.isShown() && !recognitionLanguageSetting.isShown() && ! paperSizeSetting.isShown()) {
				if (scannedImagesInterface.getSize() > 0) {
					floatingActionsMenu.setVisibility(visibility);
				}
			}
			else {
				floatingActionsMenu.setVisibility(View.GONE);
			}

            bottomToolbarContainer.setVisibility(visibility);
            bottomToolbar.setVisibility(visibility);
		}

		// This method can run before onResume, for example from a selection change, so the
		// estimation is created lazily here too.
		if (fileSizeEstimation == null) {
			initFileSizeEstimation();
		}

		// A cached size is reported at once as calculated; null means the calculation is still
		// pending, so the "calculating" text is shown.
		String size = fileSizeEstimation.getCalculatedSize();

		if (size != null) {
			fileSizeEstimationListener.onCalculated(size);
		} else {
			fileSizeEstimationListener.onCalculating();
		}
	}

	@Override
	public List<ScannedImage> getSelectedScannedImages() {
		return adapter.getSelectedScannedImages();
	}

    /**
     * Set the text of the subtitle in the custom title/subtitle view
     * @param subtitle
     */
	private void setSubtitle(String subtitle) {
	    if(null != subtitleView) {
	        subtitleView.setText(subtitle);
        }
	}
	private void initFileSizeEstimation() {
		// Both text callbacks build the subtitle from a plural resource. The image count picks the
		// plural form and also fills the text, followed by either the calculating label or the
		// computed size.
		fileSizeEstimationListener = new FileSizeEstimation.Listener() {
			@Override
			public void onCalculating() {
				if (null != scannedImagesInterface) {
					setSubtitle(getResources().getQuantityString(R.plurals.enhance_subtitle, scannedImagesInterface.getSize(), scannedImagesInterface.getSize(), getString(R.string.enhance_calculating)));
				}
				fileSizeCalculated = false;
				if (getActivity() != null) {
					getActivity().invalidateOptionsMenu();
				}
			}

			@Override
			public void onProgressUpdate() {
				// Progress rebinds all grid items.
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onCalculated(String size) {

				if (null != scannedImagesInterface) {
					setSubtitle(getResources().getQuantityString(R.plurals.enhance_subtitle, scannedImagesInterface.getSize(), scannedImagesInterface.getSize(), size));
				}
				fileSizeCalculated = true;
				if (getActivity() != null) {
					getActivity().invalidateOptionsMenu();
				}
			}
		};

		// The estimation needs the activity, the image stream, this listener and the host's
		// estimation callbacks. Those references may be null if the fragment is not attached.
		fileSizeEstimation = new FileSizeEstimation(getActivity(), scannedImagesInterface, fileSizeEstimationListener, fileSizeEstimationCallbacks);
	}

	public AppCompatActivity getAppCompatActivity() {
		// Returns null for hosts that are not AppCompatActivity; callers check for this before
		// starting an action mode.
		return getActivity() instanceof AppCompatActivity ? ((AppCompatActivity) getActivity()) : null;
	}

	private void syncGridState() {
		// With exactly one item, the grid is replaced by a PreviewPageFragment in the child
		// container; any other count shows the grid. An existing preview child is reused and
		// refreshed rather than replaced.
		if (adapter.getItemCount() == 1 && pageContainer != null) {
			Fragment f = getChildFragmentManager().findFragmentById(R.id.page_container);
			
			if (f == null) {
				f = new PreviewPageFragment();

				Bundle args = new Bundle();
				// The preview gets page number 0 and a flag that tells it to hide the estimated
				// file size.
				args.putInt("ARGUMENT_PAGE_NUMBER", 0);
				args.putBoolean("ARGUMENT_HIDE_ESTIMATED_FILE_SIZE", true);
				f.setArguments(args);

				if (getActivity() != null) {
					// commitAllowingStateLoss lets the swap run even when called from the adapter
					// observer after the state has been saved.
					getChildFragmentManager().beginTransaction().replace(R.id.page_container, f).commitAllowingStateLoss();
				}
			} else if (f instanceof PreviewPageFragment) {
				((PreviewPageFragment)f).refreshPreview();
			}

			recyclerView.setVisibility(View.GONE);

			if (pageContainer != null) {
				pageContainer.setVisibility(View.VISIBLE);
			}
		} else {

			recyclerView.setVisibility(View.VISIBLE);

			if (pageContainer != null) {
				pageContainer.setVisibility(View.GONE);
			}
		}
	}
}
