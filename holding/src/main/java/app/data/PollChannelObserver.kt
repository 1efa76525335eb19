package app.data

class PollChannelObserver(
        private val pollRepository: QuizRepository,
        private val pollId: Long?
) : (om.b_2, ag.o_2<Any>) -> Unit {
    /**
     * The publish listener also gets the channel and pollId, which may be null. Close and error
     * share the emitter.
     */
    override fun invoke(channel: om.b_2, emitter: ag.o_2<Any>) {
        channel.d("poll_published", PollPublishedListener(channel, pollRepository, pollId, emitter))
        channel.d(om.e_2.CLOSE.phxEvent, CompleteEmitterOnce(emitter))
        channel.d(om.e_2.ERROR.phxEvent, LikeErrorListener(emitter, 1))
    }
}
