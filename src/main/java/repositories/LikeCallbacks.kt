package repositories

import app.local.LocalLike
import io.reactivex.ObservableEmitter
import org.phoenixframework.channels.Envelope
import org.phoenixframework.channels.IMessageCallback
import java.io.IOException

/**
 * The "ok" reply to a like or unlike push: the like with its new state is stored locally and
 * emitted, then the stream completes.
 */
class LikeResponseCallback(
    private val emitter: ObservableEmitter<Any>,
    private val repository: LikesRepository,
    private val like: LocalLike
) : IMessageCallback {
    override fun onMessage(envelope: Envelope?) {
        val updated = like.copy(isLiked = !like.isLiked)
        repository.saveLike(updated).subscribe(
            { emitter.onNext(it); emitter.onComplete() },
            { emitter.tryOnError(it) }
        )
    }
}

/** The "error" reply to a like or unlike push: the stream fails with the server's answer. */
class LikeErrorCallback(
    private val emitter: ObservableEmitter<Any>,
    private val like: LocalLike
) : IMessageCallback {
    override fun onMessage(envelope: Envelope?) {
        emitter.tryOnError(IOException("Like of ${like.type}/${like.contentId} refused: ${envelope?.payload}"))
    }
}
