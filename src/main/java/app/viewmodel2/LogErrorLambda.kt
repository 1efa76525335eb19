/*
 * Error callback that only logs a like-status failure at debug level. The view model's state is
 * left unchanged.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.utils.logger

class LogErrorLambda(val viewModel: CommentsViewModel) : Lambda<Unit>(1), (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    viewModel.logger
            .debug
            .log("onError like status $error")
  }

}
