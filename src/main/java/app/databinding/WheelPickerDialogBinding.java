/*
 * Base type for a wheel picker dialog's binding. It keeps final references to its title,
 * WheelPicker and the cancel and OK buttons, which a subclass passes in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.button.MaterialButton;

public abstract class WheelPickerDialogBinding extends ViewDataBinding {
  // views
  public final MaterialButton cancelButton;

  public final MaterialButton okButton;

  public final WheelPicker wheelPicker;

  public final AppCompatTextView titleText;

  /**
   * Stores each view exactly as passed, after ViewDataBinding has the component, root and field
   * count.
   */
  public WheelPickerDialogBinding(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount, MaterialButton CancelButton, MaterialButton OkButton,
      WheelPicker WheelPicker, AppCompatTextView TitleText) {
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = CancelButton;
    this.okButton = OkButton;
    this.wheelPicker = WheelPicker;
    this.titleText = TitleText;
  }
}
