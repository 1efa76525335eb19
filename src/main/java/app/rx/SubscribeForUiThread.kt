package app.rx

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import se.velrivik.pitch.utils.LogSinks

/**
 * Subscribes with the result delivered on the main thread: [onEvent] gets the value, [onError] the
 * failure (by default it is logged).
 */
fun <T : Any> Single<T>.subscribeForUiThread(
    onEvent: (T) -> Unit,
    onError: (Throwable) -> Unit = { LogSinks("subscribeForUiThread").error.logError(it.message ?: "", it) }
): Disposable = observeOn(AndroidSchedulers.mainThread()).subscribe(onEvent, onError)
