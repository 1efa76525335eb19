/*
 * Binds a basketball table screen: a swipe-to-refresh layout and an app bar whose colour and
 * content come from a BasketballTablesFragment set as the binding variable. The constructor maps
 * seven views, including two included layouts, and routes one click callback and one refresh
 * callback back to this class. Changes to the fragment variable, or to any of four observed
 * LiveData sources, set bits in dirtyFlags. executeBindings then reads and clears those bits under
 * the lock, updates only the views whose inputs changed, and finally runs the included bindings. A
 * pull to refresh reloads the table through the fragment's model, and the navigation button
 * triggers the activity's back handling.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.adapter.ItemBinding;
import app.callback.ClickHandler;
import app.callback.RefreshListener;
import app.events.ErrorState;
import app.events.LoadingState;
import app.events.ViewState;
import app.viewmodel2.BasketballTableViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable;
import se.velrivik.pitch.ui.fragment.BasketballTablesFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class BasketballTablesBinding extends AppBarBinding implements ClickHandler.Listener, RefreshListener.RefreshCallback {
    // The app bar (tinted with the fragment's colour) and the fragment variable.
    public final AppBarLayout titleView;
    /**
     * Holds the bound BasketballTablesFragment. It is typed Object and cast back wherever it is
     * read. A null value makes every bound value fall back to its default.
     */
    public Object contentView;
    /**
     * Maps seven views. Index 0 is the root ConstraintLayout, 1 the app bar, 2 the toolbar and 3
     * the refresh layout. Index 4 is the FrameLayout that hosts the table include at 5, and 6 is
     * the view-state include attached to the root.
     */
    public static final ViewDataBinding.IncludedLayouts viewIdMap = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Starts with every bit set, and the constructor's invalidateAll call replaces this with the
     * full-rebind bit 32. Bits 1, 2, 4 and 8 mark changes of the colour, table, state and error
     * LiveData, and 16 marks a new fragment variable.
     */
    public long dirtyFlags = -1L;
    public final ModelBinding viewStateInclude;
    public final BasketballTableBaseBinding tablesInclude;
    public final SwipeRefreshLayout refreshLayout;
    public final View.OnClickListener navigationClickListener;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    static {
        // The view_state layout sits directly in the root (view index 0) and is bound at index 6.
        BasketballTablesBinding.viewIdMap.setIncludes(0, new String[] {"view_state"}, new int[] { 6 }, new int[] { R.layout.view_state });

        // The flat table layout sits inside the FrameLayout at index 4 and is bound at index 5.
        BasketballTablesBinding.viewIdMap.setIncludes(4, new String[] {"item_basketball_table_flat"}, new int[] { 5 }, new int[] { R.layout.item_basketball_table_flat });
    }

    public BasketballTablesBinding(DataBindingComponent bindings, View root) {
        // mapBindings walks the inflated hierarchy once and returns the views in the index order
        // the private constructor relies on.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, viewIdMap, null));
    }

    private BasketballTablesBinding(DataBindingComponent bindings, View root, Object[] mapBindings) {
        // Four local fields are reserved because four LiveData sources are observed, under ids 0
        // to 3, as routed in onFieldChange.
        super(bindings, root, 4, (AppBarLayout) mapBindings[1], (Toolbar) mapBindings[2], 0);
        this.titleView = (AppBarLayout) mapBindings[1];
        // Tags the layout placed to locate bound views are cleared once each view has been mapped.
        this.titleView.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.viewStateInclude = (ModelBinding) mapBindings[6];
        // Marks the include as contained, so its rebind requests are handled through this binding.
        setContainedBinding(this.viewStateInclude);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) mapBindings[3];
        this.refreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setTag(null);
        ((FrameLayout) mapBindings[4]).setTag(null);
        this.tablesInclude = (BasketballTableBaseBinding) mapBindings[5];
        setContainedBinding(this.tablesInclude);
        ((Toolbar) this.navButton).setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 come back in the callbacks below. Each callback serves a single source
        // here, so the id goes unread.
        this.navigationClickListener = new ClickHandler(this, 1);
        this.refreshListener = new RefreshListener(this, 2);
        // Schedules the first full bind; no view is populated until executeBindings runs.
        invalidateAll();
    }

    /**
     * Every mask combines 32 (full rebind) and 16 (new fragment) with the bit of one input: 49 for
     * colour, 50 for table, 52 for state, 56 for error, 62 for any model value and 63 for
     * anything. Example: a new state value alone leaves flags at 4, so only the refresh indicator
     * is updated.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        BasketballTableViewModel basketballTableViewModel;
        ItemBinding itemBinding;
        androidx.lifecycle.MutableLiveData<BasketballTable> tableData;
        ErrorState model;
        int colorRes;
        boolean refreshing;
        // Copying and clearing the flags under the lock means changes arriving during this pass
        // schedule a new pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BasketballTablesFragment vmModel = (BasketballTablesFragment) this.contentView;
        if ((flags & 63) != 0) {
            if ((flags & 49) != 0) {
                LiveData<Integer> bgColor;
                if (vmModel != null) {
                    bgColor = vmModel.appBarColor;
                } else {
                    bgColor = null;
                }
                updateLiveDataRegistration(0, bgColor);
                // safeUnbox turns a missing LiveData or a null value into 0, which is then passed
                // as the colour resource.
                colorRes = ViewDataBinding.safeUnbox(bgColor != null ? (Integer) bgColor.getValue() : null);
            } else {
                colorRes = 0;
            }
            if ((flags & 48) != 0) {
                if (vmModel != null) {
                    // The adapter value is read but not registered for observation. Later changes
                    // to it reach the view only on a full rebind or when a new fragment is set.
                    itemBinding = (ItemBinding) vmModel.tableAdapter.getValue();
                } else {
                    itemBinding = null;
                }
            } else {
                itemBinding = null;
            }
            if ((flags & 62) != 0) {
                if (vmModel != null) {
                    // The model is fetched again on each pass, so the LiveData of whatever model
                    // the fragment returns now replaces the previous registrations.
                    basketballTableViewModel = vmModel.getTableModel();
                } else {
                    basketballTableViewModel = null;
                }
                if ((flags & 50) != 0) {
                    if (basketballTableViewModel != null) {
                        tableData = basketballTableViewModel.getTableLiveData();
                    } else {
                        tableData = null;
                    }
                    // Registering under id 1 sends later changes to onChangeModelTableLiveData.
                    // The LiveData object itself, not its value, is handed to the include.
                    updateLiveDataRegistration(1, tableData);
                    if (tableData != null) {
                        tableData.getValue();
                    }
                } else {
                    tableData = null;
                }
                if ((flags & 52) != 0) {
                    LiveData<ViewState> stateLiveData;
                    if (basketballTableViewModel != null) {
                        stateLiveData = basketballTableViewModel.getStateLiveData();
                    } else {
                        stateLiveData = null;
                    }
                    updateLiveDataRegistration(2, stateLiveData);
                    // The layout shows refreshing only while the state value is a LoadingState; a
                    // null or any other state stops the indicator.
                    refreshing = (stateLiveData != null ? stateLiveData.getValue() : null) instanceof LoadingState;
                } else {
                    refreshing = false;
                }
                if ((flags & 56) != 0) {
                    LiveData<ErrorState> errorLiveData;
                    if (basketballTableViewModel != null) {
                        errorLiveData = basketballTableViewModel.getErrorLiveData();
                    } else {
                        errorLiveData = null;
                    }
                    updateLiveDataRegistration(3, errorLiveData);
                    if (errorLiveData != null) {
                        model = errorLiveData.getValue();
                    } else {
                        model = null;
                    }
                } else {
                    model = null;
                }
            } else {
                refreshing = false;
                tableData = null;
                model = null;
            }
        } else {
            refreshing = false;
            tableData = null;
            itemBinding = null;
            colorRes = 0;
            model = null;
        }
        if ((flags & 49) != 0) {
            se.velrivik.pitch.utils.ViewBindingsKt.setBackgroundColorRes(this.titleView, colorRes);
        }
        if ((flags & 56) != 0) {
            this.viewStateInclude.setModel(model);
        }
        if ((flags & 52) != 0) {
            ViewBindingsKt.setRefreshing(this.refreshLayout, refreshing);
        }
        // The refresh listener, navigation tint and click listener never change after
        // construction, so they are set only on the full rebind.
        if ((flags & 32) != 0) {
            ViewBindingsKt.setOnRefreshListener(this.refreshLayout, this.refreshListener);
            ViewBindingsKt.setNavigationIconTint((Toolbar) this.navButton, ViewDataBinding.getColorFromResource((Toolbar) this.navButton, R.color.navigation_button_tint));
            ViewBindingsKt.setNavigationClickListener((Toolbar) this.navButton, this.navigationClickListener);
        }
        if ((flags & 48) != 0) {
            this.tablesInclude.setItemBinding(itemBinding);
        }
        if ((flags & 50) != 0) {
            this.tablesInclude.setTableData(tableData);
        }
        // The includes run their pending bindings after this pass has set their inputs, so they
        // see the new values.
        executeBindingsOn(this.tablesInclude);
        executeBindingsOn(this.viewStateInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts too, because both are executed as part of this
        // binding.
        return this.tablesInclude.hasPendingBindings() || this.viewStateInclude.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since every mask in executeBindings already includes bit
            // 32.
            this.dirtyFlags = 32;
        }
        this.tablesInclude.invalidateAll();
        this.viewStateInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Returning true marks the
        // binding for another pass.
        switch (localFieldId) {
            case 0:
                return onChangeFragmentViewModelStyleId((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeModelTableLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeModelStateLiveData((LiveData) object, fieldId);
            case 3:
                return onChangeModelErrorLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFragmentViewModelStyleId(androidx.lifecycle.MutableLiveData<Integer> styleId, int fieldId) {
        // Only field id 0, a change of the whole value, sets the bit. Any other id returns false
        // and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeModelTableLiveData(androidx.lifecycle.MutableLiveData<BasketballTable> tableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeModelStateLiveData(LiveData<ViewState> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeModelErrorLiveData(LiveData<ErrorState> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 51 is the id of the fragment variable. Any other id returns false to report that this
        // layout has no such variable.
        if (51 == variableId) {
            this.contentView = (BasketballTablesFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to both includes lets their LiveData bindings observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.tablesInclude.setLifecycleOwner(lifecycleOwner);
        this.viewStateInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.callback.RefreshListener.RefreshCallback
    public final void _internalCallbackOnRefresh(int callbackArg_0) {
        BasketballTableViewModel basketballTableViewModel;
        BasketballTablesFragment basketballTablesFragment = (BasketballTablesFragment) this.contentView;
        // Reloads only when both the fragment and its model exist; otherwise the refresh gesture
        // does nothing here.
        if ((basketballTablesFragment != null ? 1 : 0) != 0 && (basketballTableViewModel = basketballTablesFragment.getTableModel()) != null) {
            basketballTableViewModel.loadTable();
        }
    }

    @Override // app.callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // Closes the screen through the activity's back handling. Nothing happens when the
        // fragment is unset or has no activity.
        Fragment fragment = (BasketballTablesFragment) this.contentView;
        if ((fragment != null ? 1 : 0) != 0) {
            ComponentActivity activity = fragment.getActivity();
            if ((activity != null ? 1 : 0) != 0) {
                activity.onBackPressed();
            }
        }
    }
}
