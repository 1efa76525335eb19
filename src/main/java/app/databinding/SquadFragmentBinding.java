/*
 * Binds the squad screen to a SquadFragment and its players view model. Six view-model LiveData
 * values (search query, selected order, refresh state, sorted players, visible orders and loading)
 * are observed in registration slots 0 to 5, and each change sets its own dirty bit.
 * executeBindings takes and clears the bits, reloads only the inputs they cover, and pushes them
 * into the toolbar title, the labels, the included view-state layout and the two recycler lists.
 * Four ClickHandler listeners route back, close, overlay and sort clicks into
 * _internalCallbackOnClick, which calls the fragment or opens the sort sheet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.adapter.ItemBinding;
import app.events.ViewState;
import app.viewmodel2.PlayersViewModel;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.config.AppConfig;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.request.PlayersOrder;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.ui.fragment.SquadFragment;
import android.view.animation.AnimationUtils;
import se.velrivik.pitch.utils.AppConfigProvider;
import se.velrivik.pitch.utils.BindingFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class SquadFragmentBinding extends SquadBinding implements ClickHandler.Listener {

    /**
     * Slot 5, the CoordinatorLayout, includes the view_state layout, whose binding lands in slot
     * 11 of the 15-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(5, new String[] {"view_state"}, new int[] {11}, new int[] {R.layout.view_state});
        // Views that carry no binding expression, mapped to slots 12 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 12);
        sViewsWithIds.put(R.id.filters, 13);
        sViewsWithIds.put(R.id.sortLabel, 14);
    }

    /**
     * Each listener is built with this binding and a source id that selects the branch in
     * _internalCallbackOnClick: 4 sort, 2 close, 1 back, 3 overlay.
     */
    public final View.OnClickListener sortClickListener;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener overlayClickListener;
    public final TextView filterLabel;
    public final TextView squadSizeText;
    public final AppCompatTextView titleText;
    public final RelativeLayout contentLayout;
    /**
     * Binding of the included view_state layout; this parent drives its lifecycle owner, its
     * invalidation, its pending check and its execution.
     */
    public final ModelBinding viewState;
    /**
     * The bits mean: 0x1 search query, 0x2 selected order, 0x4 refresh state, 0x8 sorted players,
     * 0x10 visible orders, 0x20 loading, 0x40 fragment, 0x80 full invalidation; 0x100 and 0x200
     * record the hideSorting branch.
     */
    public long mDirtyFlags = -1L;

    public SquadFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private SquadFragmentBinding(DataBindingComponent bindingComponent, View view,
            Object[] objects) {
        // 6 is the number of observable slots, one for each view-model LiveData registered in
        // executeBindings.
        super(bindingComponent, view, 6
                , (AppBarLayout) objects[12] 
                , (AppBarLayout) objects[13] 
                , (View) objects[7] 
                , (View) objects[4] 
                , (RecyclerView) objects[6] 
                , (TextView) objects[14] 
                , (RecyclerView) objects[8] 
                , (Toolbar) objects[1] 
                );
        ((LinearLayout) objects[0]).setTag(null);
        this.titleText = (AppCompatTextView) objects[10];
        this.titleText.setTag(null);
        this.filterLabel = (TextView) objects[2];
        this.filterLabel.setTag(null);
        this.squadSizeText = (TextView) objects[3];
        this.squadSizeText.setTag(null);
        ((CoordinatorLayout) objects[5]).setTag(null);
        this.viewState = (ModelBinding) objects[11];
        // setContainedBinding makes the included binding a child of this one.
        if(this.viewState != null) {
            setContainedBinding(this.viewState);
        }
        this.contentLayout = (RelativeLayout) objects[9];
        this.contentLayout.setTag(null);
        this.overlay.setTag(null);
        this.overlay2.setTag(null);
        this.playersList.setTag(null);
        this.sortOptions.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listeners are created before invalidateAll, so the first executeBindings pass can
        // attach them.
        this.sortClickListener = new ClickHandler(this, 4);
        this.closeClickListener = new ClickHandler(this, 2);
        this.backClickListener = new ClickHandler(this, 1);
        this.overlayClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observations follow the same
        // lifecycle.
        this.viewState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every recompute mask (0xc0 through 0xe0), so the next pass redoes all
            // inputs, the config-driven visibility and the one-time listener setup.
            mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated as well.
        this.viewState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding also counts as pending here.
        if (viewState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 51 is the fragment variable id. A new fragment sets 0x40, which lies in every input
        // mask, so all values are reloaded from the new fragment's view model.
        if (51 == variableId) {
            this.fragment = (SquadFragment) value;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SquadFragment fragment = this.fragment;
        ItemBinding sortOptionItemBinding = null;
        ItemBinding playerItemBinding = null;
        java.lang.String searchQuery = null;
        java.lang.CharSequence sortTitle = null;
        ViewState refreshStateValue = null;
        List<Player> playersSorted = null;
        List<PlayersOrder> visibleOrdersValue = null;
        boolean isLoading = false;
        boolean notLoading = false;

        // 0xff is any input bit; each inner mask adds 0x40 and 0x80 to a single LiveData bit.
        if ((dirtyFlags & 0xffL) != 0) {
            // The item bindings are read once from the fragment's LiveData and are not observed,
            // so they change only when the fragment is set or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0 && fragment != null) {
                sortOptionItemBinding = (ItemBinding) fragment.sortOptionItems.getValue();
                playerItemBinding = (ItemBinding) fragment.playerItems.getValue();
            }

                PlayersViewModel viewModel = null;
                if (fragment != null) {
                    viewModel = fragment.getViewModel();
                }

            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> filter = null;
                if (viewModel != null) {
                    filter = viewModel.getSearchQuery();
                }
                // Slot 0 now observes the current search query LiveData, or nothing when there is
                // no view model; its changes come back as bit 0x1.
                updateLiveDataRegistration(0, filter);

                if (filter != null) {
                    searchQuery = filter.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<PlayersOrder> selectedOrder = null;
                if (viewModel != null) {
                    selectedOrder = viewModel.getSelectedOrder();
                }
                updateLiveDataRegistration(1, selectedOrder);

                PlayersOrder selectedOrderValue = null;
                if (selectedOrder != null) {
                    selectedOrderValue = selectedOrder.getValue();
                }

                if (selectedOrderValue != null) {
                    // Building the order's title needs a Context, which comes from the root view;
                    // a null order leaves the title null.
                    sortTitle = selectedOrderValue.getTitle(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<ViewState> refreshState = null;
                if (viewModel != null) {
                    refreshState = viewModel.getRefreshState();
                }
                updateLiveDataRegistration(2, refreshState);

                if (refreshState != null) {
                    refreshStateValue = refreshState.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<List<Player>> playersSorted1 = null;
                if (viewModel != null) {
                    playersSorted1 = viewModel.getSortedPlayers();
                }
                updateLiveDataRegistration(3, playersSorted1);

                if (playersSorted1 != null) {
                    playersSorted = playersSorted1.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<List<PlayersOrder>> visibleOrders = null;
                if (viewModel != null) {
                    visibleOrders = viewModel.getVisibleOrders();
                }
                updateLiveDataRegistration(4, visibleOrders);

                if (visibleOrders != null) {
                    visibleOrdersValue = visibleOrders.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Boolean> loading = null;
                if (viewModel != null) {
                    loading = viewModel.isLoading();
                }
                updateLiveDataRegistration(5, loading);

                Boolean loadingValue = null;
                if (loading != null) {
                    loadingValue = loading.getValue();
                }
                // safeUnbox turns a null loading value into false, so a missing value counts as
                // not loading.
                isLoading = safeUnbox(loadingValue);
                notLoading = safeUnbox(!isLoading);
            }
        }
        // The sorting config is read only on a full invalidation, since nothing observes it.
        long configDirty = dirtyFlags & 0x80L;
        int contentVisibility = 0;
        if (configDirty != 0) {
            AppConfig.SquadConfig squadConfig = ((AppConfigProvider) AppConfigProvider.instance).getSquadConfig();
            boolean hideSorting = false;
            // When there is no squad config, sorting stays shown.
            if (squadConfig != null) {
                hideSorting = squadConfig.hideSorting;
            }
            if (configDirty != 0) {
                if (hideSorting) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // hideSorting hides the content layout with 8 (View.GONE); otherwise the layout gets 0
            // (View.VISIBLE).
            if (hideSorting) {
                contentVisibility = 8;
            }
            else {
                contentVisibility = 0;
            }
        }
        // The click listeners, the item animator and the navigation icon tint are applied only on
        // a full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x80L) != 0) {
            this.titleText.setOnClickListener(this.sortClickListener);
            this.contentLayout.setVisibility(contentVisibility);
            this.overlay.setOnClickListener(this.overlayClickListener);
            this.overlay2.setOnClickListener(this.closeClickListener);
            ViewBindingsKt.setItemAnimator(this.playersList, null, null);
            ViewBindingsKt.setNavigationClickListener(this.toolbar, this.backClickListener);
            Toolbar toolbarView = this.toolbar;
            // The tint colour is resolved from the resource using the toolbar's context.
            ViewBindingsKt.setNavigationIconTint(toolbarView, getColorFromResource(toolbarView, R.color.navigation_button_tint));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextBindingAdapter.setText(this.titleText, sortTitle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // filterLabel is given notLoading and squadSizeText is given isLoading, so exactly one
            // of the two calls receives true in any pass.
            ViewBindingsKt.setGone(this.filterLabel, notLoading);
            ViewBindingsKt.setGone(this.squadSizeText, isLoading);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextBindingAdapter.setText(this.squadSizeText, searchQuery);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The refresh state goes to the included view-state binding, which is executed at the
            // end of this method.
            this.viewState.setModel(refreshStateValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The item bindings are set before the lists are updated further down in this same
            // pass.
            ViewBindingsKt.bindRecyclerItems(this.playersList, playerItemBinding);
            ViewBindingsKt.bindRecyclerItems(this.sortOptions, sortOptionItemBinding);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingsKt.updateItems(this.playersList, playersSorted, false, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingsKt.updateItems(this.sortOptions, visibleOrdersValue, false, false);
        }
        // Runs the included binding's pending work after its model was set above, so the new model
        // is applied in this same pass.
        executeBindingsOn(this.viewState);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from executeBindings: 0 query, 1 order, 2 refresh
        // state, 3 sorted players, 4 visible orders, 5 loading.
        switch (localFieldId) {
            case 0 :
                return opMapSearchQuery((MutableLiveData) object, fieldId);
            case 1 :
                return opMapSelectedOrder((LiveData) object, fieldId);
            case 2 :
                return opMapRefreshState((LiveData) object, fieldId);
            case 3 :
                return opMapSortedPlayers((LiveData) object, fieldId);
            case 4 :
                return opMapVisibleOrders((LiveData) object, fieldId);
            case 5 :
                return opMapIsLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean opMapSearchQuery(MutableLiveData MapSearchQuery, int fieldId) {
        // fieldId 0 is a value change. The bit set here selects the 0xc1 group, and returning true
        // asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean opMapSelectedOrder(LiveData MapSelectedOrder, int fieldId) {
        // Bit 0x2 refreshes only the sort title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean opMapRefreshState(LiveData MapRefreshState, int fieldId) {
        // Bit 0x4 refreshes only the view-state model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean opMapSortedPlayers(LiveData MapSortedPlayers, int fieldId) {
        // Bit 0x8 refreshes only the player list items.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean opMapVisibleOrders(LiveData MapVisibleOrders, int fieldId) {
        // Bit 0x10 refreshes only the sort option items.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean opMapIsLoading(MutableLiveData MapIsLoading, int fieldId) {
        // Bit 0x20 refreshes only which label is gone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the ClickHandler in the constructor: 1 toolbar navigation, 2
        // overlay2, 3 overlay, 4 title.
        switch(sourceId) {
            case 1: {
                Fragment fragment = this.fragment;
                // Back is forwarded to the activity's onBackPressed; when there is no fragment or
                // no activity, the click does nothing.
                if (fragment != null) {
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            case 2: {
                // Both overlays close the sort options through the fragment, and a null fragment
                // ignores the click.
                SquadFragment fragmentJava = fragment;
                if (fragmentJava != null) {
                    fragmentJava.closeSortOptions();
                }
                break;
            }
            case 3: {
                SquadFragment fragmentJava = fragment;
                if (fragmentJava != null) {
                    fragmentJava.closeSortOptions();
                }
                break;
            }
            case 4: {
                // The fragment is used through its BindingFragment2 type to reach its own binding,
                // which is cast to SquadBinding.
                se.velrivik.pitch.utils.BindingFragment2 bindingFragment = fragment;
                // open the sort options only when they are not already shown
                if (bindingFragment != null && ((SquadBinding) bindingFragment.getBinding()).overlay.getVisibility() != 0) {
                    ((SquadBinding) bindingFragment.getBinding()).overlay.setVisibility(0);
                    ((SquadBinding) bindingFragment.getBinding()).overlay2.setVisibility(0);
                    ((SquadBinding) bindingFragment.getBinding()).sortOptions.setVisibility(0);
                    View overlayView = ((SquadBinding) bindingFragment.getBinding()).overlay;
                    // checkNotNullExpressionValue throws if the view is null and names the
                    // expression in the message.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(overlayView, "binding.overlay");
                    // The views were made visible before their animations start, and both overlays
                    // use overlay_fade_in.
                    overlayView.startAnimation(android.view.animation.AnimationUtils.loadAnimation(overlayView.getContext(), R.anim.overlay_fade_in));
                    View overlay2View = ((SquadBinding) bindingFragment.getBinding()).overlay2;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(overlay2View, "binding.overlay2");
                    overlay2View.startAnimation(android.view.animation.AnimationUtils.loadAnimation(overlay2View.getContext(), R.anim.overlay_fade_in));
                    RecyclerView sortOptionsView = ((SquadBinding) bindingFragment.getBinding()).sortOptions;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sortOptionsView, "binding.sortOptions");
                    // The sort list uses top_sheet_in instead of the fade.
                    sortOptionsView.startAnimation(android.view.animation.AnimationUtils.loadAnimation(sortOptionsView.getContext(), R.anim.top_sheet_in));
                }
                break;
            }
        }
    }
}
