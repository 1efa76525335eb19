/*
 * ExoPlayer control view that also passes its attributes as playback attributes and tints the time
 * bar with app colors. When the layout has exo_duration_left, it posts a DurationLabelUpdater.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.elements.DurationLabelUpdater
import com.google.android.exoplayer2.ui.DefaultTimeBar
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import live.stream.theq.theqkit.R
import se.velrivik.pitch.kbfc.R as KbfcR

class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : com.google.android.exoplayer2.ui.PlayerControlView(context, attrs, 0, attrs) {

    val durationLeftView = findViewById<TextView?>(KbfcR.id.exo_duration_left)
    /**
     * GMT keeps a local zone offset from being added: 90000 ms formats as 01:30 under mm:ss.
     */
    val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    val longTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    init {
        val runnable = DurationLabelUpdater(this)
        if (durationLeftView != null) {
            post(runnable)
        }
        // The layout must contain exo_progress, as the result is used without a null check.
        val timebar = findViewById<DefaultTimeBar>(R.id.exo_progress)
        timebar.setUnplayedColor(ContextCompat.getColor(context, KbfcR.color.progress_secondary))
        timebar.setPlayedColor(ContextCompat.getColor(context, KbfcR.color.progress_primary))
    }
}
