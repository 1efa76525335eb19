/*
 * Binds one feed post to its card: author views come from the layout, while the post's text,
 * title, time, like state and comment count are read from LiveData on the Feed item and pushed
 * into the views. Callers hand in the Feed and the like handler through setVariable, which marks
 * dirty bits and requests a rebind. Each observed LiveData is registered in a numbered slot, and a
 * change reported through onFieldChange sets that slot's bit. executeBindings then takes and
 * clears the bit set under a lock and refreshes only the views whose masks overlap it. Taps on the
 * share and like buttons come back through ClickHandler into _internalCallbackOnClick.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.Date;

import app.callback.ClickHandler;
import app.config.AppConfig;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.share.ShareHelper;
import actions.ViewObjectBinder;

/**
 * Dirty-bit layout: bits 0x1 to 0x20 track the comments-count, title, liked, likes, text and
 * logged-in LiveData in that order, 0x40 the like handler, 0x80 the feed and 0x100 a full
 * invalidation.
 */
public class FeedItemBinding4 extends BaseLayoutBinding implements ClickHandler.Listener {
    // The post time (the base's auxiliary slot) and the title (its trailing slot).
    public final Object timerView;
    public final Object footerView;
    // Variables: the like handler and the feed item.
    public Object objectBinder;
    public Object feed;

    /**
     * Views that have ids but no binding expressions, mapped to their slots in the array that
     * mapBindings fills; slots 0 to 6 hold the root and the tagged views.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.authorAvatar, 7);
        VIEW_IDS.put(R.id.authorName, 8);
        VIEW_IDS.put(R.id.dot, 9);
        VIEW_IDS.put(R.id.barrier, 10);
    }

    public final RoundCornersButton shareButton;
    public final LikeButton likeButton;
    public final RoundCornersButton commentButton;
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener likeClickListener;
    /**
     * Pending-change bits; every read-modify-write happens while holding this object's monitor.
     */
    public long dirtyFlags;

    public FeedItemBinding4(DataBindingComponent component, View v) {
        // mapBindings walks the view tree and collects 11 views into an array, tagged views by
        // their tag index and VIEW_IDS views by id.
        this(component, v, ViewDataBinding.mapBindings(component, v, 11, null, VIEW_IDS));
    }

    private FeedItemBinding4(DataBindingComponent component, View v, Object[] objArray) {
        // The 6 matches the six slots, 0 to 5, that updateLiveDataRegistration and onFieldChange
        // use below.
        super(component, v, 6,
                (AppCompatImageView) objArray[7],
                (AppCompatTextView) objArray[8],
                (Barrier) objArray[10],
                (AppCompatTextView) objArray[9],
                (AppCompatTextView) objArray[3],
                (CountdownTextView) objArray[1],
                (AppCompatTextView) objArray[2]);
        this.dirtyFlags = -1L;
        this.timerView = this.auxiliaryView;
        this.footerView = this.trailingView;
        ((ConstraintLayout) objArray[0]).setTag(null);
        this.shareButton = (RoundCornersButton) objArray[4];
        this.shareButton.setTag(null);
        this.likeButton = (LikeButton) objArray[5];
        this.likeButton.setTag(null);
        this.commentButton = (RoundCornersButton) objArray[6];
        this.commentButton.setTag(null);
        ((AppCompatTextView) this.extraView).setTag(null);
        ((CountdownTextView) this.timerView).setTag(null);
        ((AppCompatTextView) this.footerView).setTag(null);
        v.setTag(R.id.dataBinding, this);
        // The number given to ClickHandler is the part id that _internalCallbackOnClick switches
        // on: 1 shares, 2 likes.
        this.shareClickListener = new ClickHandler(this, 1);
        this.likeClickListener = new ClickHandler(this, 2);
        // Replaces the -1 set above with just the full-invalidation bit 0x100 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 123 is the like handler and 9 the feed; any other id returns false, telling the
        // caller this binding has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (123 == variableId) {
            objectBinder = (ViewObjectBinder) value;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x40L;
            }
            notifyPropertyChanged(123);
            requestRebind();
        }
        else if (9 != variableId) {
            return false;
        }
        else {
            feed = (Feed) value;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x80L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int code) {
        switch(index) {
            case 0:
                androidx.lifecycle.MutableLiveData observable0 = (androidx.lifecycle.MutableLiveData)object;
                if (code == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 1L;
                        return true;
                    }
                }
                return false;
            case 1:
                androidx.lifecycle.MutableLiveData observable1 = (androidx.lifecycle.MutableLiveData)object;
                if (code == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 2L;
                        return true;
                    }
                }
                return false;
            case 2:
                androidx.lifecycle.MutableLiveData observable2 = (androidx.lifecycle.MutableLiveData)object;
                if (code == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 4L;
                        return true;
                    }
                }
                return false;
            case 3:
                androidx.lifecycle.MutableLiveData observable3 = (androidx.lifecycle.MutableLiveData)object;
                if (code == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 8L;
                        return true;
                    }
                }
                return false;
            case 4:
                androidx.lifecycle.MutableLiveData observable4 = (androidx.lifecycle.MutableLiveData)object;
                if (code == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 16L;
                        return true;
                    }
                }
                return false;
            case 5:
                LiveData data0 = (LiveData)object;
                if (code == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 0x20L;
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Feed item;
        Date date;
        String title;
        String commentWord;
        String likeCount;
        String text;
        boolean canBeLiked;
        long commentsCount;
        Boolean liked;
        Long likesCount;
        boolean showComments;
        // Snapshot and clear the bits in one locked step, so a change arriving while the views are
        // being set marks the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        item = (Feed) this.feed;

        // Runs only on a full invalidation; showComments ends up true when comments are not
        // enabled or no features are configured, and that value goes to setGone for the comment
        // button.
        if ((dirtyFlags & 0x100L) == 0L) {
            showComments = false;
        }
        else {
            AppConfig.Features features = ((KbfcFlavorConfig) KbfcFlavorConfig.defaultFlavor).getFeatures();
            showComments = (features != null ? features.areCommentsEnabled : false) == false;
        }

        // 0x120 is the full-invalidation bit plus slot 5; re-registering the logged-in LiveData
        // keeps it observed, and a null or unset value unboxes to false.
        if ((dirtyFlags & 0x120L) == 0L) {
            canBeLiked = false;
        }
        else {
            LiveData<Boolean> liveData0 = CurrentUser.INSTANCE.getLoggedInLiveData();
            updateLiveDataRegistration(5, liveData0);
            canBeLiked = ViewDataBinding.safeUnbox((liveData0 != null) ? liveData0.getValue() : null);
        }

        // 0x19F covers the feed, a full invalidation and slots 0 to 4, so a change in only the
        // login state or the like handler skips every feed read.
        if ((dirtyFlags & 0x19FL) == 0L) {
            likesCount = null;
            title = null;
            commentsCount = 0L;
            liked = null;
            likeCount = null;
            date = null;
            text = null;
            commentWord = null;
        }
        else {
            // Each read below re-registers its LiveData in a fixed slot; with a null feed the slot
            // is registered with null and the value falls back to null or zero.
            if ((dirtyFlags & 0x181L) == 0L) {
                commentsCount = 0L;
            }
            else {
                LiveData<Long> liveData1 = (item != null) ? item.getCommentsCount() : null;
                updateLiveDataRegistration(0, liveData1);
                commentsCount = ViewDataBinding.safeUnbox((liveData1 != null) ? liveData1.getValue() : null);
            }

            if ((dirtyFlags & 0x182L) == 0L) {
                title = null;
            }
            else {
                LiveData<String> liveData2 = (item != null) ? item.getTitle() : null;
                updateLiveDataRegistration(1, liveData2);
                title = (liveData2 != null) ? liveData2.getValue() : null;
            }

            // Example: when only the likes LiveData changes, onFieldChange(3) sets 0x8; 0x8 lies
            // in 0x18C but not in 0x182 or 0x190, so the like state is refreshed while title and
            // text are left alone. A null like count unboxes to 0 and is shown as "0".
            if ((dirtyFlags & 0x18CL) == 0L) {
                commentWord = null;
                liked = null;
                likeCount = null;
                likesCount = null;
            }
            else {
                LiveData<Boolean> liveData3 = (item != null) ? item.getLiked() : null;
                LiveData<Long> liveData4 = (item != null) ? item.getLikes() : null;
                updateLiveDataRegistration(2, liveData3);
                updateLiveDataRegistration(3, liveData4);
                liked = (liveData3 != null) ? ((Boolean)liveData3.getValue()) : null;
                likesCount = (liveData4 != null) ? ((Long)liveData4.getValue()) : null;
                likeCount = String.valueOf(ViewDataBinding.safeUnbox(likesCount));
                commentWord = this.likeButton.getResources().getString(R.string.like);
            }

            // The post time is a plain value, not LiveData, so it is re-read only when the feed is
            // replaced or everything is invalidated (0x180).
            date = (dirtyFlags & 0x180L) == 0L || item == null ? null : item.getInsertedAt();

            if ((dirtyFlags & 0x190L) == 0L) {
                text = null;
            }
            else {
                LiveData<String> liveData5 = (item != null) ? item.getText() : null;
                updateLiveDataRegistration(4, liveData5);
                text = (liveData5 != null) ? liveData5.getValue() : null;
            }
        }

        // Each applier tests the same mask used to compute its value, so a view is touched only
        // when one of its inputs may have changed.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.likeButton.setOnClickListener(this.likeClickListener);
            ViewBindingsKt.setGone(this.commentButton, showComments);
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            LikeButton.applyCanBeLiked(this.likeButton, canBeLiked);
        }
        if ((dirtyFlags & 0x18CL) != 0L) {
            LikeButton.setCheckedWithText(this.likeButton, ViewDataBinding.safeUnbox(liked), likeCount, commentWord);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            ViewBindingsKt.setDuration(this.commentButton, commentsCount);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            ViewBindingsKt.setMarkdownText((AppCompatTextView) this.extraView, text);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            androidx.biometric.CountdownBindings.setCountdown((CountdownTextView) this.timerView, date, null, 0L, false, false, null);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AppCompatTextView) this.footerView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Every mask in executeBindings includes 0x100, so setting only this bit makes one pass
     * recompute all values and attach the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x100L;
        }
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int part, View view) {
        // Part 1 shares the current feed from the root's context under the article-shared event
        // name; part 2 forwards the tapped view and the feed to the like handler and does nothing
        // when none is set.
        switch(part) {
            case 1: {
                Feed item = (Feed) this.feed;
                ShareHelper shareHelper = ShareHelper.INSTANCE;
                Context context = getRoot().getContext();
                shareHelper.share(context, item, FirebaseEvents.SharedEventNames.ARTICLE_SHARED);
                return;
            }
            case 2: {
                Feed item = (Feed) this.feed;
                ViewObjectBinder ob = (ViewObjectBinder) this.objectBinder;
                if((ob == null ? 0 : 1) != 0) {
                    ob.bind(view, item);
                    return;
                }
                return;
            }
        }
    }
}
