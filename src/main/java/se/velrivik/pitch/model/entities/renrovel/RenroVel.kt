/*
 * Wraps a GameResponse as a parcelable quiz entry with an id, start time, cleaned title and active
 * flag, built by fromGameResponse or rebuilt from a Parcel by CREATOR. A lazily created LiveData
 * counts down the milliseconds until start on the main thread while it is observed, and
 * getFormattedQuizStart renders the start as a localized day and time. writeToParcel and
 * createFromParcel must handle the same fields in the same order.
 */
package se.velrivik.pitch.model.entities.renrovel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import live.stream.theq.theqkit.data.sdk.GameResponse
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.currentLocale
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max

data class RenroVel(
        val id: String,
        val start: Date,
        val title: String?,
        val isActive: Boolean,
        val game: GameResponse
) : android.os.Parcelable {

    /**
     * Created on first access and then shared by every observer of this instance; it is not part
     * of equals or hashCode.
     */
    val timer: LiveData<Long> by lazy {
        object : LiveData<Long>(), Runnable {
            private val handler = Handler(Looper.getMainLooper())

            override fun onActive() {
                // Dropping any queued tick first stops a reactivation from running a second
                // one-second loop next to a pending one.
                handler.removeCallbacks(this)
                run()
            }

            override fun onInactive() {
                handler.removeCallbacks(this)
            }

            @SuppressLint("SimpleDateFormat")
            override fun run() {
                // The next tick is scheduled before publishing, so ticks repeat each second until
                // onInactive removes them.
                handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
                // Remaining milliseconds, floored at zero: with start 90 s away it emits 90000,
                // then about 89000; once start has passed it keeps emitting 0.
                value = max(0L, start.time - System.currentTimeMillis())
            }
        }
    }

    fun getFormattedQuizStart(context: Context): String {

        // Today and tomorrow become quoted literals in the pattern, otherwise EEEE gives the
        // weekday name, so a start tomorrow at 18:30 reads as the tomorrow string followed by ",
        // 18:30".
        val formattedDate = SimpleDateFormat(
            when {
                DateUtils.isToday(start.time) -> "'${context.getString(R.string.today)}'"
                // Moving start back one day and testing for today detects a start on the next
                // calendar day.
                DateUtils.isToday(start.time - DateUtils.DAY_IN_MILLIS) -> "'${context.getString(R.string.tomorrow)}'"
                else -> "EEEE"
            } + ", HH:mm",
                context.currentLocale()
        )
                .format(start)
        return formattedDate
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order is id, start flag plus time, title, active as 0 or 1, then game; CREATOR reads in
        // exactly this order.
        out.writeString(id)
        if(start != null) {
            out.writeInt(1)
            out.writeLong(start.getTime())
        }
        else{
            out.writeInt(0)
        }
        out.writeString(title)
        out.writeInt(if(isActive) 1 else 0)
        out.writeParcelable(game, flags)

    }
    companion object {
        /**
         * Evaluates to 120000, two minutes when read as milliseconds.
         */
        const val TIMER_PERIOD = 1000 * 60 * 2
        @JvmField final val CREATOR: Parcelable.Creator<RenroVel> = object : Parcelable.Creator<RenroVel> {
            override fun createFromParcel(parcel: Parcel): RenroVel {
                var id: String = parcel.readString()!!
                var start: Date? = null
                if(parcel.readInt()!=0){
                    start = Date(parcel.readLong())
                }
                var title: String? = parcel.readString()
                var open: Boolean = (if(parcel.readInt()!=0)  true else false)
                // Uses this class's loader to find GameResponse; the !! throws if the parcel held
                // null.
                var theq : GameResponse = parcel.readParcelable<GameResponse>(RenroVel::class.java.getClassLoader())!!
                // start!! throws if the flag read earlier was 0, so a parcel must carry a start
                // time.
                return RenroVel(id, start!!, title, open, theq)

            }

            override fun newArray(size: Int): Array<RenroVel?> {
                return arrayOfNulls<RenroVel>(size)
            }

        }
        fun fromGameResponse(game: GameResponse): RenroVel {

            val id = game.id.toString()
            // game.scheduled is handed to Date as milliseconds since the epoch.
            val start = Date(game.scheduled)
            val theme = game.theme?.displayName ?: ""
            // Keeps the text before the first '[' and trims it, so "Cup Final [EN]" gives "Cup
            // Final"; a missing theme gives an empty title, not null.
            val title = if ('[' in theme) theme.substring(0, theme.indexOf('[')).trim()
            else theme
            val active = game.active

            return RenroVel(id, start, title, active, game)
        }

    }

}
