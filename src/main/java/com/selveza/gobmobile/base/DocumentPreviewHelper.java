/*
 * Fills an ImageView with a document page preview, using one of three sources: the file itself, a
 * page already rendered into the bitmap disk cache, or a new rendering. The document overload
 * picks the source and passes any file ready to show to the file overload. That overload uses
 * Glide to decode the file into a bitmap, shows the image view and reports the bitmap to the
 * ResourceReadyListener. When rendering is needed, PreviewTaskLoader receives the callback wrapped
 * in a PreviewCreatedCommand.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.graphics.ImagePreviewHelper;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

import java.io.File;

public class DocumentPreviewHelper extends ImagePreviewHelper {

    /**
     * Tag for logging.
     */
    private static final String LOG_TAG = "DocumentPreviewHelper";

    public interface ResourceReadyListener {

        void onResourceReady(@NonNull Bitmap bitmap);

    }

    public static void refreshPreview(@NonNull Fragment fragment, final @NonNull Document document, int pageIndex,
                                      @Nullable String password, @NonNull final ImageView imageView,
                                      @NonNull final ProgressBar progressBar,
                                      @NonNull final DocumentPreviewHelper.ResourceReadyListener listener,
                                      @NonNull PreviewTaskLoader.Callback callback) {
        File file = document.getFile();

        // Non-TIFF image files are shown directly; TIFF and non-image files take the
        // cache-or-render path.
        if (FileTypeUtils.isImageFile(file) && !FileTypeUtils.isTiffFile(file)) {
            refreshPreview(fragment, file, imageView, progressBar, listener);
        } else {
            // The cache is consulted only for multi-page files that are not encrypted or come with
            // a password; the cache key is the document's preview tag with the page index
            // appended, so tag T and page 3 give T3.
            if (FileTypeUtils.isMultiPageFile(file) &&
                    (document.getEncryptionState() != EncryptionState.ENCRYPTED || password != null)) {
                // load preview from cache
                String previewTag = DoxisafeCacheManager.createPreviewTag(document) + pageIndex;
                String path = DoxisafeCacheManager.bitmapDiskCache().getAbsolutePath(previewTag);
                // A null path or a missing cache file falls through to rendering the page.
                if (path != null) {
                    File cacheFile = new File(path);
                    if (cacheFile.exists()) {
                        Log.d(LOG_TAG, "Load preview from cache for page " + pageIndex + " of " + document.getId());

                        refreshPreview(fragment, cacheFile, imageView, progressBar, listener);
                        return;
                    }
                }
            }
            // create preview
            PreviewTaskLoader.request(new PreviewCreatedCommand(callback), document, pageIndex, password);
        }
    }

    public static void refreshPreview(@NonNull Fragment fragment, @NonNull final File file,
                                      @NonNull final ImageView imageView, @NonNull ProgressBar progressBar,
                                      @NonNull final DocumentPreviewHelper.ResourceReadyListener listener) {
        // A detached fragment gets no Glide request, and its views are left untouched.
        if (fragment.isDetached()) {
            return;
        }
        int size = getPreviewSize(file);
        // The signature combines file length and modification time, so a rewritten file gets a new
        // Glide cache key instead of the stale cached resource; override with fitCenter bounds the
        // bitmap to a size-by-size square.
        final RequestOptions options = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                .override(size, size)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(new ObjectKey(file.length() + "@" + file.lastModified()))
                .format(getDecodeFormat());

        final RequestBuilder<Bitmap> builder = Glide.with(fragment).asBitmap().load(file).apply(options);
        // The progress bar is hidden and the image view shown before the load finishes.
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        builder.into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // The parent target sets the bitmap on the view first, then the listener receives
                // the same bitmap.
                super.onResourceReady(bitmap, transition);
                if (imageView != null) {
                    listener.onResourceReady(bitmap);
                }
            }
        });
    }

}
