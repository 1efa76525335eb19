/*
 * Handles a tournament pick in a bottom sheet by emitting the chosen tournament's id to the view
 * model and then closing the sheet.
 */
package app.binding2

import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.model.entities.response.PlayerStats
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment

class TournamentPickerClickListener(
        val fragment: PlayerProfileFragment,
        val tournaments: List<PlayerStats.Tournament>,
        val dialog: BottomSheetDialog
) : Function1<Number, Unit> {

    override fun invoke(position: Number) {
        // An out-of-range position emits -1 instead of throwing; for example, position 3 in a list
        // of three tournaments gives -1.
        fragment.viewModel.tournamentIdSubject.onNext(tournaments.getOrNull(position.toInt())?.id ?: -1)
        dialog.dismiss()
    }
}
