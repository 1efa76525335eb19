/*
 * Stand-in for the ShimmerLayout library (xyz.peridy.shimmerlayout), which Maven Central does
 * not serve. A working shimmer: a light band sweeps across the layout's children, in step with the
 * other layouts of its group. Only the members the app calls.
 */
package xyz.peridy.shimmerlayout;

import android.animation.ValueAnimator;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Runs one animation for all its layouts, so their shimmers move together. */
class ShimmerGroup {
    private final List<WeakReference<ShimmerLayout>> layouts = new ArrayList<>();
    private ValueAnimator animator;
    float animatedValue;

    void addView(ShimmerLayout layout, long duration) {
        layouts.removeIf(ref -> ref.get() == layout || ref.get() == null);
        layouts.add(new WeakReference<>(layout));
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            animatedValue = (Float) animation.getAnimatedValue();
            for (WeakReference<ShimmerLayout> ref : new ArrayList<>(layouts)) {
                ShimmerLayout view = ref.get();
                if (view == null) {
                    layouts.remove(ref);
                } else if (view.getVisibility() == View.VISIBLE) {
                    view.invalidate();
                } else {
                    view.stopShimmerAnimation();
                }
            }
        });
        animator.start();
    }

    void removeView(ShimmerLayout layout) {
        layouts.removeIf(ref -> ref.get() == layout || ref.get() == null);
        if (animator != null && layouts.isEmpty()) {
            animator.removeAllUpdateListeners();
            animator.end();
            animator = null;
        }
    }
}
