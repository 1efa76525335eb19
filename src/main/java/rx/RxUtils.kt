/*
 * Both helpers return the Disposable, which is the only handle for cancelling the work and the
 * pending main-thread callback.
 */
package rx

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Subscriptions for screen work: run on an io thread, results delivered on the main thread. */
object RxUtils {
    /**
     * The caller passes onError first, but RxJava's subscribe takes onSuccess and then onError, so
     * the arguments are swapped here.
     */
    @JvmStatic
    fun <T : Any> subscribeSingle(single: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError)

    /**
     * The arguments are swapped the same way as in subscribeSingle. A Completable emits no value,
     * so onComplete takes none.
     */
    @JvmStatic
    fun subscribeCompletable(completable: Completable, onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
        completable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onComplete, onError)
}
