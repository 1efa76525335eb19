/*
 * Forwards each received error into a PublishSubject as a normal item.
 */
package app.viewmodel2

class ErrorObserver(private val receiver: io.reactivex.subjects.PublishSubject<Throwable>) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        receiver.onNext(error)
    }
}
