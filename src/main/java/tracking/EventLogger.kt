package tracking

import analytics.AnalyticsProvider
import app.analytics.core.EventConfig.EventOptions

/** An [AnalyticsProvider] that logs events; [ProviderData] is one name/value pair it is given. */
interface EventLogger : AnalyticsProvider {

    class ProviderData(val name: String, val value: String?, val options: EventOptions?)
}
