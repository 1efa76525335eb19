/*
 * Abstract binding base that keeps a NoArgCallback in mItem for subclasses to fill through
 * setItem. Its constructor passes only the binding component, root and local field count upward.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import actions.NoArgCallback;

public abstract class ImageTextBinding2
    extends ViewDataBinding {
  public NoArgCallback mItem;

  public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(NoArgCallback Item);
}
