package app.rx

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** Subscribes with both outcomes handled: [onError] gets the failure, [onSuccess] the value. */
fun <T : Any> Single<T>.combine(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    subscribe(onSuccess, onError)
