/*
 * On a reset error, signals resetErrorEvent and re-emits initialState on stateSubject, returning
 * to the starting state.
 */
package app.auth

import se.velrivik.pitch.utils.signal

class PinResetErrorHandler(val pinViewModel: PinViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        pinViewModel.resetErrorEvent.signal()
        with(pinViewModel.stateSubject) {
            onNext(pinViewModel.initialState)
        }
    }
}
