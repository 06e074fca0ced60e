/*
 * Static helpers that fade, slide and alpha-animate views. The fade helpers use the view's
 * property animator over 400 ms and fix the final visibility in its end listener, and
 * showTemporarily then schedules the caller's hide runnable on the view. move and alpha use the
 * older view animations, which change only how the view is drawn, so they copy the end state onto
 * the view when they finish.
 */
package com.selveza.gobmobile.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Helper class to quickly set up common animations.
 */
public final class AnimationUtils {
    /**
     * Length in milliseconds of each fade in or out.
     */
    private static final int SHOW_OR_HIDE_ANIMATION_DURATION = 400;
    /**
     * Delay in milliseconds between the end of the fade-in and running the hide runnable.
     */
    private static final long SHOW_PLUS_HIDE_ANIMATION_DURATION = 2000;

    /**
     * Will show a View for a given amount of time using fading in and fading out animations
     */
    public static void showTemporarily(final View show, final Runnable hide) {
        showTemporarily(show, hide, SHOW_PLUS_HIDE_ANIMATION_DURATION);
    }

    /**
     * Will show a View using a fading-in animation, the will call the supplied runnable after a
     * given amount of time
     */
    private static void showTemporarily(final View view, final Runnable hide,
                                        final long showOrHideDuration) {
        // Dropping any pending hide first means repeated calls restart the timer. For example, a
        // second call made 1 s after the first pushes hiding to about 400 + 2000 = 2400 ms after
        // that second call.
        view.removeCallbacks(hide);
        view.clearAnimation();
        // Only a view that is not already visible starts from alpha 0. A visible view fades from
        // its current alpha, which avoids a flicker.
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1).setDuration(SHOW_OR_HIDE_ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.VISIBLE);
                        // The runnable is posted on the view itself, so the removeCallbacks call
                        // above can find and cancel it.
                        view.postDelayed(hide, showOrHideDuration); // hide after a small duration
                    }
                });
    }

    /**
     * Fades away a view using an animation. When done, make the view gone
     */
    public static void hide(final View view) {
        view.clearAnimation();
        // Forcing the view visible and opaque first makes the fade always start from full opacity,
        // even for a view that was gone.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.animate().alpha(0).setDuration(SHOW_OR_HIDE_ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        // GONE at the end removes the view from layout, which alpha 0 alone does
                        // not do.
                        view.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Just show a View using a fading in animation
     */
    public static void show(final View view) {
        view.clearAnimation();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1).setDuration(SHOW_OR_HIDE_ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Same fade-in as show, but the caller's listener replaces the one that sets visibility, so
     * any end-of-animation work falls to the caller.
     */
    public static void show(final View view, final AnimatorListenerAdapter listener) {
        view.clearAnimation();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1).setDuration(SHOW_OR_HIDE_ANIMATION_DURATION).setListener(listener);
    }

    /**
     * Moves a view from its current position by a delta of xPositionTo, then sets its
     * leftMargin to xPositionFrom.
     */
    public static void move(final View view, final CoordinatorLayout.LayoutParams params,
                            final int xPositionFrom, final int xPositionTo, final long duration) {
        // Offsets are relative to the view's current position: the view slides by xPositionTo
        // pixels horizontally with no vertical change.
        final TranslateAnimation animation = new TranslateAnimation(0, xPositionTo, 0, 0);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A translate animation moves only the drawing, so the end state is applied
                // through leftMargin. Clearing the animation afterward drops the fill-after
                // offset, so the view is not shifted twice.
                params.leftMargin = xPositionFrom;
                view.setLayoutParams(params);
                view.setAlpha(1f);
                view.clearAnimation();
            }
        });

        animation.setDuration(duration);
        // Keeps the translated drawing in place until the listener replaces it with the real
        // margin.
        animation.setFillAfter(true);
        view.setAnimation(animation);
    }

    public static void alpha(final View view, final float from, final float to, final int duration) {
        final AlphaAnimation animation = new AlphaAnimation(from, to);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // An AlphaAnimation does not change the view's alpha property, so the final value
                // is set here to keep it after the animation ends.
                view.setAlpha(to);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });
        animation.setDuration(duration);
        view.startAnimation(animation);
    }
}
