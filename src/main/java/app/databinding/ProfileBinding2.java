/*
 * Binds a profile screen that wraps an included invite-friend layout, and passes values down to
 * that child binding. Setting the ProfileFragment (variable 51) marks bit 0x1; a full invalidation
 * marks 0x2. executeBindings pulls the fragment's onInviteFriendClick callback into the child on
 * either bit, and sets the child's follower and post counts to 0 only on a full invalidation.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the child, so the two
 * bind as one unit.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public class ProfileBinding2 extends app.databinding.DataBindingBase {

    /**
     * Registers one included layout at root index 0, whose binding lands in slot 1 of the bindings
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        sIncludes.setIncludes(
            0, new String[] { "include_profile_invite_friend"}, new int[] { 1}, new int[] { R.layout.include_profile_invite_friend});
    }
    public final app.databinding.ProfileHeaderBinding inviteFriendBinding;

    public ProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root FrameLayout and 1 for the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private ProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , 3
            );
        this.inviteFriendBinding = (app.databinding.ProfileHeaderBinding) bindings[1];
        // Links the included binding as a child of this one only when mapBindings produced it.
        if (this.inviteFriendBinding != null) {
            setContainedBinding(this.inviteFriendBinding);
        }
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same lifecycle owner to observe LiveData on the same schedule as the
        // parent.
        inviteFriendBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh also rebinds the included layout.
        inviteFriendBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child counts as pending for the whole screen.
        if (inviteFriendBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            this.mViewModel = (ProfileFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileFragment ViewModel = (ProfileFragment) mViewModel;
        actions.NoArgCallback ViewModelOnInviteFriendClick = null;
        // 0x3 = new fragment (0x1) or full invalidation (0x2). With no fragment set, the callback
        // stays null and null is passed on.
        if ((dirtyFlags & 0x3L) != 0) {


                if (ViewModel != null) {
                    ViewModelOnInviteFriendClick = ViewModel.onInviteFriendClick;
                }
        }
        // The zeros are written only on a full invalidation; later fragment changes leave the
        // counts as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.inviteFriendBinding.setFollowers(0);
            this.inviteFriendBinding.setPosts(0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The invite-friend callback goes through the child's setUser setter.
            this.inviteFriendBinding.setUser(ViewModelOnInviteFriendClick);
        }
        // Runs the child's pending bindings right after the setters above, so the values just set
        // appear in this same pass.
        executeBindingsOn(inviteFriendBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
