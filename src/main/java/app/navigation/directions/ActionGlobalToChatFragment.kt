/*
 * Wraps a chat id as NavDirections: the navigator reads the action id and a new Bundle whose only
 * entry is chatId, stored as a Long.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalToChatFragment(
  val chatId: Long,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putLong("chatId", this.chatId)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_chatFragment
}
