/*
 * Sends events to Branch and sets the Branch identity, while screen views, user properties and
 * flush have no effect. initialize has to run first, because it sets the lateinit context that
 * setUserId and logEvent read. Branch is opt-in here: an event or property is sent only when its
 * options set branch to true.
 */
package app.analytics

import android.app.Application
import android.content.Context
import io.branch.referral.Branch
import io.branch.referral.util.BranchEvent
import app.analytics.core.EventConfig.EventOptions
import tracking.EventLogger
import tracking.EventLogger.ProviderData

class BranchEventLogger : EventLogger {
    lateinit var context: Context

    override fun setUserId(userId: String?) {
        // A null user id returns without calling Branch.
        if (userId == null) return
        Branch.getInstance(context).setIdentity(userId)
    }

    override fun flush() {
    }

    override fun initialize(application: Application) {
        context = application
        Branch.getAutoInstance(application)
    }

    override fun logEvent(
        eventName: String,
        properties: List<ProviderData>?,
        options: EventOptions?
    ) {
        if (options?.branch == true) {
            val event = BranchEvent(eventName)

            properties?.forEach {
                if (it.options?.branch == true) {
                    event.addCustomDataProperty(it.name, it.value)
                }
            }

            event.logEvent(context)
        }
    }

    override fun addUserProperty(property: ProviderData) {
        // do nothing
    }

    override fun logScreen(
        screenName: String,
        screenClass: String?
    ) {
        // do nothing
    }

    override fun isEnabled(): Boolean = true

    override fun shouldTrack(options: EventOptions?): Boolean = options!!.branch
}
