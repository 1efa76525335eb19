/*
 * Wraps an included profile_card layout in a FrameLayout root and gives it fixed settings. On the
 * full rebind that invalidateAll requests, the include is made visible, expanded and scaled to
 * 0.9. This binding observes nothing and takes no variables. Each executeBindings pass then runs
 * the include's own pending bindings, so the card is fully bound in one pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import se.velrivik.pitch.kbfc.R;

public class ProfileCardBinding3 extends EmptyItemBinding {
    public long dirtyFlags = -1L;
    public final JerseyCardBinding profileCardInclude;

    public ProfileCardBinding3(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, viewIdMap, null));
    }

    private ProfileCardBinding3(DataBindingComponent bindings, View root, Object[] mapBindings) {
        super(bindings, root, 0);
        // Index 1 is the included card; index 0 is the FrameLayout root.
        this.profileCardInclude = (JerseyCardBinding) mapBindings[1];
        setContainedBinding(this.profileCardInclude);
        ((FrameLayout) mapBindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so these constants are applied on the first pass and
        // after each full invalidation, not on every pass.
        if ((j & 1) != 0) {
            this.profileCardInclude.setVisible(true);
            this.profileCardInclude.setScale(0.9F);
            this.profileCardInclude.setExpanded(true);
        }
        executeBindingsOn(this.profileCardInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since it runs inside this binding's pass.
        return this.profileCardInclude.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.profileCardInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled without storing the value, so no variable affects the card.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the include's observations follow the same lifecycle.
        this.profileCardInclude.setLifecycleOwner(lifecycleOwner);
    }

    public static final ViewDataBinding.IncludedLayouts viewIdMap = new ViewDataBinding.IncludedLayouts(2);
    static {
        // profile_card sits in the root (index 0) and is bound at index 1.
        ProfileCardBinding3.viewIdMap.setIncludes(0, new String[] {"profile_card"}, new int[] { 1 }, new int[] { R.layout.profile_card });
    }
}
