package se.velrivik.pitch.utils;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding adapters under the name the cart totals binding calls; the work is done by the
 * adapters in ViewBindingsKt.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** GONE when isGone, else VISIBLE. */
    public static void setGone(View view, boolean isGone) {
        ViewBindingsKt.setGone(view, isGone);
    }

    /** Runs the shimmer while active, stops and hides it otherwise. */
    public static void setShimmering(ShimmerFrameLayout view, boolean active) {
        ViewBindingsKt.setShimmerActive(view, active);
    }
}
