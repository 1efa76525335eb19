package net.selladex

import javax.net.ssl.SSLSocket
import network.Protocol

/**
 * An adapter for platform-specific features of an [SSLSocket].
 */
interface SocketAdapter {

    /**
     * Tests whether the given [SSLSocket] can be adopted by this adapter.
     *
     * @param sslSocket the [SSLSocket]
     */
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    /**
     * Indicates whether this adapter is supported
     *
     * @return *true* if this [SocketAdapter] is supported, *false* otherwise
     */
    fun isSupported(): Boolean

    /**
     * It returns the negotiated protocol.
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * It configures the socket with the platform to apply host and protocols.
     *
     * @param sslSocket the socket
     * @param hostname the hostname
     * @param protocols the expected [Protocol]s
     */
    fun configureSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    )
}
