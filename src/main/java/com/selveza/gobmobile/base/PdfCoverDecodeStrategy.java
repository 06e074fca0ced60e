/*
 * Builds the cover thumbnail for a PDF list item and stores it on its PdfCoverDisplayJob. A bitmap
 * already in the shared bitmap cache is reused as is. Otherwise the PDF is converted to a
 * temporary JPEG, and the converter's status object decides the path: an encrypted PDF gets a
 * bundled placeholder drawable and its document is marked ENCRYPTED, while any other PDF's JPEG is
 * loaded through Glide with a border transformation and then deleted. The boolean result reports
 * whether a bitmap was set on the job.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.data.PdfToolboxStatus;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.glidetransformations.BorderTransformation;
import de.torlalor.doxisafe.android.common.operation.PdfToImageConverter;
import de.torlalor.doxisafe.android.common.strategy.decode.DecodeStrategy;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ExecutionException;

import org.apache.commons.io.FileUtils;

public class PdfCoverDecodeStrategy extends DecodeStrategy<PdfCoverDisplayJob> {

	public PdfCoverDecodeStrategy(PdfCoverDisplayJob job) {
		super(job);
	}

	@Override
	public boolean execute() {
		// A missing or zero-length file fails at once, before any cache lookup or conversion.
		if (job.getFile() == null || job.getFile().length() == 0) {
			return false;
		}

		// The document is looked up by job id only when the job has none, so the encrypted branch
		// can record its state; the later null check covers a lookup that finds nothing.
		if (job.getDocument() == null) {
			Document document = DocumentProviderHelper.findDocumentById(job.getId());
			job.setDocument(document);
		}
		// On a cache hit the conversion and Glide load are skipped entirely.
		Bitmap bitmap = DoxisafeCacheManager.bitmapCache().get(job.getBitmapCacheKey());
		if (bitmap != null) {
			job.setBitmap(bitmap);
			return true;
		}

		PdfToolboxStatus pdfToolboxStatus = new PdfToolboxStatus();
		File image = null;

		try {
			// The converter fills pdfToolboxStatus as a side effect, and that status is read below
			// to choose between placeholder and thumbnail.
			image = PdfToImageConverter.convert2Jpeg(job.getFile(), 1, null, pdfToolboxStatus, 256, 256);
		} catch (FileNotFoundException fnfe) {
			return false;
		}

		Context context = ContextProvidingApplication.context();

		// Encryption takes precedence, so the converted image, if any, is not read in this branch.
		if (pdfToolboxStatus.encrypted()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 stores two bytes per pixel instead of four and has no alpha channel.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_pdf_encrypted, options);
			if (job.getDocument() != null) {
				job.getDocument().setEncryptionState(EncryptionState.ENCRYPTED);
			}
		} else {
			if (image != null && image.exists()) {
				try {
					int borderSize = context.getResources().getInteger(R.integer.kanzlei_thumbnail_border_size);
					int borderColor = context.getResources().getColor(R.color.cib_anthrazit_mittel);
					Transformation< Bitmap > transformation = new BorderTransformation(context, borderSize, borderColor);
					// Glide's memory and disk caches are bypassed because the source JPEG is
					// temporary and deleted right after loading.
					RequestOptions requestOptions = new RequestOptions()
							.transforms(transformation)
							.skipMemoryCache(true)
							.diskCacheStrategy(DiskCacheStrategy.NONE);
					// get() blocks until Glide finishes the load, so execute is expected to run
					// off the main thread.
					bitmap = Glide.with(ContextProvidingApplication.context())
							.asBitmap()
							.load(image)
							.apply(requestOptions)
							.into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
							.get();
					FileUtils.deleteQuietly(image);
				} catch (InterruptedException | ExecutionException e) {
					Log.e(PdfCoverDecodeStrategy.class.getSimpleName(), e.getMessage(), e);
					FileUtils.deleteQuietly(image);
					return false;
				}
			} else {
				// Neither encrypted nor converted to an existing image, so there is nothing to
				// show.
				return false;
			}
		}

		// The bitmap set here is either the placeholder or the bordered thumbnail; this method
		// does not write it to the bitmap cache.
		job.setBitmap(bitmap);
		return true;
	}
}
