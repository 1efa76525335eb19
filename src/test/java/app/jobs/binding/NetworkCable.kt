package app.jobs.binding

import app.config.API_URL_PROPERTY
import app.start.AppStart
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The stand-in backend behind a cable the test can pull: the backend listens on a port of its own
 * and the cable forwards the app's port to it, so the network can go down and come back while the
 * backend (and the sessions it issued) stays up.
 */
class NetworkCable(user: String, data: File = AppStart.defaultData) : Closeable {
    private val backendPort = ServerSocket(0).use { it.localPort }
    val server: AppStart.StandInServer
    private var listener: ServerSocket? = null
    private val open = CopyOnWriteArrayList<Socket>()

    /** While true, the backend's answers wait in the cable (the app's requests still reach the backend). */
    @Volatile var holding = false

    init {
        val appUrl = System.getProperty(API_URL_PROPERTY)
        System.setProperty(API_URL_PROPERTY, "http://127.0.0.1:$backendPort/")
        try {
            server = AppStart.StandInServer(data, user)
        } finally {
            System.setProperty(API_URL_PROPERTY, appUrl)
        }
        plug()
    }

    fun plug() {
        val socket = ServerSocket().apply { reuseAddress = true; bind(java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), AppStart.apiPort)) }
        listener = socket
        Thread {
            while (!socket.isClosed) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                val backend = runCatching { Socket("127.0.0.1", backendPort) }.getOrNull()
                if (backend == null) {
                    client.close()
                    continue
                }
                open += client
                open += backend
                pipe(client, backend)
                pipe(backend, client) { holding }
            }
        }.apply { isDaemon = true }.start()
    }

    /** The network is down: open connections drop and new ones are refused. */
    fun unplug() {
        listener?.close()
        listener = null
        open.forEach { runCatching { it.close() } }
        open.clear()
    }

    private fun pipe(from: Socket, to: Socket, held: () -> Boolean = { false }) {
        Thread {
            runCatching {
                val buffer = ByteArray(8192)
                var read = 0
                while (from.getInputStream().read(buffer).also { read = it } >= 0) {
                    while (held()) Thread.sleep(20)
                    to.getOutputStream().write(buffer, 0, read)
                }
            }
            runCatching { to.shutdownOutput() }
        }.apply { isDaemon = true }.start()
    }

    override fun close() {
        unplug()
        server.close()
    }
}
