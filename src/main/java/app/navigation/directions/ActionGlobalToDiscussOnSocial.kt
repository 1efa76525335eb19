/*
 * Carries three optional arguments into a new Bundle on each call: toDiscuss defaults to true, and
 * pollId and quizId default to -1. As a data class, two instances with equal fields compare equal.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalToDiscussOnSocial(
  val toDiscuss: Boolean = true,
  val pollId: Long = -1,
  val quizId: Long = -1,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putBoolean("toDiscuss", this.toDiscuss)
    __outBundle.putLong("pollId", this.pollId)
    __outBundle.putLong("quizId", this.quizId)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_discuss_on_social
}
