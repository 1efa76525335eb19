/*
 * Shows a date as a live countdown or as relative time, and keeps the text updated through a
 * main-thread Handler. setCountdown stores the settings in a CountdownRunner and posts it as a
 * message. Each handleMessage call updates the text through the runner, gets back the delay until
 * the next change and reposts the same runner. Attaching the view or making it visible calls
 * restart, which rebuilds the runner from the stored settings. Detaching or hiding sets paused and
 * removes pending messages, and a message that still arrives while paused ends the chain without
 * reposting.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.currentLocale

/**
 * Subclass of [AppCompatTextView], which runs a timer while visible to show the
 * time passed to [setCountdown].
 */
class CountdownTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    /**
     * Holds the settings of the last setCountdown call; restart does nothing while this is null.
     */
    private var runner: CountdownRunner? = null
    /**
     * Every runner reads this through isPaused, so a tick delivered after hide or detach ends the
     * loop.
     */
    private var paused = false

    /** The interval used to round the time up. */
    val ROUNDUP_TIME: Long = 1000

    /**
     * Message code 1 matches every removeMessages(1) call in this class, so those calls cancel all
     * pending ticks of this view.
     */
    private val handler = CountdownHandler(1, ROUNDUP_TIME)

    fun restart() {
        paused = false
        runner?.let { setCountdown(it.date, it.format, it.interval, it.past, it.blankOutsideDay) }
    }

    /**
     * If [format] is `null` then the time should be shown as relative, e.g. "2 months ago".
     */
    fun setCountdown(
        date: Date,
        format: String?,
        interval: Long,
        past: Boolean,
        blankOutsideDay: Boolean
    ) {
        paused = false
        // Cancels the previous runner's chain so two runners never tick at once.
        handler.removeMessages(1)
        runner = CountdownRunner(date, format, interval, past, blankOutsideDay)
        // Intervals from 1 to 999 ms set the handler's interval to null, which turns off alignment
        // to whole seconds. Any other value, including 0, keeps rounding to 1000 ms.
        handler.interval = ROUNDUP_TIME.takeUnless { interval in (1L..999L) }
        // Checks only this view's own visibility. When the view is hidden, the first tick waits
        // until onVisibilityChanged or onAttachedToWindow calls restart.
        if (visibility == View.VISIBLE) {
            handler.sendMessage(handler.createMessage(runner!!))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restart()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        paused = true
        handler.removeMessages(1)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes of ancestors are ignored here.
        if (changedView != this) return
        when (visibility) {
            View.VISIBLE -> restart()
            View.INVISIBLE, View.GONE -> {
                paused = true
                handler.removeMessages(1)
            }
        }
    }

    inner class CountdownRunner(
        val date: Date,
        val format: String?,
        val interval: Long,
        val past: Boolean,
        val blankOutsideDay: Boolean
    ) : Runnable {

        /**
         * This is null when format is null, so updateAbsolute must only be reached with a format;
         * handleMessage and run both check format first.
         */
        private val dateFormat = format?.let {
            val formatter = SimpleDateFormat(it, context.currentLocale())
            // The GMT time zone makes a millisecond difference print as a duration: with format
            // "HH:mm", a difference of 90 minutes shows "01:30".
            formatter.timeZone = TimeZone.getTimeZone("GMT")
            formatter
        }

        /** Whether the owning view is currently paused. */
        val isPaused: Boolean
            get() = paused

        fun updateAbsolute(): Long {
            val now = System.currentTimeMillis()
            val diff = date.time - now
            val shouldUse = diff > 0L && diff < DateUtils.DAY_IN_MILLIS // Is the date within the next day?
            // Shows zero when blankOutsideDay is set and the date is not within the next day, or
            // when past is set and the date has passed. Otherwise it shows the absolute distance,
            // so a passed date counts upward.
            text = dateFormat!!.format(
                if (blankOutsideDay && !shouldUse || (past && diff < 0)) {
                    0L
                } else {
                    abs(diff)
                }
            )
            // An interval of 0 means one tick per second.
            return if (interval == 0L) DateUtils.SECOND_IN_MILLIS else interval
        }

        fun updateRelative(): Long {
            val resId = if (date.after(Date())) R.string.time_left else R.string.time_ago
            val appendText = context.getString(resId)
            val shiftInterval: Long
            // This is the distance in either direction; the string resource chosen above gives the
            // direction.
            val diff = abs(Date().getTime() - date.getTime())
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff).toInt()
            val hours = TimeUnit.MILLISECONDS.toHours(diff).toInt()
            val days = TimeUnit.MILLISECONDS.toDays(diff).toInt()
            // The units are coarse: a week is 7 days, a month is 4 weeks (28 days) and a year is
            // 12 such months (336 days). For example, 20 days gives weeks 2 and months 0, so the
            // weeks plural with 2 is shown; 30 days gives months 1.
            val weeks = days / 7
            val months = weeks / 4
            val years = months / 12
            // The first unit count below 1 picks both the text and the delay to the next refresh.
            // The delay is one step of the unit shown, such as one minute while minutes are shown,
            // and 1 second for the "now" case.
            val text: String = when {
                minutes < 1 -> {
                    shiftInterval = TimeUnit.SECONDS.toMillis(1)
                    context.getString(R.string.now)
                }
                hours < 1 -> {
                    shiftInterval = TimeUnit.MINUTES.toMillis(1)
                    val minutesText = context.resources.getQuantityString(
                        R.plurals.x_minutes_full,
                        minutes,
                        minutes
                    )
                    "$minutesText $appendText"
                }
                days < 1 -> {
                    shiftInterval = TimeUnit.HOURS.toMillis(1)
                    val hoursText = context.resources.getQuantityString(R.plurals.x_hours_full, hours, hours)
                    "$hoursText $appendText"
                }
                weeks < 1 -> {
                    shiftInterval = TimeUnit.DAYS.toMillis(1)
                    val daysText = context.resources.getQuantityString(R.plurals.x_days_full, days, days)
                    "$daysText $appendText"
                }
                months < 1 -> {
                    shiftInterval = TimeUnit.DAYS.toMillis(7)
                    val weeksText = context.resources.getQuantityString(R.plurals.x_weeks_full, weeks, weeks)
                    "$weeksText $appendText"
                }
                years < 1 -> {
                    shiftInterval = TimeUnit.DAYS.toMillis(24)
                    val monthsText = context.resources.getQuantityString(R.plurals.x_months_full, months, months)
                    "$monthsText $appendText"
                }
                else -> {
                    shiftInterval = TimeUnit.DAYS.toMillis(365)
                    val yearsText = context.resources.getQuantityString(R.plurals.x_years_full, years, years)
                    "$yearsText $appendText"
                }
            }
            // Qualified with the outer view because the local text value shadows the view's text
            // property.
            this@CountdownTextView.setText(text)
            return shiftInterval
        }

        /**
         * Updates the text once and schedules nothing; repeated ticks come only from
         * CountdownHandler.
         */
        override fun run() {
            if (paused) {
                return
            }
            if (format == null) {
                updateRelative()
            } else {
                updateAbsolute()
            }
        }

        override fun toString(): String =
            "Runner(date=$date, format=$format, inverval=$interval, past=$past): ${super.toString()}"
    }

    /**
     * One handler per view, bound to the main looper. Its interval is the rounding step, or null
     * for no rounding.
     */
    class CountdownHandler(private val what: Int, var interval: Long?) :
        Handler(Looper.getMainLooper()) {

        fun createMessage(runner: CountdownRunner): Message {
            val message = Message.obtain(this, what)
            message.obj = runner
            return message
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            synchronized(this) {
                val runner = (msg.obj as? CountdownRunner)
                    ?: throw IllegalStateException("Attached message object is not Runner!")
                // the time at which the post-message started
                val startAt = SystemClock.elapsedRealtime()
                // do the work and get back the desired delay until the next one
                val timeMillis = if (runner.isPaused) {
                    // A paused runner gets no update and no repost, which ends the chain.
                    null
                } else if (runner.format == null) {
                    runner.updateRelative()
                } else {
                    runner.updateAbsolute()
                }
                timeMillis?.run {
                    var delay = this
                    // take away the time spent doing work above to make the
                    // delay as accurate as possible
                    if (interval == null) {
                        // Without rounding, the time spent updating is subtracted so ticks keep
                        // pace with the requested delay. A negative result is treated as zero by
                        // sendMessageDelayed.
                        delay -= SystemClock.elapsedRealtime() - startAt
                    }
                    // check for a round-up
                    interval?.let {
                        // rounding up the delay to the interval requested by the user
                        val elapsed = SystemClock.elapsedRealtime() + delay
                        // Moves the next tick onto a multiple of the interval on the
                        // elapsedRealtime clock. Example: interval 1000, delay 1000 and now 12300
                        // give a target of 13300 and a remainder of 300, so the delay becomes 700
                        // and the tick lands at 13000.
                        val remainder = elapsed % it
                        if (remainder != 0L) {
                            delay -= remainder
                        }
                        // Clamped so the delay is never negative.
                        if (delay <= 0L) {
                            delay = 0L
                        }
                    }
                    // Reposts the same runner, which continues the loop until it is paused or its
                    // messages are removed.
                    sendMessageDelayed(createMessage(runner), delay)
                }
            }
        }
    }
}
