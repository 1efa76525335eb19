/*
 * Work to post that shows the soft keyboard for the bound edit text.
 */
package app.onboarding2

import app.databinding.EditTextBinding
import se.velrivik.pitch.utils.showKeyboardOnFocus

class PhoneFocusRunnable(private val binding: EditTextBinding) : Runnable {
    override fun run() {
        binding.mEditText.showKeyboardOnFocus()
    }
}
