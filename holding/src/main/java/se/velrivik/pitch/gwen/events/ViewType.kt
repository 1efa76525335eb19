package se.velrivik.pitch.gwen.events

import qc.b_2

/**
 * Annotated names differ from constant names, e.g. LIVE_STREAM carries livestreams.
 */
enum class ViewType {
    @b_2("videos")
    VIDEO,
    @b_2("livestreams")
    LIVE_STREAM,
    @b_2("stories")
    STORY,
    @b_2("articles")
    ARTICLE,
    @b_2("player_profile")
    PLAYER_PROFILE,
    @b_2("products")
    PRODUCT
}
