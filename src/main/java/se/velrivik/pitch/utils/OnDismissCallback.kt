/*
 * Runs an optional callback when a dialog is dismissed; a null callback makes dismissal do
 * nothing.
 */
package se.velrivik.pitch.utils

import android.content.DialogInterface

class OnDismissCallback(val callback: (() -> Unit)?) : DialogInterface.OnDismissListener  {
    override fun onDismiss(dialog: DialogInterface) {
        callback?.invoke()
    }
}
