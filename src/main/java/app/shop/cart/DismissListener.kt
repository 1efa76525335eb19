package app.shop.cart

import android.content.DialogInterface

/**
 * A cart dialog button that only closes its dialog.
 */
object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
