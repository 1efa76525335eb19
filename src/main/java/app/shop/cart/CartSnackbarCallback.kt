/*
 * Snackbar callback that clears the cart fragment's snackbar reference when that snackbar is
 * dismissed.
 */
package app.shop.cart

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

internal class CartSnackbarCallback(val cartFragment :ShopCartFragment) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(snackbar :Snackbar?, event :Int) {
        // The comparison keeps a newer snackbar stored meanwhile when an older one closes.
        if (cartFragment.snackbar == snackbar) {
            cartFragment.snackbar = null
        }
    }
}
