package tickers

import app.binding2.StoriesFragment
import app.databinding.VideoDetailBinding
import io.reactivex.functions.Function

/**
 * Maps a timer tick to the time left of the current item, in whole seconds; 0 while there is no
 * binding, no player or no known duration.
 */
class TimeTickMapper(private val fragment: StoriesFragment) : Function<Long, Long> {
    override fun apply(tick: Long): Long {
        if (!fragment.hasBinding) return 0L
        val player = (fragment.binding as VideoDetailBinding).player.player ?: return 0L
        val duration = player.duration
        if (duration <= 0L) return 0L
        return ((duration - player.currentPosition).coerceAtLeast(0L) + 999L) / 1000L
    }
}
