/*
 * Serves as a callback on mail verification state: CHANGE_MAIL shows the keyboard for the email
 * input, and every other state hides the soft input and clears the input's focus.
 */
package app.mailverification

import app.databinding.MailVerificationBinding
import se.velrivik.pitch.utils.hideSoftInputAndClearFocus
import se.velrivik.pitch.utils.showKeyboardOnFocus
import app.mail.MailVerificationViewModel.MailVerificationState

internal class EmailInputToggler(
		private val binding: MailVerificationBinding
) : (MailVerificationState) -> Unit {

	override fun invoke(state: MailVerificationState) {
		when (state) {
			MailVerificationState.CHANGE_MAIL -> {
				binding.mEmailInput.showKeyboardOnFocus()
			}

			else -> {
				binding.mEmailInput.hideSoftInputAndClearFocus()
			}
		}
	}
}
