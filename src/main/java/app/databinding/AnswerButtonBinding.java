/*
 * Binds an Answer to one MaterialButton: the answer's text becomes the button label, and the
 * button is selected when the answer's type is NEGATIVE. setVariable stores the answer and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the dirty bits
 * under the lock, then pushes both text and selection whenever either bit is set. No fields are
 * observed, so edits inside an Answer show only after the variable is set again or the binding is
 * invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import bindingadapters.TextBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class AnswerButtonBinding extends SingleObjectBinding {

    public final MaterialButton button;
    // data binding
    public long dirtyFlags = -1L;

    public AnswerButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one tagged view from the root, so bindings[0] is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private AnswerButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 4);
        this.button = (MaterialButton) bindings[0];
        this.button.setTag(null);

        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 66 is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this binding.
        if (66 == variableId) {
            data = (Answer) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(66);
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
        Answer data = (Answer) this.data;
        String dataText = null;
        boolean dataTypeNEGATIVE = false;
        Answer.Type dataType = null;

        // Mask 0x3 covers both the setVariable bit 0x1 and the invalidateAll bit 0x2, so either
        // one re-reads the answer. A null answer gives a null label and an unselected button.
        if ((dirtyFlags & 0x3L) != 0) {
            // read data.text
            dataText = data != null ? data.getText() : null;
            // read data.type
            dataType = data != null ? data.getType() : null;
            dataTypeNEGATIVE = dataType == Answer.Type.NEGATIVE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.button, dataText);
            ViewBindingsKt.setSelectedWithListener(this.button, dataTypeNEGATIVE, null, null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
