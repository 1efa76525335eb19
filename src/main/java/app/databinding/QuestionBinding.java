/*
 * Binds a Question to a single TextView, rendering its text as HTML. The question is stored in the
 * inherited toolbar field. Bit 0 of mDirtyFlags marks a new question and bit 1 a full invalidate;
 * executeBindings redraws when either is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.Question;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class QuestionBinding extends ToolbarBinding2 {
    public final TextView textView;
    public long mDirtyFlags = -1L;

    public QuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 the text view. There are no
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private QuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        ConstraintLayout root1 = (ConstraintLayout)bindings[0];
        ((ConstraintLayout)root1).setTag((Object)null);
        TextView textView = (TextView)bindings[1];
        this.textView = textView;
        this.textView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A value of 2 is bit 1, still inside the mask of 3 used by executeBindings, so a full
            // invalidate redraws the text.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object toolbar, int bindingData) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object bindingData) {
        boolean variableSet = true;
        if (66 == variableId) {
            // Variable id 66 is the only one accepted. The value must be a Question, or the cast
            // throws.
            this.toolbar = (Question)bindingData;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(66);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        String textString = null;
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Question toolbar = (Question)this.toolbar;

        // With no question bound, textString stays null and setHtmlText receives null.
        if ((flags & 3L) != 0L) {
            if (toolbar != null) {
                //read toolbar.text
                textString = toolbar.getText();
            }
        }

        if ((flags & 3L) != 0L) {

            ViewBindingsKt.setHtmlText(this.textView, textString, null);
        }

    }
}
