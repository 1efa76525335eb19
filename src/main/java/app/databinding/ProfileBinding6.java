/*
 * Binds a profile fragment's subscription data into an included slider layout. setVariable stores
 * the fragment and sets bit 2. executeBindings then reads the fragment's callback, item binding
 * and item list, passes them to the included PremiumSliderBinding, and lets that binding run its
 * own pending bindings. The lifecycle owner, invalidation and pending checks are forwarded to the
 * included binding, so the two are refreshed together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import actions.NoArgCallback;
import app.adapter.ItemBinding;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public class ProfileBinding6 extends BaseFrameBinding {

    /**
     * The root, slot 0, holds one included layout, which mapBindings puts in slot 1 of a two-slot
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);

    static {
        INCLUDES.setIncludes(0,
                new String[]{"include_profile_subscription"},
                new int[]{1},
                new int[]{R.layout.include_profile_subscription});
    }

    /**
     * Bit 1 is a change reported by the included binding, bit 2 a new fragment and bit 4 a full
     * refresh.
     */
    public long dirtyFlags = -1;

    public ProfileBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private ProfileBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (PremiumSliderBinding) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        ViewDataBinding holder = (PremiumSliderBinding) this.holderView;
        if (holder != null) {
            // Marks the included binding as contained in this one, so its rebinds are driven from
            // this binding's executeBindings.
            setContainedBinding(holder);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((PremiumSliderBinding) this.holderView).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (51 == variableId) {
            this.placeholder = (ProfileFragment) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHolderView((PremiumSliderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHolderView(PremiumSliderBinding PremiumSliderBinding, int fieldId) {
        // Only field id 0 from the included binding sets bit 1 and reports a change; other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileFragment placeholder = (ProfileFragment) this.placeholder;
        NoArgCallback placeholderCallback = null;
        ItemBinding placeholderItemBinding;
        List placeholderItems;
        // Either a new fragment or a full refresh triggers the copy. With no fragment, all three
        // values stay null and are pushed as null. A pass with only bit 1 set skips this block.
        if ((dirtyFlags & 0x6) != 0 && placeholder != null) {
            placeholderCallback = placeholder.subscriptionCallback;
            // The pass uses whatever getValue() returns now; nothing here observes later changes
            // to these holders until bit 2 or bit 4 is set again.
            placeholderItemBinding = (ItemBinding) placeholder.subscriptionItemBinding.getValue();
            placeholderItems = (List) placeholder.subscriptionItems.getValue();
        } else {
            placeholderItemBinding = null;
            placeholderItems = null;
        }
        if ((dirtyFlags & 0x6) != 0) {
            ((PremiumSliderBinding) this.holderView).setPremiumState(placeholderCallback);
            ((PremiumSliderBinding) this.holderView).setSliderData(placeholderItemBinding);
            ((PremiumSliderBinding) this.holderView).setSliderItems(placeholderItems);
        }
        // Runs on every pass, so pending changes inside the included layout are applied even when
        // this binding had none.
        executeBindingsOn((PremiumSliderBinding) this.holderView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (((PremiumSliderBinding) holderView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-refresh bit and invalidates the included binding before
            // scheduling, so one rebind refreshes both.
            dirtyFlags = 4;
        }
        ((PremiumSliderBinding) holderView).invalidateAll();
        requestRebind();
    }

}
