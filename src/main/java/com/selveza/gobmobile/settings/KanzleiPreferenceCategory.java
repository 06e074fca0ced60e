/*
 * A preference category header whose title is recoloured with the shared customization colour each
 * time its row is bound, so section headings follow the active branding. The four constructors
 * only forward to PreferenceCategory, so the header can be inflated from XML with or without style
 * attributes.
 */
package com.selveza.gobmobile.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import com.selveza.gobmobile.mycib.Customization;

public class KanzleiPreferenceCategory extends PreferenceCategory {

    public KanzleiPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public KanzleiPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KanzleiPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KanzleiPreferenceCategory(Context context) {
        super(context);
    }



    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The category layout must contain android.R.id.title; otherwise findViewById returns null
        // and the colour call below throws.
        TextView categoryTv = (TextView) holder.findViewById(android.R.id.title);

        categoryTv.setTextColor(Customization.getInstance().getColor());
    }
}
