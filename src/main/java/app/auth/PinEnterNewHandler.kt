/*
 * Ignores the received bytes, makes CHANGE_ENTER_NEW the initial state and emits it, so later
 * resets return there.
 */
package app.auth

class PinEnterNewHandler(val pinViewModel: PinViewModel) : (ByteArray) -> Unit {
    override fun invoke(t: ByteArray) {
        pinViewModel.apply { initialState = PinViewModel.PinState.CHANGE_ENTER_NEW }
        with(pinViewModel.stateSubject) {
            onNext(pinViewModel.initialState)
        }
    }
}
