package app.auth

import app.analytics.core.EventParam
import app.userproperty.UserProperty

/**
 * The user's login status as an analytics user property, sent with the loginSuccess event.
 */
enum class LoginStatus(val paramValue: String) : EventParam by UserProperty("LoginStatus", true, paramValue) {
    LOGGED_IN("LoggedIn")
}
