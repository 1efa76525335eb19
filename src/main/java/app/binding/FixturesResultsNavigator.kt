/*
 * Observer for fixturesClicks: each Unit event navigates this fragment to the basketball
 * fixtures-results action via navigateSafe.
 */
package app.binding

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.kbfc.R

class FixturesResultsNavigator(private val fragment: BasketballTeamFragment) :
    (Unit) -> Unit {
    override fun invoke(event: Unit) {
        fragment.findNavController().navigateSafe(
            R.id.action_team_to_basketballFixturesResults
        )
    }
}
