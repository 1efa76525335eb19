package app.shop

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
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
import se.velrivik.pitch.utils.DataBindingAdapters
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.ObservableItemList
import livedata.PositionLiveData
import app.data.EventConsumer
import app.inscription.InscriptionViewModel
import app.prefs.ShopPreferences
import se.velrivik.pitch.model.entities.response.JerseyPlayer
import se.velrivik.pitch.model.entities.shop.CustomizationStep
import events.ActionEvent

/**
 * The shop screen: its categories as tabs, the subcategories of the selected one, the product grid
 * of the selected (sub)category, and the cart state. Everything comes from the backend.
 */
class ShopViewModel(app: Application) : AppComponentViewModel(app) {

    val categoryTabs = ObservableItemList<TabItem<ShopCategory>>()
    val selectedCategory = MutableLiveData<ShopCategory?>()
    val subcategories = ObservableItemList<ShopCategory>()
    /** Position of the selected category among [categoryTabs]. */
    val selectedTabPosition = PositionLiveData()

    /** Per category id, the chosen subcategory id; -1 (or none) stands for the category itself. */
    val selectedIndexes = HashMap<Int, Int>()
    val selectedIndex = MutableLiveData(-1)
    /** Id of the selected top-level category, -1 while none is selected. */
    val selectedCategoryId: LiveData<Int> = Transformations.map(selectedCategory) { it?.id ?: -1 }

    @JvmField val productsState = MutableLiveData<List<ProductInfo>>(emptyList())

    /** The same LiveData for Java callers that read it through a getter (EventConsumer). */
    fun getProductsState(): MutableLiveData<List<ProductInfo>> = productsState
    val products: LiveData<List<ProductInfo>> get() = productsState
    val productList: List<ProductInfo> get() = productsState.value.orEmpty()

    val cart = MutableLiveData<CartState?>()
    /** The shop layout's name for the cart state. */
    val cartState: MutableLiveData<CartState?> get() = cart
    val isLoading = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val scrollPosition = MutableLiveData<Int>()
    val savedScrollPositions = HashMap<Int, Int>()

    /** The shop needs a verified e-mail address (the screen opens the e-mail verification). */
    val events = MutableLiveData<Void?>()
    val errorMessages = MutableLiveData<Void?>()
    val cartUpdates = MutableLiveData<Void?>()
    /** An action held back until the user has signed in to the shop (the screen opens the shop sign-in). */
    val addedProducts = MutableLiveData<ActionEvent>()
    /** The layout's name for [events]: a user who is not signed in taps the cart. */
    val loginRequired: MutableLiveData<Void?> get() = events
    /** The layout's name for [addedProducts]: the cart opens once the shop sign-in is done. */
    val confirmationEvent: MutableLiveData<ActionEvent> get() = addedProducts

    /** The jersey inscription the shop edits: free text or a player picked from the squad. */
    @JvmField
    val inscriptionSource = InscriptionViewModel(ShopPreferences.getInstance(appContext), appContext.resources)

    /** The jersey customization step, as saved in the shop preferences. */
    @JvmField
    val customizationStep: Lazy<LiveData<CustomizationStep>> = lazy { preferences.observeInscriptionStep() }
    /** The saved jersey inscription name. */
    @JvmField
    val inscriptionData: Lazy<LiveData<String?>> = lazy { preferences.getInscriptionName().asLiveData() }
    /** The name of the player saved for the jersey, or null. */
    @JvmField
    val playerData: Lazy<LiveData<String?>> = lazy { Transformations.map(preferences.playerForJersey.asLiveData()) { it?.name } }
    /** The player picked for the jersey and not yet confirmed; confirming an inscription clears it. */
    @JvmField
    val selection = MutableLiveData<JerseyPlayer?>()
    /** Moves the jersey customization to a step. */
    @JvmField
    val stepEvents = StepEvents(this)

    /** Sends a customization step: it is saved in the shop preferences, whose LiveData the screen observes. */
    class StepEvents(private val viewModel: ShopViewModel) {
        fun send(step: CustomizationStep) = viewModel.preferences.setInscriptionStep(step)
    }

    /** CurrentUser.canUseShop(): the flavour has a shop and the user's e-mail still needs confirming. */
    val canUseShop: Boolean get() = CurrentUser.canUseShop()

    /** The shop gate for the premium-only parts, re-read whenever the current user changes. */
    val hasPremiumAccess: LiveData<Boolean> = Transformations.map(CurrentUser.userLiveData) { !CurrentUser.canUseShop() }

    /** The shop's stored settings (the premium banner's dismissal). */
    val preferences: ShopPreferences get() = ShopPreferences.getInstance(appContext)

    /** Whether the system lets the app notify; refreshed with [ShopNotifications.refresh]. */
    val notificationManager = ShopNotifications(app)
    val notificationsAvailable: LiveData<Boolean> get() = notificationManager.enabled

    /** Whether the soft keyboard is up (the shop's keyboard popup reports it). */
    val keyboardShown = MutableLiveData(false)
    /** The floating cart keeps out of the way of the keyboard. */
    val hideCart: LiveData<Boolean> get() = keyboardShown

    /** Mutes or unmutes the user's push notifications; the current user is re-read afterwards. */
    fun setNotificationsMuted(muted: Boolean, resetSubscriptions: Boolean) {
        setDisposable("shop_mute", userRepository.muteNotifications(muted, null, resetSubscriptions)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                { Log.w(TAG, "Could not change the notification mute", it) },
                { CurrentUser.resubscribe() }
            ))
    }
    val isShopEnabled: Boolean get() = CurrentUser.isShopEnabled()

    /**
     * A new category (a tab, or the first one loaded) brings back the subcategory chosen in it
     * before; each chosen (sub)category is handed to [CategorySelectionHandler], which loads its products.
     */
    private val categorySelection = MediatorLiveData<Unit>().apply {
        addSource(selectedCategoryId) { id -> selectedIndex.value = selectedIndexes[id] ?: -1 }
        addSource(selectedIndex) { index -> CategorySelectionHandler(this@ShopViewModel)(selectedCategoryId.value ?: -1, index) }
    }
    private val categorySelectionObserver = Observer<Unit> { }

    init {
        notificationManager.refresh()
        categorySelection.observeForever(categorySelectionObserver)
        loadCategories()
    }

    override fun onCleared() {
        categorySelection.removeObserver(categorySelectionObserver)
        super.onCleared()
    }

    fun getSelectedIndex(): LiveData<Int> = selectedIndex

    fun loadCategories() {
        setDisposable("shop_categories", pitchApi.getShopCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    Log.w(TAG, "Could not load the shop categories", it)
                    isRefreshing.value = false
                },
                { categories ->
                    if (categories.isEmpty()) isRefreshing.value = false
                    categoryTabs.clear()
                    categoryTabs.addAll(categories.map { TabItem(it, it.name) })
                    selectCategory()
                }
            ))
    }

    /**
     * Keeps the selected category when it is still offered, else takes the first one; its
     * products load through the category selection.
     */
    fun selectCategory() {
        val current = selectedCategory.value
        val category = categoryTabs.map { it.value }.firstOrNull { it.id == current?.id }
            ?: categoryTabs.firstOrNull()?.value
            ?: return
        selectedTabPosition.value = categoryTabs.indexOfFirst { it.value.id == category.id }.coerceAtLeast(0)
        val children = category.children.orEmpty()
        subcategories.clear()
        if (children.isNotEmpty()) {
            subcategories.add(ShopCategory(-1, category.parentId, "", null, null, emptyList()))
            subcategories.addAll(children)
        }
        selectedCategory.value = category
    }

    /** A subcategory tapped in the selected category (id -1: the whole category). */
    fun onCategorySelect(category: ShopCategory) {
        if (selectedIndex.value != category.id) selectedIndex.value = category.id
    }

    fun loadProducts(categoryId: Int) {
        isLoading.postValue(true)
        setDisposable("shop_products", pitchApi.getCategoryProducts(categoryId)
            .doOnSubscribe(EventConsumer(this))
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

    /** The cart, for users the shop gate lets in; those whose e-mail needs confirming keep an empty cart. */
    fun loadCartState() {
        if (canUseShop) {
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
