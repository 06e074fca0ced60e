/*
 * Shows a scanned page with draggable crop markers and hands the adjusted crop back to the hosting
 * activity. onCreate takes the ScannedImage from the arguments or from saved state. onCreateView
 * sets up both toolbars and waits for the first layout before loading the preview. refreshPreview
 * starts a display job; when its bitmap arrives, the pending cropParameters are merged with the
 * image's own parameters and the markers are placed. Reset and auto-crop change the image's crop
 * flags, hide the editor behind a progress bar and reload. On done, marker positions are mapped
 * from view space back to image space; if a list of image ids was supplied, the image is replaced
 * in the stream and cropping moves on to the remaining ids.
 */
package com.selveza.gobmobile.scan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.AttrRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.callback.CropImageCallback;
import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.fragment.dialog.ExceptionDialogFragment;
import de.torlalor.doxisafe.android.common.graphics.ScannedImagePreviewHelper;
import de.torlalor.doxisafe.android.common.job.display.ScannedImagePreviewDisplayJobForCrop;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.ScanCacheManager;
import de.torlalor.doxisafe.android.common.operation.UniversalImageLoader;
import de.torlalor.doxisafe.android.common.util.ImageViewUtils;
import de.torlalor.doxisafe.android.common.util.Utils;
import de.torlalor.doxisafe.android.common.util.WidgetUtils;
import de.torlalor.doxisafe.android.common.view.Trapezium;
import de.torlalor.doxisafe.android.crop.CropImageSurface;
import de.torlalor.doxisafe.android.crop.CropImageView;
import de.torlalor.doxisafe.android.crop.listener.CropImageViewTouchListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

/**
 * Implements AlertCallbacks so the display job and load errors can raise exception dialogs. It is
 * its own touch listener for the crop surface.
 */
public class KanzleiCropImageFragment extends Fragment implements AlertCallbacks, View.OnTouchListener {

    public static final String LOG_TAG = KanzleiCropImageFragment.class.getSimpleName();

    public static final String EXTRA_CROP_PARAMETERS = "EXTRA_CROP_PARAMETERS";

    /**
     * Set only in onAttach when the host activity implements CropImageCallback, and cleared in
     * onDetach, so every use is null-checked.
     */
    private CropImageCallback cropCallback = null;
    private ScannedImageStreamContract scannedImagesInterface;
    private ScannedImage scannedImage;
    /**
     * Present only when the arguments carry "scanned_images_ids". A non-null value switches the
     * home and done actions into multi-image mode.
     */
    private ArrayList<Long> scannedImagesIds;
    private CropImageView cropImageView;
    private CropImageSurface cropImageSurface;
    private ImageView magnifier;
    /**
     * Crop parameters waiting to be applied on the next bitmap load. They are restored from saved
     * state or kept from an earlier load. Null means the next load adopts the image's own
     * parameters instead.
     */
    private CropParameters cropParameters;
    private ProgressBar cropImageProgress;
    private Toolbar bottomToolbar;
    private CropImageViewTouchListener imageViewTouchListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are mandatory; without them there is no image to crop.
        if (getArguments() == null) {
            throw new IllegalStateException("Scanned Image not specified.");
        }

        if (savedInstanceState == null) {
            Serializable scannedImageSerializable = getArguments().getSerializable("scanned_image");

            if (!(scannedImageSerializable instanceof ScannedImage)) {
                throw new IllegalStateException("Scanned Image not specified.");
            }
            // On first creation the fragment edits the result of Utils.copyObject rather than the
            // argument object itself. After recreation it uses the edited instance stored by
            // onSaveInstanceState.
            scannedImage = (ScannedImage) Utils.copyObject(scannedImageSerializable);
        } else {
            scannedImage = (ScannedImage) savedInstanceState.getSerializable("scanned_image");
        }

        if(getArguments().containsKey("scanned_images_ids")) {
            scannedImagesIds = (ArrayList<Long>) getArguments().getSerializable("scanned_images_ids");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("scanned_image", scannedImage);
        try {
            // Captures the current marker positions in image orientation. Any failure stores an
            // empty CropParameters instead, so restoring always finds the key.
            CropParameters cropParameters = scannedImage.getRotatedCropParameters();
            cropParameters = calculateCropCoordinates(cropParameters);
            outState.putSerializable(EXTRA_CROP_PARAMETERS, cropParameters);
        }  catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            outState.putSerializable(EXTRA_CROP_PARAMETERS, new CropParameters());
        }
        finally {
            // The finally block makes sure super is called even if the fallback put throws.
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kanzlei_fragment_crop, container, false);

        if(getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                String title = getResources().getString(R.string.kanzlei_crop_title);
                // With more than one image in the stream, the title gets a page counter. The
                // position is found by matching ids and stays 0 if none match. For example, the
                // third of five images gives the suffix "3/5" after the page label.
                if (scannedImagesInterface != null && scannedImagesInterface.getSize() > 1) {
                    int position = 0;
                    for (int cnt = 0; cnt < scannedImagesInterface.getScannedImages().size(); cnt++) {
                        ScannedImage nextImage = scannedImagesInterface.getScannedImage(cnt);
                        if (nextImage != null && nextImage.getId() == scannedImage.getId()) {
                            position = cnt;
                            break;
                        }
                    }
                    title += " (" + getString(R.string.kanzlei_page) + " " + (position + 1) + "/" + scannedImagesInterface.getSize() + ")";
                }
                View customActionBar = activity.findViewById(R.id.custom_title_and_subtitle_holder);
                customActionBar.setVisibility(View.GONE);
                activity.getSupportActionBar().setTitle(title);
                customActionBar.setClickable(false);
                Drawable drawable = Utils.changeDrawableColor(getResources().getDrawable(R.drawable.kanzlei_close), Customization.getInstance().getColor());
                activity.getSupportActionBar().setHomeAsUpIndicator(drawable);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        cropImageSurface = view.findViewById(R.id.crop_surface_layout);
        magnifier = view.findViewById(R.id.magnifier);
        cropImageView = view.findViewById(R.id.crop_image_view);
        cropImageView.setMagnifierView(magnifier);
        cropImageProgress = view.findViewById(R.id.crop_image_progress);

        Customization.getInstance().customize(cropImageProgress);

        // Restored crop parameters take priority over the image's own on the first load, because
        // onResourceReady applies a non-null cropParameters.
        if (savedInstanceState != null&& savedInstanceState.containsKey(EXTRA_CROP_PARAMETERS)) {
            cropParameters = (CropParameters) savedInstanceState.getSerializable(EXTRA_CROP_PARAMETERS);
        }

        // The preview needs the view's measured size, so loading waits for the first global
        // layout. The listener then removes itself so the load runs only once.
        cropImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                refreshPreview();

                WidgetUtils.removeGlobalLayoutListener(cropImageView, this);
            }
        });

        bottomToolbar = view.findViewById(R.id.toolbar_bottom);
        // Bottom toolbar items share the same handling as the action bar items.
        bottomToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onOptionsItemSelected(item);
                return true;
            }
        });
        bottomToolbar.inflateMenu(R.menu.kanzlei_enhance_crop_bottom_menu);

        Drawable drawable = Utils.changeDrawableColor(getResources().getDrawable(R.drawable.kanzlei_crop_free), Customization.getInstance().getColor());
        bottomToolbar.getMenu().findItem(R.id.action_reset_crop).setIcon(drawable);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.kanzlei_enhance_crop_menu, menu);
        Drawable drawable = Utils.changeDrawableColor(getResources().getDrawable(R.drawable.kanzlei_done), Customization.getInstance().getColor());
        menu.findItem(R.id.action_done).setIcon(drawable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return super.onOptionsItemSelected(null);
        }
        if (item.getItemId() == android.R.id.home) {
            // In multi-image mode, home ends the whole adjustment through the callback instead of
            // going back one screen.
            if(scannedImagesIds != null) {
                if (cropCallback != null) {
                    cropCallback.finishCropAdjustment();
                }
            } else if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else if (item.getItemId() == R.id.action_reset_crop) {
            resetCrop();
        } else if (item.getItemId() == R.id.action_auto_crop) {
            applyAutoCrop();
        }
        else if (item.getItemId() == R.id.action_done) {
            saveChanges();
        }
        // Every item is reported as handled, including ids that none of the branches match.
        return true;
    }

    private void saveChanges() {
        // Saves only if the original file exists and is non-empty and the crop view is visible. It
        // is hidden while a reset or auto-crop reload is in progress, so a tap then does nothing.
        if(scannedImage.getOriginalImage().exists() && scannedImage.getOriginalImage().length() > 0 && cropImageView.getVisibility() == View.VISIBLE) {
            // Single-image mode: the updated image goes straight back through
            // finishedCropAdjustment.
            if (cropImageView != null && scannedImagesIds == null) {
                calculateCropCoordinates();
                if (cropCallback != null) {
                    // The output file is cleared before the image is handed on, in both branches.
                    scannedImage.setOutputFile(null);
                    cropCallback.finishedCropAdjustment(scannedImage);
                }
            } else {
                calculateCropCoordinates();
                scannedImage.setOutputFile(null);
                // Multi-image mode: the edited image replaces its entry in the stream and its id
                // leaves the pending list. Cropping then restarts with the list if more than one
                // id is left, or with the single remaining id.
                scannedImagesInterface.replaceScannedImage(scannedImage);
                scannedImagesIds.remove(scannedImage.getId());
                if (cropCallback != null) {
                    if (scannedImagesIds.size() > 1) {
                        cropCallback.startCropping(scannedImagesIds);
                    } else {
                        cropCallback.startCropping(scannedImagesIds.get(0));
                    }
                }
            }
            // savedCrop is reported after either branch, whenever the save conditions held.
            if (cropCallback != null) {
                cropCallback.savedCrop();
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        updateMenuButtons();
    }

    private void updateMenuButtons() {
        CropParameters cropParams = scannedImage.getCropParameters();
        if(getActivity() != null) {
            int iconColor = getResources().getColor(R.color.kanzlei_icon);
            cropParams.isCropReset();
            // An icon takes the customization color while its mode is active and the neutral icon
            // color otherwise. Reset is active when isCropReset is true, auto-crop when
            // isAutoCropApplied is true.
            Drawable drawable = Utils.changeDrawableColor(getResources().getDrawable(R.drawable.kanzlei_crop_free), cropParams.isCropReset() ? Customization.getInstance().getColor() : iconColor);
            bottomToolbar.getMenu().findItem(R.id.action_reset_crop).setIcon(drawable);

            drawable = Utils.changeDrawableColor(getResources().getDrawable(R.drawable.kanzlei_autocrop), cropParams.isAutoCropApplied() ? Customization.getInstance().getColor() : iconColor);
            bottomToolbar.getMenu().findItem(R.id.action_auto_crop).setIcon(drawable);
        }
    }

    private void applyAutoCrop() {
        // Auto-crop and reset exclude each other; the menu is invalidated so onPrepareOptionsMenu
        // recolors both icons.
        scannedImage.getCropParameters().resetCrop = false;
        scannedImage.getCropParameters().autoCrop = true;
        if(getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        // The editor is hidden behind the progress bar until onResourceReady shows it again.
        cropImageView.setMarkersVisibility(false);
        cropImageView.setVisibility(View.INVISIBLE);
        cropImageSurface.setVisibility(View.INVISIBLE);
        magnifier.setVisibility(View.INVISIBLE);
        cropImageProgress.setVisibility(View.VISIBLE);
        // Clearing the pending parameters makes the next load adopt the image's parameters, which
        // the cache or the display job supply.
        cropParameters = null;
        // The crop origin starts at 0. A cache hit sets 1, copies the cached parameters and
        // reloads with the default decode format. A miss reloads with RGB_565. onResourceReady
        // stores the result in the cache when the origin is 1.
        scannedImage.setCropOrigin(0);
        CropParameters cachedParameters = ScanCacheManager.cropParametersCache().get(scannedImage);
        if(cachedParameters != null) {
            scannedImage.setCropOrigin(1);
            scannedImage.getCropParameters().set(cachedParameters);
            refreshPreview();
        } else {
            refreshPreview(DecodeFormat.PREFER_RGB_565);
        }
    }

    private void toggleDeskew() {
        // Flips the deskew flag, then reloads in the current mode so the crop is worked out again
        // for the new image.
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
        // Same hide-and-reload steps as applyAutoCrop, but it sets origin 2 and removes the crop
        // before reloading.
        cropParameters = null;
        scannedImage.setCropOrigin(2);
        scannedImage.getCropParameters().removeCrop();
        refreshPreview();
    }

    private void refreshPreview() {
        // Uses the decode format chosen by ScannedImagePreviewHelper; applyAutoCrop passes RGB_565
        // directly when the cache misses.
        refreshPreview(ScannedImagePreviewHelper.getDecodeFormat());
    }

    private void refreshPreview(DecodeFormat decodeFormat) {
        // Does nothing once the fragment is detached, because the theme lookup and the display job
        // both need a context.
        if (getContext() != null && this.isAdded()) {
            int border = getAttrValue(R.attr.theme_dependent_trapezium_preview_border);
            final ScannedImagePreviewDisplayJobForCrop displayJob = new ScannedImagePreviewDisplayJobForCrop(
                    this, scannedImage, cropImageView, border, decodeFormat);

            displayJob.setRequestListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object imageFile, Target<Bitmap> target, boolean firstResource) {
                    Log.e(LOG_TAG, e);
                    // The failed model is treated as a file path. If that file exists, it is
                    // deleted and the same job is loaded again; otherwise the progress bar is
                    // hidden. Returning false lets Glide go on with its normal failure handling.
                    File file = new File(imageFile.toString());
                    if(file.exists()) {
                        FileUtils.deleteQuietly(file);
                        UniversalImageLoader.load(displayJob);
                    } else {
                        cropImageProgress.setVisibility(View.GONE);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    cropImageProgress.setVisibility(View.GONE);
                    try {
                        // Decoding into the view can run out of memory. That case shows an error
                        // dialog, but the crop parameters below are still applied.
                        cropImageView.setImageBitmap(resource);
                        cropImageView.setVisibility(View.VISIBLE);
                        cropImageSurface.setVisibility(View.VISIBLE);
                        magnifier.setVisibility(View.VISIBLE);
                        setImageViewTouchListener();
                    } catch (OutOfMemoryError e) {
                        Log.e(LOG_TAG, e.getMessage(), e);
                        showExceptionDialog(R.string.file_handling_title, R.string.image_load_failed_message, e.getMessage());
                    }

                    if(cropParameters == null) {
                        cropParameters = scannedImage.getCropParameters();

                        // Origin 1 stores the adopted parameters in the scan cache. Origin 3 sets
                        // the frame size to the bitmap's width and height projected under the
                        // negated rotation, removes the crop and switches the origin to 2.
                        if (scannedImage.getCropOrigin() == 1) {//ScanCache
                            ScanCacheManager.cropParametersCache().add(scannedImage, cropParameters);
                        } else if (scannedImage.getCropOrigin() == 3) {
                            float rotation = -scannedImage.getRotation();
                            int bmpWidth = resource.getWidth();
                            int bmpHeight = resource.getHeight();
                            scannedImage.getCropParameters().fwidth = (int) ImageViewUtils.getWidthProjection(bmpWidth, bmpHeight, rotation);
                            scannedImage.getCropParameters().fheight = (int) ImageViewUtils.getHeightProjection(bmpWidth, bmpHeight, rotation);
                            scannedImage.getCropParameters().removeCrop();
                            scannedImage.setCropOrigin(2);
                        }
                    } else {
                        // Parameters carried over from saved state or an earlier load overwrite
                        // the image's own.
                        scannedImage.getCropParameters().set(cropParameters);
                    }
                    // The parameters are rotated by the image rotation including EXIF so the
                    // markers line up with the bitmap as it is displayed.
                    CropParameters rotatedCropParams = CropParameters.rotateCropParameters(scannedImage.getCropParameters(), scannedImage.getRotationIncludingExif());
                    Point[] coords = rotatedCropParams.getCoordinates();
                    cropImageView.setCropPosition(rotatedCropParams.fwidth, rotatedCropParams.fheight,
                            coords, resource.getWidth(), resource.getHeight(), scannedImage.getPpi());

                    // Returning true tells Glide the listener has handled the bitmap, so Glide
                    // does not deliver it to the target itself.
                    return true;
                }
            });

            UniversalImageLoader.load(displayJob);
            
            // When the original file is missing, the loader is started explicitly in addition to
            // queueing the job.
            if(!scannedImage.getOriginalImage().exists()) {
                UniversalImageLoader.startLoading();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loading is paused while the fragment is not visible and resumed in onResume.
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
        if (context instanceof ScannedImageStreamContract) {
            scannedImagesInterface = (ScannedImageStreamContract) context;
        }
        // A new touch listener is made on each attach; setImageViewTouchListener binds it to the
        // view after every successful load.
        imageViewTouchListener = new CropImageViewTouchListener(getContext());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cropCallback = null;
        scannedImagesInterface = null;
    }

    private void calculateCropCoordinates() {
        // Rotates the stored parameters into display orientation, replaces them with the marker
        // positions, and stores the result. The overload rotates back to image orientation.
        CropParameters rotatedParams = CropParameters.rotateCropParameters(scannedImage.getCropParameters(), scannedImage.getRotationIncludingExif());
        scannedImage.getCropParameters().set(calculateCropCoordinates(rotatedParams));
    }

    /**
     * Maps marker points from view coordinates to the displayed bitmap and returns parameters in
     * image orientation. Each point has the matrix translation subtracted. The scale values are
     * the bitmap size times the matrix scale, i.e. the displayed size. Example: bitmap width 1000,
     * scale 0.5, translation 20; a marker at x=270 becomes 250 within a 500-wide image.
     */
    private CropParameters calculateCropCoordinates(CropParameters cropParameters) {
        Point points[] = getPoints();
        Matrix matrix = cropImageView.getCropPosition().getMatrix();
        if (points != null && matrix != null) {
            float[] values = new float[9];
            matrix.getValues(values);

            //translating
            for (Point p : points) {
                p.set(Math.round(p.x - values[Matrix.MTRANS_X]), Math.round(p.y - values[Matrix.MTRANS_Y]));
            }
            float scaleX = cropImageView.getBitmapWidth() * values[Matrix.MSCALE_X];
            float scaleY = cropImageView.getBitmapHeight() * values[Matrix.MSCALE_Y];
            // With no points, no matrix or a zero displayed size, the coordinates are left as they
            // were passed in and only the back-rotation is applied.
            if (scaleY != 0 && scaleX != 0) {
                cropParameters.setScaledCoordinates(points, scaleX, scaleY);
                cropParameters.origin = 2;
            }
        }
        // Negating the rotation undoes the rotation applied before the markers were read.
        return CropParameters.rotateCropParameters(cropParameters, -scannedImage.getRotationIncludingExif());
    }

    private Point[] getPoints() {
        Trapezium cropPosition = cropImageView.getCropPosition();
        if (cropPosition.getMatrix() != null && cropPosition.topLeft != null && cropPosition.topRight != null && cropPosition.bottomLeft != null && cropPosition.bottomRight != null) {
            // Corners are returned clockwise from top-left. The method returns null if the matrix
            // or any corner is missing, which calculateCropCoordinates checks.
            return new Point[]{cropPosition.topLeft.getPosition(), cropPosition.topRight.getPosition(), cropPosition.bottomRight.getPosition(),
                    cropPosition.bottomLeft.getPosition()};
        }

        return null;
    }

    @Override
    public void showExceptionDialog(int titleId, int messageId, String message) {
        ExceptionDialogFragment.showExceptionDialog(getActivity(), titleId, messageId, message);
    }

    @Override
    public void showExceptionDialog(int titleId, String title, String message) {
        ExceptionDialogFragment.showExceptionDialog(getActivity(), titleId, title, message);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The crop view gets each event first; only events it does not consume reach the image
        // touch listener.
        if (!cropImageView.onTouch(v, event)) {
            imageViewTouchListener.onTouch(v, event);
        }

        // Any touch on the surface clears the reset and auto-crop flags and sets origin 2. Neither
        // icon is highlighted afterwards.
        if (scannedImage.getCropParameters().resetCrop || scannedImage.getCropParameters().autoCrop) {
            scannedImage.getCropParameters().resetCrop = false;
            scannedImage.getCropParameters().autoCrop = false;
            scannedImage.getCropParameters().origin = 2;
        }
        if(getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        // Always consumes the event, so touches never reach views underneath the surface.
        return true;
    }

    private void setImageViewTouchListener() {
        if (imageViewTouchListener != null && cropImageView != null) {
            // Runs after every successful load, so the listener is bound to the current bitmap and
            // the surface forwards touches to onTouch.
            imageViewTouchListener.init(cropImageView);
            cropImageSurface.setOnTouchListener(this);
            cropImageView.setCropImageViewTouchListener(imageViewTouchListener);
        } else {
            Log.e(LOG_TAG, "ImageViewTouchListener was not set to preview.");
        }
    }

    private int getAttrValue(@AttrRes int attrResID) {
        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so references are followed to the final value. The raw data field
        // is returned, here a border value for the preview.
        theme.resolveAttribute(attrResID, typedValue, true);
        return typedValue.data;
    }
}
