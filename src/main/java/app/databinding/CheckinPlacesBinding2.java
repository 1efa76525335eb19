/*
 * Binds one RecyclerView to check-in places. The item array is loaded once, on full invalidation,
 * and the item binding is rebuilt whenever the callback or the lifecycle owner changes. Setters
 * only record dirty bits under the instance lock and request a rebind. executeBindings later takes
 * and clears those bits and pushes the matching updates to the list.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import actions.ObjectCallback;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.CheckinPlace;

public class CheckinPlacesBinding2 extends CheckinPlacesBinding {

    /**
     * Dirty bits are 0x1 for the callback, 0x2 for the lifecycle owner and 0x4 for full
     * invalidation. The field starts at -1 so every bit counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public CheckinPlacesBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids fall through and return false, so the caller can tell this layout has no
        // such variable.
        if (119 == variableId) {
            this.mCheckinPlaces = (ObjectCallback<CheckinPlace>) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(119);
            requestRebind();
        }
        else if (75 == variableId) {
            setLifecycleOwner((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, because the local field count is 0, so
        // there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a setter running meanwhile marks
            // a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0L;
        }
        ObjectCallback<CheckinPlace> checkinPlaces = mCheckinPlaces;
        LifecycleOwner lifecycleOwner = mLifecycleOwner;
        CheckinPlace[] items = null;
        // Any of the three bits rebuilds the item binding. For example, after setVariable(119, cb)
        // dirty is 0x1, so the binding is rebuilt from the new callback but the items are not
        // reloaded.
        long bindingFlags = 0x7L & dirtyFlags;
        app.adapter.ItemBinding itemBinding = bindingFlags != 0L ? CheckinPlace.getBinding(lifecycleOwner, checkinPlaces) : null;
        long itemsFlags = dirtyFlags & 0x4L;
        if (itemsFlags != 0L) {
            // Items are fetched only on full invalidation (0x4), such as the first pass after
            // construction.
            items = CheckinPlace.getITEMS();
        }
        // batch finished
        if (itemsFlags != 0L) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.recyclerView.setNestedScrollingEnabled(false);
            }
            se.velrivik.pitch.utils.ViewBindingsKt.updateItemsArray(this.recyclerView, items, false, false);
        }
        if (bindingFlags != 0L) {
            se.velrivik.pitch.utils.ViewBindingsKt.bindRecyclerItems(this.recyclerView, itemBinding);
        }
    }
}
