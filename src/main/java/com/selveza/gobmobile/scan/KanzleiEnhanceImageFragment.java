/*
 * Shows the scanned images one page at a time in a ViewPager, with a "page N / M" title, a discard
 * action in the top menu and crop and rotate actions in a bottom toolbar. The host context
 * supplies the image container and the size-estimation callbacks in onAttach; onCreateView builds
 * the pager adapter from them, and the selected page index is written back to the container.
 * Bottom-toolbar clicks and unhandled top-menu items are passed to the page fragment at the
 * current index. A FileSizeEstimation, created lazily, keeps the subtitle updated and is resumed,
 * paused and destroyed with the fragment. A retained helper fragment performs page deletion by
 * finding the pager through the activity.
 */
package com.selveza.gobmobile.scan;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.callback.AlertDialogDecisionCallbacks;
import de.torlalor.doxisafe.android.common.callback.ViewPagerCallbacks;
import de.torlalor.doxisafe.android.common.data.FileSizeEstimation;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.fragment.dialog.DecisionDialogFragment;
import de.torlalor.doxisafe.android.common.fragment.retain.ScanRetainFragment;
import de.torlalor.doxisafe.android.common.listener.OnBackPressedListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.DialogManager;
import de.torlalor.doxisafe.android.common.operation.UniversalImageLoader;
import de.torlalor.doxisafe.android.common.util.RetainUtils;
import de.torlalor.doxisafe.android.common.util.Utils;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;

/**
 * Also answers back presses, adapter changes and enhance callbacks for the hosting activity.
 */
public class KanzleiEnhanceImageFragment extends Fragment implements
        AlertCallbacks,
        ViewPager.OnAdapterChangeListener,
        OnBackPressedListener,
        EnhanceCallbacks {

    /**
     * The log tag for this class.
     */
    public static final String LOG_TAG = "KanzleiEnhanceImageFragment";

    /**
     * View pager.
     */
    private ViewPager pager = null;

    /**
     * An instance of PagerAdapter.
     */
    private KanzleiPreviewPagerAdapter pagerAdapter = null;

    /**
     * Scanned images container.
     */
    private ScannedImageStreamContract scannedImagesInterface = null;

    /**
     * FileSizeEstimation object.
     */
    private FileSizeEstimation fileSizeEstimation;

    /**
     * File size estimation callbacks.
     */
    private FileSizeEstimation.Callbacks fileSizeEstimationCallbacks;

    /**
     * File size estimation listener.
     */
    private FileSizeEstimation.Listener fileSizeEstimationListener;

    /**
     * Retained helper passed to the pager adapter and used for deleting pages; looked up or
     * created once in onCreate.
     */
    private RetainFragment retainedFragment;
    private TextView title;
    private TextView subtitleView;
    private Toolbar bottomToolbar;
    private View customTitleAndSubtitle;
    private View spaceBetweenDashedLineAndTitle;

    private View dashedLineView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up an existing helper by its class-name tag so a recreated fragment reuses it
        // instead of adding a second one.
        retainedFragment =
                (RetainFragment) getFragmentManager()
                        .findFragmentByTag(RetainFragment.class.getName());
        if (retainedFragment == null) {
            retainedFragment = new RetainFragment();
            getFragmentManager()
                    .beginTransaction()
                    .add(retainedFragment, RetainFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != pagerAdapter) {
            // The adapter loses its image container before it is dropped, so it no longer reads
            // from a detached host.
            pagerAdapter.setScannedImagesInterface(null);
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter = null;
        }
        // Both host-supplied references are cleared; onAttach sets them again on the next attach.
        scannedImagesInterface = null;
        fileSizeEstimationCallbacks = null;
    }


    @Override
    public void onDestroyView() {
        if (pager != null) {
            if (getActivity() != null) {
                // While the activity stays alive the adapter stays on the pager; it is only
                // removed when the activity finishes.
                if (getActivity().isFinishing()) {
                    // the adapter is only detached when the parent activity is finishing
                    pager.setAdapter(null);
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each contract is taken only if the host implements it; otherwise the field stays null.
        if (context instanceof ScannedImageStreamContract) {
            scannedImagesInterface = (ScannedImageStreamContract) context;
        }
        if (context instanceof FileSizeEstimation.Callbacks) {
            fileSizeEstimationCallbacks = (FileSizeEstimation.Callbacks) context;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.kanzlei_fragment_enhance_pager, container, false);
        // The title and subtitle views come from the activity's toolbar, which is also installed
        // as the support action bar.
        if (getActivity() instanceof AppCompatActivity){
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            title = toolbar.findViewById(R.id.title);
            subtitleView = toolbar.findViewById(R.id.subtitle);
            customTitleAndSubtitle = activity.findViewById(R.id.custom_title_and_subtitle_holder);
            dashedLineView = activity.findViewById(R.id.dashed_line);
            spaceBetweenDashedLineAndTitle = activity.findViewById(R.id.space_between_title_and_dashed_line);
            activity.setSupportActionBar(toolbar);
        }

        pager = rootView.findViewById(R.id.preview_pager_view);
        // Requires onAttach and onCreate to have run, since both the image container and the
        // retained helper are passed in here.
        pagerAdapter = new KanzleiPreviewPagerAdapter(getChildFragmentManager(), scannedImagesInterface, retainedFragment);
        pager.setAdapter(pagerAdapter);
        // Registering as adapter-change listener makes onAdapterChanged refresh the title whenever
        // the adapter is set or removed.
        pager.addOnAdapterChangeListener(this);
        pager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The container's current index follows the pager, so the title and any later menu
                // forwarding use the visible page.
                scannedImagesInterface.setCurrentIndex(position);
                KanzleiPreviewPageFragment pageFragment =
                        getPreviewPageFragment(position);
                if (null != pageFragment) {
                    Log.d(LOG_TAG, "Preview page selected.");
                    updateUIState();
                    pageFragment.refreshPreview();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the page the container already marks as current.
        pager.setCurrentItem(scannedImagesInterface.getCurrentIndex());

        setHasOptionsMenu(true);

        bottomToolbar = rootView.findViewById(R.id.toolbar_bottom);
        bottomToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick (MenuItem item){
                // Clicks are forwarded only when a current index exists; -1 means no image is
                // current.
                if (null != scannedImagesInterface && scannedImagesInterface.getCurrentIndex() != -1) {

                    KanzleiPreviewPageFragment pageFragment =
                            (KanzleiPreviewPageFragment) getCurrentPreviewPageFragment();

                    if (pageFragment != null) {
                        // just forward the bottom menu click to the fragment running in the pager
                        // and let it handle it
                        pageFragment.onOptionsItemSelected(item);
                    }
                }
                if (getActivity() != null) {
                    // The options menu is rebuilt after every bottom-toolbar click, whether or not
                    // a page fragment took it.
                    getActivity().invalidateOptionsMenu();
                }
                return true;
            }
        });

        Resources resources = requireContext().getResources();
        bottomToolbar.inflateMenu(R.menu.enhance_pager_bottom_menu);

        Drawable cropImage = resources.getDrawable(R.drawable.kanzlei_crop);
        // Both bottom icons are tinted with the customization color before being set on their
        // items.
        cropImage = Utils.changeDrawableColor(cropImage, Customization.getInstance().getColor());
        MenuItem cropItem = bottomToolbar.getMenu().findItem(R.id.action_crop);
        cropItem.setIcon(cropImage);

        Drawable rotateImage = resources.getDrawable(R.drawable.kanzlei_rotate);
        rotateImage = Utils.changeDrawableColor(rotateImage, Customization.getInstance().getColor());
        MenuItem rotateItem = bottomToolbar.getMenu().findItem(R.id.action_rotate);
        rotateItem.setIcon(rotateImage);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUIState();

        // onResume creates the estimation if needed, so onPause can rely on it being present.
        if (fileSizeEstimation == null) {
            initFileSizeEstimation();
        }
        fileSizeEstimation.resume();
        // Image loading is restarted here and cancelled again in onPause.
        UniversalImageLoader.startLoading(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        fileSizeEstimation.pause();
        UniversalImageLoader.cancelLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked because the estimation only exists once onResume or updateUIState has run.
        if (fileSizeEstimation != null) {
            fileSizeEstimation.destroy();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.enhance_pager_top_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow acts like the system back button.
        if (id == android.R.id.home && getActivity() != null) {
            getActivity().onBackPressed();
        } else if (id == R.id.action_discard) {

            // The dialog is only offered when there is a current image and a retained helper to
            // perform the deletion.
            if (retainedFragment != null && scannedImagesInterface.getCurrentImage() != null) {
                //first show a dialog for decision to delete image or not
                DecisionDialogFragment dialog = new DecisionDialogFragment();
                dialog.setMessageId(R.string.enhance_pager_remove_page);
                dialog.setOkLabelId(R.string.yes_button);
                dialog.setCancelLabelId(R.string.no_button);
                // The dialog is not kept across configuration changes.
                dialog.setKeepAfterConfigurationChanges(false);
                dialog.setCallbacks(new AlertDialogDecisionCallbacks() {

                    @Override
                    public void acceptDecisionChanges() {
                        // Deletes the page at the container's current index through the retained
                        // helper.
                        retainedFragment.deleteItem(
                                scannedImagesInterface.getCurrentIndex());

                        if (getActivity() != null) {
                            // When the container reports exactly one image after the deletion
                            // call, the pager screen is left by popping the back stack
                            // immediately.
                            if (scannedImagesInterface.getSize() == 1) {
                                // leave the pager via the back stack
                                if (getActivity().getSupportFragmentManager() != null) {
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                }
                            }
                        }
                    }

                    @Override
                    public void discardDecisionChanges() {
                        // nothing to do here
                    }
                });
                DialogManager.showDialog(getActivity(), dialog);
            }
            // Discard is reported as handled even when no dialog is shown.
            return true;
        } else if (null != scannedImagesInterface && scannedImagesInterface.getCurrentIndex() != -1) {

            // Any other item is offered to the page fragment at the current index before falling
            // back to the default handling.
            KanzleiPreviewPageFragment pageFragment =
                    (KanzleiPreviewPageFragment) getCurrentPreviewPageFragment();

            if (pageFragment != null && !pageFragment.onOptionsItemSelected(item)) {
                return super.onOptionsItemSelected(item);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        Resources resources = requireContext().getResources();
        // The discard icon is tinted each time the menu is prepared.
        Drawable discardImage = resources.getDrawable(R.drawable.kanzlei_delete);
        discardImage = Utils.changeDrawableColor(discardImage, Customization.getInstance().getColor());
        MenuItem discardItem = menu.findItem(R.id.action_discard);
        discardItem.setIcon(discardImage);
    }

    @Override
    public void showExceptionDialog(int mId, int mTagId, String mTagLabel) {
        // Exception dialogs are delegated to the scan retain fragment; if none is found the call
        // does nothing.
        ScanRetainFragment fragment = RetainUtils.findRetainFragment(
                getFragmentManager(), ScanRetainFragment.class);
        if (fragment != null) {
            fragment.showExceptionDialog(mId, mTagId, mTagLabel);
        }

    }

    @Override
    public void showExceptionDialog(
            int mId, String msg, String mTagLabel) {
        ScanRetainFragment fragment = RetainUtils.findRetainFragment(
                getFragmentManager(), ScanRetainFragment.class);
        if (fragment != null) {
            fragment.showExceptionDialog(mId, msg, mTagLabel);
        }
    }

    /**
     * Will notify the adapter that the data set has changed. This is needed if the data set
     * from which the adapter is initialized changed.
     */
    public void notifyDataSetChanged() {
        // Skipped entirely when there is no container or no current image.
        if (null != scannedImagesInterface && scannedImagesInterface
                .getCurrentIndex() != -1) {
            pagerAdapter.notifyDataSetChanged();
            // Jumps to the container's current page without animation after the adapter reloads.
            pager.setCurrentItem(scannedImagesInterface.getCurrentIndex(), false);
            KanzleiPreviewPageFragment previewPageFragment = getCurrentPreviewPageFragment();
            if (previewPageFragment != null) {
                previewPageFragment.updateFragment();
                // The current page rebuilds its state and then adjusts the bottom toolbar's items.
                previewPageFragment.refreshMenu(bottomToolbar.getMenu());
            }
            updateUIState();
        }
    }

    @Override
    public void onAdapterChanged(ViewPager viewPager,
                                 PagerAdapter oldAdapter,
                                 PagerAdapter newAdapter) {
        // Refreshes title and subtitle when the pager's adapter is replaced or removed.
        updateUIState();
    }


    /**
     * Updates the toolbar title, the discard action and the file size subtitle.
     */
    private void updateUIState() {
        // Requires scannedImagesInterface set by onAttach, since its size and index are read below
        // without a null check.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity =
                    (AppCompatActivity) getActivity();

            if (activity.getSupportActionBar() != null) {
                // Shows the custom title area and hides the dashed line and its spacer.
                if (customTitleAndSubtitle != null) {
                    customTitleAndSubtitle.setVisibility(View.VISIBLE);
                    customTitleAndSubtitle.setClickable(false);
                    if (dashedLineView != null) {
                        dashedLineView.setVisibility(View.GONE);
                    }
                    if (spaceBetweenDashedLineAndTitle != null) {
                        spaceBetweenDashedLineAndTitle.setVisibility(View.GONE);
                    }
                }
                // The action bar's own title and subtitle are emptied because text is shown in the
                // custom title views.
                activity.getSupportActionBar().setTitle("");
                activity.getSupportActionBar().setSubtitle(null);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                Drawable drawable = getResources().getDrawable(R.drawable.kanzlei_back);
                drawable = Utils.changeDrawableColor(drawable,
                        Customization.getInstance().getColor());
                activity.getSupportActionBar().setHomeAsUpIndicator(drawable);

                if (scannedImagesInterface.getSize() > 0) {
                    String title = getString(R.string.enhance_page_number);
                    // Example: with current index 2 and 5 images the title reads the page-number
                    // string followed by "3 / 5".
                    title = title + " " + (scannedImagesInterface.getCurrentIndex() + 1) +
                            " / " + scannedImagesInterface.getSize();
                    if (this.title != null) {
                        this.title.setText(title);
                    }
                    subtitleView.setVisibility(View.GONE);



                    Toolbar toolbar = activity.findViewById(R.id.toolbar);
                    if (toolbar != null && toolbar.getMenu() != null) {
                        MenuItem deleteActionMenuItem = toolbar.getMenu().findItem(R.id.action_discard);
                        MenuItem dummyActionMenuItem = toolbar.getMenu().findItem(R.id.dummy_menu_item);
                        if (deleteActionMenuItem != null && dummyActionMenuItem != null) {
                            // Discard is visible only when more than one image exists; otherwise
                            // the dummy item is shown in its place.
                            deleteActionMenuItem.setVisible(scannedImagesInterface.getSize() > 1);
                            dummyActionMenuItem.setVisible(!deleteActionMenuItem.isVisible());
                        }
                    }
                } else {
                    // With no images the title is cleared.
                    this.title.setText("");
                }
            }
        }

        // The subtitle shows the computed size when available; otherwise it shows the calculating
        // text.
        if (fileSizeEstimation == null) {
            initFileSizeEstimation();
        }
        String text = fileSizeEstimation.getCalculatedSize();
        if (text != null) {
            fileSizeEstimationListener.onCalculated(text);
        } else {
            fileSizeEstimationListener.onCalculating();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (isVisible()) {
            // nothing to handle here
        }
        // default behavior
        return false;
    }

    @Override
    public void refreshPreview() {
        KanzleiPreviewPageFragment pageFragment = getCurrentPreviewPageFragment();
        if (null != pageFragment) {
            pageFragment.refreshPreview();
        }
    }

    /**
     * Retained across configuration changes; it finds the pager through the activity on each call
     * instead of keeping a reference to it.
     */
    public static class RetainFragment extends Fragment implements
            ViewPagerCallbacks {


        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Retention is requested before super.onCreate.
            setRetainInstance(true);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void deleteItem(int position) {
            if (getActivity() != null) {
                // Relies on the pager with id preview_pager_view being in the activity's current
                // layout.
                ViewPager pager = getActivity().findViewById(R.id.preview_pager_view);
                if (pager.getAdapter() instanceof KanzleiPreviewPagerAdapter) {
                    KanzleiPreviewPagerAdapter pagerAdapter = (KanzleiPreviewPagerAdapter) pager.getAdapter();
                    // Removal is done by the adapter, which is given the pager along with the
                    // position.
                    pagerAdapter.removeItem(pager, position);

                } else {
                    Log.e(LOG_TAG, "The page:" + position
                            + " cannot be deleted, because the adapter is not set correctly.");
                }
            } else {
                Log.e(LOG_TAG, "The page at position:" + position
                        + " cannot be deleted, because the pointer of the adapter is null.");
            }
        }


        @Override
        public void disableTouchEvents() {
            if (getActivity() != null) {
                ViewPager pager = getActivity().findViewById(R.id.preview_pager_view);
                // Stops the pager's parent views from taking over the current touch gesture.
                pager.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int getCurrentItem() {
            if (getActivity() != null) {
                ViewPager pager = getActivity().findViewById(R.id.preview_pager_view);
                return pager.getCurrentItem();
            }
            // Returns 0 when not attached to an activity.
            return 0;
        }
    }

    /**
     * Uses the container's index, not the pager's current item.
     */
    private KanzleiPreviewPageFragment getCurrentPreviewPageFragment() {
        return getPreviewPageFragment(scannedImagesInterface.getCurrentIndex());
    }

    private void setSubtitle(String subtitle) {
        // Ignored when the toolbar subtitle view was not found.
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
        }
    }


    private void initFileSizeEstimation() {
        // Runs once; the listener and estimation are kept until onDestroy destroys the estimation.
        if (fileSizeEstimation == null) {
            fileSizeEstimationListener = new FileSizeEstimation.Listener() {
                @Override
                public void onCalculating() {

                    if (scannedImagesInterface != null) {
                        // The plural form is chosen by the image count; the count and the
                        // calculating text fill the placeholders.
                        setSubtitle(getResources().
                                getQuantityString(R.plurals.enhance_subtitle, scannedImagesInterface.getSize(),
                                        scannedImagesInterface.getSize(), getString(R.string.enhance_calculating)));
                    }
                }
                @Override
                public void onProgressUpdate() {
                    if (scannedImagesInterface != null) {
                        // Progress is shown on the current page fragment only when a current image
                        // exists.
                        if (scannedImagesInterface.getCurrentIndex() != -1) {
                            KanzleiPreviewPageFragment pageFragment =
                                    KanzleiEnhanceImageFragment.this.getCurrentPreviewPageFragment();
                            if (pageFragment != null) {
                                pageFragment.showEstimatedSize();
                            }
                        }
                    }
                }

                @Override
                public void onCalculated(String text) {
                    if (scannedImagesInterface != null) {
                        // Same plural subtitle as onCalculating, with the computed size text in
                        // place of the calculating text.
                        setSubtitle(getResources().
                                getQuantityString(R.plurals.enhance_subtitle, scannedImagesInterface.getSize(),
                                        scannedImagesInterface.getSize(), text));
                    }
                }
            };
            // Uses the activity, container and callbacks as they are at the moment of the first
            // call.
            fileSizeEstimation = new FileSizeEstimation(getActivity(), scannedImagesInterface, fileSizeEstimationListener,
                    fileSizeEstimationCallbacks);
        }
    }

    private KanzleiPreviewPageFragment getPreviewPageFragment(int index) {
        // Returns null when the adapter has no fragment at that index or it is of another type.
        Fragment fragment = pagerAdapter.getRegisteredFragment(index);
        if (fragment instanceof KanzleiPreviewPageFragment) {
            return (KanzleiPreviewPageFragment) fragment;
        } else {
            return null;
        }
    }
}
