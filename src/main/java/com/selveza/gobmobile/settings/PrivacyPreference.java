/*
 * List-style row that opens a privacy address in a browser instead of showing a list dialog. In
 * premium mode, its subtitle names the app. url() supplies the address and may be overridden by
 * subclasses. onClick acts only in premium mode and only with a non-empty address.
 */
package com.selveza.gobmobile.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.login.KanzleiAuthorizationActivity;
import com.selveza.gobmobile.mycib.Customization;

import de.torlalor.doxisafe.android.common.log.Log;

public class PrivacyPreference extends ListPreference {
    public PrivacyPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PrivacyPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PrivacyPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivacyPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView subtitle = (TextView) holder.findViewById(R.id.subtitle);
        if (Customization.getInstance().isPremium(getContext())) {
            String appName = Customization.getInstance().getAppName(getContext());
            // The subtitle is filled with the customization's app name through a formatted string,
            // and it is shown only in premium mode.
            subtitle.setText(getContext().getString(R.string.kanzlei_von_, appName));
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }
    }

    /**
     * The address this entry opens.
     */
    protected String url() {
        // Subclasses can override this to open a different address through the same onClick.
        return Customization.getInstance().privacyUrl(getContext());
    }

    @Override
    protected void onClick() {
        // Because this overrides ListPreference's onClick without calling super, the list dialog
        // never opens. Outside premium mode, or with an empty address, a click does nothing.
        String url = url();

        if (!TextUtils.isEmpty(url)) {
            if (Customization.getInstance().isPremium(getContext())) {
                if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    getContext().startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Log.e(KanzleiAuthorizationActivity.class.getSimpleName(), e.getMessage(), e);
                }
            }
        }
    }
}
