/*
 * Binds a league table card. An observed LiveData<Table> supplies the tournament name and the
 * entry list. A weight value feeds the card's margin, and an ItemBinding configures how the
 * RecyclerView builds its rows. Each setter records its own dirty bit and requests a rebind.
 * executeBindings then runs only the blocks whose masks include a changed bit, and every mask also
 * includes the one-time setup bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBinding;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.Table;
import se.velrivik.pitch.model.entities.team.TableEntry;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class TableBinding extends TableEntryBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The header and divider carry ids but no expressions. They land at indices 3 and 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.table_header, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView mboundView2;

    // bit 0: table, bit 1: weight, bit 2: entries, bit 3: one-time setup pending
    public long mDirtyFlags = -1L;

    public TableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, table name, recycler, header and divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observed slot 0 for the table LiveData. The divider,
        // header and name views are handed to the parent binding.
        super(bindingComponent, root, 1, (View) bindings[4], (LinearLayout) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.tableName.setTag(null);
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
            // 8 is bit 3. Each mask below (9, 10, 12 and 8) contains it, so a full invalidate
            // reruns every block; for example, 8 & 10 is 8, which is non-zero.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTable((LiveData<Table>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTable(LiveData<Table> Table, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized (this) {
                // Only bit 0 is set, so a new table value reruns the read and item update but not
                // the margin or item-binding blocks.
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15, 188 and 43 go to their setters, and any other id returns false. Each cast throws
        // if the value has the wrong type.
        if (15 == variableId) {
            setWeight((Float) variable);
        } else if (188 == variableId) {
            setTable((LiveData<Table>) variable);
        } else if (43 == variableId) {
            setEntries((ItemBinding<TableEntry>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWeight(@Nullable Float Weight) {
        this.mWeight = Weight;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setEntries(@Nullable ItemBinding<TableEntry> Entries) {
        this.mEntries = Entries;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setTable(@Nullable LiveData<Table> Table) {
        // Registration comes first, so slot 0 stops observing the previous LiveData and only the
        // new table can trigger onChangeTable.
        updateLiveDataRegistration(0, Table);
        this.mTable = Table;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float weight = mWeight;
        LiveData<Table> table = mTable;
        ItemBinding<TableEntry> entries = mEntries;
        List<TableEntry> tableEntries = null;
        java.lang.String tableTournamentName = null;
        Table table1 = null;

        // Mask 9 means a table change or a full invalidate. A null LiveData or a null current
        // value leaves the entries and the name null.
        if ((dirtyFlags & 9L) != 0) {
            if (table != null) {
                table1 = table.getValue();
            }
            if (table1 != null) {
                // read table.entries
                tableEntries = table1.getEntries();
                // read table.tournamentName
                tableTournamentName = table1.getTournamentName();
            }
        }
        if ((dirtyFlags & 10L) != 0) {
            // The weight is passed as the last argument of setMarginDimens, and the other three
            // are null.
            ViewBindingsKt.setMarginDimens(this.mboundView0, null, null, null, weight);
        }
        if ((dirtyFlags & 12L) != 0) {
            // The ItemBinding is reapplied when entries change (bit 2) or on a full invalidate.
            ViewBindingsKt.bindRecyclerItems(this.mboundView2, entries);
        }
        if ((dirtyFlags & 8L) != 0) {
            // Runs only on a full invalidate, because bit 3 is set nowhere else.
            this.mboundView2.setHasFixedSize(false);
        }
        if ((dirtyFlags & 9L) != 0) {
            // In a full pass this runs after bindRecyclerItems, so the item binding is already set
            // when the entries are pushed.
            ViewBindingsKt.updateItems(this.mboundView2, tableEntries, false, false);
            TextViewBindingAdapter.setText(this.tableName, tableTournamentName);
        }
    }
}
