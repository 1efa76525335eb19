/*
 * Holds the data-binding state for a basketball table view: a LiveData of the table, an item
 * binding for its entries and the title text view. Subclasses implement setTable and setEntries,
 * and setTableData and setItemBinding only forward to them, so either name reaches the same code.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.adapter.ItemBinding;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry;

public abstract class BasketballTableBaseBinding extends ViewDataBinding {

    public MutableLiveData<BasketballTable> mTable;

    public ItemBinding<BasketballTableEntry> mEntries;

    public final TextView titleView;

    /**
     * The divider and layout views are accepted but not stored; only titleView is kept.
     */
    public BasketballTableBaseBinding(Object bindingComponent, View view, int localFieldCount, View divider,
            LinearLayout layout, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setEntries(ItemBinding<BasketballTableEntry> itemBinding);

    public abstract void setTable(MutableLiveData<BasketballTable> liveData);

    /** {@link #setEntries} under the name the tables screen calls. */
    public void setItemBinding(ItemBinding<BasketballTableEntry> itemBinding) {
        setEntries(itemBinding);
    }

    /** {@link #setTable} under the name the tables screen calls. */
    public void setTableData(MutableLiveData<BasketballTable> liveData) {
        setTable(liveData);
    }
}
