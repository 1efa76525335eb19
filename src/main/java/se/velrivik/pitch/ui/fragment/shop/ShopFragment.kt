/*
 * Runs the shop screen: a two-column product grid, subcategory items and category tabs, each fed
 * by an item binder that the layout reads through productItemBinder, subcategoryItemBinder and
 * tabItemBinder. The activity-scoped ShopViewModel drives it all. onBindingCreated sets up the
 * grid's layout manager and scroll listener, attaches observers for products, errors, added
 * products, events and cart updates, and only then selects a category. onCreateView opens a
 * KeyboardPopup, which onDestroyView dismisses, and onViewCreated works out contentHeight, which
 * productsListPadding carries to the layout. Product taps either go to details or open premium,
 * depending on CurrentUser.canUseShop().
 */
package se.velrivik.pitch.ui.fragment.shop

import handlers.JerseyCustomizer
import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.NavHostFragment
import actions.NoArgCallbackAdapter
import actions.ObjectConsumerAdapter
import actions.ObjectLambdaAdapter
import actions.ViewObjectBinderAdapter
import app.callbacks.FeedCallback
import se.velrivik.pitch.utils.NavigationUtils
import databinding.ShopFragmentBinding
import app.navigation.directions.ActionGlobalGoPremium
import app.content.ObserverDispatcher
import matchview.MatchViewType
import ui.popup.KeyboardPopup
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.shop.GSSLoginState
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.screenHeightPx
import se.velrivik.pitch.utils.observeInFragmentView
import se.velrivik.pitch.utils.recyclerview.NonScrollableGridLayoutManager
import app.shop.ShopViewModel
import app.adapter.ItemBinding
import app.navigation.directions.ActionGlobalToShopItemDetails
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.model.entities.response.shop.ProductInfo

class ShopFragment : BaseFullscreenFragment<ShopFragmentBinding>(R.layout.shop_fragment) {
    val shopViewModel by activityViewModels<ShopViewModel>()

    /**
     * Lazy, so the callback and its result handler are created only when first used.
     */
    val addToCartCallback by lazy {
        AddToCartCallback(
            onResult = AddToCartResultHandler(this@ShopFragment)
        )
    }

    val viewModel: ShopViewModel get() = shopViewModel

    /**
     * The first value posted is contentHeight as it stands when this lazy is first read. Later
     * values come through ObserverDispatcher on each productsState change.
     */
    private val contentHeightLiveData by lazy {
        MediatorLiveData<Int>().apply {
            postValue(contentHeight)
            addSource(
                shopViewModel.productsState,
                ObserverDispatcher(this, this@ShopFragment)
            )
        }
    }
    /**
     * Set in onViewCreated to the screen height minus the toolbar and navigation heights, e.g.
     * 2400 − 168 − 210 = 2022 px. It stays 0 until then.
     */
    @JvmField var contentHeight = 0

    /**
     * Written only in unlockScroll, together with the layout manager's own lock flag.
     */
    private val scrollLocked = MutableLiveData(false)

    /**
     * Added to the products list as a scroll listener in onBindingCreated.
     */
    private val spacingDecoration by lazy { ShopScrollListener(this) }
    private val cartAdapter by lazy {
        // Accepts cart products and does nothing with them.
        ObjectConsumerAdapter<CartProduct> { _ ->

        }
    }
    private val productCardAdapter by lazy {
        ProductItemBuilder(R.layout.shop_item_product_card).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(165)
            // First click handler: when canUseShop() is false, it navigates to the product's
            // details by id through safeNavigate. Otherwise it opens the premium screen.
            putExtra(
                118,
                ViewObjectBinderAdapter<ProductInfo> { _, product ->
                    if (!CurrentUser.canUseShop()) {
                        product.run {
                            NavHostFragment.findNavController(this@ShopFragment).run {
                                NavigationUtils.safeNavigate(
                                    this, ActionGlobalToShopItemDetails(
                                        id
                                    )
                                )
                            }
                        }
                    } else {
                        openPremium()
                    }
                })
            // Second click handler: it opens the product on the web through ShopHelper, passing
            // the id as a string. When canUseShop() is true, it does nothing.
            putExtra(
                134,
                ViewObjectBinderAdapter<ProductInfo> { _, product ->
                    if (!CurrentUser.canUseShop()) {
                        // Nothing opens while the user's e-mail still needs confirming.
                        product.id.run {
                            ShopHelper.openWeb(
                                activity = requireActivity(),
                                productId = this.toString(),
                            )
                        }
                    }
                })
            // A no-argument callback that asks the view model for a forced product reload.
            putExtra(94, NoArgCallbackAdapter {
                viewModel.loadProducts(forceReload = true)
            })
        }.build()
    }

    private val subcategoryAdapter by lazy {
        ShopCategoryBindingBuilder(R.layout.item_subcategory_horizontal).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(19)
            // Each subcategory click goes to onCategorySelect. getSelectedIndex() is called only
            // once, when this binder is first built.
            putExtra(
                96,
                ObjectLambdaAdapter<ShopCategory> { category ->
                    viewModel.onCategorySelect(category)
                })
            putExtra(172, shopViewModel.getSelectedIndex())
        }.build()
    }

    private val tabAdapter by lazy {
        ShopItemBindingBuilder(R.layout.item_locking_category_tab).apply {
            setLifecycleOwner(viewLifecycleOwner)
            // Tabs get ShopCategoryFilter as their handler and no per-item extras.
            setHandler(ShopCategoryFilter)
            setItemVariableId(19)
        }.build()
    }
    override val statusBarColorRes = R.color.statusBarColor

    override fun logViewEvent() {
        super.logViewEvent()
        // The cart state loads only when no e-mail confirmation and no shop sign-in is pending.
        if (!viewModel.canUseShop && !viewModel.isShopEnabled) {
            // Both flags are read from the view model after super has logged the view event.
            shopViewModel.loadCartState()
        }
    }

    lateinit var keyboardHeightProvider: KeyboardPopup

    override val viewEvent = MatchViewType.StoreView

    override fun includeStatusBarPadding() = false

    private fun handleResult(result: Boolean) = Unit

    override fun onBindingCreated(binding: ShopFragmentBinding, savedInstanceState: Bundle?) {
        binding.productsList.run {
            // Two columns. The custom manager is what allows scrolling to be locked and unlocked,
            // as in unlockScroll.
            layoutManager =
                NonScrollableGridLayoutManager(
                    requireContext(),
                    2,
                )
            addOnScrollListener(spacingDecoration)
        }
        // Product states also pass to ViewItemListAnalytics for this fragment.
        viewModel.productsState.observeInFragmentView(this, ViewItemListAnalytics(this@ShopFragment))

        shopViewModel.errorMessages.observeInFragmentView(this, ShopRefreshAction(this))
        shopViewModel.addedProducts.observeInFragmentView(
            this, ShopEventHandler(this)
        )
        shopViewModel.events.observeInFragmentView(this, ShopLoadingAction(this))
        shopViewModel.cartUpdates.observeInFragmentView(this, ShopHideKeyboard(this))

        // Runs after every observer above is attached, so whatever it posts reaches them.
        shopViewModel.selectCategory()
    }

    /** Back to the top of the product grid (a new product list, or the scroll listener asks). */
    fun resetGridScroll() {
        // Does nothing when the list's layout manager isn't a NonScrollableGridLayoutManager.
        getGridLayoutManager()?.scrollToPosition(0)
    }

    fun unlockScroll() {
        // Setting value directly must happen on the main thread, and the layout manager's flag is
        // cleared right after.
        scrollLocked.value = false
        getGridLayoutManager()?.isScrollLocked = false
    }

    /**
     * Reads binding, so it may be called only while the view exists.
     */
    fun getGridLayoutManager(): NonScrollableGridLayoutManager? =
        binding.productsList.layoutManager as? NonScrollableGridLayoutManager

    fun openPremium() {
        // Opens the premium screen with SHOP as the subscription source.
        NavHostFragment.findNavController(this).navigate(
            ActionGlobalGoPremium(
                SubscriptionSourceView.SHOP
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created before the view each time, with FeedCallback for this fragment as its listener.
        keyboardHeightProvider = KeyboardPopup(requireActivity()).apply {
            listener = FeedCallback(this@ShopFragment)
            showIfAttached()
        }
        // Posts true when the popup already reports a height above 0 at creation, and false
        // otherwise.
        viewModel.isRefreshing.postValue(keyboardHeightProvider.height > 0)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Paired with onCreateView, which creates a new popup for every view.
        keyboardHeightProvider.clearAndDismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null login state counts as GSSLoginState(false, false).
        val hasGSSUser =
            (CurrentUser.shopPreferences.gssLoginState.value ?: GSSLoginState(false, false)).hasRealGsUser
        val screenHeight = screenHeightPx(requireActivity())
        val toolbarHeight =
            requireActivity().resources.getDimensionPixelSize(R.dimen.toolbar_height)
        // This is 0 when the activity isn't a MainActivity or has no navigation view.
        // measuredHeight is also 0 before the first measure pass.
        val navigationHeight =
            (activity as? MainActivity)?.binding?.navigationView?.measuredHeight ?: 0
        contentHeight = screenHeight - toolbarHeight - navigationHeight
        // Skipped when the decor view has no insets yet, which leaves bottomInset at 0.
        ViewCompat.getRootWindowInsets(requireActivity().window.decorView)
            ?.let { bottomInset.value = it.systemWindowInsetBottom }

    }

    /** The item bindings of the shop layout's lists: product grid, subcategories, category tabs. */
    val productItemBinder: ItemBinding<*> get() = productCardAdapter
    val subcategoryItemBinder: ItemBinding<*> get() = subcategoryAdapter
    val tabItemBinder: ItemBinding<*> get() = tabAdapter

    /**
     * Whether the product grid scrolls by itself; the layout turns it on once the outer scroll view
     * has reached its end.
     */
    val productsScrollEnabled = MutableLiveData(false)

    /**
     * Null until onBindingCreated sets the grid's layout manager.
     */
    val productsLayoutManager: NonScrollableGridLayoutManager? get() = getGridLayoutManager()

    /** Bottom padding of the product list: the content height while there are products, else 0. */
    val productsListPadding: LiveData<Int> get() = contentHeightLiveData

    /** The jersey customization card's player picks go to the shop's inscription. */
    val jerseyCustomizer = JerseyCustomizer(JerseyPlayerSelectionHandler(this))

    /** The system bars' bottom inset over the shop, as read when the view is created. */
    val bottomInset = MutableLiveData(0)

    /**
     * Same as resetGridScroll, exposed under another name.
     */
    fun resetProductsScroll() = resetGridScroll()

    /** Opens the cart (the shop's cart button, the added-to-cart and refresh actions). */
    fun navigateToCart() {
        // Navigates directly with the action id. The companion's extension reaches the same action
        // through NavigationUtils.navigate.
        NavHostFragment.findNavController(this).navigate(R.id.action_shop_to_cart)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun ShopFragment.navigateToCart() {
            val navController = NavHostFragment.findNavController(this)
            NavigationUtils.navigate(
                navController,
                R.id.action_shop_to_cart,
                null
            )
        }
    }
}
