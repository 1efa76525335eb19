/*
 * Sends three optional values, each -1 unless set: position as an Int, and id and storyItemId as
 * Longs. All three are written to a new Bundle every time getArguments runs.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalToStoriesList(
  val position: Int = -1,
  val id: Long = -1,
  val storyItemId: Long = -1,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putInt("position", this.position)
    __outBundle.putLong("id", this.id)
    __outBundle.putLong("storyItemId", this.storyItemId)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_storiesList
}
