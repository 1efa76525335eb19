/*
 * Emits each error through a PublishSubject's onNext, which leaves the subject open.
 */
package app.viewmodel2

class FeedErrorObserver(private val receiver: io.reactivex.subjects.PublishSubject<Throwable>) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        receiver.onNext(error)
    }
}
