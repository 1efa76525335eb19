/*
 * Default delete callback that ignores the result, success or failure alike.
 */
package comment.ui

import se.velrivik.pitch.model.entities.response.Comment

object DefaultCommentDeletedHandler : (Result<Comment>) -> Unit {
    override fun invoke(result: Result<Comment>) {
        //no op
    }
}
