/*
 * Failure callback for sending a match comment. It logs the error at debug level and does nothing
 * else.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.utils.logger

class SendCommentErrorLambda(val viewModel: MatchCommentsViewModel) : Lambda<Unit>(1), (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    viewModel.logger.debug.log("Send match comment failed: $error")
  }

}
