package app.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.ChannelEvent
import org.phoenixframework.channels.ChannelState
import org.phoenixframework.channels.Envelope
import org.phoenixframework.channels.Socket

import android.os.Handler
import auth.AccountAuthenticator
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.withLock
import se.velrivik.pitch.utils.UserSession
import se.velrivik.pitch.utils.ValueHolder
import se.velrivik.pitch.utils.socketLock
import tasks.ConnectTask

class SocketRepository(
    val authenticator: AccountAuthenticator
) {
    var connectionDisposable: Disposable? = null
    /**
     * Handler() binds to the constructing thread's Looper, so that thread must have one.
     */
    val handler = Handler()
    @JvmField val socketSubject = BehaviorSubject.create<ValueHolder<Socket>>()
    @JvmField val joinRequested = AtomicBoolean(false)
    var socketHolder = CompletableSubject.create()
    val reconnectTask: Runnable = ConnectTask(this)
    @JvmField val connectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val channelSubject: BehaviorSubject<ValueHolder<Channel>> = BehaviorSubject.createDefault(ValueHolder())

    /** The running connect subscription, kept so it can be replaced. */
    @JvmField
    var socket: Disposable? = null

    // The payload is not forwarded; the channel is always requested without one.
    fun <T> observeChannel(
        topic: String,
        payload: com.fasterxml.jackson.databind.JsonNode? = null,
        block: Channel.(ObservableEmitter<T>) -> Unit
    ): Observable<T> {
        val channel = getChannel(topic, null)
        // block binds the channel's events to the emitter; the channel is joined after that and
        // left when the subscriber goes away.
        return channel.flatMapObservable { ch ->
            Observable.create<T> { emitter ->
                ch.block(emitter)
                joinChannel(ch, {}, { emitter.tryOnError(it) })
                emitter.setCancellable { runCatching { ch.leave() } }
            }
        }
    }

    /**
     * The topic's comment and poll events, each turned into a value by mapper; events it maps to
     * null are skipped. The channel's close completes the stream; its error, or a mapper's, fails it.
     */
    fun <T : Any> observeLikes(topic: String, mapper: (Envelope) -> T?): Observable<T> =
        observeChannel<T>(topic) { emitter ->
            for (event in listOf("new_comment", "updated_comment", "deleted_comment", "poll_published")) {
                on(event) { envelope ->
                    // A mapper's failure ends the stream; thrown here, it would fail the whole socket.
                    val value = try { mapper(envelope) } catch (e: Exception) { emitter.tryOnError(e); null }
                    value?.let { emitter.onNext(it) }
                }
            }
            on(ChannelEvent.CLOSE.phxEvent) { emitter.onComplete() }
            on(ChannelEvent.ERROR.phxEvent) { emitter.tryOnError(IOException("Channel $topic failed: ${it.payload}")) }
        }

    /** Connects when needed, then makes the channel for the topic on the open socket. */
    fun getChannel(topic: String, payload: com.fasterxml.jackson.databind.JsonNode?): Single<Channel> {
        return connect().andThen(socketSubject.filter { it.value?.isConnected == true }.map { it.value!! }.firstOrError())
            .map { it.chan(topic, payload) }
    }

    /** The pending or finished connection (MultiTask, SocketConnectAction, SocketErrorForwarder). */
    fun getOrCreateConnection(): CompletableSubject = currentConnection()

    /** Completes once the socket is open, connecting first when it is not. */
    fun getSocket(): Completable = if (socketSubject.value?.value?.isConnected == true) Completable.complete() else connect()

    /** Closes the socket (e.g. on logout), so the next use connects again with the new token. */
    fun resetSocket() {
        leaveChannel()
        socketSubject.value?.value?.disconnect()
        socketSubject.onNext(ValueHolder())
        connectedSubject.onNext(false)
        joinRequested.set(false)
    }

    fun joinLikesChannel(): Completable {
        // The topic is per user: user 42 joins "likes:42".
        // The channel is published once its join is acknowledged.
        val joined = getChannel("likes:" + UserSession.userId(), null)
            .flatMapCompletable { channel ->
                Completable.create { emitter ->
                    joinChannel(channel, { channelSubject.onNext(ValueHolder(channel)); emitter.onComplete() }, { emitter.tryOnError(it) })
                }
            }
        return joined
    }

    // A connection subject that has already completed or failed is replaced by a fresh one.
    fun currentConnection(): CompletableSubject {
        // Checking and replacing under socketLock lets concurrent callers share one holder rather
        // than each creating their own.
        socketLock.withLock {
            val holder = socketHolder
            if (!holder.hasComplete()) {
                val current = socketHolder
                if (!current.hasThrowable()) {
                    return socketHolder
                }
            }
            socketHolder = CompletableSubject.create()
            return socketHolder
        }
    }

    fun likesChannel(): Observable<Channel> {
        // While a connect is pending, no second connect or join is started.
        val connection: Completable = if (joinRequested.get()) {
            Completable.complete()
        } else if (socketSubject.value?.value?.isConnected != true) {
            connect()
        } else {
            // Joined and joining channels need no new join.
            val state = channelSubject.value?.value?.state
            // JOINING is what joinChannel sets, so a join already under way is not repeated.
            if (state == ChannelState.JOINING || state == ChannelState.JOINED) Completable.complete() else joinLikesChannel()
        }
        val withChannel = connection.andThen(channelSubject)
        val filtered = withChannel.filter { it.value != null }
        return filtered.map { it.value!! }
    }

    fun connect(): Completable {
        val connection = currentConnection()
        // Only the caller that flips the flag posts reconnectTask; while it stays set, later
        // callers just get the current connection.
        if (joinRequested.compareAndSet(false, true)) {
            handler.post(reconnectTask)
        }
        return connection
    }

    fun joinChannel(channel: Channel, onJoined: () -> Unit, onError: (Throwable) -> Unit) {
        // Channel.join() throws on a second call, even while the first join is still pending.
        val joinPush = channel.join()
        joinPush.receive("ok") { onJoined() }
        joinPush.receive("error") { onError(IOException("Join of ${channel.topic} refused: ${it.payload}")) }
    }

    @Throws(IOException::class)
    fun leaveChannel() {
        // With no current channel nothing is left, but the subject is still reset to an empty
        // holder.
        channelSubject.value?.value?.leave()
        channelSubject.onNext(ValueHolder())
    }
}
