package app.shop.cart

import android.content.DialogInterface

/**
 * The OK button of the cart's error dialog: closes it.
 */
object OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
