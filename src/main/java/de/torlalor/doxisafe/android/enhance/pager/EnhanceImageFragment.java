/*
 * Shows the scanned pages in a swipeable preview pager, with a bottom toolbar that toggles three
 * settings panels (filters, paper size, recognition language), starts OCR mode, or passes other
 * actions to the current page fragment. The host activity provides the page data and callbacks in
 * onAttach. onCreateView builds the panels, pager and adapter, and keeps the shared current index
 * of the page source in step with the selected page. A nested retained fragment outlives
 * configuration changes and finds the pager by id in the activity to delete pages or read the
 * current item. updateUIState redraws the page counter, the discard item, the language menu and
 * the file-size subtitle, which come from a lazily built FileSizeEstimation that runs only while
 * the fragment is resumed.
 */
package de.torlalor.doxisafe.android.enhance.pager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.callback.AlertDialogDecisionCallbacks;
import de.torlalor.doxisafe.android.common.callback.BackupCallback;
import de.torlalor.doxisafe.android.common.callback.OcrModeCallbacks;
import de.torlalor.doxisafe.android.common.callback.RecognitionLanguageCallbacks;
import de.torlalor.doxisafe.android.common.callback.ViewPagerCallbacks;
import de.torlalor.doxisafe.android.common.data.FileSizeEstimation;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.fragment.dialog.DecisionDialogFragment;
import de.torlalor.doxisafe.android.common.fragment.retain.ScanRetainFragment;
import de.torlalor.doxisafe.android.common.listener.OnBackPressedListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.DialogManager;
import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.common.operation.UniversalImageLoader;
import de.torlalor.doxisafe.android.common.util.RetainUtils;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;
import de.torlalor.doxisafe.android.enhance.filters.FilterSetting;
import de.torlalor.doxisafe.android.enhance.languages.RecognitionLanguageSetting;
import de.torlalor.doxisafe.android.enhance.papersize.PaperSizeSetting;

/**
 * The overridden showExceptionDialog variants pass errors to a ScanRetainFragment,
 * onAdapterChanged redraws the toolbar state, onBackPressed closes open panels and refreshPreview
 * reloads the visible page.
 */
public class EnhanceImageFragment extends Fragment implements AlertCallbacks, ViewPager.OnAdapterChangeListener, OnBackPressedListener, EnhanceCallbacks {

    /**
     * Log tag used by this fragment and by the nested RetainFragment.
     */
    public static final String LOG_TAG = "EnhanceImageFragment";

    private ViewPager pager = null;
    private PreviewPagerAdapter pagerAdapter = null;
    /**
     * Source of page data and of the shared current index, taken from the host in onAttach. The
     * host is expected to implement it, because onPageSelected, onCreateView and updateUIState
     * call it without a null check.
     */
    private ScannedImageStreamContract scannedImagesInterface = null;
    /**
     * The host callbacks below are set in onAttach only when the activity implements the matching
     * interface, and onDetach sets them back to null.
     */
    private OcrModeCallbacks ocrModeCallbacks;
    private RecognitionLanguageCallbacks recognitionLanguageCallbacks;
    private Toolbar bottomToolbar;
    private BackupCallback backupCallback;
    /**
     * The three panels are created in onCreateView and also listen to page changes. Toggling one
     * from the bottom toolbar hides the other two.
     */
    private FilterSetting filterSetting;
    private PaperSizeSetting paperSizeSetting;
    private RecognitionLanguageSetting recognitionLanguageSetting;

    /** Objects used for file size estimation. */
    private FileSizeEstimation fileSizeEstimation;
    /**
     * Host callbacks handed to FileSizeEstimation when it is built in initFileSizeEstimation.
     */
    private FileSizeEstimation.Callbacks fileSizeEstimationCallbacks;
    /**
     * Writes the estimated size into the toolbar subtitle. updateUIState also calls it directly to
     * show a cached result.
     */
    private FileSizeEstimation.Listener fileSizeEstimationListener;

    /**
     * Kept across configuration changes and given to the pager adapter as its ViewPagerCallbacks.
     * It holds no view references and looks up the pager by id in the current activity on each
     * call, so it keeps working after the activity is recreated.
     */
    public static class RetainFragment extends Fragment implements ViewPagerCallbacks {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Call setRetainInstance() to keep this fragment during configuration changes.
            setRetainInstance(true);

            // Do super.
            super.onCreate(savedInstanceState);
        }

        /**
         * Removes the page through the adapter's removeItem. When the fragment is detached, or the
         * adapter is of another type, it only logs an error.
         */
        @Override
        public void deleteItem(int position) {

            // If possible, remove the page.
            if(getActivity() != null) {
                ViewPager pager = (ViewPager) getActivity().findViewById(R.id.preview_pager_view);
                if(pager.getAdapter() instanceof PreviewPagerAdapter) {
                    ((PreviewPagerAdapter) pager.getAdapter()).removeItem(pager, position);
                } else {
                    Log.e(LOG_TAG, "The page:" + position + " cannot be deleted, because the adapter is not set correctly.");
                }
            } else {
                Log.e(LOG_TAG, "The page at position:" + position + " cannot be deleted, because the pointer of the adapter is null.");
            }
        }

        /**
         * Calls requestDisallowInterceptTouchEvent(true) on the pager, which passes up to its
         * parents, so a drag inside the page is not taken over as a swipe. Android clears this
         * flag at the next down event, so it lasts only for the current gesture.
         */
        @Override
        public void disableTouchEvents() {
            if (getActivity() != null) {
                ViewPager pager = (ViewPager) getActivity().findViewById(R.id.preview_pager_view);
                pager.requestDisallowInterceptTouchEvent(true);
            }
        }

        /**
         * Returns 0 when detached, which cannot be told apart from the first page.
         */
        @Override
        public int getCurrentItem() {
            if (getActivity() != null) {
                ViewPager pager = (ViewPager) getActivity().findViewById(R.id.preview_pager_view);
                return pager.getCurrentItem();
            }
            return 0;
        }
    };

    private RetainFragment retainedFragment;

    /**
     * Uses the class name as the tag, so after recreation the retained instance is found again and
     * no second one is added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Find or (if not found) create a retained fragment.
        retainedFragment = (RetainFragment) getFragmentManager().findFragmentByTag(RetainFragment.class.getName());
        if (retainedFragment == null) {
            retainedFragment = new RetainFragment();
            getFragmentManager().beginTransaction().add(retainedFragment, RetainFragment.class.getName()).commit();
        }
    }

    /**
     * Clears the adapter's data source before dropping it, and drops every host callback, so
     * neither keeps a reference to the activity being detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if(pagerAdapter != null) {
            pagerAdapter.setScannedImagesInterface(null);
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter = null;
        }

        backupCallback = null;
        scannedImagesInterface = null;
        recognitionLanguageCallbacks = null;
        ocrModeCallbacks = null;
        fileSizeEstimationCallbacks = null;
    }

    /**
     * The pager loses its adapter only when the activity is finishing. A view destroyed for any
     * other reason keeps it.
     */
    @Override
    public void onDestroyView() {
        if(pager != null && getActivity() != null && getActivity().isFinishing()) {
            pager.setAdapter(null);
        }
        super.onDestroyView();
    }

    /**
     * Each interface is checked on its own, so a host may implement any subset of them.
     */
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);

        if (context instanceof ScannedImageStreamContract) {
            scannedImagesInterface = (ScannedImageStreamContract) context;
        }

        if (context instanceof BackupCallback) {
            backupCallback = (BackupCallback) context;
        }

        if(context instanceof RecognitionLanguageCallbacks) {
            this.recognitionLanguageCallbacks = (RecognitionLanguageCallbacks)context;
        }

        if(context instanceof OcrModeCallbacks) {
            this.ocrModeCallbacks = (OcrModeCallbacks)context;
        }

        if(context instanceof FileSizeEstimation.Callbacks) {
            this.fileSizeEstimationCallbacks = (FileSizeEstimation.Callbacks)context;
        }
    }

    /**
     * The order of steps matters: the toolbar views are captured before updateUIState can use
     * them, the panels exist before they are registered as page listeners, and the bottom menu is
     * inflated before the language panel that needs one of its items.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_enhance_pager, container, false);

        // The top toolbar and its title parts belong to the activity layout, not to this
        // fragment's view. They are stored for updateUIState.
        if(getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity)getActivity();
            // Set ToolBar
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            title = toolbar.findViewById(R.id.title);
            subtitleView = toolbar.findViewById(R.id.subtitle);
            customTitleAndSubtitle = activity.findViewById(R.id.custom_title_and_subtitle_holder);
            dashedLineView = activity.findViewById(R.id.dashed_line);
            spaceBetweenDashedLineAndTitle = activity.findViewById(R.id.space_between_title_and_dashed_line);
            activity.setSupportActionBar(toolbar);
        }


        filterSetting = new FilterSetting(view, this, this, null, scannedImagesInterface, backupCallback);
        paperSizeSetting = new PaperSizeSetting(view, this, null, scannedImagesInterface);


        // Set pager and its adapter.
        pager = view.findViewById(R.id.preview_pager_view);

        // The child fragment manager makes the page fragments children of this fragment. The
        // retained fragment becomes the adapter's callback for deleting pages and reading the
        // current item.
        pagerAdapter = new PreviewPagerAdapter(getChildFragmentManager(),
                scannedImagesInterface,
                retainedFragment);
        pager.setAdapter(pagerAdapter);

        pager.addOnAdapterChangeListener(this);
        pager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        // Apply page scroll adapter.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The shared index is written first, so updateUIState and the page refresh read the
            // newly selected page. If that page's fragment is not registered yet, only the index
            // changes.
            @Override
            public void onPageSelected(int position) {
                // Update index.
                scannedImagesInterface.setCurrentIndex(position);
                // Guard against null pointer exceptions:
                PreviewPageFragment currPage = getPreviewPageFragment(position);
                if(currPage != null) {
                    Log.d(LOG_TAG, "Preview page selected.");
                    updateUIState();
                    // Refresh the preview.
                    currPage.refreshPreview();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The filter and paper-size panels also follow page changes. The language panel is
        // registered further down, once it exists.
        pager.addOnPageChangeListener(filterSetting);
        pager.addOnPageChangeListener(paperSizeSetting);
        // Moves the pager back to the index held by the page source, for example when the view is
        // rebuilt.
        pager.setCurrentItem(scannedImagesInterface.getCurrentIndex());

        // Enables onCreateOptionsMenu and onOptionsItemSelected for the top toolbar.
        setHasOptionsMenu(true);

        bottomToolbar = view.findViewById(R.id.toolbar_bottom);
        bottomToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            // Ignored when there is no current page (index -1) or its fragment is not registered.
            // It always ends by invalidating the options menu, so onPrepareOptionsMenu redraws the
            // panel icons.
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(scannedImagesInterface != null && scannedImagesInterface.getCurrentIndex() != -1) {
                    PreviewPageFragment currentFragment = getCurrentPreviewPageFragment();
                    if(currentFragment != null) {
                        final int itemId = item.getItemId();
                        if (itemId == R.id.action_open_filters) {
                            if (!filterSetting.isShown()) {
                                filterSetting.show();
                            } else {
                                filterSetting.hide();
                            }
                            paperSizeSetting.hide();
                            recognitionLanguageSetting.hide();
                        } else
                        if (itemId == R.id.action_change_paper_size) {
                            if (!paperSizeSetting.isShown()) {
                                paperSizeSetting.show();
                            } else {
                                paperSizeSetting.hide();
                            }
                            filterSetting.hide();
                            recognitionLanguageSetting.hide();
                        } else
                        if (itemId == R.id.action_change_recognition_language) {
                            if (!recognitionLanguageSetting.isShown()) {
                                recognitionLanguageSetting.show();
                            } else {
                                recognitionLanguageSetting.hide();
                            }
                            // The language list is refreshed only when the toggle left the panel
                            // hidden.
                            if(!recognitionLanguageSetting.isShown()) {
                                recognitionLanguageSetting.notifyDataSetChanged();
                            }
                            filterSetting.hide();
                            paperSizeSetting.hide();
                        } else
                        if (itemId == R.id.action_ocr) {
                            ocrModeCallbacks.startOcrMode(0);
                        } else {
                            // Every other item is handled by the current page. A rotation also
                            // tells the paper-size panel that the data changed.
                            currentFragment.onOptionsItemSelected(item);
                            if (itemId == R.id.action_rotate) {
                                paperSizeSetting.notifyDataSetChanged();
                            }
                        }
                    }
                }

                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
                return true;
            }
        });

        bottomToolbar.inflateMenu(R.menu.enhance_pager_bottom_menu);
        // Built after inflateMenu because it is given the recognition-language menu item of the
        // bottom toolbar.
        recognitionLanguageSetting = new RecognitionLanguageSetting(
                view,
                null,
                scannedImagesInterface,
                recognitionLanguageCallbacks,
                bottomToolbar.getMenu().findItem(R.id.action_change_recognition_language)
        );
        pager.addOnPageChangeListener(recognitionLanguageSetting);
        return view;
    }

    /**
     * updateUIState creates the estimation if it is missing. The estimation and image loading run
     * only between onResume and onPause, and onPause depends on this method having created the
     * estimation.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUIState();

        if(fileSizeEstimation == null) {
            initFileSizeEstimation();
        }
        fileSizeEstimation.resume();
        UniversalImageLoader.startLoading(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        fileSizeEstimation.pause();
        UniversalImageLoader.cancelLoading();
    }

    /**
     * The estimation is released only if it was ever created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(fileSizeEstimation != null) {
            fileSizeEstimation.destroy();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.enhance_pager_top_menu, menu);
    }

    /**
     * Home triggers the activity's back handling, discard asks for confirmation, and other items
     * go to the current page. Only discard returns true directly. Every other path returns the
     * base class result, whether or not the page handled the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection.
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home && getActivity() != null) {
            // There are situations where the method getActivity() returns null. E.g. the option menu item was invoked
            // after pressing on the back key or on back arrow in the toolbar. With null check we avoid NullPointerException.
            getActivity().onBackPressed();
        } else
        if (itemId == R.id.action_discard) {
            // Delete the active image from storage
            if(retainedFragment != null && scannedImagesInterface.getCurrentImage() != null) {
                // Asks the user to confirm before the current image is deleted. The dialog is not
                // restored after a configuration change.
                DecisionDialogFragment deleteDialog = new DecisionDialogFragment();
                deleteDialog.setMessageId(R.string.enhance_pager_remove_page);
                deleteDialog.setOkLabelId(R.string.yes_button);
                deleteDialog.setCancelLabelId(R.string.no_button);
                deleteDialog.setKeepAfterConfigurationChanges(false);
                deleteDialog.setCallbacks(new AlertDialogDecisionCallbacks() {
                    public void acceptDecisionChanges() {
                        // Deletion goes through the retained fragment, which reaches the pager in
                        // whichever activity is current. The size check below reads the page count
                        // after deleteItem returns, and when it is 1 the pager screen is popped
                        // from the back stack.
                        retainedFragment.deleteItem(scannedImagesInterface.getCurrentIndex());

                        if(getActivity() != null && scannedImagesInterface.getSize() == 1 && getActivity().getSupportFragmentManager() != null) {
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                        }
                    }

                    public void discardDecisionChanges() {
                    }
                });
                DialogManager.showDialog(getActivity(), deleteDialog);
            }
            return true;
        } else
        if(scannedImagesInterface != null && scannedImagesInterface.getCurrentIndex() != -1) {
            // Delegate the menu selection to the current active fragment.
            PreviewPageFragment currentFragment = getCurrentPreviewPageFragment();
            if (currentFragment != null) {
                if(!currentFragment.onOptionsItemSelected(item)) {
                    // If the event wasn't handled => delegate it to the base class:
                    return super.onOptionsItemSelected(item);
                }

            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws each panel icon olive while its panel is shown and white otherwise. Invalidating the
     * menu after a toggle or a back press brings this method back.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        bottomToolbar.getMenu().findItem(R.id.action_open_filters)
                .setIcon(filterSetting.isShown()
                        ? R.drawable.ic_tune_olive_24px : R.drawable.ic_tune_white_24px);

        bottomToolbar.getMenu().findItem(R.id.action_change_paper_size)
                .setIcon(paperSizeSetting.isShown()
                        ? R.drawable.ic_paper_size_olive_24dp :R.drawable.ic_paper_size_white_24dp);
    }

    @Override
    public void showExceptionDialog(int title, int messageId, String exceptionMessage) {
        // The error is dropped when no ScanRetainFragment is registered.
        ScanRetainFragment fragment = RetainUtils.findRetainFragment(getFragmentManager(), ScanRetainFragment.class);
        if (fragment != null) {
            fragment.showExceptionDialog(title, messageId, exceptionMessage);
        }
    }

    @Override
    public void showExceptionDialog(int title, String message, String exceptionMessage) {
        ScanRetainFragment fragment = RetainUtils.findRetainFragment(getFragmentManager(), ScanRetainFragment.class);
        if (fragment != null) {
            fragment.showExceptionDialog(title, message, exceptionMessage);
        }
    }

    /**
     * Syncs the pager after the page data changes: it refreshes the adapter, jumps without
     * animation to the shared index, updates the visible page and its bottom menu, then the
     * toolbar. It does nothing when there is no current page.
     */
    public void notifyDataSetChanged() {
        if(scannedImagesInterface != null && scannedImagesInterface.getCurrentIndex() != -1) {

            // Synch with the pager
            pagerAdapter.notifyDataSetChanged();
            pager.setCurrentItem(scannedImagesInterface.getCurrentIndex(), false);

            // Update UI.
            PreviewPageFragment currentPreviewPage = getCurrentPreviewPageFragment();
            if(currentPreviewPage != null) {
                currentPreviewPage.updateFragment();
                currentPreviewPage.refreshMenu(bottomToolbar.getMenu());
            }
            updateUIState();
        }
    }

    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter pagerAdapter1) {
        updateUIState();
    }

    /**
     * Views from the activity toolbar captured in onCreateView. title holds the page counter and
     * subtitleView the size text.
     */
    private View customTitleAndSubtitle;
    private View dashedLineView;
    private View spaceBetweenDashedLineAndTitle;
    private TextView title;
    private TextView subtitleView;

    /**
     * The counter uses the zero-based index plus one. For example, index 2 of 5 pages gives the
     * page-number label followed by "3 / 5". Discard is shown only when more than one page exists,
     * and the dummy item is shown exactly when discard is hidden.
     */
    public void updateUIState() {
        if(getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity)getActivity();
            if(activity.getSupportActionBar() != null) {
                // Setup the custom toolbar that hold the info about the number of the pages and the file size.
                if(customTitleAndSubtitle != null) {
                    customTitleAndSubtitle.setVisibility(View.VISIBLE);
                    customTitleAndSubtitle.setClickable(false);

                    if(dashedLineView != null) {
                        dashedLineView.setVisibility(View.GONE);
                    }

                    if(spaceBetweenDashedLineAndTitle != null) {
                        spaceBetweenDashedLineAndTitle.setVisibility(View.GONE);
                    }
                }
                activity.getSupportActionBar().setTitle("");
                activity.getSupportActionBar().setSubtitle(null);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getResources();
                activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
                if(scannedImagesInterface.getSize() > 0) {
                    StringBuilder subtitle = new StringBuilder();
                    subtitle.append(getString(R.string.enhance_page_number));
                    subtitle.append(" ");
                    subtitle.append(scannedImagesInterface.getCurrentIndex() + 1);
                    subtitle.append(" / ");
                    subtitle.append(scannedImagesInterface.getSize());
                    if(title != null) {
                        title.setText(subtitle.toString());
                    }
                    subtitleView.setVisibility(View.GONE);

                    // Set state of remove page menu item.
                    Toolbar toolbar = activity.findViewById(R.id.toolbar);
                    if(toolbar != null && toolbar.getMenu() != null) {
                        MenuItem reviewMenuItem = toolbar.getMenu().findItem(R.id.action_discard);
                        MenuItem dummyItem = toolbar.getMenu().findItem(R.id.dummy_menu_item);
                        if(reviewMenuItem != null && dummyItem != null) {
                            reviewMenuItem.setVisible(scannedImagesInterface.getSize() > 1);
                            dummyItem.setVisible(!reviewMenuItem.isVisible());
                        }
                    }
                } else {
                    // With no pages, the counter is cleared.
                    title.setText("");
                }
            }
        }
        // This part runs whether or not the host is an AppCompatActivity. It refreshes the
        // language item with the currently downloaded recognition languages.
        recognitionLanguageSetting.updateMenuItem();
        recognitionLanguageSetting.setLanguages(OcrManager.getInstance().getDownloadedRecognitionLanguages());

        if(fileSizeEstimation == null) {
            initFileSizeEstimation();
        }
        // A null size means the estimate is not ready yet, so the subtitle shows the calculating
        // text.
        String size = fileSizeEstimation.getCalculatedSize();
        if(size != null) {
            fileSizeEstimationListener.onCalculated(size);
        } else {
            fileSizeEstimationListener.onCalculating();
        }
    }

    /**
     * Back-key action.
     *
     * @return  true if page consumed the back-key press, false otherwise.
     */
    @Override
    public boolean onBackPressed() {
        // Back presses are not consumed while the fragment is not visible.
        if(!isVisible()) {
            return false;
        }

        // The panels are asked in order: filters, then paper size, then language. The || stops at
        // the first panel that consumes the press, and the menu is then invalidated so its icon
        // goes back to white.
        if(filterSetting.onBackPressed() || paperSizeSetting.onBackPressed() || recognitionLanguageSetting.onBackPressed()) {
            if(getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
            return true;
        }

        // Default behavior
        return false;
    }

    @Override
    public void refreshPreview() {
        PreviewPageFragment currentFragment = getCurrentPreviewPageFragment();
        if(currentFragment != null) {
            currentFragment.refreshPreview();
        }
    }

    /**
     * Returns null while the current page has no registered fragment.
     */
    private PreviewPageFragment getCurrentPreviewPageFragment() {
        return getPreviewPageFragment(scannedImagesInterface.getCurrentIndex());
    }

    /**
     * Does nothing before the toolbar views have been captured.
     */
    private void setSubtitle(final String subtitle) {
        if(subtitleView != null) {
            subtitleView.setText(subtitle);
        }
    }

    /**
     * Builds the listener and the estimation only once. The page count is used both to pick the
     * plural form and as the first format argument, so 3 pages gives the plural text with 3 and
     * the size or calculating label. Progress updates ask the current page, if registered, to show
     * its own estimate.
     */
    private void initFileSizeEstimation() {

        if(fileSizeEstimation == null) {
            fileSizeEstimationListener = new FileSizeEstimation.Listener() {
                @Override
                public void onCalculating() {
                    if (scannedImagesInterface != null) {
                        setSubtitle(getResources().getQuantityString(
                                R.plurals.enhance_subtitle,
                                scannedImagesInterface.getSize(),
                                scannedImagesInterface.getSize(),
                                getString(R.string.enhance_calculating)));
                    }
                }

                @Override
                public void onProgressUpdate() {
                    if (scannedImagesInterface != null && scannedImagesInterface.getCurrentIndex() != -1) {
                        PreviewPageFragment currentFragment = getCurrentPreviewPageFragment();

                        // The current fragment might not be registered in the adapter yet.
                        // Null-check prevents crash.
                        if (currentFragment != null) {
                            currentFragment.showEstimatedSize();
                        }
                    }
                }

                @Override
                public void onCalculated(String calculatedSize) {
                    if (scannedImagesInterface != null) {
                        setSubtitle(getResources().getQuantityString(
                                R.plurals.enhance_subtitle,
                                scannedImagesInterface.getSize(),
                                scannedImagesInterface.getSize(),
                                calculatedSize));
                    }
                }
            };

            fileSizeEstimation = new FileSizeEstimation(getActivity(), scannedImagesInterface, fileSizeEstimationListener, fileSizeEstimationCallbacks);
        }
    }

    /**
     * Looks up the fragment the adapter registered for that position. Returns null if none exists
     * yet or it is not a PreviewPageFragment.
     */
    private PreviewPageFragment getPreviewPageFragment(int position) {
        Fragment fragment = pagerAdapter.getRegisteredFragment(position);

        if(fragment instanceof PreviewPageFragment) {
            return (PreviewPageFragment) fragment;
        }
        return null;
    }

    public ViewPager getViewPager() {
        return pager;
    }
}
