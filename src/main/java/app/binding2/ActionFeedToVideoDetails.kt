/*
 * Navigation action from the feed to video details. It carries a video id and three flags, packs
 * them into a Bundle under fixed keys, and pairs them with a single action id. equals, hashCode
 * and toString all cover the same four values.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

class ActionFeedToVideoDetails(
        val videoId: Long,
        val isLiveStream: Boolean,
        val showKeyboard: Boolean,
        val isLive: Boolean
) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // These four keys are the only ones written, and a reader must use the same strings; false
        // flags are still stored.
        result.putLong("videoId", this.videoId)
        result.putBoolean("isLiveStream", this.isLiveStream)
        result.putBoolean("showKeyboard", this.showKeyboard)
        result.putBoolean("isLive", this.isLive)
        return result
    }

    override fun getActionId() = R.id.action_feed_to_video_details

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ActionFeedToVideoDetails)
            return false
        if (this.videoId != other.videoId)
            return false
        if (this.isLiveStream != other.isLiveStream)
            return false
        if (this.showKeyboard != other.showKeyboard)
            return false
        return this.isLive == other.isLive
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into an Int by xoring its high and low halves. For example, videoId
        // 2^32+5 gives 1 xor 5 = 4. Each flag is then folded in as 31 * result + 0 or 1.
        var result = (this.videoId xor (this.videoId ushr 32)).toInt()
        result = 31 * result + (if (this.isLiveStream) 1 else 0)
        result = 31 * result + (if (this.showKeyboard) 1 else 0)
        return 31 * result + (if (this.isLive) 1 else 0)
    }

    override fun toString(): String =
            "ActionFeedToVideoDetails(videoId=$videoId, isLiveStream=$isLiveStream, showKeyboard=$showKeyboard, isLive=$isLive)"
}
