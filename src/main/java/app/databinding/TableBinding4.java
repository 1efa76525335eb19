/*
 * Concrete data binding for a league table card: it takes a Table and a row ItemBinding, pushes
 * the table's entries into a RecyclerView and shows the tournament name in a text view. The table
 * uses variable id 188 and dirty bit 1, the row binding uses id 43 and bit 2, and invalidateAll
 * sets bit 4; executeBindings clears the flags under the lock and runs only the blocks whose masks
 * match. Nothing is observed, so a changed entry list shows only after the Table is set again or
 * the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.adapter.ItemBinding;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.Table;
import se.velrivik.pitch.model.entities.team.TableEntry;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class TableBinding4 extends CommonItemBinding {


    /**
     * Header and divider are found by id into slots 3 and 4; slots 0 to 2 hold the card, the title
     * text and the list.
     */
    public static final SparseIntArray sViewsWithIds;

    public final RecyclerView entriesList;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table_header, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public TableBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , null, sViewsWithIds));
    }

    private TableBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[1]
                , 4);
        this.mDirtyFlags = -1;
        this.entriesList = (RecyclerView) bindings[2];
        this.entriesList.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (188 == variableId) {
            this.iconView = (Table) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(188);
            requestRebind();
        } else if (43 == variableId) {
            this.dataHolder = (ItemBinding) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(43);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        List<TableEntry> entriesPiTableValue = null;
        ItemBinding entryBinding = (ItemBinding) this.dataHolder;

        Table table = (Table) this.iconView;
        String tournamentPiTableName = null;

        // Mask 5 is the table bit 1 plus the full-refresh bit 4; a null table leaves the entries
        // and name null, and both are still written to the views.
        if ((dirtyFlags & 5L) != 0) {


                if (table != null) {
                    // read table.entries and table.tournamentName
                    entriesPiTableValue = table.getEntries();
                    tournamentPiTableName = table.getTournamentName();
                }
        }
        // Runs before updateItems, so on a full refresh the list already has its row binding when
        // the entries arrive.
        if ((dirtyFlags & 6L) != 0) {
            ViewBindingsKt.bindRecyclerItems(this.entriesList,
                    entryBinding);
        }
        // Only the full-refresh bit selects this, as it depends on no variable.
        if ((dirtyFlags & 4L) != 0) {
            this.entriesList.setHasFixedSize(false);
        }
        if ((dirtyFlags & 5L) != 0) {
            ViewBindingsKt.updateItems(this.entriesList,
                    entriesPiTableValue, false, false);
            TextViewBindingAdapter.setText(((TextView) this.toggleView),
                    tournamentPiTableName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The local field count is 0 and neither variable is registered for observation, so this
        // always returns false.
        return false;
    }
}
