/*
 * Binds a ProfileFragment to an included subscription shelf layout held as an
 * OnboardingButtonsBinding. The fragment's two actions become the shelf's handlers, and its
 * purchased-gifts hasGifts LiveData is handed to the shelf as its loading state. That LiveData is
 * observed in slot 0, so its changes set bit 0x1; setVariable with id 51 sets 0x2 and
 * invalidateAll sets 0x4. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on the included binding, so the two are rebound and observed together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import actions.NoArgCallback;
import app.gift.PurchasedGiftsViewModel;
import se.velrivik.pitch.kbfc.BR;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

@SuppressWarnings("unchecked")
public class ProfileFragmentBinding4 extends ToolbarBindingBase  {

    /**
     * Index 0 of the root includes one layout, whose binding goes to slot 1 of the array
     * mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_profile_subscription_shelf"},
            new int[] {1},
            new int[] {R.layout.include_profile_subscription_shelf});
    }
    // views
    @NonNull
    public final OnboardingButtonsBinding subscriptionShelf;

    // dirty flags: 0x1 toolbar.purchasedGifts.hasGifts, 0x2 toolbar, 0x4 initial bind
    public long mDirtyFlags = -1L;

    public ProfileFragmentBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0 and the included shelf binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ProfileFragmentBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, 3);
        this.subscriptionShelf = (OnboardingButtonsBinding) bindings[1];
        // Makes this binding the shelf's parent, so the shelf's own rebind requests go through
        // this binding.
        setContainedBinding(this.subscriptionShelf);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        subscriptionShelf.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subscriptionShelf.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            // Any object that is not a ProfileFragment throws ClassCastException; null binds null
            // handlers and a null loading state.
            this.toolbar = (ProfileFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        subscriptionShelf.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarPurchasedGiftsHasGifts((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarPurchasedGiftsHasGifts(LiveData ToolbarPurchasedGiftsHasGifts, int fieldId) {
        // Only whole-value changes of hasGifts mark the bind dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean toolbarPurchasedGiftsHasGiftsGetValue = null;
        LiveData<java.lang.Boolean> toolbarPurchasedGiftsHasGifts = null;
        NoArgCallback toolbarFirstAction = null;
        PurchasedGiftsViewModel toolbarPurchasedGifts = null;
        ProfileFragment toolbar = (ProfileFragment) this.toolbar;
        NoArgCallback toolbarSecondAction = null;

        // 0x7 is every bit, so a hasGifts change alone re-reads the chain from the fragment down;
        // purchasedGifts itself is read by getValue and is not observed.
        if ((dirtyFlags & 0x7L) != 0) {
                if (toolbar != null) {
                    // read toolbar.purchasedGifts
                    toolbarPurchasedGifts = toolbar.purchasedGifts.getValue();
                }
                if (toolbarPurchasedGifts != null) {
                    // read toolbar.purchasedGifts.hasGifts
                    toolbarPurchasedGiftsHasGifts = toolbarPurchasedGifts.getHasGifts();
                }
                // Called on every pass, so slot 0 follows the current hasGifts LiveData; if the
                // chain breaks, the slot is given null.
                updateLiveDataRegistration(0, toolbarPurchasedGiftsHasGifts);

                if (toolbarPurchasedGiftsHasGifts != null) {
                    // read toolbar.purchasedGifts.hasGifts.getValue()
                    toolbarPurchasedGiftsHasGiftsGetValue = toolbarPurchasedGiftsHasGifts.getValue();
                }
            // The actions are re-read only when the fragment or the initial bind is dirty, not on
            // a hasGifts change.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (toolbar != null) {
                        // read toolbar.secondAction
                        toolbarSecondAction = toolbar.secondAction;
                        // read toolbar.firstAction
                        toolbarFirstAction = toolbar.firstAction;
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The LiveData object itself is passed on, not its value.
            this.subscriptionShelf.setLoadingState(toolbarPurchasedGiftsHasGifts);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.subscriptionShelf.setFirstHandler(toolbarFirstAction);
            this.subscriptionShelf.setSecondHandler(toolbarSecondAction);
        }
        // Runs the shelf's pending bindings now, after its variables were set above, so the shelf
        // reflects this pass at once.
        executeBindingsOn(subscriptionShelf);
    }
}
