/*
 * Binds a feed item and its latest comments to a root layout that holds an included topic layout,
 * a comments list and a "view all" text. Variables arrive through setVariable; each one sets its
 * own bit in mDirtyFlags and asks for a rebind. Two LiveData values of the feed also set bits when
 * they change, through onFieldChange. executeBindings reads and clears the bits under the lock,
 * updates only the views whose inputs changed, and passes the feed and callbacks on to the
 * included binding. invalidateAll must run first, as the constructor does, so that the first pass
 * sets every view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callback.ClickHandler;
import app.adapter.ItemBinding;
import actions.ViewObjectBinder;
import actions.LongCharSequenceCallback;
import adapters.TextBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * The ClickHandler built in the constructor forwards clicks back to this class, through
 * _internalCallbackOnClick.
 */
public class FeedCommentsBinding2 extends FeedCommentsBinding implements ClickHandler.Listener {
    /**
     * Tells mapBindings that view slot 0 includes layout_topic, whose binding is placed in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each input owns one bit: 1 count LiveData, 2 upload LiveData, 4 latest comments LiveData, 8
     * feed, 16 feedSource, 32 isRefreshing, 64 comments, 256 commentCount, 512 feedObserver and
     * 1024 full rebind. Bits 2048 to 16384 are set only inside executeBindings.
     */
    public long mDirtyFlags = -1;
    public final FeedBinding layoutTopic;
    public final LinearLayout commentsContainer;
    public final AppCompatTextView viewAllCommentsText;
    public final View.OnClickListener mCallback3;

    static {
        // Five view slots: 0 root, 1 comments container, 2 list, 3 view-all text and 4 the
        // included topic binding, matching the casts in the private constructor.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includes;
        String[] strArr2 = {"layout_topic"};
        includes.setIncludes(0, strArr2, new int[]{4}, new int[]{R.layout.layout_topic});
    }

    public FeedCommentsBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, null));
    }

    // The views are mapped once and shared between the superclass and this class.
    private FeedCommentsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 3, (RecyclerView) bindings[2], (LinearLayout) bindings[0]);
        ((RecyclerView) bindings[2]).setTag(null);
        FeedBinding layoutTopicBinding = (FeedBinding) bindings[4];
        this.layoutTopic = layoutTopicBinding;
        // Registers the included binding as a child of this one; setLifecycleOwner, invalidateAll
        // and executeBindings all expect layoutTopic to be set.
        if (layoutTopicBinding != null) {
            setContainedBinding(layoutTopicBinding);
        }
        this.commentsContainer = (LinearLayout) bindings[1];
        this.commentsContainer.setTag(null);
        this.viewAllCommentsText = (AppCompatTextView) bindings[3];
        this.viewAllCommentsText.setTag(null);
        this.container.setTag(null);
        // Lets code that holds only the root view find this binding.
        view.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to _internalCallbackOnClick, which does not read it.
        this.mCallback3 = new ClickHandler(this, 1);
        // Sets bit 1024 so that the first executeBindings runs every branch, including the
        // one-time listener and fixed-size setup.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its LiveData bindings follow the same
        // lifecycle.
        this.layoutTopic.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // For each known variable id, the value is stored and its dirty bit is set under the lock;
        // observers of that id are then notified and a rebind is scheduled. An unknown id returns
        // false.
        if (66 == i) {
            this.feed = (Feed) obj;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(66);
            super.requestRebind();
        } else if (123 == i) {
            this.feedSource = (ViewObjectBinder) obj;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(123);
            super.requestRebind();
        } else if (26 == i) {
            this.isRefreshing = (Boolean) obj;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        } else if (25 == i) {
            this.comments = (ItemBinding) obj;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        } else if (11 == i) {
            LiveData clipperUpload = (LiveData) obj;
        } else if (139 == i) {
            this.loadState = (LongCharSequenceCallback) obj;
        } else if (95 == i) {
            this.commentCount = (ViewObjectBinder) obj;
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            notifyPropertyChanged(95);
            super.requestRebind();
        } else if (128 != i) {
            return false;
        } else {
            this.feedObserver = (ViewObjectBinder) obj;
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            notifyPropertyChanged(128);
            super.requestRebind();
        }
        return true;
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        Feed currentFeed = this.feed;
        ViewObjectBinder<Long> commentCountCallback = this.commentCount;
        // Fields are read into locals once. If either the callback or the feed is unset, the click
        // does nothing; otherwise the callback gets the clicked view and the feed's id.
        if (commentCountCallback != null && currentFeed != null) {
            commentCountCallback.bind(view, currentFeed.getId());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean empty;
        Long commentsCountValue;
        String viewAllText;
        List<Comment> latestComments;
        LiveData<List<Comment>> latestCommentsData = null;
        boolean notRefreshing;
        boolean fewComments;
        LiveData<Long> commentsCountData;
        // Flags are swapped out under the lock, so a change that arrives during this pass sets
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Feed currentFeed = this.feed;
        ViewObjectBinder<Feed> feedSourceCallback = this.feedSource;
        boolean refreshing = this.isRefreshing;
        ItemBinding<Comment> itemBinding = this.comments;
        ViewObjectBinder<Long> commentCountCallback = this.commentCount;
        ViewObjectBinder<Feed> feedObserverCallback = this.feedObserver;
        // Mask 1037 covers full rebind, feed, the count LiveData and the latest comments LiveData.
        // Masks 1033 and 1036 narrow it to the inputs of the count text and of the list.
        if ((dirtyFlags & 1037) != 0) {
            if ((1033 & dirtyFlags) != 0) {
                if (currentFeed != null) {
                    commentsCountData = currentFeed.getCommentsCount();
                } else {
                    commentsCountData = null;
                }
                // Registration slot 0 is how onFieldChange later turns a count change into bit 1.
                updateLiveDataRegistration(0, commentsCountData);
                if (commentsCountData != null) {
                    commentsCountValue = (Long) commentsCountData.getValue();
                } else {
                    commentsCountValue = null;
                }
                // The resource string is used as a format pattern, with the count as its only
                // argument.
                viewAllText = String.format(this.viewAllCommentsText.getResources().getString(R.string.view_all_comments), commentsCountValue);
            } else {
                viewAllText = null;
                commentsCountData = null;
                commentsCountValue = null;
            }
            if ((dirtyFlags & 1036) != 0) {
                if (currentFeed != null) {
                    latestCommentsData = currentFeed.getLatestComments();
                } else {
                    latestCommentsData = null;
                }
                // Slot 2 turns a change of the latest comments back into bit 4.
                updateLiveDataRegistration(2, latestCommentsData);
                if (latestCommentsData != null) {
                    latestComments = (List) latestCommentsData.getValue();
                } else {
                    latestComments = null;
                }
            } else {
                latestComments = null;
            }
        } else {
            latestComments = null;
            viewAllText = null;
            commentsCountData = null;
            commentsCountValue = null;
        }
        // Bits 2048/4096 and 8192/16384 select which parts of the visibility conditions are evaluated.
        long visibilityDirty = dirtyFlags & 1069;
        // Mask 1069 adds isRefreshing (32), because both visibility results depend on it.
        if (visibilityDirty != 0) {
            if (!refreshing) {
                notRefreshing = true;
            } else {
                notRefreshing = false;
            }
            if (visibilityDirty != 0) {
                if (notRefreshing) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
        } else {
            notRefreshing = false;
        }
        // The list is checked for emptiness only while refreshing, and a null list counts as not
        // empty. Example: refreshing with 0 comments gives empty true; with 3 comments it gives
        // false.
        if ((2048 & dirtyFlags) != 0) {
            if (currentFeed != null) {
                latestCommentsData = currentFeed.getLatestComments();
            }
            updateLiveDataRegistration(2, latestCommentsData);
            if (latestCommentsData != null) {
                latestComments = (List) latestCommentsData.getValue();
            }
            if (latestComments != null) {
                empty = latestComments.isEmpty();
            } else {
                empty = false;
            }
        } else {
            empty = false;
        }
        long emptyDirty = dirtyFlags & 1069;
        if (emptyDirty != 0) {
            // Whenever isRefreshing is false, empty is forced to true, which hides the comments
            // container and the view-all text.
            if (notRefreshing) {
                empty = true;
            }
            if (emptyDirty != 0) {
                if (empty) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
        } else {
            empty = false;
        }
        // The comment count is read only when empty is false. safeUnbox turns a null count into 0,
        // so a missing count hides the view-all text.
        if ((8192 & dirtyFlags) != 0) {
            if (currentFeed != null) {
                commentsCountData = currentFeed.getCommentsCount();
            }
            updateLiveDataRegistration(0, commentsCountData);
            if (ViewDataBinding.safeUnbox(commentsCountData != null ? (Long) commentsCountData.getValue() : commentsCountValue) < 2) {
                fewComments = true;
            } else {
                fewComments = false;
            }
        } else {
            fewComments = false;
        }
        long goneDirty = dirtyFlags & 1069;
        // Example: refreshing, with 3 latest comments and a count of 5, gives empty false and
        // fewComments false, so the text shows. A count of 1 hides it.
        boolean hideViewAll = goneDirty != 0 ? empty ? true : fewComments : false;
        // Mask 1088 matches a full rebind or a new comments item binding.
        if ((1088 & dirtyFlags) != 0) {
            ViewBindingsKt.bindRecyclerItems(this.recyclerView, itemBinding);
        }
        // Runs only after invalidateAll, because these settings and the click listener depend on
        // no variable.
        if ((dirtyFlags & 1024) != 0) {
            this.recyclerView.setHasFixedSize(false);
            this.layoutTopic.setLiked(Boolean.TRUE);
            this.viewAllCommentsText.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 1036) != 0) {
            ViewBindingsKt.updateItems(this.recyclerView, latestComments, false, false);
        }
        if ((dirtyFlags & 1032) != 0) {
            this.layoutTopic.setFeed(currentFeed);
        }
        if ((dirtyFlags & 1040) != 0) {
            this.layoutTopic.setFeedDeleteCallback(feedSourceCallback);
        }
        // Both the team id and user id callbacks of the topic layout get the same commentCount
        // callback.
        if ((1280 & dirtyFlags) != 0) {
            this.layoutTopic.setTeamIdCallback(commentCountCallback);
            this.layoutTopic.setUserIdCallback(commentCountCallback);
        }
        if ((1536 & dirtyFlags) != 0) {
            this.layoutTopic.setFeedCommentsCallback(feedObserverCallback);
        }
        // Mask 1068 leaves out the count bit, because the container's visibility depends only on
        // refreshing, the feed and its list.
        if ((dirtyFlags & 1068) != 0) {
            ViewBindingsKt.setGone(this.commentsContainer, empty);
        }
        if ((dirtyFlags & 1033) != 0) {
            TextBindingAdapter.setText(this.viewAllCommentsText, viewAllText);
        }
        if (goneDirty != 0) {
            ViewBindingsKt.setGone(this.viewAllCommentsText, hideViewAll);
        }
        // The included binding applies its own pending changes after it has received the new
        // values.
        executeBindingsOn(this.layoutTopic);
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending when this binding has dirty bits or when the included topic binding
        // does.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutTopic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment works here: 1024 alone matches every mask in executeBindings, so
            // any older bits add nothing.
            this.mDirtyFlags = 1024;
        }
        this.layoutTopic.invalidateAll();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the registration slots from executeBindings: 0 for the count (bit
        // 1), 1 for the upload (bit 2) and 2 for the latest comments (bit 4). Any other id returns
        // false.
        if (localFieldId == 0) {
            return onChangeCommentsCount((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return localFieldId != 2 ? false : onChangeComments((MutableLiveData) object, fieldId);
        }
        return onChangeClipperUpload((LiveData) object, fieldId);
    }

    private boolean onChangeCommentsCount(MutableLiveData liveData, int fieldId) {
        // Only fieldId 0 marks the count dirty, and returning true reports the change as handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeClipperUpload(LiveData liveData, int fieldId) {
        // Same rule as for the count, using bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeComments(MutableLiveData liveData, int fieldId) {
        // Same rule as for the count, using bit 4; executeBindings reads this bit through masks
        // 1036, 1068 and 1069.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }
}
