/*
 * Ignores its Void argument and moves the cart fragment's navigation controller up one level.
 */
package app.shop.cart

import androidx.navigation.fragment.NavHostFragment

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

internal class NavigateBackHandler(val cartFragment :ShopCartFragment) : Lambda<Unit>(1), Function1<Void?, Unit> {
    override fun invoke(void :Void?) {
        NavHostFragment.findNavController(cartFragment).navigateUp()
    }
}
