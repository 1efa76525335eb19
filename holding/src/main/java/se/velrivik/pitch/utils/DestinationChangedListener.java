package se.velrivik.pitch.utils;

import android.os.Bundle;

import androidx.navigation.NavController;

public final class DestinationChangedListener implements NavController.b_2 {
    public final BindingFragment2 owner;

    public DestinationChangedListener(BindingFragment2 bindingFragment) {
        this.owner = bindingFragment;
    }

    @Override
    public final void g(NavController navController, androidx.navigation.p_2 destination, Bundle bundle) {
        BindingFragment2 owner = this.owner;
        o3.j_2.e(owner, "this$0");
        o3.j_2.e(destination, "destination");
        // Only a real destination change acts, so repeated callbacks for the same destination do
        // nothing.
        if (owner.pageNumber != destination.d) {
            owner.pageNumber = destination.d;
            // Bar style and the view event apply only when the new destination is this fragment's
            // graph destination.
            if (owner.pageNumber == ((Number) owner.graphDestinationId.getValue()).intValue()) {
                owner.applySystemBarStyle();
                owner.logViewEvent();
            }
        }
    }
}
