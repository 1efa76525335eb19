/*
 * A LocalLike callback that ignores its argument.
 */
package app.viewmodel2

import app.local.LocalLike

object NoOpConsumer : (LocalLike) -> Unit {
    override fun invoke(like: LocalLike) {

    }
}
