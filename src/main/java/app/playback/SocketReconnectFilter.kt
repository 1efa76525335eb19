package app.playback

import io.reactivex.functions.Predicate

/** Passes only the states that need a reconnect. */
object SocketReconnectFilter : Predicate<Boolean> {
    override fun test(needsReconnect: Boolean) = needsReconnect
}
