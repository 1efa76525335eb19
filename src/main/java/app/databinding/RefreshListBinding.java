/*
 * Binds a team tab screen. A swipe-to-refresh layout's spinner follows the view model's loading
 * state, the first list shows matches through a concat adapter, and a second list shows API
 * variants. The TeamTabFragment variable supplies the adapters and variants and gives access to a
 * TeamsViewModel, whose state LiveData and match list are observed. A swipe calls back into the
 * binding, which asks that view model to refresh. The bits are 1 state, 2 match list, 4 fragment
 * variable and 8 full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.ApiVariant;
import se.velrivik.pitch.utils.ObservableArrayList;
import se.velrivik.pitch.utils.ViewBindingsKt;

import app.adapter.ItemBinding;
import app.adapter.ItemBindingSet;
import app.binding.TeamTabFragment;
import app.events.LoadingState;
import app.events.ViewState;
import app.viewmodel2.TeamsViewModel;
import callback.RefreshListener;

public class RefreshListBinding extends RecyclerViewsBaseBinding implements RefreshListener.RefreshCallback {
    public long mDirtyFlags = -1;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public RefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the coordinator root in 0 and the refresh layout in 2, while slots
        // 3 and 1 go to the superclass's lists. Two local fields are observed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerView) bindings[3], (RecyclerView) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only refresh source. The listener is attached to the refresh layout
        // during the full rebind.
        this.refreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Masks 15, 12, 13 and 14 all include bit 8, so a full rebind recomputes everything.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStateLive((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelMatchList((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStateLive(LiveData<ViewState> viewModelStateLive, int fieldId) {
        // Only fieldId 0, a change of the value, marks the state dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMatchList(ObservableArrayList<Object> viewModelMatchList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 51 carries the TeamTabFragment, which is stored in the field named viewModel.
        if (51 != variableId) {
            return false;
        }
        this.viewModel = (TeamTabFragment) variable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(51);
        requestRebind();
        return true;
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // The fragment and its TeamsViewModel are read at swipe time. If either is null, the swipe
        // triggers no refresh.
        TeamTabFragment fragment = this.viewModel;
        boolean hasFragment = fragment != null;
        if (hasFragment) {
            TeamsViewModel teamsViewModel = fragment.getViewModel();
            boolean hasViewModel = teamsViewModel != null;
            if (hasViewModel) {
                teamsViewModel.refresh();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TeamTabFragment viewModel = this.viewModel;
        ItemBindingSet concatAdapter;
        List<ApiVariant> viewModelVariants;
        ItemBinding variantsAdapter;
        int secondListVisibility;
        boolean loading;
        ObservableArrayList<Object> viewModelMatchList;
        if ((dirtyFlags & 15) != 0) {
            // The adapters and variants come from the fragment and are not observed. They are
            // re-read only when the fragment changes or on a full rebind.
            if ((dirtyFlags & 12) != 0) {
                if (viewModel != null) {
                    concatAdapter = (ItemBindingSet) viewModel.concatAdapter.getValue();
                    viewModelVariants = viewModel.variants;
                    variantsAdapter = (ItemBinding) viewModel.variantsAdapter.getValue();
                } else {
                    concatAdapter = null;
                    viewModelVariants = null;
                    variantsAdapter = null;
                }
                // For example, a null list or a single variant gives a size below 2 and visibility
                // 8 (View.GONE), while three variants give 0 (View.VISIBLE).
                boolean variantsCountLessThanTwo = (viewModelVariants != null ? viewModelVariants.size() : 0) < 2;
                if ((dirtyFlags & 12) != 0) {
                    dirtyFlags = variantsCountLessThanTwo ? dirtyFlags | 32 : dirtyFlags | 16;
                }
                // a single variant needs no variant list
                secondListVisibility = variantsCountLessThanTwo ? 8 : 0;
            } else {
                concatAdapter = null;
                viewModelVariants = null;
                variantsAdapter = null;
                secondListVisibility = 0;
            }
            // The TeamsViewModel is fetched on every pass, so a change to either observed value
            // re-resolves it through the fragment.
            TeamsViewModel teamsViewModel = viewModel != null ? viewModel.getViewModel() : null;
            if ((dirtyFlags & 13) != 0) {
                LiveData<ViewState> stateLive = teamsViewModel != null ? teamsViewModel.getStateLive() : null;
                updateLiveDataRegistration(0, stateLive);
                // Only a value that is a LoadingState counts as loading; null or any other
                // ViewState gives false.
                loading = (stateLive != null ? stateLive.getValue() : null) instanceof LoadingState;
            } else {
                loading = false;
            }
            if ((dirtyFlags & 14) != 0) {
                viewModelMatchList = teamsViewModel != null ? teamsViewModel.getMatchList() : null;
                // updateRegistration moves observation to the current match list, replacing any
                // earlier one.
                updateRegistration(1, viewModelMatchList);
            } else {
                viewModelMatchList = null;
            }
        } else {
            viewModelMatchList = null;
            concatAdapter = null;
            viewModelVariants = null;
            variantsAdapter = null;
            secondListVisibility = 0;
            loading = false;
        }
        if ((dirtyFlags & 13) != 0) {
            ViewBindingsKt.setRefreshing(this.refreshLayout, loading);
        }
        // The refresh listener and the fixed-size setting are applied only on the full rebind,
        // since neither depends on data.
        if ((dirtyFlags & 8) != 0) {
            ViewBindingsKt.setOnRefreshListener(this.refreshLayout, this.refreshListener);
            this.firstList.setHasFixedSize(false);
        }
        if ((dirtyFlags & 14) != 0) {
            ViewBindingsKt.updateItems(this.firstList, viewModelMatchList, false, false);
        }
        // When the fragment changes, the first list's concat adapter and the second list's
        // adapter, visibility and items are updated together.
        if ((dirtyFlags & 12) != 0) {
            ViewBindingsKt.submitRecyclerState(this.firstList, concatAdapter, null);
            ViewBindingsKt.bindRecyclerItems(this.secondList, variantsAdapter);
            this.secondList.setVisibility(secondListVisibility);
            ViewBindingsKt.updateItems(this.secondList, viewModelVariants, false, false);
        }
    }
}
