/*
 * Holds the views of a chat list row for data binding, storing them in Object-typed fields so that
 * each of three constructors can fill the same slots from a different layout's widget types.
 * Callers cast a field back to the widget type of the layout in use, while the chat and callback
 * fields are plain variables set from outside.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.model.entities.chat.Chat;
import se.velrivik.pitch.ui.custom.RoundCornersButton;

public abstract class ChatItemBinding extends ViewDataBinding {
    /** Same view as tagView, under the name the layout's binding uses. */
    public Object footerView;
    public Object data;
    public actions.ObjectCallback<Chat> mChatCallback;
    /** The chat click callback as the item layout binds it. */
    public actions.ObjectCallback<Chat> chatCallback;
    /**
     * These are typed Object because one slot holds a different widget per constructor: avatarView
     * is a TextView in the first constructor and a CircleImageView in the second.
     */
    public final Object headerView;
    public final Object subtitleView;
    public final Object timeView;
    public final Object badgeView;
    public final Object avatarView;
    public final Object titleView;
    public Object tagView;

    public ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerView, TextView textView, View subtitleView, TextView timeView, TextView badgeView, TextView avatarView, TextView titleView, TextView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.badgeView = badgeView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.tagView = tagView;
        // Here footerView gets the separate textView argument rather than the view stored in
        // tagView.
        this.footerView = textView;
    }

    /**
     * The item_chat views go to the fields ChatItemBinding2 reads them from: timeView the title
     * text, avatarView the CircleImageView, badgeView the unread count, tagView the relative time.
     */
    public ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, Barrier subtitleView, AppCompatTextView badgeView, Barrier timeView, CircleImageView titleView, View headerView, RelativeTimeTextView tagView, AppCompatTextView avatarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.badgeView = avatarView;
        this.timeView = badgeView;
        this.titleView = titleView;
        this.headerView = headerView;
        this.tagView = tagView;
        // Must run after tagView is assigned; in the reverse order footerView would copy null.
        this.footerView = this.tagView;
        this.avatarView = titleView;
    }

    /**
     * This constructor leaves tagView and footerView unassigned, so both stay null for rows built
     * through it.
     */
    public ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView subtitleView, Barrier barrier, AppCompatImageView timeView, AppCompatTextView badgeView, AppCompatTextView avatarView, AppCompatTextView titleView, RoundCornersButton headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.badgeView = badgeView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.headerView = headerView;
    }
}
