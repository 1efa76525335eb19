package se.velrivik.pitch.utils.branch

/**
 * The content a deep link (forzafc://<name>/<id>) opens; MainActivity routes by ordinal, so the
 * order is the one solver/EnumMappings numbers.
 */
enum class ContentDeepLinks {
    VIDEO,
    ARTICLE,
    STORY,
    LIVESTREAM,
    HORIZONTAL_LIVE,
    TOPIC,
    POLL,
    QUIZ,
    SHOP_PRODUCT,
    INVITE,
    EVENTS,
    MATCH,
    CHAT,
    LIVE_QUIZ
}
