package app.binding

import androidx.navigation.fragment.findNavController
import app.databinding.navigate
import se.velrivik.pitch.kbfc.R

/**
 * Handles the fixtures click event by navigating to basketball fixtures and results.
 */
class FixturesResultsNavigator(private val fragment: BasketballTeamFragment) :
    (Unit) -> Unit {
    override fun invoke(event: Unit) {
        navigate(
            R.id.action_team_to_basketballFixturesResults,
            fragment.findNavController()
        )
    }
}
