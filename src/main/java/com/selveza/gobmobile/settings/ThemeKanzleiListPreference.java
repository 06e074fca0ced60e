package com.selveza.gobmobile.settings;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Theme entry: its row shows the chosen theme. Taps open no list dialog of its own; the settings
 * screen shows {@link ThemePreferenceDialogFragment} instead.
 */
public class ThemeKanzleiListPreference extends KanzleiListPreference {

    public ThemeKanzleiListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ThemeKanzleiListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ThemeKanzleiListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeKanzleiListPreference(Context context) {
        super(context);
    }

    @Override
    protected void onClick() {
        // no dialog of its own
    }
}
