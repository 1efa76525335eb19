package app.data

class ErrorForwarder(
    val observer: ag.o_2<om.b_2>
) : (Throwable) -> Unit {
    /**
     * Passes the throwable unchanged to the observer's onError.
     */
    override fun invoke(p1: Throwable) {
        observer.onError(p1)
    }
}
