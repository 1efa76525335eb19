package app.onboarding2;

import android.view.View;

import androidx.activity.ComponentActivity;

import o3.j_2;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.LiveDataExtKt;
import viewmodel.OnboardingViewModel;

public final class AnswerClickListener implements View.OnClickListener {
    public final Answer answer;
    public final WelcomeAnswersFragment fragment;


    public AnswerClickListener(Answer answer, WelcomeAnswersFragment fragment) {
        this.answer = answer;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Answer item = this.answer;

        WelcomeAnswersFragment this_0 = this.fragment;
        j_2.e(item, "$item");
        j_2.e(this_0, "this$0");

        Answer.Type type = item.getType();
        // TYPE_INDEX is indexed by ordinal, so it needs an entry for every Answer.Type. A null
        // type maps to -1 and, like unlisted indexes, does nothing.
        switch (type == null ? -1 : AnswerBindingAdapter.AnswerSwitchMap.TYPE_INDEX[type.ordinal()]) {
            case 1:

                ComponentActivity activity = this_0.getActivity();
                // With no activity, the back action is skipped.
                if (activity != null) {
                    activity.onBackPressed();
                }

                return;
            case 2:
                // The fragment is hidden before the answer is submitted with the current step.
                this_0.hide();
                ((OnboardingViewModel) this_0.viewModel$delegate.getValue())
                        .submitAnswer(item, this_0.getCurrentStep());
                return;
            case 3:
                LiveDataExtKt.signal(((OnboardingViewModel) this_0.viewModel$delegate.getValue()).navigateEvent);
                return;
            default:
        }

    }

}
