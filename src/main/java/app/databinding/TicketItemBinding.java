/*
 * Binds one ticket row: a TicketsResponse set as variable 66 fills the event name and date text
 * views. Nothing is observed, so the views change only when the variable is set again or the
 * binding is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.velrivik.pitch.model.entities.shop.web.TicketsResponse;

public class TicketItemBinding extends DataBindingBase {

    public final AppCompatTextView eventNameText;
    public final AppCompatTextView dateText;

    public TicketItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0, 4);

        // Three tagged views are mapped: the root at index 0, the event name at 1 and the date at
        // 2.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);

        this.eventNameText = (AppCompatTextView)bindings[1];
        this.eventNameText.setTag(null);

        this.dateText = (AppCompatTextView)bindings[2];
        this.dateText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 66 returns false. Id 66 marks bit 0x1.
        if (66 == variableId) {
            data = (TicketsResponse) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(66);
            requestRebind();
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the initial bit. Both bits fall in mask 3, so either one redraws both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDate = null;
        java.lang.String androidxDatabindingVariableDataEventName = null;
        TicketsResponse data = (TicketsResponse) this.data;

        if ((dirtyFlags & 3) != 0) {


            // With null data both strings stay null, and both text views are set to null.
            if (data != null) {
                // read data.date
                dataDate = data.getDate();
                // read data.eventName
                androidxDatabindingVariableDataEventName = data.getEventName();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.dateText, dataDate);
            TextViewBindingAdapter.setText(this.eventNameText, androidxDatabindingVariableDataEventName);
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows this to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
