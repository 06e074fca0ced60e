/*
 * A list-style settings row that never opens its choice list. Tapping it instead fires an
 * ACTION_VIEW intent for the address held in the kanzlei_privacy_policy string resource, so the
 * system passes it to whichever installed app handles that address.
 */
package com.selveza.gobmobile.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.selveza.gobmobile.R;

public class CIBPrivacyPreference extends ListPreference {

    public CIBPrivacyPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CIBPrivacyPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CIBPrivacyPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CIBPrivacyPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
    }

    /**
     * Replaces the ListPreference dialog. Because super.onClick is never called, no choice list
     * appears and the stored value is not changed here. The resource string is passed to Uri.parse
     * as it stands.
     */
    @Override
    protected void onClick() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getContext().getString(R.string.kanzlei_privacy_policy)));
        getContext().startActivity(intent);
    }
}
