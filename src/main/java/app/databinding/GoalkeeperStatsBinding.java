/*
 * Binds a goalkeeper statistics panel to a player profile fragment's view model. The root layout
 * is shown only when the player's position is goalkeeper, and the save, punch and rate figures
 * come from the selected stats entries. Setting the fragment, or a change in either observed
 * LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and recomputes only the groups they touch. The player and selected-stats
 * LiveData sit in registration slots 0 and 1, and onFieldChange maps their notifications back to
 * dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.viewmodel2.FavoritePlayerViewModel;
import bindingadapters.TextBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.PlayerStats;
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class GoalkeeperStatsBinding extends PlayerProfileBinding6 {
    // The stat views under this layout's names (the base keeps them as generic slots).
    public final CircularProgressBar penaltiesSavedProgress;
    public final AppCompatTextView punchesText;
    public final AppCompatTextView savesInsideText;
    public final AppCompatTextView savesOutsideText;
    public final AppCompatTextView savesPerMatchText;
    public final CircularProgressBar shotsSavedProgress;

    /**
     * Maps the ids of views that carry no binding expression to their slots in the mapBindings
     * array, here indexes 9 to 15.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.savesPerMatchTitle, 10);
        sViewsWithIds.put(R.id.savesInsideTitle, 11);
        sViewsWithIds.put(R.id.savesOutsideTitle, 12);
        sViewsWithIds.put(R.id.shotsSavedTitle, 13);
        sViewsWithIds.put(R.id.penaltiesSavedTitle, 14);
        sViewsWithIds.put(R.id.punchesTitle, 15);
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView shotSaveRateText;
    public final AppCompatTextView penaltySaveRateText;
    /**
     * The bits mean: 0x1 player changed, 0x2 stats changed, 0x4 fragment set, 0x8 full
     * invalidation; 0x10 and 0x20 record which position branch was taken. The starting value is
     * replaced when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public GoalkeeperStatsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view and returns 16 slots: tagged views by their binding
        // index, and the views listed in sViewsWithIds by their mapped index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private GoalkeeperStatsBinding(DataBindingComponent bindingComponent, View view,
            Object[] objects) {
        // The 2 is the number of observable slots this binding registers, one for the player
        // LiveData and one for the stats LiveData; the array entries fill the base class's generic
        // view slots in its parameter order.
        super(bindingComponent, view, 2
                , (AppCompatTextView) objects[9] 
                , (CircularProgressBar) objects[6] 
                , (AppCompatTextView) objects[14] 
                , (AppCompatTextView) objects[8] 
                , (AppCompatTextView) objects[15] 
                , (AppCompatTextView) objects[2] 
                , (AppCompatTextView) objects[11] 
                , (AppCompatTextView) objects[3] 
                , (AppCompatTextView) objects[12] 
                , (AppCompatTextView) objects[1] 
                , (AppCompatTextView) objects[10] 
                , (CircularProgressBar) objects[4] 
                , (AppCompatTextView) objects[13] 
                );
        // These fields alias base-class slots, so each pair of names refers to one and the same
        // view.
        this.penaltiesSavedProgress = this.progressBar;
        this.punchesText = this.valueOne;
        this.savesInsideText = this.valueTwo;
        this.savesOutsideText = this.valueThree;
        this.savesPerMatchText = this.valueFour;
        this.shotsSavedProgress = this.secondaryProgressBar;
        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the view's tag once mapBindings has located it.
        this.rootLayout.setTag(null);
        this.shotSaveRateText = (AppCompatTextView) objects[5];
        this.shotSaveRateText.setTag(null);
        this.penaltySaveRateText = (AppCompatTextView) objects[7];
        this.penaltySaveRateText.setTag(null);
        this.penaltiesSavedProgress.setTag(null);
        this.punchesText.setTag(null);
        this.savesInsideText.setTag(null);
        this.savesOutsideText.setTag(null);
        this.savesPerMatchText.setTag(null);
        this.shotsSavedProgress.setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets it be looked up from
        // that view later.
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both the 0xd and 0xe masks, so the next pass redoes the visibility and
            // all the stats.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 51 is the id this binding uses for the fragment variable; any other id returns false to
        // report that it was not set here.
        if (51 == variableId) {
            setFragment((PlayerProfileFragment) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(PlayerProfileFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // 0x4 lies in both recompute masks, because a new fragment can bring a different view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerProfileFragment fragment = this.fragment;
        int rootVisibility = 0;
        java.lang.String punchesTextSt = null;
        java.lang.String savesInsideTextSt = null;
        java.lang.String savesOutsideTextSt = null;
        java.lang.String shotSaveRateTextSt = null;
        java.lang.String penaltySaveRateTextSt = null;
        float shotSaveRate = 0f;
        float penaltySaveRate = 0f;
        float savesPerMatch = 0f;

        // 0xf covers every input bit, and the view model is looked up only when at least one of
        // them is set.
        if ((dirtyFlags & 0xfL) != 0) {
                FavoritePlayerViewModel viewModel = null;
                if (fragment != null) {
                    viewModel = fragment.getViewModel();
                }

            // 0xd combines the player, fragment and full-invalidation bits, which are the inputs
            // that decide visibility.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Player> playerLive = null;
                if (viewModel != null) {
                    playerLive = viewModel.player;
                }
                // Registering in slot 0 moves observation to the current player LiveData, or drops
                // it when that is null, so later player updates arrive through onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, playerLive);

                Player playerValue = null;
                if (playerLive != null) {
                    playerValue = playerLive.getValue();
                }

                PlayerPosition valueGetPosition = null;
                if (playerValue != null) {
                    valueGetPosition = playerValue.getPosition();
                }

                // A missing fragment, view model, player or position leaves the value null, which
                // is not GOALKEEPER, so the panel gets 8 (View.GONE); only a goalkeeper gets 0
                // (View.VISIBLE).
                boolean isGoalkeeper = (valueGetPosition) == (PlayerPosition.GOALKEEPER);
                if((dirtyFlags & 0xdL) != 0) {
                    if(isGoalkeeper) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if (isGoalkeeper) {
                    rootVisibility = 0;
                }
                else {
                    rootVisibility = 8;
                }
            }
            // 0xe combines the stats, fragment and full-invalidation bits, which are the inputs
            // behind the numbers.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<PlayerStats> statsLive = null;
                if (viewModel != null) {
                    statsLive = viewModel.getSelectedStats();
                }
                // Slot 1 tracks the selected stats LiveData in the same way that slot 0 tracks the
                // player.
                updateLiveDataRegistration(1, statsLive);

                PlayerStats statsValue = null;
                if (statsLive != null) {
                    statsValue = statsLive.getValue();
                }

                PlayerStats.Entries entries = null;
                if (statsValue != null) {
                    entries = statsValue.getEntries();
                }

                int punches = 0;
                int savesFromOutsideBox = 0;
                int savesFromInsideBox = 0;
                // Without entries, every count stays 0 and every rate stays 0f, so the views show
                // "0" and "0%".
                if (entries != null) {
                    shotSaveRate = entries.getShotSaveRate();
                    punches = entries.getPunches();
                    savesPerMatch = entries.getSavesPerMatch();
                    savesFromOutsideBox = entries.getSavesFromOutsideBox();
                    penaltySaveRate = entries.getPenaltiesSaved();
                    savesFromInsideBox = entries.getSavesFromInsideBox();
                }

                punchesTextSt = String.valueOf(punches);
                savesOutsideTextSt = String.valueOf(savesFromOutsideBox);
                savesInsideTextSt = String.valueOf(savesFromInsideBox);
                // rates are fractions, shown as whole percentages
                shotSaveRateTextSt = String.format("%d%%", Integer.valueOf((int) (shotSaveRate * 100.0F)));
                // The int cast truncates: a rate of 0.756 becomes 75.6 and then 75, shown as
                // "75%"; 0.999 shows "99%".
                penaltySaveRateTextSt = String.format("%d%%", Integer.valueOf((int) (penaltySaveRate * 100.0F)));
            }
        }
        // Views are written only for the groups whose bits were dirty, using the values computed
        // above.
        if ((dirtyFlags & 0xdL) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.setText(this.shotSaveRateText, shotSaveRateTextSt);
            TextBindingAdapter.setText(this.penaltySaveRateText, penaltySaveRateTextSt);
            // The progress bars receive the raw rate values, not the percentage strings.
            ViewBindingsKt.setProgressAnimated(this.penaltiesSavedProgress, penaltySaveRate, false);
            TextBindingAdapter.setText(this.punchesText, punchesTextSt);
            TextBindingAdapter.setText(this.savesInsideText, savesInsideTextSt);
            TextBindingAdapter.setText(this.savesOutsideText, savesOutsideTextSt);
            ViewBindingsKt.setFormattedFloat(this.savesPerMatchText, savesPerMatch, null, null);
            ViewBindingsKt.setProgressAnimated(this.shotsSavedProgress, shotSaveRate, false);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the player LiveData and 1 is the selected
        // stats.
        switch (localFieldId) {
            case 0 :
                return opMapPlayerLive((MutableLiveData) object, fieldId);
            case 1 :
                return opMapStatsLive((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean opMapPlayerLive(MutableLiveData MapPlayerLive, int fieldId) {
        // fieldId 0 is a change of the LiveData's value. Returning true asks the base class to
        // schedule a rebind, and bit 0x1 limits that pass to the visibility group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean opMapStatsLive(LiveData MapStatsLive, int fieldId) {
        // Stats follow the same pattern: bit 0x2 makes the next pass redo only the numbers and the
        // progress bars.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
