/*
 * Binds a Comment and a ViewObjectBinder holder onto a comment row: body text, a countdown from
 * the publish date, author initials or name, an admin icon, a verified badge, a faded look while
 * pending, and a like button whose icon and enabled state follow the comment's loading LiveData.
 * setVariable and the two LiveData observers only set bits in dirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits, sets extra local bits to record intermediate
 * booleans, and writes only the views whose inputs changed. Free week and free month availability
 * from TrialToggles decide whether admin authorship and the verified badge can show. Clicks on the
 * like button go through ClickHandler to the holder.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import io.intercom.android.R;

import java.util.Date;

import actions.ViewObjectBinder;
import callback.ClickHandler;
import app.config.AppConfig;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.TrialToggles;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Implements ClickHandler.Listener so that the ClickHandler created in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class CommentItemBinding2 extends CommentBinding4 implements ClickHandler.Listener {
    // The start padding variable (a dimension resource id).
    public Integer startPaddingDimen;
    /**
     * Created once in the constructor. It is attached to likeButton only when bit 64 is set,
     * because no other mask in executeBindings covers that step.
     */
    public final View.OnClickListener clickListener;
    // Bits: 1 user, 2 loading, 4 comment, 8 start padding, 16 holder, 64 rebind everything.
    public long dirtyFlags;
    public final ConstraintLayout root;
    public final ImageView adminIcon;
    public final TextView bodyView;
    /**
     * Lets mapBindings place the avatar view in slot 8 and the messageCard view in slot 9 of the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.messageCard, 9);
    }

    public CommentItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array from the layout. The private constructor then casts
        // each slot by index to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CommentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. It matches the user and loading LiveData
        // that executeBindings registers under ids 0 and 1.
        super(bindingComponent, root, 2, (FrameLayout) bindings[8], (ImageView) bindings[4], (TextView) bindings[1], (MaterialCardView) bindings[9], (AppCompatImageButton) bindings[5], (TextView) bindings[3], (CountdownTextView) bindings[7]);
        // Starts as all ones. invalidateAll at the end of this constructor replaces it with the
        // single full-rebind bit 64.
        this.dirtyFlags = -1L;
        // Each view taken from the array has its tag cleared once it is stored.
        this.avatarImage.setTag(null);
        this.authorView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.adminIcon = (ImageView) bindings[2];
        this.adminIcon.setTag(null);
        this.bodyView = (TextView) bindings[6];
        this.bodyView.setTag(null);
        this.likeButton.setTag(null);
        this.authorView2.setTag(null);
        this.timerView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings, which also attaches
        // the click listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        if (66 == variableId) {
            // A value of the wrong type fails here with ClassCastException before any flag is set.
            this.comment = (Comment) value;
            // Flag updates share the lock that executeBindings uses to read and clear dirtyFlags,
            // so a bit set in between is not lost.
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(66);
            requestRebind();
        } else if (151 == variableId) {
            this.startPaddingDimen = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(151);
            requestRebind();
        } else if (128 == variableId) {
            this.commentHolder = (ViewObjectBinder<Comment>) value;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(128);
            requestRebind();
        } else if (127 != variableId) {
            return false;
        } else {
            // Id 127 only stores commentSource. It sets no dirty bit and requests no rebind, so
            // the views change only when another input starts a pass.
            this.commentSource = (app.adapter.ItemBinding) value;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears the field under the lock. Bits set while this pass runs are
        // therefore kept for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Comment comment = this.comment;
        Integer startPaddingDimen = this.startPaddingDimen;
        ViewObjectBinder<Comment> commentHolder = this.commentHolder;
        User user;
        String authorInitials;
        boolean initialsMissing;
        boolean likeEnabled;
        Date publishedAt;
        boolean commentMissing;
        String commentText;
        Drawable likeDrawable;
        float commentAlpha;
        // Each mask pairs input bits with 64. 0x44 is the comment, 0x45 adds the user LiveData,
        // 0x46 adds the loading LiveData, and 0x47 is any of them. Bits above 64 are set locally
        // to record which branch a derived boolean took, and later steps test them.
        if ((dirtyFlags & 0x47L) != 0L) {
            long commentDirty = dirtyFlags & 0x44L;
            if (commentDirty != 0L) {
                boolean pending;
                if (comment != null) {
                    pending = comment.isPending();
                    publishedAt = comment.getPublishedAt();
                    commentText = comment.getText();
                } else {
                    pending = false;
                    publishedAt = null;
                    commentText = null;
                }
                if (commentDirty != 0L) {
                    dirtyFlags |= pending ? 1024L : 512L;
                }
                commentMissing = comment == null;
                // A pending comment gets alpha 0.5; otherwise it gets 1.0. A null comment counts
                // as not pending, and commentMissing then hides the row.
                commentAlpha = pending ? 0.5f : 1.0f;
            } else {
                commentText = null;
                publishedAt = null;
                // These defaults never reach a view, because every write that uses them sits
                // behind the same 0x44 mask.
                commentAlpha = 0.0f;
                commentMissing = false;
            }
            long userDirty = dirtyFlags & 0x45L;
            if (userDirty != 0L) {
                LiveData<User> commentUser = comment != null ? comment.getUser() : null;
                // Registers the user LiveData as local field 0, so a change calls
                // onChangeCommentUser and sets bit 1.
                updateLiveDataRegistration(0, commentUser);
                user = commentUser != null ? commentUser.getValue() : null;
                // A null comment, LiveData, value or user leaves the initials null and sets
                // initialsMissing.
                authorInitials = user != null ? user.getFullNameFirstLetters() : null;
                initialsMissing = authorInitials == null;
                if (userDirty != 0L) {
                    // 16384 records missing initials and 8192 records present ones. The
                    // hideInitials step later tests 8192 through its 0x2045 mask.
                    dirtyFlags |= initialsMissing ? 16384L : 8192L;
                }
            } else {
                user = null;
                authorInitials = null;
                initialsMissing = false;
            }
            long loadingDirty = dirtyFlags & 0x46L;
            if (loadingDirty != 0L) {
                LiveData<Boolean> commentIsLoading = comment != null ? comment.isLoading() : null;
                // Registers the loading LiveData as local field 1, so a change calls
                // onChangeCommentIsLoading and sets bit 2.
                updateLiveDataRegistration(1, commentIsLoading);
                // safeUnbox turns a null value into false, so an unset loading state shows the
                // normal icon and leaves the button enabled.
                boolean loading = ViewDataBinding.safeUnbox(commentIsLoading != null ? commentIsLoading.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 65536L : 32768L;
                }
                boolean notLoading = !loading;
                Context context;
                int drawableRes;
                // While loading, the button shows ic_spinner and is disabled; otherwise it shows
                // ic_more_vert and is enabled.
                if (loading) {
                    context = this.likeButton.getContext();
                    drawableRes = se.velrivik.pitch.kbfc.R.drawable.ic_spinner;
                } else {
                    context = this.likeButton.getContext();
                    drawableRes = se.velrivik.pitch.kbfc.R.drawable.ic_more_vert;
                }
                likeDrawable = AppCompatResources.getDrawable(context, drawableRes);
                likeEnabled = ViewDataBinding.safeUnbox(notLoading);
            } else {
                likeEnabled = false;
                likeDrawable = null;
            }
        } else {
            commentAlpha = 0.0f;
            likeDrawable = null;
            commentText = null;
            likeEnabled = false;
            commentMissing = false;
            user = null;
            authorInitials = null;
            initialsMissing = false;
            publishedAt = null;
        }
        boolean freeWeek;
        boolean noFreeMonth;
        boolean noFreeWeek;
        if ((dirtyFlags & 0x45L) != 0L) {
            // Free week and free month availability come from a TrialToggles built over
            // FlavorConfig.instance whenever the comment or user inputs change.
            TrialToggles toggleFlags = new TrialToggles((FlavorConfig) FlavorConfig.instance);
            boolean freeMonth;
            if (toggleFlags != null) {
                freeMonth = toggleFlags.isFreeMonthAvailable();
                freeWeek = toggleFlags.isFreeWeekAvailable();
            } else {
                freeWeek = false;
                freeMonth = false;
            }
            if ((dirtyFlags & 0x2045L) != 0L) {
                // 0x400000 marks a free week as available and 0x200000 marks it unavailable. The
                // admin check below tests 0x400000.
                dirtyFlags |= freeWeek ? 4194304L : 2097152L;
            }
            noFreeMonth = !freeMonth;
            if ((dirtyFlags & 0x45L) != 0L) {
                // 0x80000 marks a free month as available. Only then can a null user hide the
                // badge through the first hideBadge test.
                dirtyFlags |= noFreeMonth ? 0x100000L : 0x80000L;
            }
            long commentFlagsDirty = dirtyFlags & 0x44L;
            if (commentFlagsDirty != 0L) {
                noFreeWeek = !freeWeek;
                if (commentFlagsDirty != 0L) {
                    // 0x800 marks a free week as available and allows notFromAdmin to be computed.
                    // 0x1000 marks it unavailable.
                    dirtyFlags |= noFreeWeek ? 0x1000L : 0x800L;
                }
            } else {
                noFreeWeek = false;
            }
        } else {
            freeWeek = false;
            noFreeMonth = false;
            noFreeWeek = false;
        }
        // True only when the holder or full bit is dirty and no holder is set. That is the case in
        // which a click on the button would do nothing.
        boolean hideLikeButton = (dirtyFlags & 0x50L) != 0L && commentHolder == null;
        boolean fromAdmin;
        boolean notFromAdmin;
        // isFromAdmin is read only when a free week is available (0x400000 or 0x800). Otherwise
        // fromAdmin and notFromAdmin stay false.
        if ((dirtyFlags & 0x400800L) != 0L) {
            fromAdmin = comment != null ? comment.isFromAdmin() : false;
            notFromAdmin = (dirtyFlags & 0x800L) != 0L ? !fromAdmin : false;
        } else {
            fromAdmin = false;
            notFromAdmin = false;
        }
        boolean hideBadge = (dirtyFlags & 0x80000L) != 0L && user == null;
        // Traced through, the admin icon shows only when a free week is available and the comment
        // is from an admin. With no free week, noFreeWeek is true; with a free week, notFromAdmin
        // is the negation of isFromAdmin.
        boolean hideAdminIcon = (dirtyFlags & 0x44L) != 0L && (noFreeWeek || notFromAdmin);
        long badgeDirty = dirtyFlags & 0x45L;
        // hideBadge ends up true when no free month is available or the user is null. 0x20000 then
        // records that the badge may still show, subject to the verified check.
        if (badgeDirty != 0L) {
            if (noFreeMonth) {
                hideBadge = true;
            }
            if (badgeDirty != 0L) {
                dirtyFlags |= hideBadge ? 0x40000L : 0x20000L;
            }
        } else {
            hideBadge = false;
        }
        boolean hideInitials;
        if ((dirtyFlags & 0x2045L) != 0L) {
            // Admin authorship counts only with a free week. Without one, an admin comment is
            // shown like any other, with initials and the full name.
            if (!freeWeek) {
                fromAdmin = false;
            }
            if ((dirtyFlags & 0x45L) != 0L) {
                dirtyFlags |= fromAdmin ? 0x100L : 0x80L;
            }
            // The initials are hidden when they are missing or when the comment shows as from an
            // admin.
            hideInitials = (dirtyFlags & 0x45L) != 0L && (initialsMissing || fromAdmin);
        } else {
            fromAdmin = false;
            hideInitials = false;
        }
        // The full name is read only under bit 0x80, which is set when fromAdmin is false.
        String fullName = (dirtyFlags & 0x80L) != 0L && user != null ? user.getFullName() : null;
        boolean notVerified;
        // isVerified is read only when the badge has not already been hidden, which requires a
        // free month and a non-null user.
        if ((dirtyFlags & 0x20000L) != 0L) {
            boolean verified = user != null ? user.isVerified() : false;
            notVerified = !verified;
        } else {
            notVerified = false;
        }
        long authorDirty = 0x45L & dirtyFlags;
        String authorName;
        boolean hideVerifiedBadge;
        if (authorDirty != 0L) {
            // Example: with a free week and an admin comment, the author line shows the
            // comment_admin_name string and the initials are hidden. Otherwise it shows the user's
            // full name.
            authorName = fromAdmin ? this.authorView2.getResources().getString(se.velrivik.pitch.kbfc.R.string.comment_admin_name) : fullName;
            hideVerifiedBadge = hideBadge || notVerified;
        } else {
            authorName = null;
            hideVerifiedBadge = false;
        }
        if (authorDirty != 0L) {
            // The avatarImage view shows only when a free month is available, the user exists and
            // the user is verified.
            ViewBindingsKt.setGone(this.avatarImage, hideVerifiedBadge);
            ViewBindingsKt.setGone(this.authorView, hideInitials);
            TextViewBindingAdapter.setText(this.authorView, authorInitials);
            TextViewBindingAdapter.setText(this.authorView2, authorName);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            // setAlpha needs API 11, so older builds keep full opacity.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.root.setAlpha(commentAlpha);
            }
            ViewBindingsKt.setGone(this.root, commentMissing);
            ViewBindingsKt.setGone(this.adminIcon, hideAdminIcon);
            TextViewBindingAdapter.setText(this.bodyView, commentText);
            // Passes publishedAt to the countdown binding for timerView; the remaining arguments
            // are fixed.
            androidx.biometric.CountdownBindings.setCountdown(this.timerView, publishedAt, null, 0L, false, false, null);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            // startPaddingDimen is the only non-null padding argument passed.
            ViewBindingsKt.setPaddingDimens(this.root, null, null, null, startPaddingDimen);
        }
        if ((dirtyFlags & 0x46L) != 0L) {
            ViewBindingsKt.setEnabledState(this.likeButton, likeEnabled);
            ViewBindingsKt.setAnimatedDrawable(this.likeButton, likeDrawable);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // The constructor guarantees this runs once, because invalidateAll sets bit 64.
            this.likeButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            ViewBindingsKt.setVisibilityAnimated(this.likeButton, hideLikeButton, false);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations in executeBindings: 0 is the user LiveData and 1
        // is the loading LiveData. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCommentUser((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeCommentIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCommentUser(androidx.lifecycle.MutableLiveData source, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts. Bit 1 makes the next pass rerun the
        // author, initials and badge steps.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCommentIsLoading(androidx.lifecycle.MutableLiveData source, int fieldId) {
        // Bit 2 makes the next pass rerun only the like button's drawable and enabled state.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than adds bits, because every mask in executeBindings includes 64
            // on its own.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any input bit or the full-rebind bit is waiting for executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Reads the comment and holder at click time, so a setVariable change applies to the next
        // click without a rebind. With no holder, the click does nothing.
        Comment comment = this.comment;
        ViewObjectBinder<Comment> commentViewObjectBinder = this.commentHolder;
        boolean commentHolderBoolean = commentViewObjectBinder != null;
        if (commentHolderBoolean) {
            commentViewObjectBinder.bind(callbackArg, comment);
        }
    }
}
