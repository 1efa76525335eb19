/*
 * Binds a squad screen made of a tab bar, a recycler and a swipe-to-refresh layout to a
 * TeamSquadFragment variable and its VolleyballSquadViewModel. Setters and observed-field
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. The squad
 * LiveData and the squad item list are watched in local slots 0 and 1, so their changes come back
 * through onFieldChange. A pull to refresh goes through mCallback122 to
 * _internalCallbackOnRefresh, which asks the view model to load the squad again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import app.adapter.ItemBindingSet;
import callback.RefreshListener;
import app.binding.TeamSquadFragment;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ObservableArrayList;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.events.LoadingState;
import app.events.ViewState;
import app.viewmodel2.VolleyballSquadViewModel;

public class PlayerGendersBinding extends TabsListBinding implements RefreshListener.RefreshCallback {

    /**
     * Maps the tab bar's view id to index 2 of the bindings array, so mapBindings places that view
     * by id rather than by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerGenders, 2);
    }

    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener mCallback122;
    // 0x1: squad state LiveData, 0x2: squad items, 0x4: view model variable, 0x8: full rebind
    public long dirtyFlags = -1L;

    public PlayerGendersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are mapped: the refresh layout at 0, the recycler at 1 and the id-found
        // tab bar at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PlayerGendersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed as localFieldCount matches the two observed slots, 0 for the squad LiveData
        // and 1 for the squad items.
        super(bindingComponent, root, 2, (TabLayout) bindings[2], (RecyclerView) bindings[1]);
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag((String) null);
        tabRecycler.setTag((String) null);
        // Tagging the root with this binding lets later lookups on the root view return this
        // instance instead of binding again.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to _internalCallbackOnRefresh, which does not read it.
        this.mCallback122 = new RefreshListener(this, 1);
        // Replaces the -1 from the field initializer with the full-rebind bit 0x8, so the first
        // pass wires listeners and reads every input.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 51 is accepted; it stores the fragment, marks bit 0x4 and schedules a
        // rebind, while any other id returns false to signal it was not handled.
        if (51 == variableId) {
            this.tabsViewModel = (TeamSquadFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(51);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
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
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls in executeBindings, 0 for the LiveData and 1
        // for the list; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTabsViewModelViewModelSquadLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeTabsViewModelViewModelSquadItems((ObservableArrayList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTabsViewModelViewModelSquadLiveData(LiveData PlayerGendersTabsViewModelViewModelSquadLiveData, int fieldId) {
        // Field id 0 stands for the whole observed object changing; other field ids return false,
        // so no rebind is requested for them.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTabsViewModelViewModelSquadItems(ObservableArrayList PlayerGendersTabsViewModelViewModelSquadItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // TabsViewModel != null
        boolean tabsViewModelJavaLangObjectNull = false;
        // TabsViewModel
        TeamSquadFragment tabsViewModel = this.tabsViewModel;
        // TabsViewModel.getViewModel()
        VolleyballSquadViewModel tabsViewModelViewModel = null;
        // TabsViewModel.getViewModel() != null
        boolean tabsViewModelViewModelJavaLangObjectNull = false;

        // TabsViewModel != null
        tabsViewModelJavaLangObjectNull = (tabsViewModel) != (null);
        // If either the fragment variable or its view model is null, the refresh gesture reaches
        // no loadSquad call.
        if (tabsViewModelJavaLangObjectNull) {

            tabsViewModelViewModel = tabsViewModel.getViewModel();

            tabsViewModelViewModelJavaLangObjectNull = (tabsViewModelViewModel) != (null);
            if (tabsViewModelViewModelJavaLangObjectNull) {

                tabsViewModelViewModel.loadSquad();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change arriving while views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field tabsViewModel
        TeamSquadFragment tabsViewModel = this.tabsViewModel;
        // field tabsViewModel != null
        boolean tabsViewModelJavaLangObjectNull = false;
        // field tabsViewModel.getViewModel()
        VolleyballSquadViewModel tabsViewModelViewModel = null;
        // field tabsViewModel.getViewModel().squadLiveData
        LiveData<ViewState> tabsViewModelViewModelSquadLiveData = null;
        // field tabsViewModel.getViewModel().squadItems
        ObservableArrayList<Object> tabsViewModelViewModelSquadItems = null;
        // field tabsViewModel.getViewModel().squadLiveData.getValue() instanceof LoadingState
        boolean tabsViewModelViewModelSquadLiveDataGetValueInstanceOfLoadingState = false;
        // field tabsViewModel.sectionItems.getValue()
        ItemBindingSet tabsViewModelSectionItemsGetValue = null;

        // 0xf covers every input bit, so the view model is read whenever anything is dirty; each
        // later mask picks the bits one view depends on.
        if ((dirtyFlags & 0xfL) != 0) {

            // read tabsViewModel != null
            tabsViewModelJavaLangObjectNull = (tabsViewModel) != (null);
            if (tabsViewModelJavaLangObjectNull) {

                // read tabsViewModel.getViewModel()
                tabsViewModelViewModel = tabsViewModel.getViewModel();
            }
            // 0xd is the LiveData bit, the variable bit or full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                if (tabsViewModelViewModel != null) {
                    // read tabsViewModel.getViewModel().squadLiveData
                    tabsViewModelViewModelSquadLiveData = tabsViewModelViewModel.getSquadLiveData();
                }
                // Re-registering slot 0 with the current LiveData moves observation to a new view
                // model's LiveData, or to null when there is no view model.
                updateLiveDataRegistration(0, tabsViewModelViewModelSquadLiveData);

                // read tabsViewModel.getViewModel().squadLiveData.getValue() instanceof LoadingState
                tabsViewModelViewModelSquadLiveDataGetValueInstanceOfLoadingState = (tabsViewModelViewModelSquadLiveData != null ? tabsViewModelViewModelSquadLiveData.getValue() : null) instanceof LoadingState;
            }
            // 0xe is the items bit, the variable bit or full rebind; slot 1 is re-registered so
            // changes inside the current list set bit 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                if (tabsViewModelViewModel != null) {
                    // read tabsViewModel.getViewModel().squadItems
                    tabsViewModelViewModelSquadItems = tabsViewModelViewModel.getSquadItems();
                }
                updateRegistration(1, tabsViewModelViewModelSquadItems);
            }
            // sectionItems is read only on bits 0x4 or 0x8 and has no observation slot, so its
            // value is picked up when the variable is set or all bindings are invalidated.
            if ((dirtyFlags & 0xcL) != 0 && tabsViewModelJavaLangObjectNull) {

                // read tabsViewModel.sectionItems.getValue()
                tabsViewModelSectionItemsGetValue = (ItemBindingSet) tabsViewModel.sectionItems.getValue();
            }
        }
        // Example: if only the squad items changed, dirtyFlags is 0x2, so the 0xd and 0xc tests
        // give zero and only the updateItems call runs.
        if ((dirtyFlags & 0xdL) != 0) {

            // Refreshing is true only when the current value is a LoadingState; a null LiveData or
            // null value gives false.
            ViewBindingsKt.setRefreshing(this.refreshLayout, tabsViewModelViewModelSquadLiveDataGetValueInstanceOfLoadingState);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener and fixed-size setting are applied only on full rebind, since
            // mCallback122 is final and never changes.
            ViewBindingsKt.setOnRefreshListener(this.refreshLayout, this.mCallback122);
            tabRecycler.setHasFixedSize(false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingsKt.updateItems(tabRecycler, tabsViewModelViewModelSquadItems, false, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives a null ItemBindingSet when tabsViewModel is null.
            ViewBindingsKt.submitRecyclerState(tabRecycler, tabsViewModelSectionItemsGetValue, null);
        }
    }
}
