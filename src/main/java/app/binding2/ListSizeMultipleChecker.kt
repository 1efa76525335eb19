package app.binding2

import app.config.flags.StoriesAdsCountFlag
import se.velrivik.pitch.utils.getFlagValue

/**
 * True when the list size divides evenly by the StoriesAdsCountFlag value, so an empty list gives
 * true.
 */
object ListSizeMultipleChecker : Function1<List<*>, Boolean> {
    override fun invoke(list: List<*>): Boolean = list.size % (getFlagValue(StoriesAdsCountFlag) as Long) == 0L
}
