package tickers

import app.binding2.StoriesFragment
import app.databinding.VideoDetailBinding
import io.reactivex.functions.Function

/**
 * Maps a timer tick to the playback position of the current item in milliseconds (the progress
 * bars' progress, against [TimeTickMapper]'s duration as their max); 0 while there is no binding,
 * no player or no known duration.
 */
class ProgressTickMapper(private val fragment: StoriesFragment) : Function<Long, Int> {
    override fun apply(tick: Long): Int {
        if (!fragment.hasBinding) return 0
        val player = (fragment.binding as VideoDetailBinding).player.player ?: return 0
        val duration = player.duration
        if (duration <= 0L) return 0
        return player.currentPosition.coerceIn(0L, duration).toInt()
    }
}
