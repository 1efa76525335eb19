/*
 * Submits an entered PIN for verification on the alternative login screen. Each challenge emitted
 * by the view model's challengeSource goes, together with the PIN, through DispatchingFunction and
 * becomes a Completable. Errors go to PinCheckErrorHandler and completion goes to
 * PinVerifiedHandler. The subscription is stored in the view model under the "check_pin" key.
 */
package auth.pin.actions

import app.auth.PinCheckErrorHandler
import app.auth.PinVerifiedHandler
import app.pipeline.DispatchingFunction
import rx.RxUtils
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment

class AlternativePinSubmit(private val fragment: AlternativeLoginFragment) : (String) -> Unit by { pin ->
    fragment.viewModel.let { pinViewModel ->
        pinViewModel.setDisposable("check_pin", RxUtils.subscribeCompletable(
                pinViewModel.challengeSource.flatMapCompletable(DispatchingFunction(pinViewModel, pin) as io.reactivex.functions.Function<se.velrivik.pitch.model.entities.response.ChallengeWithToken, io.reactivex.CompletableSource>),
                PinCheckErrorHandler(pinViewModel),
                PinVerifiedHandler(pinViewModel)))
    }
}
