/*
 * Declares one event class that reports under one of three names chosen by variant: 0 gives
 * "content", 1 gives "notificationOpened" and 2 gives "share". Every variant sends the same two
 * parameters: the given ParamType and the content id.
 */
package app.analytics.events

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig.EventOptions
import params.ParamType
import app.userproperty.AbstractPropertyProvider

class ContentEvent(
    private val paramType: ParamType,
    private val contentId: String,
    private val variant: Int,
) : AbstractPropertyProvider(
    when (variant) {
        0 -> "content"
        1 -> "notificationOpened"
        2 -> "share"
        else -> "content"
    },
) {

    private val configuration = EventOptions(financial = true)

    override fun defaultConfiguration() = configuration

    // Every branch builds the same list, so the variant changes only the event name and not its
    // parameters.
    override fun getProviders(context: AnalyticsContext) = when (variant) {
        0 -> listOf(paramType, ContentIdProperty(contentId))
        1 -> listOf(paramType, ContentIdProperty(contentId))
        2 -> listOf(paramType, ContentIdProperty(contentId))
        else -> listOf(paramType, ContentIdProperty(contentId))
    }
}
