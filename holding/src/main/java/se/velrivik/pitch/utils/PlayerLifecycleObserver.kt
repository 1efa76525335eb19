package se.velrivik.pitch.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Playback lifecycle handler.
 * Used to prepare and release media player in a playerView with a life cycle.
 */
internal data class PlayerLifecycleObserver(
        val player: com.google.android.exoplayer2.w_2,
        val playerView: PlayerView): DefaultLifecycleObserver {

    /**
     * Starts true, so `a` passes true if it runs before `d` has recorded anything.
     */
    private var wasPlaying = true

    override fun a(owner: LifecycleOwner) {
        player.u(wasPlaying)
    }

    override fun b(owner: LifecycleOwner) {
        // Reattaches only when the view holds a different player, releasing that one first. This
        // way the same instance is never released and reattached.
        if (playerView.player != player) {
            playerView.player?.release()
            playerView.player = player
        }
    }

    override fun d(owner: LifecycleOwner) {
        // The value from `i()` is saved here and handed back to `u` in `a`.
        wasPlaying = player.i()
        player.u(false)
    }

    /**
     * Releases both `player` and whatever the view holds, then clears the view's reference.
     */
    override fun f(owner: LifecycleOwner) {
        player.release()
        playerView.player?.release()
        playerView.player = null
    }
}
