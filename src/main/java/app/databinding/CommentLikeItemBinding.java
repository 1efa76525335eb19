/*
 * Binds one comment card: the comment's image, a countdown from its insertion date, and a like
 * button whose checked state and count come from the comment's likes and liked LiveData.
 * setVariable and onFieldChange set bits in dirtyFlags, and executeBindings reads and clears those
 * bits under the lock and then refreshes only the views tied to them. Clicks on the like and
 * action buttons return through _internalCallbackOnClick, which reads the stored view model,
 * comment and callback at the moment of the click.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.Date;

import actions.ObjectCallback;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.viewmodel2.MatchViewModel;

public class CommentLikeItemBinding extends CardItemBinding implements ClickHandler.Listener {

    /**
     * Bits: 0x1 likes changed, 0x2 liked changed, 0x4 view model set, 0x8 comment set, 0x10
     * callback set, 0x20 full rebind from invalidateAll. The constructor's invalidateAll replaces
     * the starting -1 with 0x20.
     */
    public long dirtyFlags = -1L;

    public final CountdownTextView countdown;
    public final View.OnClickListener likeClickListener;
    public final View.OnClickListener actionClickListener;

    public CommentLikeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Views are mapped once and handed to the real constructor
    private CommentLikeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding watches, matching the two
        // updateLiveDataRegistration slots used in executeBindings.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[1], (LikeButton) bindings[3], (RoundCornersButton) bindings[2]);
        ((AppCompatImageView) this.primaryView).setTag(null);
        ((LikeButton) this.secondaryView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.countdown = (CountdownTextView) bindings[4];
        this.countdown.setTag(null);
        ((RoundCornersButton) this.tertiaryView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 2 selects the like case and id 1 the action case in _internalCallbackOnClick.
        this.likeClickListener = new ClickHandler(this, 2);
        this.actionClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int n, Object o) {
        boolean b = true;
        if (85 == n) {
            this.textView = (MatchViewModel) o;
            synchronized (this) {
                // Bit 0x4 is in no mask tested by executeBindings, because the view model is read
                // only when the like button is clicked, so setting it redraws nothing.
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(85);
            this.requestRebind();
        } else if (66 == n) {
            this.quaternaryView = (Comment) o;
            synchronized (this) {
                // Bit 0x8 is in both 0x2b and 0x28, so a new comment refreshes the image, the
                // countdown and the like button.
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(66);
            this.requestRebind();
        } else if (140 == n) {
            this.tag = (ObjectCallback) o;
            synchronized (this) {
                // Like the view model, the callback only matters at click time, so bit 0x10
                // redraws nothing.
                this.dirtyFlags |= 16L;
            }
            this.notifyPropertyChanged(140);
            this.requestRebind();
        } else b = false;
        return b;
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        switch (n) {
            case 1: {
                final Comment comment = (Comment) this.quaternaryView;
                final ObjectCallback objectCallback = (ObjectCallback) this.tag;
                // With no callback set, the action click is ignored; the comment handed over is
                // null if none was bound.
                final boolean b = objectCallback != null;
                if (b) {
                    objectCallback.accept(comment);
                    break;
                }
                break;
            }
            case 2: {
                final MatchViewModel matchViewModel = (MatchViewModel) this.textView;
                final Comment comment2 = (Comment) this.quaternaryView;
                final boolean b2 = matchViewModel != null;
                if (b2) {
                    matchViewModel.likeComment(comment2);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets a fresh bit, which the next pass picks up.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Comment comment = (Comment) this.quaternaryView;
        boolean d2 = false;
        String s = null;
        Date insertedAt = null;
        String image = null;
        // Mask 0x2b is comment, likes, liked or full rebind. Image and date are read only under
        // 0x28 (comment or full rebind). Both LiveData are re-registered on each pass, so the
        // binding follows the current comment's likes and liked.
        if ((0x2bL & dirtyFlags) != 0x0L) {
            long d3;
            if ((dirtyFlags & 0x28L) != 0x0L && comment != null) {
                insertedAt = comment.getInsertedAt();
                image = comment.getImage();
            }
            LiveData<Long> likes = null;
            LiveData<Boolean> liveData = null;
            if (comment != null) {
                likes = comment.getLikes();
                liveData = comment.getLiked();
            }
            this.updateLiveDataRegistration(0, likes);
            this.updateLiveDataRegistration(1, liveData);
            Long value2;
            if (likes != null) value2 = likes.getValue();
            else value2 = null;
            Boolean b;
            if (liveData != null) b = liveData.getValue();
            else b = null;
            // safeUnbox turns a null value into 0 or false, so a comment without likes data shows
            // "0" and an unchecked button.
            d3 = ViewDataBinding.safeUnbox(value2);
            d2 = ViewDataBinding.safeUnbox(b);
            s = String.valueOf(d3);
        }
        // Trace: when only likes changes, dirtyFlags is 0x1. Mask 0x2b matches and 0x28 does not,
        // so only the like button is updated and the image is not reloaded.
        if ((dirtyFlags & 0x28L) != 0x0L) {
            ViewBindingsKt.loadImage((AppCompatImageView) this.primaryView, image, androidx.appcompat.content.res.AppCompatResources.getDrawable(((AppCompatImageView) this.primaryView).getContext(), 2131231329), androidx.appcompat.content.res.AppCompatResources.getDrawable(((AppCompatImageView) this.primaryView).getContext(), 2131231329), null, null);
            CountdownTextView countdownTextView = this.countdown;
            androidx.biometric.CountdownBindings.setCountdown(countdownTextView, insertedAt, null, 0L, false, false, null);
        }
        if ((dirtyFlags & 0x20L) != 0x0L) {
            ((LikeButton) this.secondaryView).setOnClickListener(this.likeClickListener);
            ((RoundCornersButton) this.tertiaryView).setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0x2bL) != 0x0L) {
            LikeButton likeButton = (LikeButton) this.secondaryView;
            LikeButton.setCheckedWithText(likeButton, d2, s, likeButton.getResources().getString(R.string.like));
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
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object o, int n2) {
        switch (n) {
            case 0: {
                // n2 is the changed field id. Only 0 marks a bit; other ids return false and cause
                // no rebind. Slot 0 is likes, slot 1 is liked.
                if (n2 != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
