/*
 * Base screen for the premium subscription offer: it builds the item-binding adapters that the
 * layout's data binding reads, tracks subscription analytics, and leaves the screen once a
 * purchase completes or the user closes it. Subclasses supply navigation args through
 * getSourceState(), which sets the subscription source used for analytics and for the shop-only
 * pager auto-scroll. Back handling is shared between an OnBackPressedCallback registered in
 * onStart and billingStateData: while billing is loading, the callback is enabled and swallows
 * back presses; otherwise system back goes through. isBackPressTracked, set by close() and reset
 * in onStart, keeps a back press caused by an already tracked close click from being tracked
 * twice.
 */
package app.binding2

import actions.ResultCallbackReceiver
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.Slide
import androidx.transition.Transition
import app.adapter.ItemBindingSetBuilder
import analytics.AnalyticsContextHolder
import app.analytics.events.SubscriptionViewEvent
import app.config.SubscriptionPeriod
import app.databinding.MainScreenBinding
import app.db.PagerScrollRunnable
import app.decor.EdgeSpacingItemDecoration
import app.events.ErrorState
import app.events.LoadingState
import app.onboarding2.GoldMemberAddressFragment
import app.onboarding3.OnboardingViewModel
import app.paywall.events.SubscribeTapEvent
import app.paywall.events.SubscriptionSuccessEvent
import app.paywall.events.TermsOfServiceEvent
import app.transition.ViewVisibilityListener
import app.viewmodel2.SubscriptionViewModel
import com.google.android.material.card.MaterialCardView
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionBackPressEvent
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.billing.SubscriptionPagerItem
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.Loggers
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.utils.navigateTo
import se.velrivik.pitch.utils.isDebugOverrideEnabled
import se.velrivik.pitch.utils.observeInFragmentView

abstract class PremiumFragment<T : NavArgs> :
    BaseFullscreenFragment<MainScreenBinding>(R.layout.fragment_go_premium),
    ViewVisibilityListener {

    val subscriptionViewModel: SubscriptionViewModel by activityViewModels()
    val premiumViewModel: OnboardingViewModel by activityViewModels()

    override val enterTransitionProvider: () -> Transition = {
        Slide(Gravity.BOTTOM).apply {
            // Runs 1.5 times as long as the base transition; for example a transitionDuration of
            // 300 ms gives 450 ms.
            duration = (transitionDuration * 1.5).toLong()
        }
    }

    /**
     * False while billing is in a LoadingState; read only by backPressedCallback.
     */
    private var isBackEnabled = true
    @JvmField
    var isAnnual: Boolean = false

    private val startRunnable: Runnable = Runnable { }
    /**
     * Must return MainPremiumFragmentArgs or OnboardingV2PremiumFragmentArgs, since
     * getSubscriptionSource throws IllegalStateException for any other type.
     */
    abstract fun getSourceState(): T
    open fun isBackHandlingEnabled(): Boolean = true

    /**
     * When true, doBeforeBackPressProcessing skips the back-press event; set by close() and
     * cleared on each onStart.
     */
    private var isBackPressTracked: Boolean = false

    /**
     * Hook called when a purchase completes, before the screen closes or the gold member dialog is
     * shown.
     */
    open fun onSubscriptionPresented() {
    }

    /**
     * Starts enabled, so until billingStateData first emits, back navigates up; after that it is
     * enabled only during loading, when isBackEnabled is false and the press is consumed without
     * navigating.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isBackEnabled) NavHostFragment.findNavController(this@PremiumFragment).navigateUp()
        }
    }

    /**
     * Lazy, so the dimension resource is read only on first access, once the fragment has
     * resources.
     */
    @JvmField val itemDecoration = lazy {
        EdgeSpacingItemDecoration(
            0,
            vertical = resources.getDimensionPixelSize(R.dimen.premium_item_extra_spacing)
        )
    }

    /**
     * Built on first access with viewLifecycleOwner, so it must not be read before the fragment's
     * view exists.
     */
    private val subscriptionAdapter by lazy {
        SubscriptionBindingBuilder(R.layout.item_subscription)
            .setLifecycleOwner(viewLifecycleOwner)
            .setItemVariableId(186)
            .putExtra(51, this@PremiumFragment)
            .putExtra(54, this@PremiumFragment)
            .build()
    }

    @JvmField val benefitAdapter = lazy {
        ItemBindingBuilder2(R.layout.item_subscription_benefit)
            .setLifecycleOwner(viewLifecycleOwner)
            .setItemVariableId(12)
            .putExtra(51, this@PremiumFragment)
            .putExtra(54, this@PremiumFragment)
            .build()
    }

    /**
     * Its items go through NotCardItemFilter, while premiumCardAdapter uses CardItemPredicate;
     * pagerAdapter combines the two for the first pager.
     */
    private val pagerAppBarAdapter by lazy {
        SubscriptionPagerBuilder(
            R.layout.item_subscription_pager_app_bar
        )
            .setLifecycleOwner(viewLifecycleOwner)
            .setHandler(NotCardItemFilter)
            .setItemVariableId(66)
            .putExtra(51, this@PremiumFragment)
            .build()
    }

    /**
     * Has no handler, unlike the two adapters in pagerAdapter; it serves the second pager.
     */
    private val pagerTitleAdapter by lazy {
        SubscriptionPagerBuilder(
            R.layout.item_subscription_pager_title
        )
            .setLifecycleOwner(viewLifecycleOwner)
            .setItemVariableId(66)
            .putExtra(51, this@PremiumFragment)
            .build()
    }

    private val premiumCardAdapter by lazy {
        SubscriptionPagerItemBuilder(
            R.layout.item_subscription_premium_card
        )
            .setLifecycleOwner(viewLifecycleOwner)
            .setHandler(CardItemPredicate)
            .setItemVariableId(66)
            .putExtra(51, this@PremiumFragment)
            .build()
    }

    private val pagerAdapter by lazy {
        ItemBindingSetBuilder()
            .addItemBinding(pagerAppBarAdapter)
            .addItemBinding(premiumCardAdapter)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
    }

    /**
     * Every pager page comes from the shared SubscriptionPagerItem.ITEMS list.
     */
    @JvmField val pagerItems = lazy { SubscriptionPagerItem.ITEMS }

    /**
     * The item bindings that fragment_go_premium's binding reads (as Lazy values) for its
     * subscriptions list, its first pager (app bar pages and the premium card) and its second
     * pager (page titles).
     */
    @JvmField val recyclerBinding = lazy { subscriptionAdapter }
    @JvmField val firstPagerBinding = lazy { pagerAdapter }
    @JvmField val secondPagerBinding = lazy { pagerTitleAdapter }

    /** The terms-of-service link was tapped; the binding opens the document after this. */
    @JvmField val onTermsClicked = Runnable { TermsOfServiceEvent.track(AnalyticsContextHolder.context) }

    /**
     * Set by the binding before close() when the close or later button left the screen; that
     * click was already tracked, so the back press it causes is not tracked again.
     */
    @JvmField var closeRequested: Boolean = false

    /**
     * Marks the coming back press as already tracked when closeRequested is set, then leaves by
     * the same route used after a purchase.
     */
    fun close() {
        if (closeRequested) isBackPressTracked = true
        closeScreen()
    }

    /**
     * Calls getSourceState() again for each cast; any other args type reaches the throwing else
     * branch.
     */
    fun getSubscriptionSource(): SubscriptionSourceView {
        return when (getSourceState()) {
            is MainPremiumFragmentArgs -> (getSourceState() as MainPremiumFragmentArgs).premiumPath
            is OnboardingV2PremiumFragmentArgs -> (getSourceState() as OnboardingV2PremiumFragmentArgs).premiumPath
            else -> throw IllegalStateException()
        }
    }

    override val lightNavigationBar: Boolean?
        get() = FlavorConfig.instance.systemBars().isLightNavigationBar()

    override val lightStatusBar: Boolean?
        get() = if (isAnnual) FlavorConfig.instance.systemBars().isLightStatusBarAlt()
        else FlavorConfig.instance.systemBars().isLightStatusBar()

    override fun onBindingCreated(binding: MainScreenBinding, savedInstanceState: Bundle?) {

        // SubscribeTapEvent is tracked only for a known source; NO_ARGUMENT only touches the debug
        // logger, and SubscriptionViewEvent below is tracked in both cases.
        if (getSubscriptionSource() != SubscriptionSourceView.NO_ARGUMENT) {
            SubscribeTapEvent(getSubscriptionSource())
                .track(AnalyticsContextHolder.context)
        } else {
            Loggers.debugLogger
        }

        SubscriptionViewEvent(getSubscriptionSource())
            .track(AnalyticsContextHolder.context)

        binding.appBar.addOnOffsetChangedListener(ProfileOffsetListener(this))

        // The message is preferred and the title used when it is null; if both are null, no toast
        // appears.
        subscriptionViewModel.billingStateData.observeInFragmentView(this) { state ->
            if (state is ErrorState) {
                context?.let { ctx ->
                    val msg = state.getMessage(ctx) ?: state.getTitle(ctx)
                    msg?.let { NavigationUtils.showToast(ctx, it) }
                }
            }
        }
        // The enter transition waits until PostponedEnterTransitionListener, registered at the end
        // of this method, sees a pre-draw.
        postponeEnterTransition()

        // Applies pending bindings at once, so the pager is bound before the dots indicator
        // attaches to it below.
        binding.executePendingBindings()

        val pager = binding.viewPagerAppBar
        binding.dotsIndicator.setViewPager(pager)

        // Only the shop source auto-scrolls the pager, 350 ms after binding.
        if (getSubscriptionSource() == SubscriptionSourceView.SHOP) {
            binding.viewPagerAppBar.postDelayed(
                PagerScrollRunnable(this, binding),
                350L
            )
        }

        view?.viewTreeObserver?.addOnPreDrawListener(PostponedEnterTransitionListener(this))
    }

    fun closeScreen() {
        // On the onboarding graph with non-empty premiumViewModel.messages and no debug override,
        // it goes to the post-premium screen; in any other case, such as a null or empty list, it
        // goes back through the activity.
        val navController = NavHostFragment.findNavController(this)

        // The post-premium screen is only shown when coming from onboarding
        val isOnboarding = navController.graph.id == R.id.onboarding_v2_graph_xml

        if (isOnboarding && !premiumViewModel.messages.value.isNullOrEmpty() && !isDebugOverrideEnabled()) {
            navController.navigateTo(
                ActionOnlyNavDirections(R.id.action_premium_to_postPremiumFragment)
            )
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onVisibilityChanged(view: View, previouslyVisible: Boolean) {
        val resouces = resources
        // 28 dp converted to pixels for the current screen density.
        val shift = NavigationUtils.dpToPx(28f, resouces)

        // When previouslyVisible is true, the view rises by 28 dp and lifts to a z of 4; otherwise
        // both return to 0, over 200 ms.
        view.animate()
            .translationY(if (previouslyVisible) -shift else 0f)
            .translationZ(if (previouslyVisible) 4f else 0f)
            .setDuration(200L)
            .start()

        // Cards also switch stroke width: the selected dimension when previouslyVisible is true,
        // the normal one otherwise.
        if (view is MaterialCardView) {
            val borderWidth: Int = resouces.getDimensionPixelSize(
                if (previouslyVisible) R.dimen.subscription_item_stroke_selected
                else R.dimen.subscription_item_stroke_normal
            )

            view.setStrokeWidth(borderWidth)
        }
    }

    /**
     * The system bars follow isAnnual (see lightStatusBar), so they are styled again when it flips.
     */
    fun updateAppBarState() {
        applySystemBarStyle()
    }

    /**
     * Tracks SubscriptionBackPressEvent unless close() has already marked this back press as
     * tracked.
     */
    override fun doBeforeBackPressProcessing() {
        if (!isBackPressTracked) {
            val event = SubscriptionBackPressEvent(true)
            event.track(AnalyticsContextHolder.context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed from onCreate, so a completed purchase is handled once the fragment's view is
        // observing; every path ends in closeScreen().
        subscriptionViewModel.purchaseCompleted.observeInFragmentView(this) { period ->
            SubscriptionSuccessEvent
                .track(AnalyticsContextHolder.context)

            onSubscriptionPresented()

            // Only a SubscriptionPeriod listed in goldMemberPeriods opens the address dialog,
            // which closes the screen through its result receiver; any other value closes at once.
            if (period is SubscriptionPeriod && FlavorConfig.instance.premium().goldMemberPeriods.contains(
                    period
                )
            ) {

                GoldMemberAddressFragment().apply {
                    arguments = bundleOf(
                        "arg_result_receiver" to ResultCallbackReceiver<Any> {
                            closeScreen()
                        }
                    )
                }.show(
                    childFragmentManager,
                    "GoldMemberAddressDialogFragment"
                )
            } else {
                // Makes sure the shared onboarding view model exists before closing
                premiumViewModel
                closeScreen()
            }
        }

        // For example, LoadingState gives isBackEnabled false with the callback enabled, so
        // presses are ignored; ErrorState disables the callback, so back proceeds normally.
        subscriptionViewModel.billingStateData.observeInFragmentView(this) { state ->
            isBackEnabled = state !is LoadingState
            backPressedCallback.isEnabled = !isBackEnabled
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hides any open keyboard before the view is inflated.
        activity?.let { NavigationUtils.hideKeyboard(it) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Each start begins untracked, so a later back press is tracked unless close() marks it.
        isBackPressTracked = false
        if (isBackHandlingEnabled()) {
            // Removing first avoids registering the callback twice across stop and start; it is
            // added again tied to this fragment's lifecycle.
            backPressedCallback.remove()
            activity
                ?.onBackPressedDispatcher
                ?.addCallback(this, backPressedCallback)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
