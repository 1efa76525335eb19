package app.ui.handlers

import android.content.DialogInterface
import se.velrivik.pitch.ui.activity.MainActivity

/** The force-update dialog's cancel button: this version can't be used, so the app closes. */
class UpdateCancelClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
