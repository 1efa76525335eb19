/*
 * Wraps the fragment's scroll to the bottom, with a 150 ms delay, as a no-argument function.
 */
package app.onboarding2

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class RegisterChatScrollLambda(private val fragment: RegisterChatFragment): () -> Unit {
    override fun invoke() {
        fragment.scrollToBottomDelayed(150L)
    }
}
