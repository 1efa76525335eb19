/*
 * Removes a global layout listener from the tree observer of the first child of an activity's
 * content view. The activity and the listener are both held weakly, so this object keeps neither
 * of them alive.
 */
package layout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class GlobalLayoutRemover(
    activity: Activity,
    listener: ViewTreeObserver.OnGlobalLayoutListener
) : Detachable {
    private val activityRef = WeakReference(activity)
    private val listenerRef = WeakReference(listener)

    override fun detach() {
        val activity = activityRef.get()
        val listener = listenerRef.get()
        if (activity != null && listener != null) {
            activity.findViewById<View>(android.R.id.content).let { it as ViewGroup }.getChildAt(0)
                .viewTreeObserver
                .removeOnGlobalLayoutListener(listener)
        }
        // Clearing both references makes any later detach a no-op, because both get calls then
        // return null.
        activityRef.clear()
        listenerRef.clear()
    }
}
