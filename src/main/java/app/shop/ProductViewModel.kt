/*
 * Holds the add-to-cart flow: setProduct seeds size, stock, quantity and product and, for
 * customizable products, loads stickers on the io scheduler; addToCart sends the cart request,
 * shows a toast on failure, and on success logs an analytics event and clears the selected
 * stickers. pageState follows product via ObserverDispatcher, and totalPrice follows
 * selectedStickers via StickerPriceSum.
 */
package app.shop

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.content.ObserverDispatcher
import app.state.ChatMessageState
import app.inscription.InscriptionViewModel
import app.prefs.ShopPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.request.shop.AddProductToCart
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductSize
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.NavigationUtils
import java.math.BigDecimal

/**
 * ViewModel to hold the flow of adding the item to the shopping cart.
 */
class ProductViewModel(app: Application) : AppComponentViewModel(app) {

    val preferences by lazy { ShopPreferences.getInstance(appContext) }
    val product = MutableLiveData<Product?>()
    val quantity = MutableLiveData<Int?>()
    val stockQuantity = MutableLiveData<Int?>()
    val selectedSize = MutableLiveData<ProductSize?>()
    val loading = MutableLiveData(false)
    val doneEvent = ChatMessageState<Unit>()
    /**
     * product is the only source, so ObserverDispatcher recomputes pageState on each posted
     * product.
     */
    val pageState = MediatorLiveData<CustomizationType?>().apply {
        addSource(product, ObserverDispatcher(this, this@ProductViewModel))
    }

    val productFormatter = InscriptionViewModel(preferences, appContext.resources)
    val shopConfig by lazy { preferences.observeInscriptionStep() }
    val stickers = MutableLiveData<List<StickerInfo>?>()
    val selectedStickers = MutableLiveData<Set<StickerInfo>?>()
    /**
     * Recomputed on each change of selectedStickers; e.g. prices 1.5 and 2.25 give 3.75, and a
     * null set gives 0.
     */
    val totalPrice: LiveData<Float> = NavigationUtils.map(selectedStickers, StickerPriceSum)

    val stickerEvent = ChatMessageState<Unit>()
    val sizeEvent = ChatMessageState<Unit>()
    val quantityEvent = ChatMessageState<Unit>()
    val messageEvent = ChatMessageState<Unit>()

    /**
     * Returns without a request when product or quantity is unset; size is optional and is sent as
     * a null id.
     */
    fun addToCart(onSuccess: () -> Unit) {
        val product = product.value ?: return
        val quantity = quantity.value ?: return

        loading.postValue(true)

        val size = selectedSize.value
        val request = shopRepository.api.addCartProduct(AddProductToCart(product.id, quantity, size?.id))
            .subscribeOn(Schedulers.io())
        val mainThreadRequest = request.observeOn(AndroidSchedulers.mainThread())
        val onError = { error: Throwable ->
            loading.postValue(false)
            if (error is ForzaException && error.type == "gss_out_of_stock") {
                NavigationUtils.showToast(appContext, appContext.getString(R.string.shop_out_of_stock_error))
            } else {
                NavigationUtils.showToast(appContext, NavigationUtils.getErrorMessage(error, appContext))
            }
            Unit
        }
        val onComplete = {
            loading.postValue(false)

            val size = selectedSize.value
            val firebaseAnalytics = firebaseAnalytics
            val bundle = Bundle().apply {
                // Logged value is list price times quantity, e.g. 199.0 and 2 give 398.0.
                putDouble(FirebaseAnalytics.Param.VALUE, product.listPrice * quantity.toDouble())
                putString(FirebaseAnalytics.Param.CURRENCY, FlavorConfig.flavor.currency)
                putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    arrayOf(product.analyticsParams.apply {
                        // The variant is added only when a size with a non-null value is selected.
                        size?.value?.let { putString(FirebaseAnalytics.Param.ITEM_VARIANT, it) }
                    })
                )
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)

            selectedStickers.postValue(emptySet())
            onSuccess()
            Unit
        }
        val disposable = mainThreadRequest.subscribeBy(onError, onComplete)
        setDisposable("add_to_cart", disposable)
    }

    /**
     * canUseShop is checked first: when true, only the network state event is posted and action
     * does not run. Otherwise action runs at once if the shop is not enabled, or goes to
     * postActionIfEnabled.
     */
    fun runIfLoggedIn(action: () -> Unit) {
        when {
            CurrentUser.canUseShop() -> AppEvents.postNetworkState(true)
            !CurrentUser.isShopEnabled() -> action()
            else -> AppEvents.postActionIfEnabled(action)
        }
    }

    /**
     * Preselects the first size and takes its stock, e.g. sizes [S, M] pick S; with no sizes the
     * product's own stockQty is used. Quantity always restarts at 1.
     */
    fun setProduct(product: Product) {
        val size = product.sizes.firstOrNull()
        if (size == null) {
            selectedSize.postValue(null)
            stockQuantity.postValue(product.stockQty)
        } else {
            selectedSize.postValue(size)
            stockQuantity.postValue(size.stockQty)
        }
        quantity.postValue(1)
        this.product.postValue(product)

        if (product.isCustomizable) {
            loading.postValue(true)
            // The list comes from StickerInfo.getDummyList(2); with no observeOn,
            // ProductsLoadHandler or InscriptionErrorHandler runs on the io thread.
            val stickersSource = Single.just(StickerInfo.getDummyList(2))
            val stickersRequest = stickersSource.subscribeOn(Schedulers.io())
            val disposable = stickersRequest.subscribeBy(InscriptionErrorHandler(this), ProductsLoadHandler(this))
            setDisposable("stickers", disposable)
        }
    }

    internal object StickerPriceSum : Function1<Set<StickerInfo?>?, Float> {

        /**
         * Each price goes through its string form into BigDecimal before summing, so 0.1 and 0.2
         * give 0.3 without float drift; elements must be non-null, as !! throws.
         */
        override fun invoke(stickers: Set<StickerInfo?>?): Float {
            return stickers.orEmpty().map { BigDecimal(it!!.price.toString()) }
                .fold(BigDecimal.ZERO) { acc, price -> acc.add(price) }
                .toFloat()
        }
    }
}
