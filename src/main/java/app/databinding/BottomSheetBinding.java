/*
 * Binds a bottom sheet layout to a PremiumDetailsFragment. The fragment's description LiveData
 * fills the card text, and both the dismiss button and the close button call the fragment's
 * dismiss. State lives in the dirtyFlags bitmask: bit 1 marks a change in the observed
 * description, bit 2 a new fragment from setVariable, and bit 4 a full invalidation. setVariable
 * and onFieldChange set bits and request a rebind, and executeBindings later takes and clears the
 * mask and applies only the parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import io.intercom.android.R;
import app.onboarding2.PremiumDetailsFragment;

public class BottomSheetBinding extends ButtonLabelBinding implements ClickHandler.Listener {
    public final AppCompatImageButton closeButton;
    /**
     * Maps the toolbar's view id to slot 4 of the bindings array, so mapBindings finds that view
     * by id and the constructor can pass it to the parent as a FrameLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 4);
    }

    public final View.OnClickListener dismissListener;
    public final View.OnClickListener confirmListener;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1;

    public BottomSheetBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    private BottomSheetBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (MaterialButton) bindings[3], (AppCompatTextView) bindings[2],
                (FrameLayout) bindings[4]);

        this.dismissButton.setTag(null);
        this.cardDescription.setTag(null);
        FrameLayout frameLayout = (FrameLayout)bindings[0];
        frameLayout.setTag(null);
        this.closeButton = (AppCompatImageButton)bindings[1];
        this.closeButton.setTag(null);
        view.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);

        // Both handlers route through _internalCallbackOnClick, which tells them apart by id: 2
        // for the dismiss button and 1 for the close button.
        this.dismissListener = new ClickHandler(this, 2);
        this.confirmListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        // Takes a snapshot of the mask and clears it under the lock, so a change that arrives
        // while bindings run sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PremiumDetailsFragment view = this.viewModel;
        CharSequence description = null;
        // 7 covers bits 1, 2 and 4, so the description is re-read on a LiveData change, a new
        // fragment or a full invalidation.
        final long dialogEntry_Flag = 7L;

        if (( dirtyFlags & dialogEntry_Flag) != 0) {
            LiveData<CharSequence> dialogDescription;
            if (view != null) {
                dialogDescription = view.getDescription();
            } else {
                dialogDescription = null;
            }
            // Registers the description LiveData in local field slot 0, so a change in it reaches
            // onFieldChange and sets bit 1; null is passed when no fragment is bound.
            updateLiveDataRegistration(0, dialogDescription);
            if (dialogDescription != null) {

                description = dialogDescription.getValue();
            }
        }
        // Listeners are attached only when bit 4 is set, as after invalidateAll.
        if (( dirtyFlags & 4) != 0) {

            this.dismissButton.setOnClickListener(this.dismissListener);
            this.closeButton.setOnClickListener(this.confirmListener);
        }
        if (( dirtyFlags & dialogEntry_Flag) != 0) {

            TextBindingAdapter.setText(this.cardDescription, description);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        PremiumDetailsFragment dialog;
        switch (i) {
            case 1:
                dialog = this.viewModel;
                if (dialog != null) {

                    dialog.dismiss();
                    break;
                } else {
                    return;
                }
            case 2:
                dialog = this.viewModel;
                if (dialog != null) {

                    dialog.dismiss();
                    break;
                } else {
                    return;
                }
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        LiveData data = (LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (51 != i) {
            return false;
        } else {
            this.viewModel = (PremiumDetailsFragment) obj;

            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(51);
            requestRebind();
            return true;
        }
    }
}
