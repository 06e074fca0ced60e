/*
 * Receives loaded preview page images as a loader callback and routes each one to the matching
 * page fragment in the document preview's ViewPager, which it finds through the activity's
 * fragment manager. When that page fragment or its view is missing, or the fragment is not
 * unlocked, the result is released instead of being handed on.
 */
package com.selveza.gobmobile.preview;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selveza.gobmobile.base.PreviewTaskLoader;

import de.torlalor.doxisafe.android.common.fragment.AbstractRetainFragment;

public class KanzlieDocumentDetailRetainFragment extends AbstractRetainFragment implements PreviewTaskLoader.Callback {

   private static final String LOG_TAG = "KanzlieDocumentDetailRetainFragment";

   @Override
   public void onImageLoaded(PreviewTaskLoader.PreviewTaskLoaderResult previewTaskLoaderResult) {
      if (previewTaskLoaderResult == null) {
         return;
      }

      KanzleiDocumentDetailPreviewPageFragment fragment = getDocumentDetailPreviewPageFragment(previewTaskLoaderResult.page);

      // isUnlocked is inherited from the base class, and while it returns false every result is
      // released rather than delivered.
      if (fragment == null || fragment.getView() == null || !isUnlocked()) {
         previewTaskLoaderResult.release();
      } else {
         fragment.onImageLoaded(previewTaskLoaderResult);
      }
   }

   private KanzleiDocumentDetailPreviewPageFragment getDocumentDetailPreviewPageFragment(int page) {
      int pageOffset = 1;

      if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
         Fragment documentPreviewFragment = getActivity().getSupportFragmentManager().findFragmentByTag(DocumentPreviewFragment.class.getName());

         if (documentPreviewFragment instanceof DocumentPreviewFragment) {
            ViewPager viewPager = ((DocumentPreviewFragment) documentPreviewFragment).getViewPager();

            if (viewPager != null && viewPager.getAdapter() != null) {
               // Page numbers are treated as one-based: page 3 maps to adapter position 2, and
               // page 0 or any negative page maps to position 0, so pages 0 and 1 land on the same
               // item.
               return (KanzleiDocumentDetailPreviewPageFragment) viewPager.getAdapter().instantiateItem(viewPager, page > 0 ? page - pageOffset : 0);
            }
         }
      }

      return null;
   }
}
