/*
 * Binds an alternative-login layout to an AlternativeLoginFragment. The constructor maps the
 * views, wires two ClickHandler listeners and calls invalidateAll to schedule a first full bind.
 * setVariable stores the fragment and sets dirty bit 1. executeBindings attaches the listeners
 * only on a full rebind (bit 2) and sets closeButton visibility when either bit is set. Clicks
 * arrive in _internalCallbackOnClick with each ClickHandler's id: 1 calls the fragment's
 * onBackClicked, and 2 hides the keyboard and starts biometric authentication through the
 * fragment's view model.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.auth.BiometricViewModel;
import callback.ClickHandler;
import io.intercom.android.R;
import kotlin.jvm.internal.Intrinsics;

import se.velrivik.pitch.ui.custom.pin.PinCodeTextView;
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment;
import se.velrivik.pitch.utils.NavigationUtils;

public class AlternativeLoginBindingImpl extends AlternativeLoginBinding implements ClickHandler.Listener {
    /**
     * Maps layout view ids to slots in the bindings array, so mapBindings fills slots 3 to 6 by id
     * rather than by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * A ClickHandler created with id 2, so its clicks reach _internalCallbackOnClick as 2;
     * executeBindings attaches it to closeButton.
     */
    @NonNull
    public final View.OnClickListener biometricClickListener;
    /**
     * A ClickHandler with id 1 that executeBindings attaches to backButton; its clicks go to the
     * fragment's onBackClicked.
     */
    @NonNull
    public final View.OnClickListener cancelClickListener;
    /**
     * Bit 1 means the fragment changed and bit 2 means a full rebind; the constructor's
     * invalidateAll replaces the starting value -1 with 2.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.constraint_layout, 3);
        sparseIntArray.put(com.facebook.stetho.R.id.image, 4);
        sparseIntArray.put(com.facebook.stetho.R.id.title, 5);
        sparseIntArray.put(R.id.pin, 6);
    }

    public AlternativeLoginBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: 0 to 2 come from tagged views (root, back button, close button) and 3 to 6
        // come from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private AlternativeLoginBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot order here must match the indices that mapBindings assigned, or the casts fail
        // at runtime.
        super(dataBindingComponent, view, 0, (ImageButton) bindings[1], (ConstraintLayout) bindings[3], (CoordinatorLayout) bindings[0], (ImageView) bindings[4], (PinCodeTextView) bindings[6], (TextView) bindings[5], (ImageButton) bindings[2]);
        // The views are already captured, so the tags that mapBindings used to find them are
        // cleared.
        this.backButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.closeButton.setTag(null);
        // Storing the binding on the root view lets the binding library look it up again from that
        // view.
        view.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        this.biometricClickListener = new ClickHandler(this, 2);
        this.cancelClickListener = new ClickHandler(this, 1);
        // Sets dirtyFlags to 2 so that the first executeBindings attaches the listeners and
        // computes the visibility.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i10, @Nullable Object obj) {
        boolean z10 = true;
        if (51 != i10) {
            z10 = false;
        } else {
            this.fragment = (AlternativeLoginFragment) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(51);
            requestRebind();
        }
        return z10;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value instead of OR-ing it: 2 is the full-rebind bit, and it also falls
            // inside the mask 3 that recomputes visibility.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j10;
        long j11;
        int i10;
        boolean z10;
        // Snapshots and clears the flags under the lock, so bits set while binding runs cause
        // another pass instead of being lost.
        synchronized (this) {
            j11 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlternativeLoginFragment alternativeLoginFragment = this.fragment;
        BiometricViewModel viewModel = null;
        // Nonzero when the fragment changed (1), a full rebind was requested (2), or both.
        long j12 = j11 & 3;
        int i11 = 0;
        if (j12 != 0) {
            // A null fragment or a null view model leaves z10 false, so closeButton ends up
            // hidden.
            if (alternativeLoginFragment != null) {
                viewModel = alternativeLoginFragment.getViewModel();
            }
            if (viewModel != null) {
                z10 = (Boolean) viewModel.getSignatureLazy().getValue();
            } else {
                z10 = false;
            }
            if (j12 != 0) {
                if (z10) {
                    j10 = 8;
                } else {
                    j10 = 4;
                }
                j11 |= j10;
            }
            // With signature true, i10 is 0 (View.VISIBLE); with false it is 8 (View.GONE).
            if (!z10) {
                i10 = 8;
            } else {
                i10 = 0;
            }
            i11 = i10;
        }
        // The listeners are final, so attaching them once on the full rebind after invalidateAll
        // is enough.
        if ((j11 & 2) != 0) {
            this.backButton.setOnClickListener(this.cancelClickListener);
            this.closeButton.setOnClickListener(this.biometricClickListener);
        }
        // Runs whenever bit 1 or bit 2 is set, so a new fragment re-evaluates visibility without
        // re-attaching the listeners.
        if ((3 & j11) != 0) {
            this.closeButton.setVisibility(i11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i10, View view) {
        if (i10 != 1) {
            if (i10 == 2) {
                AlternativeLoginFragment alternativeLoginFragment = this.fragment;
                if (alternativeLoginFragment != null) {
                    FragmentActivity activity = alternativeLoginFragment.getActivity();
                    if (activity != null) {
                        // The keyboard is hidden before the prompt appears; a fragment with no
                        // activity skips this step.
                        NavigationUtils.hideKeyboard(activity);
                    }
                    BiometricViewModel viewModel = alternativeLoginFragment.getViewModel();
                    BiometricPrompt biometricPrompt = alternativeLoginFragment.biometricPrompt;
                    // If the fragment's biometricPrompt was never assigned, Kotlin's
                    // UninitializedPropertyAccessException is thrown. The fragment must set it
                    // before this button can be clicked.
                    if (biometricPrompt != null) {
                        viewModel.authenticate(biometricPrompt, alternativeLoginFragment.getPromptInfo());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
                        throw null;
                    }
                }
            }
        } else {
            AlternativeLoginFragment alternativeLoginFragment2 = this.fragment;
            if (alternativeLoginFragment2 != null) {
                alternativeLoginFragment2.onBackClicked();
            }
        }
    }
}
