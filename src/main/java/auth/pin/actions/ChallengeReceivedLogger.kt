/*
 * Callback for each received challenge that writes a fixed "Received challenge" line to the
 * fragment's logcat sink. The challenge itself is not logged.
 */
package auth.pin.actions

import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment
import se.velrivik.pitch.utils.logger

class ChallengeReceivedLogger(private val fragment: AlternativeLoginFragment) : (ChallengeWithToken) -> Unit by {
    logger(fragment).logcatSink.log("Received challenge")
}
