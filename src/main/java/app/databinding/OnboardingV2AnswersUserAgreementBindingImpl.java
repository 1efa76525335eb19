/*
 * Connects the answers RecyclerView to the onboarding fragment. setFragment stores the fragment,
 * marks a dirty bit and requests a rebind, and executeBindings later pulls the item binding and
 * the answer list from the fragment and pushes both into the list. The dirty flags are read and
 * cleared together under the object's lock, so a setter that runs while a bind is in progress
 * marks the next bind instead of being lost. No observable is registered, so only setFragment or
 * invalidateAll puts new values into the list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBinding;
import app.onboarding2.OnboardingAnswersFragment;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Binding for onboarding_v2_answers_user_agreement: the list of agreement answers under the
 * onboarding chat. Its only variable is the fragment (51), which supplies the answers and the item
 * binding for them. Dirty bits: 0x1 fragment, 0x2 full rebind.
 */
public class OnboardingV2AnswersUserAgreementBindingImpl extends ListItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RecyclerView answersList;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public OnboardingV2AnswersUserAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private OnboardingV2AnswersUserAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots means nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.answersList = (RecyclerView) bindings[0];
        this.answersList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned rather than OR-ed because 0x2 alone already passes the 0x3 test
            // in executeBindings, so a pending fragment bit adds nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 51 is accepted; for any other id nothing is stored and false is returned.
        if (51 == variableId) {
            setFragment((OnboardingAnswersFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable OnboardingAnswersFragment fragment) {
        // The fragment is kept in the superclass's primaryTarget, which executeBindings casts back
        // to the fragment type.
        this.primaryTarget = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingAnswersFragment fragment = (OnboardingAnswersFragment) this.primaryTarget;
        ItemBinding<?> itemBinding = null;
        List<Answer> answers = null;
        // With a null fragment both values stay null, and null is what reaches both list adapters
        // below.
        if ((dirtyFlags & 0x3L) != 0 && fragment != null) {
            itemBinding = fragment.getKeyboardAdapter();
            answers = fragment.getAnswers();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The item binding goes in before the items, so the first submit can be bound.
            ViewBindingsKt.bindRecyclerItems(this.answersList, itemBinding);
            ViewBindingsKt.updateItems(this.answersList, answers, false, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
