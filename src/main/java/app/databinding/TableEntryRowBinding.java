/*
 * Binds one league table row: position, team badge and name, games, wins, draws, losses, goals,
 * goal difference, points, a change arrow, a nested trend list and a divider. setVariable stores
 * one of six inputs and sets its bit: 0x1 entry, 0x2 forPosition, 0x4 footer, 0x8 model, 0x10
 * showLastPlayed, 0x20 teamPosition, with 0x40 as full invalidate. executeBindings snapshots and
 * clears the bits, rebuilds text from the entry under 0x41, derives favorite highlighting and
 * divider visibility under 0x73, and updates only the affected views. Row clicks go through
 * mCallback175, which passes the current entry to the model callback.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import actions.ObjectCallback;
import app.adapter.ItemBinding;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.TableEntry;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class TableEntryRowBinding extends ContentLayoutBinding implements ClickHandler.Listener {

    public final ConstraintLayout mboundView0;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final TextView mboundView12;
    /**
     * Divider at slot 14. Its visibility comes from dividerVisible.
     */
    public final View mboundView14;
    /**
     * ClickHandler with source id 1 that calls back into _internalCallbackOnClick for row clicks.
     */
    public final View.OnClickListener mCallback175;
    public final ImageView mboundView2;
    public final ImageView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;

    public long dirtyFlags = -1L;

    public TableEntryRowBinding(DataBindingComponent component, View rootView) {
        // No id map is passed, so all fifteen slots, including the nested list at 13 and the rank
        // at 1, come from tagged views.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 15, null, null));
    }

    private TableEntryRowBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slot 13 becomes the base class's changes list and slot 1 its rank text.
        super(component, rootView, 0, (RecyclerView) bindings[13], (TextView) bindings[1]);
        ((RecyclerView) this.changes).setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        ((TextView) this.rank).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.mCallback175 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id stores its value and sets its own bit, then notifies and schedules a
        // rebind. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (42 == variableId) {
            this.action = (TableEntry) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        } else if (158 == variableId) {
            this.forPosition = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(158);
            requestRebind();
        } else if (84 == variableId) {
            this.footer = (ItemBinding) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(84);
            requestRebind();
        } else if (118 == variableId) {
            this.model = (ObjectCallback) variable;
            synchronized (this) {
                // No mask in executeBindings includes 0x8, because the model is only read when the
                // row is clicked.
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(118);
            requestRebind();
        } else if (60 == variableId) {
            this.showLastPlayed = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(60);
            requestRebind();
        } else if (68 == variableId) {
            this.teamPosition = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(68);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so bits set during this pass stay for the next
            // one.
            this.dirtyFlags = 0L;
        }
        TableEntry action = (TableEntry) this.action;
        Integer forPosition = (Integer) this.forPosition;
        ItemBinding footer = (ItemBinding) this.footer;
        Boolean showLastPlayed = (Boolean) this.showLastPlayed;
        Integer teamPosition = (Integer) this.teamPosition;
        boolean dividerVisible = true;
        // 0x41 is the entry (0x1) or full invalidate (0x40).
        long entryDirty = dirtyFlags & 0x41L;
        boolean favoriteTeam;
        String stringPoints;
        String stringGoalDiff;
        Drawable changeDrawable;
        List<String> list;
        boolean noChange;
        String stringWins;
        String stringGames;
        String stringLosses;
        String stringGoalsFor;
        String stringDraws;
        String stringGoalsAgainst;
        String teamName;
        String teamBadgeUrl;
        String stringPosition;
        if (entryDirty != 0L) {
            int points;
            int change;
            int position;
            int wins;
            int games;
            int losses;
            int goalsFor;
            int draws;
            int goalsAgainst;
            int goalDiff;
            if (action != null) {
                teamBadgeUrl = action.getTeamBadgeUrl();
                points = action.getPoints();
                list = action.getTrend();
                change = action.getChange();
                position = action.getPosition();
                wins = action.getWins();
                games = action.getGames();
                losses = action.getLosses();
                goalsFor = action.getGoalsFor();
                draws = action.getDraws();
                goalsAgainst = action.getGoalsAgainst();
                teamName = action.getTeamName();
                favoriteTeam = action.getFavoriteTeam();
                goalDiff = action.getGoalDiff();
            } else {
                teamBadgeUrl = null;
                points = 0;
                list = null;
                change = 0;
                position = 0;
                wins = 0;
                games = 0;
                losses = 0;
                goalsFor = 0;
                draws = 0;
                goalsAgainst = 0;
                teamName = null;
                favoriteTeam = false;
                goalDiff = 0;
            }
            stringPoints = String.valueOf(points);
            boolean positiveChange = change > 0;
            noChange = change == 0;
            stringPosition = String.valueOf(position);
            stringWins = String.valueOf(wins);
            stringGames = String.valueOf(games);
            stringLosses = String.valueOf(losses);
            stringGoalsFor = String.valueOf(goalsFor);
            stringDraws = String.valueOf(draws);
            stringGoalsAgainst = String.valueOf(goalsAgainst);
            // Goal difference is formatted through R.string.plus_minus_value with the boxed int as
            // the argument.
            stringGoalDiff = this.mboundView11.getResources().getString(R.string.plus_minus_value, Integer.valueOf(goalDiff));

            // Records the sign of change as 0x100 (positive) or 0x80 (not positive).
            if (entryDirty != 0L) {
                if (positiveChange) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // A change of 2 picks ic_positive_change. Both 0 and -1 pick ic_negative_change, and
            // noChange is true only for 0.
            if (positiveChange) {
                changeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_positive_change);
            } else {
                changeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_negative_change);
            }
        } else {
            stringGoalDiff = null;
            changeDrawable = null;
            list = null;
            noChange = false;
            stringPosition = null;
            stringPoints = null;
            teamBadgeUrl = null;
            favoriteTeam = false;
            stringWins = null;
            stringGames = null;
            stringLosses = null;
            stringGoalsFor = null;
            stringDraws = null;
            stringGoalsAgainst = null;
            teamName = null;
        }
        // 0x73 is entry, forPosition, showLastPlayed, teamPosition or full invalidate, which are
        // the inputs to highlighting and the divider.
        long lastPlayedDirty = dirtyFlags & 0x73L;
        boolean hideLastPlayed;
        if (lastPlayedDirty != 0L) {
            // A null showLastPlayed unboxes to false, so it counts as hidden.
            hideLastPlayed = !ViewDataBinding.safeUnbox(showLastPlayed);
            if (lastPlayedDirty != 0L) {
                // 0x800 marks last played as shown and makes isFavorite below read the entry
                // again.
                if (hideLastPlayed) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            hideLastPlayed = false;
        }

        // When last played is shown and the entry exists, favorite comes from the entry. Otherwise
        // it uses favoriteTeam, which is false unless the entry was read in this pass.
        boolean isFavorite = (dirtyFlags & 0x800L) != 0L && action != null ? action.getFavoriteTeam() : favoriteTeam;

        long highlightDirty = dirtyFlags & 0x73L;
        boolean hiddenOrFavorite;
        if (highlightDirty != 0L) {
            // hiddenOrFavorite is true when last played is hidden or the team is the favorite.
            // 0x200 marks neither, which is the only case where aboveTeam is checked.
            if (hideLastPlayed) {
                hiddenOrFavorite = true;
            } else {
                hiddenOrFavorite = isFavorite;
            }

            if (highlightDirty != 0L) {
                if (hiddenOrFavorite) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            hiddenOrFavorite = false;
        }

        // true when this row sits directly above the team's own position
        boolean aboveTeam = (dirtyFlags & 0x200L) != 0L
                && ViewDataBinding.safeUnbox(forPosition) == ViewDataBinding.safeUnbox(teamPosition) - 1;

        // With teamPosition 5 and forPosition 4, 4 == 5 - 1 makes aboveTeam true. Null positions
        // unbox to 0, giving 0 == -1, which is false.
        long dividerDirty = dirtyFlags & 0x73L;
        if (dividerDirty != 0L) {
            // dividerVisible starts true and stays true when hiddenOrFavorite. Otherwise it takes
            // aboveTeam. Outside the mask it is false, but it is then not applied.
            if (!hiddenOrFavorite) {
                dividerVisible = aboveTeam;
            }
        } else {
            dividerVisible = false;
        }

        // 0x44 is footer or full invalidate. The item binding is applied before updateItems
        // further down in the same pass.
        if ((dirtyFlags & 0x44L) != 0L) {
            ViewBindingsKt.bindRecyclerItems((RecyclerView) this.changes, footer);
        }

        // Setup on full invalidate: the nested list has variable size, the row click is attached,
        // and nested scrolling is turned off when getBuildSdkInt reports 21 or higher.
        if ((dirtyFlags & 0x40L) != 0L) {
            ((RecyclerView) this.changes).setHasFixedSize(false);
            this.mboundView0.setOnClickListener(this.mCallback175);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((RecyclerView) this.changes).setNestedScrollingEnabled(false);
            }
        }

        if ((dirtyFlags & 0x41L) != 0L) {
            // The trend strings go to the nested list, and isFavorite drives the row's selected
            // state.
            ViewBindingsKt.updateItems((RecyclerView) this.changes, list, false, false);
            ViewBindingsKt.setSelectedWithListener(this.mboundView0, isFavorite, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringGoalsAgainst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringGoalDiff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stringPoints);
            ViewBindingsKt.setAnimatedDrawable(this.mboundView2, changeDrawable);
            // The change arrow is given noChange as its flag, with false as the last argument.
            ViewBindingsKt.setVisibilityAnimated(this.mboundView2, noChange, false);
            ImageView mboundView3Context = this.mboundView3;
            // Loads the team badge URL with the team-logo placeholder drawable from resources.
            ViewBindingsKt.loadImage(mboundView3Context, teamBadgeUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3Context.getContext(), R.drawable.ic_team_logo_placeholder), null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, teamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringGames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringWins);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringDraws);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringLosses);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringGoalsFor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.rank, stringPosition);
        }

        // The divider updates whenever any 0x73 input changed.
        if (dividerDirty != 0L) {
            ViewBindingsKt.setVisibilityAnimated(this.mboundView14, dividerVisible, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads model and entry at click time. With no model the click does nothing, and a null
        // entry is still passed to accept.
        ObjectCallback mModel = (ObjectCallback) this.model;
        TableEntry mAction = (TableEntry) this.action;

        if (mModel != null) {
            mModel.accept(mAction);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, which every mask includes, so the next pass refreshes all views and
            // repeats the setup block.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }
}
