package app.viewmodel2

import android.content.Context
import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.utils.LogSinks

/**
 * Events waiting for an activity result, by request code (a share sheet opened for a result).
 * MainActivity takes the event out when the result arrives; completed events are published on
 * [listener]'s stream for whoever rewards them.
 */
class PendingEventHandler(val context: Context) {
    val pendingEvents = HashMap<Int, Any>()
    val logger = LogSinks("PendingEventHandler")
    val listener = Listener()

    fun addPendingEvent(requestCode: Int, event: Any) {
        pendingEvents[requestCode] = event
    }

    class Listener {
        val completed: PublishSubject<Any> = PublishSubject.create()

        fun onEventCompleted(event: Any) = completed.onNext(event)
    }
}
