/*
 * Abstract data-binding holder for a country row. It exposes the Address.Country being shown and a
 * callback that receives that country, and forwards its constructor arguments unchanged to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import actions.ObjectCallback;

import se.velrivik.pitch.model.entities.response.shop.Address;

public abstract class CountryBinding extends ViewDataBinding {

    // variables
    public Address.Country country;
    public ObjectCallback<Address.Country> countryListener;

    public CountryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
