/*
 * Navigation action that takes one Quiz from the social screen to the quiz screen and packs it
 * into a Bundle under the key "quiz" when its arguments are read. Equality, hash and text form all
 * come from that quiz alone.
 */
package app.quiz

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.social.Quiz
import java.io.Serializable

class ActionSocialToQuizFragment(val quiz: Quiz) : NavDirections {
    override fun getActionId(): Int = R.id.action_social_to_quizFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
            // Parcelable is checked first, so a Quiz that is both kinds travels as Parcelable. A
            // Quiz that is neither throws only when getArguments runs, not when the action is
            // made.
            if (Parcelable::class.java.isAssignableFrom(Quiz::class.java)) {
        @Suppress("UNCHECKED_CAST")
        result.putParcelable("quiz", quiz as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Quiz::class.java)) {
        result.putSerializable("quiz", quiz as Serializable)
      } else {
        throw UnsupportedOperationException(Quiz::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSocialToQuizFragment) return false
        // Two actions for equal quizzes compare equal, so they are treated as the same destination
        // request.
        if (quiz != other.quiz) return false
        return true
    }

    override fun hashCode(): Int {
        return quiz?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionSocialToQuizFragment(" + "quiz=" + quiz +")"
    }

}
