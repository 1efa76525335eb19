/*
 * Gets the NavController of the given fragment and issues the team-to-tables action through
 * navigateSafe, whichever entry is passed in.
 */
package app.binding

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.team.TableEntry
import se.velrivik.pitch.utils.navigateSafe

internal class TableEntryNavigator(val fragment: TeamTabFragment) : (TableEntry) -> Unit {
    override fun invoke(entry: TableEntry) {
        NavHostFragment.findNavController(fragment).navigateSafe(R.id.action_team_to_tables)
    }
}
