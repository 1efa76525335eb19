package app.binding2

import analytics.AnalyticsContextHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.analytics.events.FilterSelectionEvent
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.TablesFragment
import matchview.MatchViewType

class TableSelectionAction(
    val fragment: TablesFragment,
    val bottomSheet: BottomSheetDialog
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(position: Int) {
        // the position selects the table from the view model's list
        val table = fragment.viewModel
            .tables.get(/* index = */ position)
        // The table is stored before the event is tracked and the sheet closed. Its tournament
        // name labels the event.
        fragment.viewModel.selectedTable.onNext(table)
        // add analytics event
        FilterSelectionEvent(
            MatchViewType.TableView.name,
            table.tournamentName
        ).track(
            AnalyticsContextHolder.context
        )
        // close the bottom sheet
        bottomSheet.dismiss()
    }
}
