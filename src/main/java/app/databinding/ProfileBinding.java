/*
 * Binds a profile frame that includes a loyalty card layout as a child binding. The fragment set
 * through setVariable supplies a card callback, which is handed to the child on each fragment
 * change or full rebind. The child is then executed in the same pass. The lifecycle owner,
 * invalidation and the pending check are all passed on to the child, so parent and child are
 * refreshed together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import actions.NoArgCallback;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public class ProfileBinding extends FrameBinding2 {
    /**
     * Room for two mapped views. Index 0, the root frame, includes the loyalty card layout, and
     * that layout's binding lands at index 1.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    public long dirtyFlags = -1L;
    public final FavoritePlayerBaseBinding loyaltyGetCard;

    static {
        includedLayouts.setIncludes(0, new String[]{"include_loyalty_get_card"}, new int[]{1}, new int[]{R.layout.include_loyalty_get_card});
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, null));
    }

    // Takes the views and included bindings of the layout, mapped once
    private ProfileBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, 2);
        this.loyaltyGetCard = (FavoritePlayerBaseBinding) views[1];
        if (this.loyaltyGetCard != null) {
            // Makes this binding the child's container, so the child's rebind requests go through
            // the parent.
            setContainedBinding(this.loyaltyGetCard);
        }

        ((FrameLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loyaltyGetCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the child counts as pending work for the parent.
        return this.loyaltyGetCard.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind and bit 1 is the fragment.
            this.dirtyFlags = 2L;
        }

        this.loyaltyGetCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (51 == variableId) {
            this.frameView = (ProfileFragment) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(51);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void executeBindings() {
        long flags;
        NoArgCallback cardCallback;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        cardCallback = null;
        ProfileFragment fragment = (ProfileFragment) this.frameView;
        long fragmentDirty = flags & 3L;
        // Mask 3 means the fragment or a full rebind. If the fragment is null, the callback stays
        // null, and that null is still passed to the child.
        if (fragmentDirty != 0L && fragment != null) {
            cardCallback = fragment.getCardCallback;
        }

        if (fragmentDirty != 0L) {
            this.loyaltyGetCard.setSelectorModel(cardCallback);
        }

        // Runs the child's own pending bindings, even when this pass changed nothing in the child.
        executeBindingsOn(this.loyaltyGetCard);
    }
}
