/*
 * Reacts to chat keyboard updates for the registration fragment. A null keyboard hides the answer
 * options at once, while a non-null one goes to KeyboardCardRunnable.
 */
package app.onboarding2

import app.databinding.RegisterChatBinding
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class ChatKeyboardHandler(private val fragment: RegisterChatFragment, private val binding: RegisterChatBinding) : (ChatKeyboard?) -> Unit {
    override fun invoke(keyboard: ChatKeyboard?) {
        if (keyboard == null) {
            RegisterChatFragment.hideAnswerOptions(fragment)
        } else {
            val root = binding.inputLayout.root
            // The runnable is posted on the input layout root, so it runs 500 ms later on that
            // view's thread.
            root.postDelayed(KeyboardCardRunnable(keyboard, fragment, binding), 500L)
        }
    }
}
