/*
 * Binds the subscription screen: a fragment variable feeds five LiveData sources (pending count,
 * billing state, subscription list, purchase-in-progress flag and yearly subscription) into a
 * toolbar, a recycler, two linked pagers, text links and an included view-state layout. Setting
 * the fragment, a LiveData change or invalidateAll sets bits in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * masks they touch. Clicks, touches and page changes go through dispatcher objects that carry a
 * numeric source id and call back into the three _internalCallback methods, which switch on that
 * id to run purchase, restore, close, later and document actions through the fragment's
 * SubscriptionViewModel. Every click action does nothing until the fragment has been set with
 * setVariable.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.adapter.ItemBinding;
import app.adapter.ItemBindingSet;
import analytics.AnalyticsContextHolder;
import app.analytics.core.AnalyticsContext;
import billing.UserSubscriptionMapper;
import bindings.ToolbarBindings;
import callback.ClickDispatcher;
import callback.PageDispatcher;
import callback.TouchDispatcher;
import app.config.SubscriptionPeriod;
import app.decor.EdgeSpacingItemDecoration;
import app.userproperty.AbstractPropertyProvider;
import kotlin.jvm.internal.Intrinsics;
import app.data.OnboardingRepository;
import app.paywall.events.LaterTapEvent;
import app.paywall.events.RestorePurchaseEvent;
import app.binding2.PremiumFragment;
import app.onboarding2.PremiumDetailsFragment;
import app.events.ErrorState;
import app.events.HiddenState;
import app.events.ViewState;
import app.viewmodel2.BillingErrorHandler;
import app.viewmodel2.ConnectErrorAction;
import app.viewmodel2.SubscriptionPurchasedAction;
import app.viewmodel2.SubscriptionRestoredHandler;
import app.viewmodel2.SubscriptionViewModel;

import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionBackPressEvent;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.billing.PaymentDetails;
import se.velrivik.pitch.model.entities.billing.Subscription;
import se.velrivik.pitch.ui.activity.DocumentViewerActivity;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.PagerTouchListener;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Implements the three dispatcher handler interfaces so each listener field can route back here
 * with its source id: 1 page selection, 2 and 4 pager touches, 3 close, 5 purchase, 6 later, 7
 * restore, 8 terms label and 9 the first label.
 */
public class SubscriptionBinding extends MainScreenBinding implements TouchDispatcher.TouchHandler, ClickDispatcher.ClickHandler, PageDispatcher.PageHandler  {

    /**
     * Describes the one included layout, view_state: it sits inside binding slot 0 (the root
     * coordinator), and its binding is stored at slot 11.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views that carry an id but no binding expression; mapBindings stores them at slots 12 to 15
     * so the constructor can pass them on to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public final se.velrivik.pitch.utils.OnPagerTouchListener firstTouchListener;
    public final android.view.View.OnClickListener privacyPolicyClickListener;
    public final android.view.View.OnClickListener purchaseClickListener;
    public final android.view.View.OnClickListener closeClickListener;
    public final android.view.View.OnClickListener laterClickListener;
    public final se.velrivik.pitch.utils.OnPagerTouchListener secondTouchListener;
    public final android.view.View.OnClickListener restoreClickListener;
    public final se.velrivik.pitch.utils.PageSelectedListener pageSelectionListener;
    public final android.view.View.OnClickListener termsOfServiceClickListener;
    /**
     * Binding of the included view_state layout; it receives the billing view state, and this
     * class forwards to it the lifecycle owner, invalidation, pending-binding checks and binding
     * execution.
     */
    @Nullable
    public final ModelBinding viewStateBinding;
    /**
     * Bits 0x1 to 0x10 mark LiveData slots 0 to 4, 0x20 the fragment variable and 0x40 a full
     * invalidation; the 0x80/0x100 and 0x200/0x400 bits are only ever set on the local copy in
     * executeBindings. The initial all-ones value is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // Sized to the same 16 binding slots that mapBindings fills.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(0, new String[]{"view_state"}
                , new int[]{11}
                , new int[]{se.velrivik.pitch.kbfc.R.layout.view_state});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(io.intercom.android.R.id.app_bar_layout, 12);
        viewsWithIds.put(se.velrivik.pitch.kbfc.R.id.spring_dots_indicator, 13);
        viewsWithIds.put(se.velrivik.pitch.kbfc.R.id.constraintLayout, 14);
        viewsWithIds.put(se.velrivik.pitch.kbfc.R.id.terms_and_privacy_policy, 15);
    }
    @NonNull
    public final Toolbar toolbar;
    public SubscriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 16 views indexed by
        // slot, which the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local LiveData slots later used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[12]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator) bindings[13]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (se.velrivik.pitch.ui.custom.WrapContentViewPager) bindings[1]
                , (se.velrivik.pitch.ui.custom.WrapContentViewPager) bindings[4]
                );
        // Tags that data binding uses to find views are cleared once the views are mapped; only
        // the recycler gets a string tag instead.
        this.closeButton.setTag(null);
        this.continueButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.detailsButton.setTag(null);
        this.viewStateBinding = (ModelBinding) bindings[11];
        setContainedBinding(this.viewStateBinding);
        this.toolbar = (android.widget.Toolbar) bindings[2];
        this.toolbar.setTag(null);
        this.headerSubtitle.setTag(null);
        this.itemsRecycler.setTag("recycler");
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.firstPager.setTag(null);
        this.secondPager.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so lookups on that view
        // return this instance.
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        // listeners
        this.firstTouchListener = new TouchDispatcher(this, 2);
        // The second argument of each dispatcher is the source id the callbacks switch on; the
        // click ids must match the cases in _internalCallbackOnClick, and the touch ids the checks
        // in _internalCallbackOnTouch.
        this.privacyPolicyClickListener = new ClickDispatcher(this, 9);
        this.purchaseClickListener = new ClickDispatcher(this, 5);
        this.closeClickListener = new ClickDispatcher(this, 3);
        this.laterClickListener = new ClickDispatcher(this, 6);
        this.secondTouchListener = new TouchDispatcher(this, 4);
        this.restoreClickListener = new ClickDispatcher(this, 7);
        this.pageSelectionListener = new PageDispatcher(this, 1);
        this.termsOfServiceClickListener = new ClickDispatcher(this, 8);
        // Leaves only the 0x40 bit set, so the first executeBindings wires every listener and
        // reads every source.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner, so its LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.viewStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 51 is accepted; any other id leaves the state untouched and returns
        // false.
        boolean variableSet = true;
        // 51 is the binding id of the fragment variable
        if (51 == variableId) {
            this.viewModel = (PremiumFragment) variable;
            synchronized (this) {
                // 0x20 is part of every read mask in executeBindings, so a new fragment rereads
                // all sources and moves the LiveData observers to the new fragment's data; only
                // the one-time 0x40 listener block ignores it.
                this.dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackDispatch(int src, int position) {
        // keeps the second pager on the page selected in the first one
        ViewPager pager = secondPager;
        // src is not checked, so every page event moves the second pager, with animation because
        // smoothScroll is true.
        if (pager != null) {
            pager.setCurrentItem(position, true);
        }
    }
    /**
     * Touches on one pager are fed to the other as well, so both scroll together: 2 is the first
     * pager's dispatcher (feeds the second pager), 4 the second's (feeds the first).
     */
    @Override
    public final void _internalCallbackOnTouch(int src, android.view.MotionEvent event) {
        // Any other source id yields null, and the event is dropped.
        ViewPager pager = src == 2 ? secondPager : src == 4 ? firstPager : null;
        if (pager != null) {
            pager.onTouchEvent(event);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int src, android.view.View pressedView) {
        switch (src) {
            // Id 9 is the dispatcher set on firstLabel; it shows a PremiumDetailsFragment dialog
            // on the fragment's child fragment manager under the tag PremiumDetailsDialogFragment.
            case 9: {
                Fragment f = viewModel;
                if (f != null) {
                    FragmentManager fm = f.getChildFragmentManager();
                    new PremiumDetailsFragment().show(fm, "PremiumDetailsDialogFragment");
                }
            }
            break;

            case 5: {
                PremiumFragment fragment = viewModel;
                if (fragment != null) {
                    SubscriptionViewModel vm = fragment.getSubscriptionViewModel();
                    FragmentActivity activity = fragment.getActivity();
                    // If the fragment is no longer attached to an activity, the tap does nothing.
                    if (activity == null) {
                        break;
                    }
                    PaymentDetails details = null;
                    // Only the yearly subscription is bought; its payment details come from a
                    // LiveData nested inside it, and if the subscription, that LiveData or its
                    // value is missing, the tap is ignored before the billing state changes.
                    Subscription purchasedSubscription = vm.getYearlySubscription().getValue();
                    if (purchasedSubscription != null) {
                        LiveData paymentDetails = purchasedSubscription.getPaymentDetails();
                        if (paymentDetails != null) {
                            details = (PaymentDetails) paymentDetails.getValue();
                        }
                    }
                    if (details == null) {
                        break;
                    }
                    // Loading is published before the chain starts, so the included view state
                    // shows progress while billing runs.
                    vm.getBillingState().onNext(vm.loadingState());
                    io.reactivex.Completable purchaseCompletable = vm.getBillingService().purchase(fragment, details);
                    io.reactivex.Single userUpdate = CurrentUser.INSTANCE.fetchUserStream().doOnSuccess(new UserSubscriptionMapper(vm));
                    // The chain buys the product, then refreshes the current user
                    // (UserSubscriptionMapper runs on the fetched user), then records onboarding
                    // with the WITH_PREMIUM variant. A failure at any step skips the rest and goes
                    // to BillingErrorHandler; full completion goes to SubscriptionPurchasedAction
                    // with the subscription that was bought. The subscription is kept under the
                    // key purchase.
                    vm.addDisposable("purchase",
                            io.reactivex.rxkotlin.SubscribersKt.subscribeBy(purchaseCompletable.andThen(io.reactivex.Completable.fromSingle(userUpdate)).andThen(vm.getOnboardingRepository().createOnboardingCompletable(OnboardingRepository.OnboardingVariant.WITH_PREMIUM.getTextValue())),
                                    new BillingErrorHandler(vm), new SubscriptionPurchasedAction(vm, purchasedSubscription)));
                }
            }
            break;

            case 3: {
                PremiumFragment fragment = viewModel;
                if (fragment != null) {
                    // Close button: tracks a back-press event built with false. If the analytics
                    // context was never set, the Kotlin check below throws before closeRequested
                    // is set, so the fragment does not close.
                    AbstractPropertyProvider event = new SubscriptionBackPressEvent(false);
                    AnalyticsContext context = AnalyticsContextHolder.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        // Unreachable, because the call above always throws.
                        throw null;
                    }
                    event.track(context);
                    fragment.closeRequested = true;
                    fragment.close();
                }
            }
            break;

            case 6: {
                // Same flow as close, but for the later button (detailsButton), and it tracks
                // LaterTapEvent instead.
                PremiumFragment fragment = viewModel;
                if (fragment != null) {
                    AbstractPropertyProvider event = LaterTapEvent.INSTANCE;
                    AnalyticsContext context = AnalyticsContextHolder.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    event.track(context);
                    fragment.closeRequested = true;
                    fragment.close();
                }
            }
            break;

            case 7: {
                PremiumFragment fragment = viewModel;
                // Restore, tied to headerSubtitle; unlike purchase, it needs no selected
                // subscription, only a non-null view model.
                if (fragment != null) {
                    SubscriptionViewModel vm = fragment.getSubscriptionViewModel();
                    if (vm != null) {
                        AbstractPropertyProvider event = RestorePurchaseEvent.INSTANCE;
                        AnalyticsContext context = AnalyticsContextHolder.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        event.track(context);
                        vm.getBillingState().onNext(vm.loadingState());
                        // The chain restores purchases, then runs the user updater, then records
                        // onboarding with WITH_PREMIUM. A failure goes to ConnectErrorAction and
                        // full completion to SubscriptionRestoredHandler, and the subscription is
                        // kept under the key restore.
                        vm.addDisposable("restore",
                                io.reactivex.rxkotlin.SubscribersKt.subscribeBy(vm.getBillingService().restorePurchases().andThen(CurrentUser.INSTANCE.createUserUpdater())
                                        .andThen(vm.getOnboardingRepository().createOnboardingCompletable(OnboardingRepository.OnboardingVariant.WITH_PREMIUM.getTextValue())), new ConnectErrorAction(vm),
                                        new SubscriptionRestoredHandler(vm)));
                    }
                }
            }
            break;

            case 8: {
                // Terms link on secondLabel: the onTermsClicked callback runs even when the
                // fragment has no context, while the document viewer opens only if a context is
                // available.
                PremiumFragment frag = viewModel;
                if (frag != null) {
                    frag.onTermsClicked.run();
                    Context context = frag.getContext();
                    if (context == null) {
                        break;
                    }
                    DocumentViewerActivity.start(context, FlavorConfig.INSTANCE.getLinks().getTermsUrl());
                }
            }
            break;

            // Ids without a case are ignored.
            default:
                break;
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared as one step under the lock; a change that arrives during
        // this pass sets new bits and is handled by a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PremiumFragment viewModel = this.viewModel;
        int viewModelPendingCount;
        ItemBinding secondPagerItemBinding;
        List pagerItems;
        EdgeSpacingItemDecoration itemDecoration;
        ItemBinding recyclerItemBinding;
        ItemBindingSet firstPagerItemBindingSet;
        ViewState aViewState;
        boolean isError;
        boolean restoreEnabled;
        int notYearly;
        List viewModelSubscriptions;
        // 0x7f covers all seven input bits; with none set, every local keeps its default, no view
        // is written and only the included binding is executed.
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x61 means pending count slot 0, the fragment or a full invalidation.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData pendingCount;
                if (viewModel != null) {
                    pendingCount = viewModel.getPendingCount();
                } else {
                    pendingCount = null;
                }
                // Registering slot 0 again with the current LiveData, or null, moves the observer
                // to whatever the current fragment exposes.
                updateLiveDataRegistration(0, pendingCount);
                // A null LiveData or value unboxes to 0; with no fragment set, for example, the
                // toolbar is bound with a pending count of 0.
                viewModelPendingCount = ViewDataBinding.safeUnbox(pendingCount != null ? (Integer) pendingCount.getValue() : null);
            } else {
                viewModelPendingCount = 0;
            }
            // These five adapter inputs are plain reads of the fragment's LiveData values and are
            // never registered. Later changes to them reach the views only when the fragment is
            // set again or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                secondPagerItemBinding = (ItemBinding) viewModel.secondPagerBinding.getValue();
                pagerItems = (List) viewModel.pagerItems.getValue();
                itemDecoration = (EdgeSpacingItemDecoration) viewModel.itemDecoration.getValue();
                recyclerItemBinding = (ItemBinding) viewModel.recyclerBinding.getValue();
                firstPagerItemBindingSet = (ItemBindingSet) viewModel.firstPagerBinding.getValue();
            } else {
                secondPagerItemBinding = null;
                itemDecoration = null;
                recyclerItemBinding = null;
                pagerItems = null;
                firstPagerItemBindingSet = null;
            }
            // 0x7e means any view-model source, the fragment or a full invalidation; the
            // SubscriptionViewModel is fetched once here and serves the four reads below.
            if ((dirtyFlags & 0x7eL) != 0L) {
                SubscriptionViewModel subscriptionViewModel;
                if (viewModel != null) {
                    subscriptionViewModel = viewModel.getSubscriptionViewModel();
                } else {
                    subscriptionViewModel = null;
                }
                // 0x62 means billing state slot 1, the fragment or a full invalidation.
                long billingStateFlags = dirtyFlags & 0x62L;
                if (billingStateFlags != 0L) {
                    LiveData<ViewState> viewModelBillingState;
                    if (subscriptionViewModel != null) {
                        viewModelBillingState = subscriptionViewModel.getBillingStateData();
                    } else {
                        viewModelBillingState = null;
                    }
                    updateLiveDataRegistration(1, viewModelBillingState);
                    if (viewModelBillingState != null) {
                        aViewState = viewModelBillingState.getValue();
                    } else {
                        aViewState = null;
                    }
                    // An ErrorState is only detected here; after the branch it is replaced by
                    // HiddenState.
                    isError = aViewState instanceof ErrorState;
                    if (billingStateFlags != 0L) {
                        // These branch bits are set on the local copy only and are never written
                        // back to the field.
                        dirtyFlags |= isError ? 1024L : 512L;
                    }
                } else {
                    aViewState = null;
                    isError = false;
                }
                // 0x64 means subscription list slot 2, the fragment or a full invalidation.
                if ((dirtyFlags & 0x64L) != 0L) {
                    LiveData subscriptionItems;
                    if (subscriptionViewModel != null) {
                        subscriptionItems = subscriptionViewModel.getSubscriptionsData();
                    } else {
                        subscriptionItems = null;
                    }
                    updateLiveDataRegistration(2, subscriptionItems);
                    if (subscriptionItems != null) {
                        viewModelSubscriptions = (List) subscriptionItems.getValue();
                    } else {
                        viewModelSubscriptions = null;
                    }
                } else {
                    viewModelSubscriptions = null;
                }
                // 0x68 means purchase-in-progress slot 3, the fragment or a full invalidation.
                if ((dirtyFlags & 0x68L) != 0L) {
                    LiveData<Boolean> atextPurchaseInProgress;
                    if (subscriptionViewModel != null) {
                        atextPurchaseInProgress = subscriptionViewModel.getPurchaseInProgressData();
                    } else {
                        atextPurchaseInProgress = null;
                    }
                    updateLiveDataRegistration(3, atextPurchaseInProgress);
                    // safeUnbox turns a missing flag into false, so restore stays enabled unless a
                    // purchase is in progress: a null value gives enabled true, and true gives
                    // enabled false.
                    restoreEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(atextPurchaseInProgress != null ? atextPurchaseInProgress.getValue() : null));
                } else {
                    restoreEnabled = false;
                }
                // 0x70 means yearly subscription slot 4, the fragment or a full invalidation.
                long subscriptionFlags = dirtyFlags & 0x70L;
                if (subscriptionFlags != 0L) {
                    LiveData viewModelMonthlySubscription;
                    if (subscriptionViewModel != null) {
                        viewModelMonthlySubscription = subscriptionViewModel.getYearlySubscription();
                    } else {
                        viewModelMonthlySubscription = null;
                    }
                    updateLiveDataRegistration(4, viewModelMonthlySubscription);
                    Subscription selectedSubscription;
                    if (viewModelMonthlySubscription != null) {
                        selectedSubscription = (Subscription) viewModelMonthlySubscription.getValue();
                    } else {
                        selectedSubscription = null;
                    }
                    int viewModelYearlySubscriptionDuration;
                    // A YEAR duration gives 1, and any other duration or a missing subscription
                    // gives 0. notYearly flips this, so a yearly subscription selects page 0 on
                    // both pagers and anything else selects page 1.
                    if ((selectedSubscription != null ? selectedSubscription.getDuration() : null) == SubscriptionPeriod.YEAR) {
                        viewModelYearlySubscriptionDuration = 1;
                    } else {
                        viewModelYearlySubscriptionDuration = 0;
                    }
                    if (subscriptionFlags != 0L) {
                        dirtyFlags |= viewModelYearlySubscriptionDuration != 0 ? 256L : 128L;
                    }
                    notYearly = viewModelYearlySubscriptionDuration ^ 1;
                } else {
                    notYearly = 0;
                }
            } else {
                // With no view-model bit set, the derived values fall back to defaults; the views
                // that use them are skipped by the same masks below.
                notYearly = 0;
                restoreEnabled = false;
                viewModelSubscriptions = null;
                aViewState = null;
                isError = false;
            }
        } else {
            // With no input bit set, every value keeps its default, and each view write below is
            // skipped.
            notYearly = 0;
            restoreEnabled = false;
            viewModelPendingCount = 0;
            secondPagerItemBinding = null;
            itemDecoration = null;
            recyclerItemBinding = null;
            viewModelSubscriptions = null;
            pagerItems = null;
            firstPagerItemBindingSet = null;
            aViewState = null;
            isError = false;
        }
        // Recomputed because the earlier variable is scoped to its branch; when the billing bits
        // are clear the state is nulled, but setState is then skipped anyway.
        long billingStateFlags = dirtyFlags & 0x62L;
        if (billingStateFlags != 0L) {
            // an error state is shown as the hidden state
            if (isError) {
                aViewState = HiddenState.INSTANCE;
            }
        } else {
            aViewState = null;
        }
        // 0x40 is set only by invalidateAll, so this block wires listeners once. It attaches the
        // click listeners, sets the HTML text of the three links, links page selection from the
        // first pager to the second, and sets up the touch forwarding between the pagers.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.continueButton.setOnClickListener(this.purchaseClickListener);
            this.detailsButton.setOnClickListener(this.laterClickListener);
            this.headerSubtitle.setOnClickListener(this.restoreClickListener);
            TextView restoreView = this.headerSubtitle;
            ViewBindingsKt.setHtmlText(restoreView,
                    restoreView.getResources()
                    .getString(se.velrivik.pitch.kbfc.R.string.already_subscribed_restore_purchase), null);
            this.firstLabel.setOnClickListener(this.privacyPolicyClickListener);
            TextView privacyView = this.firstLabel;
            ViewBindingsKt.setHtmlText(privacyView,
                    privacyView.getResources().getString(se.velrivik.pitch.kbfc.R.string.subscription_privacy_policy),
                    null);
            this.secondLabel.setOnClickListener(this.termsOfServiceClickListener);
            TextView termsView = this.secondLabel;
            ViewBindingsKt.setHtmlText(termsView,
                    termsView.getResources().getString(se.velrivik.pitch.kbfc.R.string.subscription_terms_of_service),
                    null);
            ViewBindingsKt.setOnPageSelectedListener(this.firstPager, this.pageSelectionListener);
            View firstPagerView = this.firstPager;
            // Each pager's touches pass through a PagerTouchListener to its dispatcher, which
            // hands them to the other pager in _internalCallbackOnTouch.
            firstPagerView.setOnTouchListener(new PagerTouchListener(this.firstTouchListener));
            View secondPagerView = this.secondPager;
            secondPagerView.setOnTouchListener(new PagerTouchListener(this.secondTouchListener));
        }
        if (billingStateFlags != 0L) {
            // The included layout receives HiddenState in place of an error, and the current state
            // otherwise.
            this.viewStateBinding.setState(aViewState);
        }
        if ((0x61L & dirtyFlags) != 0L) {
            // The toolbar is rebound with the pending count whenever slot 0, the fragment or a
            // full invalidation is dirty.
            ToolbarBindings.bindToolbar(this.toolbar, viewModelPendingCount);
        }
        if ((0x68L & dirtyFlags) != 0L) {
            ViewBindingsKt.setEnabledState(this.headerSubtitle, restoreEnabled);
        }
        // Runs when the fragment changes or everything is invalidated. Both pagers get the same
        // pagerItems list with their own item bindings, and the decoration is added to the
        // recycler on each such run.
        if ((dirtyFlags & 0x60L) != 0L) {
            ViewBindingsKt.bindRecyclerItems(this.itemsRecycler, recyclerItemBinding);
            RecyclerView recyclerView = this.itemsRecycler;
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
            ViewBindingsKt.bindPagerAdapter(this.firstPager, firstPagerItemBindingSet);
            ViewBindingsKt.setPagerItems(this.firstPager, pagerItems, false);
            ViewBindingsKt.bindPagerItems(this.secondPager, secondPagerItemBinding);
            ViewBindingsKt.setPagerItems(this.secondPager, pagerItems, false);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // The subscription list updates the same recycler whose item binding was set in the
            // block above.
            ViewBindingsKt.updateItems(this.itemsRecycler, viewModelSubscriptions, false, false);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // Both pagers move together to the page chosen from the yearly subscription.
            ViewBindingsKt.setPagerPosition(this.firstPager, notYearly);
            ViewBindingsKt.setPagerPosition(this.secondPager, notYearly);
        }
        // Runs the included layout's pending bindings after setState, so the new state is applied
        // in this same pass.
        executeBindingsOn(this.viewStateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits or the included layout still has
        // work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewStateBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed in: 0x40 alone is enough because every read mask in
            // executeBindings contains it.
            dirtyFlags = 0x40L;
        }

        // The included layout is invalidated too, and a rebind is requested so executeBindings
        // runs with the new bits.
        viewStateBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData pendingCount = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                LiveData billingState = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData items = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                LiveData purchaseInProgress = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData selectedSubscription = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        changed = true;
                    }
                }
                return changed;
            }
            // Unknown slots report no change.
            default:
                return false;
        }
    }
}
