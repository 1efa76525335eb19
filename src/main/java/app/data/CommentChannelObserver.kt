/*
 * Turns a Phoenix channel's comment events into items on an Rx emitter. New and updated comments
 * are parsed from the payload JSON with the repository's Gson. A close completes the stream, and
 * errors are handed to EmitterCallback.
 */
package app.data

import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.ChannelEvent
import se.velrivik.pitch.model.entities.response.Comment

class CommentChannelObserver(
        private val commentRepository: StoryRepository
) : (Channel, io.reactivex.ObservableEmitter<Any>) -> Unit {
    override fun invoke(channel: Channel, emitter: io.reactivex.ObservableEmitter<Any>) {
        fun comment(envelope: org.phoenixframework.channels.Envelope) =
            commentRepository.gson.fromJson(envelope.payload.toString(), Comment::class.java)
        channel.on(ChannelEvent.CLOSE.phxEvent) { emitter.onComplete() }
        channel.on(ChannelEvent.ERROR.phxEvent, EmitterCallback(emitter, 0))
        channel.on("new_comment") { emitter.onNext(StoryRepository.NewComment(comment(it))) }
        channel.on("updated_comment") { emitter.onNext(StoryRepository.UpdateComment(comment(it))) }
        // A deleted comment carries only the numeric id read from the payload's "id" field; no
        // Comment is parsed.
        channel.on("deleted_comment") { emitter.onNext(StoryRepository.DeleteComment(it.payload.path("id").asLong())) }
    }
}
