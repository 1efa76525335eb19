/*
 * Binds a table to a card: the tournament name label, a RecyclerView of TableEntry rows, and a
 * margin taken from a weight value. Weight, table and entries each have a setter that stores the
 * value, sets a dirty bit (0x2, 0x1 and 0x4) and requests a rebind. invalidateAll sets 0x8, and a
 * new value in the observed table LiveData sets 0x1 through onFieldChange. executeBindings reads
 * the table only under mask 0x9 and applies each view update only when its own mask matches.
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
import bindingadapters.TextBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.Table;
import se.velrivik.pitch.model.entities.team.TableEntry;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class TableBinding3 extends TableEntryBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The header and divider have no binding tags, so they are mapped by id to slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table_header, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }


    // views
    public final ConstraintLayout container;
    public final RecyclerView entriesList;
    // status bit map
    public long mDirtyFlags;

    public TableBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TableBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the table LiveData in slot 0.
        super(bindingComponent, root, 1
                , (View) bindings[4], (LinearLayout) bindings[3], (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.entriesList = (RecyclerView) bindings[2];
        this.entriesList.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each accepted id is routed through its setter, so the dirty bit and the notification are
        // applied the same way as in a direct call.
        if (15 == variableId) {
            this.setWeight((Float) variable);
        } else if (188 == variableId) {
            this.setTable((LiveData) variable);
        } else if (43 == variableId) {
            this.setEntries((ItemBinding<TableEntry>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWeight(Float weight) {
        this.mWeight = weight;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public void setEntries(ItemBinding<TableEntry> entries) {
        this.mEntries = entries;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(43);
        this.requestRebind();
    }

    @Override
    public void setTable(LiveData<Table> table) {
        // Registering before storing makes slot 0 observe the new LiveData, and a null table drops
        // the old observation.
        this.updateLiveDataRegistration(0, (LiveData) table);
        this.mTable = table;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(188);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        LiveData<Table> table;
        Float weight;
        ItemBinding<TableEntry> entries;
        String label = null;
        List<TableEntry> entries2 = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        weight = this.mWeight;
        table = this.mTable;
        entries = this.mEntries;
        // Mask 9 is a table change or a full invalidation. A null LiveData or a null value leaves
        // both the list and the label null.
        if ((dirtyFlags & 9L) != 0L) {
            Table value = null;
            if (table != null) {
                value = table.getValue();
            }
            if (value != null) {
                entries2 = value.getEntries();
                label = value.getTournamentName();
            }
        }
        // Weight is passed as the fourth margin argument, and the other three are null.
        if ((dirtyFlags & 0xAL) != 0L) ViewBindingsKt.setMarginDimens(this.container, null, null, null, weight);
        // On a full invalidation this runs before updateItems below.
        if ((dirtyFlags & 0xCL) != 0L) ViewBindingsKt.bindRecyclerItems(this.entriesList, entries);

        // Runs once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0L) this.entriesList.setHasFixedSize(false);
        // For example, a new table value sets only 0x1: the entries and label refresh, but 0x1
        // misses 0xA and 0xC, so the margins and the item binding stay as they are.
        if ((dirtyFlags & 0x9L) != 0L) ViewBindingsKt.updateItems(this.entriesList, entries2, false, false);
        if ((dirtyFlags & 0x9L) != 0L) TextBindingAdapter.setText(this.label, label);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x8, which every mask here includes.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeTable((LiveData<Table>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 is a LiveData value change. Bit 0x1 then refreshes the entries and label, and
     * returning true lets the base class schedule the rebind.
     */
    private boolean onChangeTable(LiveData<Table> table, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
