/*
 * Casts the fragment's binding to RegisterChatBinding and calls showKeyboardOnFocus on
 * inputLayout's emailField; the cast throws if the binding has another type.
 */
package app.onboarding2

import app.databinding.RegisterChatBinding
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import se.velrivik.pitch.utils.showKeyboardOnFocus

class RegisterChatFirstNameFocusRunnable(private val fragment: RegisterChatFragment) : Runnable {
    override fun run() {
        (fragment.binding as RegisterChatBinding).inputLayout.emailField.showKeyboardOnFocus()
    }
}
