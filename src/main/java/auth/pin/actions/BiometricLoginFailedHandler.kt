/*
 * When biometric login fails, this shows an error toast if a context is available. It then calls
 * showKeyboardOnFocus on the PIN field, so PIN entry stays available as the fallback.
 */
package auth.pin.actions

import app.databinding.AlternativeLoginBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment
import se.velrivik.pitch.utils.showKeyboardOnFocus
import se.velrivik.pitch.utils.showToast

class BiometricLoginFailedHandler(
        private val fragment: AlternativeLoginFragment,
        private val binding: AlternativeLoginBinding
) : (Unit) -> Unit by {
    fragment.context?.showToast(R.string.biometric_login_failed_error_message)
    binding.pinCodeView.editText.showKeyboardOnFocus()
}
