/*
 * Abstract binding for the topic details screen. It keeps the feed list, emoji list, message
 * input, send container, send button and toolbar, along with variable fields and abstract setters
 * under two sets of names that subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import actions.LongCharSequenceCallback;
import actions.ViewObjectBinder;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.EmojiList;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew;

public abstract class TopicDetailsBinding2 extends ViewDataBinding{

    // The names the generated binding (and its screen) use for these views and variables.
    public final ElementsListView commentsList;
    public final AppCompatEditText etComment;

    // The names the generated binding (and its screen) use for these views and variables.
    public TopicDetailsFragmentNew mFragment;
    /**
     * These are separate fields from topicDetails and the feed binders below; nothing in this
     * class copies a value from one set to the other.
     */
    public ViewObjectBinder<Feed> mNewFeedLikes;
    public ViewObjectBinder<Feed> mNewFeedComments;
    public ViewObjectBinder<Feed> mFeedDelete;

    public final ElementsListView feedList;
    public final EmojiList emojiList;
    public final AppCompatEditText messageInput;
    public final ConstraintLayout sendContainer;
    public final MaterialButton sendButton;
    public final Toolbar toolbar;

    public TopicDetailsFragmentNew topicDetails;
    public ViewObjectBinder<Feed> feeds;
    public LongCharSequenceCallback feedFilter;
    public ViewObjectBinder<Feed> newFeeds;
    public ViewObjectBinder<Feed> pendingFeeds;

    /**
     * commentsList and feedList receive the same list view, and etComment and messageInput the
     * same input, so each pair of names reaches one view. The app bar is accepted but not kept.
     */
    public TopicDetailsBinding2(Object bindingComponent, View root, int localFieldCount,
                          AppBarLayout appBar, ElementsListView feedList, EmojiList emojiList,
                          AppCompatEditText messageInput, ConstraintLayout sendContainer, MaterialButton sendButton, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.commentsList = feedList;
        this.etComment = messageInput;
        this.feedList = feedList;
        this.emojiList = emojiList;
        this.messageInput = messageInput;
        this.sendContainer = sendContainer;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }

    /**
     * Each setter is left to a subclass; none here writes a field.
     */
    public abstract void setFeeds(ViewObjectBinder<Feed> feeds);
    public abstract void setNewFeeds(ViewObjectBinder<Feed> newFeeds);
    public abstract void setFeedFilter(LongCharSequenceCallback feedFilter);
    public abstract void setPendingFeeds(ViewObjectBinder<Feed> pendingFeeds);
    // The setters under the generated binding's names.
    public abstract void setFeedDelete(ViewObjectBinder<Feed> feedDelete);
    public abstract void setNewFeedLikes(ViewObjectBinder<Feed> newFeedLikes);
    public abstract void setNewFeedComments(ViewObjectBinder<Feed> newFeedComments);
}
