/*
 * Has the same shape as the single-chat action, but chatId is optional and defaults to -1, which
 * goes into the Bundle unchanged when omitted.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalToChatsListFragment(
  val chatId: Long = -1,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putLong("chatId", this.chatId)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_chatsListFragment
}
