/*
 * Holds a countdown message that counts down to timerEnd. createTimerMessage builds one with a
 * random id and no text, and getTimerLabel exposes the remaining time as a LiveData string that
 * refreshes once a second only while observed.
 */
package se.velrivik.pitch.model.entities.response.onboarding

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.currentLocale

data class Timer(
    override val id: String,
    override val text: String?,
    val timerEnd: Date,
    override val premium: Boolean = false
) : Reaction {
    companion object {
        fun createTimerMessage(date: Date): Timer {
            return Timer(
                id = UUID.randomUUID().toString(),
                text = null,
                timerEnd = date
            )
        }
    }

    /**
     * Each call returns a new LiveData; run updates the value and reposts itself every 1000 ms on
     * the main looper until onInactive removes it.
     */
    fun getTimerLabel(context: Context): LiveData<String> = object : LiveData<String>(), Runnable {
        private val handler = Handler(Looper.getMainLooper())

        override fun onActive() {
            super.onActive()
            run()
        }

        override fun onInactive() {
            super.onInactive()
            handler.removeCallbacks(this)
        }

        override fun run() {
            handler.postDelayed(this, 1000L)
            val diff = timerEnd.time - System.currentTimeMillis()
            val simpleDateFormat = SimpleDateFormat("H:mm:ss", context.currentLocale())
            // Format the remaining milliseconds as a time of day in GMT
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            // The difference is formatted as a GMT time of day, so 3,725,000 ms reads "1:02:05"
            // and hours wrap past 24.
            val timerStr = simpleDateFormat.format(diff)
            value = if (diff > 0) "$timerStr ${context.getString(R.string.left)}" else context.getString(R.string.timer_has_expired)
        }
    }
}
