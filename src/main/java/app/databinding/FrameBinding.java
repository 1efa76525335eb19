/*
 * Binding for a layout made of a single FrameLayout root. It keeps no variables, and
 * executeBindings only clears the dirty bits, so hasPendingBindings turns false after one pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;

public class FrameBinding extends PlainBinding {
  public long mDirtyFlags = -1;

  public FrameBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);

    ((FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);

    // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding on the root
    // return this object.
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int id, Object var) {
    // Any id is reported as set, and the value is discarded.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
