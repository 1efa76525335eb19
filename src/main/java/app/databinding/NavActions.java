package app.databinding;

import android.os.Bundle;

import androidx.navigation.NavController;

import se.velrivik.pitch.utils.NavigationUtilsKt;

/**
 * Navigation by action id as the generated bindings call it: the action (or destination) id, the
 * controller, the arguments and the mask of arguments the caller left at their default (bit 2:
 * no arguments).
 */
public final class NavActions {

    private NavActions() {
    }

    public static void navigate(int resId, NavController controller, Bundle args, int defaultsMask) {
        NavigationUtilsKt.navigateSafe(controller, resId, (defaultsMask & 2) != 0 ? null : args, null, null);
    }
}
