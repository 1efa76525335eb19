/*
 * Keeps one row view in step with two variables, an Address.City and an ObjectCallback of cities,
 * through a word of pending-change bits. setVariable stores a variable, sets its bit and asks for
 * a rebind, and invalidateAll sets the full-setup bit. executeBindings takes and clears the bits
 * under the object's lock and updates only the views those bits reach. A click reads the current
 * city and callback when it happens, not through the bits.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ObjectCallback;
import go.ClickHandler;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.Address;

/**
 * Binds a city row: shows the city name and hands the city to the callback when the row is clicked.
 */
public class CityItemBinding extends CityBinding implements ClickHandler.Listener {

    // region Fields

    public final LinearLayout layout;
    public final TextView nameText;
    /**
     * Pending-change bits are 1 for the city, 2 for the callback and 4 for full setup. The field
     * starts at -1 (every bit set) until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener clickListener;

    // endregion

    // region Class Specific Methods

    public CityItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the root's bound views into a two-slot array, with index 0 the
        // LinearLayout and index 1 the name TextView, and the private constructor casts them in
        // that order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private CityItemBinding(DataBindingComponent bindingComponent, View view, Object[] fields) {
        super(bindingComponent, view, 0);

        layout = (LinearLayout) fields[0];
        layout.setTag(null);
        nameText = (TextView) fields[1];
        nameText.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, so
        // DataBindingUtil.getBinding can return it from the view.
        view.setTag(R.id.dataBinding, this);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int index, final Object obj, final int fieldId){
        return false;
    }

    // endregion

    // region ClickHandler Methods

    @Override
    public final void _internalCallbackOnClick(int fieldId, View view) {
        final Address.City city = this.city;

        // With no callback set, the click does nothing. The city passed may still be null if only
        // the callback was set.
        final boolean _jt1 = cityList != null;
        if ((_jt1)) {
            cityList.accept(city);
        }
    }

    // endregion

    // region Databinding callback for various Fields

    @Override
    public boolean setVariable(final int variable, Object value) {
        boolean variableSet = true;
        if (21 == variable) {
            city = (Address.City) value;
            synchronized (this) {
                // Bit 1 alone makes executeBindings redraw the name without reassigning the click
                // listener, since 1 & 5 is nonzero and 1 & 4 is zero.
                mDirtyFlags |= (long) 1;
            }
            notifyPropertyChanged(21);
            requestRebind();
        } else if (99 == variable) {
            cityList = (ObjectCallback<Address.City>) value;
            synchronized (this) {
                // The callback bit is recorded, but executeBindings has no branch for bit 2 alone,
                // because the click handler reads cityList at click time.
                mDirtyFlags |= (long) 2;
            }
            notifyPropertyChanged(99);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    // endregion

    // region Binding Execution

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set by a setVariable running at the
            // same time land in the next pass rather than being lost. Example: the constructor's
            // flags of 4 give 4 & 5 and 4 & 4 both nonzero, so the first pass sets both the name
            // and the listener.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String cityName = null;
        final Address.City city = this.city;
        final android.view.View.OnClickListener cityListener = this.clickListener;

        // if dirty flag contains 5 then get name from city object
        if ((dirtyFlags & 5) != 0) {
            if (city != null) {
                cityName = city.getName();
            }
        }

        // if dirty flag contains 4 then assign click listener.
        if ((dirtyFlags & 4) != 0) {
            this.layout.setOnClickListener(cityListener);
        }

        // if dirty flag contains 5 then assign the name text
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cityName);
        }
    }

    // endregion
}
