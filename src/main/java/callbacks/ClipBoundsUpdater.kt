package callbacks

import se.velrivik.pitch.ui.custom.SliderLayout

/**
 * Posted once the slider is attached, so its children are clipped to the divider after the
 * first layout.
 */
class ClipBoundsUpdater(private val layout: SliderLayout) : Runnable {
    override fun run() {
        layout.updateClipBounds()
    }
}
