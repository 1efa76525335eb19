/*
 * Binds a wheel-picker dialog made of a title, a picker and two buttons, none of which has a bound
 * expression. Its whole state is therefore the single rebind flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.facebook.stetho.R;
import com.google.android.material.button.MaterialButton;

public class PickerDialogBinding extends WheelPickerDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Ids for the title, picker, cancel and OK buttons map to slots 1–4; the title id is read
        // from a different R class than the other three.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.picker, 2);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.cancelButton, 3);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.okButton, 4);
    }

    public PickerDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        // Five slots and no included layouts; slot 0 holds the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, PickerDialogBinding.sViewsWithIds));
    }

    private PickerDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A localFieldCount of 0 means no LiveData or observable is watched.
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (MaterialButton) bindings[4], (WheelPicker) bindings[2], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so a pass only clears the flag that invalidateAll
        // set.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // With no observed fields, every change report is ignored.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object o) {
        // Accepts any variable id without storing anything.
        return true;
    }
}
