/*
 * Declares a data-binding holder with no views of its own and one mutable ShopCityPickerFragment
 * field for subclasses to bind from.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.shop.ShopCityPickerFragment;

public abstract class ShopFragmentBinding extends ViewDataBinding {

  public ShopCityPickerFragment shopState;

  public ShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
