/*
 * Binds the goals-conceded statistics of a player profile fragment's view model to four text
 * views, and shows the surrounding layout only when the player's position is goalkeeper. Setting
 * the fragment and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the current
 * values, re-registers the LiveData it observes and writes only the views whose bits are set. All
 * access to mDirtyFlags goes through synchronized(this), since callbacks and binding passes can
 * run at different times.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.viewmodel2.FavoritePlayerViewModel;
import bindingadapters.TextBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.PlayerStats;
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PlayerStatsBinding3 extends PlayerProfileBinding10 {

    /**
     * Maps layout view IDs to slots in the array that mapBindings fills; slots 5 to 9 are views
     * that have no binding expression but are still looked up.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.insideBoxTitle, 6);
        sViewsWithIds.put(R.id.outsideBoxTitle, 7);
        sViewsWithIds.put(R.id.goalsPerMatchTitle, 8);
        sViewsWithIds.put(R.id.cleanSheetsTitle, 9);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public PlayerStatsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 10-slot array, which the private constructor
        // then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PlayerStatsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 holds statsLive and slot 1 holds
        // playerLive, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[7]
        );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fourthText.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        // This sets only the invalidate-all bit 0x8, which every mask in executeBindings includes,
        // so the first pass computes every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 51 is the variable ID this binding accepts for the fragment; any other ID returns false,
        // so the caller knows the variable was not taken.
        if (51 == variableId) {
            setFragment((PlayerProfileFragment) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(PlayerProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
        synchronized(this) {
            // Bit 0x4 is part of both the 0xd stats mask and the 0xe visibility mask, so a new
            // fragment refreshes all texts and the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true tells the
        // framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatsLive((LiveData<PlayerStats>) object, fieldId);
            case 1 :
                return onChangeViewModelPlayerLive((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatsLive(LiveData<PlayerStats> viewModelStatsLive, int fieldId) {
        // fieldId 0 means the observed LiveData value itself changed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayerLive(androidx.lifecycle.MutableLiveData viewModelPlayerLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any other pending bits; that is harmless because
            // 0x8 alone already selects every branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being written sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerProfileFragment profileFragment = this.profileFragment;
        float entriesGoalsConcededPerMatch = 0f;
        String cleanSheetsText;
        String insideBoxText;
        String outsideBoxText;
        int rootLayoutVisibility;

        // 0xf covers bits 0x1, 0x2, 0x4 and 0x8. For example, dirtyFlags 0x1 (stats changed)
        // enters here and passes the 0xd test, but fails the 0xe test, so the player is not
        // re-read.
        if ((dirtyFlags & 0xfL) != 0) {
            FavoritePlayerViewModel viewModel;
            if (profileFragment != null) {
                viewModel = profileFragment.getViewModel();
            } else {
                viewModel = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<PlayerStats> statsLive;
                if (viewModel != null) {
                    statsLive = viewModel.statsLive;
                } else {
                    statsLive = null;
                }
                // Registering slot 0 again on each pass moves observation to the current
                // statsLive, or drops it when there is no view model.
                updateLiveDataRegistration(0, statsLive);
                PlayerStats stats;
                if (statsLive != null) {
                    stats = statsLive.getValue();
                } else {
                    stats = null;
                }
                PlayerStats.Entries entries;
                if (stats != null) {
                    entries = stats.getEntries();
                } else {
                    entries = null;
                }
                int cleanSheets;
                int goalsConcededInsideBox;
                int goalsConcededOutsideBox;
                // When there are no entries, every count falls back to 0, so the texts read "0"
                // rather than staying blank.
                if (entries != null) {
                    cleanSheets = entries.getCleanSheets();
                    goalsConcededInsideBox = entries.getGoalsConcededInsideBox();
                    goalsConcededOutsideBox = entries.getGoalsConcededOutsideBox();
                    entriesGoalsConcededPerMatch = entries.getGoalsConcededPerMatch();
                } else {
                    cleanSheets = 0;
                    entriesGoalsConcededPerMatch = 0f;
                    goalsConcededInsideBox = 0;
                    goalsConcededOutsideBox = 0;
                }
                cleanSheetsText = String.valueOf(cleanSheets);
                insideBoxText = String.valueOf(goalsConcededInsideBox);
                outsideBoxText = String.valueOf(goalsConcededOutsideBox);
            } else {
                cleanSheetsText = null;
                insideBoxText = null;
                outsideBoxText = null;
            }
            // 0xe covers the player LiveData, the fragment and invalidate-all.
            long playerDirtyFlags = dirtyFlags & 0xeL;
            if (playerDirtyFlags != 0) {
                LiveData playerLive;
                if (viewModel != null) {
                    playerLive = viewModel.playerLive;
                } else {
                    playerLive = null;
                }
                updateLiveDataRegistration(1, playerLive);
                Player player;
                if (playerLive != null) {
                    player = (Player) playerLive.getValue();
                } else {
                    player = null;
                }
                // A null player or a null position compares unequal to GOALKEEPER, so in those
                // cases the layout is hidden.
                boolean isGoalkeeper = (player != null ? player.getPosition() : null) == PlayerPosition.GOALKEEPER;
                if (playerDirtyFlags != 0) {
                    dirtyFlags |= isGoalkeeper ? 0x20L : 0x10L;
                }
                // the goalkeeper stats are only shown for goalkeepers
                if (!isGoalkeeper) {
                    rootLayoutVisibility = View.GONE;
                } else {
                    rootLayoutVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is never applied: the visibility write below is guarded by the same 0xe
                // mask that skips this branch.
                rootLayoutVisibility = 0;
            }
        } else {
            cleanSheetsText = null;
            insideBoxText = null;
            outsideBoxText = null;
            rootLayoutVisibility = 0;
        }

        // The write guard matches the 0xd compute mask; without it the null texts from the skipped
        // branch would overwrite values already shown.
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setText(this.firstText, cleanSheetsText);
            ViewBindingsKt.setFormattedFloat(this.secondText, entriesGoalsConcededPerMatch, null, null);
            TextBindingAdapter.setText(this.thirdText, insideBoxText);
            TextBindingAdapter.setText(this.fourthText, outsideBoxText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.statsLive
        0x2L: viewModel.playerLive
        0x4L: profileFragment
        0x8L: invalidate all
        0x10L / 0x20L: player is not / is a goalkeeper
    */
}
