/*
 * Dismisses the dialog on any button click, whichever button was pressed.
 */
package se.velrivik.pitch.utils

import android.content.DialogInterface

object DialogDismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
