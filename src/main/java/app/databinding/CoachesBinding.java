/*
 * Binds a list of coaches and its item binding to a RecyclerView inside a card. setVariable stores
 * either value, sets that value's dirty bit and asks for a rebind. executeBindings takes the bits
 * out under the lock and makes only the view calls whose bits are set. The constructor marks a
 * full rebind, so the first pass also sets up the recycler once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.adapter.ItemBinding;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.Coach;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class CoachesBinding extends CoachListBinding {
    /**
     * Dirty bits: 1 is the coach list, 2 is the item binding and 4 is a full rebind. The field
     * starts with every bit set, and the constructor's invalidateAll call then sets it to 4.
     */
    public long dirtyFlags = -1L;

    public CoachesBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // Takes the views of the layout, mapped once
    private CoachesBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The observed-field count is 0, which is why onFieldChange ignores every change. views[1]
        // is the recycler and views[0] is the card root.
        super(bindingComponent, view, 0, (RecyclerView) views[1], 0);
        ((MaterialCardView) views[0]).setTag(null);
        this.coachRecycler.setTag(null);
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
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (24 == variableId) {
            this.coaches = (List) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            notifyPropertyChanged(24);
            requestRebind();
        } else if (23 == variableId) {
            this.coachesLiveData = (ItemBinding) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            notifyPropertyChanged(23);
            requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void executeBindings() {
        long flags;
        List<Coach> coachList;
        ItemBinding<Coach> coachBinding;
        synchronized (this) {
            flags = this.dirtyFlags;
            // The bits are cleared before any view is touched, so a setVariable that lands during
            // the pass sets fresh bits and causes a later pass.
            this.dirtyFlags = 0L;
        }

        coachList = this.coaches;
        coachBinding = this.coachesLiveData;
        // Mask 5 means the list or a full rebind, and mask 6 means the item binding or a full
        // rebind. With flags = 1 after setVariable(24, list), 1 & 5 = 1 and only updateItems runs.
        // 1 & 6 and 1 & 4 are both 0, so the item binding and setHasFixedSize are left alone.
        long coachesDirty = flags & 5L;
        if ((flags & 6L) != 0L) {
            ViewBindingsKt.bindRecyclerItems(this.coachRecycler, coachBinding);
        }

        if ((flags & 4L) != 0L) {
            this.coachRecycler.setHasFixedSize(false);
        }

        if (coachesDirty != 0L) {
            ViewBindingsKt.updateItems(this.coachRecycler, coachList, false, false);
        }

    }
}
