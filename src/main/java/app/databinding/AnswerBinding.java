/*
 * Binds one Answer to a MaterialButton: the answer's text, its selected state as reported by an
 * OnboardingAnswersFragment, and a click that hands the answer back to that fragment. setVariable
 * and invalidateAll record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the parts
 * they cover. Bit 0x1 is the answer, 0x2 the fragment and 0x4 a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import bindingadapters.TextBindingAdapter;
import click.Click;
import app.onboarding2.OnboardingAnswersFragment;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class AnswerBinding extends BaseFrameBinding implements Click.ClickHandler {
    public final MaterialButton answerButton;
    public final View.OnClickListener clickListener;
    public long mDirtyFlags;

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Variable id 66 stores the Answer in placeholder and sets bit 0x1, which refreshes both
        // the button text and the selection.
        if (66 == variableId) {
            this.placeholder = (Answer) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(66);
            this.requestRebind();
        }
        else if (51 == variableId) {
            this.holderView = (OnboardingAnswersFragment) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(51);
            this.requestRebind();
        }
        else {
            // Unknown ids leave every field untouched and return false, which tells the caller
            // this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final Answer answer = (Answer) this.placeholder;
        final OnboardingAnswersFragment onboardingAnswersFragment = (OnboardingAnswersFragment) this.holderView;
        final boolean hasListener = onboardingAnswersFragment != null;
        if (hasListener) {
            onboardingAnswersFragment.onAnswerSelected(answer);
        }
    }

    public AnswerBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private AnswerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, 7);
        this.mDirtyFlags = -1L;
        this.answerButton = (MaterialButton) bindings[0];
        this.answerButton.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.clickListener = (View.OnClickListener) new Click(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Copying and zeroing the flags in one locked step keeps any bit set concurrently by
        // setVariable for the next pass.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        final Answer answer = (Answer) this.placeholder;
        final OnboardingAnswersFragment onboardingAnswersFragment = (OnboardingAnswersFragment) this.holderView;
        final long n = mDirtyFlags & 0x7L;


        String text = null;
        boolean selected = false;
        if (n != 0x0L) {
            // Mask 0x5 is the answer bit or a full invalidation. A fragment-only change (0x2)
            // leaves text null, but it also skips setText below, so the shown text stays.
            if ((mDirtyFlags & 0x5L) != 0x0L && answer != null) {
                text = answer.getText();
            }
            // Selection is recomputed on any dirty bit, so swapping only the fragment still
            // re-evaluates isSelected for the current answer.
            if (onboardingAnswersFragment != null) {
                selected = onboardingAnswersFragment.isSelected(answer);
            }
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            TextBindingAdapter.setText(this.answerButton, text);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            // The listener never changes, so it is attached only on a full invalidation.
            this.answerButton.setOnClickListener(this.clickListener);
        }
        if (n != 0x0L) {
            ViewBindingsKt.setSelectedWithListener(this.answerButton, selected, (app.transition.ViewVisibilityListener) null, (View) null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x4 alone satisfies every mask in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
