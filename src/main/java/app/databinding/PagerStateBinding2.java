/*
 * Concrete binding for a pager layout that looks up a MultiStateView and a ViewPager2 by id and
 * hands them to its base class. It declares no variables and observes nothing. Its dirty-flag
 * handling only tracks whether a rebind is pending: invalidateAll sets the flag and schedules a
 * rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.kennyc.view.MultiStateView;

import se.velrivik.pitch.kbfc.R;

public class PagerStateBinding2 extends PagerStateBinding {

    /**
     * Maps layout view ids to slots in the bindings array from mapBindings; slot 0 is the root
     * CoordinatorLayout.
     */
    public static final SparseIntArray sViewsWithIds2;

    static {
        sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds2.put(R.id.stateView, 1);
        sViewsWithIds2.put(R.id.pager, 2);
    }

    public long mDirtyFlags2 = -1L;

    public PagerStateBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds2));
    }

    private PagerStateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because this binding registers no LiveData or observables;
        // slot 2 is the pager and slot 1 the state view.
        super(bindingComponent, root, 0, (ViewPager2) bindings[2], (MultiStateView) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings reports true
        // until the next executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set even though nothing is stored, so callers setting
        // any variable see success.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing bindings only clears the pending flag.
            mDirtyFlags2 = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags2 != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags2 = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
