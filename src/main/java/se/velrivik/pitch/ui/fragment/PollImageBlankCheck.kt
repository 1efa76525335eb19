/*
 * Tells whether the poll with the given id in mergedFeed has no background image.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.social.Poll

internal class PollImageBlankCheck(private val fragment: MatchFragment) : (Long) -> Boolean {

    override fun invoke(shortId: Long): Boolean {
        val model = fragment.viewModel
        val merged = model.mergedFeed.value
        val poll = merged?.firstOrNull {
            it is Poll && it.id == shortId
        } as? Poll
        // Also true when mergedFeed is null or holds no matching Poll, since the missing poll
        // yields a null image.
        return poll?.backgroundImage.isNullOrBlank()
    }
}
