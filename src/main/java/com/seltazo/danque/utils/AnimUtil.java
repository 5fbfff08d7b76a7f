/*
 * Wraps ObjectAnimator to run one-off float property animations of a fixed length that call back
 * when they end.
 */
package com.seltazo.danque.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/** Property animations of views. */
public class AnimUtil {
    /**
     * In milliseconds, and shared by every animation started here.
     */
    private static final long DURATION = 300;

    public interface AnimEndListener {
        void onAnimEnd();
    }

    /** Animates the float property of view through values, then calls endListener. */
    public static void objectAnimator(View view, String property, final AnimEndListener endListener, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // endListener may be null. onAnimationEnd also fires when the animation is
                // cancelled, so the callback runs in that case too.
                if (endListener != null) {
                    endListener.onAnimEnd();
                }
            }
        });
        animator.start();
    }
}
