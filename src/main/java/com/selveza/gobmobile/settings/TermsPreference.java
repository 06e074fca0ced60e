package com.selveza.gobmobile.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.selveza.gobmobile.mycib.Customization;

/**
 * Terms of use entry. On premium builds it opens the configured terms URL in a browser instead of
 * showing the list dialog.
 */
public class TermsPreference extends PrivacyPreference {
    public TermsPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TermsPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TermsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TermsPreference(Context context) {
        super(context);
    }

    @Override
    protected String url() {
        return Customization.getInstance().termsUrl(getContext());
    }
}
