/*
 * Keeps a bottom navigation menu's checked item in step with NavController destinations. It holds
 * the view weakly and removes itself from the controller once the view has been collected.
 */
package se.velrivik.pitch.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

class NavMenuSyncListener(
    private val viewRef: WeakReference<BottomNavigationView>,
    private val navController: NavController
) : OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val view = viewRef.get()
        // The view was garbage collected, so the listener unregisters itself and stops updating.
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu: Menu = view.menu
        val size = menu.size()
        for (i in 0 until size) {
            val item: MenuItem = menu.getItem(i)
            val destinationId = item.itemId
            // Walk up the parents until a destination with the item's id is found
            var current: NavDestination? = destination
            // The loop stops at the first match or at the graph root. For example, with
            // destination 7 inside graph 3 and an item with id 3, it climbs from 7 to 3 and that
            // item is checked.
            while (current != null && current.id != destinationId && current.parent != null) {
                current = current.parent
            }
            // The loop can also stop at the root without a match, so the id is checked again.
            // Items with no match are left unchanged here.
            if (current != null && current.id == destinationId) {
                item.isChecked = true
            }
        }
    }
}
