/*
 * Event parameter delegated to a UserProperty named "Restarted", whose value is "True" or "False".
 */
package app.analytics.properties

import app.analytics.core.EventParam
import app.userproperty.UserProperty

enum class RestartedFlag(val paramValue: String) : EventParam by UserProperty("Restarted", true, paramValue) {
    TRUE("True"),
    FALSE("False")
}
