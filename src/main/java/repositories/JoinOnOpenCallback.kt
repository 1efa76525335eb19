package repositories

import app.data.ErrorForwarder
import app.data.UnsubscribeAction
import io.reactivex.ObservableEmitter
import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.ISocketOpenCallback

/**
 * Joins [channel] once the socket has opened; the joined channel (or the error) goes to [emitter].
 */
class JoinOnOpenCallback(
    private val repository: ChannelRepository,
    private val channel: Channel,
    private val emitter: ObservableEmitter<Any>
) : ISocketOpenCallback {
    @Suppress("UNCHECKED_CAST")
    override fun onOpen() {
        val channelEmitter = emitter as ObservableEmitter<Channel>
        repository.joinChannel(channel, UnsubscribeAction(channelEmitter, channel), ErrorForwarder(channelEmitter))
    }
}
