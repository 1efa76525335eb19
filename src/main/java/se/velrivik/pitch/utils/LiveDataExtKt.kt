/*
 * Extension helpers for observing LiveData and Rx Observables with lifecycle owners. The observe
 * variants differ in the owner they pick and the observer wrapper they use. The Observable
 * variants first turn the stream into event LiveData through toEventLiveData. Java callers see
 * these functions as static methods of LiveDataExtKt.
 */
@file:JvmName("LiveDataExtKt")

package se.velrivik.pitch.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.observers.ObserverForActivity
import app.observers.ObserverForFragment
import app.observers.ObserverForOwner
import app.state.ChatMessageState

fun ChatMessageState<Unit>.signal() {
    postValue(Unit)
}

fun <T : Any> LiveData<List<T>>.delayedList(
    delay: () -> Long,
    onFinished: (() -> Unit)?
): LiveData<List<T>> {
    // Each new list replaces the PeriodicListLiveData built for the previous one; a null
    // onFinished becomes an empty lambda.
    return switchMap {
        @Suppress("UNCHECKED_CAST")
        (PeriodicListLiveData(
            it, delay, onFinished ?: {}
        ) as LiveData<List<T>>)
    }
}

fun <T> LiveData<T>.observeInActivity(
    activity: androidx.appcompat.app.AppCompatActivity,
    onNext: (T) -> Unit
) {
    this.observe(activity, ObserverForActivity(onNext = onNext))
}

fun <T> LiveData<T>.observeInFragment(
    owner: Fragment,
    onNext: (T) -> Unit
) {
    // Falls back to the fragment itself when its view lifecycle is not available yet
    val viewLifecycleOwner = runCatching { owner.viewLifecycleOwner }.getOrElse { owner }
    // Fragment.getViewLifecycleOwner throws before onCreateView and after onDestroyView, which the
    // runCatching above catches.
    val lifecycleOwner: LifecycleOwner = LifecycleOwnerWrapper(viewLifecycleOwner)
    this.observe(lifecycleOwner, ObserverForFragment(onNext = onNext))
}

fun <T> LiveData<T>.observeInFragmentView(
    owner: Fragment,
    onNext: (T) -> Unit
) {
    val viewLifecycleOwner = runCatching { owner.viewLifecycleOwner }.getOrElse { owner }
    this.observe(viewLifecycleOwner, ObserverForFragment(onNext = onNext))
}

fun <T> LiveData<T>.observeInOwner(
    owner: LifecycleOwner,
    onNext: (T) -> Unit
) {
    this.observe(owner, ObserverForOwner(onNext = onNext))
}

fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, onNext: (T) -> Unit) {
    observe(owner, ObserverForOwner(onNext = onNext))
}

/**
 * Identical to observeValue, with no once-only handling here.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onNext: (T) -> Unit) = observeValue(owner, onNext)

/** Values emitted while no observer is active are dropped: each one reaches the observer once. */
fun <T> io.reactivex.Observable<T>.toEventLiveData(): LiveData<T> = toChatMessageState()

fun <T> io.reactivex.Observable<T>.observeValue(owner: LifecycleOwner, onNext: (T) -> Unit) =
    toEventLiveData().observeValue(owner, onNext)

fun <T> io.reactivex.Observable<T>.observeEvent(owner: LifecycleOwner, onNext: (T) -> Unit) =
    toEventLiveData().observeValue(owner, onNext)

/** Delivers the first value only, then stops observing. */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: androidx.lifecycle.Observer<T>) {
    // The observer removes itself before passing on the value, so a value set from inside the
    // callback isn't delivered to it again.
    observe(owner, object : androidx.lifecycle.Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer.onChanged(value)
        }
    })
}
