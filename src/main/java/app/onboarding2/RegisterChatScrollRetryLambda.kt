/*
 * Also wraps the fragment's 150 ms delayed scroll to the bottom as a no-argument function.
 */
package app.onboarding2

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class RegisterChatScrollRetryLambda(private val fragment: RegisterChatFragment): () -> Unit {
    override fun invoke() {
        fragment.scrollToBottomDelayed(150L)
    }
}
