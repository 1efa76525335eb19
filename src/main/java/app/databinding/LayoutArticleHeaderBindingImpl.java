/*
 * Binds the article header, whose views are held by the ProfileHeaderBinding3 superclass and whose
 * variable fields are inherited from it. Each setter stores its value, raises one dirty bit and
 * requests a rebind. executeBindings then refreshes only the view groups whose bits are set, with
 * the user covering name, avatar and badge. The header's click listener is attached once and reads
 * stats when tapped, so changing stats needs no view update.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;

import actions.ViewCallback;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Binding for layout_article_header: the author's avatar and name, a location line and the
 * relative publishing time. Its parents set the variables through the setters: countdownTime
 * (201), location (202), stats (203, run when the header is tapped) and user (204). Dirty bits:
 * 0x1 countdownTime, 0x2 location, 0x4 stats, 0x8 user, 0x10 full rebind.
 */
public class LayoutArticleHeaderBindingImpl extends ProfileHeaderBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout backgroundView;
    @NonNull
    private final TextView locationText;

    @Nullable
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutArticleHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutArticleHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All six mapped views, indexes 0 to 5, go to the superclass constructor, along with zero
        // observable slots.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (CountdownTextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Index 0 is also kept here as the view that receives the header click.
        this.backgroundView = (FrameLayout) bindings[0];
        this.backgroundView.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.countdownView.setTag(null);
        // Index 4 is also kept locally so this class can set and hide the location line.
        this.locationText = (TextView) bindings[4];
        this.locationText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Source id 1 is the whole header.
        this.mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _internalCallbackOnClick(1, view);
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, but every bind mask below includes it, so a full rebind refreshes
            // every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 201 to 204 map to the four setters; a value of the wrong class fails at its cast.
        if (201 == variableId) {
            setCountdownTime((Date) variable);
        } else if (202 == variableId) {
            setLocation((String) variable);
        } else if (203 == variableId) {
            setStats((ViewCallback) variable);
        } else if (204 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountdownTime(@Nullable Date countdownTime) {
        this.mCountdownTime = countdownTime;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setLocation(@Nullable String location) {
        this.mLocation = location;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setStats(@Nullable ViewCallback stats) {
        this.mStats = stats;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Take one snapshot of the fields. Stats is not read here, since only a tap uses it.
        Date countdownTime = this.mCountdownTime;
        String location = this.mLocation;
        User user = this.mUser;
        String name = null;
        String avatarUrl = null;
        boolean goldMember = false;
        // Mask 0x18 is a user change or a full rebind. With no user, the name is cleared, the
        // avatar helper gets a null URL and the badge is hidden.
        if ((dirtyFlags & 0x18L) != 0 && user != null) {
            // Building the display name needs a Context, which is taken from the root view.
            name = user.getTitleFullName(getRoot().getContext());
            avatarUrl = user.getFavoritePlayerImageUrl();
            goldMember = user.isGoldMember();
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.backgroundView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            ViewBindingsKt.loadImage(this.avatarImage, avatarUrl, null, null, null, null);
            // The badge is shown only for a gold member.
            ViewBindingsKt.setGone(this.badgeImage, !goldMember);
        }
        // Mask 0x12 is a location change or a full rebind. Example: null or "" hides the line, and
        // any other text is set and shown.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.locationText, location);
            ViewBindingsKt.setGone(this.locationText, location == null || location.isEmpty());
        }
        // Mask 0x11 is a countdown time change or a full rebind; a null time clears the text
        // instead of starting a countdown.
        if ((dirtyFlags & 0x11L) != 0) {
            if (countdownTime != null) {
                // A null format shows the time relative to now, e.g. "5 minutes ago".
                this.countdownView.setCountdown(countdownTime, null, 0L, true, false);
            } else {
                this.countdownView.setText(null);
            }
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Passes the tapped view, the header frame, to stats; with no stats set the tap is
        // ignored.
        ViewCallback stats = this.mStats;
        if (stats != null) {
            stats.accept(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): countdownTime
        flag 1 (0x2L): location
        flag 2 (0x4L): stats
        flag 3 (0x8L): user
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
