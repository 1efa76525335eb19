/*
 * Concrete binding for a layout made of a root LinearLayout and a toolbar, with no bound
 * variables. The constructor resolves both views, tags the root with this binding and marks itself
 * dirty. Because nothing is bound, executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.intercom.android.R;

public class ToolbarBinding4 extends ToolbarBindingBase {

    /**
     * Maps the toolbar's view id to slot 1 of the array that mapBindings fills, so bindings[1] is
     * the toolbar and bindings[0] is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public long dirtyFlags = -1L;

    public ToolbarBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // The layout's views are resolved once and handed over here
    private ToolbarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The tag uses the app's own R class, whereas the toolbar id comes from the imported
        // library R class.
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Returns true for any id and stores nothing, so a caller that sets a variable sees success
     * with no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
