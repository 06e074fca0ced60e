package de.torlalor.doxisafe.android.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.MathUtils;

import java.io.File;

/**
 * A simplified class of HOCR needed for detail
 * analysis.
 */
public class RecognizedWord {

    public static final String LOG_TAG = RecognizedWord.class.getSimpleName();

    /**
     * The padding around a word is 5% of its diagonal, kept between 3 and 5 pixels. For example, a
     * 60x20 word gives about 3.16 px, and a 200x40 word gives 10.2 px, which is cut to 5.
     */
    private static final double BOX_PADDING_DEFAULT_SCALE = 0.05;
    private static final double BOX_PADDING_MIN = 3;
    private static final double BOX_PADDING_MAX = 5;

    public static final int DEFAULT_CONFIDENCE_THRESHOLD_IN_DICTIONARY = 60;
    public static final int DEFAULT_CONFIDENCE_THRESHOLD_NOT_DICTIONARY = 80;

    /**
     * Reviewed levels start above 100, so they exceed the default thresholds of 60 and 80. The
     * three values tell how the word was reviewed.
     */
    public static final int CONFIDENCE_LEVEL_FOR_REVIEWED_WORD = 101;
    public static final int CONFIDENCE_LEVEL_FOR_REVIEWED_AND_CORRECTED_BY_VOICE_WORD = 102;
    public static final int CONFIDENCE_LEVEL_FOR_REVIEWED_AND_CORRECTED_USING_DICTIONARIES_WORD = 103;

    private final int id;
    /**
     * File containing this word.
     */
    public File file;
    /**
     * Page number.
     */
    public int page;
    /**
     * Page rectangle to which this word refers.
     */
    public Rect pageRect;
    /**
     * Rectangle to which this word will be replaced.
     */
    public Rect box2replace;

    /**
     * Text of this word.
     */
    public String text;

    /**
     * Id for references
     */
    public String hocrId;
    /**
     * Skipped Text of this word
     */
    public String textBeforeSkip;
    /**
     * Merged Text of this word
     */
    public String textBeforeMerge;
    /**
     * Next word
     */
    public RecognizedWord nextWord;

    /**
     * Rectangle for this word.
     */
    public Rect rect;
    /**
     * Merged Rectangle for this word.
     */
    public Rect originalRect;
    /**
     * Confidence level.
     */
    public int confidenceLevel;
    /**
     * Source confidence level.
     */
    public int sourceConfidenceLevel;
    /**
     * Text angle.
     */
    public int textAngle;
    /**
     * Original Text
     */
    public String originalText;
    /**
     * Skip Word
     */
    public boolean skip;
    /**
     * UnSkip Word
     */
    public boolean unSkip;
    /**
     * Merge Word
     */
    public boolean merged;
    /**
     * UnMerge Word
     */
    public boolean unMerge;

    /**
     * Signals if word may be merged with its successor
     */
    public boolean canBeMergedWithNextRecognizedWord = true;

    /**
     * Applied confidence level. Any word is waiting for review
     * until it has this value set. Normally, it depends
     * on whether this word is in dictionary or not.
     */
    public int confidenceLevelApplied = DEFAULT_CONFIDENCE_THRESHOLD_NOT_DICTIONARY;

    /**
     * Cache for text size in canvas.
     */
    public float cachedTextSize = -1;
    /*
     * If a word was "checked"/"unchecked" = true
     */
    public boolean isChecked = false;

    public boolean isRejected = false;

    public RecognizedWord(int id) {
        this.id = id;
    }

    /**
     * Find whether this word waits for a review
     *
     * @return true it it waits, false otherwise.
     */
    public boolean waitingForReview() {
        // A word waits while its confidence is below the threshold that applies to it: 80 by
        // default, 60 after inDictionary(). Levels of 101 and above end the wait unless
        // confidenceLevelApplied is raised above them.
        return confidenceLevel < confidenceLevelApplied;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Setting level 101 makes isReviewed() true.
     */
    public void maskAsReviewed() {
        confidenceLevel = CONFIDENCE_LEVEL_FOR_REVIEWED_WORD;
    }

    /**
     * A level below 101 leaves isReviewed() false.
     */
    public void maskAsReviewed(int level) {
        confidenceLevel = level;
    }

    public boolean isReviewed() {
        return confidenceLevel >= CONFIDENCE_LEVEL_FOR_REVIEWED_WORD;
    }

    /**
     * Find a bitmap to preview this word. The word may be not
     * be at its area of the scanned page; as it was recognized
     * it may be rotated by some angle depending on scanning.
     * <p>
     * width and height are dimensions of the containing
     * preview widget and it is assumed, that the word does
     * fit into such a rectangle and word's preview image will
     * be centered in it.
     * <p>
     * If next word is requested, union of this and the next
     * rectangle will be considered as source rectangle.
     *
     * @param pageBitmap - bitmap of the page
     * @param width      - preview widget's width
     * @param height     - preview widget's height
     * @param nextWord   - whether to include the next word, if there is one
     * @return word preview image centered in its preferred size
     */
    public Bitmap getWordPreviewWithContext(Bitmap pageBitmap, float width,
                                            float height, boolean nextWord) {

        if (pageBitmap == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        }

        // The crop is rotated by textAngle afterwards. At 90 or 270 degrees the widget's width and
        // height are swapped, so the crop is sized in unrotated page space.
        boolean isSwapNeeded = textAngle == 90 || textAngle == 270;
        float newWidth, newHeight;

        if (isSwapNeeded) {
            newWidth = height;
            newHeight = width;
        } else {
            newWidth = width;
            newHeight = height;
        }

        Rect wholePageRect = new Rect(0, 0, pageBitmap.getWidth(), pageBitmap.getHeight());

        RectF wordRectF = getWordPreviewRect(pageBitmap.getWidth(), pageBitmap.getHeight());

        // The next word's rectangle is scaled to the same page bitmap. It is merged only when this
        // word's own rectangle exists.
        if (nextWord && wordRectF != null && this.nextWord != null) {
            RectF nextWordRectF = this.nextWord.getWordPreviewRect(pageBitmap.getWidth(),
                    pageBitmap.getHeight());

            if (nextWordRectF != null) {
                wordRectF.union(nextWordRectF);
            }
        }

        // This is the widget's aspect ratio after any swap. The enlarged retry below keeps the
        // same proportions by scaling both of the widget's own dimensions alike.
        float scaleFactor = newWidth / newHeight;

        // This check runs after the union, so an empty own rectangle still yields the 1x1
        // placeholder.
        if (wordRectF == null || wordRectF.width() <= 0 || wordRectF.height() <= 0) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        }

        // If the preview widget is not sufficient
        // for preview increase its dimensions and
        // find again preview for it's fresh dimensions.

        float resizeCoef = 1.2F;

        // If the word is wider or taller than the widget, the call repeats with a widget enlarged
        // by resizeCoef until the word fits. For example, a 100x50 widget and a 130-wide word
        // retry at 120x60, then at 144x72.
        if (Math.min(newWidth - wordRectF.width(), newHeight - wordRectF.height()) < 0) {
            return getWordPreviewWithContext(pageBitmap,
                    width * resizeCoef,
                    height * resizeCoef, nextWord);
        }

        // Try to add some constant rectangle around word.
        Rect wordRect = extendWordRect(wholePageRect, wordRectF, (newWidth - wordRectF.width()) / 2,
                (newHeight - wordRectF.height()) / 2);

        // The frame uses the default box padding, not the centring extension. It is drawn before
        // cropping so it appears in the preview, and the fallbacks below also use the framed copy.
        pageBitmap = drawWordFrame(wholePageRect, wordRectF, pageBitmap);

        // now cut only that rectangular area which have to be in
        // preview set it to crop area.

        if (wordRect == null || wordRect.width() <= 0 ||
                wordRect.height() <= 0) {
            // If the clamped area is empty, the fallback is a scaled preview with the widget's
            // height.
            return getWordPreview(pageBitmap, (int) newHeight);
        }

        try {

            Bitmap croppedBitmap = Bitmap.createBitmap(pageBitmap,
                    wordRect.left,// x_start offset
                    wordRect.top,// y_start offset
                    wordRect.width(),// width
                    wordRect.height());// height

            // Only the small crop is rotated, never the whole page.
            if (textAngle != 0) {

                croppedBitmap = BitmapUtils.rotate(croppedBitmap, textAngle);
            }

            return croppedBitmap;

        } catch (Exception ex) {

            Log.e(LOG_TAG, ex.getMessage(), ex);

            return getWordPreview(pageBitmap, (int) newHeight);
        }
    }

    /**
     * Find preview with specific height. This preview keeps
     * scale factor of the padded word rect.
     *
     * @param pageBitmap - bitmap of the page
     * @param height     - expected height of resulting preview
     * @return word preview image with requested height
     */
    public Bitmap getWordPreview(Bitmap pageBitmap, int height) {

        // A height of 0 would produce an empty scaled bitmap, so the 1x1 placeholder is returned
        // instead.
        if (pageBitmap == null || height == 0) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        }

        Rect wholePageRect;
        RectF wordRect;

        wholePageRect = new Rect(0, 0, pageBitmap.getWidth(), pageBitmap.getHeight());

        wordRect = getWordPreviewRect(pageBitmap.getWidth(), pageBitmap.getHeight());

        if (wordRect == null || wordRect.width() <= 0 || wordRect.height() <= 0) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        }

        // Try to add some constant rectangle around word's
        // rectangular area.
        Rect resultRect = extendWordRectWithDefaultBoxPadding(wholePageRect, wordRect);

        // The crop's proportions are kept. For example, an 80x30 crop at height 60 becomes 160x60.
        float scaleFactor = (float) resultRect.width() / resultRect.height();

        Bitmap croppedBitmap = Bitmap.createBitmap(pageBitmap,
                resultRect.left,// x_start offset
                resultRect.top,// y_start offset
                resultRect.width(),// width
                resultRect.height());// height

        return Bitmap.createScaledBitmap(croppedBitmap,
                // width (retain proportions)
                Math.round(height * scaleFactor),
                // height
                height, true);
    }

    /*
     * Find dimensions of word's preview box relative to
     * the size of page's bitmap.
     *
     * @param width - page bitmap's width
     * @param height - page bitmap's height
     * @return rectangle of the word or null.
     */
    private RectF getWordPreviewRect(float width, float height) {
        if (pageRect == null || rect == null) {
            return null;
        }

        Rect wordRect = rect;
        // For a skipped word, originalRect is shown when present, not the current rect.
        if (skip && originalRect != null) {
            wordRect = originalRect;
        }

        // Word coordinates are in pageRect units and are scaled to the bitmap. For example, a page
        // 2480 wide and a bitmap 1240 wide give scale 0.5, so left 400 becomes 200.
        float scaleX = width / pageRect.width();
        float scaleY = height / pageRect.height();

        RectF wordRectF = new RectF();

        wordRectF.left = wordRect.left * scaleX;
        wordRectF.top = wordRect.top * scaleY;
        wordRectF.right = wordRect.right * scaleX;
        wordRectF.bottom = wordRect.bottom * scaleY;

        return wordRectF;
    }

    /*
     * Add some constant space to that wordRect located at specific wholePageRect.
     * The padding is proportional to the word rectangle's diagonal, kept within
     * fixed limits, and half of it is used vertically.
     */
    private Rect extendWordRectWithDefaultBoxPadding(Rect wholePageRect, RectF wordRect) {

        // Using the diagonal lets both long and tall words get padding from the same rule.
        double parallelDierectionDim = Math.hypot(wordRect.width(), wordRect.height());

        double pixelPadding = parallelDierectionDim * BOX_PADDING_DEFAULT_SCALE;

        if (pixelPadding < BOX_PADDING_MIN) {
            pixelPadding = BOX_PADDING_MIN;
        } else if (pixelPadding > BOX_PADDING_MAX) {
            pixelPadding = BOX_PADDING_MAX;
        }

        // Vertical padding is half the horizontal padding. For example, 4 px becomes 2 px.
        double normalDirectionDiminsion = pixelPadding / 2;

        return extendWordRect(wholePageRect, wordRect, pixelPadding, normalDirectionDiminsion);
    }

    /**
     * Extend rectangle of word by some constant amount of
     * pixels in order to find preview including some area
     * around word or empty space (when required).
     *
     * @param wholePageRect   - rectangle matching limits of canvas
     * @param wordRect        - word preview rectangle
     * @param widthExtension  - width required to extend
     * @param heightExtension - height required to extend
     * @return an extended rectangle
     */
    private Rect extendWordRect(Rect wholePageRect, RectF wordRect, double widthExtension,
                                double heightExtension) {
        // Try to add some constant rectangle around word.
        Rect wordRectWithAdditionalPadding = new Rect();

        // Each edge is bounded by the page rectangle, so the result never reaches outside the
        // bitmap that is cropped later.
        wordRectWithAdditionalPadding.left = MathUtils.clamp(
                (float) (wordRect.left - widthExtension), wholePageRect.left, wholePageRect.right);

        wordRectWithAdditionalPadding.top = MathUtils.clamp(
                (float) (wordRect.top - heightExtension), wholePageRect.top, wholePageRect.bottom);

        wordRectWithAdditionalPadding.right = MathUtils.clamp(
                (float) (wordRect.right + widthExtension), wholePageRect.left, wholePageRect.right);

        wordRectWithAdditionalPadding.bottom = MathUtils.clamp(
                (float) (wordRect.bottom + heightExtension), wholePageRect.top, wholePageRect.bottom);

        return wordRectWithAdditionalPadding;
    }

    /**
     * Add some color frame around word area in page bitmap.
     *
     * @param wholePageRect - rectangle matching limits of canvas
     * @param wordRect      - word rectangle
     * @param pageBitmap    - original bitmap of the page
     * @return a Bitmap with word surrounded with some frame
     */
    private Bitmap drawWordFrame(Rect wholePageRect, RectF wordRect, Bitmap pageBitmap) {

        // Canvas needs a mutable bitmap. The copy also leaves the caller's page bitmap without a
        // frame.
        Bitmap result = pageBitmap.copy(pageBitmap.getConfig(), true);

        Canvas canvas = new Canvas(result);

        Rect rectWithAdditionalPadding = extendWordRectWithDefaultBoxPadding(wholePageRect,
                wordRect);

        canvas.drawRect(rectWithAdditionalPadding.left, rectWithAdditionalPadding.top,
                rectWithAdditionalPadding.right, rectWithAdditionalPadding.bottom,
                getPaintForWordFrame());

        return result;
    }

    /**
     * Create paint for drawing rectangular region around perspective "text-like"
     * event.
     *
     * @return the newly-created Paint.
     */
    public Paint getPaintForWordFrame() {

        // A new Paint is created on every call, so callers may change it freely.
        Paint paintForWordFrame = new Paint();

        paintForWordFrame.setStyle(Paint.Style.STROKE);
        paintForWordFrame.setColor(Color.RED);
        paintForWordFrame.setStrokeWidth(4);

        return paintForWordFrame;
    }

    /**
     * Only the first letter decides; leading digits and punctuation are skipped. Text with no
     * letters gives false.
     */
    public boolean startsWithCapitalLetter() {
        if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            int length = text.length();

            for (int i = 0; i < length; i++) {
                if (Character.isLetter(text.charAt(i))) {
                    return Character.isUpperCase(text.charAt(i));
                }
            }
        }

        return false;
    }

    /**
     * This is true when no lowercase letter occurs. So "123" is true, and null or empty text is
     * false.
     */
    public boolean isAllCapitalLetter() {
        if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            int length = text.length();

            for (int i = 0; i < length; i++) {
                if (Character.isLetter(text.charAt(i)) && Character.isLowerCase(text.charAt(i))) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * This lowers the threshold from 80 to 60, so dictionary words need less confidence to skip
     * review.
     */
    public void inDictionary() {
        this.confidenceLevelApplied = DEFAULT_CONFIDENCE_THRESHOLD_IN_DICTIONARY;
    }
}
