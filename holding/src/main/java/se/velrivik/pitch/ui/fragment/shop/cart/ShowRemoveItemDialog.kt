package se.velrivik.pitch.ui.fragment.shop.cart

import app.shop.cart.DismissListener
import app.discuss.MuteOptionSelectListener
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.utils.DialogDismissClickListener
import t8.b_2

internal class ShowRemoveItemDialog(private val fragment: ShopCartFragment) : Lambda<Unit>(1),
        (CartProduct) -> Unit {
    override fun invoke(product: CartProduct) {
        val fragment = fragment
        // Closes any remove dialog still open, so at most one is shown at a time.
        fragment.removeDialog?.dismiss()
        fragment.context?.let {
            b_2(it).apply {
                h(it.getString(R.string.shop_cart_remove_item_alert_message))
                g(it.getString(R.string.close), DialogDismissClickListener.INSTANCE)
                f(
                        R.string.shop_cart_remove,
                        MuteOptionSelectListener(fragment, product)
                )
                d(R.string.cancel, DismissListener.INSTANCE)
                a(true)
            }.show()
        }.also { fragment.removeDialog = it }
    }

}
