/*
 * Shows a scanned image in a view holder's ImageView through Glide. preExecute loads the original
 * image directly when it exists on disk. Otherwise, for a scanned PDF page, execute renders the
 * page through ScannedImagePdfPageDecodeStrategy, whose listener stores the output file, and
 * publishResult later loads that file and clears it; preExecute, execute and publishResult are
 * expected in that order. createGlideBuilder builds every request: a chain of image
 * transformations, a size taken from the subclass's getDisplayImageSize, and a cache signature
 * from modification time and path. The fragment is held weakly, and once it is collected no
 * request is made.
 */
package de.torlalor.doxisafe.android.common.job.display.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.device.yearclass.YearClass;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.data.PdfPage;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.glidetransformations.CropTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.DeskewTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.DpiTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.FilterTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.FitImageViewTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.ReduceScannedImageSizeTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.RotateTransformation;
import de.torlalor.doxisafe.android.common.graphics.ScannedImagePreviewHelper;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.strategy.decode.PdfPageDecodeStrategy;
import de.torlalor.doxisafe.android.common.strategy.decode.ScannedImagePdfPageDecodeStrategy;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;
import de.torlalor.doxisafe.android.scan.ScanDocumentActivity;

import java.io.File;
import java.lang.ref.WeakReference;

public abstract class ScannedImageDisplayJob extends DisplayJob {

    public static final String LOG_TAG = "ScannedImageDisplayJob";

    /**
     * Shared with createGlideBuilder, which may rewrite its crop parameters and crop origin.
     */
    protected final ScannedImage scannedImage;

    /**
     * The application context, used for Glide and the transformations so they do not depend on the
     * fragment's lifetime.
     */
    protected final Context context = ContextProvidingApplication.context();

    /**
     * Weak so that a pending job does not keep a destroyed fragment alive; after collection
     * getFragment and createGlideBuilder return null.
     */
    protected WeakReference<Fragment> weakReferenceToFragment;

    private RequestListener<Bitmap> requestListener;

    /**
     * Set by the decode listener during execute, then consumed and reset by publishResult.
     */
    private File renderedImageFromPdf;

    ScannedImageDisplayJob(final Fragment aFragment,
                                final ImageViewHolder aViewHolder,
                                final ScannedImage image) {
        super(aViewHolder);
        weakReferenceToFragment = new WeakReference<>(aFragment);
        scannedImage = image;
    }

    @Override
    public boolean preExecute() {
        final File imageFile = scannedImage.getOriginalImage();
        // Returning false reports the job as not handled, leaving the missing image to the execute
        // stage.
        if (imageFile.exists()) {
            handleImageFile(imageFile);

            return true;
        }

        return false;
    }

    private void handleImageFile(File file){
        final RequestBuilder<Bitmap> requestBuilder = createGlideBuilder(scannedImage, file);
        // the fragment is already gone
        if (requestBuilder == null) {
            return;
        }
        // Only a listener set before this call is attached to the request.
        if (requestListener != null) {
            requestBuilder.listener(requestListener);

        }
        // Glide binds the request to this ImageView, replacing any earlier request on the same
        // view.
        requestBuilder.into(getViewHolder().getImageView());

    }

    @Override
    public boolean execute() {
        // Work runs only while the holder is unset or still shows this image's id, so a recycled
        // holder that now shows another image is skipped.
        if (getViewHolder() == null || getId() == getViewHolder().getId()) {
            final File imageFile = scannedImage.getOriginalImage();
            // Rendering happens only for a page backed by a PDF whose original image is not yet on
            // disk; in every other case an error is only logged.
            if (scannedImage.isScannedPdfPage() && !imageFile.exists()) {
                PdfPage pdfPage = scannedImage.getPdfPage();
                ScannedImagePdfPageDecodeStrategy decodeStrategy = new ScannedImagePdfPageDecodeStrategy(
                        this,
                        scannedImage,
                        pdfPage,
                        new PdfPageDecodeStrategy.Listener() {
                            @Override
                            public void onFileReady(File file) {
                                renderedImageFromPdf = file;
                            }

                            @Override
                            public void onError() {

                            }
                        });

                // If the strategy reports an error, renderedImageFromPdf stays null and
                // publishResult loads nothing.
                decodeStrategy.execute();
            } else {
                Log.e(LOG_TAG, "File type is not supported");
            }
        }

        // The result is true whether or not anything was rendered.
        return true;
    }

    @Override
    public long getId() {
        // Compared with the view holder's id to tell whether the holder still belongs to this
        // image.
        return scannedImage.getId();
    }

    @Override
    public void publishResult() {
        if (getViewHolder() != null && getId() == getViewHolder().getId()) {
            if (renderedImageFromPdf != null) {
                handleImageFile(renderedImageFromPdf);// Reset value
                // Cleared so that a later publishResult call does not load the same file again.
                renderedImageFromPdf = null;
            }
        }
    }

    /**
     * Allow to attach a request listener.
     * @param aRequestListener the listener for the Glide request
     */
    public void setRequestListener(RequestListener<Bitmap> aRequestListener){
        requestListener = aRequestListener;
    }

    protected Fragment getFragment() {
        return weakReferenceToFragment.get();
    }

    protected abstract int getDisplayImageSize(File imageFile);

    protected String getSignature(File file) {
        // For example, a modification time of 1000 for /a/b.jpg gives "1000@/a/b.jpg"; rewriting
        // the file changes the key, so the stale cached result is not reused.
        return file.lastModified() + "@" + file.getAbsolutePath();
    }

    /**
     * Creates the Glide load builder which loads the specified image at the specified viewholder.
     * It creates an OBJECT signature using the file > last modified time + file path to be able to
     * render images properly.
     *
     * @param scannedImage the scanned image to display
     * @param imageFile the file to load
     * @return the request builder, or null if the fragment is gone
     */
    public RequestBuilder<Bitmap> createGlideBuilder(final ScannedImage scannedImage, File imageFile) {
        // The subclass size is computed before the fragment check and is used both to reduce the
        // image and as the override bounds.
        int displayImageSize = getDisplayImageSize(imageFile);

        Fragment fragment = weakReferenceToFragment.get();
        if (fragment == null) {
            return null;
        }

        Transformation[] transformations;
        final String path = imageFile.getAbsolutePath();
        ScanDocumentActivity.getQualitySettingImageQuality();

        // compute rotation
        float rotation = scannedImage.getRotation();

        // Glide already applies the EXIF orientation while decoding, so only the difference is
        // left for RotateTransformation; for example, a stored rotation of 90 with EXIF 90 gives
        // 0.
        if (FileTypeUtils.isJpegFile(imageFile)) {
            int orientation = ExifMetadata.getExifRotation(imageFile.getAbsolutePath());
            rotation -= orientation;
        }

        // compute the resolution
        Point imageSize = BitmapUtils.getImageSize(path);

        // For crop origin 3, the crop reference size is reset to the image size, swapped when the
        // EXIF orientation is 90 or 270 (a 4000x3000 file with 90 gives 3000 by 4000). The crop is
        // then removed and the origin set to 2, so this reset runs once per image.
        if (scannedImage.getCropOrigin() == 3) {
            scannedImage.getCropParameters().fwidth = imageSize.x;
            scannedImage.getCropParameters().fheight = imageSize.y;
            if (FileTypeUtils.isJpegFile(new File(path))) {
                int orientation = ExifMetadata.getExifRotation(path);

                if (orientation == 90 || orientation == 270) {
                    scannedImage.getCropParameters().fwidth = imageSize.y;
                    scannedImage.getCropParameters().fheight = imageSize.x;
                }
            }
            scannedImage.getCropParameters().removeCrop();
            scannedImage.setCropOrigin(2);
        }

        // Glide applies these in array order: deskew, reduce size, crop, filter, rotate, set DPI,
        // then fit to the image view.
        transformations = new Transformation[]{
                new DeskewTransformation(context, scannedImage),
                new ReduceScannedImageSizeTransformation(scannedImage, displayImageSize, imageFile),
                new CropTransformation(context, scannedImage),
                new FilterTransformation(context, scannedImage),
                new RotateTransformation(context, rotation, scannedImage),
                new DpiTransformation(context, scannedImage),
                new FitImageViewTransformation(context, getViewHolder().getImageView())};

        // YearClass rates the device by year; devices rated below 2014 get Glide's LOW memory
        // category. The setting applies globally to the Glide instance, not just to this request.
        if (YearClass.get(ContextProvidingApplication.context()) >= 2014) {
            Glide.get(context).setMemoryCategory(MemoryCategory.NORMAL);
        } else {
            Glide.get(context).setMemoryCategory(MemoryCategory.LOW);
        }

        // RESOURCE stores the transformed result on disk, which is why the signature must change
        // whenever the file changes. The cached result is encoded as PNG when enhancement 5, 11 or
        // 12 is present, and as JPEG otherwise.
        RequestOptions opts = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                .override(displayImageSize, displayImageSize)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms( transformations)
                .encodeFormat(scannedImage.containsEnhancement(5)
                        || scannedImage.containsEnhancement(11) ||
                        scannedImage.containsEnhancement(12)
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG)
                .signature(new ObjectKey(getSignature(new File(path))))
                .format(getDecodeFormat());

        // Binding the request to the fragment ties its lifecycle to the fragment's.
        return Glide.with(fragment)
                .asBitmap()
                .load(path)
                .apply(opts);
    }

    private DecodeFormat getDecodeFormat() {
        return ScannedImagePreviewHelper.getDecodeFormat();
    }
}
