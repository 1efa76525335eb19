/*
 * Abstract base for a match screen's binding that holds the views of its layout, handed in once
 * through a subclass's constructor. Several views are reachable under two field names that point
 * at the same object, so a change made through either name affects one view. Two fields hold
 * bindings of included layouts, not views. Nothing here binds data; the base only passes the
 * observed-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.custom.EmojiList;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.custom.PagerLayout;
import se.velrivik.pitch.ui.fragment.MatchFragment;

public abstract class MatchFragmentBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final FrameLayout checkinOverlay;
    /**
     * Same RecyclerView as recyclerView.
     */
    public final RecyclerView clubComments;
    /**
     * Same RecyclerView as eventsList.
     */
    public final RecyclerView otherComments;

    // The names the generated binding (and its screen) use for these views and variables.
    public final AppCompatTextView awayLabel;
    /**
     * Same ConstraintLayout as mainLayout.
     */
    public final ConstraintLayout root;
    public final AppBarLayout appbar;
    /**
     * Holds the same AppBarLayout as appbar; the two names differ only in case.
     */
    public final AppBarLayout appBar;
    public final ConstraintLayout containerLayout;
    public final MaterialButton actionButton;
    public final ForegroundImageView foregroundImage;
    /**
     * Same FrameLayout as checkinOverlay.
     */
    public final FrameLayout contentFrame;
    public final RecyclerView eventsList;
    public final AppCompatEditText searchInput;
    public final EmojiList emojiList;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final AppCompatTextView labelLeft;
    /**
     * Same text view as awayLabel.
     */
    public final AppCompatTextView labelRight;
    public final AppCompatTextView titleLabel;
    public final Toolbar toolbar;
    public final ConstraintLayout headerLayout;
    public final RecyclerView recyclerView;
    public final MaterialButton secondaryButton;
    public final MaterialButton primaryButton;
    public final AppCompatTextView titleText;
    public final MaterialButton tabButton;
    public final ConstraintLayout mainLayout;
    public final Space spacer;
    /**
     * footerBinding and statsBinding hold binding objects for included layouts, not views.
     */
    public final MatchBindingBase footerBinding;
    public final PlainBinding statsBinding;
    public final PagerLayout pagerLayout;
    /**
     * The only field that is not final and is not set by the constructor, so it stays null until
     * something assigns it.
     */
    public MatchFragment matchFragment;

    /**
     * Parameters arrive in the subclass's mapped-view order. The assignments below, not the
     * parameter positions, decide which field each view goes into.
     */
    public MatchFragmentBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Barrier firstBarrier, Barrier secondBarrier, MaterialButton primaryButton, FrameLayout contentFrame, MaterialButton secondaryButton, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, ConstraintLayout headerLayout, TextView textView, RecyclerView recyclerView, AppCompatTextView titleText, EmojiList emojiList, AppCompatEditText searchInput, ConstraintLayout containerLayout, ForegroundImageView foregroundImage, RecyclerView eventsList, PagerLayout pagerLayout, MaterialButton tabButton, ConstraintLayout mainLayout, MaterialButton actionButton, Space spacer, PlainBinding statsBinding, MatchBindingBase footerBinding, AppCompatImageView iconLeft, AppCompatTextView labelLeft, AppCompatImageView iconRight, AppCompatTextView labelRight, Toolbar toolbar, AppCompatTextView titleLabel) {
        // localFieldCount is the number of observable slots that ViewDataBinding reserves for the
        // subclass's registrations.
        super(bindingComponent, root, localFieldCount);
        this.checkinOverlay = contentFrame;
        this.clubComments = recyclerView;
        this.otherComments = eventsList;
        this.awayLabel = labelRight;
        this.root = mainLayout;
        this.appbar = appBar;
        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.contentFrame = contentFrame;
        this.secondaryButton = secondaryButton;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.emojiList = emojiList;
        this.searchInput = searchInput;
        this.containerLayout = containerLayout;
        this.foregroundImage = foregroundImage;
        this.eventsList = eventsList;
        this.pagerLayout = pagerLayout;
        this.tabButton = tabButton;
        this.mainLayout = mainLayout;
        this.actionButton = actionButton;
        this.spacer = spacer;
        this.statsBinding = statsBinding;
        this.footerBinding = footerBinding;
        this.iconLeft = iconLeft;
        this.labelLeft = labelLeft;
        this.iconRight = iconRight;
        this.labelRight = labelRight;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
    }
}
