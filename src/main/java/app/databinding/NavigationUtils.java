package app.databinding;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

public final class NavigationUtils {
	/**
	 * Wraps the action id in directions with no arguments and navigates with them.
	 */
	public static void navigate(int resId, NavController navController) {
		se.velrivik.pitch.utils.NavigationUtils.navigateTo(navController, new ActionOnlyNavDirections(resId), null);
	}
}
