/*
 * Holds the social screen's optional navigation arguments and rebuilds them from a Bundle. A
 * missing key falls back to -1 for either id or to false for toDiscuss, the same as the
 * constructor defaults.
 */
package app.quiz

import android.os.Bundle
import androidx.navigation.NavArgs

data class SocialFragmentArgs(val pollId: Long = -1L, val quizId: Long = -1L, val toDiscuss: Boolean = false) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SocialFragmentArgs {
      bundle.setClassLoader(SocialFragmentArgs::class.java.classLoader)
      val __pollId : Long
      // The containsKey check is needed because Bundle.getLong returns 0 for a missing key, which
      // would not match the -1 default.
      if (bundle.containsKey("pollId")) {
        __pollId = bundle.getLong("pollId")
      } else {
        __pollId = -1
      }
      val __quizId : Long = if (bundle.containsKey("quizId")) {
        bundle.getLong("quizId")
      } else {
        -1
      }
      val __toDiscuss : Boolean = if (bundle.containsKey("toDiscuss")) {
        bundle.getBoolean("toDiscuss")
      } else {
        false
      }
      return SocialFragmentArgs(__pollId, __quizId, __toDiscuss)
    }
  }
}
