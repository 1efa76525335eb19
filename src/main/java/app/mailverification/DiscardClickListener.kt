package app.mailverification

import android.content.DialogInterface

/**
 * The discard button of a discard-changes dialog: closes it and runs the discard action.
 */
class DiscardClickListener(private val onDiscard: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        onDiscard()
    }
}
