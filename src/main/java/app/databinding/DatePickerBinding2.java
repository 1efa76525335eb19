/*
 * Abstract base for a month and year picker layout, holding the confirm button and both wheel
 * pickers so that subclasses and callers reach them directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.google.android.material.button.MaterialButton;

public abstract class DatePickerBinding2 extends ViewDataBinding {
   public final MaterialButton confirmButton;
   public final WheelPicker monthPicker;
   public final WheelYearPicker yearPicker;

   /**
    * Subclasses pass in the views they have already located; the fields are final and are set only
    * here.
    */
   public DatePickerBinding2(Object component, View root, int localFieldCount, MaterialButton confirmButton, WheelPicker monthPicker, WheelYearPicker yearPicker) {
      super(component, root, localFieldCount);
      this.confirmButton = confirmButton;
      this.monthPicker = monthPicker;
      this.yearPicker = yearPicker;
   }
}
