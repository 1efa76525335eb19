/*
 * Abstract binding base that holds an Address.City value and an ObjectCallback typed on
 * Address.City, for a concrete binding of the layout to set and use.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.response.shop.Address;
import actions.ObjectCallback;

public abstract class CityBinding extends ViewDataBinding {
    public Address.City city;

    public ObjectCallback<Address.City> cityList;

    public CityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
