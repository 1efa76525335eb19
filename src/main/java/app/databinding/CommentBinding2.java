/*
 * Binds a comment row. The bound Comment supplies markdown text, a commentator name, its user's
 * capitalised role, and the like count and state, while two click handlers forward reply and like
 * taps. setVariable and the LiveData callbacks in onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * refreshes only the views whose masks they hit. The comment's user, likes and liked LiveData are
 * observed through registration slots 0, 1 and 2, which executeBindings points at the current
 * LiveData on each pass where they matter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import actions.ObjectCallback;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.StringExtensionsKt;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.viewmodel2.MatchViewModel;

public class CommentBinding2 extends CommentBinding implements ClickHandler.Listener {

    /**
     * Maps the barrier's id to binding slot 7 so that mapBindings stores it even though no
     * expression sets it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 7);
    }
    public final View.OnClickListener likeClickListener;
    public final View.OnClickListener moreClickListener;

    public CommentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots, indices 0 to 7, which the private constructor casts into the
        // typed view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private CommentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observer slot each for the user, likes and liked LiveData.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (Barrier) bindings[7]
            , (LikeButton) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (RoundCornersButton) bindings[5]
            , 0
            );
        // Clears the tags the layout used to mark bound views, now that mapBindings has located
        // them.
        this.avatarImage.setTag(null);
        this.likeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.messageText.setTag(null);
        this.replyButton.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Callback id 2 routes like taps and id 1 reply taps into _internalCallbackOnClick.
        this.likeClickListener = new ClickHandler(this, 2);
        this.moreClickListener = new ClickHandler(this, 1);
        // Must run after both listeners exist, because the first pass attaches them under the 0x40
        // bit set here.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x40 full-refresh bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The bits are 0x8 for the view model, 0x10 for the comment and 0x20 for the listener.
        // Only 0x10 appears in the masks of executeBindings, because the view model and listener
        // are read only when a click arrives, so changing them redraws nothing. Any other id
        // returns false.
        if (85 == variableId) {
            this.viewModel = (MatchViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(85);
            requestRebind();
        }
        else if (66 == variableId) {
            this.comment = (Comment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(66);
            requestRebind();
        }
        else if (140 == variableId) {
            this.commentListener = (ObjectCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(140);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the registration slot: 0 user, 1 likes, 2 liked, mapped to bits 0x1, 0x2
        // and 0x4. Only fieldId 0, a change of the whole LiveData value, marks the row dirty, and
        // a true result lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData commentUser = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData commentLikes = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData commentLiked = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the same lock the setters use, so a change arriving
            // mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = this.comment;
        boolean localCommentLiked = false;
        String commentatorName;
        String commentText;
        String commentLikesText;
        String commentUserRole;

        // 0x57 covers the full-refresh bit, the comment and the three LiveData bits. When only the
        // view model or listener changed (0x8 or 0x20), every text stays null and no text view is
        // touched.
        if ((dirtyFlags & 0x57L) != 0) {
            // 0x51 means a full refresh, a comment change or a user change. For example, a user
            // LiveData update (0x1) recomputes only the role and leaves likes and text alone.
            if ((dirtyFlags & 0x51L) != 0) {
                LiveData commentUser;
                if (comment != null) {
                    commentUser = comment.getUser();
                } else {
                    commentUser = null;
                }
                // Passing null when there is no comment drops the previous observer, so an old
                // comment's user can no longer dirty this row.
                updateLiveDataRegistration(0, commentUser);
                User commentUserGetValue;
                if (commentUser != null) {
                    commentUserGetValue = (User) commentUser.getValue();
                } else {
                    commentUserGetValue = null;
                }
                // With no comment, no user, or no value yet, null is handed to getCapitalizeFirst.
                commentUserRole = StringExtensionsKt.getCapitalizeFirst(commentUserGetValue != null ? commentUserGetValue.getRoleString() : null);
            } else {
                commentUserRole = null;
            }
            if ((dirtyFlags & 0x56L) != 0) {
                LiveData commentLikes;
                LiveData commentLiked;
                if (comment != null) {
                    commentLikes = comment.getLikes();
                    commentLiked = comment.getLiked();
                } else {
                    commentLikes = null;
                    commentLiked = null;
                }
                updateLiveDataRegistration(1, commentLikes);
                updateLiveDataRegistration(2, commentLiked);
                Long commentLikesGetValue = commentLikes != null ? (Long) commentLikes.getValue() : null;
                Boolean commentLikedGetValue = commentLiked != null ? (Boolean) commentLiked.getValue() : null;
                // safeUnbox turns a missing value into 0 and false, so a comment with no likes
                // value shows "0", unliked.
                long commentLikesCount = ViewDataBinding.safeUnbox(commentLikesGetValue);
                localCommentLiked = ViewDataBinding.safeUnbox(commentLikedGetValue);
                commentLikesText = String.valueOf(commentLikesCount);
            } else {
                commentLikesText = null;
            }
            // Text and commentator name are plain properties, not observed, so they change only
            // with the comment itself or a full refresh.
            if ((dirtyFlags & 0x50L) != 0 && comment != null) {
                commentText = comment.getText();
                commentatorName = comment.getCommentatorName(getRoot().getContext());
            } else {
                commentText = null;
                commentatorName = null;
            }
        } else {
            commentText = null;
            commentatorName = null;
            commentUserRole = null;
            commentLikesText = null;
        }
        // Only the full-refresh bit, set by invalidateAll, attaches the listeners and the fixed
        // avatar image; later passes keep them.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingsKt.setImageResourceByName(this.avatarImage, "ic_club_logo_with_stars");
            this.likeButton.setOnClickListener(likeClickListener);
            this.replyButton.setOnClickListener(moreClickListener);
        }
        // Likes and liked are pushed together because setCheckedWithText takes both, plus the
        // "like" label string.
        if ((dirtyFlags & 0x56L) != 0) {
            LikeButton likeButton = this.likeButton;
            LikeButton.setCheckedWithText(likeButton, localCommentLiked, commentLikesText, likeButton.getResources().getString(R.string.like));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ViewBindingsKt.setMarkdownText(this.nameText, commentText);
            TextBindingAdapter.setText(this.dateText, commentatorName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextBindingAdapter.setText(this.messageText, commentUserRole);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // Case 1 hands the current comment to the comment listener, and case 2 asks the view model
        // to like it. Each is skipped while its target is null, but the comment passed on may
        // itself be null.
        switch (callbackId) {
            case 1: {
                Comment comment = this.comment;
                ObjectCallback<Comment> listener = this.commentListener;
                if (listener != null) {
                    listener.accept(comment);
                }
                break;
            }
            case 2: {
                MatchViewModel vm = this.viewModel;
                Comment comment = this.comment;
                if (vm != null) {
                    vm.likeComment(comment);
                }
                break;
            }
        }
    }
    // Bit flags of the bound values that changed since the last binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone matches every mask in executeBindings, so any
            // bits it overwrites are recomputed anyway.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
