/*
 * Binds one country entry: the bound Address.Country's name goes into a text view, and a tap
 * anywhere on the row hands that country to the bound listener. setVariable marks bit 0x1 for the
 * country or 0x2 for the listener and requests a rebind. executeBindings consumes those bits, with
 * 0x4, set by invalidateAll, meaning redraw everything.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ObjectCallback;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.Address;

public class CountryBinding2 extends CountryBinding implements ClickHandler.Listener {

    public final LinearLayout countryLayout;
    public final TextView countryName;
    public final View.OnClickListener clickListener;

    public CountryBinding2(DataBindingComponent bindingComponent, View root) {
        // There are no id-only views, so the two slots are just the root layout and the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private CountryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.countryLayout = (LinearLayout) bindings[0];
        this.countryLayout.setTag(null);
        this.countryName = (TextView) bindings[1];
        this.countryName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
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
        boolean variableSet = true;
        // The listener bit 0x2 is in no mask of executeBindings, because the listener is read at
        // tap time.
        if (29 == variableId) {
            this.country = (Address.Country) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(29);
            requestRebind();
        }
        else if (99 == variableId) {
            this.countryListener = (ObjectCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(99);
            requestRebind();
        }
        else {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address.Country country = this.country;
        String countryNameName = null;
        // 0x5 means the country changed or a full refresh is due. For example, flags of 0x2 after
        // only a listener change give 0 and leave the text as it is.
        long countryChanged = dirtyFlags & 0x5L;

        // A null country still passes the mask and sets the text to null.
        if (countryChanged != 0 && country != null) {
            countryNameName = country.getName();
        }
        // The click listener is attached once, on the full-refresh pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.countryLayout.setOnClickListener(clickListener);
        }
        if (countryChanged != 0) {
            TextBindingAdapter.setText(this.countryName, countryNameName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        Address.Country country = this.country;
        ObjectCallback<Address.Country> listener = this.countryListener;
        if (listener != null) {
            listener.accept(country);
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
