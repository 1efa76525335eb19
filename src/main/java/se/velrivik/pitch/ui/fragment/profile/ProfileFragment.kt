/*
 * Shows the user's profile screen as a list of section cards, rebuilt whenever the user, loyalty,
 * Gwen, creation or notification state changes. Each observer set up in onBindingCreated calls
 * updateSections. That method picks a display order by gold membership, drops every section whose
 * isHidden returns true and posts the list to sections, which the sections binding draws with one
 * item binding per ProfileItemType. The fragment binds itself into the layout, so its public
 * callbacks and lazy item bindings are read by the layout's binding expressions. A
 * TapGestureListener on the card view reports swipes, taps and rage taps to analytics.
 */
package se.velrivik.pitch.ui.fragment.profile

import actions.Action
import actions.ItemClickListener
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import app.profile.bindings.OpenUrlHandler
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import se.velrivik.pitch.gwen.model.Tier
import se.velrivik.pitch.utils.mapLiveData
import se.velrivik.pitch.utils.navigateSafe
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.loyalty.LoyaltyBottomSheetFragment as LoyaltyAnswersBottomSheet
import com.google.android.material.appbar.AppBarLayout
import app.loyalty2.LoyaltyCreateViewModel as CreateViewModel
import app.databinding.ProfileBinding5 as FragmentProfileNewBinding
import se.velrivik.pitch.utils.navigateTo
import gestures.GestureEvent
import app.gift.PurchasedGiftsViewModel
import app.gwen.GwenViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import loyalty.LoyaltyViewModel
import app.profile.bindings.ProfileFragmentArgs
import app.onboarding3.OnboardingViewModel
import app.prefs.AppPreferences
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import recycler.withHandler
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.PremiumSliderItem
import se.velrivik.pitch.model.entities.TooltipData
import se.velrivik.pitch.model.entities.branch.ReferralUser
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.utils.asLiveEvent
import se.velrivik.pitch.utils.isAnonymousUser
import se.velrivik.pitch.utils.observeInFragmentView
import se.velrivik.pitch.utils.observeValue
import se.velrivik.pitch.utils.showTooltip
import app.share.ShareHelper
import theme.ThemeType
import analytics.AnalyticsContextHolder as Tracker

/**
 * The system bar colour and icon style follow isExpanded, which the app bar's offset listener
 * keeps current.
 */
class ProfileFragment : BaseFullscreenFragment<FragmentProfileNewBinding>(R.layout.fragment_profile_new) {

    /**
     * activityViewModels scopes these view models to the host activity, so other fragments in the
     * same activity share their state with this screen.
     */
    val loyaltyViewModel by activityViewModels<LoyaltyViewModel>()
    val onboardingViewModel by activityViewModels<OnboardingViewModel>()
    val gwenViewModel by activityViewModels<GwenViewModel>()
    val purchasedGiftsViewModel by activityViewModels<PurchasedGiftsViewModel>()
    val createViewModel by activityViewModels<CreateViewModel>()

    init {
        PublishSubject.create<Unit>().asLiveEvent()
    }

    private val args by navArgs<ProfileFragmentArgs>()
    val disposables = CompositeDisposable()
    /**
     * Starts true to match the app bar, which onBindingCreated expands without animation; only the
     * offset listener changes it afterwards.
     */
    var isExpanded = true
    /**
     * Both are assigned before use: gestureDetector in onCreate, which runs before the view and
     * its touch listener exist, and appPreferences in onBindingCreated, before the Gwen token
     * check reads it.
     */
    lateinit var appPreferences: AppPreferences
    lateinit var gestureDetector: GestureDetector

    /**
     * Picks the theme's expanded or collapsed status bar style from the current app bar state.
     */
    override fun isLightStatusBar(): Boolean? {
        return if (isExpanded) {
            ClubConfig.theme().lightStatusBar
        } else ClubConfig.theme().lightStatusBarCollapsed
    }

    override fun isLightNavigationBar(): Boolean? {
        return ClubConfig.theme().lightNavigationBar
    }

    override val themeType: ThemeType
        get() = ThemeType.Profile

    override fun statusBarColor(): Int? {
        return if (isExpanded) R.color.profile_status_bar_default else R.color.profile_status_bar_collapsed
    }

    /**
     * These lazy item bindings read viewLifecycleOwner, which throws if no view exists, so they
     * must first be read while the fragment's view is alive.
     */
    val loyaltyHeaderItem by lazy {
        ItemBinding.create<Any>(R.layout.item_layout_task).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(66)
        }.build()
    }

    val achievementItem by lazy {
        ItemBinding.create<Any>(R.layout.item_achievement).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(66)
        }.build()
    }
    /**
     * The profile card binding also receives the Gwen view model's profile cards as an extra.
     */
    val profileCardItem by lazy {
        ItemBinding.create<Any>(R.layout.profile_card).apply {
            setLifecycleOwner(viewLifecycleOwner)
            putExtra(73, gwenViewModel.profileCards)
            putExtra(197, true)
            setItemVariableId(66)
        }.build()
    }
    /**
     * Created once, on first read; its action reloads the loyalty data.
     */
    val loyaltyTooltip by lazy {
        TooltipData(getString(R.string.loyalty_card_reveal_hint)) {
            loyaltyViewModel.refresh()
        }
    }

    /**
     * Both the item handler and the tooltip action reload loyalty data when the card is used.
     */
    val loyaltyCardItem by lazy {
        ItemBinding.create<Any>(R.layout.include_loyalty_card).apply {
            setLifecycleOwner(viewLifecycleOwner)
            putExtra(197, true)
            putExtra(191, loyaltyTooltip)
            setItemVariableId(80)
        }.withHandler(handler = { loyaltyViewModel.refresh() }).build()
    }

    /**
     * Combines the profile card and loyalty card bindings into one set, which the layout reads
     * through itemBindings.
     */
    val sectionsAdapter by lazy {
        ItemBindingSet.builder<Any>().apply {
            add(profileCardItem)
            add(loyaltyCardItem)
            setLifecycleOwner(viewLifecycleOwner)
        }.build()
    }

    val transactionItem by lazy {
        ItemBinding.create<Any>(R.layout.item_loyalty_card_transaction).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(66)
        }.build()
    }

    /**
     * The add-to-wardrobe button and a click on the item itself both open the shop.
     */
    val wardrobeItem by lazy {
        ItemBinding.create<Any>(R.layout.shop_item_product_in_profile).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(66)
            setOnItemClickListener(R.id.addToWardropbe) { _, _ ->
                navigateTo(R.id.action_global_to_shop, findNavController())
            }
            putExtra(120, ItemClickListener<Any> {
                navigateTo(R.id.action_global_to_shop, findNavController())
            })
        }.build()
    }

    val premiumSlider by lazy {
        PremiumSliderItem.getBinding(viewLifecycleOwner)
    }

    /**
     * Tapping any slider item opens the premium flow with PROFILE as its source, the same as
     * goPremiumAction.
     */
    val premiumItems by lazy {
        PremiumSliderItem.getItemsForPremiumSlider(ItemClickListener<PremiumSliderItem> {
            findNavController().navigate(R.id.action_global_goPremium, bundleOf("premiumPath" to SubscriptionSourceView.PROFILE))
        })
    }

    val goPremiumAction: Action = Action {
        findNavController().navigate(R.id.action_global_goPremium, bundleOf("premiumPath" to SubscriptionSourceView.PROFILE))
    }

    val notificationSettingsAction: Action = Action { loyaltyViewModel.checkNotificationSettings() }

    /**
     * Does nothing when no user is signed in; otherwise it shares a referral link built from the
     * user's id.
     */
    val inviteFriendsAction: Action = Action {
        CurrentUser.get()?.let { user ->
            ShareHelper.share(
                requireActivity(),
                ReferralUser(user.id, desc = resources.getString(R.string.invite_friends_link_description)),
                FirebaseEvents.SharedEventNames.INVITE_SHARED
            )
        }
    }

    val shopAction: Action = Action {
        navigateTo(R.id.action_global_to_shop, findNavController())
    }

    val tooltipAction: Action = Action {
        showTooltip { loyaltyViewModel.refresh() }
    }

    val earnPointsAction: Action = Action {
        navigateTo(R.id.action_profile_to_earnPointsInfoFragment, findNavController())
    }

    val subscriptionShelfAction: Action = Action {
        navigateTo(R.id.action_global_to_subscriptionShelfBottomSheet, findNavController())
    }

    val purchasedGiftsAction: Action =
        Action { navigateTo(R.id.action_profile_to_purchasedGiftsList, findNavController()) }

    /**
     * The sheet is shown on the parent fragment manager under a fixed tag.
     */
    val loyaltyAnswersAction: Action = Action {
        LoyaltyAnswersBottomSheet()
            .show(parentFragmentManager, "loyalty_bottom_sheet_answers")
    }

    /**
     * The top-up URL that comes back arrives through topUpUrl, which onBindingCreated observes and
     * opens.
     */
    val topUpAction: Action = Action { loyaltyViewModel.requestTopUp() }

    val loyaltyEarnPointsAction: Action = Action {
        navigateTo(R.id.action_profile_to_loyaltyEarnPointsInfoFragment, findNavController())
    }

    /**
     * Written only by updateSections, which replaces the whole list each time; setValue must run
     * on the main thread.
     */
    val sections = MutableLiveData<List<ProfileItemType>>()

    /** The loyalty card's tooltip, as the tooltip handlers read and update it. */
    val tooltipDataLiveData: MutableLiveData<TooltipData> by lazy { MutableLiveData(loyaltyTooltip) }

    /** The names the profile's layout bindings read: callbacks, and the lazy item bindings and items. */
    @JvmField val enableNotificationsCallback: actions.NoArgCallback = notificationSettingsAction
    @JvmField val onInviteFriendClick: actions.NoArgCallback = inviteFriendsAction
    @JvmField val subscriptionCallback: actions.NoArgCallback = goPremiumAction
    /**
     * Wrapping in lazy delays reading the item bindings until the layout asks for them, after the
     * view exists.
     */
    @JvmField val subscriptionItemBinding = lazy { premiumSlider }
    @JvmField val subscriptionItems = lazy { premiumItems }
    @JvmField val itemBindings = lazy { sectionsAdapter }
    @JvmField val itemBinding = lazy { transactionItem }
    /** The loyalty card's balance: its button tops the card up, its title opens how to earn points. */
    @JvmField val onCardClick: actions.NoArgCallback = topUpAction
    @JvmField val onNavigateClick: actions.NoArgCallback = loyaltyEarnPointsAction

    /** The loyalty view model, as the loyalty card's binding reads it. */
    val viewModel: LoyaltyViewModel get() = loyaltyViewModel

    /** The gift shelf: its first button opens the subscription shelf, the second the purchased gifts. */
    @JvmField val purchasedGifts = lazy { purchasedGiftsViewModel }
    @JvmField val firstAction: actions.NoArgCallback = subscriptionShelfAction
    @JvmField val secondAction: actions.NoArgCallback = purchasedGiftsAction

    /** The get-card item: opens the sheet that creates a loyalty card. */
    @JvmField val getCardCallback: actions.NoArgCallback = loyaltyAnswersAction

    /** The badge row's item binding: one achievement tier per item (item_achievement). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val itemBindingsLazy: Lazy<ItemBinding<Tier>> = lazy { achievementItem as ItemBinding<Tier> }

    /** The wardrobe item: its header opens the shop, its footer connects the shop account. */
    @JvmField val wardrobeContribute: actions.NoArgCallback = shopAction
    @JvmField val wardrobeShare: actions.NoArgCallback = Action { findNavController().navigateSafe(R.id.action_global_to_shopLogin) }
    @JvmField val wardrobeItemRowBinding = lazy { wardrobeItem }

    /**
     * Extra top margin of the app bar and extra padding of the sections list, in px, as the layout's
     * binding applies them (the list gets both). The status bar padding itself comes from
     * BaseFullscreenFragment, so both start at none.
     */
    val stats = MutableLiveData(0)
    val statsOffset = MutableLiveData(0)

    /** The profile picture: the user's favourite player's image, as the invite card shows it. */
    val avatarUrl: LiveData<String?> = CurrentUser.userData.mapLiveData { it?.favoritePlayerImageUrl }

    /** Whether the app bar is fully expanded (ProfileOffsetListener keeps it); the bars follow it. */
    fun updateAppBarState() = applySystemBarStyle()

    /** Rebuilds the profile's sections from the current user and states. */
    fun reloadProfile() {
        // updateSections touches binding, so this only runs while the fragment has a view.
        if (view != null) {
            updateSections()
        }
    }

    /**
     * For example, take a non-gold user with the loyalty feature on, loyalty available and no
     * card. BalanceItemType and LevelItemType are hidden, GetCardItemType stays, and the rest
     * follow defaultOrder.
     */
    fun updateSections() {
        val list = ArrayList<ProfileItemType>()
        val user = CurrentUser.liveData.value
        // Without a loaded user, the default order is used.
        list.addAll(if (user != null && user.isGoldMember) goldMemberOrder else defaultOrder)
        for (section in allSections) {
            // removeAll uses isSameType, so every entry of a hidden section's type is dropped.
            if (section.isHidden(this)) {
                list.removeAll { section.isSameType(it) }
            }
        }
        sections.value = list
        // Posting to the list lets the new sections be handled before the enter transition
        // postponed in onCreate starts.
        binding.recyclerView.post { startPostponedEnterTransition() }
    }

    @Suppress("ClickableViewAccessibility")
    override fun onBindingCreated(binding: FragmentProfileNewBinding, savedInstanceState: Bundle?) {
        // The layout reads this fragment's public fields, such as callbacks, item bindings and
        // LiveData, through this variable.
        binding.fragment = this
        binding.backAction = Action { findNavController().navigateUp() }

        // Builds one item binding per section layout. Each binding is given this fragment so its
        // layout can reach the callbacks.
        val sectionsBuilder = ItemBindingSet.builder<ProfileItemType>()
        for (section in allSections) {
            sectionsBuilder.add(
                ItemBinding.create<ProfileItemType>(section.layoutRes).apply {
                    // Each section binding only handles items of its own type.
                    setHandler { item -> section.isSameType(item) }
                    setItemVariableId(66)
                    putExtra(51, this@ProfileFragment)
                    setLifecycleOwner(viewLifecycleOwner)
                }.build()
            )
        }
        sectionsBuilder.setLifecycleOwner(viewLifecycleOwner)
        // Items match when they are the same section type, so rebuilding the list updates cards in
        // place rather than treating them as new.
        sectionsBuilder.matchBy(ProfileItemType::isSameType)
        binding.sectionsBinding = sectionsBuilder.build()

        // An offset of 0 means fully expanded, and any collapse makes it false. This only updates
        // the flag; the bar style is applied again when updateAppBarState runs.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            isExpanded = verticalOffset == 0
        })
        // Resets the list and app bar to the top without animation each time the view is bound, so
        // isExpanded's true holds at start.
        this.binding.recyclerView.scrollTo(0, 0)

        this.binding.appBar.setExpanded(true, false)
        // Applies pending bindings right away so the layout is filled before the postponed
        // transition is released.
        binding.executePendingBindings()
        startPostponedEnterTransition()
        appPreferences = AppPreferences.getInstance(requireContext())

        // Each of these sources rebuilds the full section list; updateSections reads the current
        // values, so the order of arrival does not matter.
        observeInFragmentView(CurrentUser.liveData, this) { updateSections() }
        observeInFragmentView(loyaltyViewModel.notificationsEnabled, this) { updateSections() }
        observeInFragmentView(gwenViewModel.gwenConnected, this) { updateSections() }
        observeInFragmentView(loyaltyViewModel.hasLoyaltyCard, this) { updateSections() }

        // The wardrobe is loaded only when the feature is on; otherwise WardrobeItemType hides the
        // section anyway.
        if (ClubConfig.features().wardrobeEnabled) {
            loyaltyViewModel.loadWardrobe(null)
        }
        // A token that is empty or equals "disabled" in any letter case, such as "Disabled",
        // triggers a new fetch.
        val gwenToken = appPreferences.gwenAuthToken.value
        if (gwenToken.isEmpty() || gwenToken.equals("disabled", ignoreCase = true)) {
            gwenViewModel.fetchGwenToken()
        }
        // The listener returns the detector's result; because onDown returns true, the view keeps
        // receiving the rest of each gesture.
        binding.cardView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        observeInFragmentView(loyaltyViewModel.membershipState, this) { updateSections() }

        observeInFragmentView(loyaltyViewModel.loyaltyState, this) { updateSections() }

        observeInFragmentView(loyaltyViewModel.hasLoyaltyCard, this) { updateSections() }

        observeInFragmentView(createViewModel.createState, this) { updateSections() }

        observeInFragmentView(loyaltyViewModel.loyaltyAvailable, this) { updateSections() }

        // The top-up page the backend issued for the card opens in its web view, once per request.
        observeInFragmentView(loyaltyViewModel.topUpUrl, this) { url ->
            if (url != null) {
                // Clearing the value first means a later observation, for example after the view
                // is recreated, sees null and opens nothing.
                loyaltyViewModel.topUpUrl.value = null
                OpenUrlHandler(this)(url)
            }
        }
    }

    /**
     * These steps run once per fragment instance, not per view, so loyalty data is refreshed on
     * creation and restartEvent is observed with the fragment's own lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gestureDetector = GestureDetector(requireContext(), TapGestureListener())

        loyaltyViewModel.refresh()
        loyaltyViewModel.restartEvent.observeValue(this) {
            activity?.finishAffinity()
            // finishAffinity closes the task's activities, and the flags start MainActivity fresh
            // in a new, cleared task.
            startActivity(Intent(requireContext(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        // The transition stays postponed until onBindingCreated or updateSections starts it.
        postponeEnterTransition()

        // Gifts are loaded only when the subscription shelf is enabled, the same condition that
        // shows its section.
        if (ClubConfig.features().subscriptionShelfEnabled) {
            purchasedGiftsViewModel.load()
        }
    }

    override fun onDestroyView() {
        // A disposed CompositeDisposable disposes anything added later at once, so it does not
        // hold subscriptions across a recreated view.
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The user is reloaded on every resume, and CurrentUser's updates then rebuild the
        // sections.
        loyaltyViewModel.refreshUser()
    }

    /**
     * Reports gestures on the profile card to analytics. Tap state is shared between the UI thread
     * and the Timer's thread, so it is guarded by this listener's lock.
     */
    class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        var tapCount = 0
        var timer: Timer? = null

        fun trackSwipe() {
            GestureEvent(GestureEvent.Type.SWIPE).send(Tracker.context)
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        /**
         * A fling counts as a swipe when it is mostly horizontal, travels over 100 px and moves
         * faster than 100 px/s. For example, dx=-150, dy=40 and vx=-300 are tracked and return
         * true. Either direction sends the same swipe event.
         */
        override fun onFling(
            e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                if (abs(diffX) > abs(diffY) && abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        trackSwipe()
                    } else {
                        trackSwipe()
                    }
                    return true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }

        /**
         * The first tap starts a one-second window and later taps only add to the count. For
         * example, three taps in that second send one RAGE_TAP, while a single tap sends TAP.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            synchronized(this) {
                tapCount++
                if (timer == null) {
                    timer = Timer()
                    // Taps within one second are counted together; more than one is reported as a rage tap.
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            synchronized(this@TapGestureListener) {
                                if (tapCount > 1) {
                                    GestureEvent(GestureEvent.Type.RAGE_TAP).send(Tracker.context)
                                } else {
                                    GestureEvent(GestureEvent.Type.TAP).send(Tracker.context)
                                }
                                tapCount = 0
                                // Cancelling ends this Timer's thread; the next tap creates a new
                                // Timer and a new window.
                                timer?.cancel()
                                timer = null
                            }
                        }
                    }, 1000)
                }
            }

            // SimpleOnGestureListener returns false here, so the tap is not reported as consumed.
            return super.onSingleTapUp(e)
        }

        companion object {
            /**
             * Distance in pixels and velocity in pixels per second, as MotionEvent and onFling
             * report them.
             */
            private const val SWIPE_THRESHOLD = 100
            private const val SWIPE_VELOCITY_THRESHOLD = 100
        }

    }

    /**
     * Each section is a singleton that carries its layout. isSameType identifies items for binding
     * selection and list matching, and isHidden decides whether updateSections keeps the section.
     */
    sealed class ProfileItemType(@LayoutRes val layoutRes: Int) {

        abstract fun isSameType(other: ProfileItemType): Boolean

        /** Whether this section's item binding draws [item] (the binding's handler). */
        fun handle(item: ProfileItemType): Boolean = isSameType(item)

        // Sections for which this returns true are removed from the profile list.
        open fun isHidden(fragment: ProfileFragment): Boolean {
            // By default a section is always shown.
            return false
        }

        /**
         * Shown only when the loyalty feature is on and both loyaltyAvailable and hasLoyaltyCard
         * are true; a null value counts as false.
         */
        object BalanceItemType : ProfileItemType(R.layout.item_profile_card_balance) {
            override fun isSameType(other: ProfileItemType): Boolean {
                return other is BalanceItemType
            }

            override fun isHidden(fragment: ProfileFragment): Boolean {
                if (ClubConfig.features().loyaltyEnabled) {
                    if (fragment.loyaltyViewModel.loyaltyAvailable.value == true && fragment.loyaltyViewModel.hasLoyaltyCard.value == true) {
                        return false
                    }
                }
                return true
            }
        }

        /**
         * The opposite of BalanceItemType on the card check: shown when a card is false or
         * unknown. The two are therefore never visible together.
         */
        object GetCardItemType : ProfileItemType(R.layout.item_profile_get_card) {
            override fun isSameType(other: ProfileItemType): Boolean {
                return other is GetCardItemType
            }

            override fun isHidden(fragment: ProfileFragment): Boolean {
                if (ClubConfig.features().loyaltyEnabled) {
                    if (fragment.loyaltyViewModel.loyaltyAvailable.value == true && fragment.loyaltyViewModel.hasLoyaltyCard.value != true) {
                        return false
                    }
                }
                return true
            }
        }

        /**
         * && binds tighter than ||, so this hides the section when the loyalty feature is on, or
         * when Gwen is not connected for a non-anonymous user. For example, an anonymous user with
         * loyalty off sees it.
         */
        object LevelItemType : ProfileItemType(R.layout.item_profile_level) {
            override fun isSameType(other: ProfileItemType): Boolean {
                return other is LevelItemType
            }

            override fun isHidden(fragment: ProfileFragment): Boolean {
                return fragment.gwenViewModel.gwenConnected.value != true && !isAnonymousUser() || ClubConfig.features().loyaltyEnabled
            }
        }

        /**
         * Never hidden.
         */
        object SubscriptionItemType : ProfileItemType(R.layout.item_profile_subscription) {
            override fun isSameType(other: ProfileItemType): Boolean {
                return other is SubscriptionItemType
            }
        }

        /**
         * Shown only with the badges feature on, Gwen connected and a non-null, non-empty badge
         * list.
         */
        object BadgeItemType : ProfileItemType(R.layout.item_profile_badge) {
            override fun isSameType(other: ProfileItemType): Boolean {
                return other is BadgeItemType
            }

            override fun isHidden(fragment: ProfileFragment): Boolean {
                val badgesEnabled = ClubConfig.features().badgesEnabled
                var hidden = true
                if (badgesEnabled && fragment.gwenViewModel.gwenConnected.value == true) {
                    val badges = fragment.gwenViewModel.badges
                    if (badges != null && !badges.isEmpty()) {
                        hidden = false
                    }
                }
                return hidden
            }
        }

        /**
         * Shown when notificationsEnabled is false, or else when the user has notificationsMuted.
         * For example, null with a muted user is shown, while true with no user is hidden.
         */
        object NotificationsItemType : ProfileItemType(R.layout.item_profile_notifications) {
            override fun isSameType(other: ProfileItemType): Boolean {
                return other is NotificationsItemType
            }

            override fun isHidden(fragment: ProfileFragment): Boolean {
                val notificationsDisabled = fragment.loyaltyViewModel.notificationsEnabled.value == false
                var hidden = false
                if (!notificationsDisabled) {
                    val user = CurrentUser.liveData.value
                    if (!(user != null && user.notificationsMuted)) {
                        hidden = true
                    }
                }
                return hidden
            }
        }

        /**
         * Hidden whenever the wardrobe feature is off.
         */
        object WardrobeItemType : ProfileItemType(R.layout.item_profile_wardrobe) {
            override fun isSameType(other: ProfileItemType): Boolean {
                return other is WardrobeItemType
            }

            override fun isHidden(fragment: ProfileFragment): Boolean {
                return !ClubConfig.instance.features().wardrobeEnabled
            }
        }

        /**
         * Never hidden.
         */
        object InviteFriendsItemType : ProfileItemType(R.layout.item_profile_invite_friends) {
            override fun isSameType(other: ProfileItemType): Boolean {
                return other is InviteFriendsItemType
            }
        }

        /**
         * Hidden whenever the subscription shelf feature is off.
         */
        object SubscriptionShelfItemType : ProfileItemType(R.layout.item_profile_subscription_shelf) {
            override fun isSameType(other: ProfileItemType): Boolean {
                return other is SubscriptionShelfItemType
            }

            override fun isHidden(fragment: ProfileFragment): Boolean {
                return !ClubConfig.instance.features().subscriptionShelfEnabled
            }
        }
    }

    companion object {
        /** Loads the profile's loyalty data again; the sections follow its states. */
        @JvmStatic
        fun refreshProfile(fragment: ProfileFragment) {
            fragment.loyaltyViewModel.refresh()
        }

        /**
         * Sets the order in which section bindings are registered and isHidden is checked. The
         * display order comes from defaultOrder or goldMemberOrder, and a new section needs an
         * entry in all three lists.
         */
        val allSections = listOf(
            ProfileItemType.BalanceItemType,
            ProfileItemType.LevelItemType,
            ProfileItemType.GetCardItemType,
            ProfileItemType.SubscriptionShelfItemType,
            ProfileItemType.SubscriptionItemType,
            ProfileItemType.BadgeItemType,
            ProfileItemType.NotificationsItemType,
            ProfileItemType.WardrobeItemType,
            ProfileItemType.InviteFriendsItemType,
        )

        /** The sections that can be shown on the profile (allSections), for the Java dialog handlers. */
        @JvmField
        val visibleCards: List<ProfileItemType> = allSections

        /**
         * Holds all nine sections once each, with badges last.
         */
        val defaultOrder = listOf(
            ProfileItemType.BalanceItemType,
            ProfileItemType.LevelItemType,
            ProfileItemType.GetCardItemType,
            ProfileItemType.SubscriptionShelfItemType,
            ProfileItemType.SubscriptionItemType,
            ProfileItemType.NotificationsItemType,
            ProfileItemType.WardrobeItemType,
            ProfileItemType.InviteFriendsItemType,
            ProfileItemType.BadgeItemType,
        )
        /**
         * The same nine sections for gold members: the get-card item comes first and the
         * subscription item moves to the end.
         */
        val goldMemberOrder = listOf(
            ProfileItemType.GetCardItemType,
            ProfileItemType.BalanceItemType,
            ProfileItemType.LevelItemType,
            ProfileItemType.SubscriptionShelfItemType,
            ProfileItemType.NotificationsItemType,
            ProfileItemType.WardrobeItemType,
            ProfileItemType.InviteFriendsItemType,
            ProfileItemType.BadgeItemType,
            ProfileItemType.SubscriptionItemType,
        )
    }
}
