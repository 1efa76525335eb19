package se.velrivik.pitch.utils

import android.content.Context
import se.velrivik.pitch.ui.ForzaApplication

/** Facts about this installation, read from the running app. */
class AppInfo(private val context: Context) {

    fun device() = Device(context)

    class Device(private val context: Context) {
        /** The installation's device id, as the backend knows it. */
        fun id(): String = ForzaApplication.from(context).component.deviceIdGenerator.deviceUuid()
    }

    companion object {
        /** Read from the activity in front; throws when no activity is running. */
        val instance: AppInfo
            get() = AppInfo(checkNotNull(ActivityTracker.getCurrentActivity()) { "no running activity" })
    }
}
