/*
 * Shows the preview of one document page inside a ViewPager. The arguments supply the document,
 * its 1-based page number and the page count. onCreate resolves the document and finds or adds a
 * retained fragment for that page, and onCreateView shows a progress bar until a preview arrives.
 * Previews are requested through DocumentPreviewHelper.refreshPreview, and onImageLoaded, the
 * PreviewTaskLoader callback, shows the file, resource, bitmap or text result. Touches on the
 * image go to a DocumentDetailsImageViewTouchListener whose viewport can be carried across
 * recreation, and a handled touch stops the enclosing pager from intercepting the gesture.
 */
package com.selveza.gobmobile.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selveza.gobmobile.Extra;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.AnimationUtils;
import com.selveza.gobmobile.base.CurrentPage;
import com.selveza.gobmobile.base.DisableTouchEventsCallbacks;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentDetailsImageViewTouchListener;
import com.selveza.gobmobile.base.DocumentLoaderCallbacks;
import com.selveza.gobmobile.base.DocumentPreviewHelper;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.base.PreviewTaskLoader;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.fragment.dialog.ExceptionDialogFragment;
import de.torlalor.doxisafe.android.common.listener.AbstractOnTouchListener;
import de.torlalor.doxisafe.android.common.listener.OnBackPressedListener;
import de.torlalor.doxisafe.android.common.listener.OnTouchListenerListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.ScreenUtils;
import de.torlalor.doxisafe.android.common.util.Utils;
import de.torlalor.doxisafe.android.common.util.WidgetUtils;

import java.io.File;

/**
 * Ein Fragment, das die Vorschau einer einzelnen Dokumentseite im ViewPager darstellt.
 * Die Vorschau wird per DocumentPreviewHelper.refreshPreview() geladen und gezeichnet.
 */
public class KanzleiDocumentDetailPreviewPageFragment extends Fragment
        implements AlertCallbacks, View.OnTouchListener, OnBackPressedListener, PreviewTaskLoader.Callback, DisableTouchEventsCallbacks {

    /**
     * Holds the 1-based page number; the adapter stores position + 1, and isVisibleFragment
     * subtracts 1 again to compare with the pager position.
     */
    static final String ARG_PAGE = "Current page";
    /**
     * Argument for document password
     */
    static final String ARG_PASSWORD = "ARG_PASSWORD";
    /**
     * Holds the total page count; the adapter stores -1 while it is still counting, which the
     * pages >= 1 check in onCreateView filters out.
     */
    static final String ARG_PAGES = "Total pages";
    /**
     * Loader id for loading the document
     */
    private static final int DOCUMENT_LOADER = 175;
    private static final String LOG_TAG = KanzleiDocumentDetailPreviewPageFragment.class.getSimpleName();

    /**
     * Key for the touch-listener viewport in both saved state and arguments; the adapter writes
     * the same literal string, so the two must stay equal.
     */
    private static final String EXTRA_PREVIEW_TOUCH_LISTENER_STATE = "EXTRA_PREVIEW_TOUCH_LISTENER_STATE";

    /**
     * One retained fragment per document id and page, found or added in onCreate and handed to
     * every refreshPreview call; stays null if there was no activity in onCreate.
     */
    private KanzlieDocumentDetailRetainFragment retainFragment;

    private ImageView previewImageView;
    private ScrollView txtScrollView;
    private TextView txtImageView;

    private DocumentDetailsImageViewTouchListener previewTouchListener = null;

    private Document document;

    /**
     * 1-based; stays 1 when the arguments carry no page.
     */
    private int page = 1;

    /**
     * May be -1 while the adapter is still counting pages, until setNumberOfPages is called.
     */
    private int pages = 1;

    private TextView pageTextView;

    private ProgressBar previewProgress;

    /**
     * Handed to AnimationUtils.showTemporarily together with the page label; running it hides the
     * label again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            AnimationUtils.hide(pageTextView);
        }
    };
    /**
     * Makes onResume request the preview even when the progress bar is already hidden; cleared
     * once the visible page has taken over the restored viewport.
     */
    private boolean forceRefreshPreview = false;
    /**
     * Viewport restored from arguments or saved state and applied in setImageViewTouchListener;
     * kept until the page is the visible one.
     */
    private AbstractOnTouchListener.Viewport previewTouchListenerViewport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first, because the retain tag below reads document.getId() and page.
        handleArguments(savedInstanceState);

        if (getActivity() != null) {
            // For document id 42 on page 3 the tag is the retain class's full name followed by "42
            // page (preview):3", so each page of each document gets its own retained fragment.
            final String TAG_RETAIN_FRAGMENT = KanzlieDocumentDetailRetainFragment.class.getName() + document.getId() + " page (preview):" + page;
            KanzlieDocumentDetailRetainFragment retainFragment = (KanzlieDocumentDetailRetainFragment) getActivity().getSupportFragmentManager()
                    .findFragmentByTag(TAG_RETAIN_FRAGMENT);
            if (retainFragment == null) {
                retainFragment = new KanzlieDocumentDetailRetainFragment();
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state; the up arrow is enabled only when a new retained fragment is
                // created here.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(retainFragment, TAG_RETAIN_FRAGMENT)
                        .commitAllowingStateLoss();
                if (getActivity() instanceof AppCompatActivity) {
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    ActionBar actionBar = activity.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);   //use the back arrow on the toolbar
                    }
                }
            }
            this.retainFragment = retainFragment;
        }

        if (savedInstanceState != null) {
            // onAttach runs before onCreate, so the listener normally exists here; on recreation
            // only page 1 is forced to refresh, and handleArguments decides for the other pages.
            if (previewTouchListener != null && savedInstanceState.containsKey(EXTRA_PREVIEW_TOUCH_LISTENER_STATE)) {
                previewTouchListenerViewport = savedInstanceState.getParcelable(EXTRA_PREVIEW_TOUCH_LISTENER_STATE);
                //the preview of the first page must be forcedly refreshed
                forceRefreshPreview = page == 1;
            }
        }

        WidgetUtils.forceOverflowMenu(getActivity());

        setHasOptionsMenu(true);
    }

    /**
     * Throws IllegalStateException when there are no arguments or when ARG_DOCUMENT holds
     * something other than a Document. A dummy document is replaced only if a real one is found. A
     * non-dummy document whose file no longer exists is looked up again by id and replaced only if found.
     */
    private void handleArguments(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalStateException("Cannot open document details. Document is null.");
        }
        if (args.containsKey(Extra.ARG_DOCUMENT)) {
            final Object uncheckedDoc = args.getSerializable(Extra.ARG_DOCUMENT);
            if (!(uncheckedDoc instanceof Document)) {
                throw new IllegalStateException("Cannot open document details. Document is null.");
            }
            document = (Document) uncheckedDoc;
            if (document.isDummyDocument()) {
                Document realDocument = DocumentProviderHelper.findDocumentById(document.getId());
                if (realDocument != null) {
                    document = realDocument;
                }
            } else {
                if (document.getFile() != null && !document.getFile().exists()) {
                    Document foundDocument = DocumentProviderHelper.findDocumentById(document.getId());
                    if (foundDocument != null) {
                        document = foundDocument;
                    }
                }
            }
        }

        // When the loaded copy is no longer encrypted but the current one is, the preview is
        // redrawn at once; otherwise the document is only replaced. page is read from the
        // arguments only after this setup.
        new DocumentLoaderCallbacks(getContext(), document.getId(), doc -> {
            if (doc.getEncryptionState() != EncryptionState.ENCRYPTED && document.getEncryptionState() == EncryptionState.ENCRYPTED) {
                document = doc;
                refreshPreview();
            } else {
                document = doc;
            }
        }).initLoader(getLoaderManager(), DOCUMENT_LOADER);

        if (args.containsKey(ARG_PAGE)) {
            page = args.getInt(ARG_PAGE);
        }
        if (args.containsKey(ARG_PAGES)) {
            pages = args.getInt(ARG_PAGES);
        }

        if (args.containsKey(EXTRA_PREVIEW_TOUCH_LISTENER_STATE)) {
            previewTouchListenerViewport = args.getParcelable(EXTRA_PREVIEW_TOUCH_LISTENER_STATE);
            // True on first creation, or on recreation for every page except page 1, which is
            // handled by the saved-state branch in onCreate.
            forceRefreshPreview = savedInstanceState == null || page != 1;
        }
    }

    /**
     * Activity Lifecyclemethode; des Fragmentlifecycle.
     *
     * @param context Kontext in dem wir stecken oder in dem wir uns in der App befinden.
     */
    @Override
    public void onAttach(Context context) {
        // Created before super.onAttach so it exists when onCreate checks it; the value,
        // long-press and swipe callbacks do nothing.
        previewTouchListener = new DocumentDetailsImageViewTouchListener(context, value -> {
        }, new OnTouchListenerListener() {
            @Override
            public void onLongPress() {
            }

            @Override
            public void onSwipeTop() {
            }
        }, true);

        super.onAttach(context);
    }

    /**
     * Activity Lifecyclemethode; des Fragmentlifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();

        Utils.hideKeyboard(getContext(), getView());
        // A visible progress bar means no preview has been shown yet; this relies on onCreateView
        // having set previewProgress.
        if (previewProgress.getVisibility() == View.VISIBLE || forceRefreshPreview) {
            refreshPreview();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (previewTouchListener != null) {
            // Saves the current viewport so onCreate can restore it when the fragment is
            // recreated.
            outState.putParcelable(EXTRA_PREVIEW_TOUCH_LISTENER_STATE, previewTouchListener.getViewport());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kanzlei_fragment_document_preview_page, container, false);

        txtImageView = (TextView) view.findViewById(R.id.previewText);
        txtScrollView = (ScrollView) view.findViewById(R.id.scrollViewForPreviewText);
        previewImageView = (ImageView) view.findViewById(R.id.previewImage);
        previewProgress = (ProgressBar) view.findViewById(R.id.previewProgress);
        pageTextView = (TextView) view.findViewById(R.id.document_page);

        // The page label is set here only for multi-page files with a known count; when the
        // adapter finishes counting later, it calls setNumberOfPages on the fragment at position
        // 0.
        if (pages >= 1 && FileTypeUtils.isMultiPageFile(document.getFile())) {
            setNumberOfPages(pages);
        }

        // All preview views start hidden with the progress bar shown; onImageLoaded reveals the
        // view that fits the result, and onResume reads the progress bar as "not loaded yet".
        previewImageView.setVisibility(View.GONE);
        txtImageView.setVisibility(View.GONE);
        txtScrollView.setVisibility(View.GONE);
        previewProgress.setVisibility(View.VISIBLE);

        Customization.getInstance().customize(previewProgress);

        registerForContextMenu(view);

        return view;
    }

    private void setImageViewTouchListener() {
        if (previewTouchListener != null && previewImageView != null) {
            // init receives the restored viewport, which may be null.
            previewTouchListener.init(previewImageView, previewTouchListenerViewport);
            previewImageView.setOnTouchListener(this);
            previewImageView.setOnClickListener(null);
            // Only the page the parent pager currently shows takes over the restored viewport and
            // clears the force flag; pages built off screen keep both for a later refresh.
            if (isVisibleFragment()) {
                previewTouchListenerViewport = null;
                forceRefreshPreview = false;
            }
        } else {
            Log.e(LOG_TAG, "ImageViewTouchListener was not set to preview.");
        }
    }

    private boolean isVisibleFragment() {
        // The parent must implement CurrentPage or the cast throws; pager positions are 0-based,
        // so page 3 is visible when getCurrentPage() returns 2.
        return getParentFragment() != null && ((CurrentPage) getParentFragment()).getCurrentPage() == page - 1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on the image is consumed; when the listener reports it handled the event,
        // the pager is told not to intercept, so a drag on the image does not turn the page.
        if (previewTouchListener != null && previewTouchListener.onTouch(v, event)) {
            disableTouchEvents();
        }
        return true;
    }

    @Override
    public void disableTouchEvents() {
        if (getActivity() != null) {
            // The pager is looked up by id in the activity, so nothing happens if the activity's
            // layout lacks details_pager_view.
            ViewPager viewPager = (ViewPager) getActivity().findViewById(R.id.details_pager_view);
            if (viewPager != null) {
                viewPager.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public void showExceptionDialog(int title, int desc, String type) {
        ExceptionDialogFragment.showExceptionDialog(getActivity(), title, desc, type);
    }

    @Override
    public void showExceptionDialog(int title, String desc, String throwable) {
        ExceptionDialogFragment.showExceptionDialog(getActivity(), title, desc, throwable);
    }

    /**
     * Stellt das Ergebnis des Vorschau-Ladevorgangs je nach Art (Datei, Ressource, Bitmap oder Text) dar.
     *
     * @param previewResult Ergebnis des Vorschau-Ladevorgangs
     */
    @Override
    public void onImageLoaded(PreviewTaskLoader.PreviewTaskLoaderResult previewResult) {
        previewProgress.setVisibility(View.GONE);

        // Checked in order: file, resource id (any value above -1, including 0), bitmap, then
        // non-empty text; when none applies, the preview is requested again. The resource branch
        // does not attach the touch listener.
        if (previewResult.file != null) {
            // The callback shows the decoded bitmap and only then attaches the touch listener.
            DocumentPreviewHelper.refreshPreview(this, previewResult.file, previewImageView, previewProgress,
                    bitmap -> {
                        previewImageView.setImageBitmap(bitmap);
                        setImageViewTouchListener();
                    });
        } else if (previewResult.previewImageResId > -1) {
            previewImageView.setVisibility(View.VISIBLE);
            // No animation, the transformed resource is kept in the disk cache, and it is encoded
            // as PNG at quality 100.
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .encodeFormat(Bitmap.CompressFormat.PNG)
                    .encodeQuality(100);
            Glide.with(this)
                    .asBitmap()
                    .load(previewResult.previewImageResId)
                    .apply(options)
                    .into(previewImageView);
        } else if (previewResult.bitmap != null) {
            previewImageView.setImageBitmap(previewResult.bitmap);
            previewImageView.setVisibility(View.VISIBLE);
            setImageViewTouchListener();
        } else if (!TextUtils.isEmpty(previewResult.previewText)) {

            txtImageView.setVisibility(View.VISIBLE);
            txtScrollView.setVisibility(View.VISIBLE);

            txtImageView.setText(previewResult.previewText);
            previewImageView.setVisibility(View.GONE);
        } else {
            // None of the four result kinds was present, so the preview is requested again through
            // the helper.
            refreshPreview();
        }
    }

    /**
     * Sizes a view as portrait from the display: height is the longer side and width 75% of it,
     * rounded. For 1080x1920, dimen is 1920 and width 1440. A null or non-positive size leaves the
     * view unchanged, and the view must already have layout params.
     */
    protected void setViewDimensions(View view) {
        Point size = ScreenUtils.getDisplaySize();
        if (size == null) {
            return;
        }
        int w = size.x;
        int h = size.y;
        if (w <= 0 || h <= 0) {
            return;
        }

        int dimen = h < w ? w : h;
        int width = Math.round(dimen * .75f);

        view.getLayoutParams().height = dimen;
        view.getLayoutParams().width = width;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press to the activity.
        return false;
    }

    /**
     * Writes "page/pages", for example "2/5" on page 2 of 5, but only for TIFF or PDF files; the
     * options menu is invalidated either way. pageTextView must already be inflated.
     */
    void setNumberOfPages(int pages) {
        this.pages = pages;
        if (documentHasPages(document)) {
            String pageString = page + "/" + this.pages;
            pageTextView.setText(pageString);
            showPageViewTemporally();
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    public Document getDocument() {
        return document;
    }

    /**
     * Prüft, ob das Dokument eine TIFF- oder PDF-Datei ist.
     *
     * @param document das zu prüfende Dokument
     * @return wahr oder falsch
     */
    private boolean documentHasPages(Document document) {
        final File file = document.getFile();

        return FileTypeUtils.isTiffFile(file) || FileTypeUtils.isPdfFile(file);
    }

    private void showPageViewTemporally() {
        // Only animates when the label has text, so a page whose count was never set shows no
        // label.
        if (pageTextView != null && !TextUtils.isEmpty(pageTextView.getText())) {
            AnimationUtils.showTemporarily(pageTextView, runnable);
        }
    }

    private void refreshPreview() {
        // The fourth argument is always null here; after drawing, the callback attaches the touch
        // listener.
        DocumentPreviewHelper.refreshPreview(this, document, page, null, previewImageView, previewProgress, drawable ->
                setImageViewTouchListener(), retainFragment);
    }
}
