/*
 * Function object that builds a new ExoPlayer on each call from the PlayerView's context, with
 * adaptive track selection, default load control and its own bandwidth meter.
 */
package se.velrivik.pitch.utils

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

internal class CreatePlayer(
    private val playerView: PlayerView
) : () -> Any {

    override fun invoke(): Any {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(playerView.context).build()
        val player = SimpleExoPlayer.Builder(playerView.context, DefaultRenderersFactory(playerView.context))
            .setTrackSelector(DefaultTrackSelector(playerView.context, AdaptiveTrackSelection.Factory()))
            .setLoadControl(DefaultLoadControl())
            .setBandwidthMeter(bandwidthMeter)
            .build()
        // Returned as Any, so callers cast it; the player is not set on the view here, and the
        // caller must release it.
        return player
    }
}
