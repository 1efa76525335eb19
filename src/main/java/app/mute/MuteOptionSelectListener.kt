package app.mute

import android.content.DialogInterface
import se.velrivik.pitch.model.entities.MuteNotificationOptions
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/**
 * The profile's mute dialog: the picked entry (an index into [options]) mutes the user's
 * notifications for that long.
 */
class MuteOptionSelectListener(
    private val options: Array<MuteNotificationOptions>,
    private val fragment: ProfileFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val option = options.getOrNull(which) ?: return
        fragment.viewModel.sendMute(true, option)
    }
}
