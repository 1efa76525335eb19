/*
 * Binds a layout with a month wheel, a year wheel and a done button, and hands the three views to
 * DatePickerBinding2. Construction maps the views, tags the root with this binding and
 * invalidates. executeBindings then only clears the pending flag, because no values are bound to
 * views here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.kbfc.R;

public class MonthYearPickerBinding extends DatePickerBinding2 {

    /**
     * Maps the three view ids to slots 1 to 3 of the array mapBindings fills. Slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll overwrites it with 1. Any
     * non-zero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.monthPicker, 1);
        sViewsWithIds.put(R.id.yearPicker, 2);
        sViewsWithIds.put(R.id.doneBtn, 3);
    }

    public MonthYearPickerBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 4, null, sViewsWithIds));
    }

    private MonthYearPickerBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0,
                (MaterialButton) bindings[3],
                (WheelPicker) bindings[1],
                (WheelYearPicker) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Sets the pending flag, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
