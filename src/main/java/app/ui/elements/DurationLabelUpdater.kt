package app.ui.elements

import se.velrivik.pitch.ui.custom.PlayerControlView

/**
 * Shows the time left of the control view's player in its duration_left label, once a second
 * while the view is attached; an hour or more uses the long format.
 */
internal class DurationLabelUpdater(private val view: PlayerControlView) : Runnable {
    override fun run() {
        val label = view.durationLeftView ?: return
        val player = view.player
        if (player != null) {
            val left = (player.duration - player.currentPosition).coerceAtLeast(0L)
            val format = if (left >= 3_600_000L) view.longTimeFormat else view.timeFormat
            label.text = format.format(left)
        }
        if (view.isAttachedToWindow) {
            view.postDelayed(this, 1000L)
        }
    }
}
