/*
 * Quantity picker callback: it looks up the chosen index in quantities, asks the cart view model
 * to change the product to that amount, then closes the sheet. For example, index 2 of [1, 2, 3]
 * sets 3.
 */
package app.shop.cart

import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class CartQuantitySelectAction(
    private val fragment: ShopCartFragment,
    private val product: CartProduct,
    private val quantities: List<Int>,
    private val bottomSheet: BottomSheetDialog
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.cartViewModel.changeProductQuantity(product, quantities[index])
        bottomSheet.dismiss()
    }
}
