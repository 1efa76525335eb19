/*
 * Binds the onboarding video card: a profile card layout included inside a container, a player
 * view found by id, and an action button whose tap tells the fragment that rendering finished.
 * Invalidation, pending-binding checks, the lifecycle owner and executeBindings are all passed on
 * to the included binding, so it updates together with this one. The fragment variable is read
 * only when the button is tapped, and the listener is installed only on the initial pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import app.generated.callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.onboarding.v2.CardVideoRenderingFragment;

public class OnboardingVideoCardBinding extends CardVideoBinding implements ClickHandler.Callback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots, matching the five views mapBindings collects.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view in slot 1 and its binding is stored in slot 3.
        sIncludes.setIncludes(1
                , new String[] {"profile_card"}
                , new int[] {3}
                , new int[] {R.layout.profile_card});
        sViewsWithIds = new SparseIntArray();
        // The player has no binding tag, so it is found by id and stored in slot 4.
        sViewsWithIds.put(R.id.player, 4);
    }

    public long mDirtyFlags = -1L;
    public final View.OnClickListener playClickListener;
    public final MaterialButton actionButton;


    public OnboardingVideoCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingVideoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (app.databinding.JerseyCardBinding) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
                );
        // Makes the included binding a child of this one, so its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.includedLayout);
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        playClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        // The included binding is invalidated too; otherwise a full rebind here would leave it
        // stale.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since it is run from this binding's
        // executeBindings.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 51, the fragment, is accepted; it sets 0x2, but no view reads it during binding.
        if (51 == variableId) {
            this.fragment = (CardVideoRenderingFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the included layout's LiveData follows this lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the included binding, is observed; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        app.databinding.JerseyCardBinding cardProfile = (app.databinding.JerseyCardBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x4 is the initial bit, so the click listener is installed once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(playClickListener);
        }
        // Runs the included binding's pending work after this binding's own.
        executeBindingsOn(includedLayout);
    }


    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        se.velrivik.pitch.ui.fragment.onboarding.v2.CardVideoRenderingFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // A tap before the fragment is set does nothing.
        if (fragmentJavaLangObjectNull) {
            fragment.handleRenderingFinished(true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): cardProfile
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
