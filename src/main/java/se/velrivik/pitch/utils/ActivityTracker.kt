/*
 * As Application.ActivityLifecycleCallbacks, keeps started activities on a stack:
 * onActivityStarted pushes one and onActivityStopped removes it, so the top is the most recently
 * started activity that is still started. Listeners get onForeground when the stack goes from
 * empty to non-empty and onBackground when it empties. Only the started and stopped callbacks do
 * anything.
 */
package se.velrivik.pitch.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList

object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private val listeners = CopyOnWriteArrayList<Listener?>()

    val activityStack = Stack<Activity>()

    fun getCurrentActivity(): Activity? {
        return if (activityStack.isNotEmpty()) activityStack.peek() else null
    }

    override fun onActivityResumed(activity: Activity) {
    }


    /**
     * Listeners are told before the push, so getCurrentActivity still returns null inside
     * onForeground.
     */
    override fun onActivityStarted(activity: Activity) {
        // An empty stack means the app is coming back to the foreground
        if (activityStack.isEmpty()) {
            for (l in listeners) {
                l?.onForeground()
            }
        }
        // Removing first moves a restarted activity to the top instead of listing it twice.
        activityStack.remove(activity)
        activityStack.push(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        activityStack.remove(activity)
        if (activityStack.isEmpty()) {
            for (l in listeners) {
                l?.onBackground()
            }
        }
    }


    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    interface Listener {
        fun onForeground()

        fun onBackground()
    }
}
