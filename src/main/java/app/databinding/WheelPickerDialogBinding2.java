/*
 * Abstract binding for a wheel picker dialog that holds two wheel pickers, a container and a
 * confirm button, with a viewModel variable typed as GenderSelectFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.button.MaterialButton;

import app.onboarding2.GenderSelectFragment;

abstract public class WheelPickerDialogBinding2 extends ViewDataBinding {
    public final MaterialButton confirmButton;
    public final WheelPicker firstPicker;
    public final FrameLayout pickerContainer;
    public final WheelPicker secondPicker;
    public GenderSelectFragment viewModel;

    /**
     * Of the two FrameLayout parameters, pickerContainer takes the last one; the earlier
     * frameLayout is not stored.
     */
    public WheelPickerDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton confirmButton, WheelPicker firstPicker, FrameLayout frameLayout, WheelPicker secondPicker, FrameLayout pickerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.pickerContainer = pickerContainer;
    }
}
