/*
 * Binds a profile screen's RecyclerView to its fragment: cards come from the fragment's loyalty
 * view model as observed LiveData, and item bindings come from the fragment's itemBindings
 * LiveData. setFragment and the card observer set bits in mDirtyFlags (2 for the fragment, 1 for
 * the card list, 4 for a full refresh) and request a rebind. executeBindings then refreshes only
 * what those bits cover, and the scroll setup runs only on a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBindingSet;
import loyalty.LoyaltyViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ProfileBinding4
extends ProfileBinding3 {
    public long mDirtyFlags = -1L;

    public ProfileBinding4(DataBindingComponent bindingComponent, View root) {
        // The layout has a single binding slot, the RecyclerView at index 0, which is handed to
        // the superclass before its tag is cleared and the root is tagged with this binding.
        super(bindingComponent, root, 1, (RecyclerView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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
            // Bit 4 is the full-refresh bit that every mask in executeBindings includes.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        boolean bl = false;
        // Only local field 0, the profile cards LiveData, is observed; a value change marks bit 1
        // so the list is pushed again.
        if (n != 0) return false;
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                bl = true;
            }
        }
        return bl;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Id 51 is the fragment; every other id is rejected with false.
        if (51 == variableId) {
            this.setFragment((ProfileFragment)object);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileFragment fragment = this.fragment;
        long l3 = 7L & l;
        ItemBindingSet itemBindingSet;
        List list;
        if (l3 != 0L) {
            // Mask 6 covers a fragment change or a full refresh, so a plain card update (bit 1)
            // skips itemBindings; that value is read once and not observed.
            itemBindingSet = (l & 6L) != 0L && fragment != null ? (ItemBindingSet)fragment.itemBindings.getValue() : null;
            LoyaltyViewModel loyaltyViewModel = fragment != null ? fragment.getLoyaltyViewModel() : null;
            LiveData profileCards = loyaltyViewModel != null ? loyaltyViewModel.getProfileCards() : null;
            // Registering here moves the observer to the current fragment's view model, so a new
            // fragment redirects card updates.
            this.updateLiveDataRegistration(0, profileCards);
            list = profileCards != null ? (List)profileCards.getValue() : null;
        } else {
            list = null;
            itemBindingSet = null;
        }
        if ((4L & l) != 0L) {
            // Guarded because setNestedScrollingEnabled requires API 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.recyclerView.setNestedScrollingEnabled(false);
            }
            ViewBindingsKt.setupRecyclerScrollHandling(this.recyclerView, true, 0.9, null);
        }
        if (l3 != 0L) {
            // Any of bits 1, 2 or 4 pushes the current list, which is null when the fragment, view
            // model or LiveData is missing.
            ViewBindingsKt.updateItems(this.recyclerView, list, false, false);
        }
        // Item bindings are submitted only after the list, and only on a fragment change or a full
        // refresh.
        if ((l & 6L) == 0L) return;
        ViewBindingsKt.submitRecyclerState(this.recyclerView, itemBindingSet, null);
    }

    @Override
    public void setFragment(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(51);
        this.requestRebind();
    }
}
