/*
 * Binds a timer label. The bound Timer is asked for a LiveData of the label text, that LiveData is
 * observed in slot 0, and its current value is shown in timerLabel. The bits are 0x1 when that
 * LiveData changes, 0x2 when a new Timer is set and 0x4 for a full refresh; any of them recomputes
 * the label.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.Timer;

public class TimerBinding extends FrameBinding2 {

    public final AppCompatTextView timerLabel;

    public TimerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private TimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, for the label LiveData.
        super(bindingComponent, root, 1, 4);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timerLabel = (AppCompatTextView) bindings[1];
        this.timerLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (66 == variableId) {
            // The Timer is stored in the inherited frameView field, which executeBindings casts
            // back to Timer.
            this.frameView = (Timer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(66);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only registration, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData modelTimerLabel = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Timer model = (Timer) this.frameView;
        String localModel = null;
        // 0x7 takes every bit, so a label update, a new Timer and a full refresh all lead to the
        // same work.
        long modelChanged = dirtyFlags & 0x7L;

        if (modelChanged != 0) {
            LiveData<String> modelTimerLabel;
            if (model != null) {
                // getTimerLabel is called again on every such pass, including one triggered by the
                // label's own change. Slot 0 is then pointed at whatever it returns, and a
                // LiveData it no longer returns stops being observed.
                modelTimerLabel = model.getTimerLabel(getRoot().getContext());
            } else {
                modelTimerLabel = null;
            }
            updateLiveDataRegistration(0, modelTimerLabel);
            // A null Timer, a null LiveData, or a LiveData with no value yet all show null text.
            if (modelTimerLabel != null) {
                localModel = modelTimerLabel.getValue();
            }
        }
        if (modelChanged != 0) {
            TextBindingAdapter.setText(this.timerLabel, localModel);
        }
    }
    // Bit flags of the bound values that changed since the last binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
