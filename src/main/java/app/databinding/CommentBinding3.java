/*
 * Binds a Comment to a comment row: the avatar, the comment text, the commentator name, the
 * commenter's role, and a like button with count and liked state, plus reply and like clicks.
 * Three LiveData values of the comment are observed in slots 0, 1 and 2: the user, the like count
 * and the liked flag. Their changes arrive through onFieldChange as dirty bits 0x1, 0x2 and 0x4.
 * setVariable marks 0x8 for the MatchViewModel, 0x10 for the comment and 0x20 for the reply
 * callback, and invalidateAll marks 0x40. executeBindings reads and applies only the values whose
 * masks match, while the view model and callback are read only when a click arrives.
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
import bindingadapters.TextBindingAdapter;
import click.Click;
import app.viewmodel2.MatchViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.StringExtensionsKt;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class CommentBinding3 extends CommentBinding implements Click.ClickHandler {

    /**
     * Maps the untagged Barrier to slot 7 so that mapBindings can still place it in the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener replyClickListener;
    public final View.OnClickListener likeClickListener;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 7);
    }

    public CommentBinding3(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CommentBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 matches the LiveData slots 0 to 2 registered in executeBindings.
        super(bindingComponent, root, 3,
                (ImageView) bindings[1],
                (Barrier) bindings[7],
                (LikeButton) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (RoundCornersButton) bindings[5],
                1
        );
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag((Object) null);
        this.likeButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.messageText.setTag((Object) null);
        this.replyButton.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        // Source ids 1 (reply) and 2 (like) select the branch taken in _internalCallbackOnClick.
        this.replyClickListener = (View.OnClickListener) new Click(this, 1);
        this.likeClickListener = (View.OnClickListener) new Click(this, 2);
        this.invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is bit 0x40, which every mask in executeBindings contains, so it forces a full
            // rebind as well as the one-time avatar and listener setup.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // localFieldId is the slot a LiveData was registered in, and fieldId 0 is what a LiveData
        // value change reports. Returning true makes the base class schedule a rebind. Other slots
        // and other field ids are ignored.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                // comment's liked state
                final androidx.lifecycle.MutableLiveData liked = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    changed = true;
                }
                return changed;
            }
            case 1: {
                // comment's like count
                final androidx.lifecycle.MutableLiveData likeSize = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    changed = true;
                }
                return changed;
            }
            case 0: {
                // comment's user
                final androidx.lifecycle.MutableLiveData user = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    changed = true;
                }
                return changed;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // The view model bit 0x8 matches no mask in executeBindings; setting it only changes what
        // a like click calls.
        if (85 == variableId) {
            this.viewModel = (MatchViewModel)variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(85);
            this.requestRebind();
        }
        else if (66 == variableId) {
            this.comment = (Comment)variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(66);
            this.requestRebind();
        }
        else if (140 == variableId) {
            // Bit 0x20 likewise matches no mask, because the callback is read only when the reply
            // button is clicked.
            this.commentListener = (ObjectCallback<Comment>) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(140);
            this.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        switch (sourceId) {
            default: {
                break;
            }
            case 2: {
                final MatchViewModel viewModel = this.viewModel;
                final Comment comment = this.comment;
                final boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.likeComment(comment);

                }
                break;
            }
            case 1: {
                final Comment comment2 = this.comment;

                final ObjectCallback<Comment> objectCallback = this.commentListener;
                final boolean hasCallback = objectCallback != null;
                if (hasCallback) objectCallback.accept(comment2);
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags2 = 0L;
        synchronized (this) {
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        User user = null;


        String text = null;


        final Comment comment = this.comment;


        String commentatorName = null;

        String likesText = null;
        String capitalizeFirst =null;
            LiveData<Boolean> liked = null;
        LiveData<Long> likeSize = null;
        Long _likeSize = null;
        Boolean liked2 = null;
        boolean isLiked = false;
        LiveData<User> _user = null;

        // 0x57 is the union of the three value masks below. For example, after only
        // setVariable(85) the flags are 0x8: this test fails and no apply mask below matches, so
        // the views stay as they are.
        if ((0x57L & mDirtyFlags2) != 0x0L) {
            if ((0x51L & mDirtyFlags2) != 0x0L) {
                if (comment != null) {
                    _user = comment.getUser();
                }
                // Registering slot 0 on each pass moves the observation to the current comment's
                // user LiveData. With no comment it registers null, which drops the previous
                // observation.
                this.updateLiveDataRegistration(0, _user);
                if (_user != null) {
                    user = _user.getValue();
                }
                // The role string is taken from the user's current value, which is read after
                // registration.
                capitalizeFirst = StringExtensionsKt.getCapitalizeFirst(user != null ? user.getRoleString() : null);
            }
            if ((0x56L & mDirtyFlags2) != 0x0L) {
                if (comment != null) {
                    likeSize = comment.getLikes();
                    liked = comment.getLiked();
                }
                this.updateLiveDataRegistration(1, likeSize);
                this.updateLiveDataRegistration(2, (LiveData) liked);
                if (likeSize != null) {
                    _likeSize = likeSize.getValue();
                }
                if (liked != null) {
                    liked2 = liked.getValue();
                }
                // safeUnbox turns a missing count into 0 and a missing flag into false; a count of
                // 12 becomes the likesText 12.
                long likesCount = ViewDataBinding.safeUnbox(_likeSize);
                isLiked = ViewDataBinding.safeUnbox(liked2);
                likesText = String.valueOf(likesCount);
            }
            // Text and commentator name depend only on the comment itself, so the LiveData bits
            // never trigger this read.
            if ((0x50L & mDirtyFlags2) != 0x0L && comment != null) {
                text = comment.getText();
                commentatorName = comment.getCommentatorName(this.getRoot().getContext());
            }
        }
        if ((0x40L & mDirtyFlags2) != 0x0L) {

            // The avatar is set by drawable name, once per full invalidation.
            ViewBindingsKt.setImageResourceByName(this.avatarImage, "ic_club_logo_with_stars");

            (this.likeButton).setOnClickListener(this.likeClickListener);
            (this.replyButton).setOnClickListener(this.replyClickListener);
        }
        if ((0x56L & mDirtyFlags2) != 0x0L) {
            LikeButton likeButton = this.likeButton;
            // The like label string is passed along with the checked state and the count text.
            LikeButton.setCheckedWithText(likeButton, isLiked, likesText, likeButton.getResources().getString(R.string.like));
        }
        if ((0x50L & mDirtyFlags2) != 0x0L) {

            // The comment text goes to nameText as markdown, and the commentator name goes to
            // dateText.
            ViewBindingsKt.setMarkdownText(this.nameText, text);
            TextBindingAdapter.setText(this.dateText, commentatorName);
        }
        if ((0x51L & mDirtyFlags2) != 0x0L) {
            // messageText shows the capitalized role, refreshed when either the user LiveData or
            // the comment changes.
            TextBindingAdapter.setText(this.messageText, capitalizeFirst);
        }
    }



}
