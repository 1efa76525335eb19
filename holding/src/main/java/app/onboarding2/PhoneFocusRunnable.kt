package app.onboarding2

import app.databinding.EditTextBinding
import se.velrivik.pitch.utils.showKeyboard

/**
 * Opens the keyboard on the phone field when run; post it to defer the call.
 */
class PhoneFocusRunnable(private val binding: EditTextBinding) : Runnable {
    override fun run() {
        showKeyboard(binding.etPhone)
    }
}
