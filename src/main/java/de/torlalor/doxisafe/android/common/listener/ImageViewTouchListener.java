/*
 * Drives an ImageView's image matrix from touch gestures so a bitmap can be fitted, rotated,
 * zoomed and panned, and saves or restores that transformation as a Viewport. init waits for the
 * view's first pre-draw, fits the bitmap, then optionally replays a Viewport. Each unlocked touch
 * goes first to the superclass, which sets state and the target values (scale, rotationDegrees,
 * focus, pointer delta). rotateAndScale() then applies the gap between those targets and the
 * applied values (currentScale, currentRotationDegrees) to the shared matrix and pushes it to the
 * view. getViewport and rotateAndScale(Viewport, ImageView) are a capture and restore pair.
 */
package de.torlalor.doxisafe.android.common.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import de.torlalor.doxisafe.android.common.util.ImageViewUtils;

public class ImageViewTouchListener extends AbstractOnTouchListener {

    /**
     * The view whose matrix is driven. init, both fitPreviewToImageView overloads and the Viewport
     * restore set it, and cleanUp clears it; methods that need it return early while it is null.
     */
    protected ImageView imageView = null;
    /**
     * The accumulated transformation: most steps post-concatenate onto it, and only
     * fitPreviewToImageView rebuilds it from reset.
     */
    protected final Matrix matrix = new Matrix();

    private View.OnClickListener onClickListener = null;

    private RotateListener callbacks;

    /**
     * When true, onTouch skips rotate, zoom and drag handling and only feeds the double-tap
     * detector.
     */
    private boolean locked;

    public ImageViewTouchListener(Context context,
                                  RotateListener callbacks) {
        super(context, null);
        this.callbacks = callbacks;
    }

    public ImageViewTouchListener(Context context,
                                  RotateListener cb,
                                  OnTouchListenerListener onTouchListenerListener, boolean isPhoto) {
        super(context, onTouchListenerListener);

        this.callbacks = cb;

        // Rotation gestures are switched on or off from isPhoto.
        setRotationEnabled(isPhoto);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void init(ImageView imageView) {
        init(imageView, null);
    }

    /**
     * Width and height are zero before layout, so fitting waits for the pre-draw pass; the
     * listener removes itself so the fit runs once.
     */
    public void init(final ImageView imageView, final Viewport viewport) {
        this.imageView = imageView;

        ViewTreeObserver vto = imageView.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Reads the field rather than the parameter so a cleanUp before the first draw
                // skips the fit.
                if (ImageViewTouchListener.this.imageView != null) {
                    // Stops the view from resizing its bounds to the drawable's aspect ratio,
                    // which would change the vw/vh the fit uses.
                    ImageViewTouchListener.this.imageView.setAdjustViewBounds(false);
                    fitPreviewToImageView(ImageViewTouchListener.this.imageView);

                    if (viewport != null) {
                        rotateAndScale(viewport, ImageViewTouchListener.this.imageView);
                    }
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (locked){
            // Tracks the highest pointer count since the last ACTION_DOWN, which resets it.
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                maxNumberPointers = Math.max(event.getPointerCount(), maxNumberPointers);
            } else {
                maxNumberPointers = event.getPointerCount();
            }

            return doubleTapGestureDetector.onTouchEvent(event);
        } else {
            boolean retVal = super.onTouch(v, event);

            // Applies whatever state and targets super.onTouch just set.
            rotateAndScale();

            // Two-finger events are reported as consumed whatever the superclass returned.
            if (event.getPointerCount() == 2) {
                retVal = true;
            }

            return retVal;
        }
    }

    @Override
    protected void performClick(MotionEvent event) {
        // Only a pending CLICK fires, and the reset to NONE stops it firing twice.
        if (state == State.CLICK) {
            if (onClickListener != null && imageView != null) {
                onClickListener.onClick(imageView);
            }

            state = State.NONE;
        }
    }

    /**
     * Rebuilds the matrix from scratch: move the bitmap centre to the origin, rotate, scale by
     * minScale, move to the view centre, so the whole rotated bitmap is centred and fits.
     */
    public void fitPreviewToImageView(ImageView imageView, float degrees) {
        if (imageView == null
                || !(imageView.getDrawable() instanceof BitmapDrawable)
                || ((BitmapDrawable) imageView.getDrawable()).getBitmap() == null) {
            return;
        }

        this.imageView = imageView;

        Bitmap image = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (image == null) {
            return;
        }

        int vw = this.imageView.getWidth();
        int vh = this.imageView.getHeight();
        int iw = image.getWidth();
        int ih = image.getHeight();

        matrix.reset();

        // Centers the bitmap in the imageView starting with its initial degrees
        matrix.postTranslate(-iw / 2, -ih / 2);
        matrix.postRotate(degrees);

        // Target and applied rotation are made equal so the next rotateAndScale() sees no pending
        // rotation; this must precede updateMinScale, which reads currentRotationDegrees.
        this.currentRotationDegrees = degrees;
        this.rotationDegrees = degrees;

        updateMinScale();

        // Scales the bitmap to fit the in imageView
        matrix.postScale(minScale, minScale);

        // Center the image back in the imageView maintaining its set rotation
        matrix.postTranslate(vw / 2, vh / 2);

        // Equal target and applied scale mean no pending zoom delta.
        this.scale = minScale;
        this.currentScale = minScale;

        // setImageMatrix only takes effect with the MATRIX scale type.
        this.imageView.setScaleType(ImageView.ScaleType.MATRIX);
        this.imageView.setImageMatrix(matrix);
    }

    public void fitPreviewToImageView(ImageView imageView) {
        fitPreviewToImageView(imageView, 0);
    }

    /**
     * Restores a Viewport from getViewport: applies the rotation delta about the view centre, then
     * either replays the saved zoom and focus or, when the viewport was unzoomed, refits at the
     * saved rotation.
     */
    public void rotateAndScale(Viewport viewport, ImageView imageView) {
        if (imageView == null
                || viewport == null
                || !(imageView.getDrawable() instanceof BitmapDrawable)
                || ((BitmapDrawable) imageView.getDrawable()).getBitmap() == null) {
            return;
        }

        this.imageView = imageView;
        Bitmap image = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (image == null) {
            return;
        }

        float vw = imageView.getWidth();
        float vh = imageView.getHeight();

        updateMinScale();

        // Restore rotation property from viewport
        this.rotationDegrees = viewport.rotationDegrees;

        // Rotate
        matrix.postRotate(this.rotationDegrees - currentRotationDegrees, vw / 2, vh / 2);
        // Marks the rotation as applied so a later rotateAndScale() does not rotate again.
        currentRotationDegrees = rotationDegrees;

        // Scale
        if (viewport.scale != viewport.minScale) {
            // getViewport sets viewWidth and viewHeight only when it found a bitmap rectangle, so
            // a zero size skips the zoom restore.
            if (viewport.viewWidth != 0 && viewport.viewHeight != 0) {

                // scale to source image size by using current view size and viewport dimensions
                float centerY = alignedInCenter() ? vh / 2 : 0;

                // The ratio is relative to the scale already in the matrix; e.g. current 0.5 and
                // saved 1.5 post-scale by 3.
                matrix.postScale(viewport.scale / scale, viewport.scale / scale, vw / 2, centerY);

                // Passes viewport.scale because scale is only updated below.
                RectF visibleRect = ImageViewUtils.getBitmapRectangle(matrix, imageView, viewport.scale, currentRotationDegrees, 0, 0);
                if (visibleRect != null) {
                    // Mirrors getViewport's focus formula; translating by the difference puts the
                    // same bitmap point under the view centre as when saved.
                    float tx = this.imageView.getWidth() / 2 - visibleRect.left;
                    float ty = this.imageView.getHeight() / 2 - visibleRect.top;
                    matrix.postTranslate(tx - viewport.focusX, ty - viewport.focusY);
                }
                currentScale = viewport.scale;

                scale = viewport.scale;
            }
        }
        else {
            // Rebuilds from reset, so the rotation posted above is replaced rather than added to.
            fitPreviewToImageView(imageView, viewport.rotationDegrees);
        }

        this.imageView.setImageMatrix(matrix);
    }

    /**
     * Applies the pending gesture held in state to the matrix, then clamps or centres for zoom and
     * double-tap.
     */
    protected void rotateAndScale() {
        if (imageView == null) {
            return;
        }

        updateMinScale();
        checkScale();

        ImageView imageView = this.imageView;

        int vw = imageView.getWidth();
        int vh = imageView.getHeight();

        if (state == State.ROTATE) {
            matrix.postRotate(rotationDegrees - currentRotationDegrees, vw / 2, vh / 2);
            currentRotationDegrees = rotationDegrees;

            float cw = ImageViewUtils.getCalculatedWidth(this.imageView, currentScale, currentRotationDegrees);
            float ch = ImageViewUtils.getCalculatedHeight(this.imageView, currentScale, currentRotationDegrees);
            // If the rotated image no longer exceeds the view in width or in height, zoom snaps
            // back to minScale about the centre.
            if (cw <= vw || ch <= vh) {
                updateMinScale();
                matrix.postScale(minScale / currentScale, minScale / currentScale, vw / 2, vh / 2);
                scale = minScale;
                currentScale = minScale;
            }
        }
        else if (state == State.ZOOM) {
            // Scales by target over applied about the focus point; e.g. 1.0 to 1.2 multiplies by
            // 1.2.
            matrix.postScale(scale / currentScale, scale / currentScale, focusX, focusY);
            currentScale = scale;
        }
        else if (state == State.DOUBLE_TAP) {
            // Clamps the focus into the bitmap first so the double-tap zoom anchors on the image.
            checkFocus();
            matrix.postScale(scale / currentScale, scale / currentScale, focusX, focusY);
            currentScale = scale;
        }
        else if (state == State.DRAG) {
            // Each axis is tested with the bitmap rectangle moved by only that axis's delta; the
            // move is applied only if the moved bitmap still spans the view on that axis, so
            // panning never opens a gap.
            RectF imageViewRect = ImageViewUtils.getImageViewRect(imageView);
            RectF visibleSourceBmpXRect = ImageViewUtils.getBitmapRectangle(matrix, imageView, currentScale, currentRotationDegrees, deltaPointerPosition.x, 0);
            RectF visibleSourceBmpYRect = ImageViewUtils.getBitmapRectangle(matrix, imageView, currentScale, currentRotationDegrees, 0, deltaPointerPosition.y);
            float ch = ImageViewUtils.getCalculatedHeight(this.imageView, currentScale, currentRotationDegrees);

            if (imageViewRect != null && visibleSourceBmpXRect != null && visibleSourceBmpYRect != null) {
                if (visibleSourceBmpXRect.contains(new RectF(imageViewRect.left, visibleSourceBmpXRect.top, imageViewRect.right, visibleSourceBmpXRect.bottom))) {
                    float[] matrixValues = new float[9];
                    matrix.getValues(matrixValues);

                    matrix.postTranslate(deltaPointerPosition.x, 0);
                }

                if (alignedInCenter()) {
                    if (visibleSourceBmpYRect.contains(new RectF(visibleSourceBmpYRect.left, imageViewRect.top, visibleSourceBmpYRect.right, imageViewRect.bottom))) {
                        float[] matrixValues = new float[9];
                        matrix.getValues(matrixValues);

                        matrix.postTranslate(0, deltaPointerPosition.y);
                    }
                }
                else {
                    // When not centre-aligned, the allowed top edge is lowered by the vertical
                    // offset.
                    if (visibleSourceBmpYRect.contains(new RectF(visibleSourceBmpYRect.left, imageViewRect.top + getOffsetY(vh, ch), visibleSourceBmpYRect.right, imageViewRect.bottom))) {
                        float[] matrixValues = new float[9];
                        matrix.getValues(matrixValues);

                        matrix.postTranslate(0, deltaPointerPosition.y);
                    }
                }
            }
        }

        // Zoom can leave gaps or move a fitting image off centre, so it is corrected; double-tap
        // is one-shot and returns to NONE.
        if (state == State.ZOOM || state == State.DOUBLE_TAP) {
            centerImageInImageViewIfNeeded();
            if (state == State.DOUBLE_TAP) {
                state = State.NONE;
            }
        }

        this.imageView.setImageMatrix(matrix);
    }

    /**
     * Clamps focusX and focusY into the bitmap rectangle; e.g. focusX 50 with rect.left 100
     * becomes 100.
     */
    protected void checkFocus() {
        ImageView imageView = this.imageView;
        if (imageView == null) {
            return;
        }

        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);

        RectF imageBound = ImageViewUtils.getBitmapRectangle(matrix, imageView, currentScale, currentRotationDegrees, 0, 0);

        if (imageBound != null) {
            if (!imageBound.contains(focusX, focusY)) {
                if (focusX < imageBound.left) {
                    focusX = imageBound.left;
                }
                if (focusX > imageBound.right) {
                    focusX = imageBound.right;
                }
                if (focusY < imageBound.top) {
                    focusY = imageBound.top;
                }
                if (focusY > imageBound.bottom) {
                    focusY = imageBound.bottom;
                }
            }
        }
    }

    @Override
    public void sendCancelEvent() {
    }

    /**
     * Edits the translation entries directly: a gap between the bitmap and a view edge is closed,
     * and on an axis where the bitmap fits it is centred using zeroPoint plus half the slack,
     * overriding the gap fix.
     */
    protected void centerImageInImageViewIfNeeded() {
        ImageView imageView = this.imageView;
        if (imageView == null) {
            return;
        }

        int vw = imageView.getWidth();
        int vh = imageView.getHeight();
        final float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        Point zeroPoint = ImageViewUtils.getShiftForZeroPoint(this.imageView, currentScale, currentRotationDegrees);
        float cw = ImageViewUtils.getCalculatedWidth(this.imageView, currentScale, currentRotationDegrees);
        float ch = ImageViewUtils.getCalculatedHeight(this.imageView, currentScale, currentRotationDegrees);

        RectF imageViewRect = ImageViewUtils.getImageViewRect(imageView);
        RectF sourceBmpRect = ImageViewUtils.getBitmapRectangle(matrix, imageView, currentScale, currentRotationDegrees , 0, 0);

        if (imageViewRect != null && sourceBmpRect != null) {
            if (imageViewRect.left < sourceBmpRect.left) {
                matrixValues[Matrix.MTRANS_X] = matrixValues[Matrix.MTRANS_X] - sourceBmpRect.left - imageViewRect.left;
            }
            if (imageViewRect.right > sourceBmpRect.right) {
                matrixValues[Matrix.MTRANS_X] += imageViewRect.right - sourceBmpRect.right;
            }
            if (alignedInCenter()) {
                if (imageViewRect.top < sourceBmpRect.top) {
                    matrixValues[Matrix.MTRANS_Y] = matrixValues[Matrix.MTRANS_Y] - sourceBmpRect.top - imageViewRect.top;
                }
            }
            else {
                if (imageViewRect.top + getOffsetY(vh, ch) < sourceBmpRect.top) {
                    matrixValues[Matrix.MTRANS_Y] = matrixValues[Matrix.MTRANS_Y] - sourceBmpRect.top - imageViewRect.top + getOffsetY(vh, ch);
                }
            }
            if (imageViewRect.bottom > sourceBmpRect.bottom) {
                matrixValues[Matrix.MTRANS_Y] += imageViewRect.bottom - sourceBmpRect.bottom;
            }

            if (cw <= vw) {
                // E.g. vw 1000 and cw 600 give zeroPoint.x + 200.
                matrixValues[Matrix.MTRANS_X] = zeroPoint.x + (vw - cw) / 2;
            }
            if (ch <= vh) {
                matrixValues[Matrix.MTRANS_Y] = zeroPoint.y + getOffsetY(vh, ch);
            }
            // Only the matrix changes here; callers push it to the view.
            matrix.setValues(matrixValues);
        }
    }

    @Override
    protected void onPreRotateEnd() {
        updateMinScale();
        rotateAndScale();
        centerImageInImageViewIfNeeded();

        if (state == State.DRAG) {
            sendCancelEvent();
        }

        if (callbacks != null) {
            callbacks.onImageRotationChanged(rotationDegrees);
        }
    }

    /**
     * Returns true here, so the offset-based branches only run when an override returns false.
     */
    protected boolean alignedInCenter() {
        return true;
    }

    /**
     * Half the vertical slack; e.g. height 1000 and calculated 600 give 200.
     */
    protected float getOffsetY(int height, float calculatedHeight) {
        return (height - calculatedHeight) / 2f;
    }

    /**
     * Computes the largest scale at which the whole bitmap, rotated by currentRotationDegrees,
     * fits the view.
     */
    protected void updateMinScale() {
        if (imageView == null || !(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }

        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (bitmap == null) {
            return;
        }

        int vw = this.imageView.getWidth();
        int vh = this.imageView.getHeight();
        int iw = bitmap.getWidth();
        int ih = bitmap.getHeight();
        float projectedWidth = ImageViewUtils.getWidthProjection(iw, ih, currentRotationDegrees);
        float projectedHeight = ImageViewUtils.getHeightProjection(iw, ih, currentRotationDegrees);
        // E.g. projections 2000 by 1000 in a 1000 by 1000 view give min(0.5, 1.0) = 0.5.
        minScale = Math.min((float) vw / projectedWidth, (float) vh / projectedHeight);
    }

    @Override
    protected void onPostTouchActionDown() {
        ImageView imageView = this.imageView;
        if (imageView == null) {
            return;
        }

        float cw = ImageViewUtils.getCalculatedWidth(imageView, currentScale, currentRotationDegrees);
        float ch = ImageViewUtils.getCalculatedHeight(this.imageView, currentScale, currentRotationDegrees);
        // Dragging starts only if the image exceeds the view on either axis after rounding; e.g.
        // cw 1000.4 rounds to 1000, so a 1000-wide view gives no drag.
        if (this.imageView.getWidth() < Math.round(cw)) {
            state = State.DRAG;
        }
        else if (this.imageView.getHeight() < Math.round(ch)) {
            state = State.DRAG;
        }
        else {
            state = State.NONE;
        }
    }

    @Override
    protected void onPostTouchActionMove() {
        ImageView imageView = this.imageView;
        if (imageView == null) {
            return;
        }

        float cw = ImageViewUtils.getCalculatedWidth(imageView, currentScale, currentRotationDegrees);
        float ch = ImageViewUtils.getCalculatedHeight(this.imageView, currentScale, currentRotationDegrees);

        if (this.imageView.getWidth() >= cw) {
            deltaPointerPosition.set(0, deltaPointerPosition.y);
        }

        if (alignedInCenter()) {
            if (this.imageView.getHeight() >= ch) {
                deltaPointerPosition.set(deltaPointerPosition.x, 0);
            }
        }
        else {
            if (this.imageView.getHeight() >= ch + getOffsetY(this.imageView.getHeight(), ch)) {
                deltaPointerPosition.set(deltaPointerPosition.x, 0);
            }
        }
    }

    /**
     * clears the reference of the imageView.
     */
    public void cleanUp() {
        // Later touches, fits and getViewport then do nothing until a view is set again.
        this.imageView = null;
    }

    /**
     * creates a viewport object modeling the current transformation
     * (see {@link #rotateAndScale(Viewport, ImageView)})
     *
     * @return created viewport or null if current bitmap isn't available
     */
    public Viewport getViewport() {
        // Focus is stored as the view centre's offset from the bitmap rectangle's top-left, using
        // the target scale; without a rectangle only the rotation is filled in.
        ImageView imageView = this.imageView;
        if (imageView == null
                || !(imageView.getDrawable() instanceof BitmapDrawable)
                || ((BitmapDrawable) imageView.getDrawable()).getBitmap() == null) {
            return null;
        }

        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (bitmap == null) {
            return null;
        }

        Viewport viewport = new Viewport();

        viewport.rotationDegrees = currentRotationDegrees;

        RectF visibleRect = ImageViewUtils.getBitmapRectangle(matrix, this.imageView, scale, currentRotationDegrees, 0, 0);

        if (visibleRect != null) {

            viewport.viewWidth = this.imageView.getWidth();
            viewport.viewHeight = this.imageView.getHeight();

            float tx = this.imageView.getWidth() / 2 - visibleRect.left;
            float ty = this.imageView.getHeight() / 2 - visibleRect.top;
            viewport.focusX = tx;
            viewport.focusY = ty;

            viewport.minScale = minScale;
            viewport.scale = scale;
            viewport.sourceBitmapWidth = bitmap.getWidth();
            viewport.sourceBitmapHeight = bitmap.getHeight();
        }

        return viewport;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isZoomed() {
        // Exact float comparison: any difference from the fitted scale counts as zoomed.
        return scale != minScale;
    }

}
