/*
 * Binds a player's defensive statistics to progress bars and text views and hides the whole layout
 * for goalkeepers. Setting the fragment or invalidating marks the binding dirty; executeBindings
 * then reads the fragment's view model, observes its player LiveData in slot 0 and its stats
 * LiveData in slot 1, and refreshes only the views whose inputs changed. A player change alone
 * updates the layout visibility and a stats change alone updates the numbers, because each group
 * of writes is guarded by its own flag mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.viewmodel2.FavoritePlayerViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.PlayerStats;
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import adapters.TextBindingAdapter;

public class PlayerProfileStatsBinding extends PlayerProfileBinding {

    /**
     * Maps layout ids of the header, titles and barrier to slots 12 to 21 of the mapBindings
     * array, so those views can still be handed to the superclass.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final AppCompatTextView aerialDuelsText;
    public final AppCompatTextView groundDuelsText;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tackleSuccessText;

    /**
     * Bit 1 marks the player LiveData changed, bit 2 the stats LiveData, bit 4 a new fragment, bit
     * 8 invalidateAll; -1 starts with all set.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.header, 12);
        viewIdMap.put(R.id.tackleWinningTitle, 13);
        viewIdMap.put(R.id.groundDuelsTitle, 14);
        viewIdMap.put(R.id.aerialDuelsTitle, 15);
        viewIdMap.put(R.id.barrier, 16);
        viewIdMap.put(R.id.tacklesPerMatchTitle, 17);
        viewIdMap.put(R.id.totalFocusTitle, 18);
        viewIdMap.put(R.id.totalClearancesTitle, 19);
        viewIdMap.put(R.id.interceptionsTitle, 20);
        viewIdMap.put(R.id.lastManTitle, 21);
    }

    public PlayerProfileStatsBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 22 views into one array, which the private constructor then splits by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }

    private PlayerProfileStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are positional and must stay in the order of PlayerProfileBinding's
        // constructor; the 2 observed local fields are the player and stats LiveData.
        super(bindingComponent, root,
                2,
                (CircularProgressBar) bindings[5],
                (AppCompatTextView) bindings[15],
                (Barrier) bindings[16],
                (CircularProgressBar) bindings[3],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[21],
                (CircularProgressBar) bindings[1],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[18]);
        this.progressBarOne.setTag((Object) null);
        this.progressBarTwo.setTag((Object) null);
        this.textViewThree.setTag((Object) null);
        this.textViewFour.setTag((Object) null);
        // Index 0 is the view whose visibility follows the player's position.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.tackleSuccessText = (AppCompatTextView) bindings[2];
        this.tackleSuccessText.setTag((Object) null);
        this.groundDuelsText = (AppCompatTextView) bindings[4];
        this.groundDuelsText.setTag((Object) null);
        this.aerialDuelsText = (AppCompatTextView) bindings[6];
        this.aerialDuelsText.setTag((Object) null);
        this.progressBarThree.setTag((Object) null);
        this.tacklesPerMatchText.setTag((Object) null);
        this.textViewTwo.setTag((Object) null);
        this.textViewOne.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (51 == variableId) {
            setFragment((PlayerProfileFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(PlayerProfileFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // OR keeps any pending LiveData bits so the queued rebind still covers them.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set during the update wait for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlayerProfileFragment fragment = this.mFragment;
        float groundDuelSuccessRate = 0.0F;
        float aerialDuelSuccessRate;
        int interceptions;
        int lastManTackle;
        float tacklesPerMatch;
        boolean noInterceptions;
        boolean noLastManTackle;
        String formatGroundDuels;
        String formatAerialDuels;
        String formatCompleteTackle;
        String foulsConcededText;
        float tackleSuccessRate;
        String clearancesText;
        int visibility;

        // Mask 15 covers the four input bits; 13 (player, fragment or invalidate) drives the
        // visibility, 14 (stats, fragment or invalidate) drives the numbers.
        if ((dirtyFlags & 15L) != 0L) {
            FavoritePlayerViewModel viewModel;
            if (fragment != null) {
                // The view model is looked up again on each pass with an input bit, so a new
                // fragment brings its own LiveData into the two observed slots.
                viewModel = fragment.getViewModel();
            } else {
                viewModel = null;
            }
            if ((dirtyFlags & 13L) != 0L) {
                LiveData<Player> player = viewModel != null ? viewModel.getPlayer() : null;
                updateLiveDataRegistration(0, player);
                Player playerValue;
                if (player != null) {
                    playerValue = player.getValue();
                } else {
                    playerValue = null;
                }
                // A missing player or position counts as not a goalkeeper, so the layout stays
                // visible until a GOALKEEPER position arrives.
                boolean notGoalkeeper =
                        (playerValue != null ? playerValue.getPosition() : null) != PlayerPosition.GOALKEEPER;
                if ((dirtyFlags & 13L) != 0L) {
                    if (notGoalkeeper) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                visibility = notGoalkeeper ? 0 : 8;
            } else {
                visibility = 0;
            }
            if ((dirtyFlags & 14L) != 0L) {
                LiveData<PlayerStats> statsLive = viewModel != null ? viewModel.statsLive : null;
                updateLiveDataRegistration(1, statsLive);
                PlayerStats stats;
                if (statsLive != null) {
                    stats = statsLive.getValue();
                } else {
                    stats = null;
                }
                // With no stats or entries every number falls back to 0: fouls and clearances read
                // "0", interceptions and last-man tackles "-", and each percentage is formatted
                // from 0.
                PlayerStats.Entries entries = stats != null ? stats.getEntries() : null;
                int foulsConceded;
                int clearances;
                if (entries != null) {
                    groundDuelSuccessRate = entries.getGroundDuelSuccessRate();
                    aerialDuelSuccessRate = entries.getAerialDuelSuccessRate();
                    interceptions = entries.getInterceptions();
                    foulsConceded = entries.getFoulsConceded();
                    lastManTackle = entries.getLastManTackle();
                    tackleSuccessRate = entries.getTackleSuccessRate();
                    clearances = entries.getClearances();
                    tacklesPerMatch = entries.getTacklesPerMatch();
                } else {
                    tacklesPerMatch = 0.0F;
                    aerialDuelSuccessRate = 0.0F;
                    interceptions = 0;
                    foulsConceded = 0;
                    lastManTackle = 0;
                    tackleSuccessRate = 0.0F;
                    clearances = 0;
                }
                // The views get two forms of each rate: the progress bars below take the raw rate,
                // while the text takes the rate times 100 cast to int, which truncates; a rate of
                // 0.657 gives 65.7 and then 65.
                float groundDuelPercent = groundDuelSuccessRate * 100.0F;
                float aerialDuelPercent = aerialDuelSuccessRate * 100.0F;
                noInterceptions = interceptions == 0;
                foulsConcededText = String.valueOf(foulsConceded);
                noLastManTackle = lastManTackle == 0;
                float completeTackle = tackleSuccessRate * 100.0F;
                clearancesText = String.valueOf(clearances);
                if ((dirtyFlags & 14L) != 0L) {
                    // 512 or 256 records whether interceptions is zero, and 128 or 64 the same for
                    // last-man tackles; the text step below reads 256 and 64.
                    if (noInterceptions) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if ((dirtyFlags & 14L) != 0L) {
                    if (noLastManTackle) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // Each percentage is formatted through R.string.percent_format_no_space_number
                // with the truncated whole number as its only argument.
                formatGroundDuels = this.groundDuelsText.getResources().getString(
                        R.string.percent_format_no_space_number, Integer.valueOf((int) groundDuelPercent));
                formatAerialDuels = this.aerialDuelsText.getResources().getString(
                        R.string.percent_format_no_space_number, Integer.valueOf((int) aerialDuelPercent));
                formatCompleteTackle = this.tackleSuccessText.getResources().getString(
                        R.string.percent_format_no_space_number, Integer.valueOf((int) completeTackle));
            } else {
                // Defaults for a pass without stats work; no stats view is written then, since
                // those writes are guarded by mask 14.
                tacklesPerMatch = 0.0F;
                formatCompleteTackle = null;
                groundDuelSuccessRate = 0.0F;
                aerialDuelSuccessRate = 0.0F;
                formatAerialDuels = null;
                tackleSuccessRate = 0.0F;
                foulsConcededText = null;
                formatGroundDuels = null;
                clearancesText = null;
                interceptions = 0;
                lastManTackle = 0;
                noInterceptions = false;
                noLastManTackle = false;
            }
        } else {
            // With no input bit set both groups of writes below are skipped, so these defaults are
            // never shown.
            tacklesPerMatch = 0.0F;
            visibility = 0;
            formatCompleteTackle = null;
            groundDuelSuccessRate = 0.0F;
            aerialDuelSuccessRate = 0.0F;
            formatAerialDuels = null;
            tackleSuccessRate = 0.0F;
            foulsConcededText = null;
            formatGroundDuels = null;
            clearancesText = null;
            interceptions = 0;
            lastManTackle = 0;
            noInterceptions = false;
            noLastManTackle = false;
        }

        // A number is turned into text only when it is nonzero and a zero shows "-" instead; for
        // example 0 interceptions display "-" and 3 display "3".
        String lastManText = (dirtyFlags & 64) != 0L ? String.valueOf(lastManTackle) : null;
        String interceptionsText = (dirtyFlags & 256) != 0L ? String.valueOf(interceptions) : null;
        String interceptionsDisplay;
        if ((dirtyFlags & 14L) != 0L) {
            if (noLastManTackle) {
                lastManText = "-";
            }
            interceptionsDisplay = noInterceptions ? "-" : interceptionsText;
        } else {
            interceptionsDisplay = null;
            lastManText = null;
        }
        // Aerial duels go to progressBarOne, ground duels to progressBarTwo and tackle success to
        // progressBarThree; textViewOne to textViewFour hold fouls, clearances, interceptions and
        // last-man tackles.
        if ((dirtyFlags & 14L) != 0L) {
            ViewBindingsKt.setProgressAnimated(this.progressBarOne, aerialDuelSuccessRate, false);
            ViewBindingsKt.setProgressAnimated(this.progressBarTwo, groundDuelSuccessRate, false);
            TextBindingAdapter.setText(this.textViewThree, interceptionsDisplay);
            TextBindingAdapter.setText(this.textViewFour, lastManText);
            TextBindingAdapter.setText(this.tackleSuccessText, formatCompleteTackle);
            TextBindingAdapter.setText(this.groundDuelsText, formatGroundDuels);
            TextBindingAdapter.setText(this.aerialDuelsText, formatAerialDuels);
            ViewBindingsKt.setProgressAnimated(this.progressBarThree, tackleSuccessRate, false);
            ViewBindingsKt.setFormattedFloat(this.tacklesPerMatchText, tacklesPerMatch, null, null);
            TextBindingAdapter.setText(this.textViewTwo, clearancesText);
            TextBindingAdapter.setText(this.textViewOne, foulsConcededText);
        }
        // Visibility is only rewritten when player data could have changed, so a stats-only change
        // leaves it alone.
        if ((dirtyFlags & 13L) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 8 alone, which masks 13 and 14 both include, so the next pass rewrites
            // every view.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the player LiveData and slot 1 the stats LiveData, matching the
                // updateLiveDataRegistration calls in executeBindings.
                return onChangeFragmentViewModelPlayer((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeFragmentViewModelStatsLive((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFragmentViewModelPlayer(androidx.lifecycle.MutableLiveData player, int fieldId) {
        // Only fieldId 0 marks the player bit; any other id returns false with no flag change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeFragmentViewModelStatsLive(LiveData<PlayerStats> statsLive, int fieldId) {
        // The stats LiveData follows the same rule and sets bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }
}
