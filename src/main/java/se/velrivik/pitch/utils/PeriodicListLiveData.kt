package se.velrivik.pitch.utils

import android.os.Handler
import androidx.lifecycle.LiveData

/**
 * Incrementally adds items to a list at defined intervals, the list is not reused so all change events are emitted.
 */
class PeriodicListLiveData(
    private val items: List<Any>,
    private val delayProvider:() -> Long,
    private val onFinished: () -> Unit
): LiveData<List<Any>>(), Runnable {

    private val handler = Handler()

    private var index: Int = 0

    override fun onActive() {
        handler.post(this)
    }

    /**
     * Stops pending posts and resets, so the next activation starts again from the first item with
     * an empty list.
     */
    override fun onInactive() {
        handler.removeCallbacks(this)
        index = 0
        value = emptyList()
    }

    override fun run() {
        // The index advances before it is checked, so after the last item one more run calls
        // onFinished and nothing is rescheduled.
        val index = index
        this.index += 1
        if (index in 0..items.lastIndex) {
            val item = items[index]
            // The current list is copied, so every emission is a new instance.
            val newList = (value?.toMutableList() ?: arrayListOf()).apply { add(item) }
            postValue(newList)
            handler.postDelayed(this,delayProvider())
        } else {
            onFinished()
        }
    }
}
