/*
 * Binds the tables screen to a TablesFragment, feeding an app bar, a swipe-refresh layout and two
 * included child bindings, a table selector and a flat table entry. Four LiveData values from the
 * fragment and its FixturesViewModel3 are registered in local slots, and a change in slot n sets
 * dirty bit 1<<n; the fragment variable sets bit 32 and invalidateAll sets bit 64. executeBindings
 * reads only the values whose bits are set, pushes them into the views and children, then runs the
 * children's bindings. Click, refresh and menu callbacks carry numeric source ids back to the
 * fragment.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.view.MenuItem;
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
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.ItemBinding;
import app.binding2.TableSelectionAction;
import callback.MenuListener;
import app.callback.OnClickListener;
import app.callback.OnRefreshListener;
import app.events.LoadingState;
import app.events.ViewState;
import menu.MenuItemClickAdapter;
import app.paging.BasePagingStore;
import app.viewmodel2.FixturesViewModel3;
import app.wheel.QuantityPicker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.Table;
import se.velrivik.pitch.ui.fragment.TablesFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class FragmentTablesBinding extends TablesBinding implements OnClickListener.Listener, OnRefreshListener.Listener, MenuListener.Listener {
    // The app bar and the included table entry layout under this layout's names.
    public final AppBarLayout appBar;
    public final TableEntryBinding includedLayout;

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    public final View.OnClickListener mCallback74;

    public final View.OnClickListener mCallback75;

    public final SwipeRefreshLayout.OnRefreshListener mCallback76;

    public final se.velrivik.pitch.utils.MenuClickCallback mCallback77;

    /**
     * Bits 1, 2, 4, 8 and 16 follow local slots 0 to 4, bit 32 the fragment variable and bit 64 a
     * full invalidation; bits 128 and 256 only record which loading branch was taken.
     */
    public long mDirtyFlags = -1L;

    public final TeamTableBinding tableSelectorBinding;

    public final SwipeRefreshLayout refreshLayout;

    static {
        // Seven view slots in all: slot 0, the root, includes view_table_selector bound at index
        // 6, and slot 4, the FrameLayout, includes item_table_flat bound at index 5.
        sIncludes.setIncludes(0, new String[]{"view_table_selector"}, new int[]{6}, new int[]{R.layout.view_table_selector});
        sIncludes.setIncludes(4, new String[]{"item_table_flat"}, new int[]{5}, new int[]{R.layout.item_table_flat});
    }

    public FragmentTablesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    // Receives the views already mapped from the layout
    private FragmentTablesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local slots: the included entry binding and four LiveData values, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 5, (AppBarLayout) bindings[1], (TableEntryBinding) bindings[5], (Toolbar) bindings[2]);
        // appBar and includedLayout are the base class's tablesAppBar and include under this
        // layout's names, not separate views.
        this.appBar = this.tablesAppBar;
        this.includedLayout = this.include;
        this.appBar.setTag(null);
        // Registering each child as a contained binding ties it to this one; executeBindings runs
        // the children's bindings after its own.
        setContainedBinding(this.includedLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tableSelectorBinding = (TeamTableBinding) bindings[6];
        setContainedBinding(this.tableSelectorBinding);
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        ((FrameLayout) bindings[4]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids: 1 for the menu, 2 for the navigation button, 3 for refresh and 4 for the
        // table selector click; the handlers below dispatch on them.
        this.mCallback75 = new OnClickListener(this, 4);
        this.mCallback74 = new OnClickListener(this, 2);
        this.mCallback76 = new OnRefreshListener(this, 3);
        this.mCallback77 = new MenuListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their LiveData observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
        this.tableSelectorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to field id 0, sets its slot's bit and returns true to request
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTableEntryBindingItem((TableEntryBinding) object, fieldId);
            case 1:
                return onChangeFragmentTintData((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeFragmentFixturesViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeFragmentFixturesViewModelState((LiveData<ViewState>) object, fieldId);
            case 4:
                return onChangeFragmentFixturesViewModelSelectedTable((LiveData<Table>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTableEntryBindingItem(TableEntryBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeFragmentTintData(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeFragmentFixturesViewModelLoading(MutableLiveData<Boolean> Data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeFragmentFixturesViewModelState(LiveData<ViewState> Data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeFragmentFixturesViewModelSelectedTable(LiveData<Table> Data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (51 != variableId) {
            return false;
        }
        this.mFragment = (TablesFragment) object;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TablesFragment fragment = this.mFragment;
        float bottomWeight = 0.0F;
        boolean isRefreshingGet = false;
        int tint;
        Boolean loading;
        LiveData<Table> selectedTableData;
        ItemBinding currentEntry;
        // 0x7e holds every bit from 2 to 64; bit 1 alone (an included-binding change) skips every
        // read and only reaches the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x7eL) != 0L) {
            // Tint comes from the fragment's pending count, so it is read on bit 2, on a new
            // fragment (32) or on a full invalidation (64).
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData tintData;
                if (fragment != null) {
                    tintData = fragment.getPendingCount();
                } else {
                    tintData = null;
                }
                updateLiveDataRegistration(1, tintData);
                tint = safeUnbox(tintData != null ? (Integer) tintData.getValue() : null);
            } else {
                tint = 0;
            }
            // The entry item binding has no LiveData of its own and is fetched only when the
            // fragment changes or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0L && fragment != null) {
                currentEntry = (ItemBinding) fragment.getTableEntryItem();
            } else {
                currentEntry = null;
            }
            // 0x7c groups the three view-model values, and the view model is fetched once for
            // whichever of them is dirty.
            if ((dirtyFlags & 0x7cL) != 0L) {
                FixturesViewModel3 fixturesViewModel3;
                if (fragment != null) {
                    fixturesViewModel3 = fragment.getViewModel();
                } else {
                    fixturesViewModel3 = null;
                }
                // Example: with only the loading LiveData changed, flags are 4; 4 & 0x7e, 4 & 0x7c
                // and 4 & 0x64 are nonzero, so loading is re-read, while 4 & 0x68 and 4 & 0x70 are
                // zero, so below only the weight and loading setters run.
                long viewModelFlags = dirtyFlags & 0x64L;
                if (viewModelFlags != 0L) {
                    LiveData loadingData;
                    if (fixturesViewModel3 != null) {
                        loadingData = fixturesViewModel3.getLoading();
                    } else {
                        loadingData = null;
                    }
                    updateLiveDataRegistration(2, loadingData);
                    if (loadingData != null) {
                        loading = (Boolean) loadingData.getValue();
                    } else {
                        loading = null;
                    }
                    boolean loadingGet = safeUnbox(loading);
                    if (viewModelFlags != 0L) {
                        dirtyFlags |= loadingGet ? 256L : 128L;
                    }
                    Resources resources;
                    int dimenId;
                    // While loading, the bottom weight is the table_bottom_space dimension in
                    // pixels; when not loading, or when the value is null, it is space_null.
                    if (loadingGet) {
                        resources = getRoot().getResources();
                        dimenId = R.dimen.table_bottom_space;
                    } else {
                        resources = getRoot().getResources();
                        dimenId = R.dimen.space_null;
                    }
                    bottomWeight = resources.getDimension(dimenId);
                } else {
                    loading = null;
                }
                if ((dirtyFlags & 0x68L) != 0L) {
                    LiveData<ViewState> stateData;
                    if (fixturesViewModel3 != null) {
                        stateData = fixturesViewModel3.getUiStateData();
                    } else {
                        stateData = null;
                    }
                    updateLiveDataRegistration(3, stateData);
                    // Refreshing shows only while the UI state is a LoadingState; a null view
                    // model, LiveData or value gives false.
                    isRefreshingGet = (stateData != null ? stateData.getValue() : null) instanceof LoadingState;
                }
                if ((dirtyFlags & 0x70L) != 0L) {
                    if (fixturesViewModel3 != null) {
                        selectedTableData = fixturesViewModel3.getSelectedTableData();
                    } else {
                        selectedTableData = null;
                    }
                    // The LiveData itself, not its value, is what both children receive below, and
                    // registering it here lets a selected-table change set bit 16.
                    updateLiveDataRegistration(4, selectedTableData);
                    if (selectedTableData != null) {
                        Table selectedTable = selectedTableData.getValue();
                    }
                } else {
                    selectedTableData = null;
                }
            } else {
                selectedTableData = null;
                isRefreshingGet = false;
                loading = null;
            }
        } else {
            selectedTableData = null;
            tint = 0;
            isRefreshingGet = false;
            loading = null;
            currentEntry = null;
        }
        // The pending count from the fragment becomes the app bar's top padding, and it is 0 when
        // there is no fragment.
        if ((dirtyFlags & 0x62L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.appBar, tint);
        }
        if ((0x60L & dirtyFlags) != 0L) {
            this.includedLayout.setEntries(currentEntry);
        }
        // Loading drives two views together: the entry layout's bottom weight and the selector's
        // loading state.
        if ((dirtyFlags & 0x64L) != 0L) {
            this.includedLayout.setWeight(bottomWeight);
            this.tableSelectorBinding.setLoading(loading);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.includedLayout.setTable(selectedTableData);
            this.tableSelectorBinding.setTable(selectedTableData);
        }
        // Listeners and the navigation icon tint depend on no changing value, so they are set only
        // on a full invalidation.
        if ((0x40L & dirtyFlags) != 0L) {
            this.tableSelectorBinding.setClickListener(this.mCallback75);
            ViewBindingsKt.setOnRefreshListener(this.refreshLayout, this.mCallback76);
            Toolbar menuToolbar = this.toolbar;
            se.velrivik.pitch.utils.MenuClickCallback menuCallback = this.mCallback77;
            menuToolbar.setOnMenuItemClickListener(new MenuItemClickAdapter(menuCallback));
            ViewBindingsKt.setNavigationClickListener(this.toolbar, this.mCallback74);
            Toolbar navigationToolbar = this.toolbar;
            ViewBindingsKt.setNavigationIconTint(navigationToolbar, getColorFromResource(navigationToolbar, R.color.navigation_button_tint));
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            ViewBindingsKt.setRefreshing(this.refreshLayout, isRefreshingGet);
        }
        // The children run last, so the values pushed into them above are bound in the same pass.
        executeBindingsOn(this.includedLayout);
        executeBindingsOn(this.tableSelectorBinding);
    }

    /**
     * Pending work in either child counts as pending here, because this binding runs their
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        if (this.tableSelectorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A full invalidation sets only bit 64, which every mask in executeBindings includes, and
     * passes on to both children.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.includedLayout.invalidateAll();
        this.tableSelectorBinding.invalidateAll();
        super.requestRebind();
    }

    /**
     * Dispatches on the source id: 2 calls the activity's onBackPressed, and 4 opens a
     * bottom-sheet picker of tables; other ids, or a null fragment, do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceView, View view) {
        int selectedPosition = 0;
        if (sourceView != 2) {
            if (sourceView == 4) {
                TablesFragment fragment = this.mFragment;
                if (fragment != null) {
                    Table table = fragment.getViewModel().getSelectedTable().getValue();
                    // With no selected table, no picker is shown.
                    if (table != null) {
                        Context context = fragment.requireContext();
                        BottomSheetDialog sheetDialog = new BottomSheetDialog(context, R.style.AppTheme_BottomSheet_Dialog);
                        Context pickerContext = fragment.requireContext();
                        QuantityPicker tablePicker = new QuantityPicker(pickerContext);
                        Iterable tables = fragment.getViewModel().getTables();
                        // The capacity is the collection's size, or 10 when tables is not a
                        // Collection.
                        ArrayList tableElements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tables, 10));
                        for (Table item : (Iterable<Table>) tables) {
                            tableElements.add(item.getTournamentName());
                        }
                        tablePicker.setData(tableElements);
                        // Position of the currently selected table, or -1 when it is not in the list
                        Iterator iterator = tableElements.iterator();
                        // Linear search for the selected table's tournament name: with names [A,
                        // B, C] and B selected, A fails and the position becomes 1, then B
                        // matches; duplicate names give the first match, and no match leaves -1.
                        while (true) {
                            if (!iterator.hasNext()) {
                                selectedPosition = -1;
                                break;
                            }
                            if (Intrinsics.areEqual((String) iterator.next(), table.getTournamentName())) {
                                break;
                            }
                            selectedPosition++;
                        }
                        tablePicker.setSelectedItemPosition(selectedPosition);
                        // The selection action gets both the fragment and the dialog, so picking
                        // an item is handled outside this binding.
                        tablePicker.setItemSelectedListener(new TableSelectionAction(fragment, sheetDialog));
                        sheetDialog.setContentView(tablePicker);
                        sheetDialog.show();
                    }
                }
            }
        } else {
            Fragment fragment2 = this.mFragment;
            if (fragment2 != null) {
                ComponentActivity it = fragment2.getActivity();
                if (it != null) {
                    it.onBackPressed();
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceView) {
        TablesFragment fragment = this.mFragment;
        if (fragment != null) {
            FixturesViewModel3 viewModel = fragment.getViewModel();
            if (viewModel != null) {
                // Pull to refresh asks the view model's preferences to refresh with false; a null
                // fragment or view model skips it.
                viewModel.getPreferences().refresh(false);
            }
        }
    }

    /**
     * Menu clicks go to the fragment's onOptionsItemSelected; the source id is not used.
     */
    @Override
    public final void _internalCallbackOnMenuItemClick(int sourceView, MenuItem it) {
        TablesFragment fragment = this.mFragment;
        if (fragment != null) {
            fragment.onOptionsItemSelected(it);
        }
    }
}
