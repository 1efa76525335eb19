package app.observers

import androidx.lifecycle.Observer

/**
 * Hands each value observed for an activity to onNext.
 */
class ObserverForActivity<T>(private val onNext: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        onNext(t)
    }
}
