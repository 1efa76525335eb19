/*
 * Declares the views and variables of a comment row for data binding, without doing any binding
 * work itself. The constructor stores the avatar, author, body, like button and countdown views in
 * final fields. The four mutable public fields (the comment, its index, its item binding and its
 * object binder) are left for concrete subclasses to fill and read when they bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import actions.ViewObjectBinder;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.utils.ViewBindingsKt;

public abstract class CommentBinding4 extends ViewDataBinding {
    /** The bodyView view passed to the constructor. */
    public final TextView authorView2;

  public Comment comment;

  public Integer commentIndex;

  public app.adapter.ItemBinding<Comment> commentSource;

  public ViewObjectBinder<Comment> commentHolder;

  public final ImageView avatarImage;

  public final TextView authorView;

  public final AppCompatImageButton likeButton;

  public final TextView bodyView;

  public final CountdownTextView timerView;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding first,
   * because Java requires the super call before any field is assigned. The remaining arguments are
   * view references from the inflated layout.
   */
  public CommentBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView avatarImage, TextView authorView, MaterialCardView rootView,
      AppCompatImageButton likeButton, TextView bodyView, CountdownTextView timerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.authorView = authorView;
    this.likeButton = likeButton;
    this.bodyView = bodyView;
    this.authorView2 = bodyView;
    this.timerView = timerView;
  }

}
