/*
 * No-argument callback that reruns initialize on the init view model.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda

class InitRetryFunction(val initViewModel: AppInitViewModel) : Lambda<Unit>(0), () -> Unit {

  override fun invoke() {
    initViewModel.initialize()
  }

}
