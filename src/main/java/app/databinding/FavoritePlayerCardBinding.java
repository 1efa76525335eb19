/*
 * Binds a profile header card: an avatar from the current user's favorite player image, pluralised
 * follower and post counts, a follow button and the visibility of the whole card. The setters for
 * followers, posts, following and the click callback each set one dirty bit and request a rebind.
 * executeBindings then updates only the views whose bits are set, using masks that also include
 * bit 0x20 from invalidateAll. The current user's LiveData is re-registered as observed field 0
 * whenever the avatar is bound, so a new user value sets bit 0x1 and reloads the avatar. Clicks on
 * the follow button run the stored user callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.facebook.stetho.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import actions.NoArgCallback;
import callback.ClickHandler;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class FavoritePlayerCardBinding extends ProfileHeaderBinding implements ClickHandler.Listener {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Created once in the constructor as a ClickHandler with source id 1. It is attached to the
     * follow button on a full rebind, and its clicks arrive in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback28;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits are 0x1 user LiveData, 0x2 followers, 0x4 following, 0x8 posts, 0x10 click
     * callback and 0x20 invalidateAll. The starting value -1 marks everything dirty until the
     * constructor's invalidateAll resets it to 0x20.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // These four views are found by id into slots 5 to 8 of the nine-slot bindings array;
        // slots 0 to 4 come from the layout's binding tags.
        VIEWS_WITH_IDS.put(R.id.title, 5);
        VIEWS_WITH_IDS.put(se.velrivik.pitch.kbfc.R.id.multiply_container, 6);
        VIEWS_WITH_IDS.put(io.intercom.android.R.id.description, 7);
        VIEWS_WITH_IDS.put(se.velrivik.pitch.kbfc.R.id.barrier, 8);
    }

    public FavoritePlayerCardBinding(@NonNull DataBindingComponent boundComponent, @NonNull View root) {
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 9, (ViewDataBinding.IncludedLayouts) null, VIEWS_WITH_IDS));
    }

    private FavoritePlayerCardBinding(@NonNull DataBindingComponent boundComponent, @NonNull View root, Object[] bindings) {
        // The 1 tells the base to reserve one observed-field slot, which the user LiveData uses.
        super(boundComponent, root, 1, (Barrier) bindings[8], (AppCompatTextView) bindings[7], (CircleImageView) bindings[1], (MaterialButton) bindings[2], (TextView) bindings[3], (ImageView) bindings[6], (TextView) bindings[4], (AppCompatTextView) bindings[5]);
        this.avatar.setTag(null);
        this.followButton.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        this.mCallback28 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer followers = this.followers;
        Boolean following = this.following;
        Integer posts = this.posts;
        long followersFlags = 0x22L & dirtyFlags;
        String followersText;
        if (followersFlags != 0L) {
            this.subtitleText.getResources()
                    .getQuantityString(se.velrivik.pitch.kbfc.R.plurals.x_friends_referral_premium,
                    followers.intValue(), followers);
            // The count is both the plural selector and the format argument. In English, for
            // example, 1 picks the singular form and 5 picks the other form with 5 inserted.
            followersText = this.subtitleText.getResources()
                    .getQuantityString(se.velrivik.pitch.kbfc.R.plurals.x_friends_referral_premium,
                    followers.intValue(), followers);
        } else {
            followersText = null;
        }
        long followingFlags = 0x24L & dirtyFlags;
        // safeUnbox turns a null following value into false, so the card stays visible until
        // following is set to true, which makes rootLayout gone.
        boolean hidden = followingFlags != 0L ? ViewDataBinding.safeUnbox(following) : false;
        long postsFlags = 0x28L & dirtyFlags;
        String postsText;
        if (postsFlags != 0L) {
            this.nameText.getResources()
                    .getQuantityString(se.velrivik.pitch.kbfc.R.plurals.x_link_clicks, posts.intValue(),
                    posts);
            postsText = this.nameText.getResources()
                    .getQuantityString(se.velrivik.pitch.kbfc.R.plurals.x_link_clicks, posts.intValue(),
                    posts);
        } else {
            postsText = null;
        }
        long userFlags = 0x21L & dirtyFlags;
        String favoritePlayerImageUrl;
        if (userFlags != 0L) {
            // Registering on every user-bound pass keeps the observation on the LiveData instance
            // currently returned. A missing LiveData or user leaves the URL null, and that null is
            // still passed to loadImage along with the placeholder drawable.
            LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(0, userLiveData);
            User value;
            if (userLiveData != null) {
                value = userLiveData.getValue();
            } else {
                value = null;
            }
            if (value != null) {
                favoritePlayerImageUrl = value.getFavoritePlayerImageUrl();
            } else {
                favoritePlayerImageUrl = null;
            }
        } else {
            favoritePlayerImageUrl = null;
        }
        if (userFlags != 0L) {
            ImageView avatarView = this.avatar;
            ViewBindingsKt.loadImage(avatarView, favoritePlayerImageUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarView.getContext(), se.velrivik.pitch.kbfc.R.drawable.chat_opponent_placeholder), null,
                    null, null);
        }
        // The listener is attached only on a full rebind, since mCallback28 is final and never
        // replaced.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.followButton.setOnClickListener(this.mCallback28);
        }
        if (postsFlags != 0L) {
            ViewBindingsKt.setBracketedBoldText(this.nameText, true, postsText);
        }
        if (followingFlags != 0L) {
            ViewBindingsKt.setGone(this.rootLayout, hidden);
        }
        if (followersFlags != 0L) {
            ViewBindingsKt.setBracketedBoldText(this.subtitleText, true, followersText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only observed field 0, the user LiveData, is handled; a change there sets bit 0x1 so the
        // next pass reloads the avatar.
        return onChangeUserLiveData((LiveData) object, fieldId);
    }

    private boolean onChangeUserLiveData(LiveData<User> userLiveData, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData observer reports; other ids are ignored
        // and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps the generated variable ids to setters: 117 is the click callback, 78 posts and 52
        // followers. Id 61 (following) is stored inline with bit 0x4. Unknown ids return false.
        if (117 == variableId) {
            setUser((NoArgCallback) variable);
        } else if (78 == variableId) {
            setPosts((Integer) variable);
        } else if (52 == variableId) {
            setFollowers((Integer) variable);
        } else if (61 != variableId) {
            return false;
        } else {
            this.following = (Boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        return true;
    }

    /**
     * Bit 0x10 drives no view; user is read only when the button is clicked.
     */
    @Override
    public void setUser(@Nullable NoArgCallback User) {
        this.user = User;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setFollowers(@Nullable Integer Followers) {
        this.followers = Followers;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setPosts(@Nullable Integer Posts) {
        this.posts = Posts;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        NoArgCallback userCallback = this.user;
        if (userCallback != null) {
            userCallback.run();
        }
    }
}
