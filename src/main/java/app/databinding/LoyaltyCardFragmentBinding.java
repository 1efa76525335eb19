/*
 * Binds the loyalty card screen to a LoyaltyCardPresentationFragment and its LoyaltyCardViewModel,
 * and owns two child bindings: loyaltyCard from include_loyalty_card and mboundView01 from
 * view_state. The fragment variable and three view-model LiveData values, dialogState, isLoading
 * and profileCard, set bits in mDirtyFlags. executeBindings recomputes only the groups whose bits
 * are set, pushes profile data and dialog state into the children, then runs the children's
 * pending bindings. Lifecycle owner, invalidation and pending checks are forwarded to both
 * children, and a tap on actionButton signals the fragment view model's navigate-forward event.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.loyalty.BaseViewModelFragment;
import callback.ClickHandler;
import app.events.ViewState;
import app.loyalty2.LoyaltyCardViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.ProfileCard;
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyCardPresentationFragment;
import se.velrivik.pitch.utils.LiveDataExtKt;

public class LoyaltyCardFragmentBinding extends LoyaltyCardBinding3 implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The 7 matches the slot count given to mapBindings. Index 0 is the root, under which the
        // two layouts are included, with their child bindings placed in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"include_loyalty_card", "view_state"},
            new int[] {5, 6},
            new int[] {R.layout.include_loyalty_card, R.layout.view_state});
    }
    // views
    public final ModelBinding mboundView01;
    public final android.widget.ProgressBar mboundView1;
    public final android.view.View.OnClickListener mActionCallback;

    public long mDirtyFlags = -1L;

    public LoyaltyCardFragmentBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // With sIncludes given, mapBindings places the included layouts' child bindings in slots 5
        // and 6 rather than plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private LoyaltyCardFragmentBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // localFieldCount 4 matches the four cases in onFieldChange. Slot 5, the included card
        // binding, becomes the base's loyaltyCard.
        super(bindingComponent, root, 4
            , (LoyaltyCardBinding4) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // setContainedBinding makes this binding the child's container, so a rebind the child
        // requests is routed through this binding.
        setContainedBinding(this.loyaltyCard);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView01 = (ModelBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mActionCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to both children so LiveData they observe is tied to the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.loyaltyCard.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit is set here, and the children are invalidated too so they
                // redo all of their own bindings.
                mDirtyFlags = 0x20L;
        }
        this.loyaltyCard.invalidateAll();
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either child still has work.
        if (this.loyaltyCard.hasPendingBindings()) {
                return true;
        }
        if (this.mboundView01.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            // Bit 0x10 is part of every fragment-derived mask, so a new fragment refreshes dialog
            // state, loading and profile.
            this.fragment = (LoyaltyCardPresentationFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields map to bits: 0 (the card binding) to 0x1, 1 (dialogState) to 0x2, 2
        // (isLoading) to 0x4 and 3 (profileCard) to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((LoyaltyCardBinding4) object, fieldId);
            case 1 :
                return onChangeFragmentViewModelDialogState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeFragmentViewModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeFragmentViewModelProfileCard((LiveData<ProfileCard.Loyalty>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(LoyaltyCardBinding4 Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentViewModelDialogState(androidx.lifecycle.MutableLiveData<ViewState> FragmentViewModelDialogState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentViewModelProfileCard(LiveData<ProfileCard.Loyalty> FragmentViewModelProfileCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        LoyaltyCardPresentationFragment fragment = this.fragment;
        ViewState fragmentViewModelDialogStateGet;
        int fragmentViewModelIsLoadingINVISIBLEVISIBLE;
        ProfileCard.Loyalty fragmentViewModelProfileCardGet;
        int fragmentViewModelIsLoadingVISIBLEGONE;

        // 0x3e covers fragment, full refresh and the three LiveData bits. With a null fragment, or
        // a null view model, every LiveData below is null and its observer slot is cleared.
        if ((dirtyFlags & 0x3eL) != 0) {
            LoyaltyCardViewModel fragmentViewModel;
            if (fragment != null) {
                // read fragment.viewModel
                fragmentViewModel = fragment.getCardViewModel();
            }
            else {
                fragmentViewModel = null;
            }
            // 0x32 means a dialogState change, a new fragment or a full refresh.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData fragmentViewModelDialogState;
                if (fragmentViewModel != null) {
                    // read fragment.viewModel.dialogState
                    fragmentViewModelDialogState = fragmentViewModel.dialogState;
                }
                else {
                    fragmentViewModelDialogState = null;
                }
                // Moves the slot-1 observer to the current view model's dialogState, or drops it
                // when null.
                updateLiveDataRegistration(1, fragmentViewModelDialogState);
                if (fragmentViewModelDialogState != null) {
                    // read fragment.viewModel.dialogState.getValue()
                    fragmentViewModelDialogStateGet = (ViewState) fragmentViewModelDialogState.getValue();
                }
                else {
                    fragmentViewModelDialogStateGet = null;
                }
            }
            else {
                fragmentViewModelDialogStateGet = null;
            }
            // 0x34 means an isLoading change, a new fragment or a full refresh.
            long isLoadingDirtyFlags = dirtyFlags & 0x34L;
            if (isLoadingDirtyFlags != 0) {
                LiveData fragmentViewModelIsLoading;
                if (fragmentViewModel != null) {
                    // read fragment.viewModel.isLoading
                    fragmentViewModelIsLoading = fragmentViewModel.isLoading;
                }
                else {
                    fragmentViewModelIsLoading = null;
                }
                updateLiveDataRegistration(2, fragmentViewModelIsLoading);
                // read fragment.viewModel.isLoading.getValue()
                boolean fragmentViewModelIsLoadingGet = ViewDataBinding.safeUnbox(fragmentViewModelIsLoading != null ? (java.lang.Boolean) fragmentViewModelIsLoading.getValue() : null);
                // For example, loading true gives 0 (VISIBLE) and 4 (INVISIBLE), while loading
                // false or null gives 8 (GONE) and 0 (VISIBLE).
                if (isLoadingDirtyFlags != 0) {
                    if (fragmentViewModelIsLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                    if (fragmentViewModelIsLoadingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read fragment.viewModel.isLoading ? View.VISIBLE : View.GONE
                fragmentViewModelIsLoadingVISIBLEGONE = fragmentViewModelIsLoadingGet ? 0 : 8;
                // read fragment.viewModel.isLoading ? View.INVISIBLE : View.VISIBLE
                fragmentViewModelIsLoadingINVISIBLEVISIBLE = fragmentViewModelIsLoadingGet ? 4 : 0;
            }
            else {
                fragmentViewModelIsLoadingINVISIBLEVISIBLE = 0;
                fragmentViewModelIsLoadingVISIBLEGONE = 0;
            }
            // 0x38 means a profileCard change, a new fragment or a full refresh.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<ProfileCard.Loyalty> fragmentViewModelProfileCard;
                if (fragmentViewModel != null) {
                    // read fragment.viewModel.profileCard
                    fragmentViewModelProfileCard = fragmentViewModel.profileCard;
                }
                else {
                    fragmentViewModelProfileCard = null;
                }
                updateLiveDataRegistration(3, fragmentViewModelProfileCard);
                if (fragmentViewModelProfileCard != null) {
                    // read fragment.viewModel.profileCard.getValue()
                    fragmentViewModelProfileCardGet = fragmentViewModelProfileCard.getValue();
                }
                else {
                    fragmentViewModelProfileCardGet = null;
                }
            }
            else {
                fragmentViewModelProfileCardGet = null;
            }
        }
        else {
            fragmentViewModelIsLoadingVISIBLEGONE = 0;
            fragmentViewModelDialogStateGet = null;
            fragmentViewModelIsLoadingINVISIBLEVISIBLE = 0;
            fragmentViewModelProfileCardGet = null;
        }

        // While loading, the card, action button and subtitle turn INVISIBLE, keeping their space,
        // and the title and progress bar are VISIBLE. Once loading ends, the title and progress
        // bar are GONE and the rest are VISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {
            this.loyaltyCard.cardView.setVisibility(fragmentViewModelIsLoadingINVISIBLEVISIBLE);
            this.actionButton.setVisibility(fragmentViewModelIsLoadingINVISIBLEVISIBLE);
            this.subtitleText.setVisibility(fragmentViewModelIsLoadingINVISIBLEVISIBLE);
            this.titleText.setVisibility(fragmentViewModelIsLoadingVISIBLEGONE);
            this.mboundView1.setVisibility(fragmentViewModelIsLoadingVISIBLEGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The loyalty value, null when missing, goes into the included card binding, which
            // renders it in its own pass.
            this.loyaltyCard.setLoyalty(fragmentViewModelProfileCardGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on a full refresh and reads fragment at click time.
            this.actionButton.setOnClickListener(this.mActionCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The current dialog state, possibly null, becomes the view_state child's model.
            this.mboundView01.setModel(fragmentViewModelDialogStateGet);
        }
        // Children run after their inputs are set, so values pushed in this pass appear in the
        // same frame.
        executeBindingsOn(this.loyaltyCard);
        executeBindingsOn(this.mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        BaseViewModelFragment fragment = this.fragment;

        // A null fragment makes the tap do nothing. Otherwise the fragment's view model receives a
        // signal on its navigate-forward LiveData.
        if (fragment != null) {
            LiveDataExtKt.signal(fragment.getViewModel().getNavigateForward());
        }
    }
}
