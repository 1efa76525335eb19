/*
 * Binds the create-PIN screen. The fragment variable supplies a PinViewModel whose LiveData state
 * drives the title text, subtitle text and title visibility. The back button and the bottom button
 * both route through ClickHandler instances to _internalCallbackOnClick, which picks the action by
 * source id. setVariable, onFieldChange and invalidateAll only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits, then updates just the views whose
 * inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import io.intercom.android.R;
import io.intercom.android.sdk.Intercom;

import java.util.Objects;

import app.auth.PinViewModel;

import callback.ClickHandler;

import se.velrivik.pitch.ui.custom.pin.PinCodeTextView;
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class CreatePinBinding extends PinFragmentBinding implements ClickHandler.Listener {

    /**
     * These views have no binding expressions, only ids. mapBindings places them at indices 5 to 7
     * of the bindings array, after the four tagged views and the root at 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraint_layout, 5);
        sViewsWithIds.put(com.facebook.stetho.R.id.image, 6);
        sViewsWithIds.put(R.id.pin, 7);
    }

    // bit 0: pin state, bit 1: fragment, bit 2: listeners not yet bound
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final MaterialButton mboundView4;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback1;

    public CreatePinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array: slot 0 is the root, slots 1 to 4 are tagged
        // views and slots 5 to 7 are the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CreatePinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves a single observed slot, slot 0, which later holds the
        // state LiveData.
        super(bindingComponent, root, 1, (ImageButton) bindings[1], (ConstraintLayout) bindings[5],
                (CoordinatorLayout) bindings[0], (ImageView) bindings[6], (PinCodeTextView) bindings[7],
                (TextView) bindings[3], (TextView) bindings[2]);
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // uses.
        this.backButton.setTag(null);
        this.coordinator.setTag(null);
        this.mboundView4 = (MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Storing the binding on the root lets DataBindingUtil find this instance from the view
        // later.
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // This replaces the initial -1 with bit 2 alone. Since 0x4 is inside the 0x7 mask, the
        // first executeBindings still reads the state and binds the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means some input changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, dropping bits 0 and 1. Bit 2 alone still triggers
            // every block in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the state LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeFragmentViewModel((LiveData<PinViewModel.PinState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFragmentViewModel(LiveData<PinViewModel.PinState> FragmentViewModel, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0 makes the next pass re-read the state; returning true tells the base class
                // to schedule that pass.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 51 is accepted, and any other id returns false. The value is cast to
        // CreatePinFragment, so an object of another type throws ClassCastException.
        if (51 == variableId) {
            this.fragment = (CreatePinFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change arriving mid-bind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreatePinFragment fragment = this.fragment;
        int fragmentViewModelStateGetTitleResId = 0;
        int fragmentViewModelStateValueGetTextResIdIntValue = 0;
        int dataBindingUtilGetDefaultConversionFragmentViewModelStateValueGetTextResIdIntValueViewGONEViewVISIBLE = 0;

        // The 0x7 mask covers a state change, a new fragment or a full invalidate, so any of them
        // re-reads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {
            PinViewModel fragmentViewModel = null;
            LiveData<PinViewModel.PinState> fragmentViewModelState = null;
            PinViewModel.PinState pinState = null;
            java.lang.Integer fragmentViewModelStateValueGetTextResId = null;
            boolean fragmentViewModelStateValueGetTitleResIdJavaLangObjectNull = false;

            if (fragment != null) {
                // read fragment.viewModel
                fragmentViewModel = fragment.getViewModel();
            }

            if (fragmentViewModel != null) {
                // read fragment.viewModel.state
                fragmentViewModelState = fragmentViewModel.state;
            }

            // This re-points slot 0 at the current state LiveData, or clears it when the chain is
            // null. Later state changes then reach onFieldChange even after the fragment is
            // swapped.
            updateLiveDataRegistration(0, fragmentViewModelState);

            if (fragmentViewModelState != null) {
                // read fragment.viewModel.state.value
                pinState = fragmentViewModelState.getValue();
            }

            if (pinState != null) {
                // read fragment.viewModel.state.value.textResId
                fragmentViewModelStateValueGetTextResId = pinState.getTextResId();
                // read fragment.viewModel.state.value.titleResId
                fragmentViewModelStateGetTitleResId = pinState.getTitleResId();
            }
            // safeUnbox turns a null textResId into 0.
            fragmentViewModelStateValueGetTextResIdIntValue = ViewDataBinding.safeUnbox(fragmentViewModelStateValueGetTextResId);
            // read fragment.viewModel.state.value.textResId == null
            fragmentViewModelStateValueGetTitleResIdJavaLangObjectNull = (fragmentViewModelStateValueGetTextResId) == (null);
            if ((dirtyFlags & 0x7L) != 0L) {
                if (fragmentViewModelStateValueGetTitleResIdJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Example: with no state bound, textResId is null, so the text id becomes 0 and the
            // title is INVISIBLE, keeping its layout space. Any non-null textResId makes the title
            // VISIBLE.
            dataBindingUtilGetDefaultConversionFragmentViewModelStateValueGetTextResIdIntValueViewGONEViewVISIBLE = fragmentViewModelStateValueGetTitleResIdJavaLangObjectNull ? (View.INVISIBLE) : (View.VISIBLE);
        }
        // Bit 2 is set only by invalidateAll and the initial -1, so the click listeners are
        // attached once per full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The title gets textResId and the subtitle gets titleResId. With no state both are 0.
            ViewBindingsKt.setTextRes(this.titleView, fragmentViewModelStateValueGetTextResIdIntValue);
            this.titleView.setVisibility(dataBindingUtilGetDefaultConversionFragmentViewModelStateValueGetTextResIdIntValueViewGONEViewVISIBLE);
            ViewBindingsKt.setTextRes(this.subtitleView, fragmentViewModelStateGetTitleResId);
        }
    }

    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match the ClickHandler instances made in the constructor: 1 is the back
        // button and 2 is the bottom button.
        switch (sourceId) {
            case 1: {
                // The field is read into a local once, so the null check and the call see the same
                // fragment.
                CreatePinFragment fragment0 = fragment;
                if ((fragment0) != (null)) {
                    fragment0.onBackClicked();
                }
                break;
            }
            case 2: {
                CreatePinFragment fragment = this.fragment;
                // While no fragment is bound, a click on the bottom button does nothing.
                if ((fragment) != (null)) {
                    Objects.requireNonNull(fragment);
                    // opens the support chat
                    Intercom.client().displayMessageComposer();
                }
                break;
            }
        }
    }
}
