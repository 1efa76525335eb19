/*
 * Combines the fragment's answers, selected gender and entered text into one Answer source;
 * findAnswer picks the matching answer and also writes it into the form's selectedAnswer.
 */
package app.onboarding2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.content.LiveDataObserver
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.utils.KbfcFlavorConfig

class AnswerMediator(private val owner: GenderSelectFragment) : MediatorLiveData<Answer>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // owner.answers is read once here, so assigning a new list to it later does not reach this
        // source.
        addSource(MutableLiveData(owner.answers), AnswersObserver(this, owner, 0))
        addSource(owner.viewModel.onboardingForm.gender, LiveDataObserver(this, owner))
        addSource(owner.viewModel.onboardingForm.inputText, AnswersObserver(this, owner, 1))
    }

    /**
     * Only answers with a non-null value qualify; a null or empty list, or no match, yields null,
     * which also clears selectedAnswer.
     */
    fun findAnswer(list: List<Answer>?, gender: Gender?, text: String?): Answer? {
        return (if (KbfcFlavorConfig.instance.flavor.isEnabled) {
            list?.filter { it.value != null }?.firstOrNull { it.gender == gender && it.text == text }
        } else {
            list?.filter { it.value != null }?.firstOrNull { it.gender == gender }
        }).also {
            (owner.viewModel.onboardingForm.selectedAnswer as MutableLiveData<Answer?>).value = it
        }
    }
}
