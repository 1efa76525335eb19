package picker

import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment
import se.velrivik.pitch.utils.NullableValue

/**
 * The basketball fixtures' tournament picker: the picked row becomes the tournament filter (a null row,
 * or a row out of range, clears it) and the sheet closes.
 */
class TournamentSelectedListener(
    private val fragment: BasketballFixturesResultsFragment,
    private val items: List<String?>,
    private val dialog: BottomSheetDialog
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        fragment.viewModel.tournamentFilter.onNext(NullableValue(items.getOrNull(index)))
        dialog.dismiss()
    }
}
