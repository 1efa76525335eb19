/*
 * Holds three numeric navigation arguments and converts them to and from a Bundle. toBundle and
 * fromBundle use the same three keys, so a round trip gives back an equal value.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavArgs

data class LiveStreamEndFragmentArgs(
    @JvmField val position: Int = -1,
    @JvmField val id: Long = -1,
    @JvmField val storyItemId: Long = -1
) : NavArgs {
    /**
     * Every field is written, including any -1 value, so all three keys are present in the result.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("position", this.position)
        result.putLong("id", this.id)
        result.putLong("storyItemId", this.storyItemId)
        return result
    }

    companion object {
        /**
         * Each missing key falls back to -1, the same default the constructor uses, so
         * fromBundle(Bundle()) equals LiveStreamEndFragmentArgs().
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveStreamEndFragmentArgs {
            bundle.classLoader = LiveStreamEndFragmentArgs::class.java.classLoader
            val __position : Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = -1
            }
            val __id : Long
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                __id = -1
            }
            val __storyItemId : Long
            if (bundle.containsKey("storyItemId")) {
                __storyItemId = bundle.getLong("storyItemId")
            } else {
                __storyItemId = -1
            }
            return LiveStreamEndFragmentArgs(__position, __id, __storyItemId)
        }
    }
}
