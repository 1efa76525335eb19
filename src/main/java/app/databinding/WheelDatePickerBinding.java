/*
 * Abstract data-binding base for a birthday date picker layout that holds a confirm button, a
 * wheel date picker and a public BirthdayFragment slot named mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.onboarding2.BirthdayFragment;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.google.android.material.button.MaterialButton;

public abstract class WheelDatePickerBinding extends ViewDataBinding {

    /**
     * The constructor does not set this, so it is null until assigned.
     */
    public BirthdayFragment mViewModel;

    public final MaterialButton confirmButton;
    public final WheelDatePicker datePicker;

    public WheelDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MaterialButton confirmButton, WheelDatePicker datePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.datePicker = datePicker;
    }

}
