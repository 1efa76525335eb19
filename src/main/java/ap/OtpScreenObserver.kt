package ap

import android.view.View
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment

/** The code was sent: the sheet switches from the phone number to the code input. */
class OtpScreenObserver(private val fragment: LoginBottomSheetFragment) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        if (!fragment.hasBinding) return
        with(fragment.binding) {
            mEmailInput.visibility = View.GONE
            mOtpView.visibility = View.VISIBLE
            mOtpView.requestFocus()
        }
    }
}
