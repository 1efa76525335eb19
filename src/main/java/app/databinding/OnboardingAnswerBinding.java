/*
 * Shows one onboarding answer as a MaterialButton. The button's text comes from the bound Answer's
 * own message text, resolved with the root view's Context. Its selected state comes from asking
 * the bound OnboardingAnswersFragment whether that answer is selected. setVariable stores either
 * object and sets a dirty bit, and invalidateAll asks for a full refresh. executeBindings then
 * reads those bits to decide which of the two button updates to repeat.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.onboarding2.OnboardingAnswersFragment;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class OnboardingAnswerBinding extends ListItemBinding {

    public final MaterialButton button;
    /**
     * Dirty bits: 0x1 means the answer was set, 0x2 the fragment was set, 0x4 a full refresh; they
     * are read and written under the instance lock.
     */
    public long dirtyFlags;

    public OnboardingAnswerBinding(DataBindingComponent bindingComponent, View root) {
        // Maps a single view slot from the root, with no included layouts and no id table, so the
        // button is views[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private OnboardingAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, 1);
        // The all-bits value is replaced by invalidateAll at the end of the constructor, which
        // leaves only the full-refresh bit.
        this.dirtyFlags = -1;
        this.button = (MaterialButton) views[0];
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a variable of the wrong type fails with
        // ClassCastException at the cast.
        if (66 == variableId) {
            this.secondaryTarget = (Answer) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1l;
            }
            this.notifyPropertyChanged(66);
            super.requestRebind();
        } else if (51 == variableId) {
            this.primaryTarget = (OnboardingAnswersFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2l;
            }
            this.notifyPropertyChanged(51);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setVariable arriving during a pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Answer answer = (Answer) this.secondaryTarget;
        OnboardingAnswersFragment fragment = (OnboardingAnswersFragment) this.primaryTarget;
        // Example: when only the fragment changed, the flags are 0x2; 0x2 & 0x5 is zero, so the
        // text is left alone and only the selection is recomputed.
        long answerFlags = dirtyFlags & 0x7l;
        String answerJavaLangObjectNullageOwnMessageTextViewGetContext = null;
        boolean fragmentJavaLangObjectNullanswer2 = false;
        if (answerFlags != 0) {

            boolean answerJavaLangObjectNull1 = (answer != null);


            if ((dirtyFlags & 0x5l) != 0) {
                if (answerJavaLangObjectNull1) {
                    Context rootContext = getRoot().getContext();
                    // A null answer leaves the text null, which clears the button text.
                    answerJavaLangObjectNullageOwnMessageTextViewGetContext = answer.getOwnMessageText(rootContext);
                }
            }
            if (answerFlags != 0) {
                // A null fragment leaves the selected flag false.
                fragmentJavaLangObjectNullanswer2 = (fragment != null);
                if (fragmentJavaLangObjectNullanswer2) {
                    fragmentJavaLangObjectNullanswer2 = fragment.isSelected(answer);
                }
            }
        }

        if ((dirtyFlags & 0x5l) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, answerJavaLangObjectNullageOwnMessageTextViewGetContext);
        }
        if (answerFlags != 0) {
            // Both listener arguments are null, so only the selected state is applied.
            ViewBindingsKt.setSelectedWithListener(this.button, fragmentJavaLangObjectNullanswer2, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4l;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }
}
