/*
 * Clears the loading flag with postValue, ignoring its Int argument.
 */
package app.binding2

import kotlin.jvm.functions.Function1

internal class LoadingResetLambda(private val fragment: StoriesFragment) : Function1<Int, Unit> {
  override fun invoke(it: Int) {
    fragment.viewModel.loadingLiveData.postValue(false)
  }
}
