/*
 * Rebuilds the rules screen's required quiz argument from a navigation Bundle. A missing, null or
 * unsupported value is rejected with an exception.
 */
package app.quiz

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.model.entities.social.Quiz

data class QuizRulesFragmentArgs(
        val quiz: Quiz
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizRulesFragmentArgs {
            // The class loader is set before reading so the Bundle can recreate the stored Quiz
            // object.
            bundle.setClassLoader(QuizRulesFragmentArgs::class.java.classLoader)
            val __quiz : Quiz?
            if (bundle.containsKey("quiz")) {
                // The check is on the declared Quiz type. Either interface lets the generic get
                // read the value back, whichever way it was stored.
                if (Parcelable::class.java.isAssignableFrom(Quiz::class.java) ||
                        Serializable::class.java.isAssignableFrom(Quiz::class.java)) {
                    __quiz = bundle.get("quiz") as Quiz?
                } else {
                    throw UnsupportedOperationException(Quiz::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__quiz == null) {
                    throw IllegalArgumentException("Argument \"quiz\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // An absent key is treated like a null value, because the argument has no default.
                throw IllegalArgumentException("Required argument \"quiz\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return QuizRulesFragmentArgs(__quiz)
        }
    }
}
