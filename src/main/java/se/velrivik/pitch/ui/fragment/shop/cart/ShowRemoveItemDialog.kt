/*
 * Shows a confirmation dialog for removing a cart product, dismissing any earlier one first, and
 * keeps it on the fragment so the next call can dismiss it.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import app.shop.cart.DismissListener
import app.shop.cart.RemoveProductClickListener
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.utils.DialogDismissClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class ShowRemoveItemDialog(private val fragment: ShopCartFragment) : Lambda<Unit>(1),
        (CartProduct) -> Unit {
    override fun invoke(product: CartProduct) {
        val fragment = fragment
        fragment.removeDialog?.dismiss()
        // With no context, no dialog is built and removeDialog is reset to null.
        fragment.context?.let {
            MaterialAlertDialogBuilder(it).apply {
                setTitle(it.getString(R.string.shop_cart_remove_item_alert_message))
                // Only the neutral button is wired to removal of this product; Close and Cancel
                // use dismiss listeners.
                setPositiveButton(it.getString(R.string.close), DialogDismissClickListener)
                setNeutralButton(
                        R.string.shop_cart_remove,
                        RemoveProductClickListener(fragment, product)
                )
                setNegativeButton(R.string.cancel, DismissListener)
                setCancelable(true)
            }.show()
        }.also { fragment.removeDialog = it }
    }

}
