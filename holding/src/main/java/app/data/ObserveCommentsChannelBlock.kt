package app.data

import kotlin.jvm.internal.Lambda

/**
 * The arity of 2 matches invoke's two parameters, channel and emitter.
 */
class ObserveCommentsChannelBlock(
    val commentableId: Long,
    val repository: DataRepository
) : Lambda<Unit>(2), (om.b_2, ag.o_2<Any>) -> Unit {
    override fun invoke(channel: om.b_2, emitter: ag.o_2<Any>) {
        // Only this reply handler gets no emitter; the other five all receive it.
        channel.d(om.e_2.REPLY.phxEvent, ChannelReplyLogger(channel, commentableId))
        channel.d("new_comment", CommentChannelListener(channel, commentableId, emitter, repository))
        channel.d("updated_comment", ChannelEventCallback(emitter, repository))
        channel.d("deleted_comment", EmitterCallback(emitter, 1))
        channel.d(om.e_2.CLOSE.phxEvent, EventEmitter(emitter, 1))
        channel.d(om.e_2.ERROR.phxEvent, MessageListener(emitter))
    }
}
