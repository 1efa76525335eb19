/*
 * Holds the views of a message row, which a subclass's constructor hands in once for its binding
 * code to use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the club message binding: the views the subclass binds, in the order of its super call
 * (the reply button is a RoundCornersButton).
 */
public abstract class ChatItemBindingBase extends ViewDataBinding {

    /**
     * Stored as a plain View although the constructor takes an ImageView, so users must cast to
     * reach image calls; the text fields below are widened the same way.
     */
    public final View messageIcon;

    public final Barrier barrier;

    public final View commentImage;

    public final View messageText;

    public final View secondaryText;

    public final View roleText;

    public final View replyButton;

    /**
     * The three text views share a type, so only the order of the super call decides which field
     * gets which view.
     */
    public ChatItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView messageIcon, Barrier barrier, AppCompatImageView commentImage,
            AppCompatTextView messageText, AppCompatTextView secondaryText,
            AppCompatTextView roleText, View replyButton) {
        super(bindingComponent, root, localFieldCount);
        this.messageIcon = messageIcon;
        this.barrier = barrier;
        this.commentImage = commentImage;
        this.messageText = messageText;
        this.secondaryText = secondaryText;
        this.roleText = roleText;
        this.replyButton = replyButton;
    }
}
