/*
 * On each PIN state change, this ignores the new state and posts a CallbackRunnable for the PIN
 * view onto that view's UI queue.
 */
package auth.pin.actions

import app.auth.PinViewModel
import app.databinding.PinFragmentBinding
import app.db.CallbackRunnable

class CreatePinFieldRefresh(private val binding: PinFragmentBinding) : (PinViewModel.PinState) -> Unit by {
    val pinCodeView = binding.pinCodeView
    pinCodeView.post(CallbackRunnable(pinCodeView))
}
