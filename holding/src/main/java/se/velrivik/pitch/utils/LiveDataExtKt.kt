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

/**
 * Each new source list restarts the timing: switchMap drops the previous PeriodicListLiveData and
 * observes a fresh one built from that list.
 */
fun <T : Any> LiveData<List<T>>.delayedList(
    delay: () -> Long,
    onFinished: (() -> Unit)?
): LiveData<List<T>> {
    return switchMap {
        PeriodicListLiveData(
            it, delay, onFinished
        )
    }
}

fun <T> LiveData<T>.observeInActivity(
    activity: d.g_2,
    onNext: (T) -> Unit
) {
    this.observe(activity, ObserverForActivity(onNext = onNext))
}

/**
 * Unlike observeInFragmentView, the chosen owner is wrapped in LifecycleOwnerWrapper before
 * observing.
 */
fun <T> LiveData<T>.observeInFragment(
    owner: Fragment,
    onNext: (T) -> Unit
) {
    // Falls back to the fragment itself when its view lifecycle is not available yet
    val viewLifecycleOwner = runCatching { owner.viewLifecycleOwner }.getOrElse { owner }
    val lifecycleOwner: LifecycleOwner = LifecycleOwnerWrapper(viewLifecycleOwner)
    this.observe(lifecycleOwner, ObserverForFragment(onNext = onNext))
}

fun <T> LiveData<T>.observeInFragmentView(
    owner: Fragment,
    onNext: (T) -> Unit
) {
    // viewLifecycleOwner throws while the fragment has no view, so observation then binds to the
    // fragment's own lifecycle.
    val viewLifecycleOwner = runCatching { owner.viewLifecycleOwner }.getOrElse { owner }
    this.observe(viewLifecycleOwner, ObserverForFragment(onNext = onNext))
}

fun <T> LiveData<T>.observeInOwner(
    owner: LifecycleOwner,
    onNext: (T) -> Unit
) {
    this.observe(owner, ObserverForOwner(onNext = onNext))
}
