/*
 * Binds a Phoenix channel's poll_published events to PollPublishedListener with the optional poll
 * id. A close completes the emitter once via CompleteEmitterOnce, and errors go to
 * LikeErrorListener.
 */
package app.data

import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.ChannelEvent

class PollChannelObserver(
        private val pollRepository: QuizRepository,
        private val pollId: Long?
) : (Channel, io.reactivex.ObservableEmitter<Any>) -> Unit {
    override fun invoke(channel: Channel, emitter: io.reactivex.ObservableEmitter<Any>) {
        channel.on("poll_published", PollPublishedListener(channel, pollRepository, pollId, emitter))
        channel.on(ChannelEvent.CLOSE.phxEvent, CompleteEmitterOnce(emitter))
        channel.on(ChannelEvent.ERROR.phxEvent, LikeErrorListener(emitter, 1))
    }
}
