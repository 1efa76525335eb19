package app.shop.cart

import android.content.DialogInterface

/**
 * The cancel button of the cart's dialogs: closes the dialog, nothing else runs.
 */
object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
