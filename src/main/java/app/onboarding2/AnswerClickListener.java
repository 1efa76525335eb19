/*
 * Handles a tap on one onboarding answer by acting on the answer's type, which is mapped to a case
 * number through the AnswerBindingAdapter.AnswerSwitchMap.TYPE_INDEX table. Case 1 goes back
 * through the host activity, case 2 hides the fragment and submits the answer with the current
 * step, and case 3 signals the view model's login event. Any other case, including a null type,
 * does nothing.
 */
package app.onboarding2;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.LiveDataExtKt;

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

        WelcomeAnswersFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        Answer.Type type = item.getType();
        // A null type maps to -1 and falls to default; otherwise the table is indexed by the
        // type's ordinal.
        switch (type == null ? -1 : AnswerBindingAdapter.AnswerSwitchMap.TYPE_INDEX[type.ordinal()]) {
            case 1:

                ComponentActivity activity = fragment.getActivity();
                // When getActivity gives null the tap has no effect.
                if (activity != null) {
                    activity.onBackPressed();
                }

                return;
            case 2:
                // The fragment is hidden before the answer is submitted to the view model.
                fragment.hide();
                fragment.getViewModel()
                        .submitAnswer(item, fragment.getCurrentStep());
                return;
            case 3:
                LiveDataExtKt.signal(fragment.getViewModel().getLoginEvent());
                return;
            default:
        }

    }

}
