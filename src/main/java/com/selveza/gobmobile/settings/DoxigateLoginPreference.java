/*
 * Shows the Doxigate account state in a settings row. When DoxigateAccount reports a login, the
 * status shows the account e-mail and the action reads logout; otherwise it shows a logged-out
 * status and a login action. It applies the customized Doxigate logo to the icon on each bind and
 * opens no dialog on tap.
 */
package com.selveza.gobmobile.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.doxigate.server.DoxigateAccount;
import com.selveza.gobmobile.mycib.Customization;

public class DoxigateLoginPreference extends ListPreference {

    public DoxigateLoginPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DoxigateLoginPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DoxigateLoginPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoxigateLoginPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        TextView statusTextView = (TextView) holder.findViewById(R.id.status);
        ImageView iconImageView = (ImageView) holder.findViewById(R.id.icon);
        // The icon is styled before the login check, so the logo appears in both states.
        Customization.getInstance().doxigateLogoForSettings(iconImageView);
        TextView actionTextView = (TextView) holder.findViewById(R.id.action);

        // Two contexts are in play: the login check gets the preference's context, and the e-mail
        // lookup gets the status view's context.
        Context context = statusTextView.getContext();
        if (DoxigateAccount.getInstance().isLoggedIn(getContext())) {

            statusTextView.setText(DoxigateAccount.getInstance().getEmail(context));
            // The action and logged-out texts reuse the kanzlei_settings_datev string resources,
            // so rewording them also changes the Datev row.
            actionTextView.setText(R.string.kanzlei_settings_datev_logout);
        } else {

            statusTextView.setText(R.string.kanzlei_settings_datev_logged_out);
            actionTextView.setText(R.string.kanzlei_settings_datev_login);
        }
    }

    /**
     * Empty override. No ListPreference choice dialog is shown.
     */
    @Override
    protected void onClick() {

        // don't have a dialog
    }
}
