/*
 * Invoking it calls onComplete on whatever getOrCreateConnection returns.
 */
package app.data

class SocketConnectAction(val socketRepository: SocketRepository) : () -> Unit {
    override fun invoke() {
        socketRepository.getOrCreateConnection().onComplete()
    }
}
