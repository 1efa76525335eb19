/*
 * Sets the match notification mute state from a dialog button, then closes the dialog.
 */
package se.velrivik.pitch.ui.fragment

import android.view.View
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.MuteNotificationOptions

internal class MuteNotificationAction(private val fragment: MatchFragment) : (View, String) -> Unit {

    override fun invoke(view: View, muteText: String) {
        val value = MuteNotificationOptions.H4
        // Passes true only when the button text equals the localized mute string; any other text
        // passes false, always with the H4 duration.
        val muteRequest = fragment.getString(R.string.mute) == muteText
        fragment.viewModel.muteNotifications(muteRequest, value.minutes)
        fragment.dialog?.dismiss()
    }
}
