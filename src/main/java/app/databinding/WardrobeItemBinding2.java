/*
 * Binds a wardrobe item: the bound WardrobeItem's medium image URL is loaded into wardrobeImage
 * inside the holder FrameLayout. setVariable sets bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings reloads the image when either bit is present.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class WardrobeItemBinding2 extends BaseFrameBinding {

    public final AppCompatImageView wardrobeImage;

    public WardrobeItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private WardrobeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: the item's URL is read once per pass rather than observed, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , 8
            );
        this.wardrobeImage = (AppCompatImageView) bindings[1];
        this.wardrobeImage.setTag(null);
        ((FrameLayout) this.holderView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (163 == variableId) {
            // The item is stored in the inherited placeholder field and cast back to WardrobeItem
            // in executeBindings.
            this.placeholder = (WardrobeItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(163);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WardrobeItem wardrobeItem = (WardrobeItem) this.placeholder;
        long wardrobeItemChanged = dirtyFlags & 0x3L;
        // The URL is read only when something changed and an item is present. For example, setting
        // null gives flags of 0x1 and loads a null URL into the view.
        String wardrobeItemMediumImageUrl = wardrobeItemChanged != 0 && wardrobeItem != null ? wardrobeItem.getMediumImageUrl() : null;
        if (wardrobeItemChanged != 0) {
            ViewBindingsKt.loadImage(this.wardrobeImage, wardrobeItemMediumImageUrl, null, null, null, null);
        }
    }
    // Bit flags of the bound values that changed since the last binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, which the first pass after construction uses to load
            // the image.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
