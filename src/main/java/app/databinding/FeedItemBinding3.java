/*
 * Binds one feed card to a Feed view model. Title, text, images, like count, liked state and
 * comment count are LiveData observed through local field slots 0, 1, 3, 4, 5 and 6, while slot 2
 * watches the current user's logged-in state; the premium flag and insert date are plain reads.
 * Each setter and each LiveData change sets its own bit in mDirtyFlags. executeBindings takes and
 * clears those bits, recomputes only the values whose mask overlaps them, and writes the affected
 * views. Four ClickHandler listeners route taps back into _internalCallbackOnClick, which reads
 * the current view model and handlers at tap time.
 */
package app.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import java.util.Date;
import java.util.List;

import actions.ViewObjectBinder;
import app.adapters.TextBindingAdapter;
import app.callback.ClickHandler;
import app.config.AppConfig;
import app.share.ShareHelper;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.StringExtensionsKt;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class FeedItemBinding3 extends CardItemBinding implements ClickHandler.Listener {
    // The image and title (the base keeps them in its primary and secondary slots).
    public final Object imageView;
    public final Object titleTextView;
    // Variables: the feed item, its two click handlers and the activity.
    public Feed mViewModel;
    public ViewObjectBinder mOnItemClick;
    public Activity mActivity;
    public ViewObjectBinder mOnClick;

    /**
     * Bit layout: 0x1 through 0x40 are LiveData slots 0–6 (comments count, likes, logged in,
     * title, text, liked, images), 0x80 is the view model, 0x100 through 0x400 are the
     * onItemClick, activity and onClick variables, and 0x800 is a full rebind. The field starts at
     * -1 so the binding is pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    public final AppCompatTextView tvPost;

    public final MaterialButton tvPremium;

    public final RoundCornersButton tvShare;

    public final LikeButton tvVoteCount;

    public final RoundCornersButton tvCommentsCount;

    public final CountdownTextView tvPostTime;

    /**
     * Source ids 1–4 of the ClickHandlers match the cases of _internalCallbackOnClick. Id 1 is the
     * card root and id 4 the comments count, and both call onItemClick; id 3 is the like button,
     * which calls onClick; id 2 is the share button.
     */
    public final View.OnClickListener mCallback40;

    public final View.OnClickListener mCallback42;

    public final View.OnClickListener mCallback41;

    public final View.OnClickListener mCallback39;

    public FeedItemBinding3(final DataBindingComponent bindingComponent, final View root) {
        // Passing null for the id-only table means all nine slots are filled from tagged views;
        // slots 1 and 3 go to the base class as its primary and secondary views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    // The views are mapped before the super constructor needs them
    private FeedItemBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The count of 7 reserves local field slots 0–6 for the LiveData registrations that
        // executeBindings makes.
        super(bindingComponent, root, 7
        , (ForegroundImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
        this.imageView = this.primaryView;
        this.titleTextView = this.secondaryView;
        ((ForegroundImageView) this.imageView).setTag(null);
        ((AppCompatTextView) this.titleTextView).setTag(null);
            this.mboundView0 = (ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.tvPost = (AppCompatTextView) bindings[2];
            this.tvPost.setTag(null);
            this.tvPremium = (MaterialButton) bindings[4];
            this.tvPremium.setTag(null);
            this.tvShare = (RoundCornersButton) bindings[5];
            this.tvShare.setTag(null);
            this.tvVoteCount = (LikeButton) bindings[6];
            this.tvVoteCount.setTag(null);
            this.tvCommentsCount = (RoundCornersButton) bindings[7];
            this.tvCommentsCount.setTag(null);
            this.tvPostTime = (CountdownTextView) bindings[8];
            this.tvPostTime.setTag(null);
        // Tagging the root under R.id.dataBinding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback40 = new ClickHandler(this, 1);
        mCallback42 = new ClickHandler(this, 2);
        mCallback41 = new ClickHandler(this, 3);
        mCallback39 = new ClickHandler(this, 4);
        // This full rebind is what attaches the click listeners, since they are only set when bit
        // 0x800 is dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x800, which every mask in executeBindings
                // includes, so all views are rewritten.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Ids 66, 95, 3 and 123 select the view model, onItemClick, activity and onClick; any
            // other id returns false without touching the binding.
            if (66 == variableId) {
                this.mViewModel = (Feed) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                notifyPropertyChanged(66);
                requestRebind();
            }
            else if (95 == variableId) {
                this.mOnItemClick = (ViewObjectBinder) variable;
                synchronized(this) {
                    // The handler bits 0x100 through 0x400 fall in no mask of executeBindings,
                    // because _internalCallbackOnClick reads these fields when a tap happens; only
                    // the view model bit 0x80 causes views to be rewritten.
                    mDirtyFlags |= 0x100L;
                }
                notifyPropertyChanged(95);
                requestRebind();
            }
            else if (3 == variableId) {
                this.mActivity = (Activity) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                notifyPropertyChanged(3);
                requestRebind();
            }
            else {
                if (123 != variableId) {
                    return false;
                }
                this.mOnClick = (ViewObjectBinder) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                notifyPropertyChanged(123);
                requestRebind();
            }
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        // localFieldId is the slot given to updateLiveDataRegistration, so slot n sets bit 1<<n,
        // for example slot 3 sets 0x8. fieldId 0 is the whole-value change a LiveData reports, and
        // any other field id or slot is returned as unhandled.
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1 : {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2 : {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3 : {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4 : {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5 : {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6 : {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set new bits and
            // trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Feed viewModel = (Feed) mViewModel;
        boolean viewModelNotPremium;
        boolean viewModelLikedValue;
        String viewModelLikesText;
        String viewModelTitleValue;
        String viewModelTextValue;
        boolean viewModelTextIsBlankOrNull;
        List viewModelImagesImages;
        boolean viewModelImagesEmpty;
        Date viewModelInsertedAt;
        long viewModelCommentsCountValue;

        // 0x8fb covers the full-rebind bit, the view model and its six LiveData slots, leaving out
        // the logged-in slot and the three handler variables. If none of these is dirty, every
        // derived value takes its default.
        if ((dirtyFlags & 0x8fbL) != 0) {
            // Premium state and insert date come from plain getters, not LiveData, so they refresh
            // only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x880L) != 0) {
                boolean viewModelIsPremium;
                if (viewModel != null) {
                    viewModelIsPremium = viewModel.isPremium();
                    viewModelInsertedAt = viewModel.getInsertedAt();
                } else {
                    viewModelIsPremium = false;
                    viewModelInsertedAt = null;
                }
                viewModelNotPremium = !viewModelIsPremium;
            } else {
                viewModelNotPremium = false;
                viewModelInsertedAt = null;
            }
            if ((dirtyFlags & 0x881L) != 0) {
                LiveData viewModelCommentsCount;
                if (viewModel != null) {
                    viewModelCommentsCount = viewModel.getCommentsCount();
                } else {
                    viewModelCommentsCount = null;
                }
                // Re-registering slot 0 observes the current view model's count and, when given
                // null, stops observing the previous one; a null count unboxes to 0.
                updateLiveDataRegistration(0, viewModelCommentsCount);
                viewModelCommentsCountValue = ViewDataBinding.safeUnbox(viewModelCommentsCount != null ? (Long) viewModelCommentsCount.getValue() : null);
            } else {
                viewModelCommentsCountValue = 0L;
            }
            if ((dirtyFlags & 0x8a2L) != 0) {
                LiveData likes;
                LiveData viewModelLiked;
                if (viewModel != null) {
                    likes = viewModel.getLikes();
                    viewModelLiked = viewModel.getLiked();
                } else {
                    likes = null;
                    viewModelLiked = null;
                }
                // Likes and liked share one mask because setCheckedWithText needs both. For
                // example, likes 12 and liked true give the text "12" with a checked value of
                // true, while a null likes value becomes "0".
                updateLiveDataRegistration(1, likes);
                updateLiveDataRegistration(5, viewModelLiked);
                Long likesValue = likes != null ? (Long) likes.getValue() : null;
                Boolean likedValue = viewModelLiked != null ? (Boolean) viewModelLiked.getValue() : null;
                long viewModelLikesValue = ViewDataBinding.safeUnbox(likesValue);
                viewModelLikedValue = ViewDataBinding.safeUnbox(likedValue);
                viewModelLikesText = String.valueOf(viewModelLikesValue);
            } else {
                viewModelLikedValue = false;
                viewModelLikesText = null;
            }
            if ((dirtyFlags & 0x888L) != 0) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            if ((dirtyFlags & 0x890L) != 0) {
                LiveData viewModelText;
                if (viewModel != null) {
                    viewModelText = viewModel.getText();
                } else {
                    viewModelText = null;
                }
                // The text is observed in slot 4 and also tested with isBlankOrNull, whose result
                // drives setGone on the same text view.
                updateLiveDataRegistration(4, viewModelText);
                if (viewModelText != null) {
                    viewModelTextValue = (String) viewModelText.getValue();
                } else {
                    viewModelTextValue = null;
                }
                viewModelTextIsBlankOrNull = StringExtensionsKt.isBlankOrNull(viewModelTextValue);
            } else {
                viewModelTextValue = null;
                viewModelTextIsBlankOrNull = false;
            }
            long imagesDirtyFlags = dirtyFlags & 0x8c0L;
            if (imagesDirtyFlags != 0) {
                LiveData viewModelImages;
                if (viewModel != null) {
                    viewModelImages = viewModel.getImages();
                } else {
                    viewModelImages = null;
                }
                updateLiveDataRegistration(6, viewModelImages);
                if (viewModelImages != null) {
                    viewModelImagesImages = (List) viewModelImages.getValue();
                } else {
                    viewModelImagesImages = null;
                }
                // A null list counts as not empty, so the non-empty bit 0x1000 is set but no image
                // is read. An empty list sets 0x2000, and a list of three images sets 0x1000 so
                // that its first entry is shown.
                if (viewModelImagesImages != null) {
                    viewModelImagesEmpty = viewModelImagesImages.isEmpty();
                } else {
                    viewModelImagesEmpty = false;
                }
                if (imagesDirtyFlags != 0) {
                    if (viewModelImagesEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                viewModelImagesImages = null;
                viewModelImagesEmpty = false;
            }
        } else {
            viewModelCommentsCountValue = 0L;
            viewModelImagesImages = null;
            viewModelNotPremium = false;
            viewModelLikedValue = false;
            viewModelLikesText = null;
            viewModelTitleValue = null;
            viewModelTextValue = null;
            viewModelTextIsBlankOrNull = false;
            viewModelImagesEmpty = false;
            viewModelInsertedAt = null;
        }
        boolean loggedInValue;
        // The logged-in state comes from the CurrentUser singleton rather than the view model, so
        // it stays observed in slot 2 whichever feed item is bound, and it updates the like button
        // when login changes.
        if ((dirtyFlags & 0x804L) != 0) {
            LiveData<Boolean> loggedIn = CurrentUser.INSTANCE.getLoggedInLiveData();
            updateLiveDataRegistration(2, loggedIn);
            loggedInValue = ViewDataBinding.safeUnbox(loggedIn != null ? loggedIn.getValue() : null);
        } else {
            loggedInValue = false;
        }
        long rootDirtyFlags = dirtyFlags & 0x800L;
        boolean commentsCountGone;
        String tvPremiumText;
        // Feature flags are read only on a full rebind (bit 0x800), so later changes to the flavor
        // configuration reach this card only after invalidateAll. With null features both flags
        // are false: tvPremium gets the premium string and true is passed to setGone for the
        // comment count.
        if (rootDirtyFlags != 0) {
            AppConfig.Features features = ((FlavorConfig) FlavorConfig.instance).getFeatures();
            boolean areCommentsEnabled;
            boolean subscribeToRead;
            if (features != null) {
                areCommentsEnabled = features.areCommentsEnabled;
                subscribeToRead = features.subscribeToRead;
            } else {
                subscribeToRead = false;
                areCommentsEnabled = false;
            }
            if (rootDirtyFlags != 0) {
                dirtyFlags |= subscribeToRead ? 32768L : 16384L;
            }
            commentsCountGone = !areCommentsEnabled;
            Resources resources;
            int textId;
            if (subscribeToRead) {
                resources = tvPremium.getResources();
                textId = R.string.subscribe_to_read;
            } else {
                resources = tvPremium.getResources();
                textId = R.string.premium;
            }
            tvPremiumText = resources.getString(textId);
        } else {
            tvPremiumText = null;
            commentsCountGone = false;
        }
        // the first image is only read when the list is known to be non-empty
        ImageDescription firstImage = (dirtyFlags & 0x1000L) != 0 && viewModelImagesImages != null ? (ImageDescription) viewModelImagesImages.get(0) : null;
        long imagesDirtyFlags = dirtyFlags & 0x8c0L;
        // The image is replaced only when the image slot, the view model or the full-rebind bit is
        // dirty. A non-empty list passes its first ImageDescription to setImageDescription, and
        // every other case passes null.
        ImageDescription viewModelImage = imagesDirtyFlags != 0 && !viewModelImagesEmpty ? firstImage : null;
        if (imagesDirtyFlags != 0) {
                ViewBindingsKt.setImageDescription((ForegroundImageView) this.imageView, viewModelImage, Boolean.TRUE, null, null, null, 0);
        }
        if ((dirtyFlags & 0x890L) != 0) {
                ViewBindingsKt.setMarkdownText((AppCompatTextView) this.titleTextView, viewModelTextValue);
                ViewBindingsKt.setGone((AppCompatTextView) this.titleTextView, viewModelTextIsBlankOrNull);
        }
        // Listeners and feature-driven views are set once per full rebind. A later change to a
        // handler variable needs no new listener, because _internalCallbackOnClick reads the
        // handler fields at tap time.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView0.setOnClickListener(mCallback40);
                TextBindingAdapter.setText(this.tvPremium, tvPremiumText);
                this.tvShare.setOnClickListener(mCallback42);
                this.tvVoteCount.setOnClickListener(mCallback41);
            ViewBindingsKt.setGone(this.tvCommentsCount, commentsCountGone);
                this.tvCommentsCount.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x888L) != 0) {
                TextBindingAdapter.setText(this.tvPost, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x880L) != 0) {
                // tvPremium's visibility flag is the negation of isPremium, and tvPostTime
                // receives insertedAt through setCountdown; both update only with the view model
                // or a full rebind.
                ViewBindingsKt.setVisibilityAnimated(this.tvPremium, viewModelNotPremium, false);
                androidx.biometric.CountdownBindings.setCountdown(this.tvPostTime, viewModelInsertedAt, null, 0L, false, false, null);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // applyCanBeLiked receives the unboxed logged-in value, which is false when the
            // LiveData or its value is null.
            LikeButton.applyCanBeLiked(this.tvVoteCount, loggedInValue);
        }
        if ((dirtyFlags & 0x8a2L) != 0) {
                LikeButton likeButton = this.tvVoteCount;
                LikeButton.setCheckedWithText(likeButton, viewModelLikedValue, viewModelLikesText, likeButton.getResources().getString(R.string.like));
        }
        if ((dirtyFlags & 0x881L) != 0) {
                // The comment count, 0 when missing, is passed to setDuration on the comments
                // button.
                ViewBindingsKt.setDuration(this.tvCommentsCount, viewModelCommentsCountValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the current view model and handler at tap time; a null handler makes
        // cases 1, 3 and 4 do nothing.
        switch(sourceId) {
            case 1 : {
                Feed viewModel = (Feed) this.mViewModel;
                ViewObjectBinder onItemClick = (ViewObjectBinder) this.mOnItemClick;
                if (onItemClick != null) {
                    onItemClick.bind(callbackArg_0, viewModel);
                }
                break;
            }
            case 2 : {
                Feed viewModel = (Feed) this.mViewModel;
                Activity activity = (Activity) this.mActivity;
                // Shares the current view model through ShareHelper using the activity variable,
                // labelled with the ARTICLE_SHARED event name.
                ShareHelper.INSTANCE.share(activity, viewModel, FirebaseEvents.SharedEventNames.ARTICLE_SHARED);
                break;
            }
            case 3 : {
                Feed viewModel = (Feed) this.mViewModel;
                ViewObjectBinder onClick = (ViewObjectBinder) this.mOnClick;
                if (onClick != null) {
                    onClick.bind(callbackArg_0, viewModel);
                }
                break;
            }
            case 4 : {
                Feed viewModel = (Feed) this.mViewModel;
                ViewObjectBinder onItemClick = (ViewObjectBinder) this.mOnItemClick;
                if (onItemClick != null) {
                    onItemClick.bind(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
}
