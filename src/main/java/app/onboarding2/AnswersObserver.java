/*
 * Recomputes the selected onboarding answer held by an AnswerMediator from three inputs: the
 * answer list, the chosen gender and the free text. Mode 0 fires on a new answer list and reads
 * the text from the onboarding form; any other mode fires on new text and uses the answers stored
 * on the fragment. Both branches skip the update while no gender has been chosen, so the mediator
 * keeps its previous value until one is.
 */
package app.onboarding2;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;

public final class AnswersObserver implements Observer {

    public final AnswerMediator owner;
    /**
     * Holds the GenderSelectFragment; its view model is reached through getViewModel.
     */
    public final GenderSelectFragment viewModel;
    public final int mode;

    public AnswersObserver(AnswerMediator owner, GenderSelectFragment viewModel, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.mode) {
            case 0: {
                AnswerMediator this$0 = this.owner;
                GenderSelectFragment this$1 = this.viewModel;
                List answers = (List) t;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                Gender gender = this$1.getViewModel().onboardingForm.gender.getValue();
                // With no gender yet setValue is not called, leaving the mediator's value
                // unchanged.
                if (gender != null) {
                    this$0.setValue(this$0.findAnswer(answers, gender, this$1.getViewModel().onboardingForm.inputText.getValue()));
                }
                return;
            }
            default: {
                AnswerMediator this$0 = this.owner;
                GenderSelectFragment this$1 = this.viewModel;
                String it = (String) t;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                // The list here is the fragment's answers field, not a value delivered through
                // this observer.
                List<Answer> answers = this$1.answers;
                Gender gender = this$1.getViewModel().onboardingForm.gender.getValue();
                if (gender != null) {
                    this$0.setValue(this$0.findAnswer(answers, gender, it));
                }
                return;
            }
        }

    }

}
