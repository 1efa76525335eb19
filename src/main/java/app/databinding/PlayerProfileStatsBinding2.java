/*
 * Binds a player profile stats section to a PlayerProfileFragment's view model. The statsLive
 * counts are shown as text, and the player's position decides whether labels 2 to 7 are hidden for
 * goalkeepers. Setting the fragment and LiveData change callbacks both mark bits in mDirtyFlags.
 * executeBindings then takes and clears those bits, re-registers and reads only the affected
 * LiveData, and updates the labels. The constructor's invalidateAll makes the first pass bind
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.PlayerStats;
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;
import app.viewmodel2.FavoritePlayerViewModel;

/**
 * The superclass constructor receives the thirteen text views; the mLabel fields and mFragment
 * used here live in the superclass.
 */
public class PlayerProfileStatsBinding2 extends PlayerProfileBinding5 {

    /**
     * Slots 10 to 13 are title views with no binding expressions; they are passed to the
     * superclass and not updated here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleGeneral, 10);
        sViewsWithIds.put(R.id.appearancesTitle, 11);
        sViewsWithIds.put(R.id.startingElevenTitle, 12);
        sViewsWithIds.put(R.id.minutesPlayedTitle, 13);
    }

    // 0x1: stats, 0x2: player, 0x4: fragment, 0x8: full rebind
    public long mDirtyFlags = -1L;

    public PlayerProfileStatsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14,
                        null, sViewsWithIds));
    }

    private PlayerProfileStatsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable LiveData slots: 0 for statsLive and 1 for player.
        super(bindingComponent, root, 2,
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10]
        );
        this.mLabel1.setTag(null);
        this.mLabel2.setTag(null);
        this.mLabel3.setTag(null);
        this.mLabel4.setTag(null);
        this.mLabel5.setTag(null);
        this.mLabel6.setTag(null);
        this.mLabel7.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mLabel8.setTag(null);
        this.mLabel9.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 51 is accepted and is forwarded to setFragment; any other id returns
        // false.
        boolean variableSet = true;
        // 51: binding variable id of the fragment
        if (51 == variableId) {
            setFragment((PlayerProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(PlayerProfileFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is part of both value masks, 0xd and 0xe, so a new fragment re-reads both
            // the stats and the player.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots used with updateLiveDataRegistration in executeBindings;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatsLive((LiveData<PlayerStats>) object, fieldId);
            case 1 :
                return onChangeViewModelPlayer((LiveData<Player>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, marks the stats bit and requests a rebind.
     */
    private boolean onChangeViewModelStatsLive(LiveData<PlayerStats> ViewModelStatsLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPlayer(LiveData<Player> ViewModelPlayer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock, so changes arriving during the
        // pass schedule another one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerProfileFragment fragment = mFragment;
        String minutesPlayedText;
        String startsText;
        int goalkeeperVisibility;
        String assistsText;
        String goalsText;
        String cardsText;
        String appearancesText;

        // 0xf covers all four input bits; with none set, the placeholders below are left
        // unapplied.
        if ((dirtyFlags & 0xfL) != 0) {
            // read fragment.getViewModel()
            FavoritePlayerViewModel viewModel;
            if (fragment != null) {
                viewModel = fragment.getViewModel();
            } else {
                viewModel = null;
            }
            // Only meaningful inside the player block, where it is cleared unless the position is
            // GOALKEEPER.
            boolean isGoalkeeper = true;

            // 0xd is stats 0x1, fragment 0x4 and full rebind 0x8, so a player-only change (0x2)
            // skips the stat texts.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.statsLive
                LiveData<PlayerStats> viewModelStatsLive;
                if (viewModel != null) {
                    viewModelStatsLive = viewModel.statsLive;
                } else {
                    viewModelStatsLive = null;
                }
                updateLiveDataRegistration(0, viewModelStatsLive);
                PlayerStats viewModelStatsLiveGetValue;
                if (viewModelStatsLive != null) {
                    viewModelStatsLiveGetValue = viewModelStatsLive.getValue();
                } else {
                    viewModelStatsLiveGetValue = null;
                }
                PlayerStats.Entries entries;
                if (viewModelStatsLiveGetValue != null) {
                    entries = viewModelStatsLiveGetValue.getEntries();
                } else {
                    entries = null;
                }
                int appearances;
                int redCards;
                int assists;
                int minutesPlayed;
                int yellowCards;
                int starts;
                int goals;
                // A missing stats value or missing entries makes every count 0, so each label
                // shows "0".
                if (entries != null) {
                    appearances = entries.getAppearances();
                    redCards = entries.getRedCards();
                    assists = entries.getAssists();
                    minutesPlayed = entries.getMinutesPlayed();
                    yellowCards = entries.getYellowCards();
                    starts = entries.getStarts();
                    goals = entries.getGoals();
                } else {
                    goals = 0;
                    appearances = 0;
                    redCards = 0;
                    assists = 0;
                    minutesPlayed = 0;
                    yellowCards = 0;
                    starts = 0;
                }
                appearancesText = String.valueOf(appearances);
                assistsText = String.valueOf(assists);
                // Formatted with %d under the default locale, so 1234 becomes "1234" in most
                // locales but may use other digits elsewhere.
                minutesPlayedText = String.format("%d", Integer.valueOf(minutesPlayed));
                startsText = String.valueOf(starts);
                goalsText = String.valueOf(goals);
                // The cards label shows reds and yellows combined: 1 red and 3 yellow display as
                // "4".
                cardsText = String.valueOf(redCards + yellowCards);
            } else {
                goalsText = null;
                appearancesText = null;
                minutesPlayedText = null;
                startsText = null;
                cardsText = null;
                assistsText = null;
            }

            // 0xe is player 0x2, fragment 0x4 and full rebind 0x8.
            long playerDirtyFlags = dirtyFlags & 0xeL;
            if (playerDirtyFlags != 0) {
                // read viewModel.player
                LiveData<Player> viewModelPlayer;
                if (viewModel != null) {
                    viewModelPlayer = viewModel.getPlayer();
                } else {
                    viewModelPlayer = null;
                }
                updateLiveDataRegistration(1, viewModelPlayer);
                Player viewModelPlayerGetValue;
                if (viewModelPlayer != null) {
                    viewModelPlayerGetValue = viewModelPlayer.getValue();
                } else {
                    viewModelPlayerGetValue = null;
                }
                // A null player or a null position counts as not a goalkeeper, so those labels
                // stay visible.
                if ((viewModelPlayerGetValue != null ? viewModelPlayerGetValue.getPosition() : null) != PlayerPosition.GOALKEEPER) {
                    isGoalkeeper = false;
                }
                if (playerDirtyFlags != 0) {
                    dirtyFlags |= isGoalkeeper ? 0x20L : 0x10L;
                }
                // outfield stats are hidden (View.GONE) for goalkeepers
                if (isGoalkeeper) {
                    goalkeeperVisibility = 8;
                } else {
                    // 0 is View.VISIBLE.
                    goalkeeperVisibility = 0;
                }
            } else {
                // Placeholder: the visibility block runs under the same 0xe mask, so this value is
                // never applied.
                goalkeeperVisibility = 0;
            }
        } else {
            assistsText = null;
            cardsText = null;
            goalsText = null;
            minutesPlayedText = null;
            startsText = null;
            goalkeeperVisibility = 0;
            appearancesText = null;
        }

        // Label 1 shows appearances, 2 assists, 4 cards, 6 goals, 8 minutes played and 9 starts.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabel1, appearancesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabel2, assistsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabel4, cardsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabel6, goalsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabel8, minutesPlayedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabel9, startsText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Labels 2 to 7 share one visibility, while labels 1, 8 and 9 (appearances, minutes
            // and starts) stay visible for every position.
            this.mLabel2.setVisibility(goalkeeperVisibility);
            this.mLabel3.setVisibility(goalkeeperVisibility);
            this.mLabel4.setVisibility(goalkeeperVisibility);
            this.mLabel5.setVisibility(goalkeeperVisibility);
            this.mLabel6.setVisibility(goalkeeperVisibility);
            this.mLabel7.setVisibility(goalkeeperVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the fragment or full-rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x8, which lies inside both
                // masks and so refreshes everything.
                mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

}
