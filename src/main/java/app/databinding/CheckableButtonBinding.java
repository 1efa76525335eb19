/*
 * Abstract binding for a checkable button that keeps only the MaterialButton from its layout and
 * leaves the checked state and click callback to subclasses through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CheckableButtonBinding extends ViewDataBinding {
  public Boolean checked;
  public actions.NoArgCallback callback;

  public CheckableButtonBinding(@androidx.annotation.Nullable Object _bindingComponent, @androidx.annotation.NonNull View _root, int _localFieldCount
      , AppCompatTextView locateBtn
      , MaterialButton button
      , AppCompatTextView pauseBtn
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    // The two text views passed in are not stored, so button is the only view reachable from this
    // binding.
    this.button = button;
  }

  public abstract void setChecked(Boolean checked);

  public abstract void setCallback(actions.NoArgCallback callback);

  public final MaterialButton button;
}
