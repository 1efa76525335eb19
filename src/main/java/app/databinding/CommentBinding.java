/*
 * Abstract data-binding holder for one comment row. It keeps three bindable variables as public
 * fields: the match view model, the comment, and a callback that takes a Comment. It also keeps
 * six child views as final fields, filled once in the constructor. Subclasses supply the binding
 * logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import actions.ObjectCallback;

import app.viewmodel2.MatchViewModel;

import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;

public abstract class CommentBinding extends ViewDataBinding {

    // variables
    public MatchViewModel viewModel;
    public Comment comment;
    public ObjectCallback<Comment> commentListener;

    // views
    public final ImageView avatarImage;
    public final LikeButton likeButton;
    public final AppCompatTextView nameText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView messageText;
    public final RoundCornersButton replyButton;

    public CommentBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, Barrier actionBarrier, LikeButton likeButton, AppCompatTextView nameText, AppCompatTextView dateText, AppCompatTextView messageText, RoundCornersButton replyButton, int i) {
        // localFieldCount tells the base class how many observable fields a subclass will
        // register. The root and binding component go to ViewDataBinding before any view field is
        // stored.
        super(bindingComponent, root, localFieldCount);

        // These views are final, so they can only be set here.
        this.avatarImage = avatarImage;
        this.likeButton = likeButton;
        this.nameText = nameText;
        this.dateText = dateText;
        this.messageText = messageText;
        this.replyButton = replyButton;

    }
}
