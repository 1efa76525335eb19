/*
 * Bound reference to refresh on the given FeedViewModel. Invoking it calls refresh on that
 * receiver.
 */
package app.viewmodel2

import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshFunctionReference(viewModel: FeedViewModel) :
  FunctionReferenceImpl(0, viewModel, FeedViewModel::class.java, "refresh", "refresh()V", 0), () -> Any? {

  override fun invoke() {
    (receiver as FeedViewModel).refresh()
  }

}
