package com.selveza.gobmobile.scan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.scan.ScanDocumentActivity;

import java.util.ArrayList;

/**
 * The scan screen with the Kanzlei fragments: grid ({@link KanzleiEnhanceGridFragment}), pager
 * ({@link KanzleiEnhanceImageFragment}) and crop ({@link KanzleiCropImageFragment}) in the content
 * frame. The parent places its own generic fragments, so every place that puts a fragment on
 * screen or looks one up by its tag is overridden here.
 */
public abstract class KanzleiScanDocumentActivity extends ScanDocumentActivity {

  private static final String GRID_TAG = KanzleiEnhanceGridFragment.class.getName();
  private static final String PAGER_TAG = KanzleiEnhanceImageFragment.class.getName();
  private static final String CROP_TAG = KanzleiCropImageFragment.class.getName();

  /**
   * Opens the grid. It is the root view and is not added to the back stack.
   */
  @Override
  public void enhanceImageFragment() {
    Fragment f = getSupportFragmentManager().findFragmentByTag(GRID_TAG);
    if (!(f instanceof KanzleiEnhanceGridFragment)) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.content_frame, new KanzleiEnhanceGridFragment(), GRID_TAG).commit();
    } else if (!f.isAdded()) {
      // A grid that exists but is not attached lies under crop or pager entries.
      getSupportFragmentManager().popBackStack(CROP_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      getSupportFragmentManager().popBackStack(PAGER_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    } else {
      ((KanzleiEnhanceGridFragment) f).notifyDataSetChanged();
    }
  }

  /**
   * Opens the pager on the given page, replacing the image first when one is given. The pager
   * goes on the back stack, so back returns to the grid.
   */
  @Override
  public void enhanceImageFragment(int index, ScannedImage image) {
    if (image != null) {
      scannedImageStream.replaceScannedImage(image);
    }
    currentIndex = index;
    Fragment f = getSupportFragmentManager().findFragmentByTag(PAGER_TAG);
    if (!(f instanceof KanzleiEnhanceImageFragment)) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.content_frame, new KanzleiEnhanceImageFragment(), PAGER_TAG)
          .addToBackStack(PAGER_TAG).commit();
    } else if (!f.isAdded()) {
      getSupportFragmentManager().popBackStack(CROP_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    } else {
      ((KanzleiEnhanceImageFragment) f).notifyDataSetChanged();
    }
  }

  /**
   * Crops the current image. startCropping(long) selects the image and ends here.
   */
  @Override
  public void startCropping() {
    if (findViewById(R.id.content_frame) != null && currentIndex != -1) {
      showCropImageFragment(null);
    }
  }

  /**
   * Crops the given images one after another, starting with the first id.
   */
  @Override
  public void startCropping(ArrayList<Long> ids) {
    for (int i = 0; i < scannedImageStream.getStream().size(); i++) {
      if (scannedImageStream.getStream().get(i).getId() == ids.get(0)) {
        currentIndex = i;
        break;
      }
    }
    if (findViewById(R.id.content_frame) != null && currentIndex != -1) {
      showCropImageFragment(ids);
    }
  }

  private void showCropImageFragment(ArrayList<Long> ids) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(ARG_SCANNED_IMAGE, scannedImageStream.getStream().get(currentIndex));
    if (ids != null) {
      bundle.putSerializable(ARG_SCANNED_IMAGES_IDS, ids);
    }
    KanzleiCropImageFragment cropImageFragment = new KanzleiCropImageFragment();
    cropImageFragment.setArguments(bundle);
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.content_frame, cropImageFragment, CROP_TAG)
        .addToBackStack(CROP_TAG).commit();
  }

  /**
   * Leaves the crop screen without a new image: back to the grid when only the grid is open,
   * otherwise to the pager on the current page.
   */
  @Override
  public void finishCropAdjustment() {
    backup();
    Fragment pager = getSupportFragmentManager().findFragmentByTag(PAGER_TAG);
    Fragment grid = getSupportFragmentManager().findFragmentByTag(GRID_TAG);
    if (pager == null && grid != null) {
      getSupportFragmentManager().popBackStack(CROP_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    } else {
      enhanceImageFragment(currentIndex, null);
    }
  }

  @Override
  public void finishedCropAdjustment(ScannedImage scannedImage) {
    isEdited = true;

    Fragment pager = getSupportFragmentManager().findFragmentByTag(PAGER_TAG);
    Fragment grid = getSupportFragmentManager().findFragmentByTag(GRID_TAG);
    if (pager == null && grid != null) {
      if (scannedImage != null) {
        scannedImageStream.replaceScannedImage(scannedImage);
      }
      getSupportFragmentManager().popBackStack(CROP_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    } else {
      enhanceImageFragment(currentIndex, scannedImage);
    }
    backup();
  }

  @Override
  protected void notifyDataSetChanged() {
    Fragment f = getSupportFragmentManager().findFragmentByTag(GRID_TAG);
    if (f instanceof KanzleiEnhanceGridFragment) {
      ((KanzleiEnhanceGridFragment) f).notifyDataSetChanged();
    }
  }

  /**
   * The Kanzlei screens offer no OCR mode.
   */
  @Override
  public void startOcrMode(int ocrMode) {
  }

  /**
   * The Kanzlei screens offer no recognition language choice; the language comes from the
   * settings.
   */
  @Override
  public void startRecognitionLanguageActivity(String filePath) {
  }

  @Override
  public void startRecognitionLanguageActivity(String filePath, int requestCode) {
  }
}
