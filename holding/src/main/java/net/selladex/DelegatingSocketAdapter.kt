/*
 * Forwards adapter calls to one delegate that the factory builds lazily from the first socket it
 * matches; that delegate then serves every later socket. isSupported always answers true. Until a
 * delegate exists, a socket the factory does not match makes getSelectedProtocol return null and
 * makes configureSocket do nothing.
 */
package net.selladex

import javax.net.ssl.SSLSocket
import network.Protocol

/**
 * A class that forwards calls to [SocketAdapter]s.
 */
class DelegatingSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {

    private var socketAdapter: SocketAdapter? = null

    override fun isSupported(): Boolean = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        socketAdapterFactory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        val adapter = getDelegate(sslSocket) ?: return
        adapter.configureSocket(sslSocket, hostname, protocols)
    }

    /**
     * Synchronized so that two threads racing on the first matching socket create only one
     * delegate.
     */
    @Synchronized
    fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (socketAdapter == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            socketAdapter = socketAdapterFactory.createSocketAdapter(sslSocket)
        }
        return socketAdapter
    }

    /**
     * A factory that creates [SocketAdapter]s.
     */
    interface SocketAdapterFactory {

        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun createSocketAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
