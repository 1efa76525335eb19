/*
 * Shows a full-screen purchase confirmation. On binding it takes the purchase from the navigation
 * arguments and stores it in an activity-scoped view model, then sets the root's top padding from
 * the status bar height.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import checkout.CounterViewModel
import app.databinding.ShopSucceedPurchaseFragmentBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.NavigationUtils
import app.shop.cart.ShopSucceedPurchaseFragmentArgs

class ShopSucceedPurchaseFragment : BaseFullscreenFragment<ViewDataBinding>(R.layout.shop_succeed_purchase_fragment) {
    override val canNavigateBack: Boolean = true

    /**
     * Held as the Lazy delegates themselves, so .value resolves each on first use in
     * onBindingCreated, after arguments and activity exist.
     */
    @JvmField val succeedViewModel = activityViewModels<CounterViewModel>()

    @JvmField val args = navArgs<ShopSucceedPurchaseFragmentArgs>()

    /** The root's top padding, which the binding applies: the status bar's height. */
    @JvmField val cartCount = androidx.lifecycle.MutableLiveData(0)

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ShopSucceedPurchaseFragmentBinding

        val purchase = args.value.purchase
        // Written on each view creation, so the model holds the purchase from the latest
        // arguments.
        succeedViewModel.value.stateLive.value = purchase
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // 0 when the dimension is missing; otherwise e.g. a 24 dp status bar at density 3 gives 72
        // px.
        cartCount.value = if (statusBarId == 0) 0 else resources.getDimensionPixelSize(statusBarId)
    }

    override fun onStart() {
        super.onStart()
        // Hides the soft keyboard each time the screen starts, provided the view exists.
        view?.let { NavigationUtils.hideKeyboard(it) }
    }
}
