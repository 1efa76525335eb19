/*
 * Ignores its nullable boolean argument, logs the request and asks the session view model to
 * reconnect the socket with the argument 500.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.Loggers

class SocketReconnectHandler(val viewModel: AppSessionViewModel) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        Loggers.logger.log("Requesting reconnect ", "SocketRepository")
        viewModel.reconnectSocket(500)
    }
}
