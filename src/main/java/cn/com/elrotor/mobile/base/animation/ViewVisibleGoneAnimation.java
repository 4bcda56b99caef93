/*
 * Runs a 300 ms ValueAnimator that writes each value into the view's layout height and requests a
 * new layout. Opening makes the view visible, then grows it from 0; closing shrinks it from its
 * current height and hides it at the end.
 */
package cn.com.elrotor.mobile.base.animation;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Slides a view open to a height or shut to nothing, by animating its layout height.
 */
public class ViewVisibleGoneAnimation {
    public static void visible(View view, int heightPx) {
        view.setVisibility(View.VISIBLE);
        // The height is in pixels and growth starts from 0. For example, 200 grows the view 0 →
        // 200 over 300 ms.
        animate(view, 0, heightPx, false);
    }

    public static void gone(View view) {
        // A view that is already gone has no height to shrink, so nothing runs.
        if (view.getVisibility() == View.GONE) return;
        animate(view, view.getHeight(), 0, true);
    }

    private static void animate(View view, int from, int to, boolean goneAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(300);
        animator.addUpdateListener(a -> {
            view.getLayoutParams().height = (int) a.getAnimatedValue();
            view.requestLayout();
            if (goneAtEnd && a.getAnimatedFraction() >= 1f) view.setVisibility(View.GONE);
        });
        animator.start();
    }
}
