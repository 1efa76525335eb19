/*
 * Shows the shopping cart as two data-bound lists: the products, and a summary made of five nested
 * item bindings. Cart state comes from the activity-scoped CartViewModel, whose LiveData streams
 * are observed against the view lifecycle in onBindingCreated, each handed to a small handler
 * object. User actions go back out through callback adapters that the lazily built item bindings
 * pass into each row as extras. logViewEvent and firstResume decide when the cart is refreshed,
 * and the back callback either raises checkoutEvent for a discard confirmation or posts
 * pendingEvent to leave.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.adapter.ItemBinding
import app.adapter.ItemBindingSetBuilder
import app.databinding.ShopCartBinding
import app.shop.cart.AdapterRefreshCallback
import app.shop.cart.BillingAddressBuilder
import app.shop.cart.CartErrorDialogCallback
import app.shop.cart.CartProductBindingBuilder
import app.shop.cart.CartPurchaseCallback
import app.shop.cart.CartViewEventHandler
import app.shop.cart.CouponCodeHandler
import app.shop.cart.DeliveryAddressBuilder
import app.shop.cart.DeliveryMethodsBuilder
import app.shop.cart.DiscardChangesDialogHandler
import app.shop.cart.NavigateBackHandler
import app.shop.cart.ActionCartToPickAddress
import app.shop.cart.Secure3DInfoLauncher
import app.shop.cart.ShippingMethodItemBuilder
import app.shop.cart.ShopCartAddressSelectHandler
import app.shop.cart.ShopCartAnalyticsLogger
import app.shop.cart.ShopCartPickerCloseHandler
import app.shop.cart.ShopCartSnackbarHandler
import app.shop.cart.TotalDetailsBindingBuilder
import app.shop.cart.ViewBindingAdapterBuilder
import actions.NoArgCallbackAdapter
import actions.ObjectBoolAdapter
import actions.ObjectLambdaAdapter
import checkout.CartViewModel
import checkout.ClearAddressAction
import com.google.android.material.snackbar.Snackbar
import events.ActionEvent
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.navigateTo
import se.velrivik.pitch.utils.observeInFragment
import se.velrivik.pitch.utils.observeInFragmentView

class ShopCartFragment : BaseFullscreenFragment<ViewDataBinding>(R.layout.shop_fragment_cart) {

    /** The open dialogs of the cart (remove an item, an error, discard changes), one of each at most. */
    var removeDialog: androidx.appcompat.app.AlertDialog? = null
    var errorDialog: androidx.appcompat.app.AlertDialog? = null
    var alertDialog: androidx.appcompat.app.AlertDialog? = null


    companion object {
        const val DefaultIndex = 0

        /**
         * Marks the fragment so its next logViewEvent skips the cart refresh, then opens the
         * address picker for the given address and type.
         */
        fun openAddressPicker(
            fragment: ShopCartFragment,
            address: Address?,
            addressType: AddressType
        ) {
            // On return from the picker, logViewEvent sees false, skips refreshCart once, and sets
            // the flag back to true.
            fragment.firstResume = false
            // Both picker observers are attached before navigating, so the result and the close
            // event are not missed when the picker reports back. They are attached once; later
            // openings reuse them.
            if (!fragment.pickerObserversAdded) {
                // The flag is set before observing, so a second opening never adds a second pair
                // of handlers to the shared picker view model.
                fragment.pickerObserversAdded = true
                fragment.pickAddressViewModel.resultLiveData.observeInFragment(
                    fragment,
                    ShopCartAddressSelectHandler(fragment)
                )
                fragment.pickAddressViewModel.closeEvent.observeInFragment(
                    fragment,
                    ShopCartPickerCloseHandler(fragment)
                )
            }
            NavHostFragment.findNavController(fragment).navigateTo(
                ActionCartToPickAddress(
                    address,
                    addressType
                )
            )
        }
    }

    /**
     * This is a constant true, so lightStatusBar below always yields true.
     */
    private val cartTabVisible = true

    var snackbar: Snackbar? = null

    override val lightStatusBar: Boolean? get() = cartTabVisible

    /**
     * These activity-scoped view models are shared with the other screens of the same activity;
     * couponViewModel is the same instance ShopCouponDialog gets for its CouponViewModel.
     */
    val cartViewModel by activityViewModels<CartViewModel>()
    val addAddressViewModel by activityViewModels<ShopAddAddressFragment.AddressEventsViewModel>()
    private val pickAddressViewModel by activityViewModels<ShopPickAddressFragment.AddressPickerViewModel>()
    /**
     * Lives on the fragment instance, not the view, so the observers stay counted once across view
     * recreations.
     */
    private var pickerObserversAdded = false
    val couponViewModel by activityViewModels<ShopCouponDialog.CouponViewModel>()

    /**
     * True only until the first refresh, so refreshCart gets true once and false on every later
     * refresh.
     */
    private var shouldLoadCart = true

    /**
     * On the first view event firstResume is true, so refreshCart(true) runs; later events call
     * refreshCart(false) unless openAddressPicker cleared the flag just before.
     */
    override fun logViewEvent() {
        super.logViewEvent()
        if (firstResume) {
            cartViewModel.refreshCart(shouldLoadCart)
            this.shouldLoadCart = false
        }
        firstResume = true
        // Turns back handling on again each time the screen is shown.
        this.backCallback.isEnabled = true
    }

    override fun onStop() {
        super.onStop()
        snackbar?.dismiss()
        snackbar = null
        // Disposes whatever the view model holds under the "network" key when the screen stops,
        // after dropping any visible snackbar.
        cartViewModel.getDisposable("network").dispose()
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimension is not found, and then the padding stays 0;
        // with includeStatusBarPadding() true it is also 0, because the root is already padded.
        cartCount.value = if (includeStatusBarPadding() || statusBarId == 0) 0 else resources.getDimensionPixelSize(statusBarId)
        // Throws ClassCastException if the inflated layout's binding is not a ShopCartBinding.
        binding as ShopCartBinding

        // Observers are tied to the view lifecycle, so they stop with the view and are added
        // afresh when it is recreated.
        cartViewModel.cartItems.observeInFragmentView(this, AdapterRefreshCallback(binding))
        cartViewModel.errorMessage.observeInFragmentView(this, CartErrorDialogCallback(this))
        cartViewModel.purchasedProducts.observeInFragmentView(this, CartPurchaseCallback(this))
        cartViewModel.secure3DInfo.observeInFragmentView(this, Secure3DInfoLauncher(this))
        cartViewModel.paymentError.observeInFragmentView(this, CouponCodeHandler(this))
        cartViewModel.pendingEvent.observeInFragmentView(this, NavigateBackHandler(this))
        // Receives the ClearAddressAction that the back callback posts when there are unsaved card
        // edits and products in the cart.
        cartViewModel.checkoutEvent.observeInFragmentView(this, DiscardChangesDialogHandler(this))
        cartViewModel.messageEvent.observeInFragmentView(
            this,
            ShopCartSnackbarHandler(this, binding)
        )
        cartViewModel.products.observeInFragmentView(this, ShopCartAnalyticsLogger(this))
        cartViewModel.totalEvent.observeInFragmentView(this, CartViewEventHandler)
    }

    /**
     * Created enabled and registered in onViewCreated with the view lifecycle owner, so it is
     * removed when the view is destroyed.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val paymentSection = cartViewModel.paymentSection
            // Pending changes exist only while editing and when the card differs from its initial values
            val hasPendingChanges = if (paymentSection.isEditing.value == true) {
                val card = paymentSection.card.value
                // && binds tighter than ||, so changes are pending only when a card exists and at
                // least one field differs; for example, with editing on and the number changed
                // from its initialNumber, this yields true.
                !(card == null || card.number.value == card.initialNumber &&
                        card.expiry.value == card.initialExpiry &&
                        card.saveCard == card.initialSaveCard &&
                        card.isDefault == card.initialIsDefault &&
                        card.holderName.value == card.initialHolderName)
            } else {
                false
            }
            if (hasPendingChanges) {
                val cartList = cartViewModel.products.value
                // If user has some items in cart, show a dialog box
                if (cartList.isNullOrEmpty().not()) {
                    // Back is consumed here; the dialog handler on checkoutEvent decides what
                    // happens next.
                    cartViewModel.checkoutEvent.postValue(ActionEvent(ClearAddressAction(cartViewModel)))
                    return
                }
                //If no items, finish
            }
            // With no pending changes, or with an empty product list, a null pending event tells
            // NavigateBackHandler to leave.
            cartViewModel.pendingEvent.postValue(null)
        }
    }

    /** The names the cart layout's binding reads: the back callback, the lists' item bindings. */
    @JvmField val onBackPressedCallback: OnBackPressedCallback = backCallback
    /**
     * Reading the value builds productsAdapter, which reads viewLifecycleOwner and so throws if no
     * view exists yet.
     */
    @JvmField val cartItemBinding = lazy { productsAdapter }
    @JvmField val summaryItemBindings = lazy { summaryAdapter }

    /** Extra top padding of the app bar: the status bar's height, unless the base already pads the root. */
    @JvmField val cartCount = androidx.lifecycle.MutableLiveData(0)

    /**
     * Starts true so the first view event loads the cart.
     */
    var firstResume = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * Built once per fragment instance on first access; rows open the product on click and get
     * callbacks for the quantity sheet and the remove dialog.
     */
    private val productsAdapter by lazy {
        return@lazy (
            (
                CartProductBindingBuilder(R.layout.shop_item_product_in_cart)
                    .also { builder ->
                        builder.setLifecycleOwner(viewLifecycleOwner)
                        builder.setItemVariableId(66)
                    }).setOnItemClickListener(
                listener = OpenProductClickAction(this)
            ))
            .putExtra(167, ObjectLambdaAdapter(ShowQuantitySheet(this)))
            .putExtra(170, ObjectLambdaAdapter(ShowRemoveItemDialog(this)))
            .build()
    }

    /**
     * The five row types are added in this order: delivery address, billing address, delivery
     * methods, payment method, total.
     */
    private val summaryAdapter by lazy {
        return@lazy ItemBindingSetBuilder()
            .also {
                it.lifecycleOwner = viewLifecycleOwner
                it.addItemBinding(deliveryAddressAdapter)
                it.addItemBinding(billingAddressAdapter)
                it.addItemBinding(deliveryMethodsAdapter)
                it.addItemBinding(paymentMethodAdapter)
                it.addItemBinding(totalAdapter)
            }
            .build()
    }

    /**
     * Passing deliveryOptionAdapter as an extra builds that inner binding too, so each
     * delivery-method row can bind its own options list.
     */
    private val deliveryMethodsAdapter by lazy {
        return@lazy DeliveryMethodsBuilder(R.layout.shop_item_delivery_method)
            .also { binding ->
                binding.setLifecycleOwner(viewLifecycleOwner)
                binding.setItemVariableId(35)
                binding.putExtra(36, deliveryOptionAdapter)
            }
            .build()
    }

    private val deliveryOptionAdapter by lazy {
        return@lazy ShippingMethodItemBuilder(R.layout.item_delivery_method)
            .also { binding ->
                binding.setLifecycleOwner(viewLifecycleOwner)
                binding.setItemVariableId(34)
                // Hands the shipping section's selectedMethod to each option row;
                // DeliveryMethodSelected gets the row's object and a boolean through
                // ObjectBoolAdapter.
                binding.putExtra(173, cartViewModel.shippingSection.selectedMethod)
                binding.putExtra(37, ObjectBoolAdapter(DeliveryMethodSelected(this)))
            }
            .build()
    }

    /**
     * Delivery and billing rows share the same item variable id and pick-callback extra id and
     * differ in the handler passed; only the delivery row also gets ShopCartExitAction.
     */
    private val deliveryAddressAdapter by lazy {
        return@lazy DeliveryAddressBuilder(R.layout.shop_item_delivery_address)
            .also { binding ->
                binding.setLifecycleOwner(viewLifecycleOwner)
                binding.setItemVariableId(5)
                binding.putExtra(88, NoArgCallbackAdapter(ShopCartExitAction(this)))
                binding.putExtra(97, ObjectLambdaAdapter(DeliveryAddressPicked(this)))
            }
            .build()
    }

    private val billingAddressAdapter by lazy {
        return@lazy BillingAddressBuilder(R.layout.shop_item_billing_address)
            .also { binding ->
                binding.setLifecycleOwner(viewLifecycleOwner)
                binding.setItemVariableId(5)
                binding.putExtra(97, ObjectLambdaAdapter(BillingAddressPicked(this)))
            }
            .build()
    }

    /**
     * The payment row's only action opens ShowSizeAndQuantitySheet through an ObjectLambdaAdapter.
     */
    private val paymentMethodAdapter by lazy {
        return@lazy ViewBindingAdapterBuilder(R.layout.shop_item_payment_method)
            .also { binding ->
                binding.setLifecycleOwner(viewLifecycleOwner)
                binding.setItemVariableId(153)
                binding.putExtra(18, ObjectLambdaAdapter(ShowSizeAndQuantitySheet(this)))
            }
            .build()
    }

    private val totalAdapter by lazy {
        return@lazy TotalDetailsBindingBuilder(R.layout.shop_item_total)
            .also { binding ->
                binding.setLifecycleOwner(viewLifecycleOwner)
                binding.setItemVariableId(194)
                // The total row reads the outlet-only and loading state straight from the view
                // model and offers the coupon dialog and a cart refresh as no-argument actions.
                binding.putExtra(63, cartViewModel.isOutletOnly)
                binding.putExtra(62, cartViewModel.isLoading)
                binding.putExtra(109, NoArgCallbackAdapter(OpenCouponDialogAction(this)))
                binding.putExtra(106, NoArgCallbackAdapter(CartRefreshAction(this)))
            }
            .build()
    }
}
