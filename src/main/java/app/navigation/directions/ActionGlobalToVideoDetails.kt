/*
 * Needs four explicit values, a Long videoId and the Booleans isLiveStream, showKeyboard and
 * isLive. Each is copied under its own name into a new Bundle paired with the video details action
 * id.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalToVideoDetails(
  val videoId: Long,
  val isLiveStream: Boolean,
  val showKeyboard: Boolean,
  val isLive: Boolean,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putLong("videoId", this.videoId)
    __outBundle.putBoolean("isLiveStream", this.isLiveStream)
    __outBundle.putBoolean("showKeyboard", this.showKeyboard)
    __outBundle.putBoolean("isLive", this.isLive)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_videoDetails
}
