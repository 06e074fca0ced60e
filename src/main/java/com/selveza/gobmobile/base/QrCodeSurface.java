/*
 * RelativeLayout that holds the QR viewfinder and sets itself to fill its parent in every
 * constructor.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class QrCodeSurface extends RelativeLayout
{
    public QrCodeSurface(Context context)
    {
        // The constructors chain down to the three-argument one, so the same MATCH_PARENT params
        // are set again at each level with no change in effect.
        this(context, null);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public QrCodeSurface(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public QrCodeSurface(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
