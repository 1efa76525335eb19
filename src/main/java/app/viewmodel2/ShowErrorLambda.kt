/*
 * Feed error callback. It posts false to loading, then shows a toast with the message
 * getErrorMessage derives from the error.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToast

class ShowErrorLambda(val viewModel: FeedViewModel) : Lambda<Unit>(1), (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    viewModel.loading.postValue(false)
    viewModel.appContext.showToast(error.getErrorMessage(
            viewModel.appContext))
  }

}
