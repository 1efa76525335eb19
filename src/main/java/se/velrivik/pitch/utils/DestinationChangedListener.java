/*
 * Tracks navigation for a BindingFragment2. When the NavController reaches a destination whose id
 * differs from the stored page number, that id is stored. If the new id also equals the fragment's
 * graphDestination(), the system bar style is applied and a view event is logged.
 */
package se.velrivik.pitch.utils;

import android.os.Bundle;

import androidx.navigation.NavController;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final BindingFragment2 owner;

    public DestinationChangedListener(BindingFragment2 bindingFragment) {
        this.owner = bindingFragment;
    }

    @Override
    public final void onDestinationChanged(NavController navController, androidx.navigation.NavDestination destination, Bundle bundle) {
        BindingFragment2 owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        // Comparing before storing stops a repeat notification from styling and logging twice; for
        // example, a stored id 7 and destination 7 skips everything.
        if (owner.getPageNumber() != destination.getId()) {
            owner.setPageNumber(destination.getId());
            // This runs after the store, so it tests the new destination id.
            if (owner.getPageNumber() == owner.graphDestination()) {
                owner.applySystemBarStyle();
                owner.logViewEvent();
            }
        }
    }
}
