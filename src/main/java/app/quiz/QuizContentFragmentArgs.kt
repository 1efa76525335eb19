/*
 * Holds the navigation argument for the quiz content screen. fromBundle rebuilds it from a Bundle
 * and requires a non-null "quiz" entry. A Quiz class that is neither Parcelable nor Serializable
 * is rejected at runtime.
 */
package app.quiz

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.model.entities.social.Quiz

data class QuizContentFragmentArgs(val quiz: Quiz):NavArgs{  
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(__bundle: Bundle): QuizContentFragmentArgs {
            // Sets this class's loader on the bundle so the Quiz instance can be unmarshalled.
            __bundle.setClassLoader(QuizContentFragmentArgs::class.java.classLoader)
            val __quiz : Quiz?
            if (__bundle.containsKey("quiz")) {
                // A type that fails this check makes the read throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Quiz::class.java) ||
                        Serializable::class.java.isAssignableFrom(Quiz::class.java)) {
                    __quiz = __bundle.get("quiz") as Quiz?
                } else {
                    throw UnsupportedOperationException(Quiz::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__quiz == null) {
                    throw IllegalArgumentException("Argument \"quiz\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quiz\" is missing and does not have an android:defaultValue")
            }
            return QuizContentFragmentArgs(__quiz)
        }
    }
}
