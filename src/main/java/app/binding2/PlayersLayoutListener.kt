/*
 * When invoked, adds a ScrollAfterLayoutListener to the player list's view tree observer for
 * global layout passes.
 */
package app.binding2

import app.databinding.SquadBinding

class PlayersLayoutListener(private val binding: SquadBinding) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val viewTreeObserver = binding.playerList.viewTreeObserver

        viewTreeObserver.addOnGlobalLayoutListener(ScrollAfterLayoutListener(viewTreeObserver, binding))

    }
}
