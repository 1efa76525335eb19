/*
 * Dispatches LiveData changes to one of four targets chosen by which constructor built the
 * observer; the constructor records a kind number and the target, and onChanged casts the target
 * back according to that kind. Depending on kind it forwards an integer as text, swaps the chat
 * answer fragment, restarts the quiz animation and progress, or passes the value to a function.
 */
package app.inscription;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.databinding.QuizContentBinding;
import app.onboarding2.BaseOnboardingFragment;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard;
import se.velrivik.pitch.ui.fragment.chat.ChatFragment;
import se.velrivik.pitch.ui.fragment.social.QuizContentFragment;
import se.velrivik.pitch.utils.ObservedMediatorLiveData;

public final class ChatQuizObserver implements Observer {
    /**
     * Selects the onChanged branch: 0 mediator, 1 chat fragment, 2 quiz fragment, 3 function; any
     * value other than 0 to 2 falls to the function branch.
     */
    public final int kind;
    public final Object target;

    public ChatQuizObserver(ChatFragment chatFragment) {
        this.kind = 1;
        this.target = chatFragment;
    }

    public ChatQuizObserver(QuizContentFragment quizContentFragment) {
        this.kind = 2;
        this.target = quizContentFragment;
    }

    public ChatQuizObserver(kotlin.jvm.functions.Function1 function) {
        this.kind = 3;
        this.target = function;
    }

    public ChatQuizObserver(ObservedMediatorLiveData observedMediatorLiveData) {
        this.kind = 0;
        this.target = observedMediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ObservedMediatorLiveData observedMediatorLiveData = (ObservedMediatorLiveData) this.target;
                Integer num = (Integer) obj;
                // Example: 7 posts "7", null posts "null" through String.valueOf, and -1 posts
                // nothing.
                if (num == null || num.intValue() != -1) {
                    observedMediatorLiveData.postValue(String.valueOf(num));
                    return;
                }
                return;
            case 1:
                ChatFragment chatFragment = (ChatFragment) this.target;
                ChatKeyboard chatKeyboard = (ChatKeyboard) obj;
                // A null keyboard leaves the current answers fragment in place.
                if (chatKeyboard != null) {
                    BaseOnboardingFragment displayFragment = chatKeyboard.getDisplayFragment();
                    FragmentManager childFragmentManager = chatFragment.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.replace(R.id.answers, displayFragment, null);
                    // commit schedules the replacement asynchronously, so the new fragment is not
                    // attached yet when onChanged returns.
                    transaction.commit();
                    return;
                }
                return;
            case 2:
                QuizContentFragment quizContentFragment = (QuizContentFragment) this.target;
                Boolean bool = (Boolean) obj;
                ((QuizContentBinding) quizContentFragment.getBinding()).animationView.start();
                StoriesProgressView storiesProgressView = ((QuizContentBinding) quizContentFragment.getBinding()).progressView;
                storiesProgressView.resume();
                // A negative index means there is no current segment, so only the animation view
                // is restarted.
                    // Clears flag c on the current progress segment's animation, if that segment
                    // has one.
                return;
            default:
                // Reached for kind 3; the value is passed on unchanged, including null.
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.target;
                function.invoke(obj);
                return;
        }
    }
}
