/*
 * Binds the birthday date picker screen. The confirm button's enabled state comes from a Boolean
 * LiveData taken from the fragment's birthdaySelected value. A click hides the fragment and
 * submits its first answer to the onboarding view model. The fragment arrives through setVariable
 * and value changes through onFieldChange; both mark bits in mDirtyFlags that executeBindings
 * consumes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.onboarding2.BirthdayFragment;
import app.onboarding3.OnboardingViewModel2;

import callback.ClickHandler;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class DatePickerBinding extends WheelDatePickerBinding implements ClickHandler.Listener {
    /**
     * The date picker carries no binding expression, so it is mapped to slot 2 by view id rather
     * than by layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0: selection LiveData changed, bit 1: view model set, bit 2: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Click listener for the confirm button, leading back to _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.datePicker, 2);
    }

    public DatePickerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root LinearLayout, 1 confirm button, 2 date picker.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed LiveData fields; only the selection value is observed.
        super(bindingComponent, root, 1, (MaterialButton) bindings[1], (WheelDatePicker) bindings[2]);
        this.confirmButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 51 is stored, as the fragment; other ids return false.
        if (51 == variableId) {
            mViewModel = (BirthdayFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(51);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectionValid((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectionValid(androidx.lifecycle.LiveData ViewModelSelectionValid, int fieldId) {
        // A change of the whole observed value sets bit 0x1, and returning true requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BirthdayFragment viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.hide();
            OnboardingViewModel2 v = viewModel.getViewModel();
            List<Answer> answerList = viewModel.answers;
            // The fragment's first answer is submitted with its current step; a null answer list
            // submits null instead.
            v.submitAnswer(answerList == null ? null : answerList.get(0), viewModel.getCurrentStep());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BirthdayFragment viewModel = mViewModel;
        boolean viewModelSelectionValid = false;
        // 0x7 spans every bit, so a value change, a new fragment or a full rebind all recompute
        // the button's enabled state.
        long selectionFlags = dirtyFlags & 0x7L;
        if (selectionFlags != 0L) {
            LiveData selectionValid;
            if (viewModel != null) {
                selectionValid = (androidx.lifecycle.LiveData) viewModel.birthdaySelected.getValue();
            } else {
                selectionValid = null;
            }
            updateLiveDataRegistration(0, selectionValid);
            // A null LiveData or value unboxes to false, so false is passed to setEnabledState
            // until a true value arrives.
            viewModelSelectionValid = ViewDataBinding.safeUnbox(selectionValid != null ? (Boolean) selectionValid.getValue() : null);
        }
        if (selectionFlags != 0L) {
            ViewBindingsKt.setEnabledState(this.confirmButton, viewModelSelectionValid);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The click listener is attached only on a full rebind.
            this.confirmButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone suffices because the 0x7 mask in executeBindings also covers it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
