/*
 * Pre-draw hook that resumes a fragment's postponed enter transition just before the next frame is
 * drawn.
 */
package se.velrivik.pitch.utils;

import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

public final class PostponedTransitionListener implements ViewTreeObserver.OnPreDrawListener {
    public final BindingFragment2 fragment;

    public PostponedTransitionListener(BindingFragment2 bindingFragment) {
        this.fragment = bindingFragment;
    }

    @Override
    public final boolean onPreDraw() {
        Fragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startPostponedEnterTransition();
        // Returning true lets the frame draw. The listener stays registered, so it runs again on
        // every later pre-draw pass.
        return true;
    }
}
