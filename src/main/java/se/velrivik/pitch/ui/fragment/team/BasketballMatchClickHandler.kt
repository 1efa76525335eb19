/*
 * Receives clicks on basketball match items, but every view id falls into an empty branch.
 */
package se.velrivik.pitch.ui.fragment.team

import android.view.View
import se.velrivik.pitch.model.entities.team.Match

class BasketballMatchClickHandler(private val fragment: BasketballFixturesResultsFragment) : Function2<View, Match, Unit> {
    override fun invoke(view: View, match: Match) {
        when (view.id) {
            else -> {
            }
        }
    }
}
