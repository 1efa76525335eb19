/*
 * Click handler that takes a BasketballTableEntry, looks up the NavController that hosts the given
 * fragment and calls navigateSafe with the team-to-basketball-tables action; the destination is
 * the same for every entry.
 */
package app.binding

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry
import se.velrivik.pitch.utils.navigateSafe

internal class OpenBasketballTablesAction(private val fragment: BasketballTeamFragment) : Lambda<Unit>(1), Function1<BasketballTableEntry, Unit> {
    override fun invoke(entry: BasketballTableEntry) {
        NavHostFragment.findNavController(fragment).navigateSafe(R.id.action_team_to_basketball_tables)
    }
}
