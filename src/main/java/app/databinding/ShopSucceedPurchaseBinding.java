/*
 * Drives a purchase-success screen from a ShopSucceedPurchaseFragment. Setting the fragment marks
 * the binding dirty, and executeBindings then reads three LiveData sources and registers them in
 * slots 0 to 2: the fragment's cart count, plus the purchase state and share count from its
 * CounterViewModel. From these it writes padding, the order number and the share count text.
 * onFieldChange turns a change in any registered LiveData into its own dirty bit. Clicks arrive
 * through three ClickHandler ids that choose the shop, a referral share or the wardrobe.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.share.ShareHelper;
import app.share.ShareItem;
import app.share.ShareLinkCallback;
import app.shop.cart.ActionSucceedPurchaseToWardrobe;
import app.shop.cart.ShopSucceedPurchaseFragmentArgs;
import checkout.CounterViewModel;
import go.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.CartProduct;
import se.velrivik.pitch.model.entities.response.shop.Purchase;
import se.velrivik.pitch.model.entities.response.shop.ReferralPurchase;
import se.velrivik.pitch.ui.fragment.shop.cart.ShopSucceedPurchaseFragment;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ShopSucceedPurchaseBinding extends ShopSucceedPurchaseFragmentBinding implements ClickHandler.Listener {

    /**
     * Maps four layout views to slots 6 to 9 of the array that mapBindings fills, so the
     * constructor can hand them to the superclass.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Dirty bits: 1 is the cart count LiveData, 2 the purchase state LiveData, 4 the share count
     * LiveData, 8 the fragment variable and 16 a full rebind. Bits 32 and above are set only
     * inside executeBindings, to record which branch of the count logic applies.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageView shareIcon;
    public final TextView secondaryText;
    public final TextView primaryText;
    /**
     * Each listener is a ClickHandler whose id tells _internalCallbackOnClick which action to run.
     */
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener shopClickListener;
    public final View.OnClickListener backClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 6);
        viewsWithIds.put(R.id.layout_title, 7);
        viewsWithIds.put(R.id.layout_shop, 8);
        viewsWithIds.put(R.id.layout_share, 9);
    }

    public ShopSucceedPurchaseBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots are used: 0 to 5 hold the views read directly, and 6 to 9 come from
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }

    // Takes the views found once by mapBindings.
    private ShopSucceedPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the toolbar, 3 and 5 are the two buttons, and 9, 8 and 7 are the share, shop
        // and title layouts, matching the slots viewsWithIds assigned.
        super(bindingComponent, root, 3, (MaterialToolbar) bindings[6], (MaterialButton) bindings[3], (MaterialButton) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[8], (LinearLayout) bindings[7]);
        // These lines clear the tags the views carried in the layout, now that the views are held
        // in fields.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareIcon = (ImageView) bindings[1];
        this.shareIcon.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        this.primaryText = (TextView) bindings[4];
        this.primaryText.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the view be mapped back to
        // this binding.
        root.setTag(R.id.dataBinding, this);
        this.shareClickListener = new ClickHandler(this, 2);
        this.shopClickListener = new ClickHandler(this, 1);
        this.backClickListener = new ClickHandler(this, 3);
        // Sets the full-rebind bit so the first executeBindings pass writes every view, including
        // the click listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Id 1 goes to the shop, id 2 shares and id 3 goes to the wardrobe; any other id does
        // nothing. Each branch also does nothing while the fragment is null.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ShopSucceedPurchaseFragment shopSucceedPurchaseFragment = this.fragment;
                    if (shopSucceedPurchaseFragment != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopSucceedPurchaseFragment, "$this$findNavController");
                        NavController controller = NavHostFragment.findNavController(shopSucceedPurchaseFragment);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                        // Passes -1 into the wardrobe action and null as the last navigation
                        // argument.
                        NavigationUtils.navigateTo(controller, new ActionSucceedPurchaseToWardrobe(-1), null);
                    }
                }
            } else {
                ShopSucceedPurchaseFragment shopSucceedPurchaseFragment2 = this.fragment;
                if (shopSucceedPurchaseFragment2 != null) {
                    FragmentActivity requireActivity = shopSucceedPurchaseFragment2.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    CartProduct cartProduct;
                    // The referral item carries the medium image URL of the sharing product from
                    // the fragment's navigation arguments, or null when no product was passed.
                    ShareItem shareItem = new ReferralPurchase((cartProduct = ((ShopSucceedPurchaseFragmentArgs) shopSucceedPurchaseFragment2.args.getValue()).getSharingProduct()) == null ? null
                            : cartProduct.getMediumImageUrl());
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requireActivity, "context");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareItem, "item");
                    String overrideLink = shareItem.getOverrideLink();
                    kotlin.Unit result;
                    // An override link is shared directly. Only when the item has none, shown by
                    // the null result, is a new link created and handed to a ShareLinkCallback.
                    if (overrideLink == null) {
                        result = null;
                    } else {
                        ShareHelper.INSTANCE.shareLink(requireActivity, shareItem, null, overrideLink);
                        result = kotlin.Unit.INSTANCE;
                    }
                    if (result == null) {
                        ShareHelper.INSTANCE.createBranchLink(requireActivity, shareItem, new ShareLinkCallback(requireActivity, shareItem, null));
                    }
                }
            }
        } else {
            ShopSucceedPurchaseFragment shopSucceedPurchaseFragment3 = this.fragment;
            if (shopSucceedPurchaseFragment3 != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopSucceedPurchaseFragment3, "$this$findNavController");
                NavController controller = NavHostFragment.findNavController(shopSucceedPurchaseFragment3);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                // Unlike the wardrobe branch, this one navigates by the raw action id through
                // NavActions.
                NavActions.navigate(R.id.action_succeed_purchase_to_shop, controller, null, 2);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 51, the fragment, is accepted. It sets bit 8, which every read in
        // executeBindings depends on; other ids return false.
        if (51 == variableId) {
            this.fragment = (ShopSucceedPurchaseFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShopSucceedPurchaseFragment shopSucceedPurchaseFragment = this.fragment;
        boolean hideCount = false;
        String countText = null;
        int cartCount;
        String orderNumberText;
        Integer count;
        boolean countMissing;
        boolean countPresent;
        // 0x1f covers every input bit; when none is set, nothing is read and all derived values
        // keep their defaults.
        if ((0x1fL & flags) != 0L) {
            // 0x19 covers the cart count, the fragment and a full rebind, any of which can change
            // which LiveData is the cart count or what value it holds.
            if ((flags & 0x19L) != 0L) {
                LiveData cartCountLive;
                if (shopSucceedPurchaseFragment != null) {
                    cartCountLive = shopSucceedPurchaseFragment.cartCount;
                } else {
                    cartCountLive = null;
                }
                // Registering in slot 0 replaces any earlier cart count LiveData, so onFieldChange
                // with id 0 refers to the current one; passing null unregisters the slot.
                updateLiveDataRegistration(0, cartCountLive);
                // safeUnbox turns a missing value into 0, so a null LiveData or a null value gives
                // zero top padding.
                cartCount = ViewDataBinding.safeUnbox(cartCountLive != null ? (Integer) cartCountLive.getValue() : null);
            } else {
                cartCount = 0;
            }
            // The view model is needed by both the order number (0x1a) and the count text (0x1c),
            // so it is fetched once when either applies.
            if ((flags & 0x1eL) != 0L) {
                CounterViewModel counterViewModel;
                if (shopSucceedPurchaseFragment != null) {
                    counterViewModel = (CounterViewModel) shopSucceedPurchaseFragment.succeedViewModel.getValue();
                } else {
                    counterViewModel = null;
                }
                if ((flags & 0x1aL) != 0L) {
                    LiveData purchaseLive;
                    if (counterViewModel != null) {
                        purchaseLive = counterViewModel.getStateLive();
                    } else {
                        purchaseLive = null;
                    }
                    updateLiveDataRegistration(1, purchaseLive);
                    Purchase purchase;
                    if (purchaseLive != null) {
                        purchase = (Purchase) purchaseLive.getValue();
                    } else {
                        purchase = null;
                    }
                    String number = purchase != null ? purchase.getNumber() : null;
                    // A null purchase or number still yields the formatted string, with a null
                    // argument.
                    orderNumberText = this.secondaryText.getResources().getString(R.string.shop_payment_success_order_no, number);
                } else {
                    orderNumberText = null;
                }
                long countFlags = flags & 0x1cL;
                if (countFlags != 0L) {
                    LiveData countLive;
                    if (counterViewModel != null) {
                        countLive = counterViewModel.getCountLive();
                    } else {
                        countLive = null;
                    }
                    updateLiveDataRegistration(2, countLive);
                    if (countLive != null) {
                        count = (Integer) countLive.getValue();
                    } else {
                        count = null;
                    }
                    countMissing = count == null;
                    countPresent = count != null;
                    if (countFlags != 0L) {
                        // A present count sets bit 128, which enables the below-one check, and bit
                        // 0x40, which enables the share count text further down. A missing count
                        // sets 256 and 0x20 instead.
                        flags |= countMissing ? 256L : 128L;
                    }
                    if ((flags & 0x1cL) != 0L) {
                        if (countPresent) {
                            flags |= 0x40L;
                        } else {
                            flags |= 0x20L;
                        }
                    }
                } else {
                    count = null;
                    countMissing = false;
                    countPresent = false;
                }
            } else {
                orderNumberText = null;
                count = null;
                countMissing = false;
                countPresent = false;
            }
        } else {
            cartCount = 0;
            orderNumberText = null;
            count = null;
            countMissing = false;
            countPresent = false;
        }
        // Example: a count of 3 sets bits 0x40 and 128, so the text is formatted with 3 and
        // noShares is false. A count of 0 is also formatted, but noShares is then true.
        String shareCountText = (0x40L & flags) != 0L ? this.primaryText.getResources().getString(R.string.shop_item_details_share_count, count) : null;
        boolean noShares = (0x80L & flags) != 0L && ViewDataBinding.safeUnbox(count) < 1;
        long countBindFlags = 0x1cL & flags;
        if (countBindFlags != 0L) {
            countText = countPresent ? shareCountText : "";
            // A missing count always hides the text and leaves it empty; a present count hides it
            // only when below one, so 0 hides it and 1 shows it.
            hideCount = !countMissing ? noShares : true;
        }
        // Click listeners are attached only on a full rebind, because they never change after
        // construction.
        if ((0x10L & flags) != 0L) {
            this.primaryButton.setOnClickListener(this.shareClickListener);
            this.secondaryButton.setOnClickListener(this.backClickListener);
            this.shareIcon.setOnClickListener(this.shopClickListener);
        }
        if ((0x19L & flags) != 0L) {
            // The cart count value is used directly as the root layout's top padding.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, cartCount);
        }
        if ((flags & 0x1aL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, orderNumberText);
        }
        if (countBindFlags != 0L) {
            // Visibility is set before the text; both are written whenever the count, the fragment
            // or a full rebind is dirty.
            ViewBindingsKt.setGone(this.primaryText, hideCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, countText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 on its own reaches every mask in executeBindings (0x19, 0x1a, 0x1c and 0x10),
            // so one pass rewrites all views.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 is the cart count,
        // 1 the purchase state and 2 the share count, and each sets its own dirty bit.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                // Only fieldId 0 marks the binding dirty, and the return value tells the caller
                // whether anything was marked.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
