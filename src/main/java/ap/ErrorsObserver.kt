package ap

import android.view.View
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.utils.errorMessage

/** Shows a failed code request or sign-in as the sheet's error text. */
class ErrorsObserver(private val fragment: LoginBottomSheetFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (!fragment.hasBinding) return
        val errorView = fragment.binding.mErrorView
        errorView.text = error.errorMessage(fragment.requireContext())
        errorView.visibility = View.VISIBLE
    }
}
