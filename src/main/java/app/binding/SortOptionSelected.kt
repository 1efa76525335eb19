/*
 * Handles a choice in the sort bottom sheet. The chosen label goes into the tournament filter, the
 * dialog closes, and an analytics event is tracked only when a label was found.
 */
package app.binding

import analytics.AnalyticsContextHolder
import app.analytics.events.FilterSelectionEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import matchview.MatchViewType
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment
import se.velrivik.pitch.utils.NullableValue

class SortOptionSelected(
    val items: List<String>,
    private val fragment: FixturesResultsFragment,
    private val dialog: BottomSheetDialog
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // An index outside items gives null, for example index 5 with three items. The filter then
        // receives NullableValue(null) and no event is tracked.
        val selectedOption = items.getOrNull(index)
        fragment.viewModel.tournamentFilter.onNext(NullableValue(selectedOption))
        dialog.dismiss()
        selectedOption?.let {
            val name = MatchViewType.FixturesResultsView.name
            val event = FilterSelectionEvent(name, it)
            event.track(AnalyticsContextHolder.context)
        }
    }
}
