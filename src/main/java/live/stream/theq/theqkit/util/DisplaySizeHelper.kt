/*
 * Derives the navigation bar's size from the default display by comparing the app-usable size with
 * the real full size.
 */
package live.stream.theq.theqkit.util

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

@Suppress("DEPRECATION")
object DisplaySizeHelper {

    private fun getDisplaySize(wm: WindowManager): Point =
        Point().also { wm.defaultDisplay.getSize(it) }

    private fun getRealDisplaySize(wm: WindowManager): Point =
        Point().also { wm.defaultDisplay.getRealSize(it) }

    fun getNavigationBarSize(context: Context): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = getDisplaySize(wm)
        val realDisplay = getRealDisplaySize(wm)
        // A wider real display means a side bar (width by usable height); otherwise a taller one
        // gives a bottom bar. E.g. real 1080x2340, usable 1080x2214 gives 1080x126. Equal sizes
        // give 0x0.
        return when {
            display.x < realDisplay.x -> Point(realDisplay.x - display.x, display.y)
            display.y < realDisplay.y -> Point(display.x, realDisplay.y - display.y)
            else -> Point()
        }
    }

}
