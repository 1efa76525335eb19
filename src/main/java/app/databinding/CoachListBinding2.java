/*
 * Binds a list of coaches to one RecyclerView that is itself the layout's root. setVariable stores
 * the list (id 46, bit 1) or the item binding (id 47, bit 2), sets a dirty bit and requests a
 * rebind. executeBindings later applies only the steps whose bits are set. Bit 4 marks a full
 * rebind, which invalidateAll sets from the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBinding;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.Coach;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class CoachListBinding2 extends CoachListBinding {
    public long mDirtyFlags = -1L;

    public CoachListBinding2(DataBindingComponent bindingComponent, View root) {
        // The layout has a single bound view, so mapBindings returns a one-slot array whose slot 0
        // is the root, cast to the RecyclerView.
        super(bindingComponent, root, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0], 1);
        this.coachRecycler.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (46 == n) {
            this.coaches = (List) o;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(46);
            requestRebind();
        } else {
            if (47 != n) {
                return false;
            }
            this.coachesLiveData = (ItemBinding) o;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(47);
            requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setVariable that races with
            // binding keeps its bit for the next pass instead of losing it.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final List<Coach> coaches = this.coaches;
        final ItemBinding<Coach> coachesLiveData = this.coachesLiveData;
        // Example: after setVariable(46, list) only bit 1 is set, so 5 & 1 runs updateItems while
        // the item-binding and animator steps are skipped. A full rebind (4) matches all three
        // masks.
        final long n = 5L & mDirtyFlags;
        if ((6L & mDirtyFlags) != 0x0L) {
            ViewBindingsKt.bindRecyclerItems(this.coachRecycler, coachesLiveData);
        }
        if (n != 0x0L) {
            ViewBindingsKt.updateItems(this.coachRecycler, coaches, false, false);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            ViewBindingsKt.setItemAnimator(this.coachRecycler, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
