/*
 * Binds one RecyclerView to a WelcomeAnswersFragment. When the fragment variable is set or
 * everything is invalidated, the next executeBindings pass reads the fragment's answers list and
 * adapter item binding and pushes both into the list. A long of dirty bits, guarded by
 * synchronizing on the binding, records what changed between setVariable, invalidateAll and
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBinding;
import app.onboarding2.WelcomeAnswersFragment;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class AnswerListBinding extends AnswerBaseBinding {
    /**
     * Dirty bits: 1 means the model variable changed and 2 means a full rebind. The constructor's
     * invalidateAll replaces the initial all-ones value with 2.
     */
    public long dirtyFlags = -1L;

    public AnswerListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, and slot 0 becomes the answers RecyclerView handed to
        // the superclass.
        super(bindingComponent, root, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.answersList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 51 is accepted; any other id returns false, so the caller knows this
        // binding has no such variable.
        if (51 == variableId) {
            this.model = (WelcomeAnswersFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WelcomeAnswersFragment welcomeAnswersFragment = this.model;
        ItemBinding itemBinding = null;
        // Either bit leads to the same work, so a model change and a full invalidation take one
        // path.
        long changedFlags = flags & 3L;
        List<Answer> list;
        // With a null model, both the item binding and the list stay null and are still passed to
        // the two helpers below.
        if (changedFlags != 0L && welcomeAnswersFragment != null) {
            list = welcomeAnswersFragment.answers;
            itemBinding = (ItemBinding) welcomeAnswersFragment.adapter.getValue();
        } else {
            list = null;
        }
        if (changedFlags != 0L) {
            ViewBindingsKt.bindRecyclerItems(this.answersList, itemBinding);
            ViewBindingsKt.updateItems(this.answersList, list, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no outside change ever marks this binding
        // dirty.
        return false;
    }
}
