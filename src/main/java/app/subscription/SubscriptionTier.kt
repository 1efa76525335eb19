package app.subscription

import app.analytics.core.EventParam
import app.userproperty.UserProperty

/**
 * The user's subscription tier, as an analytics user property.
 */
enum class SubscriptionTier(val paramValue: String) : EventParam by UserProperty("SubscriptionTier", true, paramValue) {
    FREE("Free"),
    PREMIUM("Premium")
}
