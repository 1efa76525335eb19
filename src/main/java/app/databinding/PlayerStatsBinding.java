/*
 * Binds a player's passing statistics to a card of five progress rings and their labels, and hides
 * the whole card for goalkeepers. A fragment variable arrives through setVariable or setFragment.
 * executeBindings then reads the player and statsLive LiveData of that fragment's view model,
 * subscribes to both, and writes texts, ring progress and root visibility. A change to the
 * fragment or to either LiveData sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * consumes those bits so that only the affected views are rewritten, and hasPendingBindings
 * reports whether any bit is still waiting.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import bindingadapters.TextBindingAdapter;
import app.viewmodel2.FavoritePlayerViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.PlayerStats;
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * The superclass constructor receives the barrier, titles, five CircularProgressBar rings and
 * labels taken from the bindings array. This class adds the root layout, five text views and the
 * update logic.
 */
public class PlayerStatsBinding extends PlayerProfileBinding4 {

    /**
     * Maps layout view ids to their slot in the 18-entry bindings array filled by mapBindings;
     * these six views are located by id and are not written by executeBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.passAccuracyTitle, 13);
        sViewsWithIds.put(R.id.longPassAccuracyTitle, 14);
        sViewsWithIds.put(R.id.shortPassAccuracyTitle, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.passesTitle, 17);
    }
    // views
    public final ConstraintLayout mboundView0;
    /**
     * The digit in each field name differs from the array slot it is read from: mboundView1 is
     * slot 11, mboundView10 slot 2, mboundView2 slot 4, mboundView4 slot 6 and mboundView6 slot 9.
     * Check the constructor before matching a field to a view.
     */
    public final AppCompatTextView mboundView1;
    public final AppCompatTextView mboundView10;
    public final AppCompatTextView mboundView2;
    public final AppCompatTextView mboundView4;
    public final AppCompatTextView mboundView6;

    public PlayerStatsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an 18-slot array, one entry per
        // tagged or id-mapped view, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private PlayerStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, matching ids 0 and 1 in onFieldChange;
        // the cast order decides which array slot each superclass field comes from.
        super(bindingComponent, root, 2,
                (Barrier) bindings[16], (AppCompatTextView) bindings[12], (CircularProgressBar) bindings[3],
                (AppCompatTextView) bindings[14], (CircularProgressBar) bindings[8], (CircularProgressBar) bindings[10],
                (CircularProgressBar) bindings[1], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[17], (CircularProgressBar) bindings[5], (AppCompatTextView) bindings[15]);
        // Tags are cleared once each view has been captured, and root is tagged with this binding
        // so the view can later be mapped back to it.
        this.ringProgress.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatTextView) bindings[2];
        this.mboundView10.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[6];
        this.mboundView4.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[9];
        this.mboundView6.setTag(null);
        this.ringProgressSecond.setTag(null);
        this.ringProgressThird.setTag(null);
        this.ringProgressFourth.setTag(null);
        this.percentLabel.setTag(null);
        this.ringProgressFifth.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that with
        // 0x8, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all bit, and every mask tested in executeBindings (0xf, 0xd, 0xe)
                // includes it, so a full invalidation rewrites every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because mapBindings was given no included
            // layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 51 is the id of the "fragment" variable
        if (51 == variableId) {
            setFragment((PlayerProfileFragment) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(PlayerProfileFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x4 is part of both the 0xd and 0xe masks, so a new fragment reloads both the player
            // visibility and all stats.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells observers of this binding that the fragment changed;
        // requestRebind schedules executeBindings instead of running it inline.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for player and 1 for
        // statsLive. Returning true requests a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentViewModelPlayer((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeFragmentViewModelStatsLive((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentViewModelPlayer(androidx.lifecycle.MutableLiveData FragmentViewModelPlayer, int fieldId) {
        // Only fieldId 0 sets the player bit 0x1; any other field id is ignored and reports no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentViewModelStatsLive(LiveData FragmentViewModelStatsLive, int fieldId) {
        // Same rule as the player handler, but sets the stats bit 0x2.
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
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views below are written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerProfileFragment fragment = this.fragment;
        // These defaults are written to the views when the fragment, view model, LiveData or
        // entries are null: 0 for every accuracy and passes count.
        int fragmentViewModelPlayerPosition = 0;
        float statsViewPassAccuracy = 0.0f;
        float statsViewShortPassAccuracy = 0.0f;
        float statsViewOppositionHalfPassAccuracy = 0.0f;
        float statsViewOwnHalfPassAccuracy = 0.0f;
        float statsViewLongPassAccuracy = 0.0f;
        String textPassAccuracyPassAccuracyToStringPercentFormatNoSpaceResourceInteger = null;
        String textShortPassShortPassAccuracyToStringPercentFormatNoSpaceResourceInteger = null;
        String statsViewOppositionHalfPassAccuracyToStringPercentFormatNoSpaceResourceInteger = null;
        String textOwnHalfPassOwnHalfPassAccuracyToStringPercentFormatNoSpaceResourceInteger = null;
        String textLongPassLongPassAccuracyToStringPercentFormatNoSpaceResourceInteger = null;
        String textPassesPasses = null;

        // 0xf is the union of all four bits, so the view model is fetched only when something
        // needs re-reading.
        if ((dirtyFlags & 0xfL) != 0) {
                FavoritePlayerViewModel fragmentViewModel2 = null;
                if (fragment != null) {
                    fragmentViewModel2 = fragment.getViewModel();
                }

                // 0xd covers player (0x1), fragment (0x4) and all (0x8). A stats-only change (0x2)
                // skips this block and leaves the root visibility untouched.
                if ((dirtyFlags & 0xdL) != 0) {
                        LiveData fragmentViewModelPlayerValue = null;
                        if (fragmentViewModel2 != null) {
                            fragmentViewModelPlayerValue = fragmentViewModel2.player;
                        }
                        // Re-registering slot 0 on each pass follows a view model that swaps its
                        // LiveData; passing null drops the previous subscription.
                        updateLiveDataRegistration(0, fragmentViewModelPlayerValue);

                        Player fragmentViewModelPlayerGetValue = null;
                        if (fragmentViewModelPlayerValue != null) {
                            fragmentViewModelPlayerGetValue = (Player) fragmentViewModelPlayerValue.getValue();
                        }

                        PlayerPosition fragmentViewModelPlayerPositionGetPosition = null;
                        if (fragmentViewModelPlayerGetValue != null) {
                            fragmentViewModelPlayerPositionGetPosition = fragmentViewModelPlayerGetValue.getPosition();
                        }

                        // the stats are hidden for goalkeepers
                        boolean fragmentViewModelPlayerPositionNotGOALKEEPER = fragmentViewModelPlayerPositionGetPosition != PlayerPosition.GOALKEEPER;
                    if((dirtyFlags & 0xdL) != 0) {
                        if(fragmentViewModelPlayerPositionNotGOALKEEPER) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // A null player or position compares unequal to GOALKEEPER, so the card
                        // stays VISIBLE until a goalkeeper is known. For a goalkeeper the root
                        // becomes GONE and takes no space.
                        fragmentViewModelPlayerPosition = ((fragmentViewModelPlayerPositionNotGOALKEEPER) ? (View.VISIBLE) : (View.GONE));
                }
                // 0xe covers stats (0x2), fragment and all, so a player-only change skips the
                // stats reads and text formatting.
                if ((dirtyFlags & 0xeL) != 0) {
                        LiveData<PlayerStats> statsViewEntriesPassAccuracyEntries = null;
                        if (fragmentViewModel2 != null) {
                            statsViewEntriesPassAccuracyEntries = fragmentViewModel2.statsLive;
                        }
                        updateLiveDataRegistration(1, statsViewEntriesPassAccuracyEntries);

                        PlayerStats statsViewEntries = null;
                        if (statsViewEntriesPassAccuracyEntries != null) {
                            statsViewEntries = statsViewEntriesPassAccuracyEntries.getValue();
                        }

                        PlayerStats.Entries statsViewEntriesOpponentHalfPassAccuracyEntries = null;
                        if (statsViewEntries != null) {
                            statsViewEntriesOpponentHalfPassAccuracyEntries = statsViewEntries.getEntries();
                        }

                        // With null entries every accuracy stays 0.0 and passes stays 0, so the
                        // labels show zero rather than keeping stale values.
                        int intPasses = 0;
                        if (statsViewEntriesOpponentHalfPassAccuracyEntries != null) {
                            statsViewPassAccuracy = statsViewEntriesOpponentHalfPassAccuracyEntries.getPassAccuracy();
                            statsViewShortPassAccuracy = statsViewEntriesOpponentHalfPassAccuracyEntries.getShortPassAccuracy();
                            statsViewOppositionHalfPassAccuracy = statsViewEntriesOpponentHalfPassAccuracyEntries.getOppositionHalfPassAccuracy();
                            statsViewOwnHalfPassAccuracy = statsViewEntriesOpponentHalfPassAccuracyEntries.getOwnHalfPassAccuracy();
                            statsViewLongPassAccuracy = statsViewEntriesOpponentHalfPassAccuracyEntries.getLongPassAccuracy();
                            intPasses = statsViewEntriesOpponentHalfPassAccuracyEntries.getPasses();
                        }
                    // The passes count is shown as plain digits, for example 42 becomes "42".
                    textPassesPasses = String.valueOf(intPasses);
                    // Accuracies are fractions: each is multiplied by 100 and cast to int, which
                    // truncates, so 0.876 gives 87.6 and then 87, never 88. The format string is
                    // read from the resources of the text view it will be written to.
                    textPassAccuracyPassAccuracyToStringPercentFormatNoSpaceResourceInteger = this.mboundView10.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) (statsViewPassAccuracy * 100.0f)));
                    textShortPassShortPassAccuracyToStringPercentFormatNoSpaceResourceInteger = this.mboundView4.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) (statsViewShortPassAccuracy * 100.0f)));
                    statsViewOppositionHalfPassAccuracyToStringPercentFormatNoSpaceResourceInteger = this.mboundView6.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) (statsViewOppositionHalfPassAccuracy * 100.0f)));
                    textOwnHalfPassOwnHalfPassAccuracyToStringPercentFormatNoSpaceResourceInteger = this.mboundView1.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) (statsViewOwnHalfPassAccuracy * 100.0f)));
                    textLongPassLongPassAccuracyToStringPercentFormatNoSpaceResourceInteger = this.mboundView2.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) (statsViewLongPassAccuracy * 100.0f)));
                }
        }
        // Rings receive the raw fractions, not the percentages. ringProgress gets long pass,
        // ringProgressSecond opposition half, ringProgressThird own half, ringProgressFourth
        // overall and ringProgressFifth short pass, while percentLabel receives the passes count.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingsKt.setProgressAnimated(this.ringProgress, statsViewLongPassAccuracy, false);
            TextBindingAdapter.setText(this.mboundView1, textOwnHalfPassOwnHalfPassAccuracyToStringPercentFormatNoSpaceResourceInteger);
            TextBindingAdapter.setText(this.mboundView10, textPassAccuracyPassAccuracyToStringPercentFormatNoSpaceResourceInteger);
            TextBindingAdapter.setText(this.mboundView2, textLongPassLongPassAccuracyToStringPercentFormatNoSpaceResourceInteger);
            TextBindingAdapter.setText(this.mboundView4, textShortPassShortPassAccuracyToStringPercentFormatNoSpaceResourceInteger);
            TextBindingAdapter.setText(this.mboundView6, statsViewOppositionHalfPassAccuracyToStringPercentFormatNoSpaceResourceInteger);
            ViewBindingsKt.setProgressAnimated(this.ringProgressSecond, statsViewOppositionHalfPassAccuracy, false);
            ViewBindingsKt.setProgressAnimated(this.ringProgressThird, statsViewOwnHalfPassAccuracy, false);
            ViewBindingsKt.setProgressAnimated(this.ringProgressFourth, statsViewPassAccuracy, false);
            TextBindingAdapter.setText(this.percentLabel, textPassesPasses);
            ViewBindingsKt.setProgressAnimated(this.ringProgressFifth, statsViewShortPassAccuracy, false);
        }
        // Visibility is reapplied under the same 0xd mask as the block that computed it, so a
        // stats-only pass never overwrites it with the default.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView0.setVisibility(fragmentViewModelPlayerPosition);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: fragment.viewModel.player
        0x2L: fragment.viewModel.statsLive
        0x4L: fragment
        0x8L: all
    */
}
