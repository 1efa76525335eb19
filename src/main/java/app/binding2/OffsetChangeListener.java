/*
 * Reacts to app bar scrolling on two screens, picked by constructor. For the feed (type 0) it
 * enables swipe refresh only at offset zero. For the player profile (any other type) it fades the
 * header out and the phone view in as the bar collapses. It switches the status bar color once the
 * header is fully faded, remembering the chosen color on the fragment.
 */
package app.binding2;

import android.view.Window;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.content.ContextCompat;
import app.databinding.FeedFragmentBinding;
import app.databinding.PlayerProfileBinding8;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;

public final class OffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public final int type;
    public final Object target;

    public OffsetChangeListener(PlayerProfileFragment playerProfileFragment) {
        this.type = 1;
        this.target = playerProfileFragment;
    }

    public OffsetChangeListener(FeedFragmentBinding feedFragmentBinding) {
        this.type = 0;
        this.target = feedFragmentBinding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        boolean enabled = true;
        switch (this.type) {
            case 0: {
                FeedFragmentBinding feedFragmentBinding = (FeedFragmentBinding) this.target;
                Intrinsics.checkNotNullParameter(feedFragmentBinding, "$binding");
                if (offset != 0) {
                    enabled = false;
                }
                feedFragmentBinding.refreshLayout.setEnabled(enabled);
                return;
            }
            default: {
                PlayerProfileFragment playerProfileFragment = (PlayerProfileFragment) this.target;
                Intrinsics.checkNotNullParameter(playerProfileFragment, "this$0");
                // Alpha is 1 minus the scrolled distance over the collapsible range, which is the
                // bar height minus the profile layout height. With a bar of 600 and a profile
                // layout of 200, an offset of -200 gives 1 - 200/400 = 0.5, and -400 gives 0.
                float headerAlpha = 1 - (((float) Math.abs(offset)) / ((float) (appBarLayout.getHeight() - ((PlayerProfileBinding8) playerProfileFragment.getBinding()).profileLayout.getHeight())));
                ((PlayerProfileBinding8) playerProfileFragment.getBinding()).headerLayout.setAlpha(headerAlpha);
                ((PlayerProfileBinding8) playerProfileFragment.getBinding()).phoneView.setAlpha(1 - headerAlpha);
                int colorRes = headerAlpha <= 0.0f ? R.color.colorMain : android.R.color.transparent;
                // The stored color is compared first, so the window is touched only when the color
                // actually changes, not on every scroll step.
                if (playerProfileFragment.getStatusBarColorRes() != colorRes) {
                    playerProfileFragment.setStatusBarColorRes(colorRes);
                    Window window = playerProfileFragment.requireActivity().getWindow();
                    if (window != null) {
                        window.setStatusBarColor(ContextCompat.getColor(playerProfileFragment.requireContext(), colorRes));
                    }
                }
                return;
            }
        }
    }
}
