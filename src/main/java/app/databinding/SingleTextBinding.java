/*
 * Shows one string variable as the text of the inherited title view. setVariable records the
 * string and marks it dirty, and executeBindings copies it to the TextView on the next rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import se.velrivik.pitch.kbfc.R;

public class SingleTextBinding extends AppBarBinding {

    /** This layout's navButton is a variable, not the app bar's navigation view. */
    public Object navButton;

    /**
     * Bit 2 marks a new navButton value and bit 4 a full refresh from invalidateAll.
     */
    public long dirtyFlags = -1;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((TextView) this.titleView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (189 == variableId) {
            // A value that is not a String throws ClassCastException here.
            this.navButton = (String) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(189);
            requestRebind();
        } else if (158 == variableId) {
            // This id only stores the Integer into contentView. No dirty bit, notification or
            // rebind follows, and executeBindings never reads it.
            this.contentView = (Integer) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String navButton = (String) this.navButton;

        // Either a new value or a full refresh sets the text; a null navButton is passed on as
        // null text.
        if ((dirtyFlags & 0x6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.titleView, navButton);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

}
