/*
 * Binds a basketball table: a LiveData holding the table supplies the tournament title and the row
 * entries, and an ItemBinding is handed to the RecyclerView through bindRecyclerItems. Each setter
 * records a dirty bit and requests a rebind. executeBindings then takes and clears the bits under
 * the lock and updates only the views whose inputs changed. Changes inside the observed LiveData
 * arrive through onFieldChange, which sets the same bit as setTable, so the next pass re-reads the
 * value.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBinding;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class BasketballTableBinding extends BasketballTableBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views carry no binding expression but still need a slot: the header and the
        // divider go to slots 3 and 4 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table_header, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // dirtyFlags
    public long mDirtyFlags = -1L;
    // views
    public final RecyclerView table;

    public BasketballTableBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: 0 is the root, 1 the title, 2 the list, and 3 and 4 the views
        // mapped above. The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BasketballTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setTable uses as slot 0 for the LiveData.
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.table = (RecyclerView) bindings[2];
        this.table.setTag(null);
        this.titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than the two known ones returns false, telling the caller this binding did
        // not take the variable.
        if (188 == variableId) {
            setTable((androidx.lifecycle.MutableLiveData<BasketballTable>) variable);
        }
        else if (43 == variableId) {
            setEntries((ItemBinding<BasketballTableEntry>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntries(@Nullable ItemBinding<BasketballTableEntry> AdapterItemBinding) {
        this.mEntries = AdapterItemBinding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void setTable(@Nullable androidx.lifecycle.MutableLiveData<BasketballTable> LiveData) {
        // Registering before storing moves the observer to the new LiveData and drops the old one,
        // so only the current table's updates set bit 0x1.
        updateLiveDataRegistration(0, LiveData);
        this.mTable = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        List<BasketballTableEntry> liveDataValueEntries = null;
        String liveDataValueTournamentName = null;
        BasketballTable liveDataValue = null;
        LiveData liveData = mTable;
        ItemBinding<BasketballTableEntry> adapterItemBinding = mEntries;

        // This runs on bit 0x1 (table changed) or 0x4 (full invalidate). A null LiveData or a null
        // value leaves entries and title null, and those nulls are still passed to the views
        // below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (liveData != null) {
                    // read liveData.getValue()
                    liveDataValue = (BasketballTable) liveData.getValue();
                }

                if (liveDataValue != null) {
                    liveDataValueEntries = liveDataValue.getEntries();
                    liveDataValueTournamentName = liveDataValue.getTournamentName();
                }
        }
        // Example: setEntries alone leaves 0x2. 0x2 & 0x6 is nonzero, so the ItemBinding is
        // rebound, while 0x2 & 0x5 is 0, so the rows and title are not re-read.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingsKt.bindRecyclerItems(this.table, adapterItemBinding);
        }
        // This runs only on a full invalidate, which the constructor triggers, so it happens on
        // the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.table.setHasFixedSize(false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.updateItems(this.table, liveDataValueEntries, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, liveDataValueTournamentName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces the all-ones starting value, so after
                // construction only 0x4 is pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): adapterItemBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
