package analytics

import android.app.Application
import app.analytics.CompositeLogger
import app.analytics.core.AnalyticsContext
import app.userproperty.AbstractPropertyProvider

/** The app's one analytics context, set up at start with the providers in use. */
object AnalyticsContextHolder {
    lateinit var context: AnalyticsContext

    fun init(application: Application, vararg providers: AnalyticsProvider) {
        val logger = CompositeLogger(*providers)
        logger.initialize(application)
        context = AnalyticsContext(logger)
    }

    fun setUserId(userId: String?) {
        context.provider.setUserId(userId)
    }

    fun track(event: AbstractPropertyProvider) {
        event.track(context)
    }
}
