/*
 * Binds a PlayerProfileFragment's FavoritePlayerViewModel to a player statistics layout. The
 * player LiveData decides whether the whole layout is shown, and the stats LiveData fills counts,
 * per-match rates, percentages and two circular progress bars. dirtyFlags holds one bit per source
 * (1 player, 2 stats, 4 fragment, 8 full refresh). setFragment and the LiveData callbacks set bits
 * and request a rebind, and executeBindings snapshots them, re-registers the LiveData it reads and
 * updates only the views whose mask matched. Missing stats fall back to zeros, and zero assists or
 * woodwork hits show as a dash.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import adapters.TextBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.PlayerStats;
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.viewmodel2.FavoritePlayerViewModel;

public class PlayerStatsBinding2 extends PlayerProfileBinding7 {
    /**
     * Views with an id but no binding expression, mapped to slots 15 to 27 so mapBindings places
     * them after the bound slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-update bits, changed inside synchronized(this): 1 player, 2 stats, 4 fragment, 8
     * full refresh. executeBindings adds higher bits only to its local copy.
     */
    public long dirtyFlags;
    /**
     * Bound views the parent does not expose: the root layout in slot 0 and the two percentage
     * labels in slots 10 and 8.
     */
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView mboundView10;
    public final AppCompatTextView mboundView8;

    static {
        sViewsWithIds.put(R.id.headerAttack, 15);
        sViewsWithIds.put(R.id.leftFootTitle, 16);
        sViewsWithIds.put(R.id.rightFootTitle, 17);
        sViewsWithIds.put(R.id.headedTitle, 18);
        sViewsWithIds.put(R.id.goalsOutsideBoxTitle, 19);
        sViewsWithIds.put(R.id.goalsPerMatchTitle, 20);
        sViewsWithIds.put(R.id.hitWoodworkTitle, 21);
        sViewsWithIds.put(R.id.shotAccuracyTitle, 22);
        sViewsWithIds.put(R.id.penaltySuccessRateTitle, 23);
        sViewsWithIds.put(R.id.totalShotsTitle, 24);
        sViewsWithIds.put(R.id.assistsAttackTitle, 25);
        sViewsWithIds.put(R.id.offsidesPerMatchTitle, 26);
        sViewsWithIds.put(R.id.touchesInOppositionBoxTitle, 27);
    }

    public PlayerStatsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: slots 0 to 14 are the bound views, and slots 15 to 27 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private PlayerStatsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields: slot 0 for the player LiveData and slot 1 for
        // the stats LiveData. The argument order must match the parent constructor, so moving a
        // cast changes which view gets which value.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[26],
                (CircularProgressBar) bindings[9], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[17], (CircularProgressBar) bindings[7], (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[27]);

        // Starts fully dirty, but invalidateAll at the end of the constructor sets it to 8, which
        // every mask in executeBindings includes.
        this.dirtyFlags = -1;
        this.assistsText.setTag((Object) null);
        this.goalsFromOutsideBoxText.setTag((Object) null);
        this.goalsPerMatchText.setTag((Object) null);
        this.headedGoalsText.setTag((Object) null);
        this.woodworkText.setTag((Object) null);
        this.leftFootText.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.offsidesPerMatchText.setTag((Object) null);
        this.penaltyProgress.setTag((Object) null);
        this.rightFootText.setTag((Object) null);
        this.shotAccuracyProgress.setTag((Object) null);
        this.shotsText.setTag((Object) null);
        this.oppositionBoxText.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object variable) {
        // Only variable 51, the fragment, is accepted. It goes through setFragment, so both paths
        // set bit 4.
        if (51 != i) {
            return false;
        }
        setFragment((PlayerProfileFragment) variable);
        return true;
    }

    /**
     * Marks its bit only for fieldId 0, a change of the whole value, and returns true so a rebind
     * follows. The player handler below works the same way.
     */
    private boolean onChangeViewModelStats(LiveData<PlayerStats> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlayer(MutableLiveData<Player> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the player LiveData and slot 1 is the stats LiveData; any other slot is
        // ignored.
        if (localFieldId == 0) {
            return onChangeViewModelPlayer((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelStats((LiveData) object, fieldId);
    }

    @Override
    public void setFragment(@Nullable PlayerProfileFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 4 is in both the player mask 13 and the stats mask 14, so a new fragment
            // refreshes everything.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Copying and clearing under the lock lets changes during the update set fresh bits
            // for another pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerProfileFragment localFragment = this.fragment;
        int visibilityInt = 0;
        int woodworkHitCount = 0;
        int assists = 0;
        String shotsTextString = null;
        boolean woodworkZero = false;
        boolean assistsZero = false;
        String percentTextViewOneString = null;
        String percentTextViewTwoString = null;
        float shotAccuracy = 0.0f;
        String rightFootTextString = null;
        float offsidesPerMatch = 0.0f;
        String leftFootTextString = null;
        float goalsPerMatch = 0.0f;
        String goalsFromOutsideBoxTextString = null;
        float penaltySuccessRate = 0.0f;
        String oppositionBoxTextString = null;
        String headedGoalsTextString = null;
        // 15 covers all four source bits, so the view model is looked up whenever anything is
        // pending.
        if ((15 & dirtyFlags2) != 0) {
            FavoritePlayerViewModel viewModelFragment = null;
            if (localFragment != null) {
                viewModelFragment = localFragment.getViewModel();
            }
            // 13 is 8|4|1: a full refresh, a new fragment or a player change.
            long playerFlags = dirtyFlags2 & 13;
            if (playerFlags != 0) {
                LiveData<Player> playerLiveData = viewModelFragment != null ? viewModelFragment.getPlayer() : null;
                updateLiveDataRegistration(0, playerLiveData);
                Player player = playerLiveData != null ? playerLiveData.getValue() : null;
                // A null player gives a null position, which is not GOALKEEPER, so the stats stay
                // visible until a goalkeeper is known. Visibility 0 is VISIBLE and 8 is GONE; it
                // is applied to the root layout at the end.
                boolean nonGoalkeeper = (player != null ? player.getPosition() : null) != PlayerPosition.GOALKEEPER;
                if (playerFlags != 0) {
                    dirtyFlags2 |= nonGoalkeeper ? 32 : 16;
                }
                visibilityInt = nonGoalkeeper ? 0 : 8;
            }
            // 14 is 8|4|2: a full refresh, a new fragment or a stats change.
            long statsFlags = dirtyFlags2 & 14;
            if (statsFlags != 0) {
                LiveData<PlayerStats> playerStats = viewModelFragment != null ? viewModelFragment.statsLive : null;
                updateLiveDataRegistration(1, playerStats);
                PlayerStats playerStatsLiveData = playerStats != null ? playerStats.getValue() : null;
                PlayerStats.Entries entries = playerStatsLiveData != null ? playerStatsLiveData.getEntries() : null;
                // Counts default to 0 when the stats or their entries are null. The rates,
                // woodworkHitCount and assists keep the zeros declared above.
                int shots = 0;
                int rightFootGoals = 0;
                int leftFootGoals = 0;
                int goalsFromOutsideBox = 0;
                int oppositionBoxTouches = 0;
                int headedGoals = 0;
                if (entries != null) {
                    shots = entries.getShots();
                    rightFootGoals = entries.getRightFootGoals();
                    offsidesPerMatch = entries.getOffsidesPerMatch();
                    woodworkHitCount = entries.getWoodworkHitCount();
                    leftFootGoals = entries.getLeftFootGoals();
                    goalsPerMatch = entries.getGoalsPerMatch();
                    assists = entries.getAssists();
                    goalsFromOutsideBox = entries.getGoalsFromOutsideBox();
                    penaltySuccessRate = entries.getPenaltySuccessRate();
                    oppositionBoxTouches = entries.getOppositionBoxTouches();
                    headedGoals = entries.getHeadedGoals();
                    shotAccuracy = entries.getShotAccuracy();
                }
                shotsTextString = String.valueOf(shots);
                rightFootTextString = String.valueOf(rightFootGoals);
                woodworkZero = woodworkHitCount == 0;
                leftFootTextString = String.valueOf(leftFootGoals);
                assistsZero = assists == 0;
                goalsFromOutsideBoxTextString = String.valueOf(goalsFromOutsideBox);
                // Rates are scaled to percent here and truncated by the int casts below. For
                // example, a penaltySuccessRate of 0.756 becomes 75.6 and then 75, shown through
                // percent_format_no_space_number.
                float percentTextView = penaltySuccessRate * 100.0f;
                oppositionBoxTextString = String.valueOf(oppositionBoxTouches);
                headedGoalsTextString = String.valueOf(headedGoals);
                float percentTextViewTwo = shotAccuracy * 100.0f;
                // Bit 128 marks zero woodwork hits and 64 a non-zero count; 512 and 256 do the
                // same for assists. Only 64 and 256 are read later, to decide whether the number
                // is turned into text.
                if (statsFlags != 0) {
                    if (woodworkZero) {
                        dirtyFlags2 |= 128;
                    } else {
                        dirtyFlags2 |= 64;
                    }
                }
                if ((14 & dirtyFlags2) != 0) {
                    if (assistsZero) {
                        dirtyFlags2 |= 512;
                    } else {
                        dirtyFlags2 |= 256;
                    }
                }
                int i3 = (int) percentTextView;
                int i4 = (int) percentTextViewTwo;
                percentTextViewOneString = this.mboundView10.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf(i3));
                percentTextViewTwoString = this.mboundView8.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf(i4));
            }
        }
        // For example, 3 assists set bit 256 and give "3". 0 assists set 512 and leave this null,
        // and the dash below replaces it.
        String assistsStringJava = (dirtyFlags2 & 256) != 0 ? String.valueOf(assists) : null;
        String woodworkTextString = (dirtyFlags2 & 64) != 0 ? String.valueOf(woodworkHitCount) : null;
        long dirtyFlags13 = dirtyFlags2 & 14;
        String assistsTextString;
        if (dirtyFlags13 != 0) {
            // Zero woodwork hits or zero assists show "-" instead of 0, while the other counts
            // still show "0".
            if (woodworkZero) {
                woodworkTextString = "-";
            }
            assistsTextString = assistsZero ? "-" : assistsStringJava;
        } else {
            assistsTextString = null;
            woodworkTextString = null;
        }
        // All stats views are written together when mask 14 matched. The two progress bars take
        // the unscaled rates, not the truncated percentages shown in the labels.
        if (dirtyFlags13 != 0) {
            TextBindingAdapter.setText(this.assistsText, assistsTextString);
            TextBindingAdapter.setText(this.goalsFromOutsideBoxText, goalsFromOutsideBoxTextString);
            ViewBindingsKt.setFormattedFloat(this.goalsPerMatchText, goalsPerMatch, null, null);
            TextBindingAdapter.setText(this.headedGoalsText, headedGoalsTextString);
            TextBindingAdapter.setText(this.woodworkText, woodworkTextString);
            TextBindingAdapter.setText(this.leftFootText, leftFootTextString);
            TextBindingAdapter.setText(this.mboundView10, percentTextViewOneString);
            TextBindingAdapter.setText(this.mboundView8, percentTextViewTwoString);
            ViewBindingsKt.setFormattedFloat(this.offsidesPerMatchText, offsidesPerMatch, null, null);
            ViewBindingsKt.setProgressAnimated(this.penaltyProgress, penaltySuccessRate, false);
            TextBindingAdapter.setText(this.rightFootText, rightFootTextString);
            ViewBindingsKt.setProgressAnimated(this.shotAccuracyProgress, shotAccuracy, false);
            TextBindingAdapter.setText(this.shotsText, shotsTextString);
            TextBindingAdapter.setText(this.oppositionBoxText, oppositionBoxTextString);
        }
        // Hides the whole stats layout for goalkeepers whenever mask 13 matched.
        if ((13 & dirtyFlags2) != 0) {
            this.mboundView0.setVisibility(visibilityInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 8 from invalidateAll, means views still need updating.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 8, which masks 15, 13 and 14 all include, and then
            // schedules a full pass.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
