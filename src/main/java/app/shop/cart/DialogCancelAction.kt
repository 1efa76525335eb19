package app.shop.cart

import android.content.DialogInterface

/**
 * The cancel button of the address form's delete dialog: cancels the dialog, so nothing is
 * deleted.
 */
object DialogCancelAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
