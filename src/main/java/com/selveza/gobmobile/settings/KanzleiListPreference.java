/*
 * A list preference whose row shows the currently chosen value, instead of a fixed title, in the
 * view with id title. The value is set again each time the row is bound, so the row follows each
 * new selection. The four constructors only forward to ListPreference, so the class can be
 * inflated from XML with or without style attributes.
 */
package com.selveza.gobmobile.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.selveza.gobmobile.R;

public class KanzleiListPreference extends ListPreference {
    public KanzleiListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public KanzleiListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public KanzleiListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public KanzleiListPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Uses the app's R.id.title, not android.R.id.title, so the preference layout must provide
        // that id; getValue is null until a value is set or persisted.
        TextView checkedTextView = (TextView) holder.findViewById(R.id.title);
        checkedTextView.setText(getValue());
    }

    @Override
    protected void onClick() {
        // Keeps ListPreference's default click handling unchanged.
        super.onClick();

    }

}
