/*
 * Binds the purchased-gifts list screen: a MultiStateView shows the UI state, a RecyclerView shows
 * the gift items, and the toolbar's navigation button goes back. The fragment set under variable
 * id 51 supplies the item adapter and a view model whose gifts and UI-state LiveData are observed
 * in local slots 0 and 1. A four-bit dirty mask records what changed (0x1 gifts, 0x2 UI state, 0x4
 * fragment, 0x8 full invalidate), and executeBindings reads and clears it, then updates only the
 * views whose mask bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.kennyc.view.MultiStateView;

import java.util.List;

import app.adapter.ItemBinding;
import callback.ClickHandler;
import app.events.ViewState;
import app.events.ViewStateExtensionsKt;
import app.gift.PurchasedGiftsViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.giftsubscription.PurchasedGiftDetails;
import se.velrivik.pitch.ui.fragment.giftsubscription.PurchasedGiftsListFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PurchasedGiftsListBinding extends AppBarBinding implements ClickHandler.Listener {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Gives the app bar slot 4 in the mapBindings array even though no expression binds it, so
        // the constructor can pass it to the base class.
        viewIds.put(R.id.appBar, 4);
    }
    public long mDirtyFlags = -1L;
    public final MultiStateView mboundView2;
    public final RecyclerView mboundView3;
    public final View.OnClickListener mCallback66;

    public PurchasedGiftsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private PurchasedGiftsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared because two LiveData sources are observed; the toolbar at
        // slot 1 becomes the base class's navButton.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[4]
            , (Toolbar) bindings[1]
            , 2
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (MultiStateView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        ((Toolbar) this.navButton).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only one in this binding, so the click callback does not switch on
        // it.
        mCallback66 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (51 == variableId) {
            this.mcontentView = (PurchasedGiftsListFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(51);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Navigation click on the toolbar: go back from the hosting activity.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        Fragment contentView = (PurchasedGiftsListFragment) mcontentView;
        // A null fragment, or one no longer attached to an activity, makes the click do nothing.
        if (contentView != null) {
            ComponentActivity contentViewGetActivity = contentView.getActivity();
            if (contentViewGetActivity != null) {
                contentViewGetActivity.onBackPressed();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PurchasedGiftsListFragment contentView = (PurchasedGiftsListFragment) mcontentView;
        ItemBinding pItemAdapter;
        List pItemAdapterItems;
        ViewState pVmUiStateGetValue;

        // With no bit of 0xf set, every computed value stays null and none of the apply steps
        // below run.
        if ((dirtyFlags & 0xfL) != 0L) {
            // The adapter is read only when the fragment changed or everything was invalidated
            // (mask 0xc), and only from a non-null fragment.
            pItemAdapter = (dirtyFlags & 0xcL) != 0L && contentView != null
                    ? (ItemBinding) contentView.itemAdapter.getValue() : null;
            PurchasedGiftsViewModel pVmGifts;
            if (contentView != null) {
                pVmGifts = (PurchasedGiftsViewModel) contentView.vmGifts.getValue();
            } else {
                pVmGifts = null;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<List<PurchasedGiftDetails>> pVmGiftsValue;
                if (pVmGifts != null) {
                    pVmGiftsValue = pVmGifts.getGifts();
                } else {
                    pVmGiftsValue = null;
                }
                // Re-registers slot 0 on the current gifts LiveData each time, so a swapped view
                // model is followed; a null view model clears the slot.
                updateLiveDataRegistration(0, pVmGiftsValue);
                if (pVmGiftsValue != null) {
                    pItemAdapterItems = pVmGiftsValue.getValue();
                } else {
                    pItemAdapterItems = null;
                }
            } else {
                pItemAdapterItems = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData pVmUiState;
                if (pVmGifts != null) {
                    pVmUiState = pVmGifts.getUiState();
                } else {
                    pVmUiState = null;
                }
                // Slot 1 follows the UI-state LiveData the same way, so its changes come back
                // through onFieldChange as bit 0x2.
                updateLiveDataRegistration(1, pVmUiState);
                if (pVmUiState != null) {
                    pVmUiStateGetValue = (ViewState) pVmUiState.getValue();
                } else {
                    pVmUiStateGetValue = null;
                }
            } else {
                pVmUiStateGetValue = null;
            }
        } else {
            pItemAdapter = null;
            pItemAdapterItems = null;
            pVmUiStateGetValue = null;
        }
        // Example: a new gifts list sets 0x1, which matches only mask 0xd, so the items are
        // updated while the UI state, adapter and toolbar are left alone; setting the fragment
        // sets 0x4, which matches 0xc, 0xd and 0xe but not 0x8.
        if ((dirtyFlags & 0xeL) != 0L) {
            ViewStateExtensionsKt.applyViewState(this.mboundView2, pVmUiStateGetValue);
        }
        // When both run in one pass, the adapter is bound before the items are pushed.
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewBindingsKt.bindRecyclerItems(this.mboundView3, pItemAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewBindingsKt.updateItems(this.mboundView3, pItemAdapterItems, false, false);
        }
        // Toolbar tint and the navigation listener are applied only on a full invalidate, since
        // neither depends on the fragment or its LiveData.
        if ((dirtyFlags & 0x8L) != 0L) {
            Toolbar toolbar = (Toolbar) this.navButton;
            ViewBindingsKt.setNavigationIconTint(toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.colorMain));
            ViewBindingsKt.setNavigationClickListener((Toolbar) this.navButton, mCallback66);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 overlaps every mask checked in executeBindings, so a full invalidate re-applies
            // all views.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                LiveData gifts = (LiveData) object;
                // LiveData observers report changes with fieldId 0; setting the slot's bit and
                // returning true asks the base class to schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData uiState = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }
}
