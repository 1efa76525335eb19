/*
 * Binds one row of a standings table to a TableEntry. setVariable stores six variables in fields
 * inherited from ContentLayoutBinding and sets one dirty bit for each. executeBindings turns the
 * entry into display strings, a change-arrow drawable, a badge image, a trend list and a highlight
 * and divider decision. mCallback18, a ClickHandler built with this binding as its listener,
 * becomes the root layout's click listener, and _internalCallbackOnClick hands the current entry
 * to the viewModel callback. Nothing is observed, so every refresh starts from setVariable or
 * invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBinding;
import actions.ObjectCallback;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.TableEntry;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class TableRowBinding extends ContentLayoutBinding implements ClickHandler.Listener {

    @NonNull
    public final ImageView changeIcon;

    @NonNull
    public final TextView drawsText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView gamesText;

    @NonNull
    public final TextView goalsAgainstText;

    @NonNull
    public final TextView goalsForText;

    @NonNull
    public final TextView lossesText;
    /**
     * -1 marks every bit until the constructor's invalidateAll replaces it with the full-refresh
     * bit 64.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView teamBadge;
    @NonNull
    public final TextView winsText;

    /**
     * Built once in the constructor with this binding as listener and id 1, then attached to
     * rootLayout on the first full refresh.
     */
    public final View.OnClickListener mCallback18;

    public TableRowBinding(DataBindingComponent databindingcomponent, View view) {
        // Fifteen slots and no id map, so every view is located through its binding tag; the
        // constructor clears those tags afterwards.
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 15, null, null));
    }

    private TableRowBinding(DataBindingComponent databindingcomponent, View view, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed; the RecyclerView in slot 13 and the
        // TextView in slot 1 go to the base and are read back as leftView and rightView.
        super(databindingcomponent, view, 0,
                (RecyclerView)bindings[13],
                (TextView)bindings[1]);
        ((RecyclerView)leftView).setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        positionText = (TextView)bindings[10];
        positionText.setTag(null);
        nameText = (TextView)bindings[11];
        nameText.setTag(null);
        pointsText = (TextView)bindings[12];
        pointsText.setTag(null);
        divider = (View)bindings[14];
        divider.setTag(null);
        changeIcon = (ImageView)bindings[2];
        changeIcon.setTag(null);
        teamBadge = (ImageView)bindings[3];
        teamBadge.setTag(null);
        gamesText = (TextView)bindings[4];
        gamesText.setTag(null);
        winsText = (TextView)bindings[5];
        winsText.setTag(null);
        drawsText = (TextView)bindings[6];
        drawsText.setTag(null);
        lossesText = (TextView)bindings[7];
        lossesText.setTag(null);
        goalsForText = (TextView)bindings[8];
        goalsForText.setTag(null);
        goalsAgainstText = (TextView)bindings[9];
        goalsAgainstText.setTag(null);
        ((TextView)rightView).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // the view.
        view.setTag(R.id.dataBinding, this);
        mCallback18 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean flag = true;
        // Each recognised id stores its value, sets its own bit, notifies and requests a rebind:
        // 42 actionView 1, 158 labelView 2, 84 footerView 4, 118 viewModel 8, 60 extraView 16, 68
        // iconView 32. Any other id returns false.
        if(42 == i) {
            actionView = (TableEntry)obj;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        } else if(158 == i) {
            labelView = (Integer)obj;
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(158);
            requestRebind();
        } else if(84 == i) {
            footerView = (ItemBinding)obj;
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(84);
            requestRebind();
        } else if(118 == i) {
            viewModel = (ObjectCallback)obj;
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(118);
            requestRebind();
        } else if(60 == i) {
            extraView = (Boolean)obj;
            synchronized(this) {
                mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(60);
            requestRebind();
        } else if(68 == i) {
            iconView = (Integer)obj;
            synchronized(this) {
                mDirtyFlags |= 32L;
            }
            notifyPropertyChanged(68);
            requestRebind();
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean flag = false;
        ObjectCallback objectcallback = (ObjectCallback)viewModel;
        TableEntry tableentry =(TableEntry)actionView;
        if(objectcallback != null)
            flag = true;
        if(flag)
            objectcallback.accept(tableentry);
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            // Take and reset the bits under the lock so bits that setVariable sets during the
            // rebind are kept for the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TableEntry tableEntry = (TableEntry)actionView;
        Integer integer = (Integer)labelView;
        ItemBinding itembinding = (ItemBinding)footerView;
        Boolean boolean1 = (Boolean)extraView;
        Integer integer1 = (Integer)iconView;
        boolean showDivider = true;
        // 0x41 is the entry bit plus the full-refresh bit; with neither set, every entry-derived
        // value keeps its empty default below.
        long entryDirty = dirty & 0x41L;
        boolean favoriteTeam;
        String pointsString;
        String goalDiffString;
        Drawable changeDrawable;
        List<String> trend;
        boolean noChange;
        String winsString;
        String gamesString;
        String lossesString;
        String goalsForString;
        String drawsString;
        String goalsAgainstString;
        String teamName;
        String teamBadgeUrl;
        String positionString;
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
            if (tableEntry != null) {
                teamBadgeUrl = tableEntry.getTeamBadgeUrl();
                points = tableEntry.getPoints();
                trend = tableEntry.getTrend();
                change = tableEntry.getChange();
                position = tableEntry.getPosition();
                wins = tableEntry.getWins();
                games = tableEntry.getGames();
                losses = tableEntry.getLosses();
                goalsFor = tableEntry.getGoalsFor();
                draws = tableEntry.getDraws();
                goalsAgainst = tableEntry.getGoalsAgainst();
                teamName = tableEntry.getTeamName();
                favoriteTeam = tableEntry.getFavoriteTeam();
                goalDiff = tableEntry.getGoalDiff();
            } else {
                teamBadgeUrl = null;
                points = 0;
                trend = null;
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
            pointsString = String.valueOf(points);
            boolean positiveChange = change > 0;
            noChange = change == 0;
            positionString = String.valueOf(position);
            winsString = String.valueOf(wins);
            gamesString = String.valueOf(games);
            lossesString = String.valueOf(losses);
            goalsForString = String.valueOf(goalsFor);
            drawsString = String.valueOf(draws);
            goalsAgainstString = String.valueOf(goalsAgainst);
            // The goal difference is formatted through the plus_minus_value string resource, with
            // goalDiff as an Integer argument.
            goalDiffString = nameText.getResources()
                    .getString(R.string.plus_minus_value, Integer.valueOf(goalDiff));
            if (entryDirty != 0L) {
                dirty |= positiveChange ? 256L : 128L;
            }
            // Any change that is not above zero picks the negative drawable: change 2 gives
            // ic_positive_change, while 0 or -1 gives ic_negative_change.
            changeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(changeIcon.getContext(),
                    positiveChange ? R.drawable.ic_positive_change : R.drawable.ic_negative_change);
        } else {
            goalDiffString = null;
            changeDrawable = null;
            trend = null;
            noChange = false;
            positionString = null;
            pointsString = null;
            teamBadgeUrl = null;
            favoriteTeam = false;
            winsString = null;
            gamesString = null;
            lossesString = null;
            goalsForString = null;
            drawsString = null;
            goalsAgainstString = null;
            teamName = null;
        }
        // 0x73 covers the entry, labelView, extraView, iconView and full-refresh bits, which are
        // the inputs of the highlight and divider decision.
        long extraDirty = dirty & 0x73L;
        boolean extraDisabled;
        if (extraDirty != 0L) {
            // safeUnbox turns a null extraView into false, so a missing flag counts as disabled;
            // bit 0x1000 or 0x800 records which case was taken.
            extraDisabled = !ViewDataBinding.safeUnbox(boolean1);
            if (extraDirty != 0L) {
                if (extraDisabled)
                    dirty |= 0x1000L;
                else
                    dirty |= 0x800L;
            }
        } else {
            extraDisabled = false;
        }
        // When extraView is true (0x800), the flag is read straight from the entry, because
        // favoriteTeam is filled only when the entry bit is dirty. For example, a rebind with only
        // bit 16 set leaves favoriteTeam false but still reads the entry's value.
        boolean isFavorite = (dirty & 0x800L) != 0L && tableEntry != null ? tableEntry.getFavoriteTeam() : favoriteTeam;
        long highlightDirty = dirty & 0x73L;
        boolean highlighted;
        if (highlightDirty != 0L) {
            // A row is highlighted when extraView is false or null, or when the entry is the
            // favourite team.
            if (extraDisabled)
                highlighted = true;
            else
                highlighted = isFavorite;
            if (highlightDirty != 0L) {
                if (highlighted)
                    dirty |= 0x400L;
                else
                    dirty |= 0x200L;
            }
        } else {
            highlighted = false;
        }
        // True when this row's index is the last one
        boolean isLastRow = (dirty & 0x200L) != 0L && ViewDataBinding.safeUnbox(integer) == ViewDataBinding.safeUnbox(integer1) - 1;
        long dividerDirty = dirty & 0x73L;
        // A highlighted row keeps showDivider at its initial true; otherwise the divider shows
        // only on the last row.
        if (dividerDirty != 0L) {
            if (!highlighted)
                showDivider = isLastRow;
        } else {
            showDivider = false;
        }
        // The item binding is applied to the trend list whenever footerView changes and on a full
        // refresh.
        if ((dirty & 0x44L) != 0L)
            ViewBindingsKt.bindRecyclerItems((RecyclerView)leftView, itembinding);
        // One-time setup, run only on a full refresh: the list is not fixed-size, the root gets
        // the click listener, and on API 21 or later nested scrolling is turned off.
        if ((dirty & 0x40L) != 0L) {
            ((RecyclerView)leftView).setHasFixedSize(false);
            rootLayout.setOnClickListener(mCallback18);
            if(ViewDataBinding.getBuildSdkInt() >= 21)
                ((RecyclerView)leftView).setNestedScrollingEnabled(false);
        }
        // The trend list, the root's selected state from isFavorite, the text views, the change
        // arrow and the badge refresh only when the entry or full-refresh bit is set.
        if ((dirty & 0x41L) != 0L) {
            ViewBindingsKt.updateItems((RecyclerView)leftView, trend, false, false);
            ViewBindingsKt.setSelectedWithListener(rootLayout, isFavorite, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(positionText, goalsAgainstString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, goalDiffString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(pointsText, pointsString);
            ViewBindingsKt.setAnimatedDrawable(changeIcon, changeDrawable);
            // noChange, true only for a change of 0, is passed as the arrow's visibility flag.
            ViewBindingsKt.setVisibilityAnimated(changeIcon, noChange, false);
            ImageView badge = teamBadge;
            // The badge loads from teamBadgeUrl, with ic_team_logo_placeholder as the placeholder
            // drawable argument.
            ViewBindingsKt.loadImage(badge, teamBadgeUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(badge.getContext(), R.drawable.ic_team_logo_placeholder), null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(gamesText, teamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(winsText, gamesString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(drawsText, winsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(lossesText, drawsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(goalsForText, lossesString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(goalsAgainstText, goalsForString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView)rightView, positionString);
        }
        // The divider is touched only when one of its 0x73 inputs changed.
        if (dividerDirty != 0L)
            ViewBindingsKt.setVisibilityAnimated(divider, showDivider, false);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 matches every mask in executeBindings (0x41, 0x44, 0x40, 0x73), so a full refresh
            // updates all views.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j) {
        // Always false: with no observed fields there are no field changes to mark.
        return false;
    }

}
