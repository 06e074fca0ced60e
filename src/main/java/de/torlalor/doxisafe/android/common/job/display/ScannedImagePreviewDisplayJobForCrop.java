/*
 * Builds the Glide bitmap request for the crop screen's preview of a scanned image. The
 * constructor wraps the given ImageView in a holder keyed by the scanned image's id.
 * createGlideBuilder loads the file at full size and runs deskew, auto-crop, size reduction,
 * rotation and a border of the given colour on it. The transformed bitmap is then cached on disk
 * under a signature taken from the file. The border colour and decode format stay fixed for the
 * life of the job.
 */
package de.torlalor.doxisafe.android.common.job.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.glidetransformations.AutoCropTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.BorderTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.DeskewTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.ReduceScannedImageSizeTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.RotateTransformation;
import de.torlalor.doxisafe.android.common.graphics.ScannedImagePreviewHelper;
import de.torlalor.doxisafe.android.common.job.display.base.ScannedImagePreviewDisplayJob;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;
import de.torlalor.doxisafe.android.scan.ScanDocumentActivity;

import java.io.File;

public class ScannedImagePreviewDisplayJobForCrop extends ScannedImagePreviewDisplayJob {
    private final int borderColor;
    private final DecodeFormat decodeFormat;

    public ScannedImagePreviewDisplayJobForCrop(final Fragment fragment, final ScannedImage scannedImage, final ImageView imageView, final int borderColor, final DecodeFormat decodeFormat) {
        // The holder returns the scanned image's id and the fixed ImageView, and its resetId does
        // nothing.
        super(fragment, scannedImage, new ImageViewHolder() {
            @Override
            public long getId() {
                return scannedImage.getId();
            }

            @Override
            public ImageView getImageView() {
                return imageView;
            }

            @Override
            public void resetId() {
            }
        });

        this.borderColor = borderColor;
        this.decodeFormat = decodeFormat;
    }

    @Override
    public RequestBuilder<Bitmap> createGlideBuilder(ScannedImage scannedImage, File fileToDisplay) {

        // The preview size goes to the size-reduction step and the quality setting goes to
        // encodeQuality further down.
        int previewSize = ScannedImagePreviewHelper.getPreviewSize(fileToDisplay);
        final int quality = ScanDocumentActivity.getQualitySettingImageQuality();
        final String imagePath = fileToDisplay.getAbsolutePath();

        // For JPEG files the EXIF rotation is subtracted from the stored rotation. For example, a
        // stored 90 with an EXIF rotation of 90 passes 0 to the rotate step.
        float rotation = scannedImage.getRotation();
        if (FileTypeUtils.isJpegFile(fileToDisplay)) {
            rotation -= ExifMetadata.getExifRotation(fileToDisplay.getAbsolutePath());
        }

        // The fragment is held through a weak reference, and once it is gone no request is built
        // and the caller gets null.
        Fragment fragment = weakReferenceToFragment.get();
        if (fragment == null) {
            return null;
        }

        // This lowers the memory category of the shared Glide instance, which affects every later
        // request and not just this one.
        Glide.get(fragment.getContext()).setMemoryCategory(MemoryCategory.LOW);

        // Glide applies these in array order, so size reduction works on the deskewed, cropped
        // bitmap and the border is added last, after rotation. The context comes from the base
        // job.
        Transformation[] transformations = new Transformation[]{
                new DeskewTransformation(context, scannedImage),
                new AutoCropTransformation(scannedImage),
                new ReduceScannedImageSizeTransformation(scannedImage, previewSize, fileToDisplay),
                new RotateTransformation(context, rotation, scannedImage),
                new BorderTransformation(context, 1, borderColor),
        };

        // SIZE_ORIGINAL decodes the full bitmap so the transformations decide the final size.
        // RESOURCE stores the transformed result, encoded as PNG when the image source is 3 and as
        // JPEG otherwise, at the quality setting. The getSignature key ties that cache entry to
        // the file.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .transforms(transformations)
                .encodeFormat((scannedImage.getSource() != 3) ? Bitmap.CompressFormat.JPEG
                        : Bitmap.CompressFormat.PNG)
                .encodeQuality(quality)
                .signature(new ObjectKey(getSignature(new File(imagePath))))
                .format(decodeFormat);

        // The image is loaded by its absolute path string, and the caller decides where the
        // returned request is sent.
        RequestBuilder<Bitmap> glideRequest = Glide.with(fragment)
                .asBitmap()
                .load(imagePath)
                .apply(options);
        return glideRequest;
    }
}
