package viewmodel

import app.shop.ShopViewModel

/**
 * A cart action held back until the user has confirmed their account: the screen gets it inside the
 * view model's confirmation event and runs it once the confirmation succeeds.
 */
class DeferredCartAction(val viewModel: ShopViewModel, private val action: () -> Unit) : Runnable {

    override fun run() {
        action()
    }
}
