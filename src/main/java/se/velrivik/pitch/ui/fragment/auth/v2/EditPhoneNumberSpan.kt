/*
 * Turns the "edit phone number" words of the login code hint into a link that logs an analytics
 * screen event and stops the resend timer. The click goes through the owning fragment's view
 * model, and the link is drawn in the main colour without an underline.
 */
package se.velrivik.pitch.ui.fragment.auth.v2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import analytics.AnalyticsContextHolder
import app.navigation.login.LoginEditPhoneNumberScreen
import se.velrivik.pitch.kbfc.R

/**
 * Clickable "edit phone number" part of the hint text in [LoginBottomSheetFragment].
 * */
class EditPhoneNumberSpan(private val fragment: LoginBottomSheetFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.viewModel.also { sheetViewModel ->
            LoginEditPhoneNumberScreen.track(AnalyticsContextHolder.context)
            // Pushing false here is what ends the countdown; the span itself changes no text.
            sheetViewModel.timerRunningSubject.onNext(false)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        with(ds) {
            isUnderlineText = false
            // Calls requireContext, so the span must be drawn only while the fragment is attached,
            // or it throws IllegalStateException.
            linkColor = ContextCompat.getColor(fragment.requireContext(), R.color.colorMain)
            // Setting the text colour to the link colour keeps the whole clickable part one
            // colour.
            color = linkColor
        }
    }
}
