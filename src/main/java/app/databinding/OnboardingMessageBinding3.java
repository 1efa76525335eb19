/*
 * Binds one onboarding message to a text view: setVariable stores the message and marks bit 1,
 * invalidateAll marks bit 2, and executeBindings shows the message text through setLinkText
 * whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class OnboardingMessageBinding3 extends OnboardingMessageBinding2 {
    /**
     * Bit 1 means the message changed and bit 2 means full invalidation; nothing is observed, so
     * onFieldChange never asks for a rebind.
     */
    public long dirtyFlags = -1L;
    public final TextView messageView;

    public OnboardingMessageBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private OnboardingMessageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        messageView = (TextView) bindings[1];
        messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only variable id 66 is accepted; any other id returns false and leaves the flags untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (66 == variableId) {
            message = (PostOnboardingMessages.Message) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(66);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PostOnboardingMessages.Message message = this.message;
        long messageFlags = flags & 3L;
        // A null message yields null text, and so does a pass with neither bit set; the view is
        // updated only when a bit is set.
        String text = messageFlags != 0L && message != null ? message.getText() : null;
        if (messageFlags != 0L) {
            ViewBindingsKt.setLinkText(messageView, text, null);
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

    /**
     * Replaces the pending bits with 2, which the mask 3 in executeBindings includes, so the next
     * pass re-applies the text.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
