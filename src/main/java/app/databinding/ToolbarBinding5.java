/*
 * Binds a toolbar-only layout that has no variables and no observed data. The constructor maps the
 * root and the toolbar, and the dirty flag only reports a pending pass until executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import io.intercom.android.R;

public class ToolbarBinding5 extends ToolbarBinding2 {

    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar id comes from the imported library R class, so the app's own R is written
        // out in full for the binding tag below.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public ToolbarBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolbarBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0, (Toolbar) bindings[1], 1);
        // views
        ((LinearLayout) bindings[0]).setTag(null);
        // set binding root tag
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Only clears the flag; there are no bound expressions to apply.
            this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Makes hasPendingBindings report true until the next pass.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

}
