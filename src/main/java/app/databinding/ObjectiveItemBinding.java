/*
 * Binds an objective list item in which only the title text takes a value, read from the Objective
 * stored by setVariable. The icon and point views are located by id and handed to the base class.
 * executeBindings sets the title whenever the objective changes or a full refresh is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import se.velrivik.pitch.gwen.model.Objective;
import se.velrivik.pitch.kbfc.R;

public class ObjectiveItemBinding extends ViewBindingBase2 {

  /**
   * Bit 1 is a new objective and bit 2 a full refresh. -1 marks everything dirty until
   * invalidateAll narrows it.
   */
  public long mDirtyFlags = -1L;

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Icon and point views are found by id into slots 2 and 3. Slot 1, the title, is found by its
    // layout tag instead.
    VIEW_IDS.put(R.id.ivTaskIcon, 2);
    VIEW_IDS.put(R.id.tvPoint, 3);
  }

  public ObjectiveItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private ObjectiveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The last view handed to the base is slot 1, the title text, which executeBindings later
    // reaches as thirdView.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((AppCompatTextView) thirdView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int i, java.lang.Object o) {
    switch (i) {
      case 66:
        {
          this.extraView = (Objective) o;
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(66);
          super.requestRebind();
          return true;
        }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    super.requestRebind();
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
    String holderTitle = null;
    Objective holder = (Objective) this.extraView;
    // 0x3 covers both bits. For example, setting an objective gives flags 1, and 1 & 3 ≠ 0, so the
    // title is rebound. With a null objective, null text is passed on.
    long holderFlags = dirtyFlags & 0x3L;
    if (holderFlags != 0L && holder != null) {
      holderTitle = holder.getTitle();
    }
    if (holderFlags != 0L) {
      TextBindingAdapter.setText((AppCompatTextView) thirdView, holderTitle);
    }
  }
}
