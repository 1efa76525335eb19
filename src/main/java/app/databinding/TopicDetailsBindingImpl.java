/*
 * Drives the topic details screen: a header from the view model's topic and its own LiveData
 * fields, a comment list from the view model's paged comments, and three user actions. Setters and
 * onFieldChange only set dirty bits and request a rebind. executeBindings takes and clears the
 * bits under the lock, re-registers the seven observed slots it reads, and writes each view group
 * whose mask overlaps the taken bits. The click and editor callbacks read the current fragment,
 * feeds and handler when they fire, not during a bind.
 */
package app.databinding;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import java.util.Date;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import actions.LongCharSequenceCallback;
import actions.ViewObjectBinder;
import app.adapter.ItemBinding;
import app.adapter.ListBindingAdapters;
import app.viewmodel2.TopicViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.EmojiList;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Binding for fragment_topic_details. Variables: 51 fragment, 123 feeds, 140 pinnedFeeds, 139
 * handler. The handler receives the message input's text on its IME send action, which the send
 * button also fires. The header shows the fragment's topic (author, time, title, text, likes and
 * comments count), the list its comments; the like button hands the topic to feeds. Dirty bits:
 * 0x1 fragment, 0x2 feeds, 0x4 pinnedFeeds, 0x8 handler, 0x10 full rebind, then the observed
 * slots 0 to 6: 0x20 topic, 0x40 title, 0x80 text, 0x100 likes, 0x200 liked, 0x400 comments
 * count, 0x800 comments.
 */
public class TopicDetailsBindingImpl extends TopicDetailsBinding implements callback.TextChangeHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CoordinatorLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @NonNull
    private final callback.TextChangeHandler mCallback2;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public TopicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 23 views: index 0 is the root coordinator, and 1 to 22 go to the
        // superclass in the order of the super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private TopicDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, one per observed LiveData, numbered as in onFieldChange.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (MaterialButton) bindings[3]
            , (ElementsListView) bindings[4]
            , (FrameLayout) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (EmojiList) bindings[8]
            , (AppCompatEditText) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (AppBarLayout) bindings[11]
            , (ImageView) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (MaterialButton) bindings[14]
            , (TextView) bindings[15]
            , (PullToRefresh) bindings[16]
            , (MaterialButton) bindings[17]
            , (CountdownTextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (Toolbar) bindings[21]
            , (TextView) bindings[22]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 1; i < 23; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Source id 1 is the send button, 2 the message input's send action, 3 the like button.
        this.mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _internalCallbackOnClick(1, view);
            }
        };
        this.mCallback3 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _internalCallbackOnClick(3, view);
            }
        };
        // The handler gets this binding as its listener with source id 2, so its events arrive in
        // _internalCallbackOnEditorAction.
        this.mCallback2 = new callback.TextChangeHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x10 is part of every mask executeBindings tests, so all views
            // are written.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false and stores nothing for any id other than the four listed.
        boolean variableSet = true;
        if (51 == variableId) {
            setFragment((TopicDetailsFragment) variable);
        } else if (123 == variableId) {
            setFeeds((ViewObjectBinder<Feed>) variable);
        } else if (140 == variableId) {
            setPinnedFeeds((ViewObjectBinder<Feed>) variable);
        } else if (139 == variableId) {
            setHandler((LongCharSequenceCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable TopicDetailsFragment fragment) {
        // 0x1 is in every fragment-dependent mask, so a new fragment re-reads the view model, both
        // LiveData chains and the comment item binding.
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setFeeds(@Nullable ViewObjectBinder<Feed> feeds) {
        // No mask in executeBindings contains 0x2, 0x4 or 0x8, so setting feeds, pinnedFeeds or
        // handler runs a bind that changes no view; feeds and handler are read only by the
        // callbacks.
        this.mFeeds = feeds;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setPinnedFeeds(@Nullable ViewObjectBinder<Feed> pinnedFeeds) {
        this.mPinnedFeeds = pinnedFeeds;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable LongCharSequenceCallback handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 6 set the bits 0x20 to 0x800 (see the class comment).
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 6) {
            // Only whole-value changes (fieldId 0) from slots 0 to 6 count; anything else leaves
            // the flags alone.
            return false;
        }
        synchronized (this) {
            // Example: the likes LiveData in slot 3 emits, giving 0x20 << 3 = 0x100; slot 6, the
            // comments, gives 0x800.
            mDirtyFlags |= 0x20L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicDetailsFragment fragment = this.mFragment;
        // The view model is looked up once per pass; with no fragment it is null and every value
        // below stays null.
        TopicViewModel viewModel = fragment != null ? fragment.getTopicViewModel() : null;
        ItemBinding<Comment> commentBinding = null;
        Feed topic = null;
        User user = null;
        Date insertedAt = null;
        String title = null;
        String text = null;
        Long likes = null;
        Boolean liked = null;
        Long commentsCount = null;
        PagedList<Comment> comments = null;
        if ((dirtyFlags & 0x11L) != 0 && fragment != null) {
            // The comment item binding is read only on a fragment change or a full rebind (0x11).
            commentBinding = fragment.getAdapterBuilder();
        }
        // A new topic re-points the slots of its own LiveData (title, text, likes, liked, count).
        if ((dirtyFlags & 0x7f1L) != 0) {
            // 0x7f1 covers the fragment, the full rebind and all six topic bits, so a change to
            // any one field, such as likes (0x100), re-reads and re-registers all six; only the
            // blocks whose masks contain 0x100 then write views.
            LiveData<Feed> topicData = viewModel != null ? viewModel.getTopic() : null;
            // Slot 0 follows the topic LiveData itself; a new topic value marks 0x20, which this
            // block and every header mask contain.
            updateLiveDataRegistration(0, topicData);
            topic = topicData != null ? topicData.getValue() : null;
            if (topic != null) {
                user = topic.getUser();
                insertedAt = topic.getInsertedAt();
            }
            // Each field slot is re-pointed at the current topic's LiveData, or unregistered when
            // there is no topic, so a replaced topic's fields stop marking this binding.
            LiveData<String> titleData = topic != null ? topic.getTitle() : null;
            updateLiveDataRegistration(1, titleData);
            title = titleData != null ? titleData.getValue() : null;
            LiveData<String> textData = topic != null ? topic.getText() : null;
            updateLiveDataRegistration(2, textData);
            text = textData != null ? textData.getValue() : null;
            LiveData<Long> likesData = topic != null ? topic.getLikes() : null;
            updateLiveDataRegistration(3, likesData);
            likes = likesData != null ? likesData.getValue() : null;
            LiveData<Boolean> likedData = topic != null ? topic.getLiked() : null;
            updateLiveDataRegistration(4, likedData);
            liked = likedData != null ? likedData.getValue() : null;
            LiveData<Long> countData = topic != null ? topic.getCommentsCount() : null;
            updateLiveDataRegistration(5, countData);
            commentsCount = countData != null ? countData.getValue() : null;
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // Comments depend only on the fragment and slot 6, so topic changes never reach this
            // read.
            LiveData<PagedList<Comment>> commentsData = viewModel != null ? viewModel.getComments() : null;
            updateLiveDataRegistration(6, commentsData);
            comments = commentsData != null ? commentsData.getValue() : null;
        }
        // The listeners read the variables when they fire, so only a full rebind sets them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback3);
            se.velrivik.pitch.utils.ViewBindingsKt.setOnEditorAction(this.msgText, mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The header block (0x31) runs on a fragment change, a full rebind or a new topic, but
            // not on changes to the topic's own field LiveData.
            TextViewBindingAdapter.setText(this.firstText, user != null ? user.getTitleFullName(getRoot().getContext()) : null);
            ViewBindingsKt.loadImage(this.image, user != null ? user.getFavoritePlayerImageUrl() : null, null, null, null, null);
            // The gold member icon is hidden unless a user is present and is a gold member.
            ViewBindingsKt.setGone(this.iconImage, user == null || !user.isGoldMember());
            // Without an insertion time, the countdown view's text is cleared instead of a
            // countdown being started.
            if (insertedAt != null) {
                this.countdownText.setCountdown(insertedAt, null, 0L, true, false);
            } else {
                this.countdownText.setText(null);
            }
        }
        if ((dirtyFlags & 0x71L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, title);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, text);
        }
        if ((dirtyFlags & 0x331L) != 0) {
            // safeUnbox turns a missing liked into false and missing likes into 0, so the count
            // text is 0 until the data arrives.
            LikeButton button = (LikeButton) this.secondButton;
            LikeButton.setCheckedWithText(button, safeUnbox(liked), String.valueOf(safeUnbox(likes)),
                button.getResources().getString(R.string.like));
        }
        if ((dirtyFlags & 0x431L) != 0) {
            // A missing comments count likewise becomes 0.
            ViewBindingsKt.setDuration(this.thirdButton, safeUnbox(commentsCount));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The comment item binding goes in before the items are set by the next block in the
            // same pass.
            ListBindingAdapters.setListItemBinding(this.elementsList, commentBinding);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            ListBindingAdapters.setListItems(this.elementsList, comments);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId == 3) {
            // For a like, the feeds binder gets the clicked view and the topic that is current at
            // click time; nothing happens if either is missing.
            ViewObjectBinder<Feed> feeds = this.mFeeds;
            TopicViewModel viewModel = this.mFragment != null ? this.mFragment.getTopicViewModel() : null;
            Feed topic = viewModel != null ? viewModel.getTopic().getValue() : null;
            if (feeds != null && topic != null) {
                feeds.bind(callbackArg_0, topic);
            }
            return;
        }
        // Any other source id, in practice 1, reaches here; a null input skips the send action.
        AppCompatEditText input = this.msgText;
        if (input != null) {
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        }
    }

    @Override
    public final void _internalCallbackOnEditorAction(int sourceId, CharSequence text) {
        // The topic id is not a variable of this layout; the fragment's handler keys the text by
        // its own topic, so 0 is passed.
        LongCharSequenceCallback handler = this.mHandler;
        // Nothing is sent when no handler is set or the text is null; an empty text still reaches
        // the handler.
        if (handler != null && text != null) {
            handler.accept(0L, text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): feeds
        flag 2 (0x4L): pinnedFeeds
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
        flag 5 (0x20L): fragment.topicViewModel.topic
        flag 6 (0x40L): topic.title
        flag 7 (0x80L): topic.text
        flag 8 (0x100L): topic.likes
        flag 9 (0x200L): topic.liked
        flag 10 (0x400L): topic.commentsCount
        flag 11 (0x800L): fragment.topicViewModel.comments
    flag mapping end*/
    //end
}
