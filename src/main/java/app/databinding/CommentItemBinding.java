/*
 * Binds one comment to a chat-row layout: it fills the message, role, image and reply button from
 * a Comment and its user LiveData, and switches between a light and a dark colour scheme depending
 * on whether the comment is special. Setters and the LiveData callback only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later copies and clears those bits under the
 * lock and updates only the views whose inputs changed. invalidateAll sets bit 0x10, which every
 * mask in executeBindings includes, so the first pass after construction writes every view and
 * attaches the reply click handler.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import actions.ObjectCallback;
import app.viewmodel2.MatchViewModel;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.StringExtensionsKt;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Acts as its own ClickHandler.Listener, so reply-button clicks come back into
 * _internalCallbackOnClick.
 */
public class CommentItemBinding extends ChatItemBindingBase implements ClickHandler.Listener {
    // The match view model, comment and reply callback variables.
    public Object mChat2;
    public Object mComment;
    public ObjectCallback mReplyCallback;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1 comment user, 0x4 comment, 0x8 reply callback, 0x10 invalidate all
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback45;

    static {
        sViewsWithIds.put(R.id.barrier, 7);
    }

    public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 1 is the number of observable fields, matching the single user LiveData registered
        // in slot 0 in executeBindings.
        super(bindingComponent, root, 1, (ImageView) views[1]
                , (Barrier) views[7]
                , (AppCompatImageView) views[5]
                , (AppCompatTextView) views[4]
                , (AppCompatTextView) views[2]
                , (AppCompatTextView) views[3]
                , (RoundCornersButton) views[6]
        );
        ((ImageView) this.messageIcon).setTag(null);
        ((AppCompatImageView) this.commentImage).setTag(null);
        this.mboundView0 = (ConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        ((AppCompatTextView) this.messageText).setTag(null);
        ((AppCompatTextView) this.secondaryText).setTag(null);
        ((AppCompatTextView) this.roleText).setTag(null);
        ((RoundCornersButton) this.replyButton).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback45 = new ClickHandler(this, 1);
        // Runs last, so the first rebind finds every view and the click listener already assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (85 == variableId) {
            mChat2 = (MatchViewModel) variable;
        }
        else if (66 == variableId) {
            mComment = (Comment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(66);
            requestRebind();
        }
        else if (140 == variableId) {
            // The reply callback is read only at click time, so its 0x8 bit drives no view update
            // in executeBindings.
            mReplyCallback = (ObjectCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(140);
            requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so bits that setVariable or onFieldChange
        // set in the meantime survive for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Comment comment = (Comment) mComment;
        String commentText = null;
        String roleString = null;
        String commentImageUrl = null;
        boolean commentImageMissing = false;
        boolean commentTextMissing = false;
        int iconTint = 0;
        int messageTextColor = 0;
        int buttonTextColor = 0;
        int backgroundColor = 0;
        int secondaryTextColor = 0;
        int strokeColor = 0;
        // Mask 0x15 covers the comment user (0x1), the comment (0x4) and invalidate-all (0x10);
        // any of these requires reading the user again for the role text.
        if ((dirtyFlags & 0x15L) != 0L) {
            LiveData commentUser;
            if (comment != null) {
                commentUser = comment.getUser();
            } else {
                commentUser = null;
            }
            // Re-registers slot 0 on the current comment's user LiveData, or clears it when there
            // is none, so a later user change arrives in onChangeCommentUser.
            updateLiveDataRegistration(0, commentUser);
            User user;
            if (commentUser != null) {
                user = (User) commentUser.getValue();
            } else {
                user = null;
            }
            roleString = StringExtensionsKt.getCapitalizeFirst(user != null ? user.getRoleString() : null);
            // Mask 0x14 excludes the user bit, so a change to the user alone refreshes the role
            // without re-reading the comment or recomputing colours.
            long commentFlags = dirtyFlags & 0x14L;
            if (commentFlags != 0L) {
                Boolean commentSpecial;
                if (comment != null) {
                    commentImageUrl = comment.getImage();
                    commentSpecial = comment.isSpecial();
                    commentText = comment.getText();
                } else {
                    commentSpecial = null;
                }
                commentImageMissing = commentImageUrl == null;
                // safeUnbox turns a null result, including the null-comment case, into false,
                // which selects the dark action colours and white background.
                boolean isSpecial = ViewDataBinding.safeUnbox(commentSpecial);
                commentTextMissing = commentText == null;
                if (commentFlags != 0L) {
                    if (isSpecial) {
                        // These high bits record the chosen colour branch only in the local copy;
                        // mDirtyFlags is already cleared and receives none of them.
                        dirtyFlags |= 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L;
                    }
                }
                // Bit 0x20 means the text exists and 0x40 means it is null; the emptiness check
                // below reads only 0x20.
                if ((dirtyFlags & 0x14L) != 0L) {
                    if (commentTextMissing) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // special comments use the light colour scheme
                iconTint = ViewDataBinding.getColorFromResource((RoundCornersButton) this.replyButton,
                        isSpecial ? R.color.action_light_icon_tint : R.color.action_dark_icon_tint);
                AppCompatTextView messageView = (AppCompatTextView) this.messageText;
                messageTextColor = isSpecial ? ViewDataBinding.getColorFromResource(messageView, android.R.color.white)
                        : ViewDataBinding.getColorFromResource(messageView, android.R.color.black);
                buttonTextColor = ViewDataBinding.getColorFromResource((RoundCornersButton) this.replyButton,
                        isSpecial ? R.color.action_light_text : R.color.action_dark_text);
                backgroundColor = isSpecial ? ViewDataBinding.getColorFromResource(mboundView0, R.color.colorMain)
                        : ViewDataBinding.getColorFromResource(mboundView0, android.R.color.white);
                AppCompatTextView secondaryView = (AppCompatTextView) this.secondaryText;
                secondaryTextColor = isSpecial ? ViewDataBinding.getColorFromResource(secondaryView, android.R.color.white)
                        : ViewDataBinding.getColorFromResource(secondaryView, android.R.color.black);
                strokeColor = ViewDataBinding.getColorFromResource((RoundCornersButton) this.replyButton,
                        isSpecial ? R.color.action_light_stroke : R.color.action_dark_stroke);
            }
        }
        // The text views are hidden when the text is null or empty. For "", bit 0x20 is set and
        // isEmpty gives true; for null, commentTextMissing forces true just below.
        boolean commentTextHidden = (0x20L & dirtyFlags) != 0L && commentText != null ? commentText.isEmpty() : false;
        long bindFlags = 0x14L & dirtyFlags;
        if (bindFlags != 0L) {
            if (commentTextMissing) {
                commentTextHidden = true;
            }
        } else {
            commentTextHidden = false;
        }
        // The colours above stay 0 unless 0x14 is set, and they are applied only under the same
        // mask, so the zero defaults never reach the views.
        if (bindFlags != 0L) {
            ViewBindingsKt.setGone((ImageView) this.messageIcon, commentTextHidden);
            ViewBindingsKt.setGone((AppCompatImageView) this.commentImage, commentImageMissing);
            // The image view is passed to setGone when the URL is null, yet loadImage is still
            // called with that URL and the same drawable resource in both drawable slots.
            ViewBindingsKt.loadImage((AppCompatImageView) this.commentImage, commentImageUrl,
                    AppCompatResources.getDrawable(((AppCompatImageView) this.commentImage).getContext(), 2131231329),
                    AppCompatResources.getDrawable(((AppCompatImageView) this.commentImage).getContext(), 2131231329), null, null);
            mboundView0.setBackground(new ColorDrawable(backgroundColor));
            ViewBindingsKt.setMarkdownText((AppCompatTextView) this.messageText, commentText);
            ViewBindingsKt.setGone((AppCompatTextView) this.messageText, commentTextHidden);
            ((AppCompatTextView) this.messageText).setTextColor(messageTextColor);
            ViewBindingsKt.setGone((AppCompatTextView) this.secondaryText, commentTextHidden);
            ((AppCompatTextView) this.secondaryText).setTextColor(secondaryTextColor);
            ((RoundCornersButton) this.replyButton).setTextColor(buttonTextColor);
            ((RoundCornersButton) this.replyButton).setIconTint(ColorStateList.valueOf(iconTint));
            ((RoundCornersButton) this.replyButton).setStrokeColor(ColorStateList.valueOf(strokeColor));
        }
        if ((0x15L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.roleText, roleString);
        }
        // Only invalidateAll sets 0x10, so the listener is attached on the first pass and again
        // after each full invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            ((RoundCornersButton) this.replyButton).setOnClickListener(mCallback45);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits; 0x10 alone is enough because
            // every mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        Comment comment1 = (Comment) mComment;
        ObjectCallback replyCallback = mReplyCallback;
        if (replyCallback != null) {
            replyCallback.accept(comment1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentUser((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommentUser(androidx.lifecycle.MutableLiveData commentUser, int fieldId) {
        // Field id 0 marks a whole-value change; returning true lets the base class schedule a
        // rebind that refreshes the role text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
