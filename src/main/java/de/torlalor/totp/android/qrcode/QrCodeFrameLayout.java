/*
 * Makes a FrameLayout square by passing the smaller of its two measure specs as both width and
 * height.
 */
package de.torlalor.totp.android.qrcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QrCodeFrameLayout extends FrameLayout {


    public QrCodeFrameLayout(Context context) {
        super(context);
    }

    public QrCodeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QrCodeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mwidth = widthMeasureSpec;
        int mheight = heightMeasureSpec;

        // The packed spec ints are compared directly; when both have the same mode, the smaller
        // size wins, so exact 1080 by 1920 becomes 1080 by 1080.
        if(widthMeasureSpec > heightMeasureSpec) mwidth = mheight;
        else if (heightMeasureSpec > widthMeasureSpec) mheight = mwidth;
        super.onMeasure(mwidth, mheight);
    }
}
