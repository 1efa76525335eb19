/*
 * Binds a card with a follow button. Clicks on the button go to a stored callback that takes no
 * arguments, and the card's content layout is hidden while the following flag is true. Both values
 * come in through setVariable or their setters, and each sets its own dirty bit and schedules a
 * pass. The click listener is built once in the constructor and attached on the full rebind. It
 * reads the callback at click time, so replacing the callback needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.stetho.R;
import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;
import callback.ClickCallback;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class LoyaltyCardBinding2 extends FollowButtonBinding implements ClickCallback.Listener {
    /**
     * Maps views that are found by resource id, not by binding tag, to their index in the mapped
     * views array: 2 and 3 out of 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 is the callback, 2 is the following flag and 4 is a full rebind.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout contentLayout;
    public final View.OnClickListener mCallback_0;

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(io.intercom.android.R.id.description, 3);
    }

    public LoyaltyCardBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once
    private LoyaltyCardBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Indices 3, 1 and 2 go to the superclass. Index 0, the content layout, is kept in this
        // class.
        super(bindingComponent, view, 0, (AppCompatTextView) views[3], (MaterialButton) views[1], (AppCompatTextView) views[2]);
        this.followButton.setTag(null);
        this.contentLayout = (ConstraintLayout) views[0];
        this.contentLayout.setTag(null);
        view.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        // Source id 1 is what the listener passes to _internalCallbackOnClick, which does not look
        // at it.
        this.mCallback_0 = new ClickCallback(this, 1);
        this.invalidateAll();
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
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (133 == variableId) {
            this.setPlayerState((NoArgCallback) value);
        } else if (61 == variableId) {
            this.setFollowing((Boolean) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setPlayerState(NoArgCallback playerState) {
        this.playerState = playerState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(133);
        requestRebind();
    }

    @Override
    public void setIsFollowing(Boolean following) {
        this.isFollowing = following;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        boolean contentGone;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        contentGone = false;
        Boolean following = this.isFollowing;
        // Mask 6 means the following flag or a full rebind. With flags = 1 after a new callback,
        // neither this branch nor the mask-4 branch runs, so the pass makes no view calls.
        long followingDirty = flags & 6L;
        if (followingDirty != 0L) {
            // A null flag unboxes to false, so the content stays visible.
            contentGone = ViewDataBinding.safeUnbox(following);
        }

        if ((flags & 4L) != 0L) {
            this.followButton.setOnClickListener(this.mCallback_0);
        }

        if (followingDirty != 0L) {
            ViewBindingsKt.setGone(this.contentLayout, contentGone);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View clickedView) {
        // The callback is read at click time. If none is set, the click does nothing.
        NoArgCallback callback = this.playerState;
        boolean hasCallback = false;
        if (callback != null) {
            hasCallback = true;
        }

        if (hasCallback) {
            callback.run();
        }

    }
}
