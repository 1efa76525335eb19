/*
 * Callable reference whose invoke calls invalidate() on its FeedPagingFactory receiver;
 * StateCombiner uses it as an error state's retry action.
 */
package app.viewmodel2

import feed.paging.FeedPagingFactory
import kotlin.jvm.internal.FunctionReference

class InvalidateFunction(receiver: FeedPagingFactory) : FunctionReference(0, receiver, FeedPagingFactory::class.java, "invalidate", "invalidate()V", 0), () -> Any? {
    override fun invoke() {
        (receiver as FeedPagingFactory).invalidate()
    }
}
