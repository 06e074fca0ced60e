/*
 * Shows the DCALService login state as a status text plus the label of the opposite action, log in
 * or log out. The state is read afresh on every bind, and a tap does nothing inside this class.
 */
package com.selveza.gobmobile.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.dcal.DCALService;

public class DatevLoginPreference extends ListPreference {

    public DatevLoginPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DatevLoginPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DatevLoginPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DatevLoginPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        TextView statusTextView = (TextView) holder.findViewById(R.id.status);
        TextView actionTextView = (TextView) holder.findViewById(R.id.action);

        // The state is read at bind time only, so after a login or logout the row changes only
        // once it is rebound. DatevContract.View.invalidateDatevLoginPreferenceState is documented
        // to do that rebind.
        boolean isLoggedIn = DCALService.getInstance().isLoggedIn();

        // Status and action are always set as a pair. When logged in the action reads logout, and
        // when logged out it reads login.
        if (isLoggedIn) {

            statusTextView.setText(R.string.kanzlei_settings_datev_logged_in);
            actionTextView.setText(R.string.kanzlei_settings_datev_logout);
        } else {

            statusTextView.setText(R.string.kanzlei_settings_datev_logged_out);
            actionTextView.setText(R.string.kanzlei_settings_datev_login);
        }
    }

    @Override
    protected void onClick() {

        // doesn't háve a dialog
    }
}
