/*
 * Binds a titled card holding a RecyclerView. The list of items and the item binding are set as
 * variables 183 and 184, and each marks its own dirty bit. executeBindings takes a snapshot of
 * those bits under a lock, clears them, and applies only the matching RecyclerView calls. A full
 * invalidation (bit 0x4) is part of every mask, so after construction or invalidateAll the
 * fixed-size setting, the item binding and the item list are all applied together.
 */
package app.databinding;

import android.view.View;

import com.facebook.stetho.R;

import java.util.List;

import se.velrivik.pitch.utils.ViewBindingsKt;

public class FilterListBinding extends app.databinding.RowBinding  {

    /**
     * Indices in the bindings array for views that have ids but no binding expressions. The card
     * at index 0 and the RecyclerView at index 1 are absent because mapBindings places them by
     * their binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.filter, 3);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.barrier, 4);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.divider, 5);
    }

    public FilterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the length of the bindings array, so indices 0 to 5 are valid; the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FilterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView passed here is what the class later reads as container.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        ((androidx.recyclerview.widget.RecyclerView) this.container).setTag(null);
        // Stores this binding on the root view under the dataBinding tag, so code that holds the
        // root can find its binding.
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        // Schedules the first binding pass; without this, the list would get no adapter and no
        // items until a variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, any pending bits. 0x4 is included in every mask in
                // executeBindings, so all three RecyclerView steps run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, whether from a variable change or a full
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 183 carries the item list (valueText) and 184 the item binding (footerText).
        if (183 == variableId) {
            this.valueText = (List) variable;
            synchronized(this) {
                // Example: setting only the list makes mDirtyFlags 0x1. The next pass matches 0x5
                // and calls updateItems, but skips setHasFixedSize (0x4) and bindRecyclerItems
                // (0x6).
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(183);
            requestRebind();
        }
        else if (184 == variableId) {
            this.footerText = (app.adapter.ItemBinding) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(184);
            requestRebind();
        }
        else {
            // Unknown ids are reported as not handled, so the caller can see the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a variable set while bindings run raises fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List valueText = (List) this.valueText;
        app.adapter.ItemBinding footerText = (app.adapter.ItemBinding) this.footerText;
        // Runs only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            ((androidx.recyclerview.widget.RecyclerView) this.container).setHasFixedSize(false);
        }
        // 0x6 = item binding (0x2) or full invalidation (0x4); bindRecyclerItems receives the
        // ItemBinding held in footerText.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingsKt.bindRecyclerItems((androidx.recyclerview.widget.RecyclerView) this.container, footerText);
        }
        // 0x5 = item list (0x1) or full invalidation (0x4); updateItems receives the list, which
        // may be null if it was never set.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingsKt.updateItems((androidx.recyclerview.widget.RecyclerView) this.container, valueText, false, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueText
        flag 1 (0x2L): footerText
        flag 2 (0x4L): null
    flag mapping end*/
}
