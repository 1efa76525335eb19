/*
 * Binds a Phoenix comments channel's events to an Rx emitter. When invoked with the channel and
 * the emitter, it turns each server event into one DataRepository event. New and updated comments
 * are parsed from the payload with the repository's Gson and given commentableId as owner.
 * Deletions carry only the id.
 */
package app.data

import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.ChannelEvent

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.logger

class ObserveCommentsChannelBlock(
    val commentableId: Long,
    val repository: DataRepository
) : Lambda<Unit>(2), (Channel, io.reactivex.ObservableEmitter<Any>) -> Unit {
    override fun invoke(channel: Channel, emitter: io.reactivex.ObservableEmitter<Any>) {
        // Comments arrive as JSON payloads and are stamped with the commentable they belong to.
        fun comment(envelope: org.phoenixframework.channels.Envelope) =
            repository.gson.fromJson(envelope.payload.toString(), Comment::class.java).copy(ownerId = commentableId)
        channel.on(ChannelEvent.REPLY.phxEvent) { logger(channel).debug.log("comments $commentableId reply: ${it.payload}") }
        channel.on("new_comment") { emitter.onNext(DataRepository.OnNewComment(comment(it))) }
        channel.on("updated_comment") { emitter.onNext(DataRepository.OnUpdatedComment(comment(it))) }
        // A payload without id gives 0, because Jackson's path on a missing field returns a node
        // whose asLong is 0.
        channel.on("deleted_comment") { emitter.onNext(DataRepository.OnDeletedComment(it.payload.path("id").asLong())) }
        channel.on(ChannelEvent.CLOSE.phxEvent) { emitter.onComplete() }
        // tryOnError is ignored once the stream has ended, so an error after close or disposal is
        // dropped.
        channel.on(ChannelEvent.ERROR.phxEvent) { emitter.tryOnError(java.io.IOException("Comment channel failed: ${it.payload}")) }
    }
}
