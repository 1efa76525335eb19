/*
 * Forwards a submitted comment for a topic to the fragment's model, converting the text to a
 * String first.
 */
package se.velrivik.pitch.ui.fragment.discuss

import kotlin.jvm.internal.Lambda

class CommentSubmitHandler(
        private val fragment: DiscussFragment
) : Lambda<Unit>(2), (Long, CharSequence) -> Unit {
    override fun invoke(topicId: Long, comment: CharSequence) {
        fragment.model.createComment(topicId, comment.toString())
    }
}
