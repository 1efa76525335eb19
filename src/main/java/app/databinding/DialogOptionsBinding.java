/*
 * Binds a dialog layout, a container with three text views, to three variables: a positive
 * listener (id 140), a negative listener (id 104) and the Dialog (id 38). The click handlers are
 * attached only on the full rebind that invalidateAll requests from the constructor. Each handler
 * carries an id that _internalCallbackOnClick switches on, and it reads the current variable at
 * click time. Changing a variable therefore needs no rebind of the views, and a click made before
 * its variable is set does nothing.
 */
package app.databinding;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickHandler;
import se.velrivik.pitch.kbfc.R;

public class DialogOptionsBinding extends DialogButtonsBinding2 implements ClickHandler.Listener {
    public final TextView titleText;
    public final TextView positiveText;
    public final TextView negativeText;
    public final View.OnClickListener dismissClickListener;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public long mDirtyFlags = -1L;

    public DialogOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout and slots 1 to 3 are the three text views. The root's
        // tag is cleared, but the root is not kept in a field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        final TextView titleText = (TextView) bindings[1];
        this.titleText = titleText;
        titleText.setTag(null);
        final TextView positiveText = (TextView) bindings[2];
        this.positiveText = positiveText;
        positiveText.setTag(null);
        final TextView negativeText = (TextView) bindings[3];
        this.negativeText = negativeText;
        negativeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.dismissClickListener = new ClickHandler(this, 3);
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Each known id sets its own dirty bit (1, 2 or 4) and returns true. Any other id returns
        // false, telling the caller the variable is not part of this layout.
        if (104 == n) {
            this.negativeListener = (View.OnClickListener) o;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(104);
            requestRebind();
        } else if (38 == n) {
            this.dialog = (Dialog) o;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(38);
            requestRebind();
        } else {
            if (140 != n) {
                return false;
            }
            this.positiveListener = (View.OnClickListener) o;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(140);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        if (n == 1) {
            final View.OnClickListener positiveListener = this.positiveListener;
            if (positiveListener != null) {
                positiveListener.onClick(view);
            }
        } else if (n == 2) {
            final View.OnClickListener negativeListener = this.negativeListener;
            if (negativeListener != null) {
                negativeListener.onClick(view);
            }
        } else if (n == 3) {
            final Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 8 is acted on; the variable bits 1, 2 and 4 just keep hasPendingBindings true
        // until the next pass. As wired here, the title text triggers the positive listener, the
        // positive text triggers the negative listener, and the negative text dismisses the
        // dialog.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.titleText.setOnClickListener(this.firstClickListener);
            this.positiveText.setOnClickListener(this.secondClickListener);
            this.negativeText.setOnClickListener(this.dismissClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 8, so the next executeBindings attaches the three click
            // handlers.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
