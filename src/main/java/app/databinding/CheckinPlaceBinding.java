/*
 * Binds one check-in place row made of a container, a logo image and a name text. setVariable
 * stores either the click callback or the CheckinPlace and sets a dirty bit. executeBindings then
 * copies and clears those bits under the lock, and refreshes only the views they cover. A click on
 * the container reads both stored values at that moment and hands the place to the callback.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ObjectCallback;
import app.callbacks.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.CheckinPlace;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class CheckinPlaceBinding extends BaseFrameBinding implements ClickHandler.Listener {

  /**
   * Dirty bits: 1 is the click callback, 2 the place, and 4 a full refresh from invalidateAll.
   * Starting at -1 marks everything dirty until the constructor's invalidateAll narrows it to 4.
   */
  public long mDirtyFlags = -1L;
  public final LinearLayout container;
  public final ImageView logoImage;
  public final TextView nameText;

  public final View.OnClickListener clickListener;

  public CheckinPlaceBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0, 1);
    // Maps three tagged views in order: slot 0 is the container, 1 the logo and 2 the name.
    final Object[] objects = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
    container = (LinearLayout) objects[0];
    container.setTag(null);
    logoImage = (ImageView) objects[1];
    logoImage.setTag(null);
    nameText = (TextView) objects[2];
    nameText.setTag(null);
    // Lets the binding be found again from its root view.
    view.setTag(R.id.dataBinding, this);
    clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    if (119 == variableId) {
      this.placeholder = (ObjectCallback) value;
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(119);
      super.requestRebind();
    } else if (66 == variableId) {
      this.holderView = (CheckinPlace) value;
      synchronized (this) {
        mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(66);
      super.requestRebind();
    } else {
      return false;
    }
    return true;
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
      mDirtyFlags = 4L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CheckinPlace holder = (CheckinPlace) this.holderView;
    int holderStringResId = 0;
    int holderDrawableResId = 0;

    // Mask 0x6 covers a new place (2) or a full refresh (4). A callback change alone (1) skips
    // this, because the click path reads the callback directly. With a null place, both resource
    // ids stay 0.
    if ((dirtyFlags & 0x6L) != 0) {
        if (holder != null) {
            holderStringResId = holder.getStringResId();
            holderDrawableResId = holder.getDrawableResId();
        }
    }
    // Only a full refresh attaches the listener. For example, flags 2 give 2 & 4 = 0, so setting a
    // new place does not re-attach it.
    if ((dirtyFlags & 0x4L) != 0) {
        this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewBindingsKt.loadImageAny(this.logoImage, holderDrawableResId, null, null, null, null);
        ViewBindingsKt.setTextRes(this.nameText, holderStringResId);
    }
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ObjectCallback<CheckinPlace> placeholder = (ObjectCallback<CheckinPlace>) this.placeholder;
        CheckinPlace holder = (CheckinPlace) this.holderView;
        boolean placeholderNotNull = placeholder != null;
        if (placeholderNotNull) {
            placeholder.accept(holder);
        }
    }
}
