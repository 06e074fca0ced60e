package com.selveza.gobmobile.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is a single WebView, kept in step with the fragment's life cycle. It
 * tolerates being retained: the WebView is rebuilt with every view.
 */
public class WebViewFragment extends Fragment {

    private WebView webView;

    private boolean isWebViewAvailable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (webView != null) {
            webView.destroy();
        }
        webView = new WebView(requireContext());
        isWebViewAvailable = true;
        return webView;
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        isWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * The WebView of the current view; null while the fragment has no view.
     */
    public WebView getWebView() {
        return isWebViewAvailable ? webView : null;
    }
}
