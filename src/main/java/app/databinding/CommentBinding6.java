/*
 * Binds one comment row: a container whose alpha, visibility, background and padding follow the
 * comment and index variables, a text view with the comment body, and an included header that
 * shows the author or an admin label, the publish time and stats. setVariable and the user
 * LiveData observer each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and recomputes only values whose masks overlap them. Bit 1
 * is the user LiveData, 2 the comment, 8 max index, 16 selected index, 32 the list handler and 64
 * a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.Date;

import actions.ViewCallback;
import actions.ViewObjectBinder;
import app.config.FeatureFlags;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.TrialToggles;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class CommentBinding6
extends CommentBinding5 {
    /**
     * Sized for the four binding slots of this layout and filled once in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public final ConstraintLayout mboundView1;
    /**
     * Starts with every bit set so the first pass treats everything as changed; invalidateAll then
     * replaces it with the full-refresh bit 64.
     */
    public long mDirtyFlags = -1L;
    public final ProfileHeaderBinding3 mboundView10;
    public final TextView mboundView2;

    static {
        // The view at binding slot 1 holds the layout_article_header include, whose binding lands
        // in slot 3.
        sIncludes.setIncludes(1, new String[]{"layout_article_header"}, new int[]{3}, new int[]{R.layout.layout_article_header});
    }

    public CommentBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    /**
     * Slot 1 goes to the superclass as its LinearLayout, slot 0 becomes mboundView1, slot 2 the
     * text view and slot 3 the included header binding. Tagging the root with this binding lets it
     * be looked up from the view.
     */
    private CommentBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout)bindings[1]);
        this.mboundView1 = (ConstraintLayout)bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ProfileHeaderBinding3)bindings[3];
        // Registers the header as a child of this binding; skipped when mapBindings found no
        // include.
        if (this.mboundView10 != null) {
            setContainedBinding(this.mboundView10);
        }
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when the included header has unexecuted changes of its own.
        if (!this.mboundView10.hasPendingBindings()) return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-refresh bit, which every mask in executeBindings includes; the header
            // is invalidated too so it refreshes along with this binding.
            this.mDirtyFlags = 64L;
        }
        this.mboundView10.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        boolean bl = false;
        // Only local field 0, the user LiveData registered in executeBindings, is observed; a
        // change of its value (field id 0) marks bit 1 so the author data is read again.
        if (n != 0) return false;
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                bl = true;
            }
        }
        return bl;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner to the header so its LiveData observers follow the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (66 == variableId) {
            this.mComment = (Comment)object;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(66);
            this.requestRebind();
            return true;
        }
        if (127 == variableId) {
            this.mCommentAdapter = (app.adapter.ItemBinding)object;
            return true;
        }
        if (151 == variableId) {
            this.mMaxIndex = (Integer)object;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(151);
            this.requestRebind();
            return true;
        }
        if (13 == variableId) {
            this.mSelectedIndex = (Integer)object;
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            this.notifyPropertyChanged(13);
            this.requestRebind();
            return true;
        }
        if (128 == variableId) {
            this.mCommentListHandler = (ViewObjectBinder)object;
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            this.notifyPropertyChanged(128);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            // Copying and clearing the flags under the lock means changes arriving during this
            // pass set fresh bits for the next one instead of being lost.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Comment comment = this.mComment;
        Integer maxIndex = this.mMaxIndex;
        Integer selectedIndex = this.mSelectedIndex;
        ViewObjectBinder<Comment> commentListHandler = this.mCommentListHandler;
        User user;
        String text;
        boolean gone;
        Date publishedAt;
        float alpha;
        // 99 covers bits 64, 32, 2 and 1. When none is set, no later step that reads these locals
        // runs, because each of their masks also needs one of these bits.
        if ((99L & l) != 0L) {
            long l1 = l & 66L;
            if (l1 != 0L) {
                boolean pending;
                if (comment != null) {
                    pending = comment.isPending();
                    text = comment.getText();
                    publishedAt = comment.getPublishedAt();
                } else {
                    pending = false;
                    text = null;
                    publishedAt = null;
                }
                if (l1 != 0L) {
                    // Records whether the comment is pending as bit 256 or 128; for example,
                    // pending true gives bit 256 and alpha 0.5, false gives bit 128 and alpha 1.0.
                    l |= pending ? 256L : 128L;
                }
                // A null comment hides the container and leaves the text and publish time null.
                gone = comment == null;
                alpha = pending ? 0.5f : 1.0f;
            } else {
                publishedAt = null;
                text = null;
                alpha = 0.0f;
                gone = false;
            }
            if ((l & 67L) != 0L) {
                LiveData userData = comment != null ? comment.getUser() : null;
                // Points local field 0 at the current comment's user LiveData, so a later user
                // update reaches onFieldChange and sets bit 1.
                this.updateLiveDataRegistration(0, userData);
                user = userData != null ? (User)userData.getValue() : null;
            } else {
                user = null;
            }
        } else {
            gone = false;
            user = null;
            alpha = 0.0f;
            publishedAt = null;
            text = null;
        }
        long l2 = l & 67L;
        boolean freeWeekAvailable;
        if (l2 != 0L) {
            // A fresh TrialToggles is built from the default flavor on each pass; its free-week
            // answer is recorded as bit 4096 (available) or 2048.
            TrialToggles togglePolicy = new TrialToggles((FlavorConfig) FlavorConfig.defaultFlavor);
            freeWeekAvailable = togglePolicy != null ? togglePolicy.isFreeWeekAvailable() : false;
            if (l2 != 0L) {
                l |= freeWeekAvailable ? 4096L : 2048L;
            }
        } else {
            freeWeekAvailable = false;
        }
        ViewCallback stats = (l & 98L) != 0L && commentListHandler != null ? commentListHandler.createBinding(comment) : null;
        // The admin flag is read only when the free week is available; otherwise it is forced to
        // false below, so the author's name is shown instead.
        boolean fromAdmin = (l & 4096L) != 0L && comment != null ? comment.isFromAdmin() : false;
        long l3 = l & 67L;
        if (l3 != 0L) {
            if (!freeWeekAvailable) {
                fromAdmin = false;
            }
            if (l3 != 0L) {
                l |= fromAdmin ? 1024L : 512L;
            }
        } else {
            fromAdmin = false;
        }
        String fullName = (l & 512L) != 0L && user != null ? user.getFullName() : null;
        long l4 = 67L & l;
        // Example: a free week available and isFromAdmin true give bit 1024 and the
        // comment_admin_name string; either one false gives bit 512 and the user's full name, or
        // null when there is no user.
        String title = l4 != 0L ? (fromAdmin ? this.getRoot().getResources().getString(R.string.comment_admin_name) : fullName) : null;
        if ((66L & l) != 0L) {
            // setAlpha exists only from API 11, hence the SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(alpha);
            }
            ViewBindingsKt.setGone(this.mboundView1, gone);
            this.mboundView10.setCountdownTime(publishedAt);
            TextViewBindingAdapter.setText(this.mboundView2, text);
        }
        if ((80L & l) != 0L) {
            // 80 is bits 64 and 16, so only a new selected index or a full refresh resets the
            // background; mask 72 likewise ties the padding to max index.
            ViewBindingsKt.setBackgroundColorRes(this.mboundView1, selectedIndex);
        }
        if ((72L & l) != 0L) {
            // Max index is passed as the last of four padding values, with the other three left
            // null.
            ViewBindingsKt.setPaddingDimens(this.mboundView1, null, null, null, maxIndex);
        }
        if ((98L & l) != 0L) {
            // Stats come from the list handler's createBinding for the current comment and are
            // refreshed when the comment or the handler changes.
            this.mboundView10.setStats(stats);
        }
        if (l4 != 0L) {
            this.mboundView10.setLocation(title);
            this.mboundView10.setUser(user);
        }
        // Runs the header's pending bindings now, so the values just pushed into it apply in this
        // same pass.
        executeBindingsOn(this.mboundView10);
    }
}
