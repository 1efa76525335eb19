/*
 * Abstract binding with no view fields, only a viewModel variable typed as DistrictPickerFragment
 * that the constructor leaves null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.shop.DistrictPickerFragment;

abstract public class ShopFragmentBinding2 extends ViewDataBinding {
    public DistrictPickerFragment viewModel;

    public ShopFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
