/*
 * Binds a bottom-sheet subscription shelf. It shows a grid of gifts, a subscribe button whose
 * enabled state, visibility and price label follow the view model, and a progress bar that is
 * shown while loading. The close button dismisses the sheet, and the subscribe button starts a
 * gift purchase through the view model's billing service. Bits 0x1 to 0x20 mark changed sources
 * and 0x40 means invalidate-all; 0x80 and 0x100 are set only inside a pass to record where the
 * price comes from. The selected gift's sku details is a nested LiveData, and each pass
 * re-registers it from whichever gift is currently selected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.stetho.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.adapter.ItemBinding;
import app.decor.GridSpacingItemDecoration;
import app.gift.BillingErrorHandler;
import app.gift.GiftPurchaseViewModel;
import app.gift.PurchaseConfirmedHandler;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.state.ChatMessageState;
import se.velrivik.pitch.model.entities.billing.Gift;
import se.velrivik.pitch.model.entities.billing.PaymentDetails;
import se.velrivik.pitch.ui.fragment.giftsubscription.SubscriptionShelfBottomSheet;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class SubscriptionShelfBinding2 extends SubscriptionShelfBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(io.intercom.android.R.id.description, 6);
    }
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * Source ID 2 starts the purchase and source ID 1 dismisses the sheet;
     * _internalCallbackOnClick switches on these IDs.
     */
    public final View.OnClickListener purchaseListener;
    public final View.OnClickListener dismissListener;

    public SubscriptionShelfBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SubscriptionShelfBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, matching onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
                , (AppCompatImageButton) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (RecyclerView) bindings[2]
                , (MaterialButton) bindings[3]
                , (TextView) bindings[5]
        );
        this.closeButton.setTag(null);
        this.shelfList.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.subscribeButton.setTag(null);
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        this.purchaseListener = new ClickHandler(this, 2);
        this.dismissListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (51 == variableId) {
            // Every compute mask (0x60, 0x61, 0x66, 0x68, 0x70) includes 0x20, so a new bottom
            // sheet recomputes every view.
            this.bottomSheet = (SubscriptionShelfBottomSheet) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(51);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // isLoading is registered in two slots, 0 for the button's enabled state and 4 for
                // the progress bar. One loading change therefore sets both 0x1 and 0x10.
                return onChangeViewModelIsLoading((ChatMessageState) object, fieldId);
            case 1 :
                return onChangeSelectedGiftSkuDetails((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedGift((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelGiftList((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoadingForProgressBar((ChatMessageState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ChatMessageState viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedGiftSkuDetails(androidx.lifecycle.MutableLiveData skuDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedGift(androidx.lifecycle.MutableLiveData viewModelSelectedGift, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGiftList(androidx.lifecycle.MutableLiveData viewModelGiftList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingForProgressBar(ChatMessageState viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone; it too is in every compute mask.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionShelfBottomSheet bottomSheet = this.bottomSheet;
        GridSpacingItemDecoration bottomSheetItemDecoration;
        ItemBinding bottomSheetItemBinding;
        boolean subscribeButtonEnabled;
        Gift viewModelSelectedGiftValue;
        String skuDetailsPrice;
        boolean skuDetailsPriceMissing;
        boolean subscribeButtonGone;
        List viewModelGiftListValue;
        boolean progressBarGone;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x60 means the sheet changed or everything was invalidated. itemDecoration and
            // itemBinding are read through getValue without registration, so they refresh only in
            // those cases.
            if ((dirtyFlags & 0x60L) != 0 && bottomSheet != null) {
                bottomSheetItemDecoration = (GridSpacingItemDecoration) bottomSheet.itemDecoration.getValue();
                bottomSheetItemBinding = (ItemBinding) bottomSheet.itemBinding.getValue();
            } else {
                bottomSheetItemDecoration = null;
                bottomSheetItemBinding = null;
            }
            GiftPurchaseViewModel viewModel;
            if (bottomSheet != null) {
                viewModel = bottomSheet.getViewModel();
            } else {
                viewModel = null;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(0, viewModelIsLoading);
                // The inner safeUnbox turns a missing Boolean into false. For example, isLoading
                // null gives false, negated to true, so the button is enabled; isLoading true
                // gives a disabled button.
                subscribeButtonEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null));
            } else {
                subscribeButtonEnabled = false;
            }
            // 0x66 covers the sku details, the selected gift, the sheet and invalidate-all.
            long selectedGiftDirtyFlags = dirtyFlags & 0x66L;
            if (selectedGiftDirtyFlags != 0) {
                LiveData viewModelSelectedGift;
                if (viewModel != null) {
                    viewModelSelectedGift = viewModel.getSelectedGift();
                } else {
                    viewModelSelectedGift = null;
                }
                updateLiveDataRegistration(2, viewModelSelectedGift);
                if (viewModelSelectedGift != null) {
                    viewModelSelectedGiftValue = (Gift) viewModelSelectedGift.getValue();
                } else {
                    viewModelSelectedGiftValue = null;
                }
                LiveData skuDetails;
                if (viewModelSelectedGiftValue != null) {
                    skuDetails = viewModelSelectedGiftValue.getSkuDetails();
                } else {
                    skuDetails = null;
                }
                // Registering slot 1 again moves observation to the newly selected gift's sku
                // details, and releases it when no gift is selected.
                updateLiveDataRegistration(1, skuDetails);
                PaymentDetails skuDetailsValue;
                if (skuDetails != null) {
                    skuDetailsValue = (PaymentDetails) skuDetails.getValue();
                } else {
                    skuDetailsValue = null;
                }
                if (skuDetailsValue != null) {
                    skuDetailsPrice = skuDetailsValue.getPrice();
                } else {
                    skuDetailsPrice = null;
                }
                // A missing sku price later switches the label to the gift's own price through bit
                // 0x100.
                skuDetailsPriceMissing = skuDetailsPrice == null;
                if (selectedGiftDirtyFlags != 0) {
                    if (skuDetailsPriceMissing) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The button is hidden only when no gift is selected. A pass where only 0x2 is set
                // computes false here, and the 0x64 write guard skips that value anyway.
                subscribeButtonGone = (dirtyFlags & 0x64L) != 0 && viewModelSelectedGiftValue == null;
            } else {
                viewModelSelectedGiftValue = null;
                skuDetailsPrice = null;
                skuDetailsPriceMissing = false;
                subscribeButtonGone = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelGiftList;
                if (viewModel != null) {
                    viewModelGiftList = viewModel.getGiftList();
                } else {
                    viewModelGiftList = null;
                }
                updateLiveDataRegistration(3, viewModelGiftList);
                if (viewModelGiftList != null) {
                    viewModelGiftListValue = (List) viewModelGiftList.getValue();
                } else {
                    viewModelGiftListValue = null;
                }
            } else {
                viewModelGiftListValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(4, viewModelIsLoading);
                // A missing isLoading value counts as false, so the progress bar is then hidden.
                progressBarGone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null));
            } else {
                progressBarGone = false;
            }
        } else {
            progressBarGone = false;
            bottomSheetItemDecoration = null;
            bottomSheetItemBinding = null;
            viewModelSelectedGiftValue = null;
            skuDetailsPrice = null;
            subscribeButtonEnabled = false;
            subscribeButtonGone = false;
            viewModelGiftListValue = null;
            skuDetailsPriceMissing = false;
        }
        // without a price from the sku details the gift's own price is shown
        String viewModelSelectedGiftPrice = (dirtyFlags & 0x100L) != 0 && viewModelSelectedGiftValue != null
                ? viewModelSelectedGiftValue.getPrice()
                : null;
        // The label is rebuilt on the same 0x66 changes. For example, a sku price is placed into
        // the pay string; without one, the gift's own price, chosen through bit 0x100, is used.
        long selectedGiftDirtyFlags = dirtyFlags & 0x66L;
        String subscribeButtonText;
        if (selectedGiftDirtyFlags != 0) {
            // If both prices are null, null is still passed to the format string.
            String price = skuDetailsPriceMissing ? viewModelSelectedGiftPrice : skuDetailsPrice;
            subscribeButtonText = this.subscribeButton.getResources()
                    .getString(se.velrivik.pitch.kbfc.R.string.subscription_shelf_dialog_button_pay, price);
        } else {
            subscribeButtonText = null;
        }
        // Listeners do not depend on any variable, so they are attached only on invalidate-all.
        if ((dirtyFlags & 0x40L) != 0) {
            this.closeButton.setOnClickListener(dismissListener);
            this.subscribeButton.setOnClickListener(purchaseListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingsKt.bindRecyclerItems(this.shelfList, bottomSheetItemBinding);
            RecyclerView list = this.shelfList;
            // the decoration is only applied when the sheet provides one
            if (bottomSheetItemDecoration != null) {
                // The decoration is added each time bit 0x60 is set and a decoration is present.
                list.addItemDecoration(bottomSheetItemDecoration);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The gift list is applied separately from the item binding, so a list change alone
            // does not rebind the adapter setup.
            ViewBindingsKt.updateItems(this.shelfList, viewModelGiftListValue, false, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The progress bar is hidden when not loading and shown while loading.
            ViewBindingsKt.setGone(this.progressBar, progressBarGone);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingsKt.setEnabledState(this.subscribeButton, subscribeButtonEnabled);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingsKt.setGone(this.subscribeButton, subscribeButtonGone);
        }
        if (selectedGiftDirtyFlags != 0) {
            TextBindingAdapter.setText(this.subscribeButton, subscribeButtonText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int mSourceId, View callbackArg_0) {
        // mSourceId is the ID given to each ClickHandler in the constructor.
        switch(mSourceId) {
            case 1: {
                BottomSheetDialogFragment bottomSheet = this.bottomSheet;
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                break;
            }
            case 2: {
                SubscriptionShelfBottomSheet bottomSheet = this.bottomSheet;
                if (bottomSheet != null) {
                    FragmentActivity activity = bottomSheet.getActivity();
                    if (activity != null) {
                        GiftPurchaseViewModel viewModel = bottomSheet.getViewModel();
                        // The selected gift can be null here, and that case is handled below the
                        // same way as missing details.
                        Gift selectedGift = viewModel.getSelectedGift().getValue();
                        PaymentDetails details = null;
                        if (selectedGift != null) {
                            LiveData skuDetails = selectedGift.getSkuDetails();
                            if (skuDetails != null) {
                                details = (PaymentDetails) skuDetails.getValue();
                            }
                        }
                        // Without payment details the view model is told, a long toast with a
                        // generic error string is shown, and no purchase starts.
                        if (details == null) {
                            viewModel.onPaymentDetailsMissing();
                            NavigationUtils.showToast(viewModel.getAppContext(),
                                    se.velrivik.pitch.kbfc.R.string.undefined_error, android.widget.Toast.LENGTH_LONG);
                        } else {
                            // postValue delivers the value asynchronously, so the button disables
                            // and the progress bar appears on a later main-thread pass.
                            viewModel.isLoading().postValue(Boolean.TRUE);
                            // The subscription is stored under the key "billing_purchase" and the
                            // purchase runs on the computation scheduler. Errors go to
                            // BillingErrorHandler and success goes to PurchaseConfirmedHandler,
                            // both built with the view model.
                            viewModel.setDisposable("billing_purchase",
                                    io.reactivex.rxkotlin.SubscribersKt.subscribeBy(viewModel.getBillingService().purchaseGift(activity, details).subscribeOn(io.reactivex.schedulers.Schedulers.computation()),
                                            new BillingErrorHandler(viewModel), new PurchaseConfirmedHandler(viewModel)));
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isLoading (subscribe button)
        0x2L: viewModel.selectedGift.skuDetails
        0x4L: viewModel.selectedGift
        0x8L: viewModel.giftList
        0x10L: viewModel.isLoading (progress bar)
        0x20L: bottomSheet
        0x40L: invalidate all
        0x80L / 0x100L: price taken from the sku details / from the gift
    */
}
