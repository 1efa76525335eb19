/*
 * Reacts to bottom-sheet state changes on the video detail screen by bringing playback, the
 * comment field and the fragment's touch flags into line with the sheet. Expanding pauses the
 * player after saving its playWhenReady into fragment.shouldAutoScroll, and hiding or collapsing
 * restores it from there; playbackSaved links those two steps. Each call ends by reporting
 * fragment.isTouching to the fragment's touch listener, if one is set.
 */
package app.binding2

import app.databinding.VideoDetailBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.utils.NavigationUtils

class PlayerStateListener(
    val binding: VideoDetailBinding,
    val fragment: StoriesFragment
) : Function1<Int?, Unit> {

    /**
     * True once an expansion has saved playWhenReady; cleared on hide or collapse so that the next
     * expansion saves again.
     */
    private var playbackSaved = false

    override fun invoke(state: Int?) {
            when (state) {
                BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Restores the value saved on expansion; with no player this does nothing.
                    binding.playerView.player?.playWhenReady = fragment.shouldAutoScroll
                    playbackSaved = false
                    NavigationUtils.hideKeyboard(binding.story.etComment)
                    binding.story.etComment.isEnabled = false
                    fragment.isPlaybackSuspended = false
                    fragment.applySystemBarStyle()
                    fragment.isTouching = false
                }
                // Half expansion leaves playback as it is and keeps the comment field disabled,
                // but still counts as touching.
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    NavigationUtils.hideKeyboard(binding.story.etComment)
                    binding.story.etComment.isEnabled = false
                    fragment.isPlaybackSuspended = false
                    fragment.applySystemBarStyle()
                    fragment.isTouching = true
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.story.etComment.isEnabled = true
                    // The current playWhenReady must be saved before pausing on the next line, or
                    // collapsing would restore false. With no player, the previous value is kept.
                    // It is saved once per expansion since the last hide or collapse.
                    if (!playbackSaved) {
                        fragment.shouldAutoScroll = binding.playerView.player?.playWhenReady ?: fragment.shouldAutoScroll
                        playbackSaved = true
                    }
                    binding.playerView.player?.playWhenReady = false
                    binding.story.rvComments.scrollToPosition(0)
                    fragment.isPlaybackSuspended = true
                    fragment.applySystemBarStyle()
                    fragment.isTouching = true
                }
                else -> {
                    // Any other state, including null, only marks the sheet as being touched.
                    fragment.isTouching = true
                }
            }

        // Runs after every branch, so the listener always receives the isTouching value just set.
        fragment.touchListener?.onTouchChanged(fragment.isTouching)
    }
}
