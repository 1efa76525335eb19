package app.onboarding2

import android.view.View
import app.databinding.RegisterChatBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

/**
 * Shows the step's keyboard in the answers area of the registration chat, and the profile card
 * when the keyboard needs it. Runs posted, so the fragment may have lost its view by then.
 */
class KeyboardCardRunnable(
    private val keyboard: ChatKeyboard,
    private val fragment: RegisterChatFragment,
    private val binding: RegisterChatBinding
) : Runnable {
    override fun run() {
        if (!fragment.isAdded || !fragment.hasBinding) return
        if (keyboard.needCard && binding.inputLayout.root.visibility != View.VISIBLE) {
            RegisterChatFragment.animateViewVisibility(fragment, binding.inputLayout.root, false)
        }
        fragment.childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .replace(R.id.answers, keyboard.displayFragment)
            .commit()
    }
}
