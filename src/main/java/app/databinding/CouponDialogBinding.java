/*
 * Binds the coupon entry dialog to the dialog's PromoViewModel. Four LiveData values are observed:
 * promo error, typed message, loading flag and count. Their changes set bits in mDirtyFlags, and
 * executeBindings reads those bits to refresh only the affected views. Text typed into the code
 * field flows back into the message LiveData through the inverse listener. Tapping the apply
 * button sends an apply or remove discount request built from that message. Both setVariable and
 * the constructor's invalidateAll request a rebind, so views are filled only after executeBindings
 * runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.data.ShopRepository;
import app.shop.cart.ShopCouponDialogArgs;
import checkout.PromoAppliedAction;
import checkout.PromoErrorHandler;
import checkout.PromoViewModel;

import callback.ClickHandler;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.request.shop.DiscountCode;
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCouponDialog;
import se.velrivik.pitch.utils.ViewBindingsKt;

import app.state.ChatMessageState;

public class CouponDialogBinding extends CouponBinding implements ClickHandler.Listener {
    // writes the typed code back into the view model's message
    public InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change of codeInput once the watcher is attached in a full
            // rebind; nothing is written while the dialog, its view model or the message LiveData
            // is still null.
            String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            ShopCouponDialog couponDialog = mCouponDialog;
            if (couponDialog != null) {
                PromoViewModel couponDialogViewModel = couponDialog.getViewModel();
                if (couponDialogViewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> couponDialogViewModelMessage = couponDialogViewModel.getMessage();
                    if (couponDialogViewModelMessage != null) {
                        // The message LiveData is observed at local field 1, so this write comes
                        // back through onFieldChange as bit 0x2 and schedules a rebind of the
                        // field's text.
                        couponDialogViewModelMessage.setValue(callbackArg0);
                    }
                }
            }
        }
    };
    // bits 0-3: observed LiveData fields, bit 4: dialog set, bit 5: full rebind
    public long mDirtyFlags = -1L;
    /**
     * The TextInputLayout around the code field; it shows the promo error and the premium helper
     * text.
     */
    public final com.google.android.material.textfield.TextInputLayout mboundView1;
    /**
     * Progress spinner whose visibility follows the view model's loading value.
     */
    public final ContentLoadingProgressBar mboundView3;
    /**
     * Click listener for the apply button; it is attached in executeBindings on a full rebind and
     * leads back to _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback3;

    public CouponDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from the layout's tagged views: 0 root LinearLayout,
        // 1 input layout, 2 code field, 3 spinner, 4 apply button; the 4 passed before it is the
        // number of observed LiveData fields.
        this(bindingComponent, root, 4, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CouponDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Object[] bindings) {
        super(bindingComponent, root, localFieldCount
            , (MaterialButton) bindings[4], (AppCompatEditText) bindings[2]
        );
        // The layout tags were only needed by mapBindings to find these views, so they are cleared
        // once each view is taken.
        this.applyButton.setTag(null);
        this.codeInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ContentLoadingProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the data binding library
        // find the existing binding for this view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new ClickHandler(this, 1);
        // Sets the full rebind bit and schedules the first executeBindings; this replaces the
        // initial all-ones dirty value.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 51 is accepted and stored as the dialog; any other id returns false so
        // the caller can tell the variable does not belong to this layout.
        if (51 == variableId) {
            mCouponDialog = (ShopCouponDialog) variable;
            synchronized (this) {
                // Bit 0x10 lies in every view-model mask (0x31, 0x32, 0x34, 0x38, 0x30), so a new
                // dialog re-reads and re-registers all four LiveData values in the next pass.
                mDirtyFlags |= 0x10L;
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
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ShopCouponDialog couponDialog = mCouponDialog;
        if (couponDialog != null) {
            PromoViewModel couponDialogViewModel = couponDialog.getViewModel();
            if (couponDialogViewModel != null) {
                // The loading flag is posted before the request is built, so the spinner can show
                // while the call runs; nothing in this method sets it back.
                couponDialogViewModel.getLoading().postValue(Boolean.TRUE);
                // The code is read from the same message LiveData the inverse text listener writes
                // to, so it holds what was last typed.
                String code = couponDialogViewModel.getMessage().getValue();
                io.reactivex.Completable request;
                // a missing or blank code removes the discount instead of applying one
                if (code == null || kotlin.text.StringsKt.isBlank(code)) {
                    request = couponDialogViewModel.getShopRepository().api.removeDiscountCode();
                } else {
                    ShopRepository repository = couponDialogViewModel.getShopRepository();
                    request = repository.api.applyDiscountCode(new DiscountCode(code));
                }
                // The request runs on the io scheduler and delivers its result on the main thread.
                // Errors go to PromoErrorHandler, and completion goes to PromoAppliedAction, which
                // also receives the code (null or blank for a removal). The subscription is handed
                // to the view model under the key update_promo.
                couponDialogViewModel.addDisposable("update_promo", io.reactivex.rxkotlin.SubscribersKt.subscribeBy(request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), new PromoErrorHandler(couponDialogViewModel), new PromoAppliedAction(couponDialogViewModel, code)));
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means any change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShopCouponDialog couponDialog = mCouponDialog;
        String couponDialogViewModelPromoErrorGetValue;
        String couponDialogViewModelMessageGetValue;
        boolean couponDialogViewModelLoadingGetValue;
        String inputLayoutAndroidStringShopCartCouponHelperPremium;
        int viewModelCountGetValue;
        // 0x3f covers bits 0-5, so the view model is looked up only when something relevant is
        // dirty; with no bit set every value keeps its default.
        if ((dirtyFlags & 0x3fL) != 0L) {
            PromoViewModel couponDialogViewModel;
            if (couponDialog != null) {
                couponDialogViewModel = couponDialog.getViewModel();
            } else {
                couponDialogViewModel = null;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData couponDialogViewModelPromoError;
                if (couponDialogViewModel != null) {
                    couponDialogViewModelPromoError = couponDialogViewModel.getPromoError();
                } else {
                    couponDialogViewModelPromoError = null;
                }
                // Registering at field 0 observes the current promo error LiveData; a different or
                // null LiveData moves or drops the observation, so a replaced view model is
                // tracked from here on.
                updateLiveDataRegistration(0, couponDialogViewModelPromoError);
                if (couponDialogViewModelPromoError != null) {
                    couponDialogViewModelPromoErrorGetValue = (String) couponDialogViewModelPromoError.getValue();
                } else {
                    couponDialogViewModelPromoErrorGetValue = null;
                }
            } else {
                couponDialogViewModelPromoErrorGetValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData couponDialogViewModelMessage;
                if (couponDialogViewModel != null) {
                    couponDialogViewModelMessage = couponDialogViewModel.getMessage();
                } else {
                    couponDialogViewModelMessage = null;
                }
                updateLiveDataRegistration(1, couponDialogViewModelMessage);
                if (couponDialogViewModelMessage != null) {
                    couponDialogViewModelMessageGetValue = (String) couponDialogViewModelMessage.getValue();
                } else {
                    couponDialogViewModelMessageGetValue = null;
                }
            } else {
                couponDialogViewModelMessageGetValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData couponDialogViewModelLoading;
                if (couponDialogViewModel != null) {
                    couponDialogViewModelLoading = couponDialogViewModel.getLoading();
                } else {
                    couponDialogViewModelLoading = null;
                }
                // Example: a null LiveData or null value unboxes to false, its negation is true,
                // and the spinner is gone; a TRUE value makes it visible.
                updateLiveDataRegistration(2, couponDialogViewModelLoading);
                // the spinner is hidden while not loading
                couponDialogViewModelLoadingGetValue = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(couponDialogViewModelLoading != null ? (Boolean) couponDialogViewModelLoading.getValue() : null));
            } else {
                couponDialogViewModelLoadingGetValue = false;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData couponDialogViewModelCount;
                if (couponDialogViewModel != null) {
                    couponDialogViewModelCount = couponDialogViewModel.getCount();
                } else {
                    couponDialogViewModelCount = null;
                }
                updateLiveDataRegistration(3, couponDialogViewModelCount);
                // A null count LiveData or value unboxes to 0, which the selection step below uses
                // as the cursor position.
                viewModelCountGetValue = ViewDataBinding.safeUnbox(couponDialogViewModelCount != null ? (Integer) couponDialogViewModelCount.getValue() : null);
            } else {
                viewModelCountGetValue = 0;
            }
            // The premium helper text depends only on the dialog's navigation arguments, not on
            // any LiveData, so it is refreshed only on a dialog change (0x10) or a full rebind
            // (0x20).
            long navArgsFlags = dirtyFlags & 0x30L;
            if (navArgsFlags != 0L) {
                boolean navArgsIsPremiumDiscount;
                if (couponDialog != null) {
                    navArgsIsPremiumDiscount = ((ShopCouponDialogArgs) couponDialog.navArgs.getValue()).isPremiumDiscount();
                } else {
                    navArgsIsPremiumDiscount = false;
                }
                if (navArgsFlags != 0L) {
                    dirtyFlags |= navArgsIsPremiumDiscount ? 0x80L : 0x40L;
                }
                // For a premium discount the helper shows the lost-premium warning string;
                // otherwise an empty string is set as the helper text.
                inputLayoutAndroidStringShopCartCouponHelperPremium = navArgsIsPremiumDiscount ? mboundView1.getResources().getString(R.string.shop_cart_coupon_helper_premium_lost) : "";
            } else {
                inputLayoutAndroidStringShopCartCouponHelperPremium = null;
            }
        } else {
            inputLayoutAndroidStringShopCartCouponHelperPremium = null;
            couponDialogViewModelPromoErrorGetValue = null;
            couponDialogViewModelLoadingGetValue = false;
            viewModelCountGetValue = 0;
            couponDialogViewModelMessageGetValue = null;
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Listeners are attached only on a full rebind, since they do not depend on any
            // observed value.
            this.applyButton.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, couponDialogViewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // The cursor goes to the count value; for example, 0 puts it at the start of the code
            // field.
            this.codeInput.setSelection(viewModelCountGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // A null promo error clears the error shown on the input layout.
            this.mboundView1.setError(couponDialogViewModelPromoErrorGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.mboundView1.setHelperText(inputLayoutAndroidStringShopCartCouponHelperPremium);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // setGone receives the negated loading flag computed above.
            ViewBindingsKt.setGone(this.mboundView3, couponDialogViewModelLoadingGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x20 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the indexes passed to updateLiveDataRegistration in
        // executeBindings: 0 promo error, 1 message, 2 loading, 3 count.
        switch (localFieldId) {
            case 0: {
                return onChangeCouponDialogViewModelPromoError((ChatMessageState) object, fieldId);
            }
            case 1: {
                return onChangeCouponDialogViewModelMessage((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeCouponDialogViewModelLoading((ChatMessageState) object, fieldId);
            }
            case 3: {
                return onChangeCouponDialogViewModelCount((ChatMessageState) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeCouponDialogViewModelPromoError(ChatMessageState CouponDialogViewModelPromoError, int fieldId) {
        // fieldId 0 stands for a change of the whole value; the bit makes the next pass refresh
        // the error text, and returning true asks for that pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCouponDialogViewModelMessage(androidx.lifecycle.MutableLiveData<String> CouponDialogViewModelMessage, int fieldId) {
        // Bit 0x2 makes the next pass re-read the message and set the code field's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCouponDialogViewModelLoading(ChatMessageState CouponDialogViewModelLoading, int fieldId) {
        // Bit 0x4 makes the next pass re-evaluate the spinner's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCouponDialogViewModelCount(ChatMessageState CouponDialogViewModelCount, int fieldId) {
        // Bit 0x8 makes the next pass move the cursor to the new count.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
