/*
 * Binds an invite screen that has a toolbar and an invite button to a fragment and a callback. The
 * toolbar's navigation click asks the fragment's activity to go back, and the invite button runs
 * the callback. Both listeners read the current fragment and callback when clicked, so setting
 * either variable only marks its bit. executeBindings acts only on a full refresh (0x4): it
 * attaches both listeners and tints the navigation icon with the toolbar_title color.
 */
package app.databinding;

import android.view.View;

import se.velrivik.pitch.kbfc.R;

public class InviteFriendsBinding2 extends app.databinding.InviteFriendsBinding implements app.generated.callback.OnClickListener.Listener {

    /**
     * Maps the ids of untagged views to binding slots 3 to 8. Slots 0 to 2 are the root, the
     * toolbar and the button, which are found through their binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.guideline_start, 4);
        sViewsWithIds.put(R.id.guideline_end, 5);
        sViewsWithIds.put(R.id.ivInviteFriendsBig, 6);
        sViewsWithIds.put(R.id.tvTitleInviteFriends, 7);
        sViewsWithIds.put(R.id.ivHearts, 8);
    }
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    public InviteFriendsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private InviteFriendsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and passed in the base constructor's parameter order, which differs
        // from slot order; slot 5, for example, is passed before slot 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Only the tagged views (button, root and toolbar) carry binding tags to clear; the
        // id-mapped views have none.
        this.inviteButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.generated.callback.OnClickListener(this, 2);
        mCallback1 = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 51 sets the fragment. Id 117 goes through setViewModel, so direct calls and
        // setVariable mark bit 0x2 the same way.
        if (51 == variableId) {
            this.mFragment = (se.velrivik.pitch.ui.InviteFriendsFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        }
        else if (117 == variableId) {
            setViewModel((actions.NoArgCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(actions.NoArgCallback ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x1 or 0x2 on their own, so a changed callback takes
            // effect only when the next click reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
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
        if ((dirtyFlags & 0x4L) != 0) {
            this.inviteButton.setOnClickListener(mCallback2);
            se.velrivik.pitch.utils.ViewBindingsKt.setNavigationClickListener(this.toolbar, mCallback1);
            // The color is resolved through the toolbar on each full refresh.
            se.velrivik.pitch.utils.ViewBindingsKt.setNavigationIconTint(this.toolbar, androidx.databinding.ViewDataBinding.getColorFromResource(this.toolbar, R.color.toolbar_title));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment
                se.velrivik.pitch.ui.InviteFriendsFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                // A null fragment, or a fragment not attached to an activity, makes the navigation
                // click do nothing.
                if (fragmentJavaLangObjectNull) {
                    // fragment.getActivity()
                    androidx.activity.ComponentActivity fragmentOnBackPressedAndroidXActivityComponentActivity = null;
                    fragmentOnBackPressedAndroidXActivityComponentActivity = fragment.getActivity();
                    if (fragmentOnBackPressedAndroidXActivityComponentActivity != null) {
                        fragmentOnBackPressedAndroidXActivityComponentActivity.onBackPressed();
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                actions.NoArgCallback viewModel = this.mViewModel;

                // With no callback set, the invite click is ignored.
                if (viewModel != null) {
                    viewModel.run();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
