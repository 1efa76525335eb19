package tickers

import app.binding2.StoriesFragment
import app.databinding.VideoDetailBinding
import io.reactivex.functions.Function

/**
 * Maps a timer tick to the duration of the current item in milliseconds (the progress bars' max);
 * 0 while there is no binding, no player or no known duration.
 */
class TimeTickMapper(private val fragment: StoriesFragment) : Function<Long, Int> {
    override fun apply(tick: Long): Int {
        if (!fragment.hasBinding) return 0
        val player = (fragment.binding as VideoDetailBinding).player.player ?: return 0
        val duration = player.duration
        if (duration <= 0L) return 0
        return duration.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }
}
