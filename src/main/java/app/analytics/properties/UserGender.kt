/*
 * Event parameter delegated to a UserProperty named "UserGender", with value "male", "female" or
 * "other".
 */
package app.analytics.properties

import app.analytics.core.EventParam
import app.userproperty.UserProperty

enum class UserGender(private val paramValue: String) : EventParam by UserProperty(
    "UserGender",
    true,
    paramValue) {

    MALE("male"),
    FEMALE("female"),
    OTHER("other")
}
