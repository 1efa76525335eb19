/*
 * Turns a ResultError into an alert dialog. A LoginFailure gets a dialog built on the mail
 * verification fragment's context, and closing it sends the user to onboarding through
 * ReturnToMainAction. Every other Failure gets a plain dialog with a close button, built on the
 * other fragment's context. If the chosen fragment has no context, nothing is shown.
 */
package app.mailverification

import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.shortErrorMessage
import app.sharing.ResultError

internal class ErrorDialogHandler(
		private val fragment: Fragment,
		private val mailVerificationFragment: MailVerificationFragment
) : (ResultError) -> Unit {

	override fun invoke(error: ResultError) {
		when (error) {
			is ResultError.Failure -> {
				when (error) {
					is ResultError.LoginFailure -> {
						val context = mailVerificationFragment.context
						if (context != null) {
							val onDismiss = ReturnToMainAction(mailVerificationFragment)
							MaterialAlertDialogBuilder(context).apply {
								// With no failure message, the title falls back to the
								// login_required string.
								setTitle(error.message ?: context.getString(R.string.login_required))
								error.cause?.localizedMessage?.let { setMessage(it) }
								setPositiveButton(context.getString(R.string.login) ?: context.getString(R.string.close)) { dialog, _ -> dialog.dismiss() }
								// The button only dismisses the dialog, and the return to
								// onboarding hangs on dismissal, so it runs however the dialog is
								// closed.
								setOnDismissListener { onDismiss() }
								// Back press and outside taps cannot close it, so the button is
								// the only way out.
								setCancelable(false)
							}.show()
						}
					}

					else -> {
						val context = fragment.context
						if (context != null) {
							// The title prefers the short message drawn from the cause and falls
							// back to the failure's own message. If both are null, no title is
							// set.
							val title = error.cause?.run { shortErrorMessage(context).toString() } ?: error.message
							val message = error.cause?.run { errorMessage(context).toString() }
							MaterialAlertDialogBuilder(context).apply {
								title?.let { setTitle(it) }
								message?.let { setMessage(it) }
								setPositiveButton(context.getString(R.string.close)) { dialog, _ -> dialog.dismiss() }
							}.show()
						}
					}
				}
			}
		}
	}
}
