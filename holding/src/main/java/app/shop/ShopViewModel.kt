package app.shop

import android.app.Application
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.shop.CartState
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.ObservableArrayList
import se.velrivik.pitch.utils.TabItem
import app.inscription.InscriptionViewModel
import app.prefs.ShopPreferences
import events.ActionEvent
import se.velrivik.pitch.model.entities.shop.CustomizationStep
import livedata.PositionLiveData

/**
 * The shop screen: its categories as tabs, the subcategories of the selected one, the product grid
 * of the selected (sub)category, and the cart state. Everything comes from the backend.
 */
class ShopViewModel(app: Application) : AppComponentViewModel(app) {

    val categoryTabs = ObservableArrayList<TabItem<ShopCategory>>()
    val selectedCategory = MutableLiveData<ShopCategory?>()
    val subcategories = ObservableArrayList<ShopCategory>()

    /** Per category id, the chosen subcategory id; -1 (or none) stands for the category itself. */
    val selectedIndexes = HashMap<Int, Int>()
    val selectedIndex = MutableLiveData(-1)
    /** Id of the selected top-level category, -1 while none is selected. */
    val selectedCategoryId: LiveData<Int> = Transformations.map(selectedCategory) { it?.id ?: -1 }

    val productsState = MutableLiveData<List<ProductInfo>>(emptyList())
    val products: LiveData<List<ProductInfo>> get() = productsState
    val productList: List<ProductInfo> get() = productsState.value.orEmpty()

    val cart = MutableLiveData<CartState?>()
    /** The shop layout's name for the cart state. */
    val cartState: MutableLiveData<CartState?> get() = cart
    val isLoading = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val scrollPosition = MutableLiveData<Int>()
    val savedScrollPositions = HashMap<Int, Int>()

    val events = MutableLiveData<Void?>()
    val errorMessages = MutableLiveData<Void?>()
    val cartUpdates = MutableLiveData<Void?>()
    val addedProducts = MutableLiveData<ActionEvent>()
    val loginRequired = MutableLiveData<Void?>()
    val confirmationEvent = MutableLiveData<Any?>()

    /** Whether the keyboard is up (the shop's keyboard popup reports it through FeedCallback). */
    val keyboardShown = MutableLiveData(false)

    /** The floating cart bar is hidden while the cart has no products or the keyboard is up. */
    val hideCart: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = true
        addSource(cart) { value = it?.products.isNullOrEmpty() || keyboardShown.value == true }
        addSource(keyboardShown) { value = cart.value?.products.isNullOrEmpty() || it == true }
    }

    /** The position of the selected category's tab (set when a category of the tabs is selected). */
    val selectedTabPosition = PositionLiveData()

    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(appContext)

    /**
     * Whether the premium placeholder may offer to turn notifications on: the system does not let
     * the app notify. Checked again each time the screen becomes active (e.g. back from settings).
     */
    val notificationsAvailable: LiveData<Boolean> = object : LiveData<Boolean>() {
        override fun onActive() {
            value = !notificationManager.areNotificationsEnabled()
        }
    }

    /**
     * Whether the premium-only products are open to the user: premium content access and the shop
     * gate; follows the current user.
     */
    val hasPremiumAccess: LiveData<Boolean> =
        Transformations.map(CurrentUser.userLiveData) { it?.canAccessPremiumContent == true && canUseShop }

    /** The shop's stored flags (the premium-only banner's dismissal, the jersey inscription). */
    val preferences: ShopPreferences get() = ShopPreferences.getInstance(appContext)

    /** Mutes or unmutes the user's notifications on the backend ([resetSubscriptions] as the API takes it). */
    fun setNotificationsMuted(muted: Boolean, resetSubscriptions: Boolean) {
        setDisposable("shop_mute", userRepository.muteNotifications(muted, null, resetSubscriptions)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                { Log.w(TAG, "Could not change the notification setting", it) },
                { Log.d(TAG, "Notifications muted: $it") }
            ))
    }

    /** The shop gate: the flavour's shop and the user's right to it. */
    /** The jersey inscription the shop edits: free text or a player picked from the squad. */
    @JvmField val inscriptionSource = InscriptionViewModel(ShopPreferences.getInstance(appContext), appContext.resources)

    /** The jersey card's step (supposed, editing, approved), as stored; Java reads the Lazy. */
    @JvmField val customizationStep: Lazy<LiveData<CustomizationStep>> = lazy { preferences.observeInscriptionStep() }

    /** Moves the jersey card to another step (stored, so the card keeps it). */
    @JvmField val stepEvents = StepEvents(ShopPreferences.getInstance(appContext))

    /** The approved card's inscription: the stored name and number, e.g. "SMITH 10". */
    @JvmField val inscriptionData: Lazy<LiveData<String>> = lazy {
        MediatorLiveData<String>().apply {
            val update = {
                value = listOfNotNull(preferences.inscriptionName.value, preferences.inscriptionNumber.value?.toString())
                    .joinToString(" ")
            }
            addSource(preferences.inscriptionName.asLiveData()) { update() }
            addSource(preferences.inscriptionNumber.asLiveData()) { update() }
        }
    }

    /** The approved card's player: the name of the stored squad player, if one was picked. */
    @JvmField val playerData: Lazy<LiveData<String>> = lazy {
        Transformations.map(preferences.playerForJersey.asLiveData()) { it?.name ?: "" }
    }

    class StepEvents(private val preferences: ShopPreferences) {
        fun send(step: CustomizationStep) = preferences.setInscriptionStep(step)
    }

    val canUseShop: Boolean get() = CurrentUser.canUseShop()
    val isShopEnabled: Boolean get() = CurrentUser.isShopEnabled()

    init {
        loadCategories()
    }

    fun getSelectedIndex(): LiveData<Int> = selectedIndex

    fun loadCategories() {
        setDisposable("shop_categories", pitchApi.getShopCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { Log.w(TAG, "Could not load the shop categories", it) },
                { categories ->
                    categoryTabs.clear()
                    categoryTabs.addAll(categories.map { TabItem(it, it.name) })
                    selectCategory()
                }
            ))
    }

    /**
     * Keeps the selected category when it is still offered, else takes the first one, and loads
     * the products of its chosen subcategory.
     */
    fun selectCategory() {
        val current = selectedCategory.value
        val category = categoryTabs.map { it.value }.firstOrNull { it.id == current?.id }
            ?: categoryTabs.firstOrNull()?.value
            ?: return
        onCategorySelect(category)
    }

    fun onCategorySelect(category: ShopCategory) {
        selectedCategory.value = category
        categoryTabs.indexOfFirst { it.value.id == category.id }.takeIf { it >= 0 }?.let { selectedTabPosition.value = it }
        val children = category.children
        subcategories.clear()
        if (children.isNotEmpty()) {
            subcategories.add(ShopCategory(-1, category.parentId, "", null, null, emptyList()))
            subcategories.addAll(children)
        }
        val index = selectedIndexes[category.id] ?: -1
        loadProducts(if (index == -1) category.id else index)
    }

    fun loadProducts(categoryId: Int) {
        val category = selectedCategory.value
        selectedIndex.postValue(if (category == null || category.id == categoryId) -1 else categoryId)
        isLoading.postValue(true)
        events.postValue(null)
        setDisposable("shop_products", pitchApi.getCategoryProducts(categoryId)
            .subscribeOn(Schedulers.io())
            .doFinally {
                isLoading.postValue(false)
                isRefreshing.postValue(false)
            }
            .subscribeBy(
                { Log.w(TAG, "Could not load the products of category $categoryId", it) },
                { productsState.postValue(it) }
            ))
    }

    /** Loads the products of the current selection again (forceReload) or when none are shown. */
    fun loadProducts(forceReload: Boolean) {
        val category = selectedCategory.value ?: return
        if (forceReload || productList.isEmpty()) {
            val index = selectedIndexes[category.id] ?: -1
            loadProducts(if (index == -1) category.id else index)
        }
    }

    /** The cart, for users the shop gate lets in; others keep an empty cart. */
    fun loadCartState() {
        if (!canUseShop) {
            cart.postValue(null)
            return
        }
        setDisposable("shop_cart", pitchApi.getCart()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                { Log.w(TAG, "Could not load the cart", it) },
                { cart.postValue(it) }
            ))
    }

    fun refresh(reloadCategories: Boolean = true, reloadCart: Boolean = true) {
        isRefreshing.postValue(true)
        if (reloadCategories) loadCategories() else loadProducts(forceReload = true)
        if (reloadCart) loadCartState()
    }

    private companion object {
        const val TAG = "ShopViewModel"
    }
}
