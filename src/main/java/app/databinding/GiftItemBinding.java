/*
 * Binds one gift card: the gift's icon and description, a price that prefers the SKU details price
 * over the gift's own, a selected state driven by a LiveData holding the chosen gift, and a click
 * that hands the gift to a callback. setVariable and the two LiveData observers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose inputs changed. The constructor ends with invalidateAll so
 * the first pass binds every view and attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.billing.Gift;
import se.velrivik.pitch.model.entities.billing.PaymentDetails;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class GiftItemBinding extends BaseLayoutBinding implements ClickHandler.Listener {
    // The card and the icon (the base keeps them in its leading and icon slots).
    public final Object primaryView;
    public final Object secondaryView;
    // Variables: the gift, its selection listener, the SKU details and the click callback.
    public Object footerView;
    public app.transition.ViewVisibilityListener iconView;
    public Object timerView;
    public Object actionView;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The Space is located by its id into slot 4 of the five-slot bindings array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.space, 4);
    }
    public final View.OnClickListener clickListener;

    public GiftItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding observes: slot 0 for the SKU details
        // and slot 1 for the selected-gift LiveData kept in timerView.
        super(bindingComponent, root, 2
                , (MaterialCardView) bindings[0]
                , (ImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (TextView) bindings[2]
                , (Space) bindings[4]
                );
        this.primaryView = bindings[0];
        this.secondaryView = bindings[1];
        ((MaterialCardView) this.primaryView).setTag(null);
        ((ImageView) this.secondaryView).setTag(null);
        ((AppCompatTextView) this.titleView).setTag(null);
        ((TextView) this.subtitleView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Card clicks reach _internalCallbackOnClick through this handler; id 1 is the only source
        // this binding creates.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 5 is enough for a full bind, because 0x20 falls inside every
                // mask executeBindings tests (0x2f, 0x24, 0x25, 0x2e), and it is the only bit that
                // attaches the click listener. It replaces the all-ones start value rather than
                // OR-ing into it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves all state alone and returns false; a value of the wrong type throws
        // ClassCastException at its cast.
        if (53 == variableId) {
            footerView = (Gift) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        }
        else if (54 == variableId) {
            iconView = (app.transition.ViewVisibilityListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(54);
            requestRebind();
        }
        else if (176 == variableId) {
            // Registering in slot 1 replaces any LiveData observed there before, so only the
            // latest selection source triggers rebinds.
            LiveData liveData = (LiveData) variable;
            updateLiveDataRegistration(1, liveData);
            timerView = liveData;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(176);
            requestRebind();
        }
        else if (113 == variableId) {
            actionView = (actions.ObjectCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(113);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateLiveDataRegistration; returning true tells the
        // base class the change should lead to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSkuDetails((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeTimerView((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkuDetails(androidx.lifecycle.MutableLiveData skuDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimerView(LiveData timerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change arriving while views
            // are being set marks new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Gift footerView = (Gift) this.footerView;
        app.transition.ViewVisibilityListener iconView = (app.transition.ViewVisibilityListener) this.iconView;
        LiveData timerView = (LiveData) this.timerView;
        boolean timerViewValueFooterView = false;
        String footerViewDescription;
        int footerViewIconResSmall;
        String skuDetailsPrice;
        boolean skuDetailsPriceNull;
        // 0x2f covers the SKU details, selection LiveData, gift, listener and first-bind bits; the
        // price bits 6 and 7 are only ever set later in this local copy.
        if ((dirtyFlags & 0x2fL) != 0) {
                if ((dirtyFlags & 0x24L) != 0 && footerView != null) {
                        // read footerView.description
                        footerViewDescription = footerView.getDescription();
                        // read footerView.iconResSmall
                        footerViewIconResSmall = footerView.getIconResSmall();
                } else {
                        footerViewDescription = null;
                        footerViewIconResSmall = 0;
                }

                long priceFlags = dirtyFlags & 0x25L;
                if (priceFlags != 0) {
                        LiveData skuDetails = null;
                        if (footerView != null) {
                            skuDetails = footerView.getSkuDetails();
                        }
                        // Re-registering slot 0 whenever the gift changes moves the observer to
                        // the new gift's SKU LiveData; a null gift removes it.
                        updateLiveDataRegistration(0, skuDetails);

                        PaymentDetails skuDetailsValue = null;
                        if (skuDetails != null) {
                            skuDetailsValue = (PaymentDetails) skuDetails.getValue();
                        }

                        if (skuDetailsValue != null) {
                            // read skuDetails.price
                            skuDetailsPrice = skuDetailsValue.getPrice();
                        } else {
                            skuDetailsPrice = null;
                        }

                        // Bits 6 and 7 are set only in the local copy and record which price
                        // source wins; a null SKU price sets 0x80, which later lets the gift's own
                        // price be read.
                        skuDetailsPriceNull = skuDetailsPrice == null;
                    if (priceFlags != 0) {
                        if (skuDetailsPriceNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                } else {
                        skuDetailsPrice = null;
                        skuDetailsPriceNull = false;
                }
        } else {
            footerViewDescription = null;
            skuDetailsPrice = null;
            footerViewIconResSmall = 0;
            skuDetailsPriceNull = false;
        }
        long selectionFlags = dirtyFlags & 0x2eL;
        // The card counts as selected when the LiveData holds the same Gift instance as this row,
        // compared by reference; when the LiveData value and the gift are both null the result is
        // also true.
        if (selectionFlags != 0 && (timerView != null ? (Gift) timerView.getValue() : null) == footerView) {
            // read timerView.value==footerView
            timerViewValueFooterView = true;
        }
        // The gift's own price is fetched only when bit 7 recorded a null SKU price.
        String footerViewGetPrice = (dirtyFlags & 0x80L) != 0 && footerView != null ? footerView.getPrice() : null;
        long priceTextFlags = dirtyFlags & 0x25L;
        if (priceTextFlags != 0) {
            // fall back to the gift's own price when the SKU has none
            if (skuDetailsPriceNull) {
                // Example: SKU details with a null price and a gift whose price is set make the
                // title show the gift's price; with no gift at all the title gets null.
                skuDetailsPrice = footerViewGetPrice;
            }
        } else {
            skuDetailsPrice = null;
        }
        // The click listener is attached only on a full invalidation, since nothing else sets bit
        // 5.
        if ((dirtyFlags & 0x20L) != 0) {
            ((MaterialCardView) this.primaryView).setOnClickListener(clickListener);
        }
        if (selectionFlags != 0) {
            ViewBindingsKt.setSelectedWithListener((MaterialCardView) this.primaryView, timerViewValueFooterView, iconView, null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingsKt.loadImageAny((ImageView) this.secondaryView, footerViewIconResSmall, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.subtitleView, footerViewDescription);
        }
        if (priceTextFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AppCompatTextView) this.titleView, skuDetailsPrice);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The gift read at click time is passed to the callback even when it is null; without a
        // callback the click does nothing. sourceId is not checked because only one handler
        // exists.
        Gift callbackArg_04 = (Gift) this.footerView;
        actions.ObjectCallback fragmentCallback5 = (actions.ObjectCallback) this.actionView;
        boolean fragmentCallbackReg_null6 = fragmentCallback5 != null;
        if(fragmentCallbackReg_null6) {
            fragmentCallback5.accept(callbackArg_04);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skuDetails
        flag 1 (0x2L): timerView
        flag 2 (0x4L): footerView
        flag 3 (0x8L): iconView
        flag 4 (0x10L): actionView
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): skuDetails.price != null
        flag 7 (0x80L): skuDetails.price == null
    flag mapping end*/
}
