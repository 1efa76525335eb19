/*
 * Binds one feed post into a scrollable card made of a title, a body text and two included
 * layouts: a header and a content-buttons bar. Setters store the feed, the preview flag and the
 * callbacks, set a dirty bit and request a rebind. The feed's text, likes, liked and title
 * LiveData are registered in slots 0–3, so their emissions come back through onFieldChange as bits
 * 1, 2, 4 and 8. executeBindings clears the pending bits under the lock, re-reads only what the
 * masks require, pushes values into the two child bindings and then runs their bindings in the
 * same pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.Date;

import actions.ViewObjectBinder;
import actions.ViewCallback;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class FeedItemBinding extends FeedBinding implements ClickHandler.Listener {
    /**
     * Describes 7 binding slots with two included layouts: the view in slot 1 holds
     * layout_content_buttons_dark as slot 6, and the view in slot 2 holds layout_article_header as
     * slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Pending bits: 1 text, 2 likes, 4 liked and 8 title (LiveData emissions); 0x10 feed, 0x20
     * open callback, 0x40 comments callback, 0x80 preview flag, 0x100 likes callback, 0x200
     * options callback, 0x400 share callback; 0x800 full invalidation.
     */
    public long dirtyFlags = -1L;
    public final NestedScrollView scrollView;
    public final FeedBinding2 contentButtons;
    public final LinearLayout contentContainer;
    public final ProfileHeaderBinding3 header;
    public final AppCompatTextView titleView;
    public final AppCompatTextView bodyView;
    public final View.OnClickListener containerClickListener;

    static {
        INCLUDES.setIncludes(1, new String[]{"layout_content_buttons_dark"}, new int[]{6},
                new int[]{R.layout.layout_content_buttons_dark});
        INCLUDES.setIncludes(2, new String[]{"layout_article_header"}, new int[]{5},
                new int[]{R.layout.layout_article_header});
    }

    public FeedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, null));
    }

    private FeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        contentButtons = (FeedBinding2) bindings[6];
        // Links each included binding to this one as its container; their values are still pushed
        // and executed explicitly from executeBindings.
        setContainedBinding(contentButtons);
        contentContainer = (LinearLayout) bindings[2];
        contentContainer.setTag(null);
        header = (ProfileHeaderBinding3) bindings[5];
        setContainedBinding(header);
        titleView = (AppCompatTextView) bindings[3];
        titleView.setTag(null);
        bodyView = (AppCompatTextView) bindings[4];
        bodyView.setTag(null);
        // Tags the root with this binding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        containerClickListener = new ClickHandler(this, 1);
        // Sets the invalidation bit and invalidates both children, so the first pass fills every
        // view.
        invalidateAll();
    }

    /**
     * Passes the owner on to both included bindings, so their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        contentButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches each known variable id to its setter; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (193 == variableId) {
            setFeed((Feed) variable);
        } else if (103 == variableId) {
            setOpenCallback((ViewObjectBinder) variable);
        } else if (123 == variableId) {
            setCommentsCallback((ViewObjectBinder) variable);
        } else if (64 == variableId) {
            setIsPreview((Boolean) variable);
        } else if (101 == variableId) {
            setLikesCallback((ViewObjectBinder) variable);
        } else if (128 == variableId) {
            setOptionsCallback((ViewObjectBinder) variable);
        } else {
            if (140 != variableId) {
                return false;
            }
            setShareCallback((ViewObjectBinder) variable);
        }
        return true;
    }

    /**
     * Each setter below stores the value, sets its dirty bit under the lock, notifies the property
     * id and requests a rebind. The preview flag's bit 0x80 drives nested scrolling and the
     * read-more body.
     */
    @Override
    public void setIsPreview(Boolean isPreview) {
        this.isPreview = isPreview;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public void setLikesCallback(ViewObjectBinder<Long> likesCallback) {
        this.likesCallback = likesCallback;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Bit 0x20 is part of no mask in executeBindings; the open callback is read only when the
     * container is clicked.
     */
    @Override
    public void setOpenCallback(ViewObjectBinder<Long> openCallback) {
        this.openCallback = openCallback;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public void setCommentsCallback(ViewObjectBinder<Feed> commentsCallback) {
        this.commentsCallback = commentsCallback;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public void setOptionsCallback(ViewObjectBinder<Feed> callback) {
        optionsCallback = callback;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(128);
        requestRebind();
    }

    @Override
    public void setShareCallback(ViewObjectBinder<Feed> callback) {
        shareCallback = callback;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }

    /**
     * A new feed (0x10) re-reads all four LiveData and re-registers their slots, so emissions from
     * the previous feed's LiveData no longer mark this binding dirty.
     */
    @Override
    public void setFeed(Feed feed) {
        this.feed = feed;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(193);
        requestRebind();
    }

    // FeedBinding's setters, as the screens that include layout_topic call them, feed this
    // layout's variables: the Boolean is the preview flag, the comments callback is the comments
    // callback, delete goes through the options action, likes of the whole feed go to the
    // share/feed slot, and the two id callbacks are the likes and open callbacks.
    @Override
    public void setLiked(Boolean liked) {
        this.liked = liked;
        setIsPreview(liked);
    }

    @Override
    public void setFeedCommentsCallback(ViewObjectBinder<Feed> callback) {
        feedCommentsCallback = callback;
        setCommentsCallback(callback);
    }

    @Override
    public void setFeedDeleteCallback(ViewObjectBinder<Feed> callback) {
        feedDeleteCallback = callback;
        setOptionsCallback(callback);
    }

    @Override
    public void setFeedLikesCallback(ViewObjectBinder<Feed> callback) {
        feedLikesCallback = callback;
        setShareCallback(callback);
    }

    @Override
    public void setTeamIdCallback(ViewObjectBinder<Long> callback) {
        teamIdCallback = callback;
        setLikesCallback(callback);
    }

    @Override
    public void setUserIdCallback(ViewObjectBinder<Long> callback) {
        userIdCallback = callback;
        setOpenCallback(callback);
    }

    /**
     * safeUnbox turns a null preview flag into false, so an unset flag keeps clicks from doing
     * anything; the feed's id is passed to the open callback together with the clicked view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        Boolean isPreview = this.isPreview;
        Feed feed = this.feed;
        ViewObjectBinder<Long> openCallback = this.openCallback;
        // The container only opens the feed item while shown as a preview
        if (ViewDataBinding.safeUnbox(isPreview) && openCallback != null && feed != null) {
            openCallback.bind(view, feed.getId());
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Swaps the pending bits out under the lock, so changes arriving during the pass schedule
        // another one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Feed feed = this.feed;
        ViewObjectBinder<Feed> commentsCallback = this.commentsCallback;
        Boolean isPreview = this.isPreview;
        ViewObjectBinder<Long> likesCallback = this.likesCallback;
        ViewObjectBinder<Feed> optionsCallback = this.optionsCallback;
        ViewObjectBinder<Feed> shareCallback = this.shareCallback;
        Long likes;
        User user;
        String authorName;
        Boolean liked;
        Date insertedAt;
        String text;
        String title;
        // 0xa9f covers every bit that needs feed data. Example: a title emission sets only bit 8,
        // so of the blocks below only the title one re-reads its LiveData, and later only the
        // title view is set.
        if ((0xa9fL & flags) != 0L) {
            if ((flags & 0x891L) != 0L) {
                LiveData textData;
                if (feed != null) {
                    textData = feed.getText();
                } else {
                    textData = null;
                }
                // Points slot 0 at the current feed's text LiveData; passing null clears the slot,
                // so a missing feed stops the earlier observation.
                updateLiveDataRegistration(0, textData);
                if (textData != null) {
                    text = (String) textData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            if ((flags & 0x812L) != 0L) {
                LiveData likesData;
                if (feed != null) {
                    likesData = feed.getLikes();
                } else {
                    likesData = null;
                }
                updateLiveDataRegistration(1, likesData);
                if (likesData != null) {
                    likes = (Long) likesData.getValue();
                } else {
                    likes = null;
                }
            } else {
                likes = null;
            }
            if ((flags & 0x810L) != 0L) {
                if (feed != null) {
                    user = feed.getUser();
                    insertedAt = feed.getInsertedAt();
                } else {
                    user = null;
                    insertedAt = null;
                }
                // The author name is formatted from the user with the root view's context and
                // later goes to header.setLocation.
                authorName = user != null ? user.getTitleFullName(getRoot().getContext()) : null;
            } else {
                user = null;
                authorName = null;
                insertedAt = null;
            }
            if ((flags & 0x814L) != 0L) {
                LiveData likedData;
                if (feed != null) {
                    likedData = feed.getLiked();
                } else {
                    likedData = null;
                }
                updateLiveDataRegistration(2, likedData);
                if (likedData != null) {
                    liked = (Boolean) likedData.getValue();
                } else {
                    liked = null;
                }
            } else {
                liked = null;
            }
            if ((flags & 0x818L) != 0L) {
                LiveData titleData;
                if (feed != null) {
                    titleData = feed.getTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(3, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            liked = null;
            title = null;
            text = null;
            likes = null;
            user = null;
            authorName = null;
            insertedAt = null;
        }
        // Each mask combines the variable's own bit with 0x800, plus the feed or LiveData bits
        // where the value depends on them, so one setter call refreshes only the views it feeds.
        long commentsFlags = flags & 0x840L;
        long textFlags = flags & 0x891L;
        boolean scrollingEnabled;
        boolean preview;
        if (textFlags != 0L) {
            // A null preview flag unboxes to false, which leaves nested scrolling enabled.
            preview = ViewDataBinding.safeUnbox(isPreview);
            if ((flags & 0x880L) != 0L) {
                scrollingEnabled = ViewDataBinding.safeUnbox(!preview);
            } else {
                scrollingEnabled = false;
            }
        } else {
            scrollingEnabled = false;
            preview = false;
        }
        long likesCallbackFlags = flags & 0x900L;
        long optionsFlags = flags & 0xa10L;
        // The options action is rebuilt from the current feed whenever the feed, the options
        // callback or the invalidation bit is set; with no options callback the header receives
        // null.
        ViewCallback optionsAction = optionsFlags != 0L && optionsCallback != null ? optionsCallback.createBinding(feed) : null;
        long shareFlags = flags & 0xc00L;
        // Nested scrolling is switched off while previewing, and is applied only on SDK 21 and
        // above.
        if ((flags & 0x880L) != 0L && getBuildSdkInt() >= 21) {
            scrollView.setNestedScrollingEnabled(scrollingEnabled);
        }
        // The feed, insertion date, author name and author go to the children's setFeed,
        // setCountdownTime, setLocation and setUser.
        if ((flags & 0x810L) != 0L) {
            contentButtons.setFeed(feed);
            header.setCountdownTime(insertedAt);
            header.setLocation(authorName);
            header.setUser(user);
        }
        // The likes count goes to contentButtons.setFeedId, and below the liked flag goes to
        // setVisible.
        if ((flags & 0x812L) != 0L) {
            contentButtons.setFeedId(likes);
        }
        if ((0x814L & flags) != 0L) {
            contentButtons.setVisible(liked);
        }
        // The likes, comments and share callbacks are handed to contentButtons as setIdsLiveData,
        // setFeedsLiveData and setFeedLiveData.
        if (likesCallbackFlags != 0L) {
            contentButtons.setIdsLiveData(likesCallback);
        }
        if (commentsFlags != 0L) {
            contentButtons.setFeedsLiveData(commentsCallback);
        }
        if (shareFlags != 0L) {
            contentButtons.setFeedLiveData(shareCallback);
        }
        // The container listener never changes, so it is attached only on full invalidation.
        if ((0x800L & flags) != 0L) {
            contentContainer.setOnClickListener(containerClickListener);
        }
        if (optionsFlags != 0L) {
            header.setStats(optionsAction);
        }
        if ((flags & 0x818L) != 0L) {
            TextBindingAdapter.setText(titleView, title);
        }
        // The body is re-laid through setTextWithReadMore with the preview flag whenever the text,
        // the preview flag or the feed changes.
        if (textFlags != 0L) {
            ViewBindingsKt.setTextWithReadMore(bodyView, text, 160, null, preview);
        }
        // Runs the children's pending bindings now, so the values set above reach their views in
        // this same pass.
        executeBindingsOn(header);
        executeBindingsOn(contentButtons);
    }

    /**
     * Reports pending work if this binding or either child has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (contentButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x800, which every mask includes, and invalidates both children before requesting
     * the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2048L;
        }
        header.invalidateAll();
        contentButtons.invalidateAll();
        requestRebind();
    }

    /**
     * Slots 0–3 are the text, likes, liked and title LiveData registered in executeBindings; field
     * id 0 signals a value change and sets bit 1, 2, 4 or 8. Any other slot or field id returns
     * false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData data = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
