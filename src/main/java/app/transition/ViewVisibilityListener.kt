/*
 * Contract for reporting that a given view became visible or hidden.
 */
package app.transition

import android.view.View

interface ViewVisibilityListener {
    fun onVisibilityChanged(view: View, visible: Boolean)
}
