/*
 * Tracks whether an app bar is fully expanded (offset zero) for either the premium screen or the
 * profile screen, chosen by constructor. When the expanded state flips, it stores the new value on
 * the fragment and asks the fragment to refresh its app bar state. An unchanged state does
 * nothing, so the refresh runs once per transition rather than on every scroll step.
 */
package app.binding2;

import com.google.android.material.appbar.AppBarLayout;


import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public final class ProfileOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int type;
    public final Object target;

    public ProfileOffsetListener(PremiumFragment premiumFragment) {
        this.type = 0;
        this.target = premiumFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int type = this.type;
        boolean expanded = true;
        if (type == 0) {
            PremiumFragment premiumFragment = (PremiumFragment) this.target;
            Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
            if (offset != 0) {
                expanded = false;
            }
            // On the premium screen the expanded flag is kept in the field named isAnnual.
            if (premiumFragment.isAnnual != expanded) {
                premiumFragment.isAnnual = expanded;
                premiumFragment.updateAppBarState();
                return;
            }
            return;
        }
        ProfileFragment profileFragment = (ProfileFragment) this.target;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        if (offset != 0) {
            expanded = false;
        }
        if (profileFragment.isExpanded() != expanded) {
            profileFragment.setExpanded(expanded);
            profileFragment.updateAppBarState();
        }
    }

    public ProfileOffsetListener(ProfileFragment profileFragment) {
        this.type = 1;
        this.target = profileFragment;
    }
}
