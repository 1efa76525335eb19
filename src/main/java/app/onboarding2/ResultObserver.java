/*
 * Forwards a value from a source LiveData into a target mediator, with the kind field choosing the
 * conversion. Kind 0 posts whether an answer is present, 1 posts a view state unchanged, 2 sets
 * the value only when it differs from the current one, and 3 posts false whenever a story item
 * arrives. Any other kind, which the single-argument constructor sets as 4, posts an inscription
 * option to an ObservedMediatorLiveData.
 */
package app.onboarding2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.events.ViewState;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.model.entities.shop.InscriptionOption;
import se.velrivik.pitch.model.entities.story.StoryItem;
import se.velrivik.pitch.utils.ObservedMediatorLiveData;

public final class ResultObserver implements Observer {

    public final int kind;
    /**
     * Typed as Object because each branch casts it to the class it needs, so the cast must match
     * the object handed to the constructor.
     */
    public final Object target;

    /**
     * Kinds 0 to 3 name the branches; any other kind takes the default branch, which casts the
     * target to ObservedMediatorLiveData.
     */
    public ResultObserver(MediatorLiveData result, int kind) {
        this.kind = kind;
        this.target = result;
    }

    public ResultObserver(ObservedMediatorLiveData target) {
        this.kind = 4;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            default:
                MutableLiveData optionData = (ObservedMediatorLiveData) this.target;
                InscriptionOption it = (InscriptionOption) t;
                Intrinsics.checkNotNullParameter(optionData, "$this_apply");
                optionData.postValue(it);
                break;
            case 3:
                MutableLiveData storyData = (MediatorLiveData) this.target;
                StoryItem storyItem = (StoryItem) t;
                Intrinsics.checkNotNullParameter(storyData, "$this_apply");
                // The story item itself is ignored: every change, null included, posts false.
                storyData.postValue(Boolean.FALSE);
                break;
            case 2:
                MediatorLiveData result = (MediatorLiveData) this.target;
                Intrinsics.checkNotNullParameter(result, "$result");
                // Comparing with areEqual first means an equal value arriving twice is set once,
                // so observers are not notified again. This branch uses setValue, which applies at
                // once, unlike the postValue calls in the others.
                if (!Intrinsics.areEqual(t, result.getValue())) {
                    result.setValue(t);
                }
                break;
            case 1:
                MutableLiveData stateData = (MediatorLiveData) this.target;
                ViewState state = (ViewState) t;
                Intrinsics.checkNotNullParameter(stateData, "$this_apply");
                stateData.postValue(state);
                break;
            case 0:
                MutableLiveData answerData = (MediatorLiveData) this.target;
                Answer answer = (Answer) t;
                Intrinsics.checkNotNullParameter(answerData, "$this_apply");
                // A null answer posts false; any non-null answer posts true.
                answerData.postValue(answer != null);
                break;
        }

    }
}
