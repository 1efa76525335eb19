package app.tasks

import androidx.lifecycle.MutableLiveData

/**
 * The delayed follow-up of DelayedLiveData: clears the value with setValue(null).
 */
class SetValueRunnable<T>(private val liveData: MutableLiveData<T>) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        liveData.setValue(null as T)
    }
}
