/*
 * Binds the shop screen's views to a ShopFragment and its view model, in both directions.
 * setVariable stores the fragment, and onFieldChange turns changes in observed LiveData and lists
 * into dirty bits, one per local field id. executeBindings takes and clears those bits, derives
 * visibility, counts and listeners from the fragment and view model, writes them into the views
 * and the six included bindings, and then runs those bindings. User input flows back through
 * callback objects made in init: each carries a numeric source id and calls into an
 * _internalCallback method, which switches on that id and acts on the fragment or its view model.
 * After construction, mDirtyFlags is only read or written inside synchronized(this).
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ActionCallbackHandler
import callback.ClickCallback
import callback.RefreshCallback
import callback.RunnableCallback
import callback.TabSelectedCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import events.ActionEvent as Event
import handlers.ActionCallback
import handlers.JerseyCustomizer
import itembinding.ItemBinder
import kotlin.jvm.internal.Ref
import layout.InsetAdapter
import livedata.PositionLiveData
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.model.entities.response.shop.CartState
import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import se.velrivik.pitch.ui.fragment.shop.OpenCartAction
import se.velrivik.pitch.ui.fragment.shop.ShopFragment
import se.velrivik.pitch.ui.fragment.shop.HelpBottomSheetDialog as ShopInfoDialog
import se.velrivik.pitch.utils.DataBindingAdapters
import se.velrivik.pitch.utils.`DataBindingAdapters$onScrolledToEnd$3`
import se.velrivik.pitch.utils.ObservableItemList
import se.velrivik.pitch.utils.setItems
import se.velrivik.pitch.utils.ScrollBottomListener
import se.velrivik.pitch.utils.recyclerview.NonScrollableGridLayoutManager
import viewmodel.DeferredCartAction
import app.shop.ShopViewModel

/**
 * Takes the slot array built by mapBindings and passes the views at fixed indices to the base
 * binding. The 17 is the count of local observable field ids, matching ids 0 to 16 in
 * onFieldChange. Slots 9 to 14 hold included bindings, slots 15 and 16 hold views found by
 * resource id, and slots 0 to 8 hold the layout's own views.
 */
class ShopFragmentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : databinding.ShopFragmentBinding(
    component,
    view,
    17,
    os[15] as AppBarLayout?,
    os[6] as TabLayout?,
    os[16] as View?,
    os[9] as PremiumBannerBinding?,
    os[4] as NestedScrollView?,
    os[8] as RecyclerView?,
    os[7] as RecyclerView?,
    os[3] as SwipeRefreshLayout?,
    os[2] as Toolbar?
), RunnableCallback.Listener, ActionCallbackHandler.Listener, TabSelectedCallback.Listener,
    RefreshCallback.Listener, ClickCallback.Listener {

    /**
     * Bit 1 shl n, for n from 0 to 16, is raised by onFieldChange for local field id n. 0x20000
     * marks a new fragment and 0x40000 a full invalidate. The all-ones start value is replaced by
     * invalidateAll in init. Higher bits exist only in the local copy inside executeBindings,
     * where they record which branch a derived value took.
     */
    private var mDirtyFlags: Long = -1L
    private val coordinatorLayout: CoordinatorLayout
    /**
     * These included bindings are kept here; premiumBanner, from slot 9, is held by the base
     * binding instead.
     */
    private val cartFloatingLayout: ProductCardBinding
    private val headerLayout: LinearLayout
    private val shopToolbar: ToolbarBinding
    private val premiumOnlyBanner: GoldMembershipBinding
    private val jerseyCustomization: JerseyCustomizationBinding2
    private val premiumOnlyPlaceholder: PremiumOnlyPlaceholderBinding
    /**
     * Each callback is created once in init with a fixed source id. Most are attached to views in
     * the 0x40000-only block of executeBindings. The two Runnables go to the scroll listener,
     * which is installed whenever the view lifecycle owner changes.
     */
    private val enableProductsScrollCallback: Runnable
    private val placeholderPremiumCallback: ActionCallback
    private val tabSelectedCallback: DataBindingAdapters.OnTabSelectedListener
    private val enableNotificationsCallback: ActionCallback
    private val refreshCallback: SwipeRefreshLayout.OnRefreshListener
    private val resetProductsScrollCallback: Runnable
    private val collapseAppBarCallback: View.OnClickListener
    private val infoClickCallback: View.OnClickListener
    private val bannerPremiumCallback: ActionCallback
    private val cartClickCallback: View.OnClickListener
    private val bannerDismissCallback: ActionCallback
    private val premiumBannerCallback: View.OnClickListener

    /**
     * Fields and contained bindings must all be in place before the final invalidateAll, which
     * also invalidates each contained binding and requests the first rebind.
     */
    init {
        // Tags on the mapped views are reset to null now that mapping has located them.
        tabLayout.tag = null
        coordinatorLayout = os[0] as CoordinatorLayout
        coordinatorLayout.tag = null
        cartFloatingLayout = os[14] as ProductCardBinding
        // setContainedBinding links each included binding to this one so that its rebind requests
        // go through this binding. invalidateAll, hasPendingBindings and setLifecycleOwner also
        // forward to all six by hand.
        setContainedBinding(cartFloatingLayout)
        headerLayout = os[1] as LinearLayout
        headerLayout.tag = null
        shopToolbar = os[10] as ToolbarBinding
        setContainedBinding(shopToolbar)
        (os[5] as LinearLayout).tag = null
        premiumOnlyBanner = os[11] as GoldMembershipBinding
        setContainedBinding(premiumOnlyBanner)
        jerseyCustomization = os[12] as JerseyCustomizationBinding2
        setContainedBinding(jerseyCustomization)
        premiumOnlyPlaceholder = os[13] as PremiumOnlyPlaceholderBinding
        setContainedBinding(premiumOnlyPlaceholder)
        setContainedBinding(premiumBanner)
        contentScrollView.tag = null
        productsList.tag = null
        subcategoriesRecycler.tag = null
        swipeRefresh.tag = null
        toolbar.tag = null
        // Stores this binding on the root view under the dataBinding id, so it can be found from
        // the view later.
        view.setTag(R.id.dataBinding, this)
        // Source ids: 1, 2, 3 and 12 are clicks, 4 is refresh, 5 and 6 are runnables, 7 is tab
        // selection, and 8 to 11 are actions. Each id is handled by one branch of the dispatch
        // methods below.
        enableProductsScrollCallback = RunnableCallback(this, 6)
        placeholderPremiumCallback = ActionCallbackHandler(this, 10)
        tabSelectedCallback = TabSelectedCallback(this, 7)
        enableNotificationsCallback = ActionCallbackHandler(this, 11)
        refreshCallback = RefreshCallback(this, 4)
        resetProductsScrollCallback = RunnableCallback(this, 5)
        collapseAppBarCallback = ClickCallback(this, 2)
        infoClickCallback = ClickCallback(this, 3)
        bannerPremiumCallback = ActionCallbackHandler(this, 8)
        cartClickCallback = ClickCallback(this, 12)
        bannerDismissCallback = ActionCallbackHandler(this, 9)
        premiumBannerCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings walks the inflated view tree using the include table and id table below, and
     * returns the 17-slot array that the private constructor reads.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 17, INCLUDES, sViewsWithIds)
    )

    /**
     * Sets only 0x40000. Every guard in executeBindings that tests an observed field also includes
     * this bit, so the next pass recomputes every binding and reattaches the listeners guarded by
     * 0x40000 alone.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 262144L
        }
        // Each contained binding is invalidated too. executeBindings ends by executing all of
        // them.
        premiumBanner.invalidateAll()
        shopToolbar.invalidateAll()
        premiumOnlyBanner.invalidateAll()
        jerseyCustomization.invalidateAll()
        premiumOnlyPlaceholder.invalidateAll()
        cartFloatingLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Returns true at once if this binding has a dirty bit. Otherwise it asks each contained
     * binding in turn and stops at the first one with pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return premiumBanner.hasPendingBindings() ||
               shopToolbar.hasPendingBindings() ||
               premiumOnlyBanner.hasPendingBindings() ||
               jerseyCustomization.hasPendingBindings() ||
               premiumOnlyPlaceholder.hasPendingBindings() ||
               cartFloatingLayout.hasPendingBindings()
    }

    /**
     * Gives the same owner to the base class and to every included binding, so they all observe
     * their LiveData against one lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        premiumBanner.setLifecycleOwner(lifecycleOwner)
        shopToolbar.setLifecycleOwner(lifecycleOwner)
        premiumOnlyBanner.setLifecycleOwner(lifecycleOwner)
        jerseyCustomization.setLifecycleOwner(lifecycleOwner)
        premiumOnlyPlaceholder.setLifecycleOwner(lifecycleOwner)
        cartFloatingLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 51, the fragment, is accepted; any other id returns false and changes
     * nothing. Setting it raises 0x20000, which together with 0x40000 forms the 0x60000 part of
     * the guards, so a new fragment reloads every value derived from the fragment.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            51 -> {
                mFragment = value as ShopFragment?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20000L
                }
                notifyPropertyChanged(51)
                requestRebind()
                return true
            }
        }
        return false
    }

    /**
     * Swipe-to-refresh (source 4) asks the view model to reload. Nothing happens before a fragment
     * is set or while its view model is null.
     */
    override fun _internalCallbackOnRefresh(sourceId: Int) {
        val fragment = mFragment
        if (fragment != null) {
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                viewModel.refresh()
            }
        }
    }

    /**
     * Handles ActionCallback sources 8 to 11. Every branch does nothing while the fragment is
     * unset.
     */
    override fun _internalCallbackOnAction(sourceId: Int) {
        when (sourceId) {
            // Sources 8 and 10 are the premium buttons on the premium-only banner and on the
            // placeholder. Both lead to the fragment's openPremium.
            8 -> {
                val fragment = mFragment
                if (fragment != null) {
                    fragment.openPremium()
                }
            }
            // Source 9 is the premium-only banner's dismiss button. It records the dismissal as
            // true in the preferences LiveData.
            9 -> {
                val fragment = mFragment
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        viewModel.preferences.premiumBannerDismissed.value = true
                    }
                }
            }
            10 -> {
                val fragment = mFragment
                if (fragment != null) {
                    fragment.openPremium()
                }
            }
            // Source 11 is the placeholder's enable-notifications button. If the system has
            // notifications switched off for the app, it sends the user to a settings screen.
            // Otherwise it clears the in-app mute through setNotificationsMuted(false, false).
            11 -> {
                val fragment = mFragment
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        // This checks the system-level setting for the app, which is separate from
                        // the user's in-app mute flag handled in the else branch.
                        if (!viewModel.notificationManager.areNotificationsEnabled()) {
                            // Open the system notification settings for this app
                            val context: Context = viewModel.context
                            val intent = Intent()
                            val sdkInt = Build.VERSION.SDK_INT
                            // The intent depends on the API level. Level 26 and up passes the
                            // package in the provider extra. Levels 23 to 25 pass app_package and
                            // app_uid. Below 23, the app's details screen is opened with a package
                            // URI.
                            if (sdkInt >= 26) {
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                            } else if (sdkInt >= 23) {
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                intent.putExtra("app_package", context.packageName)
                                intent.putExtra("app_uid", context.applicationInfo.uid)
                            } else {
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                intent.addCategory("android.intent.category.DEFAULT")
                                intent.data = Uri.parse("package:" + context.packageName)
                            }
                            intent.addFlags(268435456)
                            context.startActivity(intent)
                        } else {
                            viewModel.setNotificationsMuted(false, false)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Tab selection (source 7) makes the tapped category current, rebuilds the subcategory strip
     * and restores that category's scroll position. position indexes categoryTabs directly, so it
     * must lie within the list's bounds.
     */
    override fun _internalCallbackOnTabSelected(sourceId: Int, position: Int) {
        val fragment = mFragment
        if (fragment != null) {
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                val category = viewModel.categoryTabs[position].value
                viewModel.selectedCategory.value = category
                val children = category.children
                val subcategories: List<ShopCategory>
                // Example: a category with children A and B yields [entry -1, A, B], three items.
                // A category with null or no children yields an empty list, and executeBindings
                // hides the strip for an empty list.
                if (children == null || children.isEmpty()) {
                    subcategories = emptyList()
                } else {
                    // Placeholder entry in front of the real subcategories
                    val allCategory = ShopCategory(-1, category.parentId, "", null, null, emptyList())
                    // The -1 entry shares the selected category's parentId, has no children and
                    // sits at position 0 of the strip.
                    subcategories = listOf(allCategory, *children.toTypedArray())
                }
                // The observed list is replaced only when the comparison reports a difference, so
                // an equal list causes no list change from here.
                if (viewModel.subcategories != subcategories) {
                    viewModel.subcategories.setItems(subcategories)
                }
                // postValue delivers the value later on the main thread. Categories with no saved
                // entry get -1.
                viewModel.scrollPosition.postValue(viewModel.savedScrollPositions[category.id] ?: -1)
            }
        }
    }

    /**
     * Runnable sources come from the scroll listener. Source 5 resets the products' scroll through
     * the fragment. Source 6 turns product scrolling back on in two places: the fragment's
     * productsScrollEnabled LiveData and the grid layout manager.
     */
    override fun _internalCallbackRun(sourceId: Int) {
        if (sourceId != 5) {
            if (sourceId == 6) {
                val fragment = mFragment
                if (fragment != null) {
                    // productsScrollEnabled is observed as local field 13, so this also makes the
                    // next binding pass set productsList.isNestedScrollingEnabled to true.
                    fragment.productsScrollEnabled.value = true
                    val manager: NonScrollableGridLayoutManager? = fragment.productsLayoutManager
                    if (manager != null) {
                        manager.scrollEnabled = true
                    }
                }
            }
        } else {
            val fragment = mFragment
            if (fragment != null) {
                fragment.resetProductsScroll()
            }
        }
    }

    /**
     * Click sources: 1 opens premium from the premium banner, 2 collapses the app bar from the
     * banner's close button, 3 shows the shop info dialog from the toolbar, and 12 opens the cart
     * from the floating cart view.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 12) {
                        val fragment = mFragment
                        if (fragment != null) {
                            val viewModel = fragment.viewModel
                            val pendingAction = OpenCartAction(fragment)
                            // Cart access is checked in order. Guests trigger the login event.
                            // Users who still need confirmation get an event that carries the
                            // deferred cart action. Everyone else opens the cart at once.
                            if (CurrentUser.isGuest()) {
                                viewModel.loginRequired.postValue(null)
                            } else if (CurrentUser.needsConfirmation()) {
                                // The action is wrapped rather than invoked, so opening the cart
                                // waits on whatever handles confirmationEvent.
                                viewModel.confirmationEvent.postValue(Event(DeferredCartAction(viewModel, pendingAction)))
                            } else {
                                pendingAction.invoke()
                            }
                        }
                    }
                } else {
                    val fragment = mFragment
                    if (fragment != null) {
                        // The fragment's context is null when it is not attached, and the dialog
                        // is then skipped.
                        val context: Context? = fragment.context
                        if (context != null) {
                            ShopInfoDialog(context).show()
                        }
                    }
                }
            } else {
                // Collapses the app bar with animation. The fragment's binding is cast to the base
                // binding type to reach appBar.
                val fragment = mFragment
                if (fragment != null) {
                    (fragment.binding as databinding.ShopFragmentBinding).appBar.setExpanded(false, true)
                }
            }
        } else {
            val fragment = mFragment
            if (fragment != null) {
                fragment.openPremium()
            }
        }
    }

    /**
     * Runs in three phases. First it takes and clears the dirty bits under the lock. Then it
     * computes each value only when its bits show an input changed, using defaults otherwise.
     * Finally it writes to views only for the bits that are set. Derived values chain through
     * extra high bits set on the local copy; for example, notPremiumCategory picks 0x400000000 or
     * 0x200000000, and later steps test those bits to decide what to read next.
     */
    override fun executeBindings() {
        // Clearing before computing means a change that arrives during this pass sets a fresh bit
        // and triggers another pass, instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Read once, so every step of this pass uses the same fragment.
        val fragment = mFragment
        var notPremiumCategory: Boolean
        var tabsNull: Boolean
        var cartState: CartState?
        var hasCartState: Boolean
        var cartGone: Boolean
        var categoryTabs: ObservableItemList<se.velrivik.pitch.utils.TabItem<ShopCategory>>?
        var notificationsAvailable: Boolean
        var selectedTabPosition: Int
        var productsNestedScrollEnabled: Boolean
        var jerseyGone: Boolean
        var jerseyCustomizer: JerseyCustomizer?
        var childFragmentManager: FragmentManager?
        var isLoading: Boolean
        var tabItemBinder: ItemBinder?
        var subcategoriesGone: Boolean
        var subcategories: ObservableItemList<ShopCategory>?
        var bottomInset: Int
        var productsListPadding: Int
        var lifecycleOwner: LifecycleOwner?
        var subcategoryItemBinder: ItemBinder?
        var productItemBinder: ItemBinder?
        var viewModel: ShopViewModel?
        var productsLiveData: LiveData<out List<*>>?
        var products: List<*>?
        if ((dirtyFlags and 0x7ff7fL) != 0L) {
            // Each input follows the same pattern. If its own bit or the 0x60000 pair is set, it
            // registers its LiveData under its local field id, so onFieldChange raises that bit on
            // later changes, and reads the current value, unboxing null to 0 or false. Registering
            // null drops any earlier observer for that id.
            if ((dirtyFlags and 0x60001L) != 0L) {
                val bottomInsetLiveData = fragment?.bottomInset
                updateLiveDataRegistration(0, bottomInsetLiveData)
                bottomInset = ViewDataBinding.safeUnbox(bottomInsetLiveData?.value)
            } else {
                bottomInset = 0
            }
            if ((dirtyFlags and 0x60004L) != 0L) {
                val paddingLiveData = fragment?.productsListPadding
                updateLiveDataRegistration(2, paddingLiveData)
                productsListPadding = ViewDataBinding.safeUnbox(paddingLiveData?.value)
            } else {
                productsListPadding = 0
            }
            // Fragment properties that are not observed are refreshed only when the fragment
            // itself changes or everything is invalidated.
            if ((dirtyFlags and 0x60000L) != 0L && fragment != null) {
                productItemBinder = fragment.productItemBinder
                subcategoryItemBinder = fragment.subcategoryItemBinder
                childFragmentManager = fragment.childFragmentManager
                jerseyCustomizer = fragment.jerseyCustomizer
            } else {
                jerseyCustomizer = null
                productItemBinder = null
                subcategoryItemBinder = null
                childFragmentManager = null
            }
            // The view lifecycle owner is observed too. A change to it reinstalls the scroll
            // listener further down, and that step requires a non-null owner.
            if ((dirtyFlags and 0x60020L) != 0L) {
                val viewLifecycleOwnerLiveData = fragment?.viewLifecycleOwnerLiveData
                updateLiveDataRegistration(5, viewLifecycleOwnerLiveData)
                lifecycleOwner = viewLifecycleOwnerLiveData?.value
            } else {
                lifecycleOwner = null
            }
            if ((dirtyFlags and 0x60400L) != 0L && fragment != null) {
                tabItemBinder = fragment.tabItemBinder
            } else {
                tabItemBinder = null
            }
            if ((dirtyFlags and 0x62000L) != 0L) {
                val scrollEnabledLiveData = fragment?.productsScrollEnabled
                updateLiveDataRegistration(13, scrollEnabledLiveData)
                productsNestedScrollEnabled = ViewDataBinding.safeUnbox(scrollEnabledLiveData?.value)
            } else {
                productsNestedScrollEnabled = false
            }
            // Inputs reached through the view model are read only when one of their bits or the
            // 0x60000 pair is set. A null fragment or view model leaves them all at their
            // defaults.
            if ((dirtyFlags and 0x7df5aL) != 0L) {
                viewModel = fragment?.viewModel
                if ((dirtyFlags and 0x60002L) != 0L) {
                    subcategories = viewModel?.subcategories
                    updateRegistration(1, subcategories)
                    // A null list counts as empty, so the subcategory strip is hidden when there
                    // is no view model.
                    subcategoriesGone = (subcategories?.size ?: 0) == 0
                } else {
                    subcategories = null
                    subcategoriesGone = false
                }
                if ((dirtyFlags and 0x60008L) != 0L) {
                    productsLiveData = viewModel?.products
                    updateLiveDataRegistration(3, productsLiveData)
                    products = productsLiveData?.value
                } else {
                    products = null
                    productsLiveData = null
                }
                if ((dirtyFlags and 0x60010L) != 0L) {
                    val loadingLiveData = viewModel?.isLoading
                    updateLiveDataRegistration(4, loadingLiveData)
                    isLoading = ViewDataBinding.safeUnbox(loadingLiveData?.value)
                } else {
                    isLoading = false
                }
                // The selected category id drives several sections. Only id -2 shows the jersey
                // section. Any id other than -3 counts as notPremiumCategory, which later cuts
                // short the checks for the placeholder, for premium access and for the
                // premium-only banner.
                if ((dirtyFlags and 0x7c048L) != 0L) {
                    val categoryIdLiveData = viewModel?.selectedCategoryId
                    updateLiveDataRegistration(6, categoryIdLiveData)
                    val categoryId = ViewDataBinding.safeUnbox(categoryIdLiveData?.value)
                    jerseyGone = if ((dirtyFlags and 0x60040L) != 0L) categoryId != -2 else false
                    notPremiumCategory = categoryId != -3
                    // These high bits select later branches. 0x200000000 (category -3) makes the
                    // product count be read, and 0x2000000000 makes the user's gold status be
                    // read.
                    if ((dirtyFlags and 0x68048L) != 0L) {
                        if (notPremiumCategory) {
                            dirtyFlags = dirtyFlags or 0x400000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x200000000L
                        }
                    }
                    if ((dirtyFlags and 0x7c048L) != 0L) {
                        if (notPremiumCategory) {
                            dirtyFlags = dirtyFlags or 0x4000000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x2000000000L
                        }
                    }
                } else {
                    notPremiumCategory = false
                    jerseyGone = false
                }
                if ((dirtyFlags and 0x60100L) != 0L) {
                    val cartGoneLiveData = viewModel?.hideCart
                    updateLiveDataRegistration(8, cartGoneLiveData)
                    cartGone = ViewDataBinding.safeUnbox(cartGoneLiveData?.value)
                } else {
                    cartGone = false
                }
                if ((dirtyFlags and 0x60200L) != 0L) {
                    val tabPositionLiveData = viewModel?.selectedTabPosition
                    updateLiveDataRegistration(9, tabPositionLiveData)
                    selectedTabPosition = ViewDataBinding.safeUnbox(tabPositionLiveData?.value)
                } else {
                    selectedTabPosition = 0
                }
                // Null tabs set 0x1000000000 and a non-null list sets 0x800000000. Emptiness is
                // checked only in the non-null case, and either a null or an empty list hides the
                // tab layout.
                val tabsFlags = dirtyFlags and 0x60400L
                if (tabsFlags != 0L) {
                    categoryTabs = viewModel?.categoryTabs
                    updateRegistration(10, categoryTabs)
                    tabsNull = categoryTabs == null
                    if (tabsFlags != 0L) {
                        if (tabsNull) {
                            dirtyFlags = dirtyFlags or 0x1000000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x800000000L
                        }
                    }
                } else {
                    categoryTabs = null
                    tabsNull = false
                }
                // When cart state is present, 0x1000000 and 0x40000000 allow the product count and
                // netTotal to be read below. When it is absent, both are forced to zero.
                val cartFlags = dirtyFlags and 0x60800L
                if (cartFlags != 0L) {
                    val cartStateLiveData = viewModel?.cartState
                    updateLiveDataRegistration(11, cartStateLiveData)
                    cartState = cartStateLiveData?.value
                    hasCartState = cartState != null
                    if (cartFlags != 0L) {
                        if (hasCartState) {
                            dirtyFlags = dirtyFlags or 0x1000000L or 0x40000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x800000L or 0x20000000L
                        }
                    }
                } else {
                    cartState = null
                    hasCartState = false
                }
                // The notification inputs are the availability LiveData (bit 0x1000) and the
                // current user (bit 0x4000). If notifications are available, 0x10000000 is set and
                // the user's mute setting is read. If not, 0x8000000 is set and the button stays
                // hidden.
                val notificationsFlags = dirtyFlags and 0x65000L
                if (notificationsFlags != 0L) {
                    val notificationsLiveData = viewModel?.notificationsAvailable
                    updateLiveDataRegistration(12, notificationsLiveData)
                    notificationsAvailable = ViewDataBinding.safeUnbox(notificationsLiveData?.value)
                    if (notificationsFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (notificationsAvailable) 268435456L else 134217728L)
                    }
                } else {
                    notificationsAvailable = false
                }
            } else {
                selectedTabPosition = 0
                cartGone = false
                categoryTabs = null
                subcategories = null
                notificationsAvailable = false
                subcategoriesGone = false
                viewModel = null
                productsLiveData = null
                notPremiumCategory = false
                products = null
                tabsNull = false
                cartState = null
                hasCartState = false
                jerseyGone = false
                isLoading = false
            }
        } else {
            selectedTabPosition = 0
            cartGone = false
            categoryTabs = null
            subcategoryItemBinder = null
            childFragmentManager = null
            bottomInset = 0
            productsListPadding = 0
            jerseyCustomizer = null
            lifecycleOwner = null
            jerseyGone = false
            tabItemBinder = null
            productItemBinder = null
            isLoading = false
            subcategories = null
            notificationsAvailable = false
            subcategoriesGone = false
            viewModel = null
            productsLiveData = null
            notPremiumCategory = false
            products = null
            productsNestedScrollEnabled = false
            tabsNull = false
            cartState = null
            hasCartState = false
        }
        val tabsEmpty = if ((dirtyFlags and 0x800000000L) != 0L && categoryTabs != null) categoryTabs.isEmpty() else false
        var cartSize: Int
        // Example: a cart state with three products and a netTotal of 12.5 gives cartSize 3 and
        // cartTotal 12.5. A null products list inside the state gives a size of 0.
        if ((dirtyFlags and 0x1000000L) != 0L) {
            val cartProducts: List<CartProduct>? = cartState?.products
            cartSize = cartProducts?.size ?: 0
        } else {
            cartSize = 0
        }
        var hasContent: Boolean
        val productsCount: Int
        // Reached only for category -3. It rereads the view model and the products LiveData,
        // registering it again under id 3, so hasContent is true exactly when the product list is
        // non-empty.
        if ((dirtyFlags and 0x200000000L) != 0L) {
            if (fragment != null) {
                viewModel = fragment.viewModel
            }
            if (viewModel != null) {
                productsLiveData = viewModel.products
            }
            updateLiveDataRegistration(3, productsLiveData)
            if (productsLiveData != null) {
                products = productsLiveData.value
            }
            productsCount = products?.size ?: 0
            hasContent = productsCount != 0
        } else {
            productsCount = 0
            hasContent = false
        }
        var cartTotal = if ((dirtyFlags and 0x40000000L) != 0L && cartState != null) cartState.netTotal else 0.0F
        val isGoldMember: Boolean
        var showNotificationsButton: Boolean
        // The current user comes from CurrentUser's LiveData, registered as id 14. It is read when
        // the notifications button or the gold check needs it.
        if ((dirtyFlags and 0x2010000000L) != 0L) {
            val userLiveData: LiveData<User?>? = CurrentUser.userLiveData
            updateLiveDataRegistration(14, userLiveData)
            val user: User? = userLiveData?.value
            if ((dirtyFlags and 0x10000000L) != 0L) {
                // A null user or a null mute flag counts as not muted, so the button is shown
                // here. It is forced off below whenever notifications are unavailable.
                showNotificationsButton = !(user?.notificationsMuted ?: false)
            } else {
                showNotificationsButton = false
            }
            // Gold members set 0x4000000, which makes hasPremiumAccess be read. Other users set
            // 0x2000000 and end up with premiumAccess false.
            val goldFlags = dirtyFlags and 0x2000000000L
            if (goldFlags != 0L) {
                isGoldMember = user?.isGoldMember ?: false
                if (goldFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isGoldMember) 67108864L else 33554432L)
                }
            } else {
                isGoldMember = false
            }
        } else {
            isGoldMember = false
            showNotificationsButton = false
        }
        // Without cart state, the count and total fall back to zero even if they were computed
        // earlier in this pass.
        if ((dirtyFlags and 0x60800L) != 0L) {
            if (!hasCartState) {
                cartSize = 0
            }
            if (!hasCartState) {
                cartTotal = 0.0F
            }
        } else {
            cartSize = 0
            cartTotal = 0.0F
        }
        // The notifications button shows only when notifications are available and the user has
        // not muted them.
        if ((dirtyFlags and 0x65000L) == 0L || !notificationsAvailable) {
            showNotificationsButton = false
        }
        // hasContent becomes true for any category other than -3; for -3 it is the non-empty
        // products result. It then picks 0x100000000 when there is content or 0x80000000 when
        // there is none, and only the latter reads isLoading.
        val contentFlags = dirtyFlags and 0x68048L
        if (contentFlags != 0L) {
            if (notPremiumCategory) {
                hasContent = true
            }
            if (contentFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasContent) 4294967296L else 2147483648L)
            }
        } else {
            hasContent = false
        }
        // The tabs are hidden when the list is null or empty. Null tabs give tabsGone true without
        // a size check.
        val tabsGone = if ((dirtyFlags and 0x60400L) != 0L) (if (tabsNull) true else tabsEmpty) else false
        var loading: Boolean
        var premiumAccess: Boolean
        val loadingValue: Boolean?
        var loadingLiveData: LiveData<Boolean>?
        if ((dirtyFlags and 0x84000000L) != 0L) {
            // viewModel is reloaded from the fragment because the earlier view-model block may
            // have been skipped. isLoading is registered again under a second id, 15, so its
            // changes raise 0x8000 as well.
            viewModel = if (fragment != null) fragment.viewModel else viewModel
            if ((dirtyFlags and 0x80000000L) != 0L) {
                loadingLiveData = viewModel?.isLoading
                updateLiveDataRegistration(15, loadingLiveData)
                loadingValue = loadingLiveData?.value
                loading = ViewDataBinding.safeUnbox(loadingValue)
            } else {
                loadingLiveData = null
                loadingValue = null
                loading = false
            }
            // hasPremiumAccess is read only for gold members viewing category -3, and is
            // registered as id 16.
            if ((dirtyFlags and 0x4000000L) != 0L) {
                val premiumAccessLiveData = viewModel?.hasPremiumAccess
                updateLiveDataRegistration(16, premiumAccessLiveData)
                premiumAccess = ViewDataBinding.safeUnbox(premiumAccessLiveData?.value)
            } else {
                premiumAccess = false
            }
        } else {
            premiumAccess = false
            loadingValue = null
            loading = false
            loadingLiveData = null
        }
        // Premium access needs both a passed gold check and a true hasPremiumAccess value. If
        // either is missing, it stays false.
        if ((dirtyFlags and 0x2000000000L) == 0L || !isGoldMember) {
            premiumAccess = false
        }
        val placeholderGone: Boolean
        // Example: category -3 with an empty product list and isLoading false gives hasContent
        // false and loading false. placeholderGone is then false and the premium-only placeholder
        // shows. Any product, a loading state or another category hides it.
        if ((dirtyFlags and 0x68048L) != 0L) {
            placeholderGone = if (hasContent) true else loading
        } else {
            placeholderGone = false
        }
        // premiumAccess is true for any category other than -3. The result picks 0x400000 when
        // there is access or 0x200000 when there is not, and only the no-access case reads
        // isLoading.
        val accessFlags = dirtyFlags and 0x7c048L
        if (accessFlags != 0L) {
            if (notPremiumCategory) {
                premiumAccess = true
            }
            if (accessFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (premiumAccess) 4194304L else 2097152L)
            }
        } else {
            premiumAccess = false
        }
        if ((dirtyFlags and 0x200000L) != 0L) {
            if (viewModel != null) {
                loadingLiveData = viewModel.isLoading
            }
            updateLiveDataRegistration(15, loadingLiveData)
            loading = ViewDataBinding.safeUnbox(if (loadingLiveData != null) loadingLiveData.value else loadingValue)
        }
        // loading is reused here with a broader meaning: it is true when premium access is
        // granted, or, without access, when isLoading is true. It picks 0x100000 or 0x80000, and
        // only 0x80000 reads the products again.
        val loadingFlags = dirtyFlags and 0x7c048L
        if (loadingFlags != 0L) {
            if (premiumAccess) {
                loading = true
            }
            if (loadingFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (loading) 1048576L else 524288L)
            }
        } else {
            loading = false
        }
        var premiumBannerGone: Boolean
        if ((dirtyFlags and 0x80000L) != 0L) {
            if (viewModel != null) {
                productsLiveData = viewModel.products
            }
            updateLiveDataRegistration(3, productsLiveData)
            if (productsLiveData != null) {
                products = productsLiveData.value
            }
            // If the products LiveData holds no list, the count falls back to productsCount from
            // the -3 branch, which is 0 when that branch was not taken.
            premiumBannerGone = (products?.size ?: productsCount) == 0
        } else {
            premiumBannerGone = false
        }
        // In effect, the premium-only banner shows only for category -3 without premium access,
        // not loading and with at least one product. Every other case hides it.
        val premiumBannerFlags = dirtyFlags and 0x7c048L
        if (premiumBannerFlags != 0L) {
            if (loading) {
                premiumBannerGone = true
            }
        } else {
            premiumBannerGone = false
        }
        // View writes start here. Each block runs only for the bits of the values it uses, so
        // views whose inputs did not change are left alone.
        if ((dirtyFlags and 0x60400L) != 0L) {
            DataBindingAdapters.setGone(tabLayout, tabsGone)
            DataBindingAdapters.setTabs(tabLayout, categoryTabs, tabItemBinder)
        }
        // The 0x40000 bit alone controls this block. Listeners, the header padding and the fixed
        // flags are applied only after invalidateAll, because the callback objects are fields
        // created once in init.
        if ((dirtyFlags and 0x40000L) != 0L) {
            DataBindingAdapters.setOnTabSelected(tabLayout, tabSelectedCallback)
            cartFloatingLayout.setOnCartClick(cartClickCallback)
            val layout = headerLayout
            // Only the second padding argument is given, the toolbar_height dimension in pixels;
            // the others are passed as null.
            DataBindingAdapters.setPadding(
                layout,
                null,
                layout.resources.getDimension(R.dimen.toolbar_height),
                null,
                null
            )
            shopToolbar.setOnInfoClick(infoClickCallback)
            premiumOnlyBanner.setOnPremiumClick(bannerPremiumCallback)
            premiumOnlyBanner.setOnDismissClick(bannerDismissCallback)
            premiumOnlyPlaceholder.setOnPremiumClick(placeholderPremiumCallback)
            premiumOnlyPlaceholder.setOnEnableNotificationsClick(enableNotificationsCallback)
            premiumBanner.setCompact(false)
            premiumBanner.setOnPremiumClick(premiumBannerCallback)
            premiumBanner.setOnCloseClick(collapseAppBarCallback)
            productsList.setHasFixedSize(false)
            subcategoriesRecycler.setHasFixedSize(false)
            DataBindingAdapters.setOnRefresh(swipeRefresh, refreshCallback)
        }
        if ((dirtyFlags and 0x60200L) != 0L) {
            // Select the tab now, or keep the position until the tab exists
            val tabs = tabLayout
            // getTabAt returns null while the tab does not exist. In that case, a nonzero
            // position, or any position when one is already pending, is stored in the tag.
            // Position 0 with nothing pending stores nothing.
            val tab: TabLayout.Tab? = tabs.getTabAt(selectedTabPosition)
            if (tab != null) {
                tab.select()
                tabs.setTag(R.id.tag_selected_position, null)
            } else if (selectedTabPosition != 0 || tabs.getTag(R.id.tag_selected_position) != null) {
                tabs.setTag(R.id.tag_selected_position, selectedTabPosition)
            }
        }
        if ((dirtyFlags and 0x60001L) != 0L) {
            InsetAdapter.setBottomInset(coordinatorLayout, bottomInset)
        }
        if ((dirtyFlags and 0x60100L) != 0L) {
            DataBindingAdapters.setGone(cartFloatingLayout.root, cartGone)
        }
        if ((dirtyFlags and 0x60800L) != 0L) {
            cartFloatingLayout.setProductCount(cartSize)
            cartFloatingLayout.setTotal(cartTotal)
        }
        // Uses premiumBannerFlags from above, which tests the 0x7c048 group.
        if (premiumBannerFlags != 0L) {
            DataBindingAdapters.setGone(premiumOnlyBanner.root, premiumBannerGone)
        }
        if ((dirtyFlags and 0x60040L) != 0L) {
            DataBindingAdapters.setGone(jerseyCustomization.root, jerseyGone)
        }
        // Objects owned by the fragment, including the view model for the jersey section, are
        // pushed only when the fragment changes or on invalidation.
        if ((0x60000L and dirtyFlags) != 0L) {
            jerseyCustomization.setFragmentManager(childFragmentManager)
            jerseyCustomization.setViewModel(viewModel)
            jerseyCustomization.setCustomizer(jerseyCustomizer)
            DataBindingAdapters.setItemBinder(productsList, productItemBinder)
            DataBindingAdapters.setItemBinder(subcategoriesRecycler, subcategoryItemBinder)
        }
        if ((dirtyFlags and 0x68048L) != 0L) {
            DataBindingAdapters.setGone(premiumOnlyPlaceholder.root, placeholderGone)
        }
        if ((dirtyFlags and 0x65000L) != 0L) {
            premiumOnlyPlaceholder.setShowNotificationsButton(showNotificationsButton)
        }
        // Runs whenever the view lifecycle owner changes. The previous listener kept in the view
        // tag is removed first, so the old one is not left on the tree. A new one is then added,
        // tagged and tied to the owner's lifecycle through an observer that gets the same
        // reference holder.
        if ((dirtyFlags and 0x60020L) != 0L) {
            val scrollView = contentScrollView
            val scrolledToEndRunnable = enableProductsScrollCallback
            val scrolledAwayRunnable = resetProductsScrollCallback
            // A null owner throws here. The fragment's viewLifecycleOwnerLiveData must hold an
            // owner whenever this block runs, and that includes the first pass after
            // invalidateAll.
            if (lifecycleOwner == null) {
                throw IllegalStateException("Lifecycle owner is required to avoid memory leak")
            }
            // Replace a previously installed scroll listener, if any
            val listenerRef = Ref.ObjectRef<ViewTreeObserver.OnScrollChangedListener?>()
            val tag = scrollView.getTag(R.id.tag_on_scroll_listener)
            val listener: ViewTreeObserver.OnScrollChangedListener?
            if (tag is ViewTreeObserver.OnScrollChangedListener) {
                listener = tag
            } else {
                listener = null
            }
            listenerRef.element = listener
            if (listener != null) {
                scrollView.viewTreeObserver.removeOnScrollChangedListener(listenerRef.element)
            }
            // The listener gets the runnables with source ids 6 and 5, which lead to
            // _internalCallbackRun.
            listenerRef.element = ScrollBottomListener(scrollView, null, scrolledToEndRunnable, scrolledAwayRunnable)
            scrollView.viewTreeObserver.addOnScrollChangedListener(listenerRef.element)
            scrollView.setTag(R.id.tag_on_scroll_listener, listenerRef.element)
            lifecycleOwner.lifecycle.addObserver(
                `DataBindingAdapters$onScrolledToEnd$3`(scrollView, listenerRef, lifecycleOwner)
            )
        }
        if ((0x60004L and dirtyFlags) != 0L) {
            DataBindingAdapters.setRecyclerPadding(productsList, productsListPadding)
        }
        // Nested scrolling follows productsScrollEnabled, which source 6 sets to true. The setter
        // is skipped below API 21.
        if ((dirtyFlags and 0x62000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            productsList.isNestedScrollingEnabled = productsNestedScrollEnabled
        }
        // The product list is passed as last read, so a null list reaches the adapter as null.
        if ((dirtyFlags and 0x60008L) != 0L) {
            DataBindingAdapters.setItems(productsList, products, false, false)
        }
        if ((dirtyFlags and 0x60002L) != 0L) {
            DataBindingAdapters.setGone(subcategoriesRecycler, subcategoriesGone)
            DataBindingAdapters.setItems(subcategoriesRecycler, subcategories, false, false)
        }
        if ((dirtyFlags and 0x60010L) != 0L) {
            DataBindingAdapters.setRefreshing(swipeRefresh, isLoading)
        }
        // Contained bindings run last, so they see the values just pushed into them, such as the
        // cart count and the jersey section's view model.
        executeBindingsOn(premiumBanner)
        executeBindingsOn(shopToolbar)
        executeBindingsOn(premiumOnlyBanner)
        executeBindingsOn(jerseyCustomization)
        executeBindingsOn(premiumOnlyPlaceholder)
        executeBindingsOn(cartFloatingLayout)
    }

    /**
     * Called when a registered observable changes. The local field id selects dirty bit 1 shl id:
     * id 0 gives 1, and id 11 gives 0x800. A change is reported only for fieldId 0; other field
     * ids and unknown local ids return false and set nothing. This method only marks bits; the
     * binding pass itself happens in executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = true
        when (localFieldId) {
            0 -> {
                obj as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            1 -> {
                obj as androidx.databinding.ObservableList<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            2 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            3 -> {
                obj as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            4 -> {
                obj as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            5 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            6 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            7 -> {
                obj as PremiumBannerBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            8 -> {
                obj as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            9 -> {
                obj as PositionLiveData?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            10 -> {
                obj as androidx.databinding.ObservableList<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            11 -> {
                obj as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            12 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1000L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            13 -> {
                obj as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2000L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            14 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4000L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            15 -> {
                obj as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8000L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            16 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10000L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            else -> return false
        }
    }

    /**
     * Layout tables shared by all instances and read by mapBindings in the public constructor.
     */
    companion object {
        /**
         * Each entry gives the parent view's slot, the include tags, the slots for the included
         * bindings, and their layouts. The cart view goes to slot 14 inside slot 0, the premium
         * banner to 9 inside the header, the toolbar content to 10 inside the toolbar, and three
         * shop sections to slots 11 to 13 inside slot 5.
         */
        private val INCLUDES = ViewDataBinding.IncludedLayouts(17).apply {
            setIncludes(
                0,
                arrayOf("view_cart_floating_layout"),
                intArrayOf(14),
                intArrayOf(R.layout.view_cart_floating_layout)
            )
            setIncludes(
                1,
                arrayOf("include_shop_premium_banner"),
                intArrayOf(9),
                intArrayOf(R.layout.include_shop_premium_banner)
            )
            setIncludes(
                2,
                arrayOf("item_shop_toolbar"),
                intArrayOf(10),
                intArrayOf(R.layout.item_shop_toolbar)
            )
            setIncludes(
                5,
                arrayOf("shop_premium_only_banner", "shop_jersey_customization", "shop_premium_only_placeholder"),
                intArrayOf(11, 12, 13),
                intArrayOf(
                    R.layout.shop_premium_only_banner,
                    R.layout.shop_jersey_customization,
                    R.layout.shop_premium_only_placeholder
                )
            )
        }

        /**
         * Views found by resource id rather than by tag: appBar goes to slot 15 and the divider to
         * slot 16, and both are passed to the base binding.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.appBar, 15)
            put(R.id.main_categories_divider, 16)
        }
    }
}
