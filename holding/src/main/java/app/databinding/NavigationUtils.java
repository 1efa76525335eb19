package app.databinding;

import androidx.navigation.NavController;

public final class NavigationUtils {
	/**
	 * Wraps the action id in directions with no arguments, then passes it on with the options and
	 * the pop-up id.
	 */
	public static void navigate(int resId, NavController navController, androidx.navigation.z_2.a_2 navOptions, int popUpId) {
		androidx.navigation.ActionOnlyNavDirections action = new androidx.navigation.ActionOnlyNavDirections(resId);
		se.velrivik.pitch.utils.NavigationUtils.navigate(navController, action, navOptions, popUpId);
	}
}
