/*
 * Shows the info page from Customization in a WebView and routes special links out of it:
 * telephone links go to the dialer, email links to a chooser, and address links to Google Maps.
 * Each file: link first pushes the current page onto urls, which gives the view a back stack.
 * onBackPressed pops that stack, and syncToolbarState shows the up arrow only while the stack is
 * non-empty.
 */
package com.selveza.gobmobile.documents;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.settings.WebViewFragment;

import de.torlalor.doxisafe.android.common.log.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to show the 'Kanzlei' info in a web view.
 */
public class KanzleiInfoFragment extends WebViewFragment {

    public static final String LOG_TAG = KanzleiInfoFragment.class.getSimpleName();

    private WebView webView;
    /**
     * Back stack of pages left by following file: links, with the most recent one last.
     */
    private List<String> urls = new ArrayList<>();

    public KanzleiInfoFragment() {
        // The instance is retained across configuration changes, so the urls stack survives them.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        syncToolbarState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The user tapped on a telephone number link.
                if (url.contains("showtelephone")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + url.split("=")[1]));
                    startActivity(intent);
                    return true;
                }
                // The user tapped on an email link.
                if (url.contains("showemail")) {
                    // The email value is URL-decoded as UTF-8 first, so "a%40b" becomes "a@b".
                    try {
                        Intent emailIntent = new Intent(
                                Intent.ACTION_SENDTO,
                                Uri.fromParts("mailto",
                                        URLDecoder.decode(url.split("=")[1], "utf-8"), null));
                        startActivity(Intent.createChooser(emailIntent, ""));
                    } catch (UnsupportedEncodingException e) {
                        Log.e(LOG_TAG, e.getMessage(), e);
                    }
                    return true;
                }
                // The user tapped on an address link.
                if (url.contains("showaddress")) {
                    // A geo URI with 0,0 coordinates and a q parameter asks for a place search.
                    // setPackage limits the intent to the Google Maps app.
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("geo:0,0?q=" + url.split("=")[1]));
                    intent.setPackage("com.google.android.apps.maps");
                    startActivity(intent);
                    return true;
                }
                // The current URL is pushed before syncing the toolbar, so the up arrow is already
                // enabled when the new page starts loading.
                if (url.startsWith("file:")) {
                    urls.add(webView.getUrl());
                    syncToolbarState();
                    webView.loadUrl(url);
                    return true;
                }
                // Any other URL is left for the WebView to load itself.
                return false;
            }
        });

        // When Customization returns no info URL, an error is logged and the view stays empty.
        if (webView != null) {
            String info = Customization.getInstance().kanzleiInfo(getContext(), KanzleiThemesUtils.isLighterTheme());
            if (info != null) {
                webView.loadUrl(info);
            } else {
                Log.e(LOG_TAG, "Kanzlei info cannot be shown due an error.");
            }
        }
    }

    private void syncToolbarState() {
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity.getSupportActionBar() != null) {

                Resources resources = getResources();
                Drawable backArrow;
                // The back arrow drawable follows the theme: a lighter theme uses kanzlei_back,
                // otherwise kanzlei_back_dark.
                if (KanzleiThemesUtils.isLighterTheme()) {
                    backArrow = resources.getDrawable(R.drawable.kanzlei_back);
                } else {
                    backArrow = resources.getDrawable(R.drawable.kanzlei_back_dark);
                }
                activity.getSupportActionBar().setHomeAsUpIndicator(backArrow);
                activity.getSupportActionBar().setTitle("");
                activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
                getActivity().findViewById(R.id.logo).setVisibility(View.VISIBLE);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(urls.size() != 0);
                activity.findViewById(R.id.top_navigation_spinner).setVisibility(View.GONE);
                activity.findViewById(R.id.toolbar_title_below_logo).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The host calls this and gets true when the press was consumed. It pops the last URL and
     * loads it; for example, a stack [A, B] loads B and leaves [A]. An empty stack returns false.
     */
    boolean onBackPressed() {
        if (urls.size() > 0) {
            String url = urls.get(urls.size() - 1);
            urls.remove(urls.size() - 1);
            syncToolbarState();
            webView.loadUrl(url);
            return true;
        } else {
            return false;
        }
    }
}
