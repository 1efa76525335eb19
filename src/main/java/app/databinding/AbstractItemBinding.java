/*
 * Abstract binding for a product item row that keeps its image and title views and exposes a
 * nullable enabled flag, a click listener and a mutable live product as public fields, with
 * setters that subclasses provide.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.shop.AddedProduct;

public abstract class AbstractItemBinding extends ViewDataBinding {
  // variables
  public Boolean enabled;

  // views
  public final AppCompatTextView titleView;

  /**
   * Mutable holder of the added product; setLiveData is the declared way to replace it.
   */
  public androidx.lifecycle.MutableLiveData<AddedProduct> liveData;

  public View.OnClickListener clickListener;

  public final AppCompatImageView imageView;

  /**
   * The first three arguments go to the base binding, where localFieldCount sizes its
   * observed-field slots.
   */
  public AbstractItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, AppCompatTextView titleView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setLiveData(androidx.lifecycle.MutableLiveData<AddedProduct> liveData);
}
