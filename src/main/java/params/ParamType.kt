package params

import app.analytics.core.EventParam
import app.userproperty.UserProperty

/**
 * The kind of content an event is about, reported as its lowercase value under "content_type".
 */
enum class ParamType(private val paramValue: String) : EventParam by UserProperty(
    "content_type",
    false,
    paramValue) {

    ARTICLE("article"),
    VIDEO("video"),
    LIVE_STREAM("live_stream"),
    POLL("poll"),
    QUIZ("quiz"),
    STORY("story")
}
