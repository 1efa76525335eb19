/*
 * Handles a pick from a bottom-sheet list by pushing the chosen string to competitionFilter, then
 * closing the dialog.
 */
package app.binding

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment
import se.velrivik.pitch.utils.NullableValue

internal class SelectionClickHandler(
    private val fragment: BasketballFixturesResultsFragment,
    private val items: List<String>,
    private val dialog: BottomSheetDialog
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(index: Int) {

        // getOrNull turns an out-of-range index, such as -1 or items.size, into an empty
        // NullableValue instead of throwing.
        fragment.viewModel.competitionFilter.onNext(NullableValue(items.getOrNull(index)))
        dialog.dismiss()
    }
}
