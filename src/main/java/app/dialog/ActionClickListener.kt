package app.dialog

import android.content.DialogInterface

/**
 * A dialog button that closes the dialog and runs the action it was given.
 */
class ActionClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        action()
    }
}
