package `in`

import app.analytics.core.EventParam
import app.userproperty.UserProperty

/** The user's subscription tier, kept as an analytics user property. */
enum class SubscriptionTier(private val paramValue: String) : EventParam by UserProperty(
    "SubscriptionTier",
    true,
    paramValue) {

    PREMIUM("premium"),
    FREE("free")
}
