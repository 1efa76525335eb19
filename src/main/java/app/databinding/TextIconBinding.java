/*
 * Data binding for one selectable row of GenderItem choices: it shows the item's name and an icon.
 * The text colour changes and the icon shows only when the row's item has the same itemId as the
 * item held in a MutableLiveData. setVariable stores the row item and that LiveData, registering
 * the latter so a new selection value sets bit 1 through onFieldChange and triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.shop.GenderItem;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class TextIconBinding extends ViewBindingBase2 {

    public final ImageView iconView;
    /**
     * Bits: 1 selection LiveData, 4 row item, 8 full rebind.
     */
    public long dirtyFlags;
    public final TextView titleText;

    public TextIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        ((LinearLayout) this.firstView).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (158 == variableId) {
            // Id 158 only stores the Integer; it sets no dirty bit and requests no rebind.
            this.secondView = (Integer) value;
        } else if (174 == variableId) {
            MutableLiveData<GenderItem> mutableLiveData = (MutableLiveData<GenderItem>) value;
            updateLiveDataRegistration(0, mutableLiveData);
            this.extraView = mutableLiveData;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(174);
            requestRebind();
        } else if (45 != variableId) {
            return false;
        } else {
            this.thirdView = (GenderItem) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(45);
            requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData liveData = (MutableLiveData) this.extraView;
        GenderItem genderItem = (GenderItem) this.thirdView;
        String name = null;
        int textColor = 0;
        // 13 is 8 + 4 + 1, so a full rebind, a new row item or a new selection recomputes the
        // colour and the icon.
        long selectionDirty = j & 13;
        boolean hideIcon;
        if (selectionDirty != 0) {
            GenderItem selectedItem;
            if (liveData != null) {
                selectedItem = (GenderItem) liveData.getValue();
            } else {
                selectedItem = null;
            }
            // A null item or selection counts as itemId 0, so no selection matches a row whose
            // itemId is 0 or a null row. With row item 3 and selection 5 the ids differ: the icon
            // is gone and the text takes cart_text.
            int itemId = genderItem != null ? genderItem.itemId : 0;
            int selectedItemId = selectedItem != null ? selectedItem.itemId : 0;
            hideIcon = selectedItemId != itemId;
            boolean isSelected = selectedItemId == itemId;
            if (selectionDirty != 0) {
                if (isSelected) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            textColor = ViewDataBinding.getColorFromResource(this.titleText, isSelected ? R.color.colorMain : R.color.cart_text);
            // 12 is 8 + 4, so the name is read only when the row item changed or on a full rebind.
            // A selection change alone leaves it null, and the text is left untouched below.
            if ((j & 12) != 0 && genderItem != null) {
                name = genderItem.name;
            }
        } else {
            hideIcon = false;
        }
        if ((j & 12) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, name);
        }
        if ((j & 13) != 0) {
            // Colour and icon are written together under the same mask, so they always agree on
            // the selection.
            this.titleText.setTextColor(textColor);
            ViewBindingsKt.setGone(this.iconView, hideIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local field 0, the selection LiveData, is registered; a change to it sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) observable;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }
}
