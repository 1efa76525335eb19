package app.shop.cart

import android.content.DialogInterface
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

/**
 * The "remove" button of the cart's remove-item dialog: takes the product out of the cart and
 * closes the dialog.
 */
class RemoveProductClickListener(
    private val fragment: ShopCartFragment,
    private val product: CartProduct
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.cartViewModel.removeProduct(product)
        dialog.dismiss()
    }
}
