/*
 * Drives the fixtures-and-results screen from a FixturesResultsFragment variable and five LiveData
 * values taken from its view model: a header flag, the filtered fixtures, a refreshing flag, the
 * selected tournament and a ViewState. Each LiveData is registered under a local index from 0 to
 * 4, and a change reported for index n sets bit 1<<n in mDirtyFlags. Setting the fragment sets bit
 * 32, and invalidateAll sets bit 64. executeBindings takes the bits, reads only the LiveData those
 * bits reach, adds derived bits for the branch a boolean took, and updates each view whose mask
 * matches. Toolbar, card and fab clicks share one callback, told apart by the id given to each
 * ClickHandler.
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
import java.util.ListIterator;

import app.adapter.ItemBindingSet;
import app.binding.SortOptionSelected;
import app.events.ViewState;
import app.events.ViewStateExtensionsKt;
import app.viewmodel2.FixturesViewModel;
import app.wheel.QuantityPicker;
import go.ClickHandler;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class FixturesResultsBinding extends FixturesResultsFragmentBinding implements ClickHandler.Listener {

    // region Fields

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    //<editor-fold desc="Elements">
    public final TextView headerText;
    public final TextView middleText;
    public final TextView footerText;
    public final MultiStateView multiStateView;
    public final AppCompatTextView statusText;
    public final ExtendedFloatingActionButton fab;
    //</editor-fold>

    //<editor-fold desc="Listeners">
    public final View.OnClickListener fabClickListener;
    public final View.OnClickListener toolbarClickListener;
    public final View.OnClickListener cardClickListener;
    //</editor-fold>

    public long mDirtyFlags = -1L;

    // endregion

    // region Class Specific Methods

    static {
        // Maps the app bar's view id to slot 10 of the 11-slot array that mapBindings fills, so
        // the constructor finds the app bar at bindings[10].
        sViewsWithIds.put(R.id.appbar, 10);
    }

    public FixturesResultsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private FixturesResultsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of 5 matches the five LiveData indices 0 to 4 used with
        // updateLiveDataRegistration and onFieldChange. Slots 10, 7, 6 and 1 hold the app bar,
        // card, list and toolbar that the superclass keeps.
        super(bindingComponent, view, 5, (AppBarLayout) bindings[10], (MaterialCardView) bindings[7], (RecyclerView) bindings[6], (Toolbar) bindings[1]);

        this.card.setTag(null);
        this.list.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        this.middleText = (TextView) bindings[3];
        this.middleText.setTag(null);
        this.footerText = (TextView) bindings[4];
        this.footerText.setTag(null);
        this.multiStateView = (MultiStateView) bindings[5];
        this.multiStateView.setTag(null);
        this.statusText = (AppCompatTextView) bindings[8];
        this.statusText.setTag(null);
        this.fab = (ExtendedFloatingActionButton) bindings[9];
        this.fab.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Ids 2, 3 and 1 here match the card, fab and toolbar cases of _internalCallbackOnClick.
        this.cardClickListener = new ClickHandler(this, 2);
        this.fabClickListener = new ClickHandler(this, 3);
        this.toolbarClickListener = new ClickHandler(this, 1);

        // Sets bit 64, so the first executeBindings attaches the listeners and reads every
        // LiveData.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int index, final Object obj, final int fieldId){
        // The index is the one the LiveData was registered under in executeBindings. An unknown
        // index reports no change.
        switch(index){
            case 0:
                return onChangeFragmentViewModelHeaderFlag((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 1:
                return onChangeFragmentViewModelFilteredFixtures((LiveData) obj, fieldId);
            case 2:
                return onChangeFragmentViewModelRefreshing((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 3:
                return onChangeFragmentViewModelSelectedTournament((LiveData) obj, fieldId);
            case 4:
                return onChangeFragmentViewModelUiState((LiveData) obj, fieldId);
        }

        return false;
    }

    // endregion

    // region ClickHandler Methods

    @Override
    public final void _internalCallbackOnClick(final int fieldId, final View view) {
        switch (fieldId){
            case 1:
                androidx.navigation.Navigation.findNavController(view);
                androidx.navigation.Navigation.findNavController(view);
                // Navigates up from whichever NavController owns the clicked toolbar view.
                androidx.navigation.Navigation.findNavController(view).navigateUp();
                break;
            case 2: {
                // Tournament filter picker in a bottom sheet; the null entry stands for all tournaments
                final FixturesResultsFragment fragment = this.fragment;
                final boolean _jt1 = fragment != null;

                if (_jt1) {
                    // Prepends a null entry to the names, so option i of the picker is
                    // tournaments[i]. For the names Cup and League, the options are null, Cup,
                    // League.
                    List tournaments = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(null), fragment.getViewModel().getTournamentNames());
                    Context context = fragment.requireContext();
                    BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppTheme_BottomSheet_Dialog);
                    Context pickerContext = fragment.requireContext();
                    QuantityPicker picker = new QuantityPicker(pickerContext);
                    Object selected = fragment.getViewModel().getSelectedTournament().getValue();
                    ArrayList options = (ArrayList) tournaments;
                    // A null selection finds index 0, the all entry. A value no longer in the list
                    // gives -1, and the picker then also starts at 0.
                    int selectedIndex = options.indexOf(selected);
                    int labelCount = kotlin.collections.CollectionsKt.collectionSizeOrDefault(tournaments, 10);
                    ArrayList labels = new ArrayList<>(labelCount);
                    for (String name : (ArrayList<String>) options) {
                        if (name == null) {
                            // The label list holds the same entries in the same order, with null
                            // shown as the all string, so label positions line up with the options
                            // handed to SortOptionSelected.
                            name = fragment.getString(R.string.all);
                        }
                        labels.add(name);
                    }
                    picker.setData(labels);
                    picker.setSelectedItemPosition(selectedIndex >= 0 ? selectedIndex : 0);
                    picker.setItemSelectedListener(new SortOptionSelected(tournaments, fragment, dialog));
                    dialog.setContentView(picker);
                    dialog.show();
                }
                break;
            }
            case 3: {
                final FixturesResultsFragment f = this.fragment;

                if(f != null){
                    // Scroll to the item just before the last finished match
                    List<Object> items = f.getViewModel().getDisplayedItems();
                    ListIterator<Object> iterator = items.listIterator(items.size());
                    int lastFinishedIndex;
                    while (true) {
                        if (!iterator.hasPrevious()) {
                            lastFinishedIndex = -1;
                            break;
                        }
                        Object item = iterator.previous();
                        if (item instanceof Match && ((Match) item).getMatchStatus() == MatchStatus.AFTER) {
                            // After previous() returns the match, nextIndex() is that match's own
                            // index. For items header, done, done, upcoming, the result is 2, so
                            // the list scrolls to 1.
                            lastFinishedIndex = iterator.nextIndex();
                            break;
                        }
                    }
                    // No scroll happens when there is no finished match (-1) or when it is the
                    // first item (0), since there is no item before it.
                    if (lastFinishedIndex > 0) {
                        ((FixturesResultsFragmentBinding) f.getBinding()).list.scrollToPosition(lastFinishedIndex - 1);
                    }
                }
                break;
            }
        }
    }

    // endregion

    // region Databinding callback for various Fields

    @Override
    public boolean setVariable(final int variable, Object value) {
        boolean variableSet = true;

        if (51 == variable) {
            fragment = (FixturesResultsFragment) value;
            synchronized (this) {
                // Bit 32 marks a new fragment and reaches every value read through it: the adapter
                // and all five LiveData.
                mDirtyFlags |= 32;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else {
            // Other variable ids are not stored and report false.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with bit 64, which every update mask in executeBindings
            // includes, so the next pass redraws the whole screen and sets the listeners again.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    // endregion

    // region Live Data

    private boolean onChangeFragmentViewModelHeaderFlag(final androidx.lifecycle.MutableLiveData data, final int fieldId) {
        boolean variableChanged = true;

        // Only a change reported with field id 0 marks the header bit. Any other id returns false,
        // so no change is recorded.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
        } else {
            variableChanged = false;
        }

        return variableChanged;
    }

    private boolean onChangeFragmentViewModelUiState(final LiveData<ViewState> data, final int fieldId) {
        boolean variableChanged = true;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
        } else {
            variableChanged = false;
        }

        return variableChanged;
    }

    private boolean onChangeFragmentViewModelFilteredFixtures(final LiveData<List> data, final int fieldId) {
        boolean variableChanged = true;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
        } else {
            variableChanged = false;
        }

        return variableChanged;
    }

    private boolean onChangeFragmentViewModelRefreshing(final androidx.lifecycle.MutableLiveData data, final int fieldId) {
        boolean variableChanged = true;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
        } else {
            variableChanged = false;
        }

        return variableChanged;
    }

    private boolean onChangeFragmentViewModelSelectedTournament(final LiveData<String> data, final int fieldId) {
        boolean variableChanged = true;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
        } else {
            variableChanged = false;
        }

        return variableChanged;
    }

    // endregion

    // region Binding Execution

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final FixturesResultsFragment fragment = this.fragment;
        ItemBindingSet sectionedAdapter;
        FixturesViewModel viewModel;
        boolean headerFlagNegated;
        boolean headerTextState;
        List<Object> fixtures;
        LiveData refreshingLd;
        Boolean refreshingValue;
        boolean notRefreshing;
        String selectedTournament;
        ViewState uiState;
        boolean footerTextState;
        boolean noTournamentSelected;
        int fabVisibility;

        // 0x7f covers bits 1 through 64. With none of them set, every value keeps a null or false
        // default and no view update below matches.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // The adapter is read only when the fragment changed or everything is invalid (0x60).
            // It comes from the fragment, not from a LiveData this binding registers.
            sectionedAdapter = (dirtyFlags & 0x60L) != 0L && fragment != null
                    ? (ItemBindingSet) fragment.sectionedAdapter.getValue() : null;
            if (fragment != null) {
                // read fragment.viewModel
                viewModel = fragment.getViewModel();
            } else {
                viewModel = null;
            }

            if ((dirtyFlags & 0x65L) != 0L) {
                LiveData headerFlagLd = viewModel != null ? viewModel.headerFlag : null;
                // Registering under index 0 makes a later header change arrive as onFieldChange(0,
                // ...). Passing null drops the earlier registration when there is no view model.
                updateLiveDataRegistration(0, headerFlagLd);
                // safeUnbox turns a missing value into false, so a null header flag counts as
                // negated (true).
                headerFlagNegated = !ViewDataBinding.safeUnbox(headerFlagLd != null ? (Boolean) headerFlagLd.getValue() : null);
                if (headerFlagNegated) {
                    // Bit 0x100 records a false or missing header flag, and 0x80 a true one. 0x80
                    // is what triggers the extra refreshing read further down.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                // Within 0x65, only 0x61 (header, fragment or full) redraws the header text. A
                // refreshing-only pass leaves headerTextState false and does not touch the header
                // view.
                headerTextState = (dirtyFlags & 0x61L) != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(headerFlagNegated)) : false;
            } else {
                headerTextState = false;
                headerFlagNegated = false;
            }

            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<List<Object>> filteredFixturesLd = viewModel != null ? viewModel.getFilteredFixtures() : null;
                updateLiveDataRegistration(1, filteredFixturesLd);
                fixtures = filteredFixturesLd != null ? filteredFixturesLd.getValue() : null;
            } else {
                fixtures = null;
            }

            if ((dirtyFlags & 0x64L) != 0L) {
                refreshingLd = viewModel != null ? viewModel.getRefreshing() : null;
                updateLiveDataRegistration(2, refreshingLd);
                refreshingValue = refreshingLd != null ? (Boolean) refreshingLd.getValue() : null;
                boolean refreshing = ViewDataBinding.safeUnbox(refreshingValue);
                if (refreshing) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // 8 is View.GONE, 0 is View.VISIBLE
                fabVisibility = refreshing ? 8 : 0;
                notRefreshing = !refreshing;
                // footerTextState is the negation of refreshing. For refreshing true, the fab gets
                // GONE and footerTextState is false.
                footerTextState = ViewDataBinding.safeUnbox(Boolean.valueOf(notRefreshing));
            } else {
                refreshingLd = null;
                refreshingValue = null;
                fabVisibility = 0;
                notRefreshing = false;
                footerTextState = false;
            }

            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<String> selectedTournamentLd = viewModel != null ? viewModel.getSelectedTournament() : null;
                updateLiveDataRegistration(3, selectedTournamentLd);
                selectedTournament = selectedTournamentLd != null ? selectedTournamentLd.getValue() : null;
                // A null selection means all tournaments and is replaced with the all string
                // before statusText is set.
                noTournamentSelected = selectedTournament == null;
                if (noTournamentSelected) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            } else {
                selectedTournament = null;
                noTournamentSelected = false;
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<ViewState> uiStateLd = viewModel != null ? viewModel.getUiState() : null;
                updateLiveDataRegistration(4, uiStateLd);
                uiState = uiStateLd != null ? uiStateLd.getValue() : null;
            } else {
                uiState = null;
            }
        } else {
            // With no input bit set, every value gets a neutral default so the shared steps below
            // see defined values.
            viewModel = null;
            sectionedAdapter = null;
            headerTextState = false;
            fixtures = null;
            headerFlagNegated = false;
            selectedTournament = null;
            fabVisibility = 0;
            uiState = null;
            footerTextState = false;
            refreshingLd = null;
            refreshingValue = null;
            noTournamentSelected = false;
            notRefreshing = false;
        }

        // the middle text also needs the refreshing value when the header flag is set
        if ((dirtyFlags & 0x80L) != 0L) {
            // Example: with only bit 1 set and the header flag true, the 0x64 block is skipped and
            // notRefreshing is still false. This block registers index 2 and reads refreshing,
            // giving the middle text !refreshing instead of a stale false.
            if (viewModel != null) {
                refreshingLd = viewModel.getRefreshing();
            }
            updateLiveDataRegistration(2, refreshingLd);
            if (refreshingLd != null) {
                refreshingValue = (Boolean) refreshingLd.getValue();
            }
            boolean refreshing = ViewDataBinding.safeUnbox(refreshingValue);
            // The derived refreshing bits are added only when the refreshing input itself is part
            // of this pass.
            if ((dirtyFlags & 0x64L) != 0L) {
                if (refreshing) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            notRefreshing = !refreshing;
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            if (noTournamentSelected) {
                // The all text is looked up from the resources of statusText, the view it ends up
                // in.
                selectedTournament = this.statusText.getResources().getString(R.string.all);
            }
        } else {
            selectedTournament = null;
        }

        // Example: a header flag of false (negated true) keeps middleTextState true whatever
        // refreshing is. A true header flag gives true with refreshing false and false with
        // refreshing true.
        boolean middleTextState = (dirtyFlags & 0x65L) != 0L ? (headerFlagNegated ? true : notRefreshing) : false;

        // if dirty flag contains 64L, then set up listeners and static view state
        if ((dirtyFlags & 0x40L) != 0L) {
            // The listeners, elevation, fixed-size setting and toolbar tint depend on no variable,
            // so they are set only on full invalidation.
            this.card.setOnClickListener(cardClickListener);
            ViewBindingsKt.setElevated(this.card, true);

            this.list.setHasFixedSize(false);
            this.fab.setOnClickListener(fabClickListener);
            ViewBindingsKt.setElevated(this.fab, true);
            ViewBindingsKt.setNavigationClickListener(this.toolbar, toolbarClickListener);

            // binding toolbar icon tint to R.color.navigation_button_tint
            ViewBindingsKt.setNavigationIconTint(this.toolbar, ViewDataBinding.getColorFromResource(this.toolbar, R.color.navigation_button_tint));
        }

        // if dirty flag contains 98L // fixturesList
        if ((dirtyFlags & 0x62L) != 0L) {
            // Fixtures are pushed whenever the fixtures, fragment or full bit is set. fixtures is
            // null when the view model or its value is missing.
            ViewBindingsKt.updateItems(this.list, fixtures, false, false);
        }

        // if dirty flag contains 96L // sectionedAdapter
        if ((dirtyFlags & 0x60L) != 0L) {
            // Submits the adapter read from the fragment, which is null when there is no fragment.
            ViewBindingsKt.submitRecyclerState(this.list, sectionedAdapter, null);
        }

        // if dirty flag contains 97L // headerText
        if ((dirtyFlags & 0x61L) != 0L) {
            ViewBindingsKt.setGone(this.headerText, headerTextState);
        }

        // if dirty flag contains 101L // middleText
        if ((dirtyFlags & 0x65L) != 0L) {
            ViewBindingsKt.setGone(this.middleText, middleTextState);
        }

        // if dirty flag contains 100L // footerText and fab
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewBindingsKt.setGone(this.footerText, footerTextState);
            // The fab and the footer text change together, both keyed on the refreshing input.
            this.fab.setVisibility(fabVisibility);
        }

        // if dirty flag contains 112L // uiState
        if ((dirtyFlags & 0x70L) != 0L) {
            // applyViewState receives null when the ui-state LiveData has no value or there is no
            // view model.
            ViewStateExtensionsKt.applyViewState(this.multiStateView, uiState);
        }

        // if dirty flag contains 104L // statusText
        if ((dirtyFlags & 0x68L) != 0L) {
            // Shows the tournament name, or the all string when none is selected.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, selectedTournament);
        }
    }

    // endregion
}
