/*
 * Binds a checkout address card from an AddressState that exposes three LiveData values: the
 * billing address, whether the shipping address is missing, and whether the address is complete. A
 * chat callback receives the billing address when the card is clicked. setVariable stores the
 * state or the callback and sets a dirty bit, and onFieldChange sets a bit when an observed
 * LiveData changes. executeBindings takes and clears the bits under the lock, re-reads only the
 * affected values and writes them into the views. The bits are 1 billing address, 2
 * shipping-missing, 4 complete, 8 state, 16 callback and 32 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.Address;
import se.velrivik.pitch.utils.ObservedMutableLiveData;
import se.velrivik.pitch.utils.ViewBindingsKt;

import checkout.AddressState;
import callback.ClickHandler;
import actions.ObjectCallback;
import adapters.TextBindingAdapter;

public class AddressBinding extends ChatItemBinding implements ClickHandler.Listener {
    // The address state variable (id in setVariable).
    public Object tag;
    /**
     * These views are found by resource id instead of binding tag and go to slots 8 to 10 of the
     * 11-slot array built in the constructor. The superclass receives them as its first three
     * views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView countryView;
    @NonNull
    public final LinearLayout detailsLayout;
    /**
     * Every bit starts set (-1), so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to the full-rebind bit.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.address_top_edge, 8);
        sViewsWithIds.put(R.id.address_title, 9);
        sViewsWithIds.put(R.id.address_bottom_edge, 10);
    }

    public AddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts the layout's tagged views into slots 0 to 7 and the id-mapped views
        // into 8 to 10. The local field count of 3 matches the three LiveData registration slots
        // used in executeBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private AddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (View) bindings[10], (TextView) bindings[9], (View) bindings[8], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((TextView) this.subtitleView).setTag(null);
        ((TextView) this.timeView).setTag(null);
        ((TextView) this.badgeView).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countryView = (TextView) bindings[2];
        this.countryView.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[3];
        this.detailsLayout.setTag(null);
        ((TextView) this.avatarView).setTag(null);
        ((TextView) this.footerView).setTag(null);
        // Tagging the root with this binding lets later lookups of the view return it. The
        // setTag(null) calls above clear the binding tags so they are not read again.
        root.setTag(R.id.dataBinding, this);
        // This one listener with source id 1 forwards clicks to _internalCallbackOnClick. It is
        // attached to subtitleView only on a full rebind (bit 32).
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the callback bit 16, which drives no view
            // update.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, but every mask tested in executeBindings (47, 41, 42, 44 and 32)
            // includes it. A full rebind therefore refreshes all views and reattaches the
            // listener.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 97 carries the ObjectCallback and id 5 the AddressState. Any other id returns false
        // and stores nothing.
        if (97 != variableId) {
            if (5 != variableId) {
                return false;
            }
            this.tag = (AddressState) variable;
            synchronized (this) {
                // Bit 8 is part of masks 41, 42 and 44, so a new state re-reads all three of its
                // LiveData values and re-registers their observers.
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(5);
            requestRebind();
            return true;
        }
        this.mChatCallback = (ObjectCallback) variable;
        synchronized (this) {
            // No mask in executeBindings includes bit 16; the click handler reads the callback
            // fresh each time instead.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(97);
        requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots in executeBindings: 0 billing address, 1
        // shipping-missing, 2 complete. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeTagBillingAddress((ObservedMutableLiveData) object, fieldId);
            case 1:
                return onChangeTagIsShippingAddressMissing((LiveData) object, fieldId);
            case 2:
                return onChangeTagIsAddressComplete((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTagBillingAddress(ObservedMutableLiveData billingAddress, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, counts as a change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTagIsShippingAddressMissing(LiveData<Boolean> isShippingAddressMissing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTagIsAddressComplete(androidx.lifecycle.MutableLiveData isAddressComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The state and the callback are read at click time, so the callback gets the current
        // billing value, which may itself be null. Nothing is sent when the state, the callback or
        // the billing LiveData is null.
        AddressState addressState = (AddressState) this.tag;
        ObjectCallback cb = this.mChatCallback;
        boolean result = false;
        boolean hasCallback = cb != null;
        boolean hasAddressState = addressState != null;
        if (hasCallback && hasAddressState) {
            LiveData liveBillingAddress = addressState.getBillingAddress();
            if (liveBillingAddress != null) {
                result = true;
            }
            if (result) {
                Address billingAddress = (Address) liveBillingAddress.getValue();
                cb.accept(billingAddress);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving mid-bind sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddressState addressState = (AddressState) this.tag;
        String fullName;
        String districtCityCountryInfo;
        String mobilePhone;
        String address;
        boolean shippingAddressMissing;
        boolean addressComplete;
        boolean addressIncomplete;
        // Mask 47 covers bits 1, 2, 4, 8 and 32, so a pass with only bit 16 set skips every read
        // and every view write.
        if ((dirtyFlags & 47) != 0) {
            if ((dirtyFlags & 41) != 0) {
                // updateLiveDataRegistration moves observation to the current LiveData, or drops
                // it when that is null. Replacing the state therefore stops updates from the old
                // one.
                LiveData liveBillingAddress = addressState != null ? addressState.getBillingAddress() : null;
                updateLiveDataRegistration(0, liveBillingAddress);
                Address billingAddress = liveBillingAddress != null ? (Address) liveBillingAddress.getValue() : null;
                // A null address blanks all four text views, for example before the billing
                // address has loaded.
                if (billingAddress != null) {
                    fullName = billingAddress.getFullName();
                    mobilePhone = billingAddress.getMobilePhone();
                    address = billingAddress.getAddress();
                    districtCityCountryInfo = billingAddress.getDistrictCityCountryInfo();
                } else {
                    districtCityCountryInfo = null;
                    fullName = null;
                    mobilePhone = null;
                    address = null;
                }
            } else {
                districtCityCountryInfo = null;
                fullName = null;
                mobilePhone = null;
                address = null;
            }
            if ((dirtyFlags & 42) != 0) {
                LiveData<Boolean> liveIsShippingAddressMissing = addressState != null ? addressState.isShippingAddressMissing() : null;
                updateLiveDataRegistration(1, liveIsShippingAddressMissing);
                // safeUnbox turns a null Boolean into false, so a missing value gives the root
                // layout a gone flag of false.
                shippingAddressMissing = ViewDataBinding.safeUnbox(liveIsShippingAddressMissing != null ? liveIsShippingAddressMissing.getValue() : null);
            } else {
                shippingAddressMissing = false;
            }
            if ((dirtyFlags & 44) != 0) {
                LiveData liveIsAddressComplete = addressState != null ? addressState.isAddressComplete() : null;
                updateLiveDataRegistration(2, liveIsAddressComplete);
                addressComplete = ViewDataBinding.safeUnbox(liveIsAddressComplete != null ? (Boolean) liveIsAddressComplete.getValue() : null);
                // addressIncomplete is the negation of addressComplete, so countryView and
                // detailsLayout always get opposite gone flags. For example, a complete address
                // gives countryView false and detailsLayout true.
                addressIncomplete = ViewDataBinding.safeUnbox(!addressComplete);
            } else {
                addressComplete = false;
                addressIncomplete = false;
            }
        } else {
            addressComplete = false;
            districtCityCountryInfo = null;
            fullName = null;
            mobilePhone = null;
            address = null;
            shippingAddressMissing = false;
            addressIncomplete = false;
        }
        // The listener is attached only on a full rebind because the listener instance never
        // changes.
        if ((dirtyFlags & 32) != 0) {
            ((TextView) this.subtitleView).setOnClickListener(this.clickListener);
        }
        // The texts are written only when the billing address or the state changed, or on a full
        // rebind. The phone number goes through setFormattedPhone instead of plain setText.
        if ((dirtyFlags & 41) != 0) {
            TextBindingAdapter.setText((TextView) this.timeView, districtCityCountryInfo);
            TextBindingAdapter.setText((TextView) this.badgeView, fullName);
            ViewBindingsKt.setFormattedPhone((TextView) this.avatarView, mobilePhone);
            TextBindingAdapter.setText((TextView) this.footerView, address);
        }
        if ((dirtyFlags & 42) != 0) {
            // The whole card's gone flag follows isShippingAddressMissing.
            ViewBindingsKt.setGone(this.rootLayout, shippingAddressMissing);
        }
        if ((dirtyFlags & 44) != 0) {
            ViewBindingsKt.setGone(this.countryView, addressIncomplete);
            ViewBindingsKt.setGone(this.detailsLayout, addressComplete);
        }
    }
}
