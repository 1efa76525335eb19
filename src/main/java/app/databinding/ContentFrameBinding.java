/*
 * Binds a single FrameLayout root and keeps one variable, placeholder, without pushing anything
 * into views. setVariable only stores it, and executeBindings only clears the dirty mask that
 * invalidateAll set in the constructor.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onboarding2.PlayerSelectFragment;
import se.velrivik.pitch.kbfc.R;

public class ContentFrameBinding extends BaseFrameBinding {

    public long mDirtyFlags = -1L;

    public ContentFrameBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // One slot, no included layouts and no id map, so bindings[0] is the root FrameLayout
        // itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ContentFrameBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , 6
            );
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            // Storing placeholder sets no dirty bit and requests no rebind, and executeBindings
            // never reads it.
            this.placeholder = (PlayerSelectFragment) variable;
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
        // Clearing the mask is the only work done, which makes hasPendingBindings return false
        // after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
