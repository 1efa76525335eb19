package se.velrivik.pitch.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Playback lifecycle handler.
 * Used to prepare and release media player in a playerView with a life cycle.
 */
internal data class PlayerLifecycleObserver(
        val player: com.google.android.exoplayer2.Player,
        val playerView: PlayerView): DefaultLifecycleObserver {

    /**
     * Starts true, so `onResume` passes true if it runs before `onPause` has recorded anything.
     */
    private var wasPlaying = true

    override fun onResume(owner: LifecycleOwner) {
        player.playWhenReady = wasPlaying
    }

    override fun onStart(owner: LifecycleOwner) {
        // Reattaches only when the view holds a different player, releasing that one first. This
        // way the same instance is never released and reattached.
        if (playerView.player != player) {
            playerView.player?.release()
            playerView.player = player
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // The playWhenReady value is saved here and handed back in `onResume`.
        wasPlaying = player.playWhenReady
        player.playWhenReady = false
    }

    /**
     * Releases both `player` and whatever the view holds, then clears the view's reference.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        player.release()
        playerView.player?.release()
        playerView.player = null
    }
}
