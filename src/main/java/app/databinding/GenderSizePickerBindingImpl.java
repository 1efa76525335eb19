/*
 * Binds a wheel-picker dialog to a GenderSelectFragment, which is stored in the viewModel field.
 * executeBindings reads the fragment's genderSelected value, which is itself a LiveData, and
 * observes it in slot 0. Its changes come back through onFieldChange as bit 1 and set whether the
 * confirm button is enabled. On a full rebind (bit 4) it also attaches the submit listener and
 * hides pickerContainer unless offline mode is on in the default flavor's network flags. A click
 * hides the fragment and submits its selected answer for the current step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;
import app.config.AppConfig;
import app.onboarding2.GenderSelectFragment;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class GenderSizePickerBindingImpl extends WheelPickerDialogBinding2 implements ClickHandler.Listener {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means genderSelected changed, bit 2 means the fragment was set, and bit 4 means a full
     * rebind.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final View.OnClickListener submitClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.gender_picker_container, 3);
        sparseIntArray.put(R.id.gender, 4);
        sparseIntArray.put(R.id.size_picker, 5);
    }

    public GenderSizePickerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: 0 to 2 come from tags and 3 to 5 come from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private GenderSizePickerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 passed up is the number of observed-field slots; slot 0 is used for the
        // genderSelected LiveData.
        super(dataBindingComponent, view, 1, (MaterialButton) bindings[1], (WheelPicker) bindings[4], (FrameLayout) bindings[3], (WheelPicker) bindings[5], (FrameLayout) bindings[2]);
        this.confirmButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.pickerContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.submitClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i10, @Nullable Object obj) {
        boolean z10 = true;
        // Only variable id 51 is accepted; it stores the fragment, sets bit 2 and schedules a
        // rebind.
        if (51 != i10) {
            z10 = false;
        } else {
            this.viewModel = (GenderSelectFragment) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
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
            // Sets only the full-rebind bit; the mask 7 in executeBindings includes it, so the
            // enabled state is also computed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
        // Only slot 0 is ever registered, so other field ids are ignored.
        if (i10 != 0) {
            return false;
        }
        return onChangeViewModelGenderSelected((androidx.lifecycle.LiveData) obj, i11);
    }

    private boolean onChangeViewModelGenderSelected(androidx.lifecycle.LiveData genderSelected, int i10) {
        // Only field id 0 sets bit 1; returning true tells the library that a rebind is needed.
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j10;
        boolean z10;
        boolean z11;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenderSelectFragment genderSelectFragment = this.viewModel;
        long j11 = j10 & 7;
        boolean z12 = false;
        if (j11 != 0) {
            // A null fragment registers null in slot 0.
            LiveData genderSelected = genderSelectFragment != null ? (androidx.lifecycle.LiveData) genderSelectFragment.genderSelected.getValue() : null;
            updateLiveDataRegistration(0, genderSelected);
            // safeUnbox turns a missing value into false, so the confirm button starts disabled.
            z10 = ViewDataBinding.safeUnbox(genderSelected != null ? (Boolean) genderSelected.getValue() : null);
        } else {
            z10 = false;
        }
        // The flavor's network flags are read only on a full rebind; later changes to them are not
        // picked up until invalidateAll runs again.
        if ((j10 & 4) != 0) {
            AppConfig.NetworkFlags networkFlags = ((FlavorConfig) FlavorConfig.defaultFlavor).getNetworkFlags();
            if (networkFlags != null) {
                z11 = networkFlags.isOfflineModeEnabled();
            } else {
                z11 = false;
            }
            // Example: offline mode off gives z12 true, so pickerContainer is gone; offline mode
            // on, or no flags, keeps it shown.
            if (!z11) {
                z12 = true;
            }
        }
        if (j11 != 0) {
            ViewBindingsKt.setEnabledState(this.confirmButton, z10);
        }
        if ((j10 & 4) != 0) {
            this.confirmButton.setOnClickListener(this.submitClickListener);
            ViewBindingsKt.setGone(this.pickerContainer, z12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i10, View view) {
        GenderSelectFragment genderSelectFragment = this.viewModel;
        if (genderSelectFragment != null) {
            // The fragment is hidden first, and then its current selected answer and step are
            // handed to its view model.
            genderSelectFragment.hide();
            genderSelectFragment.getViewModel().submitAnswer((Answer) genderSelectFragment.getSelectedAnswer().getValue(), genderSelectFragment.getCurrentStep());
        }
    }
}
