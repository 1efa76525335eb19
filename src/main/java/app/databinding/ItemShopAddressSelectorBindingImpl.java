/*
 * Draws one address row with a check box whose state follows a LiveData of the selected address
 * that all rows share. Setters store each variable, raise its dirty bit and request a rebind. The
 * LiveData is also registered in observable slot 0, so when its value changes, onFieldChange marks
 * bit 0x1 and the row recomputes its checked state. executeBindings fills the name and address
 * text, compares the row's address with the selection, and applies the result with the check
 * listener detached. Row taps check the box, the edit button hands the address to onEdit, and
 * every check change goes to onSelected.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import actions.ObjectBoolCallback;
import actions.ObjectCallback;
import se.velrivik.pitch.model.entities.response.shop.Address;

/**
 * Binding for item_shop_address_selector, one selectable address. Variables: 4 address, 6 the
 * selection callback, 40 the edit callback, 171 the selected-address LiveData shared by all rows.
 * Dirty bits: 0x1 selected-address LiveData, 0x2 address, 0x4 selection callback, 0x8 edit
 * callback, 0x10 full rebind.
 */
public class ItemShopAddressSelectorBindingImpl extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView addressText;
    @NonNull
    public final MaterialButton editButton;

    @Nullable
    public Address mAddress;
    @Nullable
    public ObjectBoolCallback<Address> mOnSelected;
    @Nullable
    public ObjectCallback<Address> mOnEdit;
    /**
     * Watched through observable slot 0; this field holds the same object that was registered
     * there.
     */
    @Nullable
    public LiveData<Address> mSelectedAddress;

    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Fires for programmatic check changes as well as user ones, which is why executeBindings
     * removes it while it sets the state.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback3;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemShopAddressSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemShopAddressSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setSelectedAddress for the LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.addressText = (AppCompatTextView) bindings[3];
        this.addressText.setTag(null);
        this.editButton = (MaterialButton) bindings[4];
        this.editButton.setTag(null);
        setRootTag(root);
        // Source ids: 1 the row, 2 the edit button, 3 the check box.
        this.mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _internalCallbackOnClick(1, view);
            }
        };
        this.mCallback2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _internalCallbackOnClick(2, view);
            }
        };
        this.mCallback3 = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                _internalCallbackOnCheckedChanged(3, isChecked);
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id is cast to its setter's parameter type; an unknown id changes nothing and
        // returns false.
        if (171 == variableId) {
            setSelectedAddress((LiveData<Address>) variable);
        } else if (4 == variableId) {
            setAddress((Address) variable);
        } else if (6 == variableId) {
            setOnSelected((ObjectBoolCallback<Address>) variable);
        } else if (40 == variableId) {
            setOnEdit((ObjectCallback<Address>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectedAddress(@Nullable LiveData<Address> selectedAddress) {
        // Registration moves the observer from any previous LiveData to this one before the field
        // changes, so only the current selection can mark the row dirty.
        updateLiveDataRegistration(0, selectedAddress);
        this.mSelectedAddress = selectedAddress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    public void setAddress(@Nullable Address address) {
        this.mAddress = address;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setOnSelected(@Nullable ObjectBoolCallback<Address> onSelected) {
        this.mOnSelected = onSelected;
        synchronized (this) {
            // The selection and edit callbacks are only read when the user acts, so their bits 0x4
            // and 0x8 request a rebind that changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setOnEdit(@Nullable ObjectCallback<Address> onEdit) {
        this.mOnEdit = onEdit;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 with field id 0 is the LiveData value changing. Returning true tells the base
        // class to schedule a rebind for the new selection.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address address = this.mAddress;
        LiveData<Address> selectedAddress = this.mSelectedAddress;
        String name = null;
        String details = null;
        boolean checked = false;

        if ((dirtyFlags & 0x12L) != 0 && address != null) {
            name = address.getFullName();
            String street = address.getAddress();
            String info = address.getDistrictCityCountryInfo();
            details = street != null && !street.isEmpty() ? street + "\n" + info : info;
        }
        // Mask 0x13 also includes the address bit, because a row that gets a new address must be
        // compared again. A null address, or a LiveData that is null or holds null, leaves the box
        // unchecked.
        if ((dirtyFlags & 0x13L) != 0) {
            // Checked when this row's address equals the shared selection.
            Address selected = selectedAddress != null ? selectedAddress.getValue() : null;
            checked = address != null && address.equals(selected);
        }
        // The click listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.editButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.addressText, details);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The listener is detached while the state is applied, so binding does not report a
            // selection back.
            this.checkBox.setOnCheckedChangeListener(null);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        // Whenever the listener was removed above, it is put back here after the state is applied,
        // so later user changes still reach onSelected.
        if ((dirtyFlags & 0x13L) != 0 || (dirtyFlags & 0x10L) != 0) {
            this.checkBox.setOnCheckedChangeListener(mCallback3);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // A row tap checks the box, and the check listener then reports
                // onSelected(address, true). A box that is already checked stays as it is and
                // reports nothing.
                this.checkBox.setChecked(true);
                break;
            }
            case 2: {
                // The edit button passes the row's current address, which is null if none was set.
                ObjectCallback<Address> onEdit = this.mOnEdit;
                if (onEdit != null) {
                    onEdit.accept(this.mAddress);
                }
                break;
            }
        }
    }

    public final void _internalCallbackOnCheckedChanged(int sourceId, boolean checked) {
        // Called for both checking and unchecking, with the address read at the time of the
        // change; nothing happens if no callback is set.
        ObjectBoolCallback<Address> onSelected = this.mOnSelected;
        if (onSelected != null) {
            onSelected.accept(this.mAddress, checked);
        }
    }
    /* flag mapping
        flag 0 (0x1L): selectedAddress
        flag 1 (0x2L): address
        flag 2 (0x4L): onSelected
        flag 3 (0x8L): onEdit
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
