package app.mute

import android.content.DialogInterface
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/** The profile's mute dialog, "Unmute": the user's notifications are turned on again. */
class UnmuteClickListener(private val fragment: ProfileFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.sendMute(false)
    }
}
