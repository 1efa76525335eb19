package app.observers

import androidx.lifecycle.Observer

/**
 * Hands each value observed for a fragment to onNext.
 */
class ObserverForFragment<T>(private val onNext: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        onNext(t)
    }
}
