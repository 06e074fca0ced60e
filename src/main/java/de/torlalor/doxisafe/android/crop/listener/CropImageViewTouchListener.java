/*
 * Drives panning and zooming of a CropImageView through the Matrix inherited from
 * ImageViewTouchListener. Gesture steps arrive in rotateAndScale, which scales around the focus
 * point or applies drag offsets and then pushes the matrix to the view. The public scale,
 * translate, moveTo and setScale methods change the same matrix directly, and each also pushes it
 * to the view. init must receive a CropImageView before fitPreviewToImageView runs, because every
 * refit is forwarded to that view. The minimum scale is lowered below the fitted value, and the
 * maximum is set to Integer.MAX_VALUE.
 */
package de.torlalor.doxisafe.android.crop.listener;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

import de.torlalor.doxisafe.android.common.listener.AbstractOnTouchListener;
import de.torlalor.doxisafe.android.common.listener.ImageViewTouchListener;
import de.torlalor.doxisafe.android.crop.CropImageView;

public class CropImageViewTouchListener extends ImageViewTouchListener {

    // constant to multiply with the min scale to make the possible scale range a bit larger
    // this lets the user scale the image a bit smaller than the size of the view
    private static final float MULTIPLIER_FOR_MIN_SCALE = 0.85f;

    /**
     * Same object as the inherited imageView, kept with its concrete type; it is assigned only in
     * init, so fitPreviewToImageView needs init to have run first.
     */
    private CropImageView cropImageView;

    public CropImageViewTouchListener(Context context) {
        super(context, null, null, false);
        // disable double tap zoom while cropping
        setDoubleTapEnabled(false);
    }

    @Override
    public void init(ImageView imageView) {
        super.init(imageView);
        // The type check runs after super.init, so the parent is already bound to the view when a
        // wrong type throws.
        if (!(imageView instanceof CropImageView)) {
            throw new IllegalStateException("CropImageView not specified");
        }
        this.cropImageView = (CropImageView) imageView;
    }

    @Override
    public void fitPreviewToImageView(ImageView imageView, float desiredScale) {
        // Passes this.imageView rather than the argument, so the fit always targets the view given
        // to init; the crop view then receives the resulting matrix.
        super.fitPreviewToImageView(this.imageView, desiredScale);
        cropImageView.onMatrixChanged(matrix);
    }

    /**
     * Custom implementation to calculate matrix scale and translate values from motion event
     */
    @Override
    protected void rotateAndScale() {
        // Gesture steps before init are ignored.
        if (imageView == null) {
            return;
        }

        // The minimum is recomputed on every step, before checkScale, so the 0.85 widening always
        // applies to the current bounds.
        updateMinScale();
        checkScale();
        if (state == AbstractOnTouchListener.State.ZOOM) {
            // postScale takes the ratio of the target to the applied scale: with scale 2 and
            // currentScale 1.6 the matrix is multiplied by 1.25 around the focus, and currentScale
            // becomes 2 for the next step.
            matrix.postScale(scale / currentScale, scale / currentScale, focusX, focusY);
            currentScale = scale;
        } else if (state == AbstractOnTouchListener.State.DOUBLE_TAP) {
            // Unlike pinch zoom, a double tap runs checkFocus before scaling.
            checkFocus();
            matrix.postScale(scale / currentScale, scale / currentScale, focusX, focusY);
            currentScale = scale;
        } else if (state == AbstractOnTouchListener.State.DRAG) {
            float[] values = new float[9];
            matrix.getValues(values);

            // translate each axis separately
            matrix.postTranslate(deltaPointerPosition.x, 0);
            float[] test = new float[9];
            matrix.getValues(test);
            matrix.postTranslate(0, deltaPointerPosition.y);
        }
        if (state == AbstractOnTouchListener.State.ZOOM || state == AbstractOnTouchListener.State.DOUBLE_TAP) {
            if (state == AbstractOnTouchListener.State.DOUBLE_TAP) {
                // A double tap is a one-shot step: state returns to NONE so the next call does not
                // scale again, while ZOOM stays set for the ongoing pinch.
                state = AbstractOnTouchListener.State.NONE;
            }
        }
        imageView.setImageMatrix(matrix);
    }

    @Override
    protected void updateMinScale() {
        super.updateMinScale();
        // A fitted minimum of 0.5 becomes 0.425 here, and Integer.MAX_VALUE leaves no practical
        // upper bound.
        minScale = MULTIPLIER_FOR_MIN_SCALE * minScale;
        maxScale = Integer.MAX_VALUE;
    }

    @Override
    protected void onPostTouchActionDown() {
    }

    @Override
    protected void onPostTouchActionMove() {
    }

    // scale the image by a certain factor
    public void scale(float factor, float fx, float fy) {
        if (imageView == null) {
            return;
        }

        float[] values = new float[9];
        matrix.getValues(values);
        // The factor compounds on the scale target: scale 1.2 times factor 1.5 gives 1.8, and the
        // matrix is multiplied by 1.8 / currentScale around (fx, fy); no min or max check runs on
        // this path.
        scale = scale * factor;

        matrix.postScale(scale / currentScale, scale / currentScale, fx, fy);
        currentScale = scale;

        imageView.setImageMatrix(matrix);
    }

    // translate the image by a certain offset
    public void translate(float translationX, float translationY) {
        if (imageView == null) {
            return;
        }

        float[] values = new float[9];
        matrix.getValues(values);

        // Relative shift applied after the current transform, unlike moveTo, which sets an
        // absolute translation.
        matrix.postTranslate(translationX, translationY);
        imageView.setImageMatrix(matrix);
    }

    // translate the image to certain x/y point
    public void moveTo(float positionX, float positionY) {
        if (imageView == null) {
            return;
        }
        float[] values = new float[9];
        matrix.getValues(values);

        // Only the translation entries are replaced; scale and skew stay, so image point (0,0)
        // maps to the given view position.
        values[Matrix.MTRANS_X] = positionX;
        values[Matrix.MTRANS_Y] = positionY;
        matrix.setValues(values);
        imageView.setImageMatrix(matrix);
    }

    // scale the image to a certain size
    public void setScale(float desiredScaleX, float desiredScaleY, int focusX, int focusY) {
        if (imageView == null) {
            return;
        }
        float[] values = new float[9];
        matrix.getValues(values);

        // scale around the given focus point to reach the desired absolute scale
        matrix.postTranslate(-focusX, -focusY);
        matrix.postScale(desiredScaleX / values[Matrix.MSCALE_X], desiredScaleY / values[Matrix.MSCALE_Y]);
        matrix.postTranslate(focusX, focusY);
        matrix.getValues(values);
        scale = values[Matrix.MSCALE_X];
        currentScale = scale;
        imageView.setImageMatrix(matrix);
    }

    /**
     * Reads the live matrix, so it reflects changes made through any of these methods, but it
     * reports only the X component.
     */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinScale() {
        return minScale;
    }
}
