/*
 * Success callback for sending a match comment. It only logs an info line and ignores the comment.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.logger

class CommentSentLambda(val viewModel: MatchCommentsViewModel) : Lambda<Unit>(1), (Comment) -> Unit {

  override fun invoke(comment: Comment) {
    viewModel.logger.info.log("Comment sent successfully")
  }

}
