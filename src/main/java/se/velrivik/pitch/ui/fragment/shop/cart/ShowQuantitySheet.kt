/*
 * Shows a bottom sheet with a quantity wheel for one cart product, preselected on its current
 * quantity; the selection listener receives the product, the offered quantities and the dialog.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import app.shop.cart.CartQuantitySelectAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.kbfc.R
import app.wheel.QuantityPicker
import se.velrivik.pitch.model.entities.response.shop.CartProduct

internal class ShowQuantitySheet(private val fragment: ShopCartFragment) : Lambda<Unit>(1),
        (CartProduct) -> Unit {
    override fun invoke(product: CartProduct) {
        val context = fragment.requireContext().let { BottomSheetDialog(it, R.style.AppTheme_BottomSheet_Dialog) }
        val wheel = QuantityPicker(fragment.requireContext())
        // The ceiling is the chosen size's stock, else the product's stock, else the current
        // quantity; for example, a size with stockQty 3 gives the list 1, 2, 3.
        var quantity = product.size?.stockQty ?: product.stockQty ?: product.quantity
        // Offer every quantity from 1 up to what is available
        val quantityArray = ArrayList<Int>(quantity)
        for (i in 0 until quantity) quantityArray.add(i + 1)
        wheel.setData(quantityArray)
        val selectedQuantity = product.quantity
        wheel.setSelectedItemPosition(quantityArray.indexOf(selectedQuantity))
        wheel.setItemSelectedListener(CartQuantitySelectAction(fragment, product, quantityArray, context))
        context.setContentView(wheel)
        context.show()
    }
}
