/*
 * Binds one AppCompatImageView, which is the root itself, to a placeholder string loaded through
 * loadImage. Setting the placeholder marks bit 0x1 and requests a rebind. executeBindings reads
 * the current placeholder and reloads the image whenever a placeholder change or a full refresh
 * (0x2) is pending.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ImageBinding extends BaseFrameBinding {
  /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): null
    flag mapping end*/
  public long mDirtyFlags = -1;

  public ImageBinding(DataBindingComponent bindingComponent, View root) {
    // The image view at slot 0 is handed to the base, which keeps it as holderView.
    super(bindingComponent, root, 0, (AppCompatImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

    ((AppCompatImageView) this.holderView).setTag(null);

    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int id, Object var) {
    if (196 == id) {
      // Id 196 is the only variable accepted; any other id returns false.
      placeholder = (String) var;

      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(196);

      requestRebind();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;

    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    String placeholder = (String) this.placeholder;

    if ((dirtyFlags & 0x3L) != 0) {
      // Only the placeholder argument is supplied; the other four are passed as null.
      ViewBindingsKt.loadImage((AppCompatImageView) this.holderView, placeholder, null, null, null, null);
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
      // A full refresh reloads the image even when no placeholder has been set, so loadImage may
      // receive null.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
