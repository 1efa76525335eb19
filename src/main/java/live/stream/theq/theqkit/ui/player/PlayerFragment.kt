package live.stream.theq.theqkit.ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import live.stream.theq.theqkit.R

/**
 * The game's video stream behind the questions, played with ExoPlayer while the screen is started.
 */
class PlayerFragment : Fragment() {

    private var player: SimpleExoPlayer? = null

    /** The stream to play; kept so a restarted screen plays it again. */
    var streamUrl: String? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.theqkit_fragment_player, container, false)

    override fun onStart() {
        super.onStart()
        val exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        player = exoPlayer
        view?.findViewById<PlayerView>(R.id.theqkit_player_view)?.apply {
            useController = false
            player = exoPlayer
        }
        streamUrl?.let { prepare(exoPlayer, it) }
    }

    override fun onStop() {
        view?.findViewById<PlayerView>(R.id.theqkit_player_view)?.player = null
        player?.release()
        player = null
        super.onStop()
    }

    /** Starts the stream now when the screen is started, else when it starts. */
    fun play(url: String) {
        streamUrl = url
        player?.let { prepare(it, url) }
    }

    private fun prepare(exoPlayer: SimpleExoPlayer, url: String) {
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }
}
