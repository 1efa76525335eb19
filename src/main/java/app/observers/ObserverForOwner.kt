package app.observers

import androidx.lifecycle.Observer

/**
 * Hands each value observed for a lifecycle owner to onNext.
 */
class ObserverForOwner<T>(private val onNext: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        onNext(t)
    }
}
