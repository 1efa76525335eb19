package ap

import android.view.View
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.utils.showKeyboardOnFocus

/** Back to the start (e.g. "edit phone number"): the code input goes and the phone input returns. */
class ResetObserver(private val fragment: LoginBottomSheetFragment) : (Unit?) -> Unit {
    override fun invoke(event: Unit?) {
        if (!fragment.hasBinding) return
        with(fragment.binding) {
            mOtpView.visibility = View.GONE
            mHintView.visibility = View.GONE
            mErrorView.visibility = View.GONE
            mEmailInput.visibility = View.VISIBLE
            mEmailInput.showKeyboardOnFocus()
        }
    }
}
