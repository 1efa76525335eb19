/*
 * Callback that finds the NavController hosting the given fragment and navigates with
 * ActionTeamToBasketballTables, passing the team gender taken from the fragment's view model.
 */
package app.binding

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.utils.navigateTo

internal class SelectGenderAction(private val fragment: BasketballTeamFragment) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        val navigationController = NavHostFragment.findNavController(fragment)
        // If mGender holds null, the tables screen receives PlayerGender.MAN.
        val teamGender = fragment.viewModel.mGender.value ?: PlayerGender.MAN
        navigationController.navigateTo(
            ActionTeamToBasketballTables(teamGender)
        )
    }
}
