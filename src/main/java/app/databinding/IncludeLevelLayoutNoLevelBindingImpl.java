/*
 * Binds a header layout whose only variable is a no-argument callback. Setting the callback marks
 * a dirty bit and requests a rebind, and executeBindings then makes the root layout clickable only
 * while a callback exists. A tap goes through one listener created in the constructor, which reads
 * the current callback at click time, so swapping callbacks needs no new listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import actions.NoArgCallback;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for include_level_layout_no_level, the header shown instead of the level card while the
 * user has no level yet. Its one variable, viewModel (116), runs when the header is tapped.
 * Dirty bits: 0x1 viewModel, 0x2 full rebind.
 */
public class IncludeLevelLayoutNoLevelBindingImpl extends AvatarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeLevelLayoutNoLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the five views (the root plus four children) in the inflated layout,
        // in the array order the super call below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeLevelLayoutNoLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        ((AppCompatTextView) bindings[2]).setTag(null);
        ((AppCompatTextView) bindings[3]).setTag(null);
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
            // Replaces the flags rather than ORing them, so any earlier bits are covered by the
            // full rebind.
            mDirtyFlags = 0x2L;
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
        if (116 == variableId) {
            setViewModel((NoArgCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoArgCallback viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Uses the same lock that executeBindings holds to read and clear the flags, so a
            // change made during binding is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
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
        NoArgCallback viewModel = this.viewModel;
        // 0x3 covers a new callback (0x1) or a full rebind (0x2); for example, after setViewModel
        // alone the flags are 0x1 and this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a callback the header is not clickable.
            this.mboundView0.setOnClickListener(viewModel != null ? mCallback1 : null);
            this.mboundView0.setClickable(viewModel != null);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Rechecked at click time because the callback may have been cleared after the listener
        // was attached and before the next rebind.
        NoArgCallback viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.run();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
