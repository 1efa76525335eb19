/*
 * Comment callback that ignores both the comment id and the text.
 */
package app.binding

object NoOpCommentAction : (Long, CharSequence) -> Unit {
    override fun invoke(commentId: Long, text: CharSequence) {
    }
}
