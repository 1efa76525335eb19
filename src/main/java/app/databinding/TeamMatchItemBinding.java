/*
 * Abstract binding base for a team match card. The constructor keeps nine views as final fields,
 * while the match, selector, competition drawable, progress and sport branch are mutable fields it
 * leaves null or 0. Subclasses implement the five abstract setters. The three concrete methods at
 * the end only forward to setProgress, setCompetition and setSportBranch, so they behave however
 * the subclass implements those setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import actions.ViewObjectBinder;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;

public abstract class TeamMatchItemBinding extends ViewDataBinding {

    public Drawable competition;

    public final MaterialCardView card;

    public final AppCompatImageView logoImage;

    public Match match;

    public ViewObjectBinder<Match> matchSelector;

    public final TextView subtitleText;

    public final TextView titleText;

    public TeamsFragment.PagerAdapter.SportBranch sportBranch;

    public float progress;

    public final TextView dateText;

    public final TextView timeText;

    public final AppCompatImageView playImage;

    public final ConstraintLayout rootLayout;

    public final TextView scoreText;

    /**
     * Only the root layout, card, image views and text views are kept; the remaining arguments are
     * passed in but not stored.
     */
    public TeamMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, MaterialCardView card, TextView titleText, Space space, FrameLayout frameLayout, LinearLayout linearLayout, AppCompatImageView logoImage, TextView subtitleText, AppCompatImageView playImage, TextView scoreText, TextView dateText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.card = card;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.playImage = playImage;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    /**
     * setCompetition, setProgress and setSportBranch are also reached through setIcon,
     * setCornerRadius and setSortOrder, so each implementation serves both names.
     */
    public abstract void setCompetition(Drawable p);

    public abstract void setMatch(Match p);

    public abstract void setMatchSelector(ViewObjectBinder<Match> p);

    public abstract void setProgress(float p);

    public abstract void setSportBranch(TeamsFragment.PagerAdapter.SportBranch p);

    /** The card's corner radius under its layout variable's name (held in progress). */
    public void setCornerRadius(float cornerRadius) {
        setProgress(cornerRadius);
    }

    /** The competition icon under its layout variable's name. */
    public void setIcon(Drawable icon) {
        setCompetition(icon);
    }

    /** The sport branch under its layout variable's name. */
    public void setSortOrder(TeamsFragment.PagerAdapter.SportBranch sortOrder) {
        setSportBranch(sortOrder);
    }

}
