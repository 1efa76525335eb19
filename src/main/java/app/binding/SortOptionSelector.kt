/*
 * Handles a choice from a bottom sheet list: the option at the chosen index goes into the view
 * model's tournamentFilter, wrapped in NullableValue, and then the sheet is dismissed.
 */
package app.binding

import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment
import se.velrivik.pitch.utils.NullableValue

class SortOptionSelector(
    val fragment: BasketballFixturesResultsFragment,
    val options: List<String>,
    val bottomSheet: BottomSheetDialog
    ) : (Int) -> Unit {
    /**
     * The index must be in options' range; otherwise it throws before the sheet is dismissed.
     */
    override fun invoke(index: Int) {
        fragment.viewModel.tournamentFilter.onNext(NullableValue(options[index]))
        bottomSheet.dismiss()
    }
}
