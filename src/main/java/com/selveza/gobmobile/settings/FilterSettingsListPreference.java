/*
 * A list-style settings row that shows the preference's stored value as its title and never opens
 * the ListPreference choice dialog. The value is whatever other code last stored under its key.
 */
package com.selveza.gobmobile.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.selveza.gobmobile.R;

public class FilterSettingsListPreference extends ListPreference {

    public FilterSettingsListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FilterSettingsListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FilterSettingsListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterSettingsListPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Needs a TextView with the app's R.id.title in the row layout. A null value gives an
        // empty title.
        TextView labelTextView = (TextView) holder.findViewById(R.id.title);
        labelTextView.setText(getValue());
    }

    /**
     * Empty override. Without super.onClick, no selection dialog appears and the value is never
     * changed by a tap.
     */
    @Override
    protected void onClick() {

        // don't háve an dialog
    }
}
