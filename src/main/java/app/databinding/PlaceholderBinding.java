/*
 * Binds a single FrameLayout that has no variables and no observed data. setVariable accepts any
 * id without storing anything, onFieldChange never reports a change, and executeBindings only
 * clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;

public class PlaceholderBinding extends FrameBinding2 {

    public long dirtyFlags;

    public PlaceholderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings with one slot returns just the root, which the superclass receives as
        // frameView.
        super(bindingComponent, view, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1;
        ((FrameLayout) this.frameView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 1 and requests a pass, so hasPendingBindings reports true until that pass
        // clears the flag.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
