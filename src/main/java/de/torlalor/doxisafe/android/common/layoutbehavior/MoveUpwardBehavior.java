/*
 * Lifts the attached view above a snackbar in a CoordinatorLayout: layoutDependsOn makes any
 * snackbar layout a dependency, onDependentViewChanged shifts the child up by the snackbar's
 * visible height on each change, and onDependentViewRemoved animates it back to its resting
 * position.
 */
package de.torlalor.doxisafe.android.common.layoutbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * A behavior used to move a {@link android.view.View} upward when the {@link
 * com.google.android.material.snackbar.Snackbar} is shown.
 *
 */
public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * @param context   context
     * @param attributeSet attributes
     */
    @SuppressWarnings("unused")
    public MoveUpwardBehavior(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Simple constructor.
     */
    public MoveUpwardBehavior() {
        super();
    }

    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent, final View child,
                                   final View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final View child,
                                            final View dependency) {
        // The snackbar's translation minus its height is how far its top sits above its resting
        // bottom edge; for example, a 48 px snackbar still slid down by 20 px gives -28. Capping
        // at 0 keeps the child from ever moving downward.
        final float translationY = Math.min(0,
                                            ViewCompat.getTranslationY(dependency) - dependency.getHeight());
        ViewCompat.setTranslationY(child, translationY);
        return true;
    }

    @Override
    public void onDependentViewRemoved(final CoordinatorLayout parent, final View child,
                                       final View dependency) {
        ViewCompat.animate(child).translationY(0F).start();
    }
}
