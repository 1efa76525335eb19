/*
 * Passes each error to onError on whatever getOrCreateConnection returns.
 */
package app.data

class SocketErrorForwarder(val socketRepository: SocketRepository) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        socketRepository.getOrCreateConnection().onError(error)
    }
}
