/*
 * Abstract base for a video player screen's binding that keeps the views of its layout and a
 * StoriesFragment variable. The constructor stores each view, several of them under more than one
 * field name that points at the same object, and binds no data. Setting the variable is left to
 * the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.binding2.StoriesFragment;

import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PlayerControlView;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.custom.SegmentedProgressBar;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final PlayerControlView playerView;
    /**
     * loadingView is the same view as divider, and etComment is the same view as commentInput.
     */
    public final View loadingView;
    public final AppCompatEditText etComment;
    /**
     * rvComments, comments and playerList all refer to one ElementsListView.
     */
    public final ElementsListView rvComments;
    /**
     * Same LinearLayout as controlsLayout.
     */
    public final LinearLayout createAccountButton;

    // The names the generated binding (and its screen) use for these views and variables.
    public final LinearLayout bottomSheet;
    public final ElementsListView comments;
    /**
     * Same button as fab.
     */
    public final ExtendedFloatingActionButton newCommentsButton;
    /**
     * Same bar as progressBar.
     */
    public final SegmentedProgressBar progress;
    public final MaterialButton likeButton;
    public final RoundCornersButton backButton;
    /**
     * Also reachable as bottomSheet.
     */
    public final LinearLayout rootLayout;
    public final MaterialButton muteButton;
    public final LinearLayout controlsLayout;
    public final ElementsListView playerList;
    public final SegmentedProgressBar progressBar;
    public final ExtendedFloatingActionButton fab;
    public final CoordinatorLayout coordinator;
    public final MaterialButton nextButton;
    public final TextView timeText;
    public final Toolbar toolbar;
    public final MaterialButton shareButton;
    public final AppCompatEditText commentInput;
    public final PlayerControlView playerControls;
    public final View divider;

    /**
     * The constructor does not set it, so it stays null until assigned. setViewModel is declared
     * for that purpose.
     */
    public StoriesFragment viewModel;

    /**
     * Parameters arrive in the subclass's mapped-view order. The assignments below decide which
     * field each view goes into, and one argument can fill two or three fields.
     */
    public VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, RoundCornersButton backButton, ElementsListView playerList, CoordinatorLayout outerCoordinator, ConstraintLayout contentLayout, CoordinatorLayout coordinator, LinearLayout controlsLayout, AppCompatEditText commentInput, ExtendedFloatingActionButton fab, MaterialButton muteButton, PlayerControlView playerControls, View divider, MaterialButton shareButton, SegmentedProgressBar progressBar, TextView timeText, View spacerView, Toolbar toolbar, MaterialButton likeButton, MaterialButton nextButton) {
        super(bindingComponent, root, localFieldCount);
        this.playerView = playerControls;
        this.loadingView = divider;
        this.etComment = commentInput;
        this.rvComments = playerList;
        this.createAccountButton = controlsLayout;
        this.bottomSheet = rootLayout;
        this.comments = playerList;
        this.newCommentsButton = fab;
        this.progress = progressBar;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.playerList = playerList;
        this.coordinator = coordinator;
        this.controlsLayout = controlsLayout;
        this.commentInput = commentInput;
        this.fab = fab;
        this.muteButton = muteButton;
        this.playerControls = playerControls;
        this.divider = divider;
        this.shareButton = shareButton;
        this.progressBar = progressBar;
        this.timeText = timeText;
        this.toolbar = toolbar;
        this.likeButton = likeButton;
        this.nextButton = nextButton;
    }

    /**
     * Implemented by the concrete subclass. This base only declares it and stores nothing.
     */
    public abstract void setViewModel(StoriesFragment viewModel);
}
