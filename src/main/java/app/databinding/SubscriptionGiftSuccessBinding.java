/*
 * Binds the gift-purchase success screen through ContentLayoutBinding's fields: a back button, a
 * text showing the fragment's purchasedGiftId, a share button and a footer Space. The footer's
 * height follows the fragment's heightLiveData. The back button navigates up. The share button
 * first starts consuming the purchase through the connection view model's billing service, then
 * shares a gift link. That link is the purchased gift id, else the confirmation's override link,
 * else a newly created link.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;

import app.gift.ConnectionViewModel;
import go.ClickHandler;
import kotlin.Unit;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftPurchaseConfirmation;
import se.velrivik.pitch.ui.fragment.giftsubscription.SubscriptionGiftSuccessPurchaseFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.share.ShareHelper;
import app.share.ShareLinkCallback;
import app.subscription.gift.SubscriptionGiftSuccessPurchaseFragmentArgs;

public class SubscriptionGiftSuccessBinding extends ContentLayoutBinding implements ClickHandler.Listener {

    public static final SparseIntArray sparseIntViews;
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback19;
    /**
     * Bits: 0x1 gift id changed, 0x2 height changed, 0x4 fragment set, 0x8 full refresh.
     */
    public long dirtyFlags;

    static {
        // The card image, title and description have no bindings; they are found by id and placed
        // in slots 5 to 7.
        sparseIntViews = new SparseIntArray();
        sparseIntViews.put(R.id.gift_success_card_image, 5);
        sparseIntViews.put(R.id.gift_success_title, 6);
        sparseIntViews.put(R.id.gift_success_description, 7);
    }

    public SubscriptionGiftSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sparseIntViews));
    }

    private SubscriptionGiftSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot order: 0 is the root ConstraintLayout, 1 the footer Space, 2 the back button, 3 the
        // gift id text and 4 the share button; ContentLayoutBinding's general fields are cast back
        // to these types wherever they are used.
        super(bindingComponent, root, 2, (AppCompatImageButton) views[2], (TextView) views[3], (ImageView) views[5], (TextView) views[7], (TextView) views[6], (MaterialButton) views[4], (Space) views[1]);
        this.dirtyFlags = -1;
        ((AppCompatImageButton) this.leftView).setTag(null);
        ((TextView) this.rightView).setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        ((MaterialButton) this.extraView).setTag(null);
        ((Space) this.footerView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the back button and 2 the share button; both go to
        // _internalCallbackOnClick, which switches on the id.
        this.mCallback18 = new ClickHandler(this, 1);
        this.mCallback19 = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The fragment is stored in the viewModel field; bit 0x4 makes executeBindings observe
        // both of its LiveData values again.
        if (51 == variableId) {
            this.viewModel = (SubscriptionGiftSuccessPurchaseFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4l;
            }
            this.notifyPropertyChanged(51);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                SubscriptionGiftSuccessPurchaseFragment fragment = (SubscriptionGiftSuccessPurchaseFragment) this.viewModel;
                boolean viewModelJavaLangObjectNull = (fragment != null);


                // With no fragment the click does nothing.
                if (viewModelJavaLangObjectNull) {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    navController.navigateUp();
                }
                break;
            }
            case 2: {
                SubscriptionGiftSuccessPurchaseFragment fragment = (SubscriptionGiftSuccessPurchaseFragment) this.viewModel;
                boolean viewModelJavaLangObjectNull = (fragment != null);

                if (viewModelJavaLangObjectNull) {
                    // The confirmation comes from the navigation args; it supplies the purchase
                    // token and is also what gets shared below.
                    GiftPurchaseConfirmation purchaseConfirmation = ((SubscriptionGiftSuccessPurchaseFragmentArgs) fragment.args.getValue()).getPurchaseConfirmation();
                    ConnectionViewModel viewModel = (ConnectionViewModel) fragment.connectionViewModel.getValue();
                    String token = purchaseConfirmation.getPurchaseToken();
                    // postValue hands the loading flag to the main thread; the billing work is
                    // subscribed on the io scheduler and passed to addDisposable under the key
                    // consume_purchase.
                    viewModel.loading.postValue(Boolean.TRUE);
                    // andThen chains the calls, so purchaseById(token) follows queryProducts.
                    viewModel.addDisposable("consume_purchase", viewModel.getBillingService().queryProducts().andThen(viewModel.getBillingService().purchaseById(token)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                    FragmentActivity context = fragment.getActivity();
                    // Sharing needs the activity; if the fragment is detached, the billing work
                    // still starts but nothing is shared.
                    if (context != null) {
                        String giftID = fragment.purchasedGiftId.getValue();
                        // Fall back to the confirmation's own link; without any link one is created first
                        if (giftID == null) {
                            giftID = purchaseConfirmation.getOverrideLink();
                        }
                        // shared records whether a link was shared; it stays null when no id was
                        // found.
                        Unit shared;
                        if (giftID == null) {
                            shared = null;
                        } else {
                            ShareHelper.INSTANCE.shareLink(context, purchaseConfirmation, null, giftID);
                            shared = Unit.INSTANCE;
                        }
                        // Example: with no gift id and no override link, shared stays null, so
                        // createBranchLink builds a new link and hands the result to
                        // ShareLinkCallback.
                        if (shared == null) {
                            ShareHelper.INSTANCE.createBranchLink(context, purchaseConfirmation, new ShareLinkCallback(context, purchaseConfirmation, null));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SubscriptionGiftSuccessPurchaseFragment fragment = (SubscriptionGiftSuccessPurchaseFragment) this.viewModel;
        String fragmentPurchasedGiftIdAndroidArchLifecycleLiveDataValue = null;
        int heightLiveDataValueJavaLangIntegernull = 0;

        // 0xf matches any bit; the inner masks choose which views change.
        if ((dirtyFlags & 0xfl) != 0) {
            boolean fragmentObjectsNull = (fragment == null);


            // 0xd covers gift id changed (0x1), fragment set (0x4) and full refresh (0x8).
            if ((dirtyFlags & 0xdl) != 0) {

                LiveData<String> __purchasedGiftId_fragment = !fragmentObjectsNull ? fragment.purchasedGiftId : null;
                this.updateLiveDataRegistration(0, __purchasedGiftId_fragment);


                fragmentPurchasedGiftIdAndroidArchLifecycleLiveDataValue = __purchasedGiftId_fragment != null ? __purchasedGiftId_fragment.getValue() : null;
            }

            // 0xe covers height changed, fragment set and full refresh; example: a height change
            // alone gives 0x2, so the text is skipped and only the footer is updated.
            if ((dirtyFlags & 0xel) != 0) {

                LiveData<Integer> __heightLiveData_fragment = !fragmentObjectsNull ? fragment.heightLiveData : null;
                this.updateLiveDataRegistration(1, __heightLiveData_fragment);
                Integer heightLiveDataValue = __heightLiveData_fragment != null ? __heightLiveData_fragment.getValue() : null;
                // A null height unboxes to 0, so the footer Space is set to height 0.
                heightLiveDataValueJavaLangIntegernull = ViewDataBinding.safeUnbox(heightLiveDataValue);
            }
        }

        // Click listeners are attached only on a full refresh.
        if ((dirtyFlags & 0x8l) != 0) {
            ((AppCompatImageButton) this.leftView).setOnClickListener(this.mCallback18);
            ((MaterialButton) this.extraView).setOnClickListener(this.mCallback19);
        }
        if ((dirtyFlags & 0xdl) != 0) {
            // A null gift id clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.rightView, fragmentPurchasedGiftIdAndroidArchLifecycleLiveDataValue);
        }
        if ((dirtyFlags & 0xel) != 0) {
            ViewBindingsKt.setHeight((Space) this.footerView, heightLiveDataValueJavaLangIntegernull);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit, including the constructor's all-bits value, with only the
            // full-refresh bit.
            this.dirtyFlags = 0x8l;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 match the updateLiveDataRegistration calls; other slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangeFragmentPurchasedGiftId((androidx.lifecycle.MutableLiveData<String>) object, (int) fieldId);
            }
            case 1: {
                return onChangeFragmentHeightLiveData((androidx.lifecycle.MutableLiveData<Integer>) object, (int) fieldId);
            }
        }
        return false;
    }

    private boolean onChangeFragmentPurchasedGiftId(androidx.lifecycle.MutableLiveData<String> FragmentPurchasedGiftId, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentHeightLiveData(androidx.lifecycle.MutableLiveData<Integer> FragmentHeightLiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
}
