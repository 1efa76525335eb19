/*
 * Binds one shipping method row: the method's name and formatted price, and a check box that is
 * checked when a shared selection LiveData holds this very method. Variables 173 (selection), 34
 * (method) and 37 (callback) set bits 0x1, 0x2 and 0x4, and 0x8 is a full invalidate.
 * executeBindings redraws only what those bits touch. Taps on the row or the box check it, and
 * each checked-state change is reported to the callback together with the method.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.adapters.TextBindingAdapter;
import callback.CheckedChangeHandler;
import app.callback.ClickHandler;
import actions.ObjectBoolCallback;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod;
import se.velrivik.pitch.utils.CheckedChangeListener;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ShippingMethodBinding extends CardItemBinding implements CheckedChangeHandler.Listener, ClickHandler.Listener {
  public final se.velrivik.pitch.utils.CheckedChangeCallback checkedChangeListener;

  public final RelativeLayout container;
  public final View.OnClickListener containerClickListener;
  public final View.OnClickListener checkBoxClickListener;

  public long dirtyFlags = -1L;

  public ShippingMethodBinding(DataBindingComponent bindingComponent, View root) {
    // Four view slots: the root container at 0, then the check box, the name and the price.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ShippingMethodBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatCheckBox) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    ((AppCompatCheckBox) this.primaryView).setTag(null);
    ((TextView) this.textView).setTag(null);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    ((TextView) this.secondaryView).setTag(null);
    setRootTag(root);
    // Handler ids 3, 1 and 2 come back as sourceId in the callbacks below.
    this.checkedChangeListener = new CheckedChangeHandler(this,3);
    this.containerClickListener = new ClickHandler(this,1);
    this.checkBoxClickListener = new ClickHandler(this,2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (173 == variableId) {
        // The selection is observed as local field 0, so a later change of its value rebinds the
        // check box through onFieldChange.
        MutableLiveData checkedFlag = (MutableLiveData) variable;
        updateLiveDataRegistration(0, checkedFlag);
        this.quaternaryView = checkedFlag;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
      }
      else if (34 == variableId) {
        this.tag = (ShippingMethod) variable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
      }
      else if (37 == variableId) {
        this.tertiaryView = (ObjectBoolCallback) variable;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Only local field 0, the selection, is observed, and only fieldId 0 marks bit 0x1.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x01L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData checkedFlag = (MutableLiveData) this.quaternaryView;
    ShippingMethod tag = (ShippingMethod) this.tag;
    float tagPrice = 0f;
    String tagName = null;
    boolean isChecked = false;
    // 0xb means the selection, method or a full bind affects the check state; 0xa below means only
    // the method or a full bind affects the texts.
    long checkedFlags = dirtyFlags & 0xbL;
    String priceOf;

    // The comparison is by reference, so a separate but equal ShippingMethod instance leaves the
    // box unchecked, and a null method with an empty selection counts as checked.
    if (checkedFlags != 0) {
        // checked when this method is the selected one
        isChecked = tag == (checkedFlag != null ? (ShippingMethod) checkedFlag.getValue() : null);
        if ((dirtyFlags & 0xaL) != 0) {
            if (tag != null) {
                tagName = tag.getName();
                tagPrice = tag.getPrice();
            }
            // With no method the price is formatted from 0f and the name stays null.
            priceOf = ((TextView) secondaryView).getResources().getString(R.string.price, tagPrice);
        }
        else {
            priceOf = null;
        }
    }
    else {
        priceOf = null;
    }
    // Listeners are attached only on a full bind, since the listener fields are final.
    if ((dirtyFlags & 0x8L) != 0) {
        ((AppCompatCheckBox) this.primaryView).setOnClickListener(this.checkBoxClickListener);
        CompoundButton checkBox = (AppCompatCheckBox) this.primaryView;
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this.checkedChangeListener));
        container.setOnClickListener(this.containerClickListener);
    }
    if (checkedFlags != 0) {
        // Changing the box here also fires the checked-change listener when the state actually
        // flips, so the callback hears changes made by the binding too.
        CompoundButtonBindingAdapter.setChecked((AppCompatCheckBox) this.primaryView, isChecked);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        TextBindingAdapter.setText((TextView) this.textView, tagName);
        TextBindingAdapter.setText((TextView) this.secondaryView, priceOf);
    }
  }

  /**
   * Every change, on or off, is passed to the callback as method and checked state; with no
   * callback set it is dropped.
   */
  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId , boolean checked) {
    ShippingMethod tag = (ShippingMethod) this.tag;
    ObjectBoolCallback tertiaryView = (ObjectBoolCallback) this.tertiaryView;
    if (tertiaryView != null) {
        tertiaryView.accept(tag, checked);
    }
  }

  /**
   * A tap on the box toggles it before its click listener runs, so tapping a checked box reports
   * false then true. A row tap only sets true.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View view) {
    // both the row and the check box select this method
    switch (sourceId) {
      case 1 : {
        CompoundButton primaryView = (AppCompatCheckBox) this.primaryView;
        if (primaryView != null) {
            primaryView.setChecked(true);
        }
        break;
      }
      case 2 : {
        CompoundButton primaryView = (AppCompatCheckBox) this.primaryView;
        if (primaryView != null) {
            primaryView.setChecked(true);
        }
        break;
      }
    }
  }
}
