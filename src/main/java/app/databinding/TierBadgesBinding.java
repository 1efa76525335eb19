/*
 * Binds a tier list to a paging RecyclerView and passes a Boolean flag to setGone on the root
 * layout. Three setters record an item binding, an observable tier list and the flag, and each
 * sets its own dirty bit and requests a rebind. The observable list is also registered, so its
 * changes come back through onFieldChange. executeBindings then applies only the view updates
 * whose bits are set, and ties one-time RecyclerView setup to the full-refresh bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.adapter.ItemBinding;
import se.velrivik.pitch.gwen.model.Tier;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ObservableArrayList;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class TierBadgesBinding extends TierListBinding {

    public static final SparseIntArray BADGE_IDS = new SparseIntArray();

    static {
        BADGE_IDS.put(R.id.tvBadgesTitle, 2);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 is the tier list, 2 the item binding, 4 the flag and 8 a full refresh. Bits 0x10 and
     * 0x20 are set only inside executeBindings, to record whether the flag was null.
     */
    public long dirtyFlags = -1;

    public TierBadgesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, BADGE_IDS));
    }

    private TierBadgesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (AppCompatTextView) bindings[2]);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2 and 69 go through the public setters, so a variable id and a direct call update
        // the same state. A value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setTiers((ItemBinding<Tier>) variable);
        } else if (61 == variableId) {
            this.stateFlag = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 4;
            }
            notifyPropertyChanged(61);
            requestRebind();
        } else if (69 == variableId) {
            setTierListener((ObservableArrayList<Tier>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTiers(ItemBinding<Tier> Tiers) {
        this.mTiers = Tiers;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setTierListener(ObservableArrayList<Tier> tierListener) {
        // Registers the list under local field 0, replacing any earlier registration, so its
        // change notifications reach onFieldChange.
        updateRegistration(0, tierListener);
        this.tierListener = tierListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTierListener((ObservableArrayList<Tier>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTierListener(ObservableArrayList<Tier> ObservableArrayList, int fieldId) {
        // Only field id 0 from the list sets bit 1; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemBinding<Tier> tiers = this.mTiers;

        ObservableArrayList<Tier> tierListener = this.tierListener;
        Boolean stateFlag = this.stateFlag;
        boolean stateFlagNotNull = false;
        if ((dirtyFlags & 0xc) != 0) {

            stateFlagNotNull = stateFlag != null;
            if ((dirtyFlags & 0xc) != 0) {
                if (stateFlagNotNull) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
        }

        boolean stateFlagViewGONEViewVISIBLE = false;
        if ((dirtyFlags & 0xc) != 0) {

            // A null flag is treated as false. For example, setting true through id 61 sets bit 4,
            // and this pass then passes true to setGone for rootLayout.
            stateFlagViewGONEViewVISIBLE = safeUnbox(stateFlagNotNull ? stateFlag : false);
        }
        if ((dirtyFlags & 0xa) != 0) {
            // A new item binding (bit 2) or a full refresh (bit 8) rebinds the item layout.
            ViewBindingsKt.bindRecyclerItems(this.recyclerView, tiers);
        }
        if ((dirtyFlags & 0x8) != 0) {
            // Only the full-refresh bit runs this setup, so the snap helper and the
            // nested-scrolling switch are applied on invalidateAll, not on each data change.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(this.recyclerView);
            int sdk_int = android.os.Build.VERSION.SDK_INT;
            if (sdk_int >= 21) {
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x9) != 0) {
            // A list change (bit 1) or a full refresh pushes the current list into the
            // RecyclerView.
            ViewBindingsKt.updateItems(this.recyclerView, tierListener, false, false);
        }
        if ((dirtyFlags & 0xc) != 0) {
            ViewBindingsKt.setGone(this.rootLayout, stateFlagViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

}
