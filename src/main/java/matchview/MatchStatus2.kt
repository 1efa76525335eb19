/*
 * Lists the match statuses as analytics event parameters. Each delegates to a UserProperty named
 * MatchStatus that is not a user property and holds its own label.
 */
package matchview

import app.analytics.core.EventParam
import app.userproperty.UserProperty

enum class MatchStatus2(
    private val paramValue: String
) : EventParam by UserProperty(
    "MatchStatus",
    isUserProperty = false,
    value = paramValue
) {
    BEFORE("Before"),
    LIVE("Live"),
    AFTER("After"),
    CANCELLED("Cancelled");
}
