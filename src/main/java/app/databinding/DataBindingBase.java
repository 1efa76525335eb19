package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public Object mViewModel;
    public Object mmData;
    public Object fragment;
  // every value of variant leads to the same super constructor call
  public DataBindingBase(Object bindingComponent, View root, int localFieldCount, int variant) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Untyped and public; any reader has to cast it.
   */
  public Object data;
}
