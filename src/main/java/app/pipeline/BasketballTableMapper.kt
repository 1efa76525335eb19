/*
 * Maps a list of basketball table entries to a BasketballTable named by the leagueNameRes string,
 * which is resolved through the view model's Application.
 */
package app.pipeline

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry

/**
 * Turns the loaded entries into a table named by the league's string resource.
 */
class BasketballTableMapper(
    private val viewModel: AndroidViewModel,
    @StringRes private val leagueNameRes: Int
) : Function<List<BasketballTableEntry>, BasketballTable> {
    /**
     * The entries go into the table as given, with no sorting or filtering, so an empty list still
     * yields a named table.
     */
    override fun apply(entries: List<BasketballTableEntry>): BasketballTable =
        BasketballTable(viewModel.getApplication<android.app.Application>().getString(leagueNameRes), entries)
}
