/*
 * Replaces any open cart error dialog with a new one that shows the given title and has Close and
 * OK buttons. The new dialog is kept on the fragment so the next call can dismiss it.
 */
package app.shop.cart

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment
import se.velrivik.pitch.utils.DialogDismissClickListener

class CartErrorDialogCallback(
    private val fragment: ShopCartFragment
) : Function1<String?, Unit> {
    override fun invoke(errorTitle: String?) {
        fragment.errorDialog?.dismiss()
        // With no context, errorDialog becomes null and nothing is shown; a null title leaves the
        // dialog untitled.
        fragment.errorDialog = fragment.context?.let { context ->
            MaterialAlertDialogBuilder(context).apply {
                errorTitle?.let { setTitle(it) }
                setPositiveButton(context.getString(R.string.close),
                                  DialogDismissClickListener)
                setNeutralButton(R.string.ok, OkClickListener)
            }.show()
        }
    }
}
