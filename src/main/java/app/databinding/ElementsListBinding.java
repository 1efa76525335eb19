/*
 * Declares the views of a list screen with an input field, action buttons, player controls and a
 * toolbar, plus a StoriesFragment variable set through an abstract setter. The constructor stores
 * each view argument under its layout name. It also stores several views under a second or third
 * name, so different callers can read the same view through whichever field they use. No binding
 * logic lives here: subclasses implement setElementsState and the binding passes.
 */
package app.databinding;

import android.view.View;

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

public abstract class ElementsListBinding extends ViewDataBinding {
    /** Same view as playerControls, under the name the layout's binding uses. */
    public final PlayerControlView playerControlView;
    /** Same view as newCommentsButton, under the name the layout's binding uses. */
    public final ExtendedFloatingActionButton extendedFab;

    // The names the generated binding (and its screen) use for these views and variables.
    public final ElementsListView comments;
    /**
     * Same object as saveButton and scrollButton.
     */
    public final ExtendedFloatingActionButton fab;
    /**
     * Same object as addButton, extraButton and extendedFab.
     */
    public final ExtendedFloatingActionButton newCommentsButton;
    /**
     * Same object as searchInput and commentInput.
     */
    public final AppCompatEditText etComment;

    // The names the generated binding (and its screen) use for these views and variables.
    public final ElementsListView commentsList;
    /**
     * Same object as footerLayout.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatEditText commentInput;
    public final ExtendedFloatingActionButton scrollButton;
    /**
     * Same object as cancelButton, even though the types and names differ in meaning.
     */
    public final MaterialButton likeButton;
    public final ExtendedFloatingActionButton extraButton;
    /**
     * Same object as removeButton; previousButton is clearButton, closeButton is confirmButton and
     * viewsCount is skipButton.
     */
    public final MaterialButton nextButton;
    public final MaterialButton previousButton;
    public final MaterialButton closeButton;
    public final MaterialButton viewsCount;
    /**
     * Holds the constructor's headerLayout_constraintLayout argument.
     */
    public final ConstraintLayout liveView;
    /**
     * Holds the scrim view argument.
     */
    public final View overlayView;

  /**
   * Mutable, unlike the view fields; the value passed to setElementsState is expected to land
   * here.
   */
  public StoriesFragment elementsState;

  public final ElementsListView elementsList;

  public final CoordinatorLayout rootLayout;

  public final AppCompatEditText searchInput;

  public final ExtendedFloatingActionButton saveButton;

  public final MaterialButton cancelButton;

  public final ExtendedFloatingActionButton addButton;

  public final MaterialButton removeButton;

  public final PlayerControlView playerControls;

  public final MaterialButton clearButton;

  public final Toolbar toolbar;

  public final MaterialButton confirmButton;

  public final MaterialButton skipButton;

  public final ConstraintLayout footerLayout;

  public ElementsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElementsListView elementsList, ConstraintLayout footerLayout, ConstraintLayout headerLayout,
      CoordinatorLayout rootLayout, AppCompatEditText searchInput,
      ExtendedFloatingActionButton saveButton, MaterialButton cancelButton,
      ExtendedFloatingActionButton addButton, MaterialButton removeButton,
      PlayerControlView playerControls, View scrim, MaterialButton clearButton, Toolbar toolbar,
      MaterialButton confirmButton, MaterialButton skipButton,
      ConstraintLayout headerLayout_constraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
        this.comments = elementsList;
        this.fab = saveButton;
        this.newCommentsButton = addButton;
        // Reads newCommentsButton after it has been assigned, so this must stay below that line
        // for extendedFab to hold the button.
        this.extendedFab = this.newCommentsButton;
        this.etComment = searchInput;
        this.commentsList = elementsList;
        this.contentLayout = footerLayout;
        this.commentInput = searchInput;
        this.scrollButton = saveButton;
        this.likeButton = cancelButton;
        this.extraButton = addButton;
        this.nextButton = removeButton;
        this.previousButton = clearButton;
        this.closeButton = confirmButton;
        this.viewsCount = skipButton;
        this.liveView = headerLayout_constraintLayout;
        this.overlayView = scrim;
    this.elementsList = elementsList;
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.playerControls = playerControls;
    // Same ordering rule as extendedFab: it copies playerControls, so it must follow that
    // assignment.
    this.playerControlView = this.playerControls;
    this.clearButton = clearButton;
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
    this.skipButton = skipButton;
    // The headerLayout argument is not stored in any field.
    this.footerLayout = footerLayout;
  }

  /**
   * Left to concrete subclasses, which decide how the new state reaches the views.
   */
  public abstract void setElementsState(StoriesFragment elementsState);

}
