/*
 * Switch row for OCR. In premium mode its state comes from the customization rather than from the
 * user: the switch is disabled and set to Customization.ocr, and a subtitle says whether OCR was
 * turned on or off through that customization. Outside premium mode, the switch is enabled and the
 * subtitle is hidden. It runs after the parent's binding, so it overrides the checked and enabled
 * state set there.
 */
package com.selveza.gobmobile.settings;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

/**
 * Preference for enabling/disabling ocr functionality
 */
public class KaznleiOcrSwitchPreference extends KaznleiSwitchPreference {
    public KaznleiOcrSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public KaznleiOcrSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KaznleiOcrSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KaznleiOcrSwitchPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        Resources resources = getContext().getResources();
        KanzleiSettings prefs = KanzleiSettings.getInstance(getContext());
        boolean isPremium = Customization.getInstance().isPremium(getContext());
        Switch sw = (Switch) holder.findViewById(R.id.checkbox);
        TextView subtitle = (TextView) holder.findViewById(R.id.subtitle);
        if (isPremium) {
            if (sw != null && isPremium) {
                // isPremium is true here, so this always disables the switch and the user cannot
                // change it.
                sw.setEnabled(!isPremium);
                sw.setChecked(Customization.getInstance().ocr(getContext()));
            }
            if (subtitle != null) {
                // The subtitle text follows the same OCR value as the switch, so both always
                // agree.
                subtitle.setText(Customization.getInstance().ocr(getContext()) ? R.string.kanzlei_settings_ocr_activated_via_my_cib : R.string.kanzlei_settings_ocr_deactivated_via_my_cib);
                subtitle.setVisibility(View.VISIBLE);
            }
        } else {
            sw.setEnabled(!isPremium);
            subtitle.setVisibility(View.GONE);
        }
    }


}
