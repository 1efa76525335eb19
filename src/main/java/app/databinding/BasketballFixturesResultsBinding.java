/*
 * Binds a basketball fixtures-and-results screen to its fragment and that fragment's view model
 * through the androidx data binding library. setVariable stores the fragment and sets a dirty bit.
 * LiveData registered in executeBindings reports later value changes through onFieldChange to
 * per-field handlers, which set more bits in mDirtyFlags. requestRebind then leads to
 * executeBindings, which recomputes and pushes only the values whose bits are set. The four click
 * listeners made in the constructor all lead to _internalCallbackOnClick, which switches on a
 * source id to open a competition or tournament picker, post the next match index or navigate up.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.adapter.ItemBindingSet;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.events.ViewState;
import app.events.ViewStateExtensionsKt;
import app.binding.SelectionClickHandler;
import app.binding.SortOptionSelector;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.viewmodel2.FixturesViewModel2;
import app.wheel.QuantityPicker;

public class BasketballFixturesResultsBinding extends AbstractFixturesBinding implements ClickHandler.Listener {

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array. Here the
     * basket filter button lands in slot 12, which the constructor passes to the superclass as a
     * MaterialCardView.
     */
    public static final SparseIntArray sViewsWithIds;
    public final AppCompatTextView clearCompetitionFilter;
    public final TextView filterHeader;
    public final TextView dateText;
    public final TextView filterSeparator;
    /**
     * Each ClickHandler carries a source id that _internalCallbackOnClick switches on: mCallback8
     * is 2 (title, competition picker), mCallback9 is 3 (clear-filter view, tournament picker),
     * mCallback10 is 4 (fab) and mCallback11 is 1 (toolbar navigation).
     */
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;
    /**
     * Pending-change bits: 0x1 loading, 0x2 pending count, 0x4 tournament name, 0x8 filtered
     * fixtures, 0x10 show-spinner, 0x20 view state, 0x40 competition name, 0x80 fragment variable
     * and 0x100 full rebind. Bits 0x200 to 0x1000 are set only on the local copy in
     * executeBindings, to record which branch of a condition was taken.
     */
    public long mDirtyFlags;
    public final View settingsButton;
    public final AppCompatTextView title;

    public final MultiStateView viewState;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.basket_filter_button, 12);
    }

    public BasketballFixturesResultsBinding(DataBindingComponent bindingComponent, View root) {
        // A slot count of 13 covers indices 0 through 12; the highest is the basket filter button
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private BasketballFixturesResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, matching slots 0 to 6 used by
        // updateLiveDataRegistration and by the cases in onFieldChange.
        super(bindingComponent, root, 7
                , (AppBarLayout) bindings[1]
                , (MaterialCardView) bindings[12]
                , (RecyclerView) bindings[7]
                , (ExtendedFloatingActionButton) bindings[11]
                , (Toolbar) bindings[2]
        );
        // All bits are set first, then invalidateAll at the end of the constructor replaces them
        // with the full-rebind bit 0x100 alone.
        this.mDirtyFlags = -1L;
        this.appBar.setTag(null);
        this.list.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.clearCompetitionFilter = (AppCompatTextView) bindings[10];
        this.clearCompetitionFilter.setTag(null);
        this.filterHeader = (TextView) bindings[3];
        this.filterHeader.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.filterSeparator = (TextView) bindings[5];
        this.filterSeparator.setTag(null);
        this.viewState = (MultiStateView) bindings[6];
        this.viewState.setTag(null);
        this.title = (AppCompatTextView) bindings[8];
        this.title.setTag(null);
        this.settingsButton = (View) bindings[9];
        this.settingsButton.setTag(null);
        this.fab.setTag(null);
        this.toolbar.setTag(null);
        // Tagging the root lets the data binding library find this binding again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback9 = new ClickHandler(this, 3);
        this.mCallback11 = new ClickHandler(this, 1);
        this.mCallback8 = new ClickHandler(this, 2);
        this.mCallback10 = new ClickHandler(this, 4);
        // Schedules the first executeBindings pass. Every mask checked there includes 0x100, so
        // that pass computes every value and attaches the one-time listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshots the flags and clears them under the lock. A change that arrives while bindings
        // run sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local below starts at a default (0, false or null), so a null fragment or view
        // model leaves views in an empty state instead of failing.
        BasketballFixturesResultsFragment fragment = this.fragment;
        int fragmentPendingCountValue = 0;
        ItemBindingSet fragmentSectionedAdapterValue = null;
        FixturesViewModel2 viewModel = null;
        boolean viewModelNotLoading = false;
        boolean viewModelNotLoadingUnboxed = false;
        String viewModelTournamentNameValue = null;
        boolean viewModelTournamentNameEmpty = false;
        List<Object> viewModelFilteredFixturesValue = null;
        LiveData<Boolean> viewModelShowSpinner = null;
        Boolean viewModelShowSpinnerValue = null;
        boolean viewModelNotShowingSpinner = false;
        boolean viewModelNotShowingSpinnerUnboxed = false;
        ViewState viewModelStateValue = null;
        String viewModelCompetitionNameValue = null;
        boolean viewModelCompetitionNameNull = false;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x182 means pending count, fragment or full rebind. The count comes from the
            // fragment, not the view model, so it is fetched even when the view model block is
            // skipped.
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Integer> fragmentPendingCount = null;
                if (fragment != null) {
                    fragmentPendingCount = fragment.getPendingCount();
                }
                updateLiveDataRegistration(1, fragmentPendingCount);
                // safeUnbox turns a missing value into 0, so the app bar top padding is 0 until a
                // count is posted.
                fragmentPendingCountValue = ViewDataBinding.safeUnbox(fragmentPendingCount != null ? fragmentPendingCount.getValue() : null);
            }
            if ((dirtyFlags & 0x180L) != 0 && fragment != null) {
                // The sectioned adapter value is read but never registered for observation, so it
                // is refreshed only when the fragment is set or on a full rebind.
                fragmentSectionedAdapterValue = (ItemBindingSet) fragment.sectionedAdapter.getValue();
            }
            // 0x1fd covers every view-model field bit plus 0x80 and 0x100, but not 0x2, so a
            // pending-count change alone does not fetch the view model.
            if ((dirtyFlags & 0x1fdL) != 0) {
                if (fragment != null) {
                    viewModel = fragment.getViewModel();
                }
                if ((dirtyFlags & 0x191L) != 0) {
                    LiveData<Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(0, viewModelLoading);
                    // A null LiveData or null value unboxes to false, so the view model counts as
                    // not loading until it reports otherwise.
                    viewModelNotLoading = !ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                    if((dirtyFlags & 0x191L) != 0) {
                        // 0x200 records that loading is true. The block after this chain uses it
                        // to fetch showSpinner even when only the loading bit changed and the
                        // 0x190 block was skipped.
                        if(viewModelNotLoading) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if ((dirtyFlags & 0x181L) != 0) {
                        viewModelNotLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelNotLoading);
                    }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<String> viewModelTournamentName = null;
                    if (viewModel != null) {
                        viewModelTournamentName = viewModel.getTournamentName();
                    }
                    updateLiveDataRegistration(2, viewModelTournamentName);
                    if (viewModelTournamentName != null) {
                        viewModelTournamentNameValue = viewModelTournamentName.getValue();
                    }
                    // A null tournament name leaves the empty flag false, so the clear-filter view
                    // and settings button stay visible; only an empty string hides them.
                    if (viewModelTournamentNameValue != null) {
                        viewModelTournamentNameEmpty = viewModelTournamentNameValue.isEmpty();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<List<Object>> viewModelFilteredFixtures = null;
                    if (viewModel != null) {
                        viewModelFilteredFixtures = viewModel.getFilteredFixtures();
                    }
                    updateLiveDataRegistration(3, viewModelFilteredFixtures);
                    if (viewModelFilteredFixtures != null) {
                        viewModelFilteredFixturesValue = viewModelFilteredFixtures.getValue();
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        viewModelShowSpinner = viewModel.getShowSpinner();
                    }
                    updateLiveDataRegistration(4, viewModelShowSpinner);
                    if (viewModelShowSpinner != null) {
                        viewModelShowSpinnerValue = viewModelShowSpinner.getValue();
                    }
                    // The value is negated after unboxing, so a missing spinner value counts as
                    // not showing.
                    viewModelNotShowingSpinner = !ViewDataBinding.safeUnbox(viewModelShowSpinnerValue);
                    viewModelNotShowingSpinnerUnboxed = ViewDataBinding.safeUnbox(viewModelNotShowingSpinner);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData<ViewState> viewModelState = null;
                    if (viewModel != null) {
                        viewModelState = viewModel.getState();
                    }
                    updateLiveDataRegistration(5, viewModelState);
                    if (viewModelState != null) {
                        viewModelStateValue = viewModelState.getValue();
                    }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    LiveData<String> viewModelCompetitionName = null;
                    if (viewModel != null) {
                        viewModelCompetitionName = viewModel.getCompetitionName();
                    }
                    updateLiveDataRegistration(6, viewModelCompetitionName);
                    if (viewModelCompetitionName != null) {
                        viewModelCompetitionNameValue = viewModelCompetitionName.getValue();
                    }
                    // The null case is recorded in 0x1000 and the non-null case in 0x800; the
                    // title text below depends on which one was set.
                    viewModelCompetitionNameNull = viewModelCompetitionNameValue == null;
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(viewModelCompetitionNameNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
            }
        }
        // while loading, the date text also depends on showSpinner
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelShowSpinner = viewModel.getShowSpinner();
            }
            updateLiveDataRegistration(4, viewModelShowSpinner);
            if (viewModelShowSpinner != null) {
                viewModelShowSpinnerValue = viewModelShowSpinner.getValue();
            }
            viewModelNotShowingSpinner = !ViewDataBinding.safeUnbox(viewModelShowSpinnerValue);
        }
        String competitionText = null;
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Example: a null competition name makes the title show the localized all string; a
            // name of Cup makes it show Cup.
            competitionText = viewModelCompetitionNameNull ? title.getResources().getString(R.string.all) : viewModelCompetitionNameValue;
        }
        // The date text shows only when loading and showSpinner are both true. Not loading gives
        // true (gone); loading with showSpinner false gives !false, which is true (gone); both
        // true gives false (shown). Outside the 0x191 mask the value stays false, but it is only
        // read under that same mask.
        boolean dateTextGone = (dirtyFlags & 0x191L) != 0 ? (viewModelNotLoading ? true : viewModelNotShowingSpinner) : false;

        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.appBar, fragmentPendingCountValue);
        }
        // Listeners, the fixed-size setting and the navigation tint depend on no observed value,
        // so they are applied only on a full rebind. The handlers read the fragment when clicked,
        // not when attached.
        if ((dirtyFlags & 0x100L) != 0) {
            this.list.setHasFixedSize(false);
            this.clearCompetitionFilter.setOnClickListener(this.mCallback9);
            this.title.setOnClickListener(this.mCallback8);
            this.fab.setOnClickListener(this.mCallback10);
            ViewBindingsKt.setNavigationIconTint(this.toolbar, ViewDataBinding.getColorFromResource(this.toolbar, R.color.navigation_button_tint));
            ViewBindingsKt.setNavigationClickListener(this.toolbar, this.mCallback11);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The filtered fixtures go to the list here, and the fragment's sectioned adapter is
            // submitted to the same list in the next block.
            ViewBindingsKt.updateItems(this.list, viewModelFilteredFixturesValue, false, false);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            ViewBindingsKt.submitRecyclerState(this.list, fragmentSectionedAdapterValue, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindingsKt.setGone(this.clearCompetitionFilter, viewModelTournamentNameEmpty);
            TextBindingAdapter.setText(this.clearCompetitionFilter, viewModelTournamentNameValue);
            ViewBindingsKt.setGone(this.settingsButton, viewModelTournamentNameEmpty);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The header is hidden whenever the view model is not loading, so it shows only while
            // loading is true.
            ViewBindingsKt.setGone(this.filterHeader, viewModelNotLoadingUnboxed);
        }
        if ((dirtyFlags & 0x191L) != 0) {
            ViewBindingsKt.setGone(this.dateText, dateTextGone);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The separator shows only while the spinner value is true.
            ViewBindingsKt.setGone(this.filterSeparator, viewModelNotShowingSpinnerUnboxed);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The MultiStateView is switched from the view model's state value; a null state is
            // passed through unchanged.
            ViewStateExtensionsKt.applyViewState(this.viewState, viewModelStateValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextBindingAdapter.setText(this.title, competitionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _isChanged = true;
        if (51 == variableId) {
            this.fragment = (BasketballFixturesResultsFragment) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        }
        else {
            _isChanged = false;
        }
        return _isChanged;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Each onChange method handles only fieldId 0, the notice that the whole LiveData value
     * changed. It sets that field's dirty bit and returns true so a rebind follows; any other
     * fieldId returns false.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentPendingCount(androidx.lifecycle.MutableLiveData PendingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTournamentName(LiveData<String> TournamentName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilteredFixtures(LiveData<List<Object>> FilteredFixtures, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSpinner(androidx.lifecycle.MutableLiveData ShowSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(LiveData<ViewState> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompetitionName(LiveData<String> CompetitionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeFragmentPendingCount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTournamentName((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFilteredFixtures((LiveData<List<Object>>) object, fieldId);
            case 4 :
                return onChangeViewModelShowSpinner((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelState((LiveData<ViewState>) object, fieldId);
            case 6 :
                return onChangeViewModelCompetitionName((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                androidx.navigation.Navigation.findNavController(callbackArg_0);
                androidx.navigation.Navigation.findNavController(callbackArg_0);
                // Navigates up with the navigation controller found from the clicked view.
                androidx.navigation.Navigation.findNavController(callbackArg_0).navigateUp();
                break;
            }
            case 2: {
                BasketballFixturesResultsFragment fragment = this.fragment;
                if (fragment != null) {
                    // A null entry is prepended to the competitions so that position 0 means no
                    // competition filter. Example: competitions A and B with B selected give
                    // options null, A, B and a selected index of 2. A null current name matches
                    // index 0.
                    List<String> options = CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(null), fragment.getViewModel().competitions);
                    Context context = fragment.requireContext();
                    BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppTheme_BottomSheet_Dialog);
                    Context pickerContext = fragment.requireContext();
                    QuantityPicker picker = new QuantityPicker(pickerContext);
                    Object selectedValue = fragment.getViewModel().getCompetitionName().getValue();
                    // indexOf returns -1 for a name that is not in the list, and the picker
                    // position falls back to 0 below.
                    int selectedIndex = options.indexOf(selectedValue);
                    List<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                    // the leading null entry is shown as "all"
                    for (String option : options) {
                        if (option == null) {
                            option = fragment.getString(R.string.all);
                        }
                        labels.add(option);
                    }
                    picker.setData(labels);
                    picker.setSelectedItemPosition(selectedIndex >= 0 ? selectedIndex : 0);
                    // The handler gets the raw options, not the labels, so position 0 still maps
                    // to the null entry rather than to the all text.
                    picker.setItemSelectedListener(new SelectionClickHandler(fragment, options, dialog));
                    dialog.setContentView(picker);
                    dialog.show();
                }
                break;
            }
            case 3: {
                BasketballFixturesResultsFragment fragment = this.fragment;
                if (fragment != null) {
                    List<String> tournaments = fragment.getViewModel().getTournaments();
                    Context context = fragment.requireContext();
                    BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppTheme_BottomSheet_Dialog);
                    Context pickerContext = fragment.requireContext();
                    QuantityPicker picker = new QuantityPicker(pickerContext);
                    // Tournaments get no added all entry, and a current name that is not in the
                    // list again falls back to position 0.
                    int selectedIndex = CollectionsKt.indexOf(tournaments, fragment.getViewModel().getTournamentName().getValue());
                    picker.setData(tournaments);
                    picker.setSelectedItemPosition(selectedIndex >= 0 ? selectedIndex : 0);
                    picker.setItemSelectedListener(new SortOptionSelector(fragment, tournaments, dialog));
                    dialog.setContentView(picker);
                    dialog.show();
                }
                break;
            }
            case 4: {
                BasketballFixturesResultsFragment fragment = this.fragment;
                if (fragment != null) {
                    FixturesViewModel2 fragmentGetViewModel = fragment.getViewModel();
                    if (fragmentGetViewModel != null) {
                        // Skipped when the view model is null; otherwise the view model is asked
                        // to post its next match index.
                        fragmentGetViewModel.postNextMatchIndex();
                    }
                }
                break;
            }
        }
    }
}
