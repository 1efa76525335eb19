/*
 * Carries one Quiz as the argument of the quiz-to-quiz-content navigation action and turns it into
 * the Bundle that navigation passes to the destination.
 */
package app.quiz

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R.id as IdResources
import se.velrivik.pitch.model.entities.social.Quiz

data class ActionQuizFragmentToQuizContentFragment(
        val quiz: Quiz
) : NavDirections {
    override fun getActionId() = IdResources.action_quizFragment_to_quizContentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The branch depends on the declared Quiz class, not on this instance. Parcelable is
            // chosen over Serializable, and a type that is neither makes every call throw.
            if (Parcelable::class.java.isAssignableFrom(Quiz::class.java)) {
                result.putParcelable("quiz", this.quiz as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Quiz::class.java)) {
                result.putSerializable("quiz", this.quiz as Serializable)
            } else {
                throw UnsupportedOperationException(Quiz::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
