/*
 * Binds one text value to the single text view at the layout root. setVariable stores the value
 * and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears both bits
 * under the lock and, when either is set, writes the value into the text view. No observable
 * fields are tracked, so only those two calls schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.velrivik.pitch.kbfc.R;

public class ItemTextBinding2 extends FrameBinding2 {
    /**
     * The -1 start is overwritten with 0x2 by the invalidateAll call at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView mboundView0;

    public ItemTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of view slots, because only the root text view is bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 3);
        this.mboundView0 = (AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);

        // Registers the binding on its root view so it can be looked up from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the id of the text variable
        if (12 == variableId) {
            // A non-String value throws ClassCastException here. A null value is accepted and
            // reaches setText as null.
            frameView = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String frameViewValue = (String) frameView;
        // 0x3 fires on a new value (0x1) or a full invalidate (0x2). For example, after
        // invalidateAll the bits are 0x2, 0x2 & 0x3 is non-zero, and the current value is written
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, frameViewValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported as handled.
        return false;
    }
}
