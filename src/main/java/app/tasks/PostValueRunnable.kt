package app.tasks

import androidx.lifecycle.MutableLiveData

/**
 * The delayed follow-up of DelayedLiveData: clears the value with postValue(null).
 */
class PostValueRunnable<T>(private val liveData: MutableLiveData<T>) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        liveData.postValue(null as T)
    }
}
