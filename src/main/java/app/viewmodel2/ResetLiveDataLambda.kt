/*
 * Posts null to the match view model's refreshSubject.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda

class ResetLiveDataLambda(val viewModel: MatchViewModel) : Lambda<Unit>(0), () -> Unit {

  override fun invoke() {
    viewModel.refreshSubject.postValue(null)
  }

}
