/*
 * Drives a row of three feed action buttons: a first button, a like button and a third, comments,
 * button. Each setter stores its value and sets one dirty bit: visible 0x4, feed 0x8,
 * feedsLiveData 0x10, idsLiveData 0x20, feedLiveData 0x40, feedId 0x80. invalidateAll uses 0x100,
 * and the two observed LiveData set 0x1 (comment count, slot 0) and 0x2 (logged-in state, slot 1).
 * executeBindings turns these bits into listener wiring, button visibility, the like state and the
 * comment count. Clicks with source ids 1, 2 and 3 forward the view together with the feed or its
 * id to the matching ViewObjectBinder.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import actions.ViewObjectBinder;
import callback.ClickHandler;
import app.config.AppConfig;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.ConfigRepository;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class FeedActionsBinding extends FeedBinding2 implements ClickHandler.ClickListener {

    // data binding
    public long dirtyFlags = -1L;
    // views
    public final RoundCornersButton firstButton;
    public final LikeButton likeButton;
    public final RoundCornersButton thirdButton;
    // listeners
    public final View.OnClickListener onFirstClick;
    public final View.OnClickListener onThirdClick;
    public final View.OnClickListener onSecondClick;

    public FeedActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FeedActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container LinearLayout from bindings[0] goes to the base class, which holds it as
        // container.
        super(bindingComponent, root, 2, (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.firstButton = (RoundCornersButton) bindings[1];
        this.firstButton.setTag(null);
        this.likeButton = (LikeButton) bindings[2];
        this.likeButton.setTag(null);
        this.thirdButton = (RoundCornersButton) bindings[3];
        this.thirdButton.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source ids tie each button to a case in _internalCallbackOnClick: 1 for the first
        // button, 2 for the like button and 3 for the third button.
        this.onFirstClick = new ClickHandler(this, 1);
        this.onThirdClick = new ClickHandler(this, 3);
        this.onSecondClick = new ClickHandler(this, 2);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (77 == variableId) {
            // Every id is routed through the public setters, so setting by id and setting directly
            // mark the same dirty bits.
            setVisible((Boolean) variable);
        } else if (66 == variableId) {
            setFeed((Feed) variable);
        } else if (123 == variableId) {
            setFeedsLiveData((ViewObjectBinder<Feed>) variable);
        } else if (101 == variableId) {
            setIdsLiveData((ViewObjectBinder<Long>) variable);
        } else if (140 == variableId) {
            setFeedLiveData((ViewObjectBinder<Feed>) variable);
        } else if (76 == variableId) {
            setFeedId((Long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeed(Feed feed) {
        this.feed = feed;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public void setFeedId(Long feedId) {
        this.feedId = feedId;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public void setIdsLiveData(ViewObjectBinder<Long> idsLiveData) {
        this.idsLiveData = idsLiveData;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public void setFeedsLiveData(ViewObjectBinder<Feed> feedsLiveData) {
        this.feedsLiveData = feedsLiveData;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public void setFeedLiveData(ViewObjectBinder<Feed> feedLiveData) {
        this.feedLiveData = feedLiveData;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean visible = this.visible;
        Feed feed = this.feed;
        ViewObjectBinder<Feed> feedLiveData = this.feedLiveData;
        Long feedId = this.feedId;
        boolean visibleValue;
        String feedIdString;
        // 0x184 is visible 0x4 plus feedId 0x80 plus 0x100. Unboxing turns a null visible into
        // false and a null id into 0. For example, feedId 42 gives the text "42", and null gives
        // "0".
        if ((dirtyFlags & 0x184L) != 0L) {
            visibleValue = ViewDataBinding.safeUnbox(visible);
            feedIdString = String.valueOf(ViewDataBinding.safeUnbox(feedId));
        } else {
            visibleValue = false;
            feedIdString = null;
        }
        long commentsCountValue;
        // 0x109 is the count bit 0x1, the feed bit 0x8 and 0x100. Registering slot 0 again moves
        // observation to the new feed's comment-count LiveData. A null feed registers null and
        // yields a count of 0.
        if ((dirtyFlags & 0x109L) != 0L) {
            LiveData commentsCount;
            if (feed != null) {
                commentsCount = feed.getCommentsCount();
            } else {
                commentsCount = null;
            }
            updateLiveDataRegistration(0, commentsCount);
            commentsCountValue = ViewDataBinding.safeUnbox(commentsCount != null ? (Long) commentsCount.getValue() : null);
        } else {
            commentsCountValue = 0L;
        }
        long commentsFlags = dirtyFlags & 0x108L;
        boolean commentsDisabledValue;
        if (commentsFlags != 0L) {
            // The features are read from the ConfigRepository instance at bind time and are not
            // observed, so a config change shows only after the feed is set again or the binding
            // is invalidated. Null features count as comments disabled.
            AppConfig.Features features = ((ConfigRepository) ConfigRepository.instance).getFeatures();
            commentsDisabledValue = !(features != null ? features.commentsEnabled : false);
            // The 0x400 and 0x200 bits are added to the local copy only, so they never leave a
            // pending binding. 0x200, meaning comments are enabled, gates the livestream check
            // below.
            if (commentsFlags != 0L) {
                if (commentsDisabledValue) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            commentsDisabledValue = false;
        }
        boolean loggedInValue;
        // CurrentUser.loggedIn is registered in slot 1, so a login or logout sets bit 0x2 and
        // reapplies whether the like button can be liked. A null value counts as logged out.
        if ((dirtyFlags & 0x102L) != 0L) {
            LiveData<Boolean> loggedIn = CurrentUser.loggedIn;
            updateLiveDataRegistration(1, loggedIn);
            loggedInValue = ViewDataBinding.safeUnbox(loggedIn != null ? loggedIn.getValue() : null);
        } else {
            loggedInValue = false;
        }
        // 0x140 is the feedLiveData bit 0x40 plus 0x100. The visibility values are View.GONE (8)
        // and View.VISIBLE (0).
        long firstButtonFlags = dirtyFlags & 0x140L;
        int firstButtonVisibility;
        if (firstButtonFlags != 0L) {
            boolean feedLiveDataNull = feedLiveData == null;
            if (firstButtonFlags != 0L) {
                dirtyFlags |= feedLiveDataNull ? 0x1000L : 0x800L;
            }
            // first button is gone when no handler is bound
            firstButtonVisibility = feedLiveDataNull ? 8 : 0;
        } else {
            firstButtonVisibility = 0;
        }
        // The feed type is checked only when comments are enabled in this pass. Example: enabled
        // and LIVESTREAM hides the button; disabled hides it whatever the type; enabled and any
        // other type keeps it shown.
        boolean feedIsLivestream = (dirtyFlags & 0x200L) != 0L
                && (feed != null ? feed.getType() : null) == Type.LIVESTREAM;
        long hideCommentsFlags = dirtyFlags & 0x108L;
        // comments button is hidden when comments are disabled or the feed is a livestream
        boolean hideComments = hideCommentsFlags != 0L ? (commentsDisabledValue ? true : feedIsLivestream) : false;

        // The listener objects are final, so they are attached only on the full-rebind bit.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.firstButton.setOnClickListener(this.onFirstClick);
            this.likeButton.setOnClickListener(this.onSecondClick);
            this.thirdButton.setOnClickListener(this.onThirdClick);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            this.firstButton.setVisibility(firstButtonVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0L) {
            LikeButton.applyCanBeLiked(this.likeButton, loggedInValue);
        }
        // The like button's checked state comes from visible, and its text is built from the id
        // string and R.string.like.
        if ((dirtyFlags & 0x184L) != 0L) {
            LikeButton button = this.likeButton;
            LikeButton.setCheckedWithText(button, visibleValue, feedIdString, button.getResources().getString(R.string.like));
        }
        if (hideCommentsFlags != 0L) {
            ViewBindingsKt.setGone(this.thirdButton, hideComments);
        }
        // The comment count, 0 when there is no feed or no value, is pushed through setDuration
        // onto the third button.
        if ((dirtyFlags & 0x109L) != 0L) {
            ViewBindingsKt.setDuration(this.thirdButton, commentsCountValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFeedCommentsCount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeLoggedIn((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFeedCommentsCount(androidx.lifecycle.MutableLiveData feedCommentsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoggedIn(LiveData loggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Case 1 passes the feed, which may be null, to feedLiveData, and case 2 passes it to
        // feedsLiveData. Case 3 needs both idsLiveData and a non-null feed, because it passes the
        // feed's id. An unset binder makes the click do nothing.
        switch (sourceId) {
            case 1: {
                Feed feedCallbackParam = feed;
                ViewObjectBinder<Feed> feedLiveDataCallbackParam = feedLiveData;
                boolean feedLiveDataNotNull = feedLiveDataCallbackParam != null;
                if (feedLiveDataNotNull) {
                    feedLiveDataCallbackParam.bind(callbackArg_0, feedCallbackParam);
                }
                break;
            }
            case 2: {
                Feed feedCallbackParam = feed;
                ViewObjectBinder<Feed> feedsLiveDataCallbackParam = feedsLiveData;
                boolean feedsLiveDataNotNull = feedsLiveDataCallbackParam != null;
                if (feedsLiveDataNotNull) {
                    feedsLiveDataCallbackParam.bind(callbackArg_0, feedCallbackParam);
                }
                break;
            }
            case 3: {
                ViewObjectBinder<Long> idsLiveDataCallbackParam = idsLiveData;
                Feed feedCallbackParam = feed;
                boolean idsLiveDataNotNull = idsLiveDataCallbackParam != null;
                boolean feedIdCallbackParamNotNull = feedCallbackParam != null;
                boolean feedIdNotNull = idsLiveDataNotNull & feedIdCallbackParamNotNull;
                if (feedIdNotNull) {
                    idsLiveDataCallbackParam.bind(callbackArg_0, feedCallbackParam.getId());
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask executeBindings tests (0x184, 0x109, 0x108, 0x102, 0x140,
            // 0x100), so this one bit refreshes the whole row.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

}
