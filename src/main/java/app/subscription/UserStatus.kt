package app.subscription

import app.analytics.core.EventParam
import app.userproperty.UserProperty

/**
 * Where the user stands in registration, as an analytics user property.
 */
enum class UserStatus(val paramValue: String) : EventParam by UserProperty("UserStatus", true, paramValue) {
    UNREGISTERED("Unregistered"),
    NEW_USER("NewUser")
}
