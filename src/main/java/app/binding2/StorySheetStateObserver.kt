package app.binding2

import app.databinding.VideoDetailBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The story's comment sheet: while it is open (half or fully expanded) playback pauses and the
 * system bars show; once it is collapsed or hidden playback goes on as before.
 */
class StorySheetStateObserver(
    private val binding: VideoDetailBinding,
    private val fragment: StoriesFragment
) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        val player = binding.player.player
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                if (!fragment.isPlaybackSuspended) {
                    fragment.shouldAutoScroll = player?.playWhenReady ?: fragment.shouldAutoScroll
                }
                player?.playWhenReady = false
                fragment.isPlaybackSuspended = true
                fragment.applySystemBarStyle()
            }
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                if (fragment.isPlaybackSuspended) {
                    player?.playWhenReady = fragment.shouldAutoScroll
                }
                fragment.isPlaybackSuspended = false
                fragment.applySystemBarStyle()
            }
        }
    }
}
