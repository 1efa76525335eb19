/*
 * Scrolls the players list to its first item with zero offset; it does nothing if the layout
 * manager is not a LinearLayoutManager.
 */
package app.binding2

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SquadBinding

class ScrollToTopRunnable(private val binding: SquadBinding) : Runnable {
    override fun run() {
        (binding.players.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }
}
