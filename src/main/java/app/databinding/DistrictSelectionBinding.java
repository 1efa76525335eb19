/*
 * Abstract binding for a district picker that holds the chosen district and a callback receiving a
 * district, both as public fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import actions.ObjectCallback;
import se.velrivik.pitch.model.entities.response.shop.Address;

public abstract class DistrictSelectionBinding extends ViewDataBinding {
  // variables
  public ObjectCallback<Address.District> districtListener;

  public Address.District selectedDistrict;

  public DistrictSelectionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
