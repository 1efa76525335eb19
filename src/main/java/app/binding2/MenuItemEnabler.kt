package app.binding2

import android.view.MenuItem

/**
 * Disables the menu item while an action check is loading and enables it otherwise.
 */
class MenuItemEnabler(private val menuItem: MenuItem) : Function1<Boolean, Unit> {
    override fun invoke(isActionCheckLoading: Boolean) {
        menuItem.isEnabled = !isActionCheckLoading
    }
}
