/*
 * Bridges an Rx Observable into LiveData. It subscribes while the LiveData has active observers
 * and disposes when it has none, so each activation subscribes to the source anew.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

class ObservableLiveData(val useSetValue: Boolean, val source: Observable<Any>, val onError: ((Throwable) -> Unit)?) : LiveData<Any>() {


    var subscription: Disposable? = null


    override fun onActive() {
        subscription?.dispose()
        // With useSetValue, items are moved to the main thread and set synchronously; otherwise
        // postValue hands them to the main thread from any thread.
        val scheduledSource = if(useSetValue) source.observeOn(AndroidSchedulers.mainThread()) else source
        val consumeOnThisThread = if(useSetValue) this::setValue else this::postValue
        subscription = scheduledSource.subscribe(consumeOnThisThread, onError ?: LogUnhandledError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }

    private object LogUnhandledError : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Loggers.logger.error("Unhandled error (toLiveData): " + throwable.message, throwable)
        }
    }

    override fun onInactive() {
        subscription?.dispose()
        subscription = null
    }
}
