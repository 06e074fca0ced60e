/*
 * Lets the user move the four corners of a crop trapezium over a preview of a scanned page, then
 * writes the chosen corners back into that page's crop parameters. onCreate takes a copied
 * ScannedImage from the arguments or from the saved state. onCreateView wires the views and, after
 * the first layout pass, refreshPreview loads the bitmap through UniversalImageLoader with a Glide
 * listener that places the crop markers. Reset, auto-crop and deskew change flags on the image's
 * crop parameters and reload the preview, while touches on the surface clear those flags. Saving
 * converts the marker positions into image space and hands the image to the attached
 * CropImageCallback.
 */
package de.torlalor.doxisafe.android.crop;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.callback.AlertDialogDecisionCallbacks;
import de.torlalor.doxisafe.android.common.callback.CropImageCallback;
import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.fragment.dialog.DecisionDialogFragment;
import de.torlalor.doxisafe.android.common.fragment.dialog.ExceptionDialogFragment;
import de.torlalor.doxisafe.android.common.graphics.ScannedImagePreviewHelper;
import de.torlalor.doxisafe.android.common.job.display.ScannedImagePreviewDisplayJobForCrop;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.DialogManager;
import de.torlalor.doxisafe.android.common.manager.ScanCacheManager;
import de.torlalor.doxisafe.android.common.operation.UniversalImageLoader;
import de.torlalor.doxisafe.android.common.util.ImageViewUtils;
import de.torlalor.doxisafe.android.common.util.Utils;
import de.torlalor.doxisafe.android.common.util.WidgetUtils;
import de.torlalor.doxisafe.android.common.view.Trapezium;
import de.torlalor.doxisafe.android.crop.listener.CropImageViewTouchListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

/**
 * Implements AlertCallbacks so error dialogs open on the host activity, and OnTouchListener so it
 * receives touches on the crop surface once setImageViewTouchListener registers it.
 */
public class CropImageFragment extends Fragment implements AlertCallbacks, View.OnTouchListener{
    public static final String LOG_TAG = "CropImageFragment";
    /**
     * Bundle key under which onSaveInstanceState stores the crop computed from the current marker
     * positions; onCreateView reads it back into cropParameters.
     */
    public  static final String EXTRA_CROP_PARAMETERS = "EXTRA_CROP_PARAMETERS";

    /**
     * Crop to apply when the next preview finishes loading. When it is null, onResourceReady takes
     * the image's own crop parameters instead, which is why reset and auto-crop set it to null.
     */
    private CropParameters cropParameters;
    private CropImageView cropImageView;
    private CropImageSurface cropImageSurface;
    private ProgressBar cropImageProgress;
    private ImageView magnifier;
    private Toolbar bottomToolbar;
    private ScannedImage scannedImage;
    private CropImageCallback cropCallback = null;
    /**
     * Set in onAttach only when the host implements ScannedImageStreamContract, and cleared in
     * onDetach. It supplies the page counter in the title and receives the edited image in
     * multi-page saving.
     */
    private ScannedImageStreamContract scannedImagesInterface;
    private CropImageViewTouchListener imageViewTouchListener = null;
    /**
     * Ids of the pages in a multi-page crop run. When it is non-null, home ends the run through
     * the callback, and saving removes the current id and goes on with the rest.
     */
    private ArrayList<Long> scannedImagesIds;

    public CropImageFragment() {
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        if (getArguments() != null) {
            // On a fresh start the argument is copied with Utils.copyObject, so edits made here
            // stay off the caller's object until they are handed back. After recreation, the copy
            // saved in onSaveInstanceState is used instead.
            if (savedState == null) {
                Serializable serializable = getArguments().getSerializable("scanned_image");
                if (serializable instanceof ScannedImage) {
                    scannedImage = (ScannedImage) Utils.copyObject(serializable);
                } else {
                    // Fails fast, because every later step dereferences scannedImage.
                    throw new IllegalStateException("Scanned Image not specified.");
                }
            } else {
                scannedImage = (ScannedImage) savedState.getSerializable("scanned_image");
            }
            if (getArguments().containsKey("scanned_images_ids")) {
                scannedImagesIds = (ArrayList<Long>) getArguments().getSerializable("scanned_images_ids");
            }
        } else {
            throw new IllegalStateException("Scanned Image not specified.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        savedState.putSerializable("scanned_image", scannedImage);
        // Any exception while converting the markers is logged and an empty CropParameters is
        // stored instead. super runs in finally, so the state is still saved.
        try {
            savedState.putSerializable(EXTRA_CROP_PARAMETERS, calculateCropCoordinates(
                    scannedImage.getRotatedCropParameters()));
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            savedState.putSerializable(EXTRA_CROP_PARAMETERS, new CropParameters());
        } finally {
            super.onSaveInstanceState(savedState);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);

        if(getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                String title = getResources().getString(R.string.title_activity_crop);
                // The page counter is added only when the stream holds more than one image. The
                // index is found by matching ids and skipping null entries, and defaults to 0. For
                // example, a match at position 2 of 5 images appends "3/5".
                if(scannedImagesInterface!= null && scannedImagesInterface.getSize() > 1) {
                    int idx = 0;
                    for(int k = 0; k < scannedImagesInterface.getScannedImages().size(); k++) {
                        ScannedImage img = scannedImagesInterface.getScannedImage(k);
                        if(img == null) {
                            continue;
                        }
                        if(img.getId() == scannedImage.getId()) {
                            idx = k;
                            break;
                        }
                    }
                    title = title + " (" + getString(R.string.enhance_page_number) + " " + (idx + 1) +
                            "/" + scannedImagesInterface.getSize() + ")";
                }
                // The custom title holder is hidden so the action bar shows the plain title, and
                // the home indicator becomes a clear icon.
                final View customNav = activity.findViewById(R.id.custom_title_and_subtitle_holder);
                customNav.setVisibility(View.GONE);

                activity.getSupportActionBar().setTitle(title);
                customNav.setClickable(false);

                Resources resources = getResources();
                activity.getSupportActionBar().setHomeAsUpIndicator(resources.getDrawable(R.drawable.ic_clear_white_24px));
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        cropImageSurface = (CropImageSurface) view.findViewById(R.id.crop_surface_layout);
        magnifier = (ImageView) view.findViewById(R.id.magnifier);
        cropImageView = (CropImageView) view.findViewById(R.id.crop_image_view);
        cropImageView.setMagnifierView(magnifier);

        cropImageProgress = (ProgressBar) view.findViewById(R.id.crop_image_progress);

        // Restores the crop saved in onSaveInstanceState, so the first preview load puts the
        // markers back where the user left them.
        if (savedState!= null) {
            if (savedState.containsKey(EXTRA_CROP_PARAMETERS)) {
                cropParameters = (CropParameters) savedState.getSerializable(EXTRA_CROP_PARAMETERS);
            }
        }

        // The preview load waits for the first layout pass, so the view has its size when the
        // markers are placed. The listener then removes itself, so the load runs only once from
        // here.
        cropImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                CropImageFragment.this.refreshPreview();

                WidgetUtils.removeGlobalLayoutListener(cropImageView, this);
            }
        });

        bottomToolbar = (Toolbar) view.findViewById(R.id.toolbar_bottom);
        // Items of the bottom toolbar go through onOptionsItemSelected, so both toolbars share one
        // dispatch.
        bottomToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                onOptionsItemSelected(item);
                return true;
            }
        });
        bottomToolbar.inflateMenu(R.menu.enhance_crop_bottom_menu);

        // Enables onPrepareOptionsMenu, which refreshes the icons on the bottom toolbar whenever
        // the menu is invalidated.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.enhance_crop_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item == null) {
            return super.onOptionsItemSelected(item);
        }
        // Home ends a multi-page run through the callback, which needs the host to implement
        // CropImageCallback. Otherwise it acts as back navigation.
        if (item.getItemId() == android.R.id.home) {
            if(scannedImagesIds != null) {
                if(cropCallback != null) {
                    cropCallback.finishCropAdjustment();
                }
            } else {
                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        } else if (item.getItemId() == R.id.action_reset_crop) {
            resetCrop();
        } else if (item.getItemId() == R.id.action_auto_crop) {
            applyAutoCrop();
        } else if (item.getItemId() == R.id.action_apply_deskew) {
            toggleDeskew();
        } else if (item.getItemId() == R.id.action_done) {
            // If the page carries text, the crop must be confirmed first. Accepting clears the
            // text with resetText and then saves, while cancelling leaves everything unchanged.
            if(scannedImage.containsText()) {
                DecisionDialogFragment dialog = new DecisionDialogFragment();
                dialog.setMessage(getResources().getString(R.string.warning_crop_anyway));
                dialog.setOkLabelId(R.string.crop_anyway);
                dialog.setCancelLabelId(R.string.cancel_button);
                dialog.setKeepAfterConfigurationChanges(false);
                dialog.setCallbacks(new AlertDialogDecisionCallbacks() {
                    @Override
                    public void discardDecisionChanges() {

                    }

                    @Override
                    public void acceptDecisionChanges() {
                        scannedImage.resetText();
                        saveChanges();
                    }
                });
                DialogManager.showDialog(getActivity(), dialog);
            } else {
                saveChanges();
            }
        }
        return true;
    }

    /**
     * Saves only when the original file exists and is non-empty and the crop view is visible. The
     * view is invisible while a preview reloads, so a save during a reload does nothing.
     */
    private void saveChanges() {
        if(scannedImage.getOriginalImage().exists() && scannedImage.getOriginalImage().length() > 0 &&
           cropImageView.getVisibility() == View.VISIBLE) {
            if(cropImageView == null || scannedImagesIds!= null) {
                // In multi-page mode the image replaces its entry in the stream and its id is
                // passed to remove. Cropping then continues with the list of ids if more than one
                // remains, or with the first remaining id otherwise.
                calculateCropCoordinates();
                scannedImage.setOutputFile(null);
                scannedImagesInterface.replaceScannedImage(scannedImage);
                scannedImagesIds.remove(scannedImage.getId());
                if(cropCallback != null) {
                    if(scannedImagesIds.size() > 1) {
                        cropCallback.startCropping(scannedImagesIds);
                    } else {
                        cropCallback.startCropping(scannedImagesIds.get(0));
                    }
                }
            } else {
                // In single-page mode the adjusted image goes back through finishedCropAdjustment.
                // Without a callback, the new coordinates stay only in this fragment's copy.
                calculateCropCoordinates();
                if(cropCallback != null) {
                    scannedImage.setOutputFile(null);
                    cropCallback.finishedCropAdjustment(scannedImage);
                }
            }
            // savedCrop is sent after either branch.
            if(cropCallback != null) {
                cropCallback.savedCrop();
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        updateMenuButtons();
    }

    /**
     * The olive icon variants mark an active deskew, reset or auto-crop, so the icons follow the
     * flags on the image's crop parameters.
     */
    private void updateMenuButtons() {
        bottomToolbar.getMenu().findItem(R.id.action_apply_deskew).setIcon(scannedImage.isApplyDeskew() ?
               R.drawable.ic_deskewing_olive_24px : R.drawable.ic_deskewing_24px);
        CropParameters cropParameters = scannedImage.getCropParameters();
        if(getActivity() != null) {
            bottomToolbar.getMenu().findItem(R.id.action_reset_crop).setIcon(cropParameters.isCropReset() ?
                    R.drawable.ic_crop_free_olive_24dp : R.drawable.ic_crop_free_white_24dp);
            bottomToolbar.getMenu().findItem(R.id.action_auto_crop).setIcon(scannedImage.getCropParameters().isAutoCropApplied() ?
                    R.drawable.ic_action_autocrop_olive : R.drawable.ic_action_autocrop);
        }

    }

    /**
     * Sets the auto-crop flag, then hides the crop views and shows the spinner until
     * onResourceReady shows them again. The crop origin is set to 0 before the cache lookup. On a
     * cache hit, the origin becomes 1 and the cached corners are copied in. On a miss, the preview
     * is decoded as RGB_565.
     */
    private void applyAutoCrop() {
        scannedImage.getCropParameters().resetCrop = false;
        scannedImage.getCropParameters().autoCrop = true;
        if(getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }

        cropImageView.setMarkersVisibility(false);
        cropImageView.setVisibility(View.INVISIBLE);
        cropImageSurface.setVisibility(View.INVISIBLE);
        magnifier.setVisibility(View.INVISIBLE);
        cropImageProgress.setVisibility(View.VISIBLE);

        // Cleared so the loaded preview uses the image's crop parameters rather than the previous
        // marker positions.
        cropParameters = null;
        scannedImage.setCropOrigin(0);
        CropParameters cachedCrop = ScanCacheManager.cropParametersCache().get(scannedImage);
        if(cachedCrop != null) {
            scannedImage.setCropOrigin(1);
            scannedImage.getCropParameters().set(cachedCrop);
            refreshPreview();
        } else {
            refreshPreview(DecodeFormat.PREFER_RGB_565);
        }
    }

    /**
     * After the flag flips, the crop is recomputed. Auto-crop runs again if it was active,
     * otherwise the crop is reset, so manual marker changes are dropped in both cases.
     */
    private void toggleDeskew() {
        if(scannedImage.isApplyDeskew()) {
            scannedImage.setApplyDeskew(false);
        } else {
            scannedImage.setApplyDeskew(true);
        }
        if(getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }

        if(scannedImage.getCropParameters().autoCrop) {
            applyAutoCrop();
        } else {
            resetCrop();
        }
    }

    /**
     * Sets the reset flag, clears auto-crop, sets origin 2 and removes the crop. Then it reloads
     * the preview with the same hide-and-spinner sequence as applyAutoCrop.
     */
    private void resetCrop() {
        scannedImage.getCropParameters().resetCrop = true;
        scannedImage.getCropParameters().autoCrop = false;
        if(getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }

        cropImageView.setMarkersVisibility(false);
        cropImageView.setVisibility(View.INVISIBLE);
        cropImageSurface.setVisibility(View.INVISIBLE);
        magnifier.setVisibility(View.INVISIBLE);
        cropImageProgress.setVisibility(View.VISIBLE);

        cropParameters = null;
        scannedImage.setCropOrigin(2);
        scannedImage.getCropParameters().removeCrop();
        refreshPreview();
    }

    private void refreshPreview() {
        refreshPreview(ScannedImagePreviewHelper.getDecodeFormat());
    }

    private void refreshPreview(DecodeFormat decodeFormat) {
        // Skips the load once the fragment is no longer attached, because the listener touches
        // views and resources.
        if (getContext() != null && isAdded()) {
            final ScannedImagePreviewDisplayJobForCrop displayJob = new ScannedImagePreviewDisplayJobForCrop(this,
                    scannedImage, cropImageView, getAttrValue(R.attr.theme_dependent_trapezium_preview_border), decodeFormat);
            displayJob.setRequestListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    Log.e(LOG_TAG, e);
                    File file = new File(model.toString());
                    if (file.exists()) {
                        FileUtils.deleteQuietly(file);
                        UniversalImageLoader.load(displayJob);
                    } else {
                        cropImageProgress.setVisibility(View.GONE);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // An OutOfMemoryError while setting the bitmap shows an error dialog instead
                    // of crashing. The crop parameters below are still processed.
                    cropImageProgress.setVisibility(View.GONE);
                    try {
                        cropImageView.setImageBitmap(bitmap);
                        cropImageView.setVisibility(View.VISIBLE);
                        cropImageSurface.setVisibility(View.VISIBLE);
                        magnifier.setVisibility(View.VISIBLE);

                        setImageViewTouchListener();
                    } catch (OutOfMemoryError e) {
                        Log.e(LOG_TAG, e.getMessage(), e);
                        showExceptionDialog(R.string.file_handling_title,
                                R.string.image_load_failed_message, e.getMessage());
                    }
                    // With no pending crop, the image's own parameters are used. Origin 1 (an
                    // auto-crop cache hit) stores the result in the cache. Origin 3 sets the frame
                    // size by projecting the bitmap size through the negated rotation, removes the
                    // crop, and sets origin 2.
                    if (cropParameters == null) {
                        cropParameters = scannedImage.getCropParameters();
                        if(scannedImage.getCropOrigin() == 1) {
                            ScanCacheManager.cropParametersCache().add(scannedImage, cropParameters);
                        } else if(scannedImage.getCropOrigin() == 3) {
                            float angle = -scannedImage.getRotation();
                            final int width = bitmap.getWidth();
                            final int height = bitmap.getHeight();
                            scannedImage.getCropParameters().fwidth = (int) ImageViewUtils.getWidthProjection(width, height,angle);
                            scannedImage.getCropParameters().fheight = (int) ImageViewUtils.getHeightProjection(width, height,angle);
                            scannedImage.getCropParameters().removeCrop();
                            scannedImage.setCropOrigin(2);
                        }
                    } else {
                        // A crop restored from saved state is copied onto the image, so it
                        // overrides what the image held.
                        scannedImage.getCropParameters().set(cropParameters);
                    }
                    // Rotates the parameters by the rotation including EXIF into the bitmap's
                    // orientation before placing the markers; calculateCropCoordinates rotates
                    // them back. Returning true tells Glide that the listener has handled the
                    // bitmap.
                    CropParameters p = CropParameters.rotateCropParameters(scannedImage.getCropParameters(), scannedImage.getRotationIncludingExif());
                    Point[] coordinates = p.getCoordinates();
                    cropImageView.setCropPosition(p.fwidth, p.fheight,
                            coordinates, bitmap.getWidth(), bitmap.getHeight(),
                            scannedImage.getPpi());
                    return true;
                }
            });
            UniversalImageLoader.load(displayJob);
            // Starts the loader explicitly only when the original file is missing. Otherwise the
            // load queued above runs under the loading state set in onResume.
            if (!scannedImage.getOriginalImage().exists()) {
                UniversalImageLoader.startLoading();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loading is paused while the fragment is paused and restarted in onResume.
        UniversalImageLoader.cancelLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        UniversalImageLoader.startLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CropImageCallback) {
            cropCallback = (CropImageCallback) context;
        }
        if(context instanceof ScannedImageStreamContract) {
            scannedImagesInterface = (ScannedImageStreamContract) context;
        }
        // A new touch listener is created on each attach. setImageViewTouchListener then binds it
        // to the crop view after each preview load.
        imageViewTouchListener = new CropImageViewTouchListener(getContext());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cropCallback = null;
        scannedImagesInterface = null;
    }

    /**
     * Round trip: rotate the stored crop into view orientation, overwrite it with the marker
     * positions, rotate the result back, and copy it onto the image.
     */
    private void calculateCropCoordinates() {
        scannedImage.getCropParameters().set(calculateCropCoordinates(
                CropParameters.rotateCropParameters(scannedImage.getCropParameters(),
                        scannedImage.getRotationIncludingExif())));
    }

    /**
     * Marker positions are in view coordinates. Subtracting the matrix translation makes them
     * relative to the drawn bitmap, whose drawn size is scale times bitmap size. Example: a marker
     * at (250,140) with translation (50,40) and scale 0.5 on a 2000×1000 bitmap becomes (200,100)
     * within a 1000×500 frame.
     */
    private CropParameters calculateCropCoordinates(CropParameters cropParameters) {
        Point[] points = getPoints();
        Matrix matrix = cropImageView.getCropPosition().getMatrix();
        if (points != null && matrix != null) {
            float[] values = new float[9];
            matrix.getValues(values);

            // point.set changes the Point objects that getPoints got from getPosition; the values
            // are not copied.
            for (Point point : points) {
                point.set ((int) Math.round(point.x - values[Matrix.MTRANS_X]),
                           (int) Math.round(point.y - values[Matrix.MTRANS_Y]));
            }
            float width = values[Matrix.MSCALE_X] * cropImageView.getBitmapWidth();
            float height = values[Matrix.MSCALE_Y] * cropImageView.getBitmapHeight();
            // If the points or the matrix are missing, or the drawn size is zero, the passed
            // parameters are returned unchanged except for the rotation back.
            if(height != 0 && width != 0) {
                cropParameters.setScaledCoordinates(points, width, height);
                cropParameters.origin = 2;
            }
        }
        // Rotates by the negated rotation, so the result is in the image's unrotated orientation,
        // the same orientation the callers rotate from.
        return CropParameters.rotateCropParameters(cropParameters, -scannedImage.getRotationIncludingExif());
    }

    /**
     * Returns the corners in order top-left, top-right, bottom-right, bottom-left, or null if the
     * matrix or any corner is missing.
     */
    private Point[] getPoints() {
        Trapezium trapezium = cropImageView.getCropPosition();
        if (trapezium.getMatrix()!= null && trapezium.topLeft != null && trapezium.topRight != null &&
            trapezium.bottomLeft != null && trapezium.bottomRight != null) {
            return new Point[] {trapezium.topLeft.getPosition(), trapezium.topRight.getPosition(),
                    trapezium.bottomRight.getPosition(), trapezium.bottomLeft.getPosition()};
        }
        return null;
    }

    @Override
    public void showExceptionDialog(int titleId, int messageId, String detailedMessage) {
        ExceptionDialogFragment.showExceptionDialog(getActivity(), titleId, messageId, detailedMessage);
    }

    @Override
    public void showExceptionDialog(int titleId, String titleText, String detailedMessage) {
        ExceptionDialogFragment.showExceptionDialog(getActivity(), titleId, titleText, detailedMessage);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(!cropImageView.onTouch(v, event)) {
            imageViewTouchListener.onTouch(v, event);
        }
        if(scannedImage.getCropParameters().resetCrop || scannedImage.getCropParameters().autoCrop) {
            scannedImage.getCropParameters().resetCrop = false;
            scannedImage.getCropParameters().autoCrop = false;
            scannedImage.getCropParameters().origin = 2;
        }
        if(getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        return true;
    }

    /**
     * Runs after each successful preview load. It binds the listener to the crop view and makes
     * this fragment the surface's touch handler, and logs an error if either object is missing.
     */
    private void setImageViewTouchListener() {
        if (imageViewTouchListener != null) {
            if (cropImageView != null) {
                imageViewTouchListener.init(cropImageView);
                cropImageSurface.setOnTouchListener(this);
                cropImageView.setCropImageViewTouchListener(imageViewTouchListener);
                return;
            }
        }

        Log.e(LOG_TAG, "ImageViewTouchListener was not set to preview.");
    }

    /**
     * Resolves a theme attribute, following references, and returns its raw data. refreshPreview
     * passes it as the trapezium border value for the display job.
     */
    private int getAttrValue(int attrName) {
        Resources.Theme themeResource = getContext().getTheme();
        TypedValue tv = new TypedValue();
        themeResource.resolveAttribute(attrName, tv, true);
        return tv.data;

    }
}
