package se.velrivik.pitch.utils

import androidx.lifecycle.MutableLiveData

/**
 * Keeps the latest event of a reply stream for the UI: app.data.EventConsumer (kind 3) passes each
 * emitted event to handleEvent, which posts it to lastEvent. No caller in the code says more of
 * this class than that one static entry point, so it only carries the events on.
 */
class ReplyUtils {
    val lastEvent = MutableLiveData<Any?>()

    companion object {
        /** Posts the event, so it may arrive on any thread. */
        @JvmStatic
        fun handleEvent(replyUtils: ReplyUtils, event: Any?) {
            replyUtils.lastEvent.postValue(event)
        }
    }
}
