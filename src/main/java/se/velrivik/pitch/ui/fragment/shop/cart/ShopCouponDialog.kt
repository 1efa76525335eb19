/*
 * Shows a bottom sheet for entering a shop coupon. A dialog-scoped PromoViewModel applies the code
 * passed in the navigation arguments as soon as the binding exists, and CouponApplyCallback
 * receives appliedPromo. The nested CouponViewModel is activity-scoped, so ShopCartFragment and
 * this dialog share one couponEvent.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.app.Application
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.fragment.navArgs
import app.databinding.CouponBinding
import app.shop.cart.CouponApplyCallback
import app.shop.cart.ShopCouponDialogArgs
import checkout.PromoViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import se.velrivik.pitch.utils.observeInFragmentView
import app.state.ChatMessageState

class ShopCouponDialog : BaseBindingBottomSheetFragment<ViewDataBinding>(R.layout.view_dialog_shop_coupon) {

    override val instanceVariableId: Int = 51

    /**
     * Scoped to this dialog; with retainInstance set it survives configuration changes along with
     * the fragment.
     */
    val viewModel by viewModels<PromoViewModel>()
    val couponViewModel by activityViewModels<CouponViewModel>()
    @JvmField val navArgs: Lazy<ShopCouponDialogArgs> = navArgs()

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast throws if the layout's binding is not a CouponBinding; it runs before the base
        // class sets up the binding.
        binding as CouponBinding
        super.onBindingCreated(binding, savedInstanceState)
        viewModel.appliedPromo.observeInFragmentView(this, CouponApplyCallback(this))
        // The observer is attached first, so the result of applying the current coupon reaches
        // CouponApplyCallback; reading navArgs.value throws if the dialog has no arguments.
        viewModel.applyPromoCode(navArgs.value.currentCoupon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheet_Dialog)
        retainInstance = true
    }

    class CouponViewModel(app: Application) : AndroidViewModel(app) {
        val couponEvent = ChatMessageState<String>()
    }

}
