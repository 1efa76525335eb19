/*
 * Carries the same three keys as ActionGlobalToDiscussOnSocial, in a different order, with
 * toDiscuss defaulting to false instead of true. pollId and quizId still default to -1.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalToSocial(
  val pollId: Long = -1,
  val quizId: Long = -1,
  val toDiscuss: Boolean = false,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putLong("pollId", this.pollId)
    __outBundle.putLong("quizId", this.quizId)
    __outBundle.putBoolean("toDiscuss", this.toDiscuss)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_social
}
