/*
 * Binds one String variable, id 66, to a layout whose root is a single TextView. setVariable keeps
 * the string in the base's bindingData and marks bit 0x1, invalidateAll marks 0x2, and
 * executeBindings pushes the text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;

public class SingleTextBinding2 extends GenericBaseBinding {

    public final TextView textView;
    public long dirtyFlags;

    public SingleTextBinding2(DataBindingComponent component, View v) {
        super(component, v, 0, 5);
        // With one slot and no id map, mapBindings returns only the root, so textView is the root
        // view itself.
        Object[] objArray = ViewDataBinding.mapBindings(component, v, 1, null, null);
        this.dirtyFlags = -1L;
        this.textView = (TextView) objArray[0];
        this.textView.setTag(null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean byBinding = false;
        if (66 == variableId) {
            bindingData = (String) value;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x1L;
            }
            notifyPropertyChanged(66);
            requestRebind();
            byBinding = true;
        }
        return byBinding;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int code) {
        // Returns false for every slot, so a field change never schedules a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long timerValue;
        String text;
        synchronized (this) {
            timerValue = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        text = (String) bindingData;

        // 0x3 joins the variable bit and the full-invalidation bit; a null string is handed to
        // setText unchanged.
        if ((timerValue & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
