/*
 * Starts the premium fragment's postponed enter transition just before the next draw. Returning
 * true lets that draw proceed. The listener does not remove itself, so it fires on every pre-draw
 * pass while registered.
 */
package app.binding2;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;


public final class PostponedEnterTransitionListener implements ViewTreeObserver.OnPreDrawListener {
    public final PremiumFragment fragment;

    public PostponedEnterTransitionListener(PremiumFragment premiumFragment) {
        this.fragment = premiumFragment;
    }

    @Override
    public final boolean onPreDraw() {
        Fragment premiumFragment = this.fragment;
        Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
        premiumFragment.startPostponedEnterTransition();
        return true;
    }
}
