/*
 * Runs a shop checkout screen. It loads the cart, saved addresses, shipping methods and payment
 * methods from the shop API as RxJava requests, and publishes the results through LiveData fields
 * and one-shot events. The screen's rows are the ordered section list in cartItems; billing and
 * payment sections are inserted once their data arrive. Choosing an address fetches shipping
 * methods, and refreshCheckout either finalizes the cart (once billing, delivery and shipping are
 * all known) or only reloads it. placeOrder checks the sections, logs three analytics events and
 * starts a 3-D Secure checkout, whose response goes to the UI through secure3DInfo.
 */
package checkout

import app.shop.type
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import data.ShopGateway
import app.state.ChatMessageState as SingleLiveEvent
import io.reactivex.rxkotlin.subscribeBy
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import events.ActionEvent as CheckoutDestination
import app.network2.NetworkEvent
import app.network2.NetworkManager
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.request.shop.DoShopPurchase
import se.velrivik.pitch.model.entities.request.shop.FinalizeCartChanges
import se.velrivik.pitch.model.entities.request.shop.UpdateCartProductAmount
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.model.entities.response.shop.CartState
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.model.entities.response.shop.Secure3DInfo
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.viewmodel.shop.cart.TotalDetails
import matchview.MatchViewType

class CartViewModel(private val app: Application) : AppComponentViewModel(app) {

    val gateway by lazy { ShopGateway.getInstance(app) }

    /**
     * Replaced only when the shouldReplaceProducts flag is taken by a loadCart or finalizeCart
     * success, and emptied by refreshCart for a logged-out user; isOutletOnly and
     * productsForAnalytics are derived from it.
     */
    val products = MutableLiveData<List<CartProduct>>()

    /**
     * Ordered rows of the checkout list. The init block seeds [products, shipping, totals];
     * loadAddresses puts billing right after products, and loadPaymentMethods puts payment right
     * before totals, giving [products, billing, shipping, payment, totals].
     */
    val cartItems = MutableLiveData<List<CartSection>>()

    /** The cart's sections as the summary list binds them. */
    @JvmField val summaryItems: LiveData<List<CartSection>> = cartItems

    /**
     * Carries the missing-address and missing-shipping texts from placeOrder, and server messages
     * for card errors.
     */
    val errorMessage = SingleLiveEvent<String?>()

    val purchasedProducts = SingleLiveEvent<Pair<Purchase, CartProduct?>>()

    /**
     * Posted with the purchase response only when its HTML body is not blank.
     */
    val secure3DInfo = SingleLiveEvent<Secure3DInfo?>()

    /**
     * Posted with null every time, so observers react to the event itself, not to any message
     * text.
     */
    val paymentError = SingleLiveEvent<String?>()

    val pendingEvent = SingleLiveEvent<Void?>()

    val checkoutEvent = SingleLiveEvent<CheckoutDestination>()

    val messageEvent = SingleLiveEvent<NetworkEvent>()

    /**
     * Set true when a cart request starts and false when it ends. After removeProduct or
     * changeProductQuantity succeeds, it stays true until the refreshCheckout request they start
     * clears it.
     */
    val isLoading = MutableLiveData(false)

    /**
     * True from the moment placeOrder sends the purchase until its response or error arrives;
     * refreshCart also resets it.
     */
    val isPurchasing = MutableLiveData(false)

    /**
     * One-shot flag. loadCart and finalizeCart raise it when asked to replace products, and the
     * next success takes it with compareAndSet, so only one response overwrites products. It
     * starts true so the first load fills the list. When it is false, a call with
     * replaceProducts=false (as removeCoupon makes) updates totals only.
     */
    var shouldReplaceProducts = AtomicBoolean(true)

    /**
     * Holds the delivery address; the callback sends each picked address to onAddressSelected,
     * which reloads the shipping methods.
     */
    val productsSection by lazy { AddressHolder { _, address -> onAddressSelected(address) } }

    val billingSection by lazy { AddressState() }

    /**
     * Every call of the callback given here runs refreshCheckout with its default
     * replaceProducts=true.
     */
    val shippingSection by lazy { ShippingMethodState { refreshCheckout() } }

    /**
     * The validation function is bound to this view model.
     */
    val paymentSection by lazy { PaymentMethodDetails(ValidatePaymentMethodFunction(this)) }

    /**
     * Filled field by field in updateTotals; couponCode and netTotal read through to it.
     */
    val totalsSection by lazy { TotalDetails() }

    val expectedPremiumPrice = MutableLiveData<Float?>()

    val couponCode: LiveData<String?>
        get() = totalsSection.couponCode

    /**
     * Read once during construction, so this initializer creates the lazy totalsSection at that
     * point.
     */
    val netTotal: LiveData<Float?> = totalsSection.netTotal

    /**
     * True when at least one product is an outlet item; an empty list gives false.
     */
    val isOutletOnly: LiveData<Boolean> = NavigationUtils.map(products) { list ->
        list.any { it.isOutlet }
    }

    /**
     * Posted after each successful cart load or finalize, with the cart total and the configured
     * currency.
     */
    val totalEvent = SingleLiveEvent<MatchViewType.CheckoutView>()

    init {
        // postValue delivers the seed list later on the main thread, not at once.
        cartItems.postValue(listOf(productsSection, shippingSection, totalsSection))
    }

    /**
     * Looks for a ForzaException on the error itself or on its cause. An unconfirmed email raises
     * the network-state event and the two auth types post an app action. Any other type, including
     * errors with no ForzaException (type null), runs onOtherError.
     */
    private fun handleFailure(error: Throwable, onOtherError: () -> Unit) {
        val forzaException = error as? ForzaException ?: error.cause as? ForzaException
        when (forzaException?.type) {
            "gss_email_is_not_confirmed" -> AppEvents.postNetworkState(true)
            "gss_unauthorized", "gss_token_error" -> AppEvents.postActionOrNull()
            else -> onOtherError()
        }
    }

    /**
     * Uses setValue, so it must run on the main thread; its callers run it from callbacks observed
     * on the main thread.
     */
    private fun updateTotals(cartState: CartState) {
        totalsSection.couponCode.value = cartState.couponCode
        totalsSection.withPremiumCode.value = cartState.withPremiumCode
        totalsSection.subtotalWithDiscount.value = cartState.subtotalWithDiscount
        totalsSection.couponDiscountTotal.value = cartState.couponDiscountTotal
        totalsSection.premiumDiscountTotal.value = cartState.premiumDiscountTotal
        totalsSection.shippingTotal.value = cartState.shippingTotal
        totalsSection.netTotal.value = cartState.netTotal
        expectedPremiumPrice.value = cartState.expectedPremiumPrice
    }

    /**
     * On error, a connectivity failure only schedules a retry; other errors are logged and passed
     * to handleFailure. On success, the payment details are rebuilt only when the method changed,
     * and the payment section is added once, just before totals.
     */
    fun loadPaymentMethods() {
        setDisposable("payment_methods", shopRepository.api
                .getPaymentMethod()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { error ->
                            if (handleNetworkError(error) { loadPaymentMethods() }) return@subscribeBy

                            NavigationUtils.logger(this).log.logError(error.localizedMessage.orEmpty(), error)

                            handleFailure(error) {
                                NavigationUtils.showMessage(app, NavigationUtils.messageFor(error, app))
                            }
                        },
                        onSuccess = { method ->
                            if ("prodClubWorld" == "stagingOtherClub" && paymentSection.detailsLiveData.value == null) {
                                val details = GssPaymentDetails(method).also {
                                    it.holderNameField.value = "Test"
                                    it.cardNumberField.value = "5890040000000016"
                                    it.month = 12
                                    it.year = 2020
                                    it.expiryField.postValue(it.formatExpiry())
                                    it.securityCodeField.value = "000"
                                }
                                paymentSection.detailsLiveData.postValue(details)
                                paymentSection.markInvalid()
                            } else {
                                val current = paymentSection.detailsLiveData.value
                                // Comparing the methods with != keeps the existing details when
                                // the same method is fetched again, so fields the user has typed
                                // are not lost.
                                if (current == null || current.paymentMethod != method) {
                                    // Set at once (this runs on the main thread): the card form reads the details
                                    // when its row is bound, which the section list set below may bring first.
                                    paymentSection.detailsLiveData.value = GssPaymentDetails(method)
                                    paymentSection.markInvalid()
                                } else {
                                    NavigationUtils.logger(paymentSection).log.log("Such payment method already added: $method")
                                }
                            }
                            (cartItems.value?.toMutableList() ?: mutableListOf()).let { list ->
                                if (!list.contains(paymentSection)) {
                                    // With [products, billing, shipping, totals], indexOf(totals)
                                    // is 3, so payment goes in at 3, just before totals.
                                    list.add(list.indexOf(totalsSection), paymentSection)
                                    cartItems.value = list
                                }
                            }
                        }
                ))
    }

    /**
     * A null address clears the shipping methods and the selection without any request. Otherwise
     * it fetches the methods offered for that address id; errors are only logged and show no
     * message.
     */
    fun onAddressSelected(address: Address?) {
        if (address == null) {
            shippingSection.methods.clear()
            shippingSection.selectedMethod.postValue(null)
        } else {
            isLoading.postValue(true)
            setDisposable("delivery_methods", shopRepository.api
                    .getShippingMethods(address.id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { error ->
                                isLoading.postValue(false)
                                NavigationUtils.logger(this).log.logError(error.localizedMessage.orEmpty(), error)
                            },
                            onSuccess = { list ->
                                isLoading.postValue(false)
                                val currentShippingMethod = shippingSection.selectedMethod.value
                                shippingSection.methods.clear()
                                shippingSection.methods.addAll(list)
                                // Keep the current method if it is still offered, otherwise pick the first one
                                shippingSection.selectedMethod.postValue(
                                        list.find { it.id == currentShippingMethod?.id } ?: list.firstOrNull()
                                )
                            }
                    ))
        }
    }

    /**
     * On error, a connectivity failure schedules a retry with the same flag; other errors are
     * logged and passed to handleFailure.
     */
    fun loadCart(replaceProducts: Boolean) {
        isLoading.postValue(true)
        if (replaceProducts) {
            // Only ever raises the flag, so a replacement asked for by an earlier call still takes
            // effect if this call passes false.
            shouldReplaceProducts.set(true)
        }
        // Registered under the same key, "cart_state", as the finalizeCart request.
        setDisposable("cart_state", shopRepository.api
                .getCart()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { error ->
                            isLoading.postValue(false)
                            if (handleNetworkError(error) { loadCart(replaceProducts) }) return@subscribeBy

                            NavigationUtils.logger(this).log.logError(error.localizedMessage.orEmpty(), error)

                            handleFailure(error) {
                                NavigationUtils.showMessage(app, NavigationUtils.messageFor(error, app))
                            }
                        },
                        onSuccess = { cartState ->
                            if (shouldReplaceProducts.compareAndSet(true, false)) {
                                // setValue is used because this callback is observed on the main
                                // thread.
                                products.value = cartState.products
                            }

                            updateTotals(cartState)
                            isLoading.postValue(false)
                            totalEvent.postValue(MatchViewType.CheckoutView(cartState.total, FlavorConfig.instance.config.currency))
                        }
                ))
    }

    /**
     * A completable request: on success it calls refreshCheckout, whose request reloads the cart
     * and clears isLoading.
     */
    fun removeProduct(product: CartProduct) {
        isLoading.postValue(true)

        setDisposable("remove_product", shopRepository.api
                .removeCartItem(product.cartItemId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { error ->
                            isLoading.postValue(false)
                            if (handleNetworkError(error) { removeProduct(product) }) return@subscribeBy

                            NavigationUtils.logger(this).log.logError(error.localizedMessage.orEmpty(), error)

                            handleFailure(error) {
                                NavigationUtils.showMessage(app, NavigationUtils.messageFor(error, app))
                            }
                        },
                        onComplete = {
                            refreshCheckout()
                        }
                ))
    }

    /**
     * Finalizes only when billing, delivery and shipping are all set. For example, before an
     * address has been picked it falls back to a plain loadCart, so totals still refresh.
     */
    fun refreshCheckout(replaceProducts: Boolean = true) {
        val billing = billingSection.billingAddress.value
        val delivery = productsSection.address.value
        val shipping = shippingSection.selectedMethod.value
        if (billing == null || delivery == null || shipping == null) {
            loadCart(replaceProducts)
            return
        }

        finalizeCart(billing, delivery, shipping, replaceProducts)
    }

    /**
     * A null stockQty sets no local limit. With stockQty 3, asking for 4 returns at once, without
     * a request or loading state.
     */
    fun changeProductQuantity(product: CartProduct, quantity: Int) {
        // No request is sent when the requested quantity exceeds stockQty.
        if (product.stockQty != null && product.stockQty < quantity) {
            return
        }

        isLoading.postValue(true)

        // Error handling follows handleFailure, but adds an out-of-stock message and falls back to
        // the generic message for other types.
        setDisposable("product_quantity", shopRepository.api
                .updateCartProductAmount(UpdateCartProductAmount(product.cartItemId, quantity))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { error ->
                            isLoading.postValue(false)
                            if (handleNetworkError(error) { changeProductQuantity(product, quantity) }) return@subscribeBy

                            NavigationUtils.logger(this).log.logError(error.localizedMessage.orEmpty(), error)

                            val forzaException = error as? ForzaException ?: error.cause as? ForzaException
                            when (forzaException?.type) {
                                "gss_email_is_not_confirmed" -> AppEvents.postNetworkState(true)
                                "gss_out_of_stock" -> {
                                    NavigationUtils.showMessage(app, app.getString(R.string.shop_out_of_stock_error))
                                }
                                "gss_unauthorized" -> AppEvents.postActionOrNull()
                                "gss_token_error" -> AppEvents.postActionOrNull()
                                else -> NavigationUtils.showMessage(app, NavigationUtils.messageFor(error, app))

                            }
                        },
                        onComplete = {
                            refreshCheckout()
                        }
                ))
    }

    /**
     * Sends the billing, delivery and shipping ids with the current payment method and card. A
     * generic error falls back to loadCart so totals still update. Both auth errors post a retry
     * action that re-runs this call with the same arguments.
     */
    fun finalizeCart(billingAddress: Address, deliveryAddress: Address, shippingMethod: ShippingMethod, replaceProducts: Boolean) {
        isLoading.postValue(true)

        if (replaceProducts) {
            shouldReplaceProducts.set(true)
        }

        val billingId = billingAddress.id
        val deliveryId = deliveryAddress.id
        val shippingId = shippingMethod.id
        // Null while payment methods have not been loaded yet.
        val paymentId = paymentSection.detailsLiveData.value?.paymentMethod?.id
        // A card that is only partly filled is sent as null.
        val cardInfo = paymentSection.getCardInfo()?.takeIf { it.isFilled() }

        setDisposable("cart_state", shopRepository.api
                .finalizeCart(FinalizeCartChanges(billingId, deliveryId, shippingId, paymentId, cardInfo))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { error ->
                            isLoading.postValue(false)
                            if (handleNetworkError(error) {
                                        finalizeCart(billingAddress, deliveryAddress, shippingMethod, replaceProducts)
                                    }) return@subscribeBy

                            NavigationUtils.logger(this).log.logError(error.localizedMessage.orEmpty(), error)

                            val forzaException = error as? ForzaException ?: error.cause as? ForzaException
                            when (forzaException?.type) {
                                "gss_unauthorized", "gss_token_error" -> AppEvents.postRetryAction {
                                    finalizeCart(billingAddress, deliveryAddress, shippingMethod, replaceProducts)
                                }
                                "gss_email_is_not_confirmed" -> AppEvents.postNetworkState(true)
                                else -> loadCart(replaceProducts)
                            }
                        },
                        onSuccess = { cartState ->
                            if (shouldReplaceProducts.compareAndSet(true, false)) {
                                products.value = cartState.products
                            }

                            updateTotals(cartState)
                            isLoading.postValue(false)
                            totalEvent.postValue(MatchViewType.CheckoutView(cartState.total, FlavorConfig.instance.config.currency))
                        }
                ))
    }

    /**
     * Runs the card form's confirm only when the payment section is marked valid; when it is false
     * or null, nothing is done here.
     */
    fun placeOrder() {
        when (paymentSection.isValidLiveData.value) {
            true -> paymentSection.confirm()
            else -> {
            }
        }

        // Payment counts as correct only when details exist and are complete; missing details
        // (null) count as incomplete.
        var isAllCorrect = paymentSection.detailsLiveData.value?.isIncomplete == false

        // Both messages are posted before returning (the card form's own through confirm above), so
        // a user missing an address and payment details sees the address message.
        if (shippingSection.selectedMethod.value == null || productsSection.address.value == null) {
            errorMessage.postValue(app.getString(R.string.shop_cart_delivery_address_missed_error))
            isAllCorrect = false
        }

        if (!isAllCorrect) return

        // The values are read after the checks above.
        val billingAddress = billingSection.billingAddress.value!!
        val deliveryAddress = productsSection.address.value!!
        val shippingMethod = shippingSection.selectedMethod.value!!
        val paymentDetails = paymentSection.detailsLiveData.value!!
        val billingId = billingAddress.id
        val deliveryId = deliveryAddress.id
        val shippingId = shippingMethod.id
        val paymentId = paymentDetails.paymentMethod.id
        val cardInfo = paymentSection.getCardInfo()!!

        isPurchasing.postValue(true)

        // The three analytics bundles share the coupon (left out when null), the value (0.0 when
        // netTotal is unknown), the currency and the item bundles. They are all logged before the
        // request is sent.
        val beginCheckoutParams = Bundle().apply {
            couponCode.value?.let { putString("coupon", it) }
            putDouble("value", netTotal.value?.toDouble() ?: 0.0)
            putString("currency", FlavorConfig.instance.config.currency)
            putParcelableArray("items", productsForAnalytics.toTypedArray())
        }
        // Logged before the purchase request, so the event is recorded whether or not the purchase
        // succeeds.
        firebaseAnalytics.logEvent("begin_checkout", beginCheckoutParams)

        val shippingParams = Bundle().apply {
            couponCode.value?.let { putString("coupon", it) }
            putString("shipping_tier", shippingMethod.name)
            putDouble("value", netTotal.value?.toDouble() ?: 0.0)
            putString("currency", FlavorConfig.instance.config.currency)
            putParcelableArray("items", productsForAnalytics.toTypedArray())
        }
        firebaseAnalytics.logEvent("add_shipping_info", shippingParams)

        val paymentParams = Bundle().apply {
            couponCode.value?.let { putString("coupon", it) }
            putString("payment_type", paymentDetails.getCapitalizedPaymentMethodName())
            putDouble("value", netTotal.value?.toDouble() ?: 0.0)
            putString("currency", FlavorConfig.instance.config.currency)
            putParcelableArray("items", productsForAnalytics.toTypedArray())
        }
        firebaseAnalytics.logEvent("add_payment_info", paymentParams)

        setDisposable("perform_payment", shopRepository.api
                .checkoutWith3DSecure(DoShopPurchase(billingId, deliveryId, shippingId, paymentId, cardInfo))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { error ->
                            NavigationUtils.logger(this).log.logError("Purchase has not been performed", error)
                            isPurchasing.postValue(false)
                            if (handleNetworkError(error) { placeOrder() }) return@subscribeBy

                            if (error is ForzaException || error.cause is ForzaException) {
                                // The check above ensures that either the error or its cause is a
                                // ForzaException, which this cast depends on.
                                val ex = (error as? ForzaException) ?: error.cause as ForzaException

                                when (ex.type) {
                                    "gss_token_error" -> AppEvents.postActionOrNull()
                                    "gss_unauthorized" -> AppEvents.postActionOrNull()
                                    "gss_email_is_not_confirmed" -> AppEvents.postNetworkState(true)
                                    "gss_billing_address_error" -> {
                                        errorMessage.postValue(app.getString(R.string.shop_cart_delivery_address_missed_error))
                                    }
                                    "gss_shipping_address_error" -> {
                                        errorMessage.postValue(app.getString(R.string.shop_cart_delivery_address_missed_error))
                                    }
                                    "gss_shipping_method_error" -> {
                                        errorMessage.postValue(app.getString(R.string.shop_cart_shipping_method_missed_error))
                                    }
                                    "gss_payment_method_error" -> {
                                        paymentError.postValue(null)
                                    }
                                    "gss_credit_card_error", "gss_credit_card_check_error" -> {
                                        // Card errors mark the payment section valid and show the
                                        // server's own message text.
                                        paymentSection.isValidLiveData.postValue(true)
                                        errorMessage.postValue(ex.message)
                                    }
                                    else -> NavigationUtils.showMessage(app, NavigationUtils.messageFor(ex, app))
                                }
                            } else {
                                NavigationUtils.logger(this).log.logError(error.localizedMessage.orEmpty(), error)
                                // Errors with no ForzaException are logged and shown as a generic
                                // payment error.
                                paymentError.postValue(null)
                            }
                        },
                        onSuccess = {
                            if (it.responseHtmlBody.isNullOrBlank()) {
                                NavigationUtils.logger(this).log.log("Purchase is fail because \"responseHtmlBody\" for 3D-Secure is empty")
                                paymentError.postValue(null)
                            } else {
                                secure3DInfo.postValue(it)
                            }
                            isPurchasing.postValue(false)
                        }
                ))
    }

    /**
     * Maps each product's analyticsParams; empty when products has no value yet.
     */
    private val productsForAnalytics: List<Bundle>
        get() = products.value?.map { it.analyticsParams } ?: listOf()

    /** The cart's products as analytics item bundles, for the purchase event. */
    fun productsForAnalytics(): List<Bundle> = productsForAnalytics

    /**
     * Keeps each of the delivery and billing addresses if its id is still in the fetched list, and
     * otherwise picks the first address. For example, with a previous id of 7: ids [3,7] keep 7,
     * ids [3,5] give 3, and an empty list gives null. Errors are logged and passed to
     * handleFailure.
     */
    fun loadAddresses() {
        setDisposable("address", shopRepository.api
                .getShopAddresses()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { error ->
                            NavigationUtils.logger(this).log.logError("Addressed cannot be received.", error)

                            handleFailure(error) {
                                NavigationUtils.showMessage(app, NavigationUtils.messageFor(error, app))
                            }
                        },
                        onSuccess = { addresses ->
                            productsSection.address.value.apply {
                                when (this) {
                                    null -> productsSection.address.postValue(addresses.firstOrNull())
                                    else -> {
                                        val selectedAddress = addresses.find { it.id == this.id }
                                        when (selectedAddress) {
                                            null -> productsSection.address.postValue(addresses.firstOrNull())
                                            else -> productsSection.address.postValue(addresses.firstOrNull { it.id == this.id })
                                        }
                                    }
                                }
                            }

                            billingSection.billingAddress.value.apply {
                                when (this) {
                                    null -> billingSection.billingAddress.postValue(addresses.firstOrNull())
                                    else -> {
                                        val selectedAddress = addresses.find { it.id == this.id }
                                        when (selectedAddress) {
                                            null -> billingSection.billingAddress.postValue(addresses.firstOrNull())
                                            else -> billingSection.billingAddress.postValue(addresses.firstOrNull { it.id == this.id })
                                        }
                                    }
                                }
                            }

                            val mutableItems = cartItems.value?.toMutableList() ?: mutableListOf()

                            when {
                                // With no addresses, the billing section is removed, and the list
                                // is posted only if it was present.
                                addresses.isEmpty() -> {
                                    if (mutableItems.remove(billingSection)) {
                                        cartItems.value = mutableItems
                                    }
                                }
                                !mutableItems.contains(billingSection) -> {
                                    // Billing goes right after products; with products at index 0,
                                    // it is inserted at 1. The contains check above keeps it from
                                    // being added twice.
                                    mutableItems.add(mutableItems.indexOf(productsSection) + 1, billingSection)
                                    cartItems.value = mutableItems
                                }
                            }
                        }
                ))
    }

    /**
     * Clears the purchasing state first. For a logged-out user for whom either shop check passes,
     * it only empties the cart and stops loading, without any requests. Otherwise it starts the
     * address, payment and checkout requests together, without waiting for one to finish before
     * the next.
     */
    fun refreshCart(isLoggedIn: Boolean) {
        isPurchasing.postValue(false)
        if (!isLoggedIn && (CurrentUser.canUseShop() || CurrentUser.isShopEnabled())) {
            products.postValue(listOf())
            isLoading.postValue(false)
        } else {
            loadAddresses()
            loadPaymentMethods()
            refreshCheckout()
        }
    }

    /**
     * With no observeOn, the callbacks run on the io scheduler, which is why they use postValue.
     * On success, the coupon is cleared at once and the checkout is refreshed with
     * replaceProducts=false, so this refresh does not itself ask to replace the product list.
     */
    fun removeCoupon() {
        isLoading.postValue(true)

        setDisposable("remove_coupon_code", shopRepository.api
                .removeDiscountCode()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeBy(
                        onError = { error ->
                            isLoading.postValue(false)
                            if (handleNetworkError(error) { removeCoupon() }) return@subscribeBy

                            NavigationUtils.logger(this).log.logError(error.localizedMessage.orEmpty(), error)

                            handleFailure(error) {
                                NavigationUtils.showMessage(app, NavigationUtils.messageFor(error, app))
                            }
                        },
                        onComplete = {
                            totalsSection.couponCode.postValue(null)
                            refreshCheckout(false)
                        }
                ))
    }

    // Returns true when the error is a connectivity failure and a retry has been scheduled
    fun handleNetworkError(error: Throwable, retry: () -> Unit): Boolean {
        // Only SocketTimeoutException and UnknownHostException count as connectivity failures; the
        // retry is passed to NetworkManager.observeNetwork.
        return when (error) {
            is SocketTimeoutException, is UnknownHostException -> {
                // Each request's retry is keyed by where it comes from (its class), so a failure of
                // another request running beside it does not drop it.
                setDisposable("network" to retry.javaClass, NetworkManager.observeNetwork(app) { retry() })
                // Callers return at once on true, so they skip logging and messages; a timeout in
                // loadCart, for example, shows no error to the user.
                true
            }
            else -> false
        }
    }

}
