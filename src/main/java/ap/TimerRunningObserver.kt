package ap

import android.text.method.LinkMovementMethod
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment

/**
 * While the resend countdown runs the hint is hidden; when it ends, the hint offers to edit the
 * phone number ("have not received a code?" with a clickable "edit phone number").
 */
class TimerRunningObserver(private val fragment: LoginBottomSheetFragment) : (Boolean) -> Unit {
    override fun invoke(running: Boolean) {
        if (!fragment.hasBinding) return
        val hintView = fragment.binding.mHintView
        if (running) {
            hintView.visibility = android.view.View.GONE
        } else {
            hintView.text = fragment.notReceivedCodeHint()
            hintView.movementMethod = LinkMovementMethod.getInstance()
            hintView.visibility = android.view.View.VISIBLE
        }
    }
}
