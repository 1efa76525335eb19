package app.data

class CommentChannelObserver(
        private val commentRepository: CommentRepository
) : (om.b_2, ag.o_2<Any>) -> Unit {
    /**
     * Close, error and the three comment events are each bound to their own handler, and all
     * handlers share the same emitter.
     */
    override fun invoke(channel: om.b_2, emitter: ag.o_2<Any>) {
        channel.d(om.e_2.CLOSE.phxEvent, CompleteEmitter(emitter))
        channel.d(om.e_2.ERROR.phxEvent, EmitterCallback(emitter, 0))
        channel.d("new_comment", SubscriptionListener(emitter, commentRepository))
        channel.d("updated_comment", SocketEventHandler(emitter, commentRepository))
        channel.d("deleted_comment", EventEmitter(emitter, 0))
    }
}
