/*
 * Switch preference that, on every bind, sets its switch view (looked up by R.id.checkbox) from
 * the preference's own checked and enabled state and then styles it through Customization. The OCR
 * subclass calls this first and then adjusts the result.
 */
package com.selveza.gobmobile.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

public class KaznleiSwitchPreference extends SwitchPreferenceCompat {
    public KaznleiSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public KaznleiSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KaznleiSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KaznleiSwitchPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        Switch sw = (Switch) holder.findViewById(R.id.checkbox);
        // The lookup returns null when the row's layout has no view with that id. In that case
        // nothing is set or styled.
        if (sw != null) {
            sw.setChecked(isChecked());
            sw.setEnabled(isEnabled());
            Customization.getInstance().customize(sw);
        }
    }
}
