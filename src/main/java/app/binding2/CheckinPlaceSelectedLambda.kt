/*
 * Handles a check-in place picked from a bottom sheet. It closes the sheet, then sends a check-in
 * request for the current match through the view model's API, runs CallbackRunnable on completion
 * and hands errors to LogAndToastError.
 */
package app.binding2

import app.data.CallbackRunnable
import app.viewmodel2.EmptyAction
import app.viewmodel2.LogAndToastError
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.entities.request.CheckinRequest
import se.velrivik.pitch.model.entities.team.CheckinPlace
import se.velrivik.pitch.ui.fragment.MatchFragment

internal class CheckinPlaceSelectedLambda(private val bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog,
    private val fragment: MatchFragment) : Function1<CheckinPlace, Unit> {
  override fun invoke(checkinPlace: CheckinPlace) {
    bottomSheet.dismiss()
    val viewModel = fragment.viewModel
    // This throws IllegalStateException if no match is loaded, and by then the sheet is already
    // dismissed.
    val match = viewModel.match.value ?: error("Match value not set")
    viewModel.setDisposable(
        "checkin",
        viewModel.dataRepository.apiFor(viewModel.apiVariant).checkIn(match.id, CheckinRequest(checkinPlace))
            .doOnComplete(CallbackRunnable(viewModel, match))
            .subscribeBy(onError = LogAndToastError(viewModel), onComplete = EmptyAction)
    )
  }
}
