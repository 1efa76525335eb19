/*
 * Rebuilds the video details screen's navigation arguments from a Bundle: videoId is required,
 * while each of the three flags defaults to false when its key is absent.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavArgs

public data class VideoDetailsFragmentArgs(
  public val videoId: Long,
  public val isLiveStream: Boolean = false,
  public val showKeyboard: Boolean = false,
  public val isLive: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VideoDetailsFragmentArgs {
      bundle.setClassLoader(VideoDetailsFragmentArgs::class.java.classLoader)
      val __videoId : Long
      if (bundle.containsKey("videoId")) {
        __videoId = bundle.getLong("videoId")
      } else {
        // No default exists for videoId, so a Bundle without it fails here instead of producing an
        // instance.
        throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
      }
      val __isLiveStream : Boolean
      if (bundle.containsKey("isLiveStream")) {
        // The flags are read independently; a Bundle holding only videoId gives false for all
        // three.
        __isLiveStream = bundle.getBoolean("isLiveStream")
      } else {
        __isLiveStream = false
      }
      val __showKeyboard : Boolean
      if (bundle.containsKey("showKeyboard")) {
        __showKeyboard = bundle.getBoolean("showKeyboard")
      } else {
        __showKeyboard = false
      }
      val __isLive : Boolean
      if (bundle.containsKey("isLive")) {
        __isLive = bundle.getBoolean("isLive")
      } else {
        __isLive = false
      }
      return VideoDetailsFragmentArgs(__videoId, __isLiveStream, __showKeyboard, __isLive)
    }
  }
}
