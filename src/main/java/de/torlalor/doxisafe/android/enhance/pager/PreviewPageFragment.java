/*
 * Shows one scanned page inside a pager. Each fragment gets its page position as an argument,
 * finds its ScannedImage through the host activity's ScannedImageStreamContract, and loads the
 * preview bitmap by passing a display job to UniversalImageLoader. Loading and menu handling run
 * only when this page's position equals the contract's current index, so other pages neither load
 * previews nor act on menu items. An EnhanceImageViewTouchListener handles touches on the image.
 * Its viewport is kept across refreshes and saved instance state, and while it handles touches the
 * pager's own touch events are disabled through ViewPagerCallbacks.
 */
package de.torlalor.doxisafe.android.enhance.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.callback.AlertDialogDecisionCallbacks;
import de.torlalor.doxisafe.android.common.callback.BackupCallback;
import de.torlalor.doxisafe.android.common.callback.CropImageCallback;
import de.torlalor.doxisafe.android.common.callback.ViewPagerCallbacks;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.fragment.dialog.DecisionDialogFragment;
import de.torlalor.doxisafe.android.common.fragment.dialog.ExceptionDialogFragment;
import de.torlalor.doxisafe.android.common.job.display.ScannedImagePreviewDisplayJobForPager;
import de.torlalor.doxisafe.android.common.listener.AbstractOnTouchListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.DialogManager;
import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.common.manager.ScanCacheManager;
import de.torlalor.doxisafe.android.common.operation.UniversalImageLoader;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;
import de.torlalor.doxisafe.android.common.util.WidgetUtils;
import de.torlalor.doxisafe.android.enhance.pager.listener.EnhanceImageViewTouchListener;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * Implements View.OnTouchListener so the image view can send its touches here, and AlertCallbacks
 * so exception dialogs are shown on the host activity.
 */
public class PreviewPageFragment extends Fragment implements View.OnTouchListener, AlertCallbacks {

    /** LOG TAG `{@value}`. */
    private static final String LOG_TAG = "PreviewPageFragment";

    /** Key for the saved state of the preview touch listener. */
    private static final String EXTRA_PREVIEW_TOUCH_LISTENER_STATE = "EXTRA_PREVIEW_TOUCH_LISTENER_STATE";

    /** Page number argument `{@value}`. */
    public static final String ARGUMENT_PAGE_NUMBER = "ARGUMENT_PAGE_NUMBER";

    /** Hide estimated file size argument `{@value}`. */
    public static final String ARGUMENT_HIDE_ESTIMATED_FILE_SIZE = "ARGUMENT_HIDE_ESTIMATED_FILE_SIZE";

    /** Fragment index. */
    private int currentIndex = -1; // real position in ViewPager

    /** Image. */
    private ScannedImage scannedImage = null;

    /** The interface to interact with all {@link ScannedImage}s. */
    private ScannedImageStreamContract scannedImagesInterface = null;

    /** Set a callback for backup. */
    private BackupCallback callbackBackup = null;

    /** Set a callback for crop image. */
    private CropImageCallback callbackCrop = null;

    /** Touch listener for the Image. */
    private EnhanceImageViewTouchListener previewTouchListener = null;


    /**
     * Set by the adapter through setViewPagerCallbacks and not cleared in onDetach. It is used to
     * delete this page when no image exists for it, and to disable pager touch events while the
     * image is being touched.
     */
    private ViewPagerCallbacks viewPagerCallbacks;

    /** View port of the {@link AbstractOnTouchListener}. */
    private AbstractOnTouchListener.Viewport previewTouchListenerViewport;

    /** ImageView. */
    private ImageView imageView = null;

    /**
     * Made visible when a preview load starts; hidden when the bitmap is ready, or when a load
     * fails and its file does not exist.
     */
    private ProgressBar progressBar;

    /** TextView for the guessed size of the file so far. */
    private TextView guessedSize = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter's getItem always sets this argument; -1 is used if it is missing. Unlike
        // onCreateView, there is no null check on getArguments() here.
        currentIndex = getArguments().getInt(ARGUMENT_PAGE_NUMBER, -1);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(EXTRA_PREVIEW_TOUCH_LISTENER_STATE)) {
                // The restored viewport is not applied here. setUpImageView passes it to the touch
                // listener once the first bitmap arrives.
                previewTouchListenerViewport = savedInstanceState.getParcelable(EXTRA_PREVIEW_TOUCH_LISTENER_STATE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // scannedImagesInterface is only set in onAttach when the host implements
        // ScannedImageStreamContract. This lookup runs after onCreateView, so the image may be
        // null until then.
        scannedImage = scannedImagesInterface.getScannedImage(currentIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_preview_page, container, false);

        // A new listener is created for each view and released in onDestroyView, so the viewport
        // has to be carried in previewTouchListenerViewport and not in the listener.
        previewTouchListener = new EnhanceImageViewTouchListener(ContextProvidingApplication.context());

        imageView = rootView.findViewById(R.id.enhance_image_view);
        progressBar = rootView.findViewById(R.id.progress_bar);

        guessedSize = rootView.findViewById(R.id.guessed_size);

        // The size label is hidden only when the argument is present and true; otherwise it stays
        // visible and showEstimatedSize fills it.
        if ((getArguments() != null) && getArguments().containsKey(ARGUMENT_HIDE_ESTIMATED_FILE_SIZE)
                && getArguments().getBoolean(ARGUMENT_HIDE_ESTIMATED_FILE_SIZE, false)) {
            guessedSize.setVisibility(View.GONE);
        }

        // Waits for the first layout pass, so the image view has its size before the preview is
        // loaded. The listener removes itself after its first call, so this runs once per created
        // view.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A missing image means no page exists at this position, so the pager is asked to
                // delete it. refreshPreview still runs and returns early if the lookup still gives
                // null for the current page.
                if (scannedImage == null) {
                    Log.e(LOG_TAG, "", new IllegalStateException("ScannedImage not specified."));

                    if (viewPagerCallbacks != null) {
                        viewPagerCallbacks.deleteItem(currentIndex);
                    }
                }
                // Passing false keeps previewTouchListenerViewport, for example one restored from
                // saved state. It is not overwritten by the viewport of the freshly created
                // listener.
                refreshPreview(false);
                WidgetUtils.removeGlobalLayoutListener(imageView, this);
            }


        });

        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The viewport is saved only once a view, and so a listener, has been created.
        if (previewTouchListener != null) {
            outState.putParcelable(EXTRA_PREVIEW_TOUCH_LISTENER_STATE, previewTouchListener.getViewport());
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Only adjusts items that already exist in the menu. Discard is visible only when there is
        // more than one image, so a stream of size 1 hides it. The dummy item is shown exactly
        // when discard is hidden, and it must exist whenever discard does.
        if (menu.findItem(R.id.action_discard) != null) {
            MenuItem menuItemDiscard = menu.findItem(R.id.action_discard);

            menuItemDiscard
                    .setVisible(scannedImagesInterface != null && scannedImagesInterface.getSize() > 1);

            MenuItem dummyMenuItem = menu.findItem(R.id.dummy_menu_item);
            dummyMenuItem.setVisible(!menu.findItem(R.id.action_discard).isVisible());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        imageView.clearAnimation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Each callback is taken only if the host implements it. Otherwise it stays null, and crop
        // or backup calls are skipped.
        if (context instanceof CropImageCallback) {
            callbackCrop = (CropImageCallback) context;
        }
        if (context instanceof BackupCallback) {
            callbackBackup = (BackupCallback) context;
        }

        if (context instanceof ScannedImageStreamContract) {
            scannedImagesInterface = (ScannedImageStreamContract) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the detached host. viewPagerCallbacks is
        // left in place.
        callbackCrop = null;
        callbackBackup = null;
        scannedImagesInterface = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // The gesture is always consumed, so the image view keeps receiving it. The pager's touch
        // events are disabled whenever the listener reports it handled an event, and nothing in
        // this class enables them again.
        if (previewTouchListener != null) {
            if (previewTouchListener.onTouch(v, e)) {
                if (viewPagerCallbacks != null) {
                    viewPagerCallbacks.disableTouchEvents();
                }
            }
        }
        return true;
    }

    /**
     * Function to handle all MenuItems.
     *
     * @param item The {@link MenuItem} that contains the id as identification.
     *
     * @return {@code true} if the item was handled, {@code false} if not.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Every pager fragment with an options menu receives the event. Only the page at the
        // current index handles it; the others return false so the event is not claimed.
        if ((scannedImagesInterface == null) || (scannedImagesInterface.getCurrentIndex() != currentIndex)) {
            return false;
        }

        if (item == null) {
            return super.onOptionsItemSelected(item);
        }

        int itemId = item.getItemId();
        if (itemId == R.id.action_crop) {
            if (callbackCrop != null) {
                callbackCrop.startCropping();
            }
            return true;
        } else if (itemId == R.id.action_rotate) {
            // If a page already holds recognized text, a confirmation dialog comes first. On
            // acceptance the text is reset, then the page is rotated, backed up and redrawn.
            // Cancelling changes nothing.
            if (scannedImage.containsText()) {
                DecisionDialogFragment dialog = new DecisionDialogFragment();
                dialog.setMessage(getResources().getString(R.string.warning_rotate_anyway));
                dialog.setOkLabelId(R.string.rotate_anyway);
                dialog.setCancelLabelId(R.string.cancel_button);
                // The dialog is not restored after a configuration change.
                dialog.setKeepAfterConfigurationChanges(false);
                dialog.setCallbacks(new AlertDialogDecisionCallbacks() {
                    @Override
                    public void acceptDecisionChanges() {
                        // These fields are read when the user accepts, not when the dialog was
                        // built, so they reflect any refresh done in between.
                        scannedImage.resetText();
                        scannedImagesInterface.rotate90Anticlockwise(currentIndex, scannedImage);
                        if (callbackBackup != null) {
                            callbackBackup.backup();
                        }
                        // The no-argument refresh keeps the current viewport, so the rotated image
                        // is shown with the same viewport.
                        refreshPreview();
                    }

                    @Override
                    public void discardDecisionChanges() {
                        // Do nothing
                    }
                });
                DialogManager.showDialog(getActivity(), dialog);
            } else {
                scannedImagesInterface.rotate90Anticlockwise(currentIndex, scannedImage);
                if (callbackBackup != null) {
                    callbackBackup.backup();
                }
                refreshPreview();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Uses the page's own language unless it is the literal "undefined"; then the language of the
     * whole stream is used.
     */
    String getRecognitionLanguage() {
        if (scannedImage.getRecognitionLanguage().equals("undefined")) {
            return scannedImagesInterface.getRecognitionLanguage();
        } else {
            return scannedImage.getRecognitionLanguage();
        }
    }

    @Override
    public void showExceptionDialog(int errorMessageAsInt, int cause, String errorDetails) {
        ExceptionDialogFragment.showExceptionDialog(getActivity(), errorMessageAsInt, cause, errorDetails);
    }

    @Override
    public void showExceptionDialog(int title, String errorMessage, String errorDetails) {
        ExceptionDialogFragment.showExceptionDialog(getActivity(), title, errorMessage, errorDetails);
    }

    /**
     * Re-reads the image for this position when the stream has a current index other than -1.
     * Unlike refreshPreview, it does not check that this page is the current one and does not
     * redraw.
     */
    public void updateFragment() {
        if (scannedImagesInterface != null) {
            if (scannedImagesInterface.getCurrentIndex() != -1) {
                scannedImage = scannedImagesInterface.getScannedImage(currentIndex);
            }
        }
    }

    /**
     * Acts only for the current page. A language longer than five characters gets an empty title
     * and a language icon. A shorter one gets the text from OcrManager.getLanguageShortList, and
     * setIcon(0) removes any icon.
     */
    public void refreshMenu(Menu menu) {
        if (currentIndex == scannedImagesInterface.getCurrentIndex()) {
            if (menu != null) {
                String recognitionLanguage = getRecognitionLanguage();
                MenuItem item = menu.findItem(R.id.action_change_recognition_language);
                if (recognitionLanguage.length() > 5) {
                    item.setTitle("");
                    item.setIcon(R.drawable.ic_language_white_24dp);
                } else {
                    item.setTitle(OcrManager.getLanguageShortList(recognitionLanguage));
                    item.setIcon(0);
                }
            }
        }
    }

    public void refreshPreview() {
        refreshPreview(true);
    }

    /**
     * Always re-reads the image for this position but loads only for the current page.
     * showEstimatedSize runs in every case, even when no stream interface is attached.
     */
    public void refreshPreview(boolean updateViewPort) {
        if (scannedImagesInterface != null) {
            scannedImage = scannedImagesInterface.getScannedImage(currentIndex);

            if (scannedImagesInterface.getCurrentIndex() == currentIndex) {
                if (scannedImage == null) {
                    return;
                }
                if (null != previewTouchListener) {
                    // store the current view port
                    if (updateViewPort) {
                        // Keeps the viewport from before the reload, so setUpImageView
                        // re-initialises the listener with it. When updateViewPort is false, the
                        // stored viewport stays as it was.
                        if (previewTouchListener.getViewport() != null) {
                            previewTouchListenerViewport = previewTouchListener.getViewport();
                        }
                    }
                }

                progressBar.setVisibility(View.VISIBLE);

                final ScannedImagePreviewDisplayJobForPager displayJob = new ScannedImagePreviewDisplayJobForPager(this, scannedImage, imageView);
                displayJob.setRequestListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // The file the load failed on is deleted and the same job is loaded again.
                        // When no file exists, nothing is retried and the progress bar is hidden.
                        // Returning false leaves the failure to Glide's own handling.
                        Log.e(LOG_TAG, e);
                        // The model's string form is taken as the path of the file that failed to
                        // load.
                        File file = new File(model.toString());
                        if (file.exists()) {
                            FileUtils.deleteQuietly(file);
                            UniversalImageLoader.load(displayJob);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        setUpImageView(resource);
                        // Returning true tells Glide the resource was handled, so Glide does not
                        // set it on the target; setUpImageView puts it on the view instead.
                        return true;
                    }
                });
                UniversalImageLoader.load(displayJob);
            }
        }
        showEstimatedSize();
    }

    private void setUpImageView(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, and the view stays as it was.
        if (bitmap != null && !bitmap.isRecycled()) {
            if (previewTouchListener != null && scannedImage != null) {
                // The listener is initialised with the stored viewport before this fragment
                // becomes the view's touch handler and before the bitmap is set.
                previewTouchListener.init(imageView, previewTouchListenerViewport);
                imageView.setOnTouchListener(this);

                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (previewTouchListener != null) {
            // Releases the listener created in onCreateView. The view's bitmap reference is then
            // dropped.
            previewTouchListener.cleanUp();
        }

        imageView.setImageBitmap(null);
    }

    /**
     * Sets the {@link ViewPagerCallbacks}, used to disable the page touch events
     * while the image is being touched.
     *
     * @param viewPagerCallbacks The ViewPagerCallbacks.
     */
    public void setViewPagerCallbacks(ViewPagerCallbacks viewPagerCallbacks) {
        // A null argument is logged and ignored, and any callbacks already set are kept.
        if (viewPagerCallbacks != null) {
            this.viewPagerCallbacks = viewPagerCallbacks;
        } else {
            Log.e(LOG_TAG, "Cannot set PagerCallbacks. Got null pointer.");
        }
    }

    /**
     * Shows the estimated file size of the scanned image.
     */
    public void showEstimatedSize() {
        // The estimate comes from a cache keyed by image and position, and -1 means no estimate,
        // which clears the label. Any other value, such as 2048, is formatted by FileSizeUtil with
        // the size measure from the settings and appended to the prefix string.
        long guessedFileSize = ScanCacheManager.guessScannedImageSizeCache().get(scannedImage, currentIndex);
        if (guessedFileSize != -1L) {
            String prefix = ContextProvidingApplication.context().getString(R.string.guessed_file_size_prefix);
            String postFix = FileSizeUtil.humanReadableByteCount(guessedFileSize,
                    ApplicationSettings.getInstance().getSizeMeasure(), true);
            String estimatedSizeString = prefix + postFix;
            guessedSize.setText(estimatedSizeString);
        } else {
            guessedSize.setText("");
        }
    }
}
