/*
 * A preference row for resetting the password that only changes how it looks: with the default
 * customization and a dark theme, the title takes the warning colour and the icon switches to its
 * dark variant. onClick is overridden with an empty body, so tapping the row does not open the
 * ListPreference dialog, and any reaction to a tap must come from listeners registered on the
 * preference.
 */
package com.selveza.gobmobile.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.mycib.Customization;

public class KanzleiPreferenceResetPassword extends ListPreference {

    public KanzleiPreferenceResetPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Reads the app's R.id.icon and the platform title; the row layout must provide both ids,
        // or the calls below throw.
        ImageView icon = (ImageView) holder.findViewById(R.id.icon);
        TextView title = (TextView) holder.findViewById(android.R.id.title);

        // In all other cases, including any non-default customization, the row keeps the colours
        // and icon from its layout.
        if (Customization.getInstance().useDefaultCustomization(title.getContext()) && !KanzleiThemesUtils.isLighterTheme()) { //dark theme
            title.setTextColor(getContext().getColor(R.color.kanzlei_warning_dark));
            icon.setImageResource(R.drawable.kanzlei_preference_security_forgot_password_cib_dark);
        }
    }

    @Override
    protected void onClick() {
    }
}
