package viewmodel

import app.shop.ShopViewModel

/**
 * A cart action held back until the user has confirmed their account: the screen gets it as the
 * action of the view model's confirmation event (an events.ActionEvent) and runs it once the
 * confirmation succeeds.
 */
class DeferredCartAction(val viewModel: ShopViewModel, private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }
}
