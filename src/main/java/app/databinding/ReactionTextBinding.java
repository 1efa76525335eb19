/*
 * Binds a Reaction's text into a single TextView. setVariable with id 66 stores the Reaction in
 * the inherited toolbar field and sets bit 1, and invalidateAll sets bit 2. executeBindings clears
 * the bits and writes getText() to the view when either bit is set. No observable fields are
 * tracked, so onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.Reaction;

import adapters.TextBindingAdapter;

public class ReactionTextBinding extends ToolbarBindingBase {
    public long mDirtyFlags = -1;
    @NonNull
    public final TextView textView;

    public ReactionTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0, 4);
        // The array has two slots: the root layout in 0 and the text view in 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (66 != variableId) {
            return false;
        }
        this.toolbar = (Reaction) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Reaction toolbar = (Reaction) this.toolbar;
        // A null Reaction writes null text, as after setVariable(66, null).
        String text = ((dirtyFlags & 3) == 0 || toolbar == null) ? null : toolbar.getText();
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.textView, text);
        }
    }
}
