package app.data

import android.os.Handler
import auth.AccountAuthenticator
import functions.ChannelCheck
import functions.SocketCheck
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
    var connectionDisposable: dg.c_2? = null
    /**
     * Handler() binds to the constructing thread's Looper, so that thread must have one.
     */
    val handler = Handler()
    val socketSubject = yg.a_2<ValueHolder<om.q_2>>()
    val joinRequested = AtomicBoolean(false)
    var socketHolder = yg.b_2()
    val reconnectTask: Runnable = ConnectTask(this)
    val connectedSubject: yg.a_2<Boolean> = yg.a_2.P(false)
    val channelSubject: yg.a_2<ValueHolder<om.b_2>> = yg.a_2.P(ValueHolder())

    // The payload is not forwarded; the channel is always requested without one.
    fun <T> observeChannel(
        topic: String,
        payload: com.fasterxml.jackson.databind.f_2? = null,
        block: om.b_2.(ag.o_2<T>) -> Unit
    ): ag.n_2<T> {
        val channel = getChannel(topic, null)
        return mg.c_2(channel, ChannelFunction(block, this, topic))
    }

    fun getChannel(topic: String, payload: com.fasterxml.jackson.databind.f_2?): ag.t_2<om.b_2> {
        return socketSubject.p(SocketCheck).B(SocketUnwrapper).r(ChannelFunction(topic, payload, this)).q()
    }

    fun joinLikesChannel(): ag.a_2 {
        val action = LikesChannelAction(this)
        // The topic is per user: user 42 joins "likes:42".
        val joined = jg.h_2(action).f(getChannel("likes:" + UserSession.userId(), null))
            .i(LikesChannelJoin(this))
        return jg.j_2(joined)
    }

    // A connection subject that has already completed or failed is replaced by a fresh one.
    fun currentConnection(): yg.b_2 {
        // Checking and replacing under socketLock lets concurrent callers share one holder rather
        // than each creating their own.
        socketLock.withLock {
            val holder = socketHolder
            if (!(holder.b.get() === yg.b_2.f && holder.d == null)) {
                val current = socketHolder
                if (!(current.b.get() === yg.b_2.f && current.d != null)) {
                    return socketHolder
                }
            }
            socketHolder = yg.b_2()
            return socketHolder
        }
    }

    fun likesChannel(): ag.n_2<om.b_2> {
        // While a connect is pending, no second connect or join is started.
        val connection: ag.a_2 = if (joinRequested.get()) {
            jg.f_2.b
        } else if (socketSubject.Q()?.value?.e() != true) {
            connect()
        } else {
            // Channel states 3 and 4 need no new join.
            val state = channelSubject.Q()?.value?.h
            // State 4 is what joinChannel sets, so a join already under way is not repeated.
            if (state == 4 || state == 3) jg.f_2.b else joinLikesChannel()
        }
        val withChannel = mg.a_2(connection, channelSubject)
        val filtered = ng.n_2(withChannel, ChannelCheck)
        return ng.b0_2(filtered, ChannelValueMapper)
    }

    fun connect(): ag.a_2 {
        val connection = currentConnection()
        // Only the caller that flips the flag posts reconnectTask; while it stays set, later
        // callers just get the current connection.
        if (joinRequested.compareAndSet(false, true)) {
            handler.post(reconnectTask)
        }
        return connection
    }

    fun joinChannel(channel: om.b_2, onJoined: () -> Unit, onError: (Throwable) -> Unit) {
        if (channel.d) {
            throw IllegalStateException("Tried to join multiple times. 'join' can only be invoked once per channel")
        }
        // Set before the push, so a second call throws even while the first join is still pending.
        channel.d = true
        channel.h = 4
        channel.c.c()
        val joinPush = channel.c
        joinPush.b("ok", JoinSuccessCallback(channel, onJoined))
        joinPush.b("error", ChannelEventCallback(channel, onError))
    }

    @Throws(IOException::class)
    fun leaveChannel() {
        // With no current channel nothing is left, but the subject is still reset to an empty
        // holder.
        channelSubject.Q()?.value?.c()
        channelSubject.d(ValueHolder())
    }
}
