/*
 * Binds a swipe-to-refresh list screen to a fragment-like pager state object and its view model.
 * Setting the pager state or a change in the view model's loading-state or items LiveData marks
 * bits in mDirtyFlags and requests a rebind. executeBindings reads the view model through the
 * pager state, registers both LiveData objects, and pushes the refreshing flag, the item list and
 * the adapter state into the views. A pull to refresh calls back into _internalCallbackOnRefresh,
 * which asks the same view model to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import app.adapter.ItemBindingSet;
import app.binding.BasketballTeamFragment;
import app.events.LoadingState;
import app.events.ViewState;
import app.viewmodel2.BasketballViewModel;

import callback.RefreshListener;

import java.util.ArrayList;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PlayerGendersBinding2 extends TabbedListBinding
        implements RefreshListener.RefreshCallback {

    /**
     * Maps view ids to binding slots for views found by id rather than by tag; here the tab layout
     * lives in slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final SwipeRefreshLayout genderRefresh;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    static {
        sViewsWithIds.put(R.id.playerGenders, 2);
    }

    public PlayerGendersBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the swipe layout, slot 1 the recycler view and slot 2 the tab
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PlayerGendersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding can observe: loading state (0) and
        // items (1).
        super(bindingComponent, root, 2
            , (TabLayout) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.genderRefresh = (SwipeRefreshLayout) bindings[0];
        this.genderRefresh.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 tags the refresh gesture when it reaches _internalCallbackOnRefresh.
        this.refreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full rebind and lies inside every mask that executeBindings tests,
                // so the next pass writes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 51 is the only variable this binding accepts; it sets bit 0x4, and any other id
        // returns false.
        if (51 == variableId) {
            this.pagerState = (BasketballTeamFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading-state LiveData and slot 1 the items LiveData; each sets
                // its own dirty bit (0x1 or 0x2) when fieldId is 0.
                return onChangePagerStateViewModelLoadingState((LiveData) object, fieldId);
            case 1 :
                return onChangePagerStateViewModelItems((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagerStateViewModelLoadingState(LiveData PagerStateViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagerStateViewModelItems(LiveData PagerStateViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so changes made during this pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        BasketballTeamFragment pagerState = this.pagerState;
        boolean pagerStateViewModelLoadingStateGetValueInstanceofAppEventsLoadingState;
        ArrayList<Object> pagerStateViewModelItemsValue;
        ItemBindingSet pagerStateConcatAdapterValue;

        // Bit meanings: 0x1 loading state changed, 0x2 items changed, 0x4 new pager state, 0x8
        // full rebind; 0xf means any of them.
        if ((dirtyFlags & 0xfL) != 0) {
                BasketballViewModel pagerStateViewModel;
                if (pagerState != null) {
                    pagerStateViewModel = pagerState.getViewModel();
                } else {
                    pagerStateViewModel = null;
                }

                // Mask 0xd (loading, pager state, full) re-registers slot 0 on the current view
                // model, so a new pager state moves the observer to its view model.
                if ((dirtyFlags & 0xdL) != 0) {
                        LiveData<ViewState> pagerStateViewModelLoadingState = pagerStateViewModel != null ? pagerStateViewModel.getLoadingState() : null;
                    updateLiveDataRegistration(0, pagerStateViewModelLoadingState);
                        // The spinner shows only when the current value is a LoadingState
                        // instance; a null view model, a null LiveData or a null value all give
                        // false.
                        pagerStateViewModelLoadingStateGetValueInstanceofAppEventsLoadingState = (pagerStateViewModelLoadingState != null ? pagerStateViewModelLoadingState.getValue() : null) instanceof LoadingState;
                } else {
                        pagerStateViewModelLoadingStateGetValueInstanceofAppEventsLoadingState = false;
                }
                // Mask 0xe (items, pager state, full) re-registers slot 1; a missing view model or
                // LiveData gives a null list.
                if ((dirtyFlags & 0xeL) != 0) {
                        LiveData<ArrayList<Object>> pagerStateViewModelItems = pagerStateViewModel != null ? pagerStateViewModel.getItems() : null;
                    updateLiveDataRegistration(1, pagerStateViewModelItems);
                        pagerStateViewModelItemsValue = pagerStateViewModelItems != null ? pagerStateViewModelItems.getValue() : null;
                } else {
                        pagerStateViewModelItemsValue = null;
                }
                // The adapter value is read only when the pager state is new or on a full rebind
                // and is not observed, so later changes to it alone do not cause a rebind.
                pagerStateConcatAdapterValue = (dirtyFlags & 0xcL) != 0 && pagerState != null ? (ItemBindingSet) pagerState.concatAdapter.getValue() : null;
        } else {
            pagerStateConcatAdapterValue = null;
            pagerStateViewModelItemsValue = null;
            pagerStateViewModelLoadingStateGetValueInstanceofAppEventsLoadingState = false;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingsKt.setRefreshing(this.genderRefresh,  pagerStateViewModelLoadingStateGetValueInstanceofAppEventsLoadingState);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The refresh listener and the fixed-size flag are set only on a full rebind, that is,
            // once after construction or after invalidateAll.
            ViewBindingsKt.setOnRefreshListener(this.genderRefresh,  refreshListener);
            this.recyclerView.setHasFixedSize(false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list update runs before the adapter state is submitted whenever both masks match
            // in the same pass.
            ViewBindingsKt.updateItems(this.recyclerView, pagerStateViewModelItemsValue, false, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingsKt.submitRecyclerState(this.recyclerView, pagerStateConcatAdapterValue, null);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        BasketballTeamFragment cReload;
        cReload = pagerState;

        // With no pager state or no view model the gesture does nothing; the spinner is then only
        // cleared by a later loading-state change.
        if (cReload != null) {
            BasketballViewModel viewModel = cReload.getViewModel();
                if (viewModel != null) {

                    viewModel.refresh();
                }
        }
    }
}
