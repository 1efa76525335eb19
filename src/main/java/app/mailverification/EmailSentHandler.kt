/*
 * Shows an alert dialog saying the email was sent. Its single positive button uses the ok label
 * and passes clicks to MailSentOkClickListener with the fragment.
 */
package app.mailverification

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment

internal class EmailSentHandler(
		private val fragment: MailVerificationFragment
) : (Void?) -> Unit {

	override fun invoke(value: Void?) {
		val context = fragment.context
		
		// A fragment that is not attached has no context, so no dialog is shown then.
		if (context != null) {
			val title = context.getString(R.string.email_was_sent)
			val neutralButtonTitle = context.getString(R.string.close) ?: context.getString(R.string.close)
			MaterialAlertDialogBuilder(context).apply {
				title?.let { setTitle(it) }
				setPositiveButton(neutralButtonTitle) { dialog, _ -> dialog.dismiss() }
				// replaces the close button set above
				setPositiveButton(R.string.ok, MailSentOkClickListener(fragment))
			}.show()
		}
	}
}
