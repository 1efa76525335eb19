/*
 * Config init error callback. It logs the error's message, then reruns the whole user
 * initialization.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.utils.logger

class InitErrorRetryLambda(val initViewModel: AppInitViewModel) : Lambda<Unit>(1), (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    initViewModel.logger.error.log("config init error ${error.localizedMessage}")
    initViewModel.initialize()
  }

}
