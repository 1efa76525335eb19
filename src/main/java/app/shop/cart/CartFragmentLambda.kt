package app.shop.cart

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class CartFragmentLambda(val fragment: ShopCartFragment) :
    Lambda<Unit>(1),
    Function1<Unit, Unit> {
    /**
     * The Unit argument is ignored. Each call forwards exactly one cart event to the view model.
     */
    override fun invoke(unit: Unit) {
        fragment.cartViewModel.loadAddresses()
    }
}
