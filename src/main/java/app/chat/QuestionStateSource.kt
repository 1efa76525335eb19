/*
 * Lets an implementer supply hidden, answered and required state for onboarding questions, and
 * derives a View visibility value from the answered stream.
 */
package app.chat

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import se.velrivik.pitch.model.entities.response.onboarding.Question

interface QuestionStateSource {

    fun isHidden(): Boolean

    fun observeAnswered(question: Question): LiveData<Boolean>

    fun observeRequired(question: Question): LiveData<Boolean>

    // Gone while hidden, otherwise visible once answered and invisible before that.
    fun observeVisibility(question: Question): LiveData<Int> {
        val answered: LiveData<Boolean> = observeAnswered(question)
        // isHidden is read on each answered emission, so a change to it alone emits nothing.
        return Transformations.map(answered) { isAnswered ->
            if (isHidden()) View.GONE else if (isAnswered) View.VISIBLE
                                      else             View.INVISIBLE
        }
    }
}
