package app.callbacks

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * MainActivity's bottom bar: a tapped item navigates the main host to the destination with the
 * item's id; the selection is kept only when that navigation happened.
 */
class BottomNavigationItemSelectedListener(
    private val bottomNavigation: BottomNavigationView,
    private val fragment: NavHostFragment,
    private val navController: NavController
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, navController)
}
