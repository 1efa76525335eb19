package app.data

class SocketErrorForwarder(val socketRepository: SocketRepository) : (Throwable) -> Unit {
    /**
     * The connection is fetched when the error arrives, not when this forwarder is built.
     */
    override fun invoke(p1: Throwable) {
        socketRepository.getOrCreateConnection().onError(p1)
    }
}
