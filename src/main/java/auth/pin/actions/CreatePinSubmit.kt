/*
 * Handles a submitted PIN according to the view model's current state, forming a small state
 * machine for creating or changing a PIN. A first entry is held in mPin and the state moves to
 * REPEAT. The repeat must match before SetPinCall runs; its result is mapped by PinResultMapper
 * and stored through PinStoreFunction. Changing a PIN first checks the old one against a freshly
 * generated random challenge. Async work is kept in the view model under string keys through
 * setDisposable.
 */
package auth.pin.actions

import app.crypto.KeyEncoding
import app.auth.PinCreateErrorHandler
import auth.PinCreatedHandler
import app.auth.PinEnterNewHandler
import app.auth.PinResetErrorHandler
import app.auth.PinViewModel.PinState.CHANGE_ENTER_NEW
import app.auth.PinViewModel.PinState.CHANGE_ENTER_OLD
import app.auth.PinViewModel.PinState.CREATE
import app.auth.PinViewModel.PinState.REPEAT
import checkpin.CheckPinCall
import pinresult.PinResultMapper
import pinstorage.PinStoreFunction
import reactive.CallableSingle
import rx.RxUtils
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment
import se.velrivik.pitch.utils.signal
import setpin.SetPinCall
import java.security.SecureRandom

class CreatePinSubmit(private val fragment: CreatePinFragment) : (String) -> Unit by { pin ->
    fragment.viewModel.let { pinViewModel ->
        when (pinViewModel.currentStateState.get()!!) {
            // Creating a PIN and the new-PIN step of a change share the same confirmation step.
            CREATE, CHANGE_ENTER_NEW -> {
                pinViewModel.mPin = pin
                pinViewModel.currentStateState.set(REPEAT)
            }
            CHANGE_ENTER_OLD -> {
                val repository = pinViewModel.pinCodeRepository
                // Random challenge used to verify the old PIN
                val challenge = ByteArray(64).apply {
                    SecureRandom().nextBytes(this)
                }.let {
                    KeyEncoding.encode(it)
                }
                // If the old PIN is rejected, PinResetErrorHandler takes over; on success,
                // PinEnterNewHandler moves on to entering the new PIN.
                pinViewModel.setDisposable("check_old", RxUtils.subscribeSingle(
                        CallableSingle(CheckPinCall(repository, pin, ChallengeWithToken(challenge, ""))),
                        PinResetErrorHandler(pinViewModel),
                        PinEnterNewHandler(pinViewModel)
                ))
            }
            REPEAT -> {
                // The repeat is compared with the first entry. For example, 1234 then 1234
                // proceeds to SetPinCall, while 1234 then 4321 falls to the mismatch branch.
                if (pinViewModel.mPin == pin) {
                    val repository = pinViewModel.pinCodeRepository
                    // Setting, mapping and storing run as one chain, so a failure at any step
                    // reaches PinCreateErrorHandler and PinCreatedHandler runs only after storing
                    // completes.
                    pinViewModel.setDisposable("set_pin", RxUtils.subscribeCompletable(
                            CallableSingle(SetPinCall(pin, repository))
                                    .map(PinResultMapper(repository))
                                    .flatMapCompletable(PinStoreFunction(repository, pinViewModel.publicKeyRepository)),
                            PinCreateErrorHandler(pinViewModel),
                            PinCreatedHandler(pinViewModel)
                    ))
                } else {
                    // On a mismatch, the error event fires, the state returns to initialState and
                    // the held PIN is cleared, so the whole entry starts over.
                    pinViewModel.errorEvent.signal()
                    pinViewModel.currentStateState.set(pinViewModel.initialState)
                    pinViewModel.mPin = ""
                }
            }
            else -> {
            }
        }
    }
}
