package reactive

import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.Callable

/** A Single that runs [callable] for each subscriber and emits its result (or its failure). */
class CallableSingle<T : Any>(private val callable: Callable<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        Single.fromCallable(callable).subscribe(observer)
    }
}
