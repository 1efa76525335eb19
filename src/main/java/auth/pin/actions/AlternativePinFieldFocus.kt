/*
 * Callback that calls showKeyboardOnFocus on the PIN view's edit text whenever it is invoked.
 */
package auth.pin.actions

import app.databinding.AlternativeLoginBinding
import se.velrivik.pitch.utils.showKeyboardOnFocus

class AlternativePinFieldFocus(private val binding: AlternativeLoginBinding) : (Unit) -> Unit by {
    binding.pinCodeView.editText.showKeyboardOnFocus()
}
