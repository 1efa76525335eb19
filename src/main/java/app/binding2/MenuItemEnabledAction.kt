/*
 * Disables the menu item while the flag is true and enables it while the flag is false.
 */
package app.binding2

import android.view.MenuItem

class MenuItemEnabledAction(
    private val menuItem: MenuItem
) : (Boolean) -> Unit {

    override fun invoke(active: Boolean) {
        menuItem.isEnabled = !active
    }
}
