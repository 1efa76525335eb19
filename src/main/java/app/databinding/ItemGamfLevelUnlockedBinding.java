/*
 * Binds a level row to a LevelEarnInfoItem: the item's name goes into the text view, and the whole
 * row is fully opaque for the current level and dimmed to 0.3 alpha otherwise. Setting the item
 * sets dirty bit 1 and invalidateAll sets bit 2; executeBindings updates both views when either
 * bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import app.viewmodel2.LevelEarnInfoItem;
import se.velrivik.pitch.kbfc.R;

public class ItemGamfLevelUnlockedBinding extends BaseFrameBinding {

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation, while bits 4 and 8 record which alpha
     * branch was taken.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    public ItemGamfLevelUnlockedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views already mapped from the layout
    private ItemGamfLevelUnlockedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((MaterialTextView) this.holderView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Only variable id 66 is accepted; other ids return false and leave the item unchanged.
        if (66 != variableId) {
            return false;
        }
        this.placeholder = (LevelEarnInfoItem) object;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        float alphaJavaLangObjectNull = 0.0F;
        String placeholderGetName = null;
        LevelEarnInfoItem placeholder = (LevelEarnInfoItem) this.placeholder;
        boolean isPlaceholderCurrent = false;
        long placeholderFlags = dirtyFlags & 3L;
        if (placeholderFlags != 0L) {
            // A null item leaves the name null and counts as not current, so the row is dimmed to
            // 0.3 and its text is set from a null name.
            if (placeholder != null) {
                placeholderGetName = placeholder.getName();
                isPlaceholderCurrent = placeholder.isCurrent();
            }
            if (placeholderFlags != 0L) {
                dirtyFlags |= isPlaceholderCurrent ? 8L : 4L;
            }
            // Levels other than the current one are dimmed
            alphaJavaLangObjectNull = isPlaceholderCurrent ? 1.0F : 0.3F;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // setAlpha is called only when the build SDK is at least 11, the API level that added
            // View.setAlpha.
            if (getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(alphaJavaLangObjectNull);
            }
            TextViewBindingAdapter.setText((MaterialTextView) this.holderView, placeholderGetName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }
}
