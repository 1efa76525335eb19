/*
 * Binds one feed row to its Feed object. setVariable and LiveData callbacks record changes as bits
 * in dirtyFlags, and executeBindings later snapshots those bits and updates only the views whose
 * inputs changed. Each observed LiveData (liked, logged-in, comments count, title, likes, views)
 * holds a local field slot whose change arrives through onFieldChange as one low bit. Clicks go
 * through OnClick to _internalCallbackOnClick, which dispatches by source id. Every method here
 * reads or writes the flags under the instance lock.
 */
package app.databinding;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.biometric.CountdownBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import java.util.Date;

import actions.ViewObjectBinder;
import adapters.TextBindingAdapter;
import app.config.AppConfig;
import app.share.ShareHelper;
import callback.OnClick;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class FeedItemBinding2 extends RowBinding implements OnClick.ClickHandler {

    /**
     * Bit layout: 0x1 liked, 0x2 logged-in, 0x4 comments count, 0x8 title, 0x10 likes and 0x20
     * views are LiveData slots 0 to 5; 0x40 is the Feed, 0x80 the Activity, 0x100 the labelText
     * binder, 0x200 the valueText binder and 0x400 a full invalidation. Higher bits are set only
     * inside executeBindings, to record which branch a value took. The constructor's invalidateAll
     * replaces the initial -1 with 0x400.
     */
    public long dirtyFlags = -1L;
    public final MaterialButton shareButton;
    public final AppCompatTextView titleText2;
    public final RoundCornersButton commentButton;
    public final LikeButton likeButton;
    public final RoundCornersButton watchButton;
    public final CountdownTextView countdownView;
    public final ConstraintLayout container2;
    /**
     * Each listener is an OnClick that carries a source id (share 3, watch 4, container 1, comment
     * 2), which _internalCallbackOnClick switches on.
     */
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener watchClickListener;
    public final View.OnClickListener containerClickListener;
    public final View.OnClickListener commentClickListener;

    public FeedItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten view slots are resolved from the inflated root. No id map is passed, so each view is
        // found through the tag set on it in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    // The layout's views are resolved once and handed over here
    private FeedItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six local fields match the six LiveData slots handled in onFieldChange. Slots 3, 2
        // and 1 become the base class's titleText, subtitleText and badgeImage.
        super(bindingComponent, root, 6, (MaterialButton) bindings[3], (MaterialButton) bindings[2], (ForegroundImageView) bindings[1]);
        ((MaterialButton) this.titleText).setTag(null);
        ((MaterialButton) this.subtitleText).setTag(null);
        this.container2 = (ConstraintLayout) bindings[0];
        this.container2.setTag(null);
        this.shareButton = (MaterialButton) bindings[4];
        this.shareButton.setTag(null);
        this.titleText2 = (AppCompatTextView) bindings[5];
        this.titleText2.setTag(null);
        this.commentButton = (RoundCornersButton) bindings[6];
        this.commentButton.setTag(null);
        this.likeButton = (LikeButton) bindings[7];
        this.likeButton.setTag(null);
        this.watchButton = (RoundCornersButton) bindings[8];
        this.watchButton.setTag(null);
        this.countdownView = (CountdownTextView) bindings[9];
        this.countdownView.setTag(null);
        ((ForegroundImageView) this.badgeImage).setTag(null);
        // Tagging the root with this binding lets the data binding library return this instance
        // for that view later.
        root.setTag(R.id.dataBinding, this);
        // The listeners must exist before the first executeBindings pass, which attaches them
        // under the 0x400 bit.
        this.shareClickListener = new OnClick(this, 3);
        this.watchClickListener = new OnClick(this, 4);
        this.containerClickListener = new OnClick(this, 1);
        this.commentClickListener = new OnClick(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (44 == variableId) {
            this.container = (Feed) value;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(44);
            requestRebind();
        } else if (3 == variableId) {
            // The Activity goes into footerText. The click handlers read footerText, labelText and
            // valueText at click time, so no view refresh depends on them.
            this.footerText = (Activity) value;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else if (123 == variableId) {
            this.labelText = (ViewObjectBinder) value;
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(123);
            requestRebind();
        } else {
            if (100 != variableId) {
                return false;
            }
            this.valueText = (ViewObjectBinder) value;
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(100);
            requestRebind();
        }

        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Source 1 is the row container. Both it and source 4 forward the clicked view and the
            // Feed to the valueText binder.
            case 1: {
                Feed feed = (Feed) this.container;
                ViewObjectBinder binder = (ViewObjectBinder) this.valueText;
                if (binder != null) {
                    binder.bind(callbackArg, feed);
                }
                break;
            }
            // Source 2 is attached to commentButton and shares the Feed through ShareHelper under
            // the VIDEO_SHARED event name. There is no null check here, so a missing Activity or
            // Feed is passed on as it is.
            case 2: {
                Feed feed = (Feed) this.container;
                Activity activity = (Activity) this.footerText;
                ShareHelper.INSTANCE.share(activity, feed, FirebaseEvents.SharedEventNames.VIDEO_SHARED);
                break;
            }
            // Source 3 is the listener set on likeButton and forwards to the labelText binder.
            case 3: {
                ViewObjectBinder binder = (ViewObjectBinder) this.labelText;
                Feed feed = (Feed) this.container;
                if (binder != null) {
                    binder.bind(callbackArg, feed);
                }
                break;
            }
            case 4: {
                Feed feed = (Feed) this.container;
                ViewObjectBinder binder = (ViewObjectBinder) this.valueText;
                if (binder != null) {
                    binder.bind(callbackArg, feed);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // The flags are snapshotted and zeroed under the lock. A change that arrives during this
        // pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        Feed feed = (Feed) this.container;
        boolean liked;
        String likesText;
        String smallThumbnailUrl;
        String title;
        boolean isLivestream;
        Drawable statsIcon;
        boolean live;
        int premiumVisibility;
        int liveVisibility;
        Date insertedAt;
        long commentsCount;
        // 0x47d is the union of every bit behind a Feed-derived value (0x400, 0x40, 0x20, 0x10,
        // 0x8, 0x4, 0x1). When none of them is set, these values keep their defaults and the views
        // that use them are skipped below.
        if ((0x47dL & dirty) != 0L) {
            if ((dirty & 0x451L) != 0L) {
                LiveData likedData;
                LiveData likesData;
                if (feed != null) {
                    likedData = feed.getLiked();
                    likesData = feed.getLikes();
                } else {
                    likedData = null;
                    likesData = null;
                }
                // Registering on every pass moves observation to the current Feed's LiveData when
                // the Feed changes, and a null LiveData clears the slot. Observation only runs
                // while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, likedData);
                updateLiveDataRegistration(4, likesData);
                Boolean likedValue = likedData != null ? (Boolean) likedData.getValue() : null;
                Long likesValue = likesData != null ? (Long) likesData.getValue() : null;
                // safeUnbox turns null into false or 0, so a Feed without a likes value shows "0"
                // rather than "null".
                liked = ViewDataBinding.safeUnbox(likedValue);
                likesText = String.valueOf(ViewDataBinding.safeUnbox(likesValue));
            } else {
                liked = false;
                likesText = null;
            }
            // Plain Feed properties are not observable, so they are read only when the Feed itself
            // changed or everything was invalidated.
            long feedDirty = dirty & 0x440L;
            if (feedDirty != 0L) {
                Boolean liveValue;
                boolean premium;
                if (feed != null) {
                    liveValue = feed.getLive();
                    premium = feed.isPremium();
                    insertedAt = feed.getInsertedAt();
                    smallThumbnailUrl = feed.getSmallThumbnailUrl();
                } else {
                    liveValue = null;
                    premium = false;
                    insertedAt = null;
                    smallThumbnailUrl = null;
                }
                if (feedDirty != 0L) {
                    dirty |= premium ? 262144L : 131072L;
                }
                live = ViewDataBinding.safeUnbox(liveValue);
                // The values 8 and 0 are View.GONE and View.VISIBLE, so shareButton is shown only
                // for premium items.
                if (!premium) {
                    premiumVisibility = 8;
                } else {
                    premiumVisibility = 0;
                }
            } else {
                live = false;
                insertedAt = null;
                smallThumbnailUrl = null;
                premiumVisibility = 0;
            }
            if ((dirty & 0x444L) != 0L) {
                LiveData commentsCountData;
                if (feed != null) {
                    commentsCountData = feed.getCommentsCount();
                } else {
                    commentsCountData = null;
                }
                updateLiveDataRegistration(2, commentsCountData);
                commentsCount = ViewDataBinding.safeUnbox(commentsCountData != null ? (Long) commentsCountData.getValue() : null);
            } else {
                commentsCount = 0L;
            }
            if ((dirty & 0x448L) != 0L) {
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
            if ((dirty & 0x460L) != 0L) {
                if ((feed != null ? feed.getType() : null) == Type.LIVESTREAM) {
                    isLivestream = true;
                } else {
                    isLivestream = false;
                }
                if ((dirty & 0x440L) != 0L) {
                    long iconFlags;
                    long visibilityFlag;
                    if (isLivestream) {
                        iconFlags = dirty | 0x4000L;
                        visibilityFlag = 1048576L;
                    } else {
                        iconFlags = dirty | 0x2000L;
                        visibilityFlag = 524288L;
                    }
                    dirty = iconFlags | visibilityFlag;
                }
                // Chooses which stats source is needed. 0x10000 asks for the views LiveData and
                // 0x8000 for the duration text, so only one of the two is read below.
                if ((dirty & 0x460L) != 0L) {
                    if (isLivestream) {
                        dirty |= 0x10000L;
                    } else {
                        dirty |= 0x8000L;
                    }
                }
                // liveVisibility is 0 for a livestream and 8 otherwise, and it is used on
                // subtitleText. titleText gets ic_person for livestreams and ic_play for other
                // items.
                if ((dirty & 0x440L) != 0L) {
                    liveVisibility = isLivestream ? 0 : 8;
                    Context context;
                    int iconRes;
                    if (isLivestream) {
                        context = ((MaterialButton) this.titleText).getContext();
                        iconRes = R.drawable.ic_person;
                    } else {
                        context = ((MaterialButton) this.titleText).getContext();
                        iconRes = R.drawable.ic_play;
                    }
                    // The drawable is resolved with titleText's context, so it follows that view's
                    // theme.
                    statsIcon = AppCompatResources.getDrawable(context, iconRes);
                } else {
                    statsIcon = null;
                    liveVisibility = 0;
                }
            } else {
                isLivestream = false;
                statsIcon = null;
                liveVisibility = 0;
            }
        } else {
            commentsCount = 0L;
            liked = false;
            likesText = null;
            isLivestream = false;
            title = null;
            live = false;
            premiumVisibility = 0;
            insertedAt = null;
            smallThumbnailUrl = null;
            statsIcon = null;
            liveVisibility = 0;
        }
        boolean loggedIn;
        // The logged-in state comes from the CurrentUser singleton rather than the Feed. It
        // therefore has its own slot 1 and bit 0x2, and each bound row observes it separately.
        if ((dirty & 0x402L) != 0L) {
            LiveData<Boolean> loggedInData = CurrentUser.INSTANCE.getLoggedInLiveData();
            updateLiveDataRegistration(1, loggedInData);
            loggedIn = ViewDataBinding.safeUnbox(loggedInData != null ? loggedInData.getValue() : null);
        } else {
            loggedIn = false;
        }
        long featuresDirty = dirty & 0x440L;
        boolean alwaysTrue;
        boolean commentsDisabled;
        String premiumText;
        if (featuresDirty != 0L) {
            // Feature switches come from the flavor config. A null Features object counts as
            // comments disabled and as no subscribe-to-watch text.
            AppConfig.Features features = ((KbfcFlavorConfig) KbfcFlavorConfig.defaultFlavor).getFeatures();
            boolean commentsEnabled = features != null ? features.areCommentsEnabled : false;
            alwaysTrue = true;
            commentsDisabled = !commentsEnabled;
            if (featuresDirty != 0L) {
                dirty |= commentsDisabled ? 4096L : 2048L;
            }
            long allDirty = dirty & 0x400L;
            if (allDirty != 0L) {
                boolean subscribeToPremiumText;
                if (features != null) {
                    subscribeToPremiumText = features.subscribeToPremiumText;
                } else {
                    subscribeToPremiumText = false;
                }
                if (allDirty != 0L) {
                    dirty |= subscribeToPremiumText ? 4194304L : 2097152L;
                }
                // The premium label depends only on config, so it is resolved only on a full
                // invalidation (0x400): subscribe_to_watch when the flag is set, premium
                // otherwise.
                premiumText = shareButton.getResources().getString(subscribeToPremiumText ? R.string.subscribe_to_watch : R.string.premium);
            } else {
                premiumText = null;
            }
        } else {
            alwaysTrue = true;
            premiumText = null;
            commentsDisabled = false;
        }
        long feedBindingsDirty = dirty & 0x440L;
        // When comments are disabled this is true; otherwise it follows isLivestream. For example,
        // comments enabled on a non-livestream item gives false, so watchButton stays visible.
        boolean hideComments = feedBindingsDirty != 0L ? !commentsDisabled ? isLivestream : alwaysTrue : false;
        String durationText = (dirty & 0x8000L) != 0L && feed != null ? feed.getDurationText() : null;
        String statsText;
        if ((dirty & 0x10000L) != 0L) {
            LiveData viewsData;
            if (feed != null) {
                viewsData = feed.getViews();
            } else {
                viewsData = null;
            }
            updateLiveDataRegistration(5, viewsData);
            statsText = String.valueOf(ViewDataBinding.safeUnbox(viewsData != null ? (Long) viewsData.getValue() : null));
        } else {
            statsText = null;
        }
        // For a livestream statsText stays the views count, so 1200 views gives "1200". Otherwise
        // it is replaced by the duration text, which may be null.
        long typeDirty = 0x460L & dirty;
        if (typeDirty != 0L) {
            if (!isLivestream) {
                statsText = durationText;
            }
        } else {
            statsText = null;
        }
        if (typeDirty != 0L) {
            TextBindingAdapter.setText((MaterialButton) this.titleText, statsText);
        }
        // Views bound to plain Feed properties and config are touched only when the Feed changed
        // or everything was invalidated, not on each LiveData tick.
        if (feedBindingsDirty != 0L) {
            ((MaterialButton) this.titleText).setIcon(statsIcon);
            ((MaterialButton) this.subtitleText).setVisibility(liveVisibility);
            ViewBindingsKt.setVisible((MaterialButton) this.subtitleText, live);
            this.shareButton.setVisibility(premiumVisibility);
            ViewBindingsKt.setGone(this.watchButton, hideComments);
            // The countdown receives insertedAt with the remaining arguments fixed, and a null
            // date is passed through unchanged.
            CountdownBindings.setCountdown(this.countdownView, insertedAt, null, 0L, false, false, null);
            ViewBindingsKt.loadImage((ForegroundImageView) this.badgeImage, smallThumbnailUrl, null, null, null, null);
        }
        // Listeners and the premium label do not depend on any variable, so they are set only on a
        // full invalidation.
        if ((dirty & 0x400L) != 0L) {
            this.container2.setOnClickListener(this.containerClickListener);
            TextBindingAdapter.setText(this.shareButton, premiumText);
            this.commentButton.setOnClickListener(this.commentClickListener);
            this.likeButton.setOnClickListener(this.shareClickListener);
            this.watchButton.setOnClickListener(this.watchClickListener);
        }
        if ((dirty & 0x448L) != 0L) {
            TextBindingAdapter.setText(this.titleText2, title);
        }
        if ((dirty & 0x402L) != 0L) {
            LikeButton.setLoggedIn(this.likeButton, loggedIn);
        }
        if ((0x451L & dirty) != 0L) {
            LikeButton button = this.likeButton;
            // The button is given the liked flag, the count text computed above and the like
            // resource string as its label.
            LikeButton.setLikeState(button, liked, likesText, button.getResources().getString(R.string.like));
        }
        if ((dirty & 0x444L) != 0L) {
            // The comments count from slot 2 is shown on watchButton through setDuration.
            ViewBindingsKt.setDuration(this.watchButton, commentsCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        changed = true;
                    }
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }
}
