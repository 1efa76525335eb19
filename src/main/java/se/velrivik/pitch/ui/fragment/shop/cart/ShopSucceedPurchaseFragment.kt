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

    private val succeedViewModel: CounterViewModel by activityViewModels()

    private val args: ShopSucceedPurchaseFragmentArgs by navArgs()

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ShopSucceedPurchaseFragmentBinding

        val purchase = args.purchase
        // Setting value is synchronous and must run on the main thread. The activity-scoped model
        // keeps the purchase for other screens.
        succeedViewModel.stateLive.value = purchase
    }

    override fun onStart() {
        super.onStart()
        // Hides any keyboard left open. Skipped when there is no view.
        view?.let { NavigationUtils.hideKeyboard(it) }
    }
}
