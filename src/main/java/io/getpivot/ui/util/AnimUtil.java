/*
 * Runs view animations: it moves a DrawerArrowDrawable's progress between the menu icon (0) and
 * the back arrow (1), fades views in and out, and flips one view into another in two chained 250
 * ms halves. The flip turns the first view to 90° while shrinking it. The first half's end
 * listener then swaps visibility and turns the second view from -90° back to 0. The optional
 * callback fires only after that second half ends.
 */
package io.getpivot.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class AnimUtil {

    public static void animateToBack(DrawerArrowDrawable drawerArrowDrawable) {
        // ObjectAnimator sets "progress" through the drawable's setProgress by property name, so
        // the drawable finishes at 1, the arrow.
        ObjectAnimator.ofObject(drawerArrowDrawable, "progress", new FloatEvaluator(),
                0f, 1f).start();
    }

    public static void animateToMenu(DrawerArrowDrawable drawerArrowDrawable) {
        ObjectAnimator.ofObject(drawerArrowDrawable, "progress", new FloatEvaluator(),
                1f, 0f).start();
    }

    public static void animateCardFlip(final View flipFrom, final View flipTo,
                                       final OnFlipAnimationEndCallback onFlipAnimationEndCallback) {

        // A large camera distance softens the perspective, so the Y-axis rotation does not look
        // stretched as the views near 90°.
        flipFrom.setCameraDistance(15000);
        flipTo.setCameraDistance(15000);

        // Only flipFrom is reset to a flat, full-size state here, so a flip starts from its front
        // face even if an earlier flip left it rotated or scaled.
        flipTo.setVisibility(View.GONE);
        flipFrom.setVisibility(View.VISIBLE);

        flipFrom.setRotationY(0);
        flipFrom.setScaleX(1);
        flipFrom.setScaleY(1);

        flipFrom
                .animate()
                .rotationY(90.0F)
                .scaleX(0.7f)
                .scaleY(0.7f)
                .setDuration(250L)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        flipFrom.setVisibility(View.GONE);
                        flipTo.setVisibility(View.VISIBLE);

                        // Starting at -90° and scale 0.7 makes flipTo pick up edge-on, where
                        // flipFrom stopped, so the two halves read as one turn.
                        flipTo.setScaleX(0.7f);
                        flipTo.setScaleY(0.7f);
                        flipTo.setRotationY(-90.0F);

                        flipTo
                                .animate()
                                .rotationY(0.0F)
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(250L)
                                .setInterpolator(new DecelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // The end state is set again explicitly, so both views
                                        // rest exactly at their final visibility, rotation and
                                        // scale before the callback runs.
                                        flipFrom.setVisibility(View.GONE);
                                        flipTo.setVisibility(View.VISIBLE);

                                        flipTo.setRotationY(0);
                                        flipTo.setScaleX(1);
                                        flipTo.setScaleY(1);

                                        // Execute callback
                                        if (onFlipAnimationEndCallback != null) {
                                            onFlipAnimationEndCallback.onFlipAnimationEnd();
                                        }
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    public static void animateGone(final View view) {
        // No duration is set, so the ViewPropertyAnimator default applies. The listener hides the
        // view only after the fade reaches zero alpha.
        view.animate()
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
    }

    public static void animateVisible(final View view) {
        if (view.getVisibility() != View.VISIBLE) {
            // coming from hidden, must set alpha first
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate()
                .setListener(null)
                .alpha(1f);
    }

    /**
     * Lets callers act once the second half of a card flip has finished.
     */
    public interface OnFlipAnimationEndCallback {

        void onFlipAnimationEnd();
    }
}
