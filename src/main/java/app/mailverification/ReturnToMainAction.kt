/*
 * Opens onboarding through the hosting MainActivity. If the activity is absent or of another type,
 * the safe cast gives null and nothing happens.
 */
package app.mailverification

import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment
import se.velrivik.pitch.utils.OnOpenLoginParams

internal class ReturnToMainAction(
		private val fragment: MailVerificationFragment
) : () -> Unit {

	override fun invoke() {
		(fragment.activity as? MainActivity)?.openOnboarding(true, OnOpenLoginParams(false))
	}
}
