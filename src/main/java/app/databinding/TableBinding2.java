/*
 * Binds a league table card. A LiveData<Table> supplies the tournament name and the list of
 * entries for a RecyclerView, an ItemBinding configures how the entries are bound, and a weight
 * value sets a margin on the root layout. The typed setters each mark one dirty bit and request a
 * rebind, and setVariable routes variable ids 15, 188 and 43 to them. executeBindings applies only
 * the steps whose bits changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBinding;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.Table;
import se.velrivik.pitch.model.entities.team.TableEntry;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class TableBinding2 extends TableEntryBinding {
    /**
     * Maps the header and divider ids to binding slots 3 and 4, so mapBindings finds those views
     * by id; slots 0–2 are the root, the list and the title.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the table LiveData, 2 the weight, 4 the item binding and 8 a full invalidation.
     */
    public long mDirtyFlags;
    public final RecyclerView table;
    public final ConstraintLayout tablet;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.table_header, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public TableBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private TableBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 is the single LiveData slot, which holds the table.
        super(dataBindingComponent, view, 1, (View) bindings[4], (LinearLayout) bindings[3], (TextView) bindings[1]);
        // The value -1 lasts only until invalidateAll at the end of this constructor sets 8.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.tablet = constraintLayout;
        constraintLayout.setTag(null);
        this.table = (RecyclerView) bindings[2];
        this.table.setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only field id 0 marks the binding dirty; a true result makes the base class request a
     * rebind.
     */
    private boolean onChangeTournamentEntity(LiveData<Table> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.databinding.TableEntryBinding
    public void setWeight(Float f) {
        this.mWeight = f;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override // app.databinding.TableEntryBinding
    public void setEntries(ItemBinding<TableEntry> itemBinding) {
        this.mEntries = itemBinding;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override // app.databinding.TableEntryBinding
    public void setTable(LiveData<Table> liveData) {
        // Registering before storing points slot 0's observer at the new LiveData. Its later value
        // changes come back through onFieldChange as bit 1.
        updateLiveDataRegistration(0, liveData);
        this.mTable = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(188);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        Table table;
        String str;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Float f = this.mWeight;
        LiveData<Table> liveData = this.mTable;
        ItemBinding<TableEntry> itemBinding = this.mEntries;
        List<TableEntry> list = null;
        // Mask 9 covers a table change or invalidation. A null LiveData or null value leaves the
        // list and the name null, so the list is updated with null and the title is cleared.
        if ((dirtyFlags & 9) != 0) {
            if (liveData != null) {
                table = liveData.getValue();
            } else {
                table = null;
            }
            if (table != null) {
                list = table.getEntries();
                str = table.getTournamentName();
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        // Mask 10 covers a weight change or invalidation. The weight is the only margin argument
        // that is passed.
        if ((dirtyFlags & 10) != 0) {
            ViewBindingsKt.setMarginDimens(this.tablet, null, null, null, f);
        }
        if ((12 & dirtyFlags) != 0) {
            // Within a single pass the item binding is applied before updateItems, so on the first
            // pass the entries arrive after the binding is set.
            ViewBindingsKt.bindRecyclerItems(this.table, itemBinding);
        }
        if ((8 & dirtyFlags) != 0) {
            // Bit 8 comes only from invalidateAll, so this is set once.
            this.table.setHasFixedSize(false);
        }
        if ((dirtyFlags & 9) != 0) {
            ViewBindingsKt.updateItems(this.table, list, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies masks 9, 10, 12 and 8, so the first pass runs every step.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the only observed slot; anything else is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeTournamentEntity((LiveData) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (15 == i) {
            setWeight((Float) obj);
        } else if (188 == i) {
            setTable((LiveData) obj);
        } else {
            // Any other variable id returns false to tell the caller that this layout has no such
            // variable.
            if (43 != i) {
                return false;
            }
            setEntries((ItemBinding) obj);
        }
        return true;
    }
}
