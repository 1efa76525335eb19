/*
 * Binds a layout that is a single FrameLayout with no variables and no observed data. It follows
 * the usual dirty-flag cycle, but its only bit is the full rebind. executeBindings just clears
 * that bit, because there is nothing to set on the view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;

public class PlaceholderBinding2 extends GeneratedViewBinding {
    public long dirtyFlags = -1L;

    public PlaceholderBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    // Takes the views of the layout, mapped once
    private PlaceholderBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Zero observed slots, so onFieldChange always reports no change.
        super(bindingComponent, view, 0);
        ((FrameLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this binding uses. It keeps hasPendingBindings true until the
            // first pass runs.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
