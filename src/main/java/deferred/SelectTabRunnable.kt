package deferred

import com.google.android.material.tabs.TabLayout

/**
 * Selects a tab once every tab has been added to its layout.
 */
class SelectTabRunnable(private val tab: TabLayout.Tab) : Runnable {
    override fun run() {
        tab.select()
    }
}
