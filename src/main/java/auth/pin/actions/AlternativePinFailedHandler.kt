/*
 * Handles a failed PIN login: it shows an error toast only if the fragment still has a context,
 * then closes the fragment.
 */
package auth.pin.actions

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment
import se.velrivik.pitch.utils.showToast

class AlternativePinFailedHandler(private val fragment: AlternativeLoginFragment) : (Unit) -> Unit by {
    fragment.context?.showToast(R.string.pin_login_failed_error_message)
    fragment.close()
}
