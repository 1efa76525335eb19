/*
 * Binds a dialog layout of four text views (title, message, cancel, continue) to click callbacks
 * and a Dialog held as binding variables. Each view gets a fixed ClickHandler with a numeric id,
 * and a click comes back through _internalCallbackOnClick, which reads the matching variable at
 * click time. Because of that, the setters only store the value, mark a dirty bit and request a
 * rebind, with no view work. executeBindings attaches the four handlers only when the 0x10 bit
 * from invalidateAll is pending, which the constructor ensures for the first pass. Dirty bits are
 * changed only while synchronized on the binding.
 */
package app.databinding;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;

public class DialogButtonsBinding extends DialogActionsBinding implements ClickHandler.Listener {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 alone
     * before any binding pass can read it.
     */
    public long dirtyFlags = -1L;
    public final TextView title;
    public final TextView message;
    public final TextView cancel;
    public final TextView continueButton;
    public final View.OnClickListener titleClickListener;
    public final View.OnClickListener cancelClickListener2;
    public final View.OnClickListener messageClickListener;
    public final View.OnClickListener dismissClickListener2;

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Five slots: index 0 is the root LinearLayout and 1–4 are the four text views; no static
        // id map is passed because every view comes from the layout's binding tags.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.message = (TextView) bindings[2];
        this.message.setTag(null);
        this.cancel = (TextView) bindings[3];
        this.cancel.setTag(null);
        this.continueButton = (TextView) bindings[4];
        this.continueButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The handler id selects the branch in _internalCallbackOnClick: title's id 1 calls the
        // dismiss listener, message's 2 the confirm listener, cancel's 3 the cancel listener, and
        // continue's 4 dismisses the dialog.
        this.titleClickListener = new ClickHandler(this, 1);
        this.cancelClickListener2 = new ClickHandler(this, 3);
        this.messageClickListener = new ClickHandler(this, 2);
        this.dismissClickListener2 = new ClickHandler(this, 4);
        // Must come after the handlers are created, since the first executeBindings pass reads the
        // four handler fields to attach them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id is the same one its setter passes to notifyPropertyChanged; an unknown id
        // returns false so the caller can tell the variable was not accepted, and a value of the
        // wrong type throws ClassCastException from the cast.
        if (147 == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        }
        else if (111 == variableId) {
            setConfirmClickListener((View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setDialog((Dialog) variable);
        }
        else if (107 == variableId) {
            setDismissClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(Dialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // No view depends on the dialog until a click, so this bit changes nothing in
            // executeBindings; the dialog is read in case 4 of _internalCallbackOnClick.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void setDismissClickListener(View.OnClickListener DismissClickListener) {
        this.dismissClickListener = DismissClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    public void setConfirmClickListener(View.OnClickListener ConfirmClickListener) {
        this.confirmClickListener = ConfirmClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void setCancelClickListener(View.OnClickListener CancelClickListener) {
        this.cancelClickListener = CancelClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int localFieldId, View sourceView) {
        switch(localFieldId) {
            case 1: {
                // The field is read once into a local so the null check and the call see the same
                // listener even if a setter runs in between; a null listener makes the click do
                // nothing.
                View.OnClickListener dismissClickListener = this.dismissClickListener;
                if (dismissClickListener != null) {
                    dismissClickListener.onClick(sourceView);
                }
                break;
            }
            case 2: {
                View.OnClickListener confirmClickListener = this.confirmClickListener;
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(sourceView);
                }
                break;
            }
            case 3: {
                View.OnClickListener cancelClickListener = this.cancelClickListener;
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(sourceView);
                }
                break;
            }
            case 4: {
                Dialog dialog = this.dialog;
                if (dialog != null) {
                    // With no dialog set, a click on the continue view does nothing.
                    dialog.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on the first pass and after
        // each full invalidation; setter bits are simply cleared here.
        if ((dirtyFlags & 0x10L) != 0) {
            this.title.setOnClickListener(titleClickListener);
            this.message.setOnClickListener(messageClickListener);
            this.cancel.setOnClickListener(cancelClickListener2);
            this.continueButton.setOnClickListener(dismissClickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending setter bits, since those need no view
            // work anyway.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was created with zero local fields, so there are no observed objects whose
        // changes could be reported here.
        return false;
    }
    // dirty flag values
    /* 0x1: cancelClickListener */
    /* 0x2: continueClickListener */
    /* 0x4: dialog */
    /* 0x8: dismissClickListener */
    /* 0x10: null */
}
