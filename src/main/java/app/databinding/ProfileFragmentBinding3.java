/*
 * Binds a profile fragment's loyalty data into an included loyalty-card layout. The fragment
 * variable supplies the click callbacks and a view model whose loyalty LiveData is observed in
 * slot 0. A change there, or a new fragment, marks dirty bits. executeBindings then forwards the
 * fragment, the callbacks and the current loyalty value to the included binding and runs that
 * child's bindings in the same pass. Invalidation and the lifecycle owner are passed on to the
 * child so both stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import actions.NoArgCallback;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.ProfileCard;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import loyalty.LoyaltyViewModel;

public class ProfileFragmentBinding3 extends ProfileFragmentBinding2 {

    /**
     * Declares one included layout, so that mapBindings creates the child binding and places it in
     * the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    /**
     * Bits are 0x1 when the loyalty LiveData value changed, 0x2 when the fragment was set and 0x4
     * for full invalidation.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ProfileCardBinding2 loyaltyBinding;

    static {
        // The included layout sits inside the container at slot 0, is mapped to bindings slot 1
        // and is inflated from the given layout resource.
        sIncludes.setIncludes(0, new String[]{"include_loyalty_card_balance"},
            new int[]{1}, new int[]{R.layout.include_loyalty_card_balance});
    }

    public ProfileFragmentBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private ProfileFragmentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the loyalty LiveData in slot 0.
        super(bindingComponent, root, 1, 0);
        this.loyaltyBinding = (ProfileCardBinding2) bindings[1];
        if( this.loyaltyBinding != null) {
            // Attaches the included binding as a child of this one.
            setContainedBinding(this.loyaltyBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child also counts, since its bindings run from this binding's executeBindings.
        if (loyaltyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh reaches the included layout.
        loyaltyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoyaltyCard((LiveData<ProfileCard.Loyalty>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoyaltyCard(LiveData<ProfileCard.Loyalty> LoyaltyCard, int fieldId) {
        // Only field id 0, the LiveData's own value, marks the flag; other ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (51 == variableId) {
            this.mFragment = (ProfileFragment) variable;
            synchronized (this) {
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
        // The child needs the same owner so its own LiveData observers follow this lifecycle.
        loyaltyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NoArgCallback fragmentOnCardClick = null;
        NoArgCallback fragmentOnNavigateClick = null;
        ProfileFragment fragment = mFragment;
        LoyaltyViewModel viewModel = null;
        LiveData<ProfileCard.Loyalty> fragmentLoyaltyCard = null;
        ProfileCard.Loyalty fragmentLoyaltyCardValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Callbacks are re-read only when the fragment changed or on full invalidation
                // (0x6). A LiveData-only change (0x1) leaves them null, and in that case the child
                // is not handed them either.
                if ((dirtyFlags & 0x6L) != 0) {

                    if (fragment != null) {
                        // read fragment::onCardClick
                        fragmentOnCardClick = fragment.onCardClick;
                        // read fragment::onNavigateClick
                        fragmentOnNavigateClick = fragment.onNavigateClick;
                    }
                }
                if (fragment != null) {
                    // The view model and its LiveData are resolved on every pass with any bit set,
                    // so a new fragment swaps which LiveData is observed.
                    viewModel = fragment.getViewModel();
                }
                if (viewModel != null) {
                    fragmentLoyaltyCard = viewModel.getLoyaltyCard();
                }
                // Re-registers slot 0. A different LiveData replaces the old observation, and null
                // drops it when the fragment or view model is missing.
                updateLiveDataRegistration(0, fragmentLoyaltyCard);


                if (fragmentLoyaltyCard != null) {
                    fragmentLoyaltyCardValue = fragmentLoyaltyCard.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.loyaltyBinding.setFragment(fragment);
            this.loyaltyBinding.setOnCardClick(fragmentOnCardClick);
            this.loyaltyBinding.setOnNavigateClick(fragmentOnNavigateClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The loyalty value is pushed on any change, including a LiveData emission on its own
            // (0x1).
            this.loyaltyBinding.setLoyalty(fragmentLoyaltyCardValue);
        }
        // Runs the child's pending bindings now, so parent and child are updated in the same pass.
        executeBindingsOn(loyaltyBinding);
    }
}
