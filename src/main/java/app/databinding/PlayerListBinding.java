/*
 * Data binding for a card holding a RecyclerView of players filtered by gender: the list shown is
 * the entry of an ObservableHashMap keyed by the current PlayerGender from a LiveData. setVariable
 * registers the LiveData and the map, so later changes to either set a dirty bit through
 * onFieldChange. executeBindings then looks the list up again and hands it to the RecyclerView,
 * while the ItemBinding decides how rows are bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;
import java.util.List;

import app.adapter.ItemBinding;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.PlayerGender;
import se.velrivik.pitch.utils.ObservableHashMap;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PlayerListBinding extends ViewBindingBase2 {

    /**
     * Bits: 1 gender LiveData, 2 map, 4 ItemBinding, 8 full rebind.
     */
    public long dirtyFlags;

    public PlayerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private PlayerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag(null);
        ((RecyclerView) this.firstView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 155, 175 and 156 select the ItemBinding, the gender LiveData and the map; any other
        // id returns false.
        if (155 == variableId) {
            this.extraView = (ItemBinding) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(155);
            requestRebind();
        } else if (175 == variableId) {
            LiveData<PlayerGender> genderLiveData = (LiveData<PlayerGender>) value;
            // Registering under index 0 makes a new gender value set bit 1 through onFieldChange.
            updateLiveDataRegistration(0, genderLiveData);
            this.thirdView = genderLiveData;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(175);
            requestRebind();
        } else if (156 != variableId) {
            return false;
        } else {
            ObservableHashMap observableHashMap = (ObservableHashMap) value;
            // Registered as an observable under index 1, so changes to the map set bit 2.
            updateRegistration(1, observableHashMap);
            this.secondView = observableHashMap;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(156);
            requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemBinding itemBinding = (ItemBinding) this.extraView;
        LiveData<PlayerGender> liveData = (LiveData<PlayerGender>) this.thirdView;
        HashMap observableHashMap = (ObservableHashMap) this.secondView;
        // 12 is 8 + 4 and 11 is 8 + 2 + 1. For example, a gender change alone gives j = 1, so only
        // the list is looked up and replaced, and the item binding is left as it is.
        long itemBindingDirty = 12 & j;
        List list = null;
        long listDirty = 11 & j;
        if (listDirty != 0) {
            // A null LiveData or value looks up the null key; with no map the list stays null and
            // is passed on as null.
            PlayerGender playerGender = liveData != null ? liveData.getValue() : null;
            if (observableHashMap != null) {
                list = (List) observableHashMap.get(playerGender);
            }
        }
        if (itemBindingDirty != 0) {
            // Runs before updateItems in the same pass, so on a full rebind the item binding is in
            // place when the list arrives.
            ViewBindingsKt.bindRecyclerItems((RecyclerView) this.firstView, itemBinding);
        }
        if ((j & 8) != 0) {
            ((RecyclerView) this.firstView).setHasFixedSize(false);
        }
        if (listDirty != 0) {
            ViewBindingsKt.updateItems((RecyclerView) this.firstView, list, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId == 0) {
            LiveData liveData = (LiveData) observable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            ObservableHashMap observableHashMap = (ObservableHashMap) observable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
    }
}
