package de.torlalor.doxisafe.android.common.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import de.torlalor.doxisafe.android.common.log.Log;

import java.lang.reflect.Field;

/**
 * Helpers for views and widgets.
 */
public abstract class WidgetUtils {

    public static final String LOG_TAG = WidgetUtils.class.getSimpleName();

    /**
     * A view id that does not clash with the ids of aapt, see {@link View#generateViewId()}.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view == null || listener == null) {
            return;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Enables or disables the group and all of its descendants.
     */
    public static void enableAllChildren(ViewGroup viewGroup, boolean enabled) {
        if (viewGroup == null) {
            return;
        }
        viewGroup.setEnabled(enabled);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                enableAllChildren((ViewGroup) child, enabled);
            } else {
                child.setEnabled(enabled);
            }
        }
    }

    /**
     * Shows the overflow button of the action bar even on devices with a hardware menu key, by
     * clearing ViewConfiguration's sHasPermanentMenuKey. Where the field is not accessible nothing
     * changes.
     */
    public static void forceOverflowMenu(Context context) {
        if (context == null) {
            return;
        }
        try {
            ViewConfiguration config = ViewConfiguration.get(context);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            Log.d(LOG_TAG, "Cannot force the overflow menu: " + e);
        }
    }

    /**
     * Tints the indeterminate drawable of the progress bar below API 21; from API 21 on the
     * theme's accent color is used and nothing is changed.
     */
    public static void setIndeterminateProgressBarColorPreApi21(Context context, ProgressBar progressBar, @ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || context == null || progressBar == null) {
            return;
        }
        Drawable drawable = progressBar.getIndeterminateDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
            progressBar.setIndeterminateDrawable(drawable);
        }
    }
}
