/*
 * Binds a toolbar layout's title view to a click listener that can be set by id, by
 * setClickListener or by setOnInfoClick. Each path stores the listener, sets bit 0x1 and requests
 * a rebind. executeBindings then attaches the listener to titleView when that bit or the
 * full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;

public class ToolbarBinding extends ClickHandlerBinding {
  /**
   * The logo and title views, which have no binding expressions, get slots 2 and 3, and the
   * constructor passes those slots to the superclass.
   */
  public static final SparseIntArray sViewIndexes = new SparseIntArray();
  static {
    sViewIndexes.put(R.id.toolbar_logo, 2);
    sViewIndexes.put(io.intercom.android.R.id.toolbar_title, 3);
  }
  // views
  public final TextView titleView;

  public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root at 0, titleView at 1, and the two indexed views at 2 and 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIndexes));
  }

  private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No LiveData slots are observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind, and the mask 3 in executeBindings includes it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 115 is accepted; any other id returns false and changes nothing.
    if (115 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Notifies with id 115, the same id setVariable accepts, so both paths behave alike.
   */
  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(115);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;

    this.clickListener = clickListener;
    // Mask 3 means the listener changed or a full rebind is due. A null listener is applied as
    // well, which clears the title's click handling.
    if ((dirtyFlags & 3) != 0) {
        this.titleView.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;

  /** The name the shop screen's binding (ShopFragmentBindingImpl) sets the title click by. */
  public void setOnInfoClick(android.view.View.OnClickListener onInfoClick) {
    // Delegating gives this setter the same dirty bit, notification and rebind as
    // setClickListener.
    setClickListener(onInfoClick);
  }

}
