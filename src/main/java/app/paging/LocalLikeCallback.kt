package app.paging

import app.local.LocalLike
import io.reactivex.functions.Function

/**
 * A like or unlike that the server refused or that failed on the way: the stream ends with the
 * like as it was before the push, so the list keeps showing the unchanged state.
 */
class LocalLikeCallback(private val localLike: LocalLike) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = localLike
}
