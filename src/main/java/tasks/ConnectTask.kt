package tasks

import app.data.SocketRepository
import io.reactivex.schedulers.Schedulers
import org.phoenixframework.channels.Socket
import se.velrivik.pitch.utils.ProdEnvironmentConfig
import se.velrivik.pitch.utils.ValueHolder

/**
 * Opens the Phoenix socket at the environment's socket URL with the stored access token: when it
 * opens, the socket is published and the pending connection completes; a failure fails it. The
 * connect itself runs off the posting (main) thread.
 */
class ConnectTask(private val repository: SocketRepository) : Runnable {
    override fun run() {
        Schedulers.io().scheduleDirect {
            try {
                val token = repository.authenticator.getStoredAuthToken().orEmpty()
                val socket = Socket(ProdEnvironmentConfig.instance.socketUrl + "?token=" + token)
                socket.onOpen {
                    repository.connectedSubject.onNext(true)
                    repository.socketSubject.onNext(ValueHolder(socket))
                    repository.joinRequested.set(false)
                    repository.currentConnection().onComplete()
                }
                socket.onClose {
                    repository.connectedSubject.onNext(false)
                }
                socket.onError { reason ->
                    // The app reconnects with a new socket (AppSessionViewModel.reconnectSocket), so this one stops.
                    socket.disconnect()
                    repository.connectedSubject.onNext(false)
                    repository.joinRequested.set(false)
                    repository.currentConnection().onError(java.io.IOException("Socket error: $reason"))
                }
                socket.connect()
            } catch (e: Exception) {
                repository.joinRequested.set(false)
                repository.currentConnection().onError(e)
            }
        }
    }
}
