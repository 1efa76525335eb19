package app.ui.handlers

import android.content.DialogInterface
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.requestAppUpdate

/** The force-update dialog's update button: starts the Play update flow (request code 1). */
class UpdateClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        requestAppUpdate(activity, 1)
    }
}
