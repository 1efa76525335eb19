/*
 * Shows a Country as a clickable row with flag emoji, name and dial code, and hides the flag and
 * dial-code views from two Boolean LiveData values. Variable 66 is the Country (bit 0x4). Variable
 * 99 is the click callback (0x8). Variable 179 is stored as secondView, registered in slot 0 with
 * bit 0x1, and drives the flag. Variable 180 is stored as firstView, registered in slot 1 with bit
 * 0x2, and drives the dial code. Value changes of either LiveData reach onFieldChange and set
 * their bit again. A click on the container hands the current Country to the callback.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import actions.ObjectCallback;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.Country;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class CountryItemBinding extends ViewBindingBase2 implements ClickHandler.ClickListener {

    // data binding
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout container;
    public final TextView flagText;
    public final TextView nameText;
    public final TextView dialCodeText;
    // listeners
    public final View.OnClickListener onItemClick;

    public CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four tagged views are collected, in order: container, flag, name and dial code.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.flagText = (TextView) bindings[1];
        this.flagText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.dialCodeText = (TextView) bindings[3];
        this.dialCodeText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.onItemClick = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            this.thirdView = (Country) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(66);
            requestRebind();
        } else if (179 == variableId) {
            androidx.lifecycle.MutableLiveData secondView = (androidx.lifecycle.MutableLiveData) variable;
            // Registering in slot 0 replaces any LiveData observed there before, so later value
            // changes of this one arrive in onFieldChange as local field 0.
            updateLiveDataRegistration(0, secondView);
            this.secondView = secondView;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(179);
            requestRebind();
        } else if (99 == variableId) {
            this.extraView = (ObjectCallback) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(99);
            requestRebind();
        } else if (180 == variableId) {
            androidx.lifecycle.MutableLiveData firstView = (androidx.lifecycle.MutableLiveData) variable;
            // Slot 1 is kept separate from slot 0, so the two visibility sources dirty different
            // bits.
            updateLiveDataRegistration(1, firstView);
            this.firstView = firstView;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(180);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Country thirdItem = (Country) this.thirdView;
        LiveData secondView = (androidx.lifecycle.MutableLiveData) this.secondView;
        LiveData firstView = (androidx.lifecycle.MutableLiveData) this.firstView;
        // 0x14 is the Country bit 0x4 plus the full-rebind bit 0x10. All three texts refresh on
        // either, and a null Country sets each text to null.
        long itemFlags = 0x14L & dirtyFlags;
        String thirdItemEmojiFlag;
        String thirdItemDialCode;
        String thirdItemName;
        if (itemFlags != 0L && thirdItem != null) {
            thirdItemEmojiFlag = thirdItem.getEmojiFlag();
            thirdItemDialCode = thirdItem.getDialCode();
            thirdItemName = thirdItem.getName();
        } else {
            thirdItemName = null;
            thirdItemEmojiFlag = null;
            thirdItemDialCode = null;
        }
        boolean firstViewValueNot = false;
        // 0x11 is the secondView bit plus 0x10. Trace: a value of true negates to false, so the
        // flag is shown; a missing LiveData or a null value unboxes to false and negates to true,
        // so the flag is hidden.
        long secondViewFlags = 0x11L & dirtyFlags;
        // the flag is gone unless the second view's value is true
        boolean secondViewValueNot = secondViewFlags != 0L
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(secondView != null ? (Boolean) secondView.getValue() : null)))
                : false;
        // 0x12 applies the same rule to the dial code: only a value of true keeps it visible, and
        // null or missing hides it.
        long firstViewFlags = 0x12L & dirtyFlags;
        if (firstViewFlags != 0L) {
            firstViewValueNot = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(firstView != null ? (Boolean) firstView.getValue() : null));
        }

        // The listener object never changes, so it is attached only on the full-rebind bit.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.container.setOnClickListener(this.onItemClick);
        }
        if (secondViewFlags != 0L) {
            ViewBindingsKt.setGone(this.flagText, secondViewValueNot);
        }
        if (itemFlags != 0L) {
            TextBindingAdapter.setText(this.flagText, thirdItemEmojiFlag);
            TextBindingAdapter.setText(this.nameText, thirdItemName);
            TextBindingAdapter.setText(this.dialCodeText, thirdItemDialCode);
        }
        if (firstViewFlags != 0L) {
            ViewBindingsKt.setGone(this.dialCodeText, firstViewValueNot);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots used in setVariable: 0 for secondView and 1 for firstView.
        switch (localFieldId) {
            case 0:
                return onChangeSecondView((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeFirstView((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSecondView(androidx.lifecycle.MutableLiveData secondView, int fieldId) {
        // Only field id 0, a change of the whole value, marks the bit. Returning true makes data
        // binding schedule a rebind; any other id returns false and nothing is redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstView(androidx.lifecycle.MutableLiveData firstView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        Country thirdItem = (Country) this.thirdView;
        ObjectCallback dialCode = (ObjectCallback) this.extraView;
        // With no callback set, the click does nothing. The Country is passed as it is, even when
        // null.
        boolean dialCodeJavaLangObjectNull = (dialCode) != (null);
        if (dialCodeJavaLangObjectNull) {
            dialCode.accept(thirdItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is replaced rather than OR-ed. This is harmless because every mask in
            // executeBindings (0x14, 0x11, 0x12, 0x10) includes 0x10, so all views refresh.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
