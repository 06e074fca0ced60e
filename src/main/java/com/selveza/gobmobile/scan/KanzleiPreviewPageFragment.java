package com.selveza.gobmobile.scan;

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
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.callback.BackupCallback;
import de.torlalor.doxisafe.android.common.callback.CropImageCallback;
import de.torlalor.doxisafe.android.common.callback.ViewPagerCallbacks;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.fragment.dialog.ExceptionDialogFragment;
import de.torlalor.doxisafe.android.common.job.display.ScannedImagePreviewDisplayJobForPager;
import de.torlalor.doxisafe.android.common.listener.AbstractOnTouchListener;
import de.torlalor.doxisafe.android.common.log.Log;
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
 * This Fragment shows the {@link de.torlalor.doxisafe.android.common.data.ScannedImage} in a dedicated preview.
 * It is created by the {@link KanzleiPreviewPagerAdapter}.
 * @see KanzleiPreviewPagerAdapter
 */
public class  KanzleiPreviewPageFragment extends Fragment implements View.OnTouchListener, AlertCallbacks {

    /**
     * TAG which may be used to identify this class.
     */
    private static final String LOG_TAG = "KanzleiPreviewPageFragment";

    /**
     * Page number of the current preview. If set to -1 no value was specified.
     */
    private int currentIndex = -1;

    /**
     * Flag that defines that the ui elements shows no estimated file size under the image.
     */
    public static final  String ARGUMENT_HIDE_ESTIMATED_FILE_SIZE = "ARGUMENT_HIDE_ESTIMATED_FILE_SIZE";

    private ScannedImage scannedImage = null;
    private ScannedImageStreamContract scannedImagesInterface = null;
    private BackupCallback callbackBackup = null;
    private CropImageCallback callbackCrop = null;
    private ViewPagerCallbacks viewPagerCallbacks;

    // app specific stuff
    private ImageView imageView = null;
    private ProgressBar progressBar;
    private TextView guessedSize = null;

    /**
     * The viewport of the {@link #previewTouchListener}.
     */
    private AbstractOnTouchListener.Viewport previewTouchListenerViewport;

    /**
     * Argument key for the page number of this preview.
     */
    public static final String ARGUMENT_PAGE_NUMBER = "ARGUMENT_PAGE_NUMBER";

    /**
     * Our OnTouchListener that handles the touch events of this {link #imageView}.
     */
    private EnhanceImageViewTouchListener previewTouchListener = null;

    /**
     * Extra is used to store the state of the {@link #previewTouchListener}.
     * The state here only means the {link #previewTouchListenerViewport}.
     */
    private static final String EXTRA_PREVIEW_TOUCH_LISTENER_STATE
            = "EXTRA_PREVIEW_TOUCH_LISTENER_STATE";

    /**
     * The page number comes only from the arguments set in KanzleiPreviewPagerAdapter.getItem, so
     * arguments must be present here. If the key is missing, currentIndex stays -1. A viewport
     * saved before rotation is restored here, before any view exists, so setUpImageView can later
     * hand it to the touch listener.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // init arguments
        this.currentIndex = getArguments().getInt(ARGUMENT_PAGE_NUMBER, -1);

        if(null != savedState) {
            // restore savedStateInstance

            if (savedState.containsKey(EXTRA_PREVIEW_TOUCH_LISTENER_STATE)) {
                // restore all the viewport params
                this.previewTouchListenerViewport
                        = savedState.getParcelable(EXTRA_PREVIEW_TOUCH_LISTENER_STATE);
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        // The host activity must implement ScannedImageStreamContract. There is no null check, and
        // onAttach sets the interface only for such a host. scannedImage stays null until this
        // point and is fetched again in refreshPreview and updateFragment.
        this.scannedImage = scannedImagesInterface.getScannedImage(this.currentIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = null;

        view = inflater.inflate(R.layout.kanzlei_fragment_preview_page, container, false);

        this.previewTouchListener = new EnhanceImageViewTouchListener(ContextProvidingApplication.context());

        // links to used ui elements

        this.imageView = view.findViewById(R.id.enhance_image_view);

        // progress bar
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        Customization.getInstance().customize(progressBar);

        this.guessedSize = (TextView) view.findViewById(R.id.guessed_size);
        if(null != getArguments()
                && getArguments().containsKey(ARGUMENT_HIDE_ESTIMATED_FILE_SIZE)
                && getArguments().getBoolean(ARGUMENT_HIDE_ESTIMATED_FILE_SIZE, false)) {
            // hide it if it was flagged by the arguments
            this.guessedSize.setVisibility(View.GONE);
        }

        // now set up callbacks to initialize our view cascade at the correct time
        // we wait until the whole view tree was layouted

        // It registers as GlobalLayoutListener which will be called as soon as the
        // parent got calculated. Only after the layout with known sizes got created we start to render our image.
        ViewTreeObserver viewTreeObserver = this.imageView.getViewTreeObserver();
        // Rendering waits for the first layout pass because the image should only be drawn once
        // the view sizes are known. A missing image asks the pager to drop this page, but
        // refreshPreview still runs: it fetches the image again and returns early if it is still
        // null.
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener
                = new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {

                // handle preview
                if (null == scannedImage) {
                    Log.e(LOG_TAG, "", new IllegalStateException("ScannedImage not specified."));
                    if(viewPagerCallbacks != null) {
                        viewPagerCallbacks.deleteItem(currentIndex);
                    }
                }
                // The false keeps the viewport restored in onCreate. With true, the viewport of
                // the freshly created listener would replace it.
                refreshPreview(false);

                // finally remove this layout callback since this callback was only used
                // to profit from the information that the parent view was configured
                WidgetUtils.removeGlobalLayoutListener(imageView, this);
            }
        };

        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);

        // add menu
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // save all parameters that are essential to store in order to restore when the device was rotated
        if(null != this.previewTouchListener) {
            // The viewport is saved only once onCreateView has created the listener.
            savedInstanceState.putParcelable(EXTRA_PREVIEW_TOUCH_LISTENER_STATE
                    , this.previewTouchListener.getViewport());
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // this menu item may not be available in the current menu
        if(null != menu.findItem(R.id.action_discard)) {
            MenuItem item = menu.findItem(R.id.action_discard);
            // Discard is offered only when more than one page exists, so the last page cannot be
            // discarded here. The dummy item is visible exactly when discard is hidden.
            item.setVisible(this.scannedImagesInterface != null && this.scannedImagesInterface.getSize() > 1);
            menu.findItem(R.id.dummy_menu_item).setVisible(!menu.findItem(R.id.action_discard).isVisible());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop animations (if any) to avoid leaking memory
        this.imageView.clearAnimation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Each callback is optional. Rotate backup and cropping silently do nothing if the host
        // does not implement them.
        if (context instanceof CropImageCallback) {
            this.callbackCrop = (CropImageCallback) context;
        }

        if (context instanceof BackupCallback) {

            this.callbackBackup = (BackupCallback) context;
        }

        if (context instanceof ScannedImageStreamContract) {
            this.scannedImagesInterface
                    = (ScannedImageStreamContract) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the stream interface is null, so onOptionsItemSelected and refreshPreview
        // do nothing. viewPagerCallbacks is kept because the adapter sets it.
        this.callbackCrop = null;
        this.callbackBackup = null;
        this.scannedImagesInterface = null;
    }

    /**
     * This always returns true, so the image view consumes every touch. Whenever the listener
     * reports it handled an event, the pager is told to disable its touch events.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(null != this.previewTouchListener) {
            if(this.previewTouchListener.onTouch(view, motionEvent)) {
                if(null != this.viewPagerCallbacks) {
                    this.viewPagerCallbacks.disableTouchEvents();
                }
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        /**
         * Since there are multiple menus visible they got all fused even though
         * only the menu of the visible fragment should be shown.
         * If this is a fragment that belongs to a invisible page we do not need
         * to process it and can just ignore it.
         * This check prevents problems like "Page 1 operated but Page 2 (or e.g. 5 is rotated)".
         */
        if(this.scannedImagesInterface == null || this.scannedImagesInterface.getCurrentIndex() != this.currentIndex) {
            // return false since this click event was not processed here
            return false;
        }



        if(null == item) {
            return super.onOptionsItemSelected(item);
        }

        switch (item.getItemId()) {
            case R.id.action_change_recognition_language:
                // no code here since this is done in edit mode
                break;
            case R.id.action_rotate:
                // The order is rotate, back up, then reload. refreshPreview() passes true, so the
                // current zoom and pan survive the rotation.
                this.scannedImagesInterface.rotate90Anticlockwise(currentIndex, scannedImage);
                // back up
                if (callbackBackup != null) {
                    callbackBackup.backup();
                }
                this.refreshPreview();

                // return a boolean value to mark that we have used this menu item
                return true;
            case R.id.action_crop:
                // This is done with a call back to the activity.
                if(null != this.callbackCrop) {
                    this.callbackCrop.startCropping();
                }

                // return a boolean value to mark that we have used this menu item
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Get the recognition language definitely being used by the OCR.
     * @return the language
     */
    String getRecognitionLanguage() {
        // "undefined" on the image means no language of its own, so the language of the whole
        // stream is used. This requires scannedImage to be non-null.
        return scannedImage.getRecognitionLanguage().equals("undefined")
                ? scannedImagesInterface.getRecognitionLanguage()
                : scannedImage.getRecognitionLanguage();
    }

    /**
     * Implementation of AlertCallbacks
     * @see AlertCallbacks
     */
    @Override
    public void showExceptionDialog(int icon, int title, String exception) {
        ExceptionDialogFragment.showExceptionDialog(getActivity(), icon, title, exception);
    }

    /**
     * Implementation of AlertCallbacks
     * @see AlertCallbacks
     */
    @Override
    public void showExceptionDialog(int icon, String title, String exception) {
        ExceptionDialogFragment.showExceptionDialog(getActivity(), icon, title, exception);
    }


    /**
     * Retrieves {@link de.torlalor.doxisafe.android.common.data.ScannedImage} from list according to index set as argument.
     */
    public void updateFragment() {
        if(this.scannedImagesInterface != null &&
                this.scannedImagesInterface.getCurrentIndex() != -1) {
            // The image is re-fetched only while the stream reports a current index other than -1.
            this.scannedImage= this.scannedImagesInterface.getScannedImage(this.currentIndex);
        }
    }

    /**
     * Refreshes the Menu like the icons items.
     * It will use the currently evaluated and set languages.
     */
    public void refreshMenu(Menu menu) {
        // This requires the fragment to be attached, because scannedImagesInterface is used
        // without a null check.
        if(this.currentIndex != this.scannedImagesInterface.getCurrentIndex()) {
            // this is a not current page menu
            // only the current page menu needs to be refreshed
            // therefore we should not refresh this menu
            return;
        }

        if(null != menu) {
            // menu might not be specified

            // refresh action bar menu with language list
            String language = this.getRecognitionLanguage();
            MenuItem item = menu.findItem(R.id.action_change_recognition_language);

            // A language string longer than five characters is treated as several languages and
            // shown as an icon. Shorter ones are shown as a short title.
            if(language.length() > 5) {
                // more than one language
                item.setTitle("");
                item.setIcon(R.drawable.ic_language_white_24dp);
            } else {
                // show shortened list
                item.setTitle(OcrManager.getLanguageShortList(language));
                // Icon resource 0 clears the icon, so only the title is shown.
                item.setIcon(0);
            }
        }
    }

    /**
     * Refreshes the preview. This includes the loading of a new rotated image.
     * Therefore this method should be called when a new rotated image is available.
     */
    public void refreshPreview() {
        this.refreshPreview(true);
    }

    /**
     * Refreshes the preview considering different settings.
     *
     * @param allowViewportRestore whether the current viewport is remembered to be restored later on
     */
    public void refreshPreview(boolean allowViewportRestore) {
        // get model
        if(null != this.scannedImagesInterface) {
            // The image is fetched again on every call because rotation or discarding may have
            // changed the stream. Only the currently visible page starts an image load. Every page
            // still updates its size label below.
            this.scannedImage = this.scannedImagesInterface.getScannedImage(this.currentIndex);

            if (this.scannedImagesInterface.getCurrentIndex() == this.currentIndex) {
                // this is the currently visible Fragment

                if (scannedImage == null) { return; }

                // The current viewport is remembered before the new load, so that setUpImageView
                // re-applies it after, for example, a rotation.
                if (this.previewTouchListener != null && allowViewportRestore) {
                    // previous viewport state should be restored
                    // hence we remember the current viewport in order to restore this later on
                    if(null != this.previewTouchListener.getViewport()) {
                        this.previewTouchListenerViewport = this.previewTouchListener.getViewport();
                    }
                }

                // let the progress bar appear
                // until the picture from the ImageLoader appears
                this.progressBar.setVisibility(View.VISIBLE);

                ScannedImagePreviewDisplayJobForPager displayJob = new ScannedImagePreviewDisplayJobForPager(this, scannedImage, this.imageView);
                // set a RequestListener so we get a callback on this request
                displayJob.setRequestListener(new RequestListener<Bitmap>() {
                    /**
                     * Gets called when Glide could not load the preview.
                     * @see RequestListener
                     */
                    @Override
                    public boolean onLoadFailed(GlideException e,
                                                Object model,
                                                Target<Bitmap> target,
                                                boolean isFirstResource) {

                        // Glide's model is treated as a file path. The file is deleted and the
                        // load retried only if the file exists; otherwise the error placeholder
                        // stays.
                        Log.e(LOG_TAG, e);

                        // delete the file of the failed request if it exists
                        File image = new File(model.toString());
                        if(image.exists()) {
                            FileUtils.deleteQuietly(image);

                            // now reload the preview so we create the corresponding JPG
                            UniversalImageLoader.load(displayJob);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }

                        // return false to allow Glide to show a error placeholder
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource,
                                                   Object model,
                                                   Target<Bitmap> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        // here the preview is successfully loaded
                        progressBar.setVisibility(View.GONE);
                        // Glide does not set the bitmap itself because onResourceReady returns
                        // true. setUpImageView has to put it into the ImageView together with the
                        // touch handling.
                        setUpImageView(resource);


                        // return true since the resource was already set here
                        return true;
                    }
                });

                // start load the preview

                UniversalImageLoader.load(displayJob);

                // the setting up of the ImageView will be done in onResourceReady()
            }
        }

        // let own gui elements update
        showEstimatedSize();
    }

    /**
     * Inject the specified <code>bitmap</code> to {@link #imageView} and set up the touch handling.
     *
     * @param bitmap
     */
    private void setUpImageView(Bitmap bitmap) {

        // we check if there is a valid bitmap and the touch listener
        if(null != bitmap && !bitmap.isRecycled()) {

            // The bitmap is shown only when both the listener and the image exist. Otherwise the
            // ImageView keeps its previous state.
            if(null != this.previewTouchListener && null != this.scannedImage) {

                // set up this touchListener to the imageView so we see any applied transformations
                previewTouchListener.init(imageView, this.previewTouchListenerViewport);
                // Touches go through this fragment's onTouch, not straight to the listener, so the
                // pager can be told to stop handling touch.
                imageView.setOnTouchListener(this);

                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(null != this.previewTouchListener) {
            // release changes from this touchListener and the underlying transformations
            this.previewTouchListener.cleanUp();
        }
        // The bitmap reference is dropped when the view goes away. A new listener is created in
        // the next onCreateView.
        this.imageView.setImageBitmap(null);

    }

    /**
     * Gets called by {@link KanzleiPreviewPagerAdapter#instantiateItem(ViewGroup, int)} to set the
     * {@link ViewPagerCallbacks}.
     * @param callbacks
     * @see ViewPagerCallbacks
     */
    public void setViewPagerCallbacks(ViewPagerCallbacks callbacks) {

        if(null != callbacks) {

            // A null argument keeps any previously set callbacks.
            this.viewPagerCallbacks = callbacks;
        } else {

            Log.e(LOG_TAG
                    , "Cannot set PagerCallbacks. Got null pointer.");
        }
    }

    public void showEstimatedSize() {
        // update the guessed size label

        long size = ScanCacheManager.guessScannedImageSizeCache().get(this.scannedImage, this.currentIndex);
        final String size_text;
        // -1 means no size estimate is available, and the label is then cleared. guessedSize must
        // already exist, so this may only run after onCreateView.
        if (size != -1) {
            size_text = ContextProvidingApplication.context().getString(R.string.guessed_file_size_prefix)
                    + FileSizeUtil.humanReadableByteCount(size, ApplicationSettings.getInstance().getSizeMeasure(), true);
        } else {
            size_text = "";
        }
        guessedSize.setText(size_text);
    }
}
