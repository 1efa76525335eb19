package animation

import android.view.View

/**
 * Start action of a fade-in: the view becomes visible as its alpha animation begins.
 */
class FadeInStartAction(private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.VISIBLE
    }
}
