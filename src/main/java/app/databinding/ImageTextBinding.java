/*
 * Data binding for a list row that shows one LevelEarnInfoItem as a text label plus an icon.
 * setVariable stores the item in the inherited primaryTarget and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings clears the flags under the lock, then writes the
 * item's name into the text view held in secondaryTarget and shows or hides the icon.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.viewmodel2.LevelEarnInfoItem;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ImageTextBinding extends ListItemBinding {

    public final AppCompatImageView iconView;
    public long dirtyFlags;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 of the three mapped views is the text view, passed up as secondaryTarget; slot 0
        // is the root layout and slot 2 the icon.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag((Object) null);
        ((MaterialTextView) this.secondaryTarget).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with bit 2, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 66 is accepted; any other id returns false and changes nothing.
        if (66 != variableId) {
            return false;
        }
        this.primaryTarget = (LevelEarnInfoItem) value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = null;
        LevelEarnInfoItem levelEarnInfoItem = (LevelEarnInfoItem) this.primaryTarget;
        boolean hideIcon = false;
        long itemDirty = dirtyFlags2 & 3;
        if (itemDirty != 0) {
            if (levelEarnInfoItem != null) {
                str = levelEarnInfoItem.getName();
                hideIcon = levelEarnInfoItem.getVisibleEndDrawable();
            }
            // The icon is gone unless the item asks for its end drawable. A null item leaves
            // hideIcon false, the flip makes it true, and the icon is hidden while the text
            // becomes null.
            hideIcon ^= true;
        }
        if (itemDirty != 0) {
            ViewBindingsKt.setGone(this.iconView, hideIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((MaterialTextView) this.secondaryTarget, str);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
