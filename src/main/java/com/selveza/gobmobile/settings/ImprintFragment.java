package com.selveza.gobmobile.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;

/**
 * Shows the tax office's imprint (premium), as sent with its customization and stored under
 * kanzlei_settings_imprint. The text may be HTML; plain text keeps its line breaks.
 */
public class ImprintFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Up arrow and title as on the other screens opened from the settings.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            if (appCompatActivity.getSupportActionBar() != null) {
                Drawable upArrow = getResources().getDrawable(KanzleiThemesUtils.isLighterTheme() ? R.drawable.kanzlei_back : R.drawable.kanzlei_back_dark);
                appCompatActivity.getSupportActionBar().setHomeAsUpIndicator(upArrow);
                appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);
                appCompatActivity.getSupportActionBar().setTitle(R.string.kanzlei_imprint);
                appCompatActivity.findViewById(R.id.logo).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String imprint = KanzleiSettings.getInstance(requireContext()).getString(requireContext(), R.string.kanzlei_settings_imprint);
        if (imprint == null) {
            imprint = "";
        }
        // Text without markup is escaped, and its line breaks become <br>.
        if (!imprint.contains("<")) {
            imprint = TextUtils.htmlEncode(imprint).replace("\n", "<br>");
        }
        WebView webView = getWebView();
        webView.loadDataWithBaseURL(null, imprint, "text/html", "UTF-8", null);
    }
}
