package app.viewmodel2

import io.reactivex.functions.BiFunction

/** The socket should reconnect while the user is signed in and the socket is not connected. */
class SocketStateCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(loggedIn: Boolean, connected: Boolean): Boolean = loggedIn && !connected
}
