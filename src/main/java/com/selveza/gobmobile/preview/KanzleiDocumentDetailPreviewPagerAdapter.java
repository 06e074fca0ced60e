/*
 * Supplies the preview ViewPager with one KanzleiDocumentDetailPreviewPageFragment per document
 * page. The page count starts at the given value or at 1. For unencrypted multi-page documents,
 * the two-argument constructor starts a thread that reads the count from stored metadata, from
 * metadata built from the file, or from PdfFile, and posts it to a main-looper Handler. The
 * handler stores the count, passes it to the fragment at position 0 and its arguments, and calls
 * notifyDataSetChanged. Instantiated fragments are tracked by position so the handler can reach
 * them.
 */
package com.selveza.gobmobile.preview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selveza.gobmobile.Extra;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.FileMetadata;
import com.selveza.gobmobile.base.MetadataManager;
import com.selveza.gobmobile.base.MetadataManagerFactory;

import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.listener.AbstractOnTouchListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

public class KanzleiDocumentDetailPreviewPagerAdapter extends FragmentStatePagerAdapter {

    public final static String LOG_TAG = KanzleiDocumentDetailPreviewPagerAdapter.class.getSimpleName();

    /**
     * True while the counting thread runs, and getItem then passes -1 as the page count; if the
     * thread posts nothing, it stays true.
     */
    private boolean loadingNumberOfPages = false;
    private Document document;
    /**
     * Maps pager positions to live fragments; filled in instantiateItem and cleared in
     * destroyItem.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private int pages;
    private String password;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the page count; 0 is turned into 1 so the pager always has a page.
            // Runs on the main thread, so the count, the flag and the adapter are changed on the
            // UI thread.
            pages = msg.what;
            if (pages == 0) {
                pages = 1;
            }
            loadingNumberOfPages = false;

            // Only position 0 is updated, because it may have been built while the count was
            // unknown; fragments created later read the final count in getItem.
            Fragment fragment = getRegisteredFragment(0);
            if (fragment instanceof KanzleiDocumentDetailPreviewPageFragment) {
                ((KanzleiDocumentDetailPreviewPageFragment) fragment).setNumberOfPages(pages);
                if (fragment.getArguments() != null) {
                    fragment.getArguments().putInt(KanzleiDocumentDetailPreviewPageFragment.ARG_PAGES, pages);
                }
            }
            notifyDataSetChanged();
        }
    };
    private AbstractOnTouchListener.Viewport previewTouchListenerViewport;
    private int defaultPage = 0;

    /**
     * With a known count and password no counting thread is started.
     */
    public KanzleiDocumentDetailPreviewPagerAdapter(FragmentManager fragmentManager, Document document, int pages, String password) {
        super(fragmentManager);
        this.document = document;
        this.pages = pages;
        this.password = password;
    }

    public KanzleiDocumentDetailPreviewPagerAdapter(FragmentManager fragmentManager, Document document) {
        super(fragmentManager);
        this.document = document;
        pages = 1;
        // Encrypted or single-page documents skip counting and keep one page.
        if (FileTypeUtils.isMultiPageFile(this.document.getFile()) && this.document.getEncryptionState() != EncryptionState.ENCRYPTED) {
            loadingNumberOfPages = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the worker thread; when no MetadataManager is returned, nothing is
                    // posted.
                    MetadataManager metadataManager = new MetadataManagerFactory().getInstance(document);

                    if (metadataManager != null) {
                        FileMetadata metadata = metadataManager.get(document.getId());
                        if (metadata == null && document.getFile() != null) {
                            // Nothing stores TIFF metadata, so it is read from the file.
                            metadata = metadataManager.create(document.getFile());
                        }
                        // A stored count of 0 is treated as unknown and falls through to counting
                        // with PdfFile.
                        if (metadata != null && metadata.numberPages != 0) {
                            handler.obtainMessage(metadata.numberPages).sendToTarget();
                        } else {
                            if (document.getFile() != null) {
                                PdfFile pdfDocument = new PdfFile(document.getFile());
                                handler.obtainMessage(pdfDocument.getPagesUsingToolbox()).sendToTarget();
                            } else {
                                Log.e(LOG_TAG, "Cannot get number of pages from file. File is missing.");
                            }
                        }
                    }
                }
            }).start();
        }
    }

    public String getPassword() {
        return password;
    }

    @Override
    public int getCount() {
        return pages;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(Extra.ARG_DOCUMENT, document);
        // Pager positions are 0-based, so position 0 becomes page 1.
        arguments.putInt(KanzleiDocumentDetailPreviewPageFragment.ARG_PAGE, position + 1);
        if (loadingNumberOfPages) {
            arguments.putInt(KanzleiDocumentDetailPreviewPageFragment.ARG_PAGES, -1);
        } else {
            arguments.putInt(KanzleiDocumentDetailPreviewPageFragment.ARG_PAGES, pages);
        }
        if (password != null) {
            arguments.putString(KanzleiDocumentDetailPreviewPageFragment.ARG_PASSWORD, password);
        }

        // The viewport goes only to the fragment at defaultPage, which is then set to -1, so it is
        // handed out once.
        if (previewTouchListenerViewport != null && position == defaultPage) {
            // Must equal the fragment's private EXTRA_PREVIEW_TOUCH_LISTENER_STATE key.
            arguments.putParcelable("EXTRA_PREVIEW_TOUCH_LISTENER_STATE", previewTouchListenerViewport);
            defaultPage = -1;
        }

        KanzleiDocumentDetailPreviewPageFragment fragment = new KanzleiDocumentDetailPreviewPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    public boolean isLoadingNumberOfPages() {
        return loadingNumberOfPages;
    }
}
