/*
 * Completion callback that starts a feed refresh, then posts false to loading.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda

class RefreshDoneLambda(val viewModel: FeedViewModel) : Lambda<Unit>(0), () -> Unit {

  override fun invoke() {
    viewModel.refresh()
    viewModel.loading.postValue(false)
  }

}
