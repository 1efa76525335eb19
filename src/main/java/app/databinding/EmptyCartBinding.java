/*
 * Binding for a fixed empty-cart layout with an image, a title and a text. The views are located
 * through sparseIdKeys and handed to the superclass. The binding has no variables or observed
 * fields, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import se.velrivik.pitch.kbfc.R;

public class EmptyCartBinding extends ImageTextBinding3 {
  /**
   * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root layout.
   */
  public static final SparseIntArray sparseIdKeys;
  static {
    sparseIdKeys = new SparseIntArray();
    sparseIdKeys.put(R.id.empty_cart_image, 1);
    sparseIdKeys.put(R.id.empty_cart_title, 2);
    sparseIdKeys.put(R.id.empty_cart_text, 3);
  }

  public EmptyCartBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sparseIdKeys));
  }
  private EmptyCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count is 0 because nothing is observed. The image comes from slot 1,
      // followed by the text from slot 3 and the title from slot 2, in the superclass's parameter
      // order.
      super(bindingComponent, root, 0
          , (AppCompatImageView) bindings[1]
          , (TextView) bindings[3]
          , (TextView) bindings[2]
      );
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
