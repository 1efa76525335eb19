/*
 * Binds the player profile screen to a PlayerProfileFragment. The fragment set through setVariable
 * supplies a top-padding LiveData and a FavoritePlayerViewModel, and that view model's player,
 * loading state, selected tournament and stats LiveData drive the header texts, avatar,
 * visibilities, refresh spinner and tournament button. Each observed LiveData and the fragment
 * variable own one bit of mDirtyFlags, and invalidateAll sets a bit that every mask includes;
 * executeBindings consumes the bits and refreshes only the affected views. Seven included
 * stat-section bindings receive the same fragment and are rebound, invalidated and checked along
 * with this one. Clicks and swipe-to-refresh return through _internalCallbackOnClick and
 * _internalCallbackOnRefresh, which call into the fragment.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapters.TextBindingAdapter;
import app.callback.ClickHandler;
import app.callback.RefreshListener;
import app.events.LoadingState;
import app.events.ViewState;
import app.binding2.TournamentPickerClickListener;
import app.viewmodel2.FavoritePlayerViewModel;
import app.wheel.QuantityPicker;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.PlayerStats;
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PlayerProfileBinding9 extends PlayerProfileBinding8 implements ClickHandler.Listener, RefreshListener.RefreshCallback {

    /**
     * Describes the layout included under the container at bindings index 9: seven stat-section
     * layouts whose bindings land at indices 12 through 18, in the same order as the layout names.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings places the app bar, header and
     * favorite views at indices 19, 20 and 21.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Back-button listener built with id 1, the case in _internalCallbackOnClick that calls
     * onBackPressed on the host activity.
     */
    public final View.OnClickListener mCallback23;
    /**
     * Swipe-refresh listener built with id 2; _internalCallbackOnRefresh ignores the id because
     * this is the only refresh listener.
     */
    public final SwipeRefreshLayout.OnRefreshListener mCallback25;
    /**
     * Tournament-button listener built with id 3, the case that opens the tournament picker
     * dialog.
     */
    public final View.OnClickListener mCallback26;
    /**
     * Card whose visibility follows whether a tournament is selected.
     */
    public final MaterialCardView mboundView1;
    /**
     * Button that shows the selected tournament name and opens the picker when clicked.
     */
    public final MaterialButton mboundView10;
    /**
     * Swipe-refresh container; its spinner follows whether the player state is a LoadingState.
     */
    public final SwipeRefreshLayout mboundView11;
    /**
     * Container of the included stat sections; it is invisible while the stats LiveData holds
     * null.
     */
    public final LinearLayout mboundView12;
    /**
     * Included section bindings from indices 12 to 18 of the bindings array; each one receives the
     * fragment and is rebound in the same pass as this binding.
     */
    public final PlayerProfileBinding5 mboundView121;
    public final PlayerProfileBinding7 mboundView122;
    public final PlayerProfileBinding4 mboundView123;
    public final PlayerProfileBinding mboundView124;
    public final PlayerProfileBinding2 mboundView125;
    public final PlayerProfileBinding10 mboundView126;
    public final PlayerProfileBinding6 mboundView127;
    /**
     * Pending-change bits: 1, 2, 4, 8 and 16 mark the LiveData at local field ids 0 to 4, 32 marks
     * the fragment variable and 64 a full invalidate; bits from 128 upward are set only inside
     * executeBindings.
     */
    public long mDirtyFlags;

    static {
        // Twenty-two slots hold the root (0), the bound views (1 to 11), the seven included
        // bindings (12 to 18) and the three id-only views (19 to 21).
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(9, new String[]{"fragment_player_profile_general", "fragment_player_profile_attack", "fragment_player_profile_distribution", "fragment_player_profile_defence", "fragment_player_profile_discipline", "fragment_player_profile_clean_sheet", "fragment_player_profile_save"}, new int[]{12, 13, 14, 15, 16, 17, 18}, new int[]{se.velrivik.pitch.kbfc.R.layout.fragment_player_profile_general, se.velrivik.pitch.kbfc.R.layout.fragment_player_profile_attack, se.velrivik.pitch.kbfc.R.layout.fragment_player_profile_distribution, se.velrivik.pitch.kbfc.R.layout.fragment_player_profile_defence, se.velrivik.pitch.kbfc.R.layout.fragment_player_profile_discipline, se.velrivik.pitch.kbfc.R.layout.fragment_player_profile_clean_sheet, se.velrivik.pitch.kbfc.R.layout.fragment_player_profile_save});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.appBar, 19);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.header, 20);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.favorite, 21);
    }

    /**
     * mapBindings walks the inflated view tree once and fills a 22-slot array, indexed as in
     * sIncludes and sViewsWithIds, which the private constructor then casts into fields.
     */
    public PlayerProfileBinding9(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private PlayerProfileBinding9(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 5 reserves LiveData observer slots for local field ids 0 to 4, the ids used by
        // updateLiveDataRegistration in executeBindings and by onFieldChange.
        super(dataBindingComponent, view, 5, (AppCompatTextView) bindings[3], (AppBarLayout) bindings[19], (AppCompatImageView) bindings[1], (AppCompatImageButton) bindings[6], (MaterialButton) bindings[21], (ConstraintLayout) bindings[20], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (ConstraintLayout) bindings[5]);
        // All bits are set here until invalidateAll at the end of the constructor replaces them
        // with 64.
        this.mDirtyFlags = -1;
        // Tags on bound views served only the lookup in mapBindings, so they are cleared once the
        // views are held in fields.
        this.titleView.setTag((Object) null);
        this.avatarView.setTag((Object) null);
        this.backButton.setTag((Object) null);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.mboundView1 = (MaterialCardView) bindings[10];
        this.mboundView1.setTag((Object) null);
        this.mboundView10 = (MaterialButton) bindings[11];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (SwipeRefreshLayout) bindings[8];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (LinearLayout) bindings[9];
        this.mboundView12.setTag((Object) null);
        this.mboundView121 = (PlayerProfileBinding5) bindings[12];
        PlayerProfileBinding5 playerGeneralStatsBinding = this.mboundView121;
        if (playerGeneralStatsBinding != null) {
            // Registering each included binding as contained makes this binding its parent.
            setContainedBinding(playerGeneralStatsBinding);
        }
        this.mboundView122 = (PlayerProfileBinding7) bindings[13];
        PlayerProfileBinding7 playerAttackStatsBinding = this.mboundView122;
        if (playerAttackStatsBinding != null) {
            setContainedBinding(playerAttackStatsBinding);
        }
        this.mboundView123 = (PlayerProfileBinding4) bindings[14];
        PlayerProfileBinding4 playerDistributionStatsBinding = this.mboundView123;
        if (playerDistributionStatsBinding != null) {
            setContainedBinding(playerDistributionStatsBinding);
        }
        this.mboundView124 = (PlayerProfileBinding) bindings[15];
        PlayerProfileBinding playerDefenceStatsBinding = this.mboundView124;
        if (playerDefenceStatsBinding != null) {
            setContainedBinding(playerDefenceStatsBinding);
        }
        this.mboundView125 = (PlayerProfileBinding2) bindings[16];
        PlayerProfileBinding2 playerDisciplineStatsBinding = this.mboundView125;
        if (playerDisciplineStatsBinding != null) {
            setContainedBinding(playerDisciplineStatsBinding);
        }
        this.mboundView126 = (PlayerProfileBinding10) bindings[17];
        PlayerProfileBinding10 playerCleanSheetStatsBinding = this.mboundView126;
        if (playerCleanSheetStatsBinding != null) {
            setContainedBinding(playerCleanSheetStatsBinding);
        }
        this.mboundView127 = (PlayerProfileBinding6) bindings[18];
        PlayerProfileBinding6 playerSaveStatsBinding = this.mboundView127;
        if (playerSaveStatsBinding != null) {
            setContainedBinding(playerSaveStatsBinding);
        }
        this.nameView.setTag((Object) null);
        this.cityView.setTag((Object) null);
        this.phoneView.setTag((Object) null);
        this.profileLayout.setTag((Object) null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        // These callback ids must match the cases in _internalCallbackOnClick: 1 is back
        // navigation and 3 is the tournament picker.
        this.mCallback23 = new ClickHandler(this, 1);
        this.mCallback25 = new RefreshListener(this, 2);
        this.mCallback26 = new ClickHandler(this, 3);
        // Sets bit 64 and requests a rebind, so the first executeBindings runs every section and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each included binding so their LiveData observers follow the same
        // lifecycle as this binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView121.setLifecycleOwner(lifecycleOwner);
        this.mboundView122.setLifecycleOwner(lifecycleOwner);
        this.mboundView123.setLifecycleOwner(lifecycleOwner);
        this.mboundView124.setLifecycleOwner(lifecycleOwner);
        this.mboundView125.setLifecycleOwner(lifecycleOwner);
        this.mboundView126.setLifecycleOwner(lifecycleOwner);
        this.mboundView127.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 51, the fragment, is accepted; any other id returns false and leaves
        // state untouched.
        if (51 != variableId) {
            return false;
        }
        this.fragment = (PlayerProfileFragment) variable;
        synchronized (this) {
            // Bit 32 belongs to every section mask, so a new fragment makes the next pass re-read
            // all LiveData and re-register observers against the new view model.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(51);
        // The rebind runs later, so several setVariable calls made before it collapse into one
        // executeBindings pass.
        requestRebind();
        return true;
    }

    @Override
    public final void _internalCallbackOnRefresh(int i) {
        // The fragment is read when the gesture fires; with no fragment set, the refresh does
        // nothing.
        PlayerProfileFragment playerProfileFragment = this.fragment;
        boolean hasFragment = playerProfileFragment != null;
        if (hasFragment) {
            playerProfileFragment.refresh();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean hasActivity = false;
        // Id 1 is the back button and id 3 the tournament button; any other id is ignored.
        if (i != 1) {
            if (i == 3) {
                PlayerProfileFragment playerProfileFragment = this.fragment;
                boolean hasFragment = playerProfileFragment != null;
                if (hasFragment) {
                    // The tournament list is built from the stats present at click time. A null
                    // stats list falls back to java.util.Collections.emptyList().
                    List<PlayerStats> statsList = (List<PlayerStats>) playerProfileFragment.getViewModel().playerStats.getValue();
                    List tournaments;
                    if (statsList == null) {
                        tournaments = null;
                    } else {
                        // collectionSizeOrDefault sizes the new list to the stats count, and the
                        // loop keeps one tournament per stats entry in the same order.
                        ArrayList tournamentList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(statsList, 10));
                        tournaments = tournamentList;
                        for (PlayerStats stats : statsList) {
                            tournamentList.add(stats.getTournament());
                        }
                    }
                    if (tournaments == null) {
                        tournaments = java.util.Collections.emptyList();
                    }
                    Context requireContext = playerProfileFragment.requireContext();
                    // The dialog is created before the picker so that the picker's selection
                    // listener can be given a reference to it.
                    BottomSheetDialog dialog = new BottomSheetDialog(requireContext, se.velrivik.pitch.kbfc.R.style.AppTheme_BottomSheet_Dialog);
                    Context pickerContext = playerProfileFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pickerContext, "requireContext()");
                    QuantityPicker quantityPicker = new QuantityPicker(pickerContext, null, 0, 6);
                    // Find the position of the currently selected tournament, -1 if none matches
                    Iterator it = tournaments.iterator();
                    // Example: tournament ids 7, 12 and 30 with tournamentId 12 stop the loop at
                    // index 1; a null tournamentId compares as -1, matches nothing, and leaves -1.
                    // tournamentId is read again on every iteration.
                    int selectedIndex = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        int id = ((PlayerStats.Tournament) it.next()).getId();
                        Object value = playerProfileFragment.getViewModel().tournamentId.getValue();
                        if (value == null) {
                            value = -1;
                        }
                        if (id == ((Number) value).intValue()) {
                            break;
                        }
                        selectedIndex++;
                    }
                    // No match, or an empty tournament list, falls back to the first position.
                    if (selectedIndex < 0) {
                        selectedIndex = 0;
                    }
                    // Names are built from the same list in the same order, so a picker position
                    // indexes directly into tournaments.
                    ArrayList names = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tournaments, 10));
                    Iterator it2 = tournaments.iterator();
                    while (it2.hasNext()) {
                        names.add(((PlayerStats.Tournament) it2.next()).getName());
                    }
                    quantityPicker.setData(names);
                    quantityPicker.setSelectedItemPosition(selectedIndex);
                    // The listener receives the fragment, the tournament list the names came from,
                    // and the dialog that hosts the picker.
                    quantityPicker.setItemSelectedListener(new TournamentPickerClickListener(playerProfileFragment, tournaments, dialog));
                    dialog.setContentView(quantityPicker);
                    dialog.show();
                }
            }
        } else {
            // Back navigation goes through the host activity; if the fragment has no activity, the
            // click is ignored.
            Fragment fragment = this.fragment;
            boolean hasFragment = fragment != null;
            if (hasFragment) {
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    hasActivity = true;
                }
                if (hasActivity) {
                    activity.onBackPressed();
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the lock, so a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlayerProfileFragment playerProfileFragment = this.fragment;
        boolean refreshing;
        Player player;
        String fullName;
        String photoFullUrlCorrected;
        String shirtNumber;
        int playerInfoVisibility;
        String tournamentName;
        String ageText;
        int topPaddingValue;
        int statsVisibility;
        boolean photoMissing;
        int tournamentVisibility;
        // 127 covers bits 1 through 64; if none of them is set, every value keeps its default and
        // only the included-binding rebinds at the end run.
        if ((127 & dirtyFlags) != 0) {
            // 97 is 64 | 32 | 1: a full invalidate, a new fragment, or a topPadding change.
            if ((dirtyFlags & 97) != 0) {
                LiveData topPaddingLive;
                if (playerProfileFragment != null) {
                    topPaddingLive = playerProfileFragment.topPadding;
                } else {
                    topPaddingLive = null;
                }
                // Registering under local field 0 moves the observer to the current LiveData, or
                // drops it when that is null, so later changes return through onFieldChange case 0
                // as bit 1.
                updateLiveDataRegistration(0, topPaddingLive);
                // safeUnbox turns a null value into 0.
                topPaddingValue = ViewDataBinding.safeUnbox(topPaddingLive != null ? (Integer) topPaddingLive.getValue() : null);
            } else {
                topPaddingValue = 0;
            }
            // 126 covers bits 2 through 64, which are all the inputs that go through the view
            // model.
            if ((dirtyFlags & 126) != 0) {
                FavoritePlayerViewModel viewModel;
                if (playerProfileFragment != null) {
                    viewModel = playerProfileFragment.getViewModel();
                } else {
                    viewModel = null;
                }
                // 98 is 64 | 32 | 2: the player-state LiveData.
                if ((dirtyFlags & 98) != 0) {
                    LiveData<ViewState> playerStateLive;
                    if (viewModel != null) {
                        playerStateLive = viewModel.playerStateLive;
                    } else {
                        playerStateLive = null;
                    }
                    updateLiveDataRegistration(1, playerStateLive);
                    // The spinner shows only while the state is a LoadingState; a null LiveData or
                    // a null value counts as not refreshing.
                    refreshing = (playerStateLive != null ? playerStateLive.getValue() : null) instanceof LoadingState;
                } else {
                    refreshing = false;
                }
                // 100 is 64 | 32 | 4: the player LiveData.
                long playerFlags = dirtyFlags & 100;
                if (playerFlags != 0) {
                    LiveData playerLive;
                    if (viewModel != null) {
                        playerLive = viewModel.getPlayer();
                    } else {
                        playerLive = null;
                    }
                    updateLiveDataRegistration(2, playerLive);
                    if (playerLive != null) {
                        player = (Player) playerLive.getValue();
                    } else {
                        player = null;
                    }
                    int lineupShirtNumber;
                    int age;
                    // Without a player, the age and shirt number default to 0 and the name and
                    // photo URL to null.
                    if (player != null) {
                        fullName = player.getFullName();
                        age = player.getAge();
                        photoFullUrlCorrected = player.getPhotoFullUrlCorrected();
                        lineupShirtNumber = player.getLineupShirtNumber();
                    } else {
                        fullName = null;
                        photoFullUrlCorrected = null;
                        age = 0;
                        lineupShirtNumber = 0;
                    }
                    boolean hasPlayer = player != null;
                    // Bits 256 and 128 record for this pass whether a player is present.
                    if (playerFlags != 0) {
                        if (hasPlayer) {
                            dirtyFlags |= 256;
                        } else {
                            dirtyFlags |= 128;
                        }
                    }
                    this.titleView.getResources().getQuantityString(se.velrivik.pitch.kbfc.R.plurals.x_years_full, age, Integer.valueOf(age));
                    // The plural form is chosen by age, and age also fills the format argument;
                    // with no player this formats quantity 0.
                    ageText = this.titleView.getResources().getQuantityString(se.velrivik.pitch.kbfc.R.plurals.x_years_full, age, Integer.valueOf(age));
                    photoMissing = photoFullUrlCorrected == null;
                    // The shirt number as text, which is "0" when no player is loaded.
                    shirtNumber = String.valueOf(lineupShirtNumber);
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the age and shirt-number views
                    // keep their space while no player is loaded.
                    playerInfoVisibility = hasPlayer ? 0 : 4;
                    // Bit 1024 marks a missing corrected photo URL and is read after the sections
                    // to choose the fallback URL; bit 512 marks one as present.
                    if ((dirtyFlags & 100) != 0) {
                        if (photoMissing) {
                            dirtyFlags |= 1024;
                        } else {
                            dirtyFlags |= 512;
                        }
                    }
                } else {
                    ageText = null;
                    shirtNumber = null;
                    player = null;
                    fullName = null;
                    photoFullUrlCorrected = null;
                    photoMissing = false;
                    playerInfoVisibility = 0;
                }
                // 104 is 64 | 32 | 8: the selected-tournament LiveData.
                long tournamentFlags = dirtyFlags & 104;
                if (tournamentFlags != 0) {
                    LiveData<PlayerStats.Tournament> tournamentLive;
                    if (viewModel != null) {
                        tournamentLive = viewModel.getTournament();
                    } else {
                        tournamentLive = null;
                    }
                    updateLiveDataRegistration(3, tournamentLive);
                    PlayerStats.Tournament tournament;
                    if (tournamentLive != null) {
                        tournament = tournamentLive.getValue();
                    } else {
                        tournament = null;
                    }
                    tournamentName = tournament != null ? tournament.getName() : null;
                    boolean hasTournament = tournament != null;
                    if (tournamentFlags != 0) {
                        if (hasTournament) {
                            dirtyFlags |= 4096;
                        } else {
                            dirtyFlags |= 2048;
                        }
                    }
                    // 8 is View.GONE, so the tournament card takes no space when nothing is
                    // selected.
                    if (!hasTournament) {
                        tournamentVisibility = 8;
                    } else {
                        tournamentVisibility = 0;
                    }
                } else {
                    tournamentName = null;
                    tournamentVisibility = 0;
                }
                // 112 is 64 | 32 | 16: the stats LiveData.
                long statsFlags = dirtyFlags & 112;
                if (statsFlags != 0) {
                    LiveData<PlayerStats> statsLive;
                    if (viewModel != null) {
                        statsLive = viewModel.statsLive;
                    } else {
                        statsLive = null;
                    }
                    updateLiveDataRegistration(4, statsLive);
                    boolean noStats = (statsLive != null ? statsLive.getValue() : null) == null;
                    if (statsFlags != 0) {
                        if (noStats) {
                            dirtyFlags |= 16384;
                        } else {
                            dirtyFlags |= 8192;
                        }
                    }
                    // 4 is View.INVISIBLE, which hides the stat sections but keeps their space.
                    statsVisibility = noStats ? 4 : 0;
                } else {
                    statsVisibility = 0;
                }
            } else {
                // No view-model input changed; the defaults set here are never applied, because
                // each view-setting block below is gated on the same bits.
                ageText = null;
                tournamentName = null;
                shirtNumber = null;
                player = null;
                fullName = null;
                photoFullUrlCorrected = null;
                tournamentVisibility = 0;
                statsVisibility = 0;
                photoMissing = false;
                playerInfoVisibility = 0;
                refreshing = false;
            }
        } else {
            ageText = null;
            tournamentName = null;
            shirtNumber = null;
            player = null;
            fullName = null;
            photoFullUrlCorrected = null;
            tournamentVisibility = 0;
            statsVisibility = 0;
            topPaddingValue = 0;
            photoMissing = false;
            playerInfoVisibility = 0;
            refreshing = false;
        }
        // Fall back to the uncorrected photo URL when no corrected one exists
        String photoFullUrl = (dirtyFlags & 1024) != 0 && player != null ? player.getPhotoFullUrl() : null;
        long playerFlags = dirtyFlags & 100;
        // Example: with a player whose corrected URL is null, photoMissing is true, bit 1024 is
        // set, and photoUrl becomes getPhotoFullUrl(); otherwise the corrected URL is used.
        String photoUrl = playerFlags != 0 ? photoMissing ? photoFullUrl : photoFullUrlCorrected : null;
        if (playerFlags != 0) {
            TextBindingAdapter.setText(this.titleView, ageText);
            this.titleView.setVisibility(playerInfoVisibility);
            ImageView avatarView = this.avatarView;
            // The placeholder drawable is resolved from the avatar view's context each time the
            // player bits are set.
            ViewBindingsKt.loadImageAny(avatarView, photoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarView.getContext(), se.velrivik.pitch.kbfc.R.drawable.ic_player_profile_placeholder), null, null, null);
            TextBindingAdapter.setText(this.nameView, fullName);
            TextBindingAdapter.setText(this.cityView, shirtNumber);
            this.cityView.setVisibility(playerInfoVisibility);
            TextBindingAdapter.setText(this.phoneView, fullName);
        }
        // Bit 64 alone gates this block, so listeners are attached on a full invalidate but not on
        // a fragment change; the callbacks read this.fragment when they fire.
        if ((dirtyFlags & 64) != 0) {
            this.backButton.setOnClickListener(this.mCallback23);
            this.mboundView10.setOnClickListener(this.mCallback26);
            ViewBindingsKt.setOnRefreshListener(this.mboundView11, this.mCallback25);
        }
        if ((104 & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(tournamentVisibility);
            TextBindingAdapter.setText(this.mboundView10, tournamentName);
        }
        if ((dirtyFlags & 98) != 0) {
            ViewBindingsKt.setRefreshing(this.mboundView11, refreshing);
        }
        if ((dirtyFlags & 112) != 0) {
            this.mboundView12.setVisibility(statsVisibility);
        }
        // 96 is 64 | 32: the included sections need the fragment only when it changes or on a full
        // invalidate.
        if ((dirtyFlags & 96) != 0) {
            this.mboundView121.setFragment(playerProfileFragment);
            this.mboundView122.setFragment(playerProfileFragment);
            this.mboundView123.setFragment(playerProfileFragment);
            this.mboundView124.setFragment(playerProfileFragment);
            this.mboundView125.setFragment(playerProfileFragment);
            this.mboundView126.setFragment(playerProfileFragment);
            this.mboundView127.setFragment(playerProfileFragment);
        }
        if ((dirtyFlags & 97) != 0) {
            // topPaddingValue is 0 when the fragment, its LiveData or the value is null.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.profileLayout, topPaddingValue);
        }
        // Included bindings flush their own pending changes in this pass, even when none of this
        // binding's bits were set.
        executeBindingsOn(this.mboundView121);
        executeBindingsOn(this.mboundView122);
        executeBindingsOn(this.mboundView123);
        executeBindingsOn(this.mboundView124);
        executeBindingsOn(this.mboundView125);
        executeBindingsOn(this.mboundView126);
        executeBindingsOn(this.mboundView127);
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while this binding has bits set or while any included section has
        // pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView121.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView122.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView123.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView124.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView125.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView126.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView127.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 64 is set; every section mask contains it, so the next pass recomputes
            // everything and reattaches the listeners.
            this.mDirtyFlags = 64;
        }
        // The included sections are invalidated too, so they redraw in the same pass as this
        // binding.
        this.mboundView121.invalidateAll();
        this.mboundView122.invalidateAll();
        this.mboundView123.invalidateAll();
        this.mboundView124.invalidateAll();
        this.mboundView125.invalidateAll();
        this.mboundView126.invalidateAll();
        this.mboundView127.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed LiveData slot to its dirty bit: local field n sets bit 1 << n, so
        // slot 3 (the tournament) sets 8.
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                // Only field id 0 is accepted; returning true lets the base class schedule a
                // rebind, while any other id returns false and leaves the flags unchanged.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                LiveData liveData1 = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                androidx.lifecycle.MutableLiveData liveData2 = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                LiveData liveData3 = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                LiveData liveData4 = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }
}
