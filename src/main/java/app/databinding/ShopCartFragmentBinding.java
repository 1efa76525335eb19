/*
 * Binds the shop cart screen to its ShopCartFragment and the fragment's CartViewModel. Once the
 * fragment is set, executeBindings reads LiveData for items, summary, loading, purchasing, totals,
 * premium price and current user, and pushes them into two lists, a flipper, buttons, a progress
 * bar and a swipe refresher. Each observed LiveData reports back through onFieldChange, which ORs
 * a bit into mDirtyFlags and schedules a rebind. executeBindings consumes those bits, adds helper
 * bits for intermediate booleans and updates only the views whose inputs changed. Clicks and
 * pull-to-refresh return through the two _internalCallback methods, which act on the same fragment
 * and view model.
 */
package app.databinding;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import java.io.Serializable;
import java.util.List;

import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.adapter.ItemBinding;
import app.adapter.ItemBindingSet;
import callback.ClickHandler;
import callback.RefreshListener;
import checkout.CartViewModel;

public class ShopCartFragmentBinding extends ShopCartBinding implements ClickHandler.Listener, RefreshListener.RefreshCallback {
    /**
     * Layout slot 4 (the flipper) contains one included layout, placed in binding slot 11. The
     * static block below fills in this table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Views that have ids but no expressions, mapped to slots 12 and 13 so mapBindings can put
     * them in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, guarded by synchronized(this). Bits 0x1 to 0x200 match observed fields
     * 0 to 9 in onFieldChange, 0x400 is the fragment variable and 0x800 is a full invalidate.
     * Higher bits exist only inside executeBindings. The -1 start is replaced by invalidateAll in
     * the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ViewFlipper flipper;
    @NonNull
    public final RecyclerView cartItemsList;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * Click listeners that call _internalCallbackOnClick with fixed source ids: 3 for the
     * subscribe button, 4 for checkout, 1 for back and 5 for retry. They are attached once, in the
     * 0x800 setup block of executeBindings.
     */
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback15;
    /**
     * Pull-to-refresh listener that calls _internalCallbackOnRefresh with source id 2.
     */
    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener mCallback16;

    static {
        sIncludes.setIncludes(4, new String[]{"item_empty_cart_placeholder"}, new int[]{11},
                new int[]{R.layout.item_empty_cart_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.intercom.android.R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.bottom_bar, 13);
    }

    public ShopCartFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total number of view slots, 0 to 13, that mapBindings fills from view tags,
        // the include table and the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ShopCartFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed fields, matching local field ids 0 to 9 in onFieldChange.
        // The slots are passed in the order the parent binding's constructor takes them.
        super(bindingComponent, root, 10
            , (AppBarLayout) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[10]
            , (RecyclerView) bindings[6]
            , (ImageTextBinding3) bindings[11]
            , (NestedScrollView) bindings[12]
            , (SwipeRefreshLayout) bindings[3]
            );
        // Tags only serve to locate bound views during mapBindings, so each bound view's tag is
        // cleared afterwards.
        this.appBar.setTag(null);
        this.clearButton.setTag(null);
        this.checkoutButton.setTag(null);
        this.retryButton.setTag(null);
        this.recyclerView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.backIcon = (ImageView) bindings[2];
        this.backIcon.setTag(null);
        this.flipper = (ViewFlipper) bindings[4];
        this.flipper.setTag(null);
        this.cartItemsList = (RecyclerView) bindings[5];
        this.cartItemsList.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[9];
        this.progressBar.setTag(null);
        // Makes the included empty-state binding a child of this one. Its pending work is run by
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.emptyState);
        this.refreshLayout.setTag(null);
        // Lets this binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // The listeners are built before invalidateAll, so the first executeBindings can attach
        // them.
        this.mCallback13 = new ClickHandler(this, 3);
        this.mCallback14 = new ClickHandler(this, 4);
        this.mCallback12 = new ClickHandler(this, 1);
        this.mCallback15 = new ClickHandler(this, 5);
        this.mCallback16 = new RefreshListener(this, 2);
        // Sets only bit 0x800 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner, so its LiveData are observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 51 is the id of the fragment variable
        if (51 == variableId) {
            // A value of any other type throws ClassCastException. Bit 0x400 is in every mask of
            // the first pass of executeBindings, so all fragment and view model values are read
            // again. It does not repeat the one-time 0x800 setup.
            this.mFragment = (ShopCartFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // With no fragment or no view model the pull does nothing. Otherwise every pull calls
        // refreshCart with true.
        ShopCartFragment fragment = this.mFragment;
        if (fragment != null) {
            CartViewModel cartViewModel = fragment.getCartViewModel();
            if (cartViewModel != null) {
                cartViewModel.refreshCart(true);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the ClickHandler instances built in the constructor: 1 back icon, 3
        // clearButton (subscribe), 4 checkout button, 5 retry button.
        switch (sourceId) {
            case 1: {
                Fragment fragment = this.mFragment;
                if (fragment != null) {
                    ComponentActivity activity = fragment.requireActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            case 3: {
                ShopCartFragment fragment = this.mFragment;
                if (fragment != null) {
                    SubscriptionSourceView premiumPath = SubscriptionSourceView.SHOP;
                    // The fragment's back-press callback is disabled before navigating away, so it
                    // no longer intercepts back presses.
                    fragment.onBackPressedCallback.setEnabled(false);
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    // The premium path is stored as Parcelable or Serializable, whichever the type
                    // implements. If it implements neither, the bundle is sent without it.
                    if (Parcelable.class.isAssignableFrom(SubscriptionSourceView.class)) {
                        bundle.putParcelable("premiumPath", (Parcelable) (Object) premiumPath);
                    } else if (Serializable.class.isAssignableFrom(SubscriptionSourceView.class)) {
                        bundle.putSerializable("premiumPath", premiumPath);
                    }
                    navController.navigate(R.id.action_global_goPremium, bundle, null, null);
                }
                break;
            }
            case 4: {
                ShopCartFragment fragment = this.mFragment;
                if (fragment != null) {
                    CartViewModel cartViewModel = fragment.getCartViewModel();
                    if (cartViewModel != null) {
                        cartViewModel.placeOrder();
                    }
                }
                break;
            }
            case 5: {
                ShopCartFragment fragment = this.mFragment;
                if (fragment != null) {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    NavigationUtils.navigate(R.id.action_cart_to_shop, navController);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared atomically, so changes that arrive during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShopCartFragment fragment = this.mFragment;
        List cartItemsValue;
        List summaryItemsValue;
        int cartCountValue;
        boolean isLoadingUnbox;
        Float expectedPremiumPriceValue;
        int displayedChild;
        boolean notLoading;
        String subscribeText;
        int hasItems;
        Boolean isLoadingValue;
        boolean isEmpty;
        ItemBindingSet summaryItemBindings;
        ItemBinding cartItemBinding;
        LiveData expectedPremiumPrice;
        LiveData isLoading;
        CartViewModel cartViewModel;
        boolean refreshing;
        // The labelled block reads the fragment and view model values. The breaks at its end skip
        // the shared defaults below, which run only when no view model bit (0xede) is set.
        fragmentValues: {
            // 0xedf covers the fragment, a full invalidate and every observed field except the
            // user (0x20) and the empty state (0x100).
            if ((0xedfL & dirtyFlags) != 0L) {
                if ((dirtyFlags & 0xc01L) != 0L) {
                    LiveData cartCount;
                    if (fragment != null) {
                        cartCount = fragment.cartCount;
                    } else {
                        cartCount = null;
                    }
                    // Re-registering under field 0 moves the observer to the current LiveData, or
                    // drops it when the LiveData is null.
                    updateLiveDataRegistration(0, cartCount);
                    // safeUnbox turns a null count into 0.
                    cartCountValue = ViewDataBinding.safeUnbox(cartCount != null ? (Integer) cartCount.getValue() : null);
                } else {
                    cartCountValue = 0;
                }
                // The item binding sets are read directly, with no observer registered. They are
                // refreshed only when the fragment changes or on a full invalidate.
                if ((dirtyFlags & 0xc00L) != 0L && fragment != null) {
                    summaryItemBindings = (ItemBindingSet) fragment.summaryItemBindings.getValue();
                    cartItemBinding = (ItemBinding) fragment.cartItemBinding.getValue();
                } else {
                    summaryItemBindings = null;
                    cartItemBinding = null;
                }
                if ((dirtyFlags & 0xedeL) != 0L) {
                    if (fragment != null) {
                        cartViewModel = fragment.getCartViewModel();
                    } else {
                        cartViewModel = null;
                    }
                    if ((dirtyFlags & 0xc02L) != 0L) {
                        if (cartViewModel != null) {
                            expectedPremiumPrice = cartViewModel.getExpectedPremiumPrice();
                        } else {
                            expectedPremiumPrice = null;
                        }
                        updateLiveDataRegistration(1, expectedPremiumPrice);
                        if (expectedPremiumPrice != null) {
                            expectedPremiumPriceValue = (Float) expectedPremiumPrice.getValue();
                        } else {
                            expectedPremiumPriceValue = null;
                        }
                        // The premium price is passed to the subscribe string as a format
                        // argument, even when it is a null Float.
                        subscribeText = this.clearButton.getResources().getString(R.string.shop_cart_subscribe, expectedPremiumPriceValue);
                    } else {
                        subscribeText = null;
                        expectedPremiumPrice = null;
                        expectedPremiumPriceValue = null;
                    }
                    if ((dirtyFlags & 0xc08L) != 0L) {
                        if (cartViewModel != null) {
                            isLoading = cartViewModel.isLoading();
                        } else {
                            isLoading = null;
                        }
                        // Field 3 drives the refresh indicator. The same isLoading() is observed
                        // again as field 9 for the busy, checkout and pay-text logic below.
                        updateLiveDataRegistration(3, isLoading);
                        if (isLoading != null) {
                            isLoadingValue = (Boolean) isLoading.getValue();
                        } else {
                            isLoadingValue = null;
                        }
                        refreshing = ViewDataBinding.safeUnbox(isLoadingValue);
                    } else {
                        isLoading = null;
                        isLoadingValue = null;
                        refreshing = false;
                    }
                    // This branch also runs on a loading change (0x8), because the flipper
                    // visibility below needs isEmpty whenever refreshing changes.
                    if ((dirtyFlags & 0xc48L) != 0L) {
                        LiveData cartItems;
                        if (cartViewModel != null) {
                            cartItems = cartViewModel.getProducts();
                        } else {
                            cartItems = null;
                        }
                        updateLiveDataRegistration(6, cartItems);
                        if (cartItems != null) {
                            cartItemsValue = (List) cartItems.getValue();
                        } else {
                            cartItemsValue = null;
                        }
                        int size;
                        if (cartItemsValue != null) {
                            size = cartItemsValue.size();
                        } else {
                            size = 0;
                        }
                        // Only an items change (0xc40) chooses the flipper child. It is 1 when
                        // there are items and 0 when the cart is empty; for example, 3 items give
                        // child 1 and hasItems 1.
                        long itemsFlags = dirtyFlags & 0xc40L;
                        if (itemsFlags != 0L) {
                            if (size > 0) {
                                displayedChild = 1;
                            } else {
                                displayedChild = 0;
                            }
                            if (itemsFlags != 0L) {
                                dirtyFlags |= displayedChild != 0 ? 8388608L : 4194304L;
                            }
                            hasItems = displayedChild;
                        } else {
                            displayedChild = 0;
                            hasItems = 0;
                        }
                        if (size == 0) {
                            isEmpty = true;
                        } else {
                            isEmpty = false;
                        }
                        if ((dirtyFlags & 0xc48L) != 0L) {
                            if (isEmpty) {
                                // 0x200000 marks an empty cart. Later it causes the refreshing
                                // flag to be read again for the flipper visibility.
                                dirtyFlags |= 0x200000L;
                            } else {
                                dirtyFlags |= 0x100000L;
                            }
                        }
                    } else {
                        cartItemsValue = null;
                        isEmpty = false;
                        displayedChild = 0;
                        hasItems = 0;
                    }
                    if ((dirtyFlags & 0xc80L) != 0L) {
                        LiveData summaryItems;
                        if (cartViewModel != null) {
                            summaryItems = cartViewModel.summaryItems;
                        } else {
                            summaryItems = null;
                        }
                        updateLiveDataRegistration(7, summaryItems);
                        if (summaryItems != null) {
                            summaryItemsValue = (List) summaryItems.getValue();
                        } else {
                            summaryItemsValue = null;
                        }
                    } else {
                        summaryItemsValue = null;
                    }
                    // 0xe14 covers the second loading registration, net total and purchasing,
                    // which are the inputs of busy, checkout and pay text.
                    long loadingFlags = dirtyFlags & 0xe14L;
                    if (loadingFlags != 0L) {
                        LiveData isLoadingState;
                        if (cartViewModel != null) {
                            isLoadingState = cartViewModel.isLoading();
                        } else {
                            isLoadingState = null;
                        }
                        updateLiveDataRegistration(9, isLoadingState);
                        isLoadingUnbox = ViewDataBinding.safeUnbox(isLoadingState != null ? (Boolean) isLoadingState.getValue() : null);
                        if (loadingFlags != 0L) {
                            // 0x8000 means loading and 0x4000 means not loading. Only 0x4000 or
                            // 0x20000 lets isPurchasing be read further down.
                            dirtyFlags |= isLoadingUnbox ? 32768L : 16384L;
                        }
                        long notLoadingFlags = dirtyFlags & 0xe04L;
                        if (notLoadingFlags != 0L) {
                            notLoading = !isLoadingUnbox;
                            if (notLoadingFlags != 0L) {
                                if (notLoading) {
                                    // 0x20000 (not loading) is the only bit that lets canCheckout
                                    // become true further down.
                                    dirtyFlags |= 0x20000L;
                                } else {
                                    dirtyFlags |= 0x10000L;
                                }
                            }
                        } else {
                            notLoading = false;
                        }
                        break fragmentValues;
                    }
                    notLoading = false;
                    isLoadingUnbox = false;
                    break fragmentValues;
                }
            } else {
                cartCountValue = 0;
                summaryItemBindings = null;
                cartItemBinding = null;
            }
            // Defaults used when no view model input changed. The view model is then looked up
            // again later only if a helper bit needs it.
            summaryItemsValue = null;
            subscribeText = null;
            cartItemsValue = null;
            isEmpty = false;
            hasItems = 0;
            displayedChild = 0;
            refreshing = false;
            isLoadingUnbox = false;
            cartViewModel = null;
            notLoading = false;
            isLoadingValue = null;
            expectedPremiumPrice = null;
            isLoading = null;
            expectedPremiumPriceValue = null;
        }
        // 0xc32 covers the user, net total and premium price, which are the inputs of the
        // subscribe button's visibility.
        long userFlags = dirtyFlags & 0xc32L;
        boolean goldMember;
        if (userFlags != 0L) {
            // The user comes from CurrentUser.INSTANCE rather than the fragment, and is observed
            // as field 5.
            LiveData<User> user = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(5, user);
            User userValue;
            if (user != null) {
                userValue = user.getValue();
            } else {
                userValue = null;
            }
            if (userValue != null) {
                // A missing user counts as not a gold member.
                goldMember = userValue.isGoldMember();
            } else {
                goldMember = false;
            }
            if (userFlags != 0L) {
                if (goldMember) {
                    // 0x40000 (not gold) enables the price comparison below. Gold members skip it,
                    // because the button is hidden for them anyway.
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            goldMember = false;
        }
        Float netTotalValue;
        boolean canCheckout;
        boolean busy;
        boolean hideSubscribe;
        LiveData<Float> netTotal;
        // 0x264000 gathers the helper bits for an empty cart (0x200000), not gold (0x40000),
        // notLoading true (0x20000) and loading false (0x4000). Only these bits cause the extra
        // LiveData below to be read.
        if ((dirtyFlags & 0x264000L) != 0L) {
            if (fragment != null) {
                // cartViewModel may have been reset to null by the defaults above, so it is
                // fetched again.
                cartViewModel = fragment.getCartViewModel();
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                if (cartViewModel != null) {
                    expectedPremiumPrice = cartViewModel.getExpectedPremiumPrice();
                    netTotal = cartViewModel.getNetTotal();
                } else {
                    netTotal = null;
                }
                // Both LiveData are registered under their own fields 1 and 4, so a change to
                // either reruns this comparison.
                updateLiveDataRegistration(1, expectedPremiumPrice);
                updateLiveDataRegistration(4, netTotal);
                if (expectedPremiumPrice != null) {
                    expectedPremiumPriceValue = (Float) expectedPremiumPrice.getValue();
                }
                if (netTotal != null) {
                    netTotalValue = netTotal.getValue();
                } else {
                    netTotalValue = null;
                }
                // Null prices unbox to 0. For example, a premium price of 49.0 and a net total of
                // 120.0 give 49 >= 120, which is false, so the subscribe button stays; with a net
                // total of 30.0 it is hidden.
                if (ViewDataBinding.safeUnbox(expectedPremiumPriceValue) >= ViewDataBinding.safeUnbox(netTotalValue)) {
                    hideSubscribe = true;
                } else {
                    hideSubscribe = false;
                }
            } else {
                netTotalValue = null;
                netTotal = null;
                hideSubscribe = false;
            }
            if ((dirtyFlags & 0x24000L) != 0L) {
                LiveData isPurchasing;
                if (cartViewModel != null) {
                    isPurchasing = cartViewModel.isPurchasing();
                } else {
                    isPurchasing = null;
                }
                updateLiveDataRegistration(2, isPurchasing);
                // A null purchasing flag counts as false.
                busy = ViewDataBinding.safeUnbox(isPurchasing != null ? (Boolean) isPurchasing.getValue() : null);
                if ((dirtyFlags & 0x20000L) != 0L) {
                    // When nothing is loading, checkout is allowed only while no purchase is
                    // running.
                    canCheckout = !busy;
                } else {
                    canCheckout = false;
                }
            } else {
                busy = false;
                canCheckout = false;
            }
            if ((dirtyFlags & 0x200000L) != 0L) {
                if (cartViewModel != null) {
                    isLoading = cartViewModel.isLoading();
                }
                updateLiveDataRegistration(3, isLoading);
                // For an empty cart the refreshing flag is read again. If the view model is gone,
                // the value read earlier is used.
                refreshing = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : isLoadingValue);
            }
        } else {
            hideSubscribe = false;
            canCheckout = false;
            busy = false;
            netTotalValue = null;
            netTotal = null;
        }
        long busyFlags = dirtyFlags & 0xe14L;
        if (busyFlags != 0L) {
            // busy ends up true when loading or purchasing. isPurchasing is read only when not
            // loading, and loading alone forces busy to true here.
            if (isLoadingUnbox) {
                busy = true;
            }
            if (busyFlags != 0L) {
                if (busy) {
                    // 0x2000 means busy and 0x1000 means idle. Only the idle bit causes the pay
                    // text to be built below.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            busy = false;
        }
        long checkoutEnabledFlags = dirtyFlags & 0xe04L;
        // Checkout stays disabled unless a purchasing or second-loading input changed and nothing
        // is loading.
        if (checkoutEnabledFlags == 0L || !notLoading) {
            canCheckout = false;
        }
        long subscribeVisibilityFlags = dirtyFlags & 0xc32L;
        if (subscribeVisibilityFlags != 0L) {
            // Gold members never see the subscribe button, whatever the price comparison gave.
            if (goldMember) {
                hideSubscribe = true;
            }
        } else {
            hideSubscribe = false;
        }
        long flipperVisibilityFlags = dirtyFlags & 0xc48L;
        // Non-zero when the items or the first loading registration changed.
        int flipperVisibilityChanged = flipperVisibilityFlags < 0L ? -1 : flipperVisibilityFlags == 0L ? 0 : 1;
        boolean hideFlipper;
        if (flipperVisibilityChanged != 0) {
            // The flipper is hidden only for an empty cart that is refreshing. With items it is
            // never hidden here.
            hideFlipper = isEmpty ? refreshing : false;
        } else {
            hideFlipper = false;
        }
        String payText;
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (cartViewModel != null) {
                netTotal = cartViewModel.getNetTotal();
            }
            updateLiveDataRegistration(4, netTotal);
            // When no view model is available, the net total read earlier is used instead.
            Float payAmount = netTotal != null ? netTotal.getValue() : netTotalValue;
            // The net total is passed to the pay string as a format argument.
            payText = this.checkoutButton.getResources().getString(R.string.shop_cart_pay, payAmount);
        } else {
            payText = null;
        }
        long payTextFlags = dirtyFlags & 0xe14L;
        if (payTextFlags != 0L) {
            if (busy) {
                // While loading or purchasing, the checkout button shows an empty text.
                payText = "";
            }
        } else {
            payText = null;
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.appBar, cartCountValue);
        }
        if (subscribeVisibilityFlags != 0L) {
            ViewBindingsKt.setGone(this.clearButton, hideSubscribe);
        }
        // One-time setup that runs only on a full invalidate (0x800). Listeners, dividers and list
        // options are applied once, not on each data change.
        if ((0x800L & dirtyFlags) != 0L) {
            this.clearButton.setOnClickListener(mCallback13);
            this.checkoutButton.setOnClickListener(mCallback14);
            this.retryButton.setOnClickListener(mCallback15);
            RecyclerView summaryList = this.recyclerView;
            ViewBindingsKt.addDividerDecoration(summaryList, AppCompatResources.getDrawable(summaryList.getContext(), R.drawable.bg_cart_items_divider));
            // Neither list is marked fixed-size, so changes to their content can change their
            // size.
            this.recyclerView.setHasFixedSize(false);
            this.backIcon.setOnClickListener(mCallback12);
            RecyclerView itemsList = this.cartItemsList;
            ViewBindingsKt.addDividerDecoration(itemsList, AppCompatResources.getDrawable(itemsList.getContext(), R.drawable.bg_cart_items_divider));
            this.cartItemsList.setHasFixedSize(false);
            ViewBindingsKt.setItemAnimator(this.cartItemsList, null, null);
            ViewBindingsKt.setOnRefreshListener(this.refreshLayout, mCallback16);
            // setNestedScrollingEnabled is only available on views from API 21, so older builds
            // skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.recyclerView.setNestedScrollingEnabled(false);
                this.cartItemsList.setNestedScrollingEnabled(false);
            }
        }
        if ((0xc02L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.clearButton, subscribeText);
        }
        if (checkoutEnabledFlags != 0L) {
            this.checkoutButton.setEnabled(canCheckout);
            // setGone receives canCheckout as its flag, so the progress bar switches together with
            // the enabled state of the checkout button.
            ViewBindingsKt.setGone(this.progressBar, canCheckout);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            // The checkout button gets isEmpty and the retry button gets hasItems != 0, so the two
            // receive opposite flags for any cart size.
            ViewBindingsKt.setGone(this.checkoutButton, isEmpty);
            ViewBindingsKt.setGone(this.retryButton, hasItems != 0);
            this.flipper.setDisplayedChild(displayedChild);
            ViewBindingsKt.updateItems(this.cartItemsList, cartItemsValue, false, false);
        }
        if (payTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.checkoutButton, payText);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            ViewBindingsKt.updateItems(this.recyclerView, summaryItemsValue, false, false);
        }
        if ((0xc00L & dirtyFlags) != 0L) {
            // These calls run on fragment or invalidate changes, which is when the binding sets
            // were read above.
            ViewBindingsKt.submitRecyclerState(this.recyclerView, summaryItemBindings, null);
            ViewBindingsKt.bindRecyclerItems(this.cartItemsList, cartItemBinding);
        }
        if (flipperVisibilityChanged != 0) {
            ViewBindingsKt.setGone(this.flipper, hideFlipper);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            ViewBindingsKt.setRefreshing(this.refreshLayout, refreshing);
        }
        // The included empty-state binding runs its own pending bindings last.
        executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so callers see both bindings as one.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x800 is enough, because every mask of the first pass includes it and
            // it triggers the one-time setup.
            mDirtyFlags = 2048L;
        }
        // The included layout is invalidated too, because it keeps its own dirty flags.
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings. Each
        // handler sets the matching bit 1 << id, e.g. field 6 sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentCartCount((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeCartViewModelExpectedPremiumPrice((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeCartViewModelIsPurchasing((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeCartViewModelIsLoading((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeCartViewModelNetTotal((LiveData) object, fieldId);
            case 5 :
                return onChangeCurrentUser((LiveData) object, fieldId);
            case 6 :
                return onChangeCartViewModelCartItems((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeCartViewModelSummaryItems((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeEmptyState((ImageTextBinding3) object, fieldId);
            case 9 :
                return onChangeCartViewModelIsLoadingState((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFragmentCartCount(MutableLiveData fragmentCartCount, int fieldId) {
        // fieldId 0 means the whole object changed, which is how LiveData changes arrive. Any
        // other id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartViewModelExpectedPremiumPrice(MutableLiveData cartViewModelExpectedPremiumPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartViewModelIsPurchasing(MutableLiveData cartViewModelIsPurchasing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartViewModelIsLoading(MutableLiveData cartViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartViewModelNetTotal(LiveData cartViewModelNetTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentUser(LiveData currentUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartViewModelCartItems(MutableLiveData cartViewModelCartItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartViewModelSummaryItems(MutableLiveData cartViewModelSummaryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(ImageTextBinding3 emptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartViewModelIsLoadingState(MutableLiveData cartViewModelIsLoading, int fieldId) {
        // Field 9 is the second registration of isLoading(). Its bit 0x200 drives the busy,
        // checkout and pay-text masks 0xe14 and 0xe04.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
}
