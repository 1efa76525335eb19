/*
 * Concrete data binding for a chat message row that shows an Answer: setVariable stores it, and
 * executeBindings writes the own-message text into the title view as link text and the creation
 * time into the nav-button view. Setters OR a dirty bit and request a rebind; executeBindings
 * swaps the flags to zero under the lock and touches the views only when bit 1 or bit 2 was set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import java.util.Date;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class MessageBinding extends AppBarBinding {


    public long mDirtyFlags;

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, all filled from layout tags since no id map is given; slot 0 is the root
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , null, null));
    }

    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) bindings[1]).setTag(null);
        ((AppCompatTextView) bindings[2]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            // Stored in the inherited contentView field; executeBindings casts it back to Answer.
            this.contentView = (Answer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(66);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
         synchronized (this) {
             dirtyFlags = this.mDirtyFlags;
             this.mDirtyFlags = 0;
         }


        String answer = null;
        Date answerCreatedAt = null;

        Answer message = (Answer) this.contentView;

        long satisfiedMessagePiNotNull;


        // Mask 3 is the variable bit 1 plus the full-refresh bit 2.
        satisfiedMessagePiNotNull = (dirtyFlags & 3L);

        if (satisfiedMessagePiNotNull != 0) {


                // A null message leaves both values null, and they are still passed to the view
                // helpers below.
                if (message != null) {
                    // read message.getOwnMessageText(context)
                    answer = message.getOwnMessageText(getRoot().getContext());

                        // read message.createdAt
                    answerCreatedAt = message.getCreatedAt();

                }
        }
        if (satisfiedMessagePiNotNull != 0) {
                ViewBindingsKt.setLinkText(((AppCompatTextView) this.titleView),
                        answer, null);
                // Two time patterns are passed, one 12-hour and one 24-hour; which one applies is
                // decided inside setDate.
                ViewBindingsKt.setDate(((AppCompatTextView) this.navButton),
                        answerCreatedAt, "h:mm", "HH:mm", null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
