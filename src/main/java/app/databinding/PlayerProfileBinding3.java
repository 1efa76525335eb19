/*
 * Binds a player's card statistics to three text views and hides the whole layout for goalkeepers,
 * reading both from the fragment's view model. Setting the fragment marks bit 2, and two LiveData
 * observers mark bit 0 for the stats and bit 1 for the player; executeBindings then recomputes
 * only the part whose inputs changed. Each rebind re-registers the observers against whatever
 * LiveData the current view model exposes, so swapping the fragment moves them too.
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
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.viewmodel2.FavoritePlayerViewModel;

public class PlayerProfileBinding3 extends PlayerProfileBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views are located by id into slots 4 to 7 of the eight-slot array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.yellowCardsTitle, 5);
        sViewsWithIds.put(R.id.redCardsTitle, 6);
        sViewsWithIds.put(R.id.cardPerMatchTitle, 7);
    }
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public PlayerProfileBinding3(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PlayerProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData slots: 0 for statsLive and 1 for player.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[5]
                );
        this.nameText.setTag(null);
        // The root ConstraintLayout is kept in its own field because its visibility is bound.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberText.setTag(null);
        this.positionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both output masks executeBindings tests (0xd and 0xe), so one
                // call refreshes the stats texts and the visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            // Id 51 goes through setFragment so the dirty bit, notification and rebind request
            // happen in one place; any other id returns false.
            setFragment((PlayerProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable PlayerProfileFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 2 (0x4) is in both 0xd and 0xe, since a new fragment can bring a new view model
            // for stats and player alike.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids match the slots given to updateLiveDataRegistration in
                // executeBindings.
                return onChangeFragmentViewModelStatsLive((LiveData<PlayerStats>) object, fieldId);
            case 1 :
                return onChangeFragmentViewModelPlayer((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentViewModelStatsLive(LiveData<PlayerStats> FragmentViewModelStatsLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentViewModelPlayer(androidx.lifecycle.MutableLiveData FragmentViewModelPlayer, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so changes during the pass mark bits for the next
            // one.
            mDirtyFlags = 0;
        }
        PlayerProfileFragment fragment = this.fragment;
        float cardsPerMatch = 0.0f;
        String redCardsString;
        String yellowCardsString;
        int fragmentViewRootVISIBLEFragmentViewRootGONE;
        if ((dirtyFlags & 0xfL) != 0) {
                FavoritePlayerViewModel fragmentViewModel = null;
                if (fragment != null) {
                    // read fragment.viewModel
                    fragmentViewModel = fragment.getViewModel();
                }

                // 0xd is stats, fragment and full-invalidate; a player change alone (0x2) skips
                // this branch and leaves the texts untouched.
                if ((dirtyFlags & 0xdL) != 0) {
                        LiveData<PlayerStats> fragmentViewModelStatsLive = null;
                        if (fragmentViewModel != null) {
                            // read fragment.viewModel.statsLive
                            fragmentViewModelStatsLive = fragmentViewModel.statsLive;
                        }
                        // A null fragment or view model passes null, which drops any observer from
                        // slot 0.
                        updateLiveDataRegistration(0, fragmentViewModelStatsLive);

                        PlayerStats fragmentViewModelStatsLiveValue = null;
                        if (fragmentViewModelStatsLive != null) {
                            // read fragment.viewModel.statsLive.getValue()
                            fragmentViewModelStatsLiveValue = fragmentViewModelStatsLive.getValue();
                        }

                        PlayerStats.Entries fragmentViewModelStatsLiveValueEntries = null;
                        if (fragmentViewModelStatsLiveValue != null) {
                            // read fragment.viewModel.statsLive.getValue().getEntries()
                            fragmentViewModelStatsLiveValueEntries = fragmentViewModelStatsLiveValue.getEntries();
                        }

                        int redCards;
                        int yellowCards;
                        if (fragmentViewModelStatsLiveValueEntries != null) {
                            cardsPerMatch = fragmentViewModelStatsLiveValueEntries.getCardsPerMatch();
                            redCards = fragmentViewModelStatsLiveValueEntries.getRedCards();
                            yellowCards = fragmentViewModelStatsLiveValueEntries.getYellowCards();
                        } else {
                            // With no stats entries the counts fall back to 0 and show as "0", and
                            // cardsPerMatch keeps its 0.0f start value; entries with 2 red cards
                            // give the string "2".
                            yellowCards = 0;
                            redCards = 0;
                        }

                        redCardsString = String.valueOf(redCards);
                        yellowCardsString = String.valueOf(yellowCards);
                } else {
                        yellowCardsString = null;
                        redCardsString = null;
                }

            long playerFlags = dirtyFlags & 0xeL;
            if (playerFlags != 0) {
                    LiveData fragmentViewModelPlayer = null;
                    if (fragmentViewModel != null) {
                        // read fragment.viewModel.player
                        fragmentViewModelPlayer = fragmentViewModel.player;
                    }
                    // A missing player or a position other than GOALKEEPER keeps this true, so the
                    // layout shows.
                    boolean rootVisible = true;
                    // Slot 1 is re-registered on fragment or player changes so the observer
                    // follows the current view model's player LiveData.
                    updateLiveDataRegistration(1, fragmentViewModelPlayer);

                    Player fragmentViewModelPlayerValue = null;
                    if (fragmentViewModelPlayer != null) {
                        // read fragment.viewModel.player.getValue()
                        fragmentViewModelPlayerValue = (Player) fragmentViewModelPlayer.getValue();
                    }

                    // the root is hidden for goalkeepers
                    if ((fragmentViewModelPlayerValue != null ? fragmentViewModelPlayerValue.getPosition() : null) == PlayerPosition.GOALKEEPER) {
                        rootVisible = false;
                    }
                if (playerFlags != 0) {
                    if (rootVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // GONE rather than INVISIBLE, so the hidden layout takes no space.
                    fragmentViewRootVISIBLEFragmentViewRootGONE = rootVisible ? View.VISIBLE : View.GONE;
            } else {
                    fragmentViewRootVISIBLEFragmentViewRootGONE = View.VISIBLE;
            }
        } else {
            yellowCardsString = null;
            redCardsString = null;
            fragmentViewRootVISIBLEFragmentViewRootGONE = View.VISIBLE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // nameText gets the cards-per-match value with no extra formatting options, numberText
            // the red-card count and positionText the yellow-card count.
            ViewBindingsKt.setFormattedFloat(this.nameText, cardsPerMatch, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, redCardsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, yellowCardsString);
        }
        // Visibility is set only when the player, fragment or full-invalidate bit was set.
        if ((dirtyFlags & 0xeL) != 0) {
            this.rootLayout.setVisibility(fragmentViewRootVISIBLEFragmentViewRootGONE);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
